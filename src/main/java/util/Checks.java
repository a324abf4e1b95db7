package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a required child view of a layout by id (null when the layout lacks it). */
public final class Checks {
    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
