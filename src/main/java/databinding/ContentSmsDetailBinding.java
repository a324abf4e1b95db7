package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the content block of activity_sms_detail: the empty view and the message list. */
public final class ContentSmsDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llEmpty;
    public final RecyclerView rc;

    public ContentSmsDetailBinding(LinearLayout rootView, LinearLayout llEmpty, RecyclerView rc) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
