/*
 * Groups the SMS detail screen's views in one object with no inflate or bind method, so every
 * field comes from the caller except emptyLayout.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_sms_detail, built by SmsDetailActivity from the views it looks up.
 * emptyLayout wraps the content's llEmpty.
 */
public final class ActivitySmsDetailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ContentSmsDetailBinding content;
    public final EmptyLayoutBinding emptyLayout;
    public final TextView etTitle;
    public final AppCompatImageView imgBack;
    public final Toolbar toolbar;

    public ActivitySmsDetailBinding(CoordinatorLayout rootView, ContentSmsDetailBinding content, TextView etTitle,
            AppCompatImageView imgBack, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        // content must be non-null here, since its llEmpty is read to build emptyLayout; a null
        // content ends construction with a NullPointerException.
        this.emptyLayout = new EmptyLayoutBinding(content.llEmpty);
        this.etTitle = etTitle;
        this.imgBack = imgBack;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
