/*
 * Walks one level of a view tree for a ViewTreeWalker and reports view bounds as JSON rects.
 * traverse hands each child of a ViewGroup back to the callback, together with this traverser, so
 * the walker can descend further. Children are visited either in child index order or grouped by
 * ascending z. getRect writes into the shared screenLocation array before reading it back.
 */
package view.visibility;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import jsonutil.JsonUtils;
import walking.ViewTreeWalker;

public final class ChildViewTraverser implements ViewTraverser {

    @Override
    public final JSONObject getRect(final View view) {

        // A null view yields an all-zero rect rather than an exception.
        if (view == null) {
            return JsonUtils.createRect(0, 0, 0, 0);
        }
        final int width = view.getWidth();
        final int height = view.getHeight();

        // Fills screenLocation with the view's on-screen x and y. Width and height come from the
        // view itself.
        view.getLocationOnScreen(screenLocation);

        return JsonUtils.createRect(screenLocation[0], screenLocation[1], width, height);

    }

    @Override
    public final void traverse(final View view, final JSONObject data, final ViewTraverser.ViewCallback callback,
                               boolean reverseZOrder, final boolean pruneVisibility) {

        // Non-group views have no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }

        final ViewGroup view1 = (ViewGroup) (((ViewGroup) view));

        // With reverseZOrder set, children are visited by ascending z, and by child index within
        // one z value. For example, children with z 2, 0, 2 are visited as the second, then the
        // first, then the third.
        if (reverseZOrder) {

            // Group the children by z and visit the groups in ascending z
            HashMap<Float, ArrayList<View>> map = new HashMap();
            int i = 0;

            while (i < view1.getChildCount()) {

                View view2 = view1.getChildAt(i);
                float z = view2.getZ();
                // Equal z values share one list because Float keys compare by value.
                ArrayList list1 = (ArrayList) map.get(z);

                if (list1 == null) {

                    list1 = new ArrayList<View>();
                    map.put(z, list1);

                }
                list1.add(view2);
                ++i;
            }

            ArrayList<Float> listFloat = new ArrayList<Float>(map.keySet());
            // The keys are sorted because HashMap iteration order is unspecified.
            Collections.sort(listFloat);

            Iterator itFloat = listFloat.iterator();

            while (itFloat.hasNext()) {

                ArrayList<View> arrList = (ArrayList) map.get((Float) itFloat.next());
                Iterator itView = arrList.iterator();

                while (itView.hasNext()) {

                    ((ViewTreeWalker) callback).visitView((View) itView.next(), this, data, pruneVisibility);

                }

            }

        } else {

            int j = 0;

            while (j < view1.getChildCount()) {

                View view3 = view1.getChildAt(j);
                ((ViewTreeWalker) callback).visitView(view3, this, data, pruneVisibility);
                ++j;
            }
        }
    }

    /**
     * Shared by all getRect calls; each call overwrites both entries before reading them.
     */
    public final int[] screenLocation = new int[2];
}
