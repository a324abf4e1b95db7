/*
 * Starts a view-tree walk from the root views of the ad slots that are visible now. traverse reads
 * the slots from the AdRegistry singleton. It keeps each slot view that is attached, shown and has
 * no fully transparent view in its parent chain, and takes that view's root once per distinct
 * root. The roots are handed to the ViewTreeWalker callback in ascending z order, along with the
 * delegate traverser that the walker uses below them.
 */
package view.visibility;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import ads.AdSlot;
import jsonutil.JsonUtils;
import registry.AdRegistry;
import walking.ViewTreeWalker;

public final class RootViewCollector implements ViewTraverser {

    public RootViewCollector(ViewTraverser viewTraverser) {
        delegate = viewTraverser;
    }

    @Override
    public final JSONObject getRect(View view) {
        // Returns a zero rect for any view, including null.
        return JsonUtils.createRect(0, 0, 0, 0);
    }

    @Override
    public final void traverse(final View view, final JSONObject jsonObject,
                               final ViewTraverser.ViewCallback viewCallback, boolean reverseOrder,
                               final boolean pruneVisibility) {

        final ArrayList<View> activeRoots = new ArrayList<View>();
        AdRegistry adRegistry = AdRegistry.instance;

        // With no registry instance, activeRoots stays empty and nothing is visited.
        if (adRegistry != null) {
            final Collection<AdSlot> adSlots = adRegistry.getAdSlots();

            // Keyed by identity, so each root view object is recorded once whatever its equals
            // does. The capacity grows with the number of slots.
            final IdentityHashMap<View, View> roots = new IdentityHashMap<View, View>(adSlots.size() * 2 + 3);

            for (final AdSlot adSlot : adSlots) {

                final View adView = adSlot.getView();

                if (adView != null) {

                    boolean isVisible = false;

                    final boolean isAttachedToWindow = adView.isAttachedToWindow();

                    if (isAttachedToWindow) {

                        if (adView.isShown()) {

                            // Visible only if no view up the parent chain is fully transparent
                            View v = adView;

                            isVisible = true;

                            while (v != null) {

                                // A single view with alpha 0 anywhere from the ad view to the top
                                // makes the ad invisible, even though isShown returned true.
                                if (v.getAlpha() == 0) {
                                    isVisible = false;
                                    break;
                                }

                                final ViewParent parentView = v.getParent();

                                // The chain ends at a parent that is not a View, or at no parent.
                                if (parentView instanceof View) {
                                    v = (View) parentView;
                                } else {
                                    v = null;
                                }

                            }
                        }
                    }

                    if (isVisible) {

                        final View rootView = adView.getRootView();

                        // Several ad slots in the same window share one root, which is visited
                        // once.
                        if (rootView != null && !roots.containsKey(rootView)) {

                            roots.put(rootView, rootView);

                            // This is an insertion-sort step. With roots at z 0 and 4 already
                            // listed, a new root at z 2 moves index from 2 to 1 and lands between
                            // them. A root with equal z goes after the earlier one.
                            int index = activeRoots.size();

                            final float zIndex = rootView.getZ();

                            // Keep the roots ordered by ascending z
                            while (index > 0 && activeRoots.get(index - 1).getZ() > zIndex) {
                                index--;
                            }

                            activeRoots.add(index, rootView);
                        }
                    }
                }
            }
        }

        // The delegate is passed, not this collector, so the walker descends into each root's
        // children with it.
        for (final View activeRoot : activeRoots) {
            ((ViewTreeWalker) viewCallback).visitView(activeRoot, delegate, jsonObject, pruneVisibility);
        }
    }

    /**
     * The traverser given to the walker for everything below the roots; it is set once in the
     * constructor.
     */
    public final ViewTraverser delegate;
}
