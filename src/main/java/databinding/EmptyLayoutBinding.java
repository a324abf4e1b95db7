package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an empty-list view (empty_layout, or the llEmpty block of a screen). Callers
 * name the same view emptyRoot or emptyView.
 */
public final class EmptyLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout emptyRoot;
    public final LinearLayout emptyView;

    public EmptyLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.emptyRoot = rootView;
        this.emptyView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmptyLayoutBinding bind(View rootView) {
        return new EmptyLayoutBinding((LinearLayout) rootView);
    }
}
