/*
 * Binds content_sms from an existing LinearLayout root by finding the permission area and then the
 * pager; either one missing ends bind with a NullPointerException.
 */
package databinding;

import all.backup.restore.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/** View binding of content_sms: the permission area and the tab pager of SmsActivity. */
public final class ContentSmsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout permissionLayout;
    public final ViewPager viewPager;

    public ContentSmsBinding(LinearLayout rootView, LinearLayout permissionLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.permissionLayout = permissionLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentSmsBinding bind(View rootView) {
        // id is updated before each lookup so the throw below names the view that failed; a
        // missing permissionLayout stops there with id at R.id.permissionLayout and the pager is
        // never looked up.
        int id = R.id.permissionLayout;
        LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
        if (permissionLayout != null) {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // The cast throws ClassCastException if the root is not a LinearLayout.
                return new ContentSmsBinding((LinearLayout) rootView, permissionLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
