/*
 * Binds the pager area of the apps screen from an existing LinearLayout root, with one required
 * child lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import all.backup.restore.R;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

/** View binding of the pager part (R.id.content) of R.layout.activity_apps. */
public final class ContentPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager pager;

    public ContentPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPagerBinding bind(@NonNull View rootView) {
        // The pager is found under R.id.viewPager, so the field pager and the layout id have
        // different names.
        ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (pager == null) {
            throw missing(rootView, R.id.viewPager);
        }
        // The root is passed twice: rootView and contentLayout are the same LinearLayout, and a
        // root of another type throws ClassCastException.
        return new ContentPagerBinding((LinearLayout) rootView, (LinearLayout) rootView, pager);
    }

    /**
     * Returns the exception for bind to throw, with the resource name of the id in its message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
