/*
 * Finds the distinct window roots of registered impression items and reports them to a traversal
 * listener in ascending z order. visit reads every item from ImpressionRegistry.instance and drops
 * items whose view is missing, detached, not shown or under a fully transparent ancestor. It
 * collects each remaining view's root once, then calls onVisit for each root with the delegate
 * visitor, so the listener continues below the roots with that delegate. describe returns an
 * all-zero rectangle whatever view it is given.
 */
package app.impression;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import geometry.RectJsonFactory;
import registry.ImpressionRegistry;
import tracking.ImpressionItem;
import traversal.ViewTraversalListener;

public final class RootViewVisitor implements ViewVisitor {
    public final ViewVisitor delegate;

    public RootViewVisitor(ViewVisitor delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject describe(View item) {
        return RectJsonFactory.create(0, 0, 0, 0);
    }

    @Override
    public void visit(
            View view,
            JSONObject parentState,
            ViewVisitor.TraversalCallback listener,
            boolean lastVisit,
            boolean isDeepIntersection) {
        // Stays empty when no registry instance exists, in which case no onVisit call is made.
        List<View> roots = new ArrayList<>();
        final ImpressionRegistry registry = ImpressionRegistry.instance;
        if (registry != null) {
            final Collection<ImpressionItem> items = registry.items();
            // Used as an identity set: several items in the same window share one root, and that
            // root is added only once.
            final Map<View, View> rootSet = new IdentityHashMap<>(3 + 2 * items.size());
            for (ImpressionItem item : items) {
                final View itemView = item.getView();
                if (itemView == null) {
                    continue;
                }
                if (!itemView.isAttachedToWindow() || !itemView.isShown()) {
                    continue;
                }
                // A view counts as hidden when it or any ancestor is fully transparent.
                boolean isAlpha0 = false;
                View currentView = itemView;
                while (currentView != null) {
                    if (currentView.getAlpha() == 0) {
                        isAlpha0 = true;
                        break;
                    }
                    final ViewParent parent = currentView.getParent();
                    if (parent instanceof View) {
                        currentView = (View)parent;
                    } else {
                        currentView = null;
                    }
                }
                if (isAlpha0) {
                    continue;
                }
                final View currentRoot = itemView.getRootView();
                if (currentRoot == null) {
                    continue;
                }
                if (rootSet.containsKey(currentRoot)) {
                    continue;
                }
                rootSet.put(currentRoot, currentRoot);
                // Keeps the roots ordered by ascending z.
                final float z = currentRoot.getZ();
                // Insertion step that scans back past roots with strictly greater z; an equal z
                // stops the scan, so ties keep discovery order. Example: roots at z 0 and 2 and a
                // new root at z 1: insertAt drops from 2 to 1, the root at z 0 stops it, and the
                // result is 0, 1, 2.
                int insertAt = roots.size();
                while (insertAt > 0) {
                    final View other = roots.get(insertAt - 1);
                    if (!(other.getZ() > z)) {
                        break;
                    }
                    insertAt--;
                }
                roots.add(insertAt, currentRoot);
            }
        }
        // The listener must be a ViewTraversalListener, or the cast throws; parentState and
        // isDeepIntersection are passed through unchanged.
        for (View rootView : roots) {
            ((ViewTraversalListener) listener).onVisit(rootView, delegate, parentState, isDeepIntersection);
        }
    }
}
