/*
 * Visits the direct children of a view group through a traversal listener and passes itself as the
 * visitor, so the listener can descend further with it. describe reports a view as its on-screen
 * rectangle. A view that is not a ViewGroup has no children and is ignored.
 */
package app.impression;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import geometry.RectJsonFactory;
import traversal.ViewTraversalListener;

public final class ViewGroupWalker implements ViewVisitor {

    /**
     * Scratch buffer reused by every describe call to receive the screen x and y.
     */
    public final int[] tempXY = new int[2];

    public ViewGroupWalker() {
    }

    @Override
    public void visit(
            View view,
            JSONObject parentState,
            ViewVisitor.TraversalCallback listener,
            boolean skipInvisible,
            boolean isDeepIntersection) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup)view;

        // Ordering by z applies only when skipInvisible is true; otherwise children go in index
        // order.
        if (skipInvisible) {
            // Children are grouped by z and visited in ascending z order.
            final Map<Float, List<View>> views = new HashMap<>();
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View v = viewGroup.getChildAt(i);
                List<View> tempList;
                if ((tempList = views.get(v.getZ())) == null) {
                    tempList = new ArrayList<>();
                    views.put(v.getZ(), tempList);
                }
                tempList.add(v);
            }
            // Keys are sorted ascending, and within one z value the child index order is kept.
            // Example: children with z 1, 0, 1 are visited as child 1, then child 0, then child 2.
            final List<Float> sortedKey = new ArrayList<>(views.keySet());
            Collections.sort(sortedKey);
            for (Float key : sortedKey) {
                List<View> viewList = views.get(key);
                for (View v : viewList) {
                    ((ViewTraversalListener) listener).onVisit(v, this, parentState, isDeepIntersection);
                }
            }
        } else {
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                ((ViewTraversalListener) listener).onVisit(viewGroup.getChildAt(i), this, parentState, isDeepIntersection);
            }
        }
    }

    @Override
    public JSONObject describe(View view) {
        // A null view yields an all-zero rectangle instead of an exception.
        if (view == null) {
            return RectJsonFactory.create(0, 0, 0, 0);
        }

        final int width = view.getWidth();
        final int height = view.getHeight();

        view.getLocationOnScreen(tempXY);
        final JSONObject result = RectJsonFactory.create(tempXY[0], tempXY[1], width, height);
        return result;
    }
}
