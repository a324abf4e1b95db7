/*
 * Holds the archived SMS screen's views as public final fields that the constructor sets once: the
 * root layout, the delete and upload buttons, a check box, the empty-state layout and the list.
 */
package app.sms;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_archived_sms, built by ArchivedSmsFragment from the views it looks up. */
public final class ArchivedSmsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnDelete;
    public final Button btnUpload;
    public final CheckBox checkBox;
    public final LinearLayout llEmpty;
    public final RecyclerView rc;

    public ArchivedSmsBinding(LinearLayout rootView, Button btnDelete, Button btnUpload, CheckBox checkBox,
            LinearLayout llEmpty, RecyclerView rc) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnUpload = btnUpload;
        this.checkBox = checkBox;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, narrower than the View that ViewBinding
        // declares, so callers need no cast.
        return rootView;
    }
}
