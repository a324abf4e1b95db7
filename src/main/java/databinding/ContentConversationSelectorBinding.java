/*
 * Binds content_conversation_selector from an already inflated RelativeLayout root: bind looks up
 * the backup area, the check-all box, the backup button, the select-all row and the list in that
 * order and keeps them in public fields. The class has no inflate method.
 */
package databinding;

import all.backup.restore.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of content_conversation_selector: the list, select-all row and backup button. */
public final class ContentConversationSelectorBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout backupLayout;
    public final CheckBox checkAll;
    public final FloatingActionButton fabBackup;
    public final LinearLayout llSelectAll;
    public final RecyclerView rc;

    public ContentConversationSelectorBinding(RelativeLayout rootView, LinearLayout backupLayout, CheckBox checkAll,
            FloatingActionButton fabBackup, LinearLayout llSelectAll, RecyclerView rc) {
        this.rootView = rootView;
        this.backupLayout = backupLayout;
        this.checkAll = checkAll;
        this.fabBackup = fabBackup;
        this.llSelectAll = llSelectAll;
        this.rc = rc;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ContentConversationSelectorBinding bind(View rootView) {
        // id is overwritten before each lookup, so if a nested check fails, id still names the
        // view not found; for example a null fabBackup leaves id at R.id.fabBackup when control
        // falls through to the throw.
        int id = R.id.backupLayout;
        LinearLayout backupLayout = ViewBindings.findChildViewById(rootView, id);
        if (backupLayout != null) {
            id = R.id.checkAll;
            CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
            if (checkAll != null) {
                id = R.id.fabBackup;
                FloatingActionButton fabBackup = ViewBindings.findChildViewById(rootView, id);
                if (fabBackup != null) {
                    id = R.id.llSelectAll;
                    LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
                    if (llSelectAll != null) {
                        id = R.id.rc;
                        RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
                        if (rc != null) {
                            // Reached only when all five views were found; the cast throws
                            // ClassCastException unless the root is a RelativeLayout.
                            return new ContentConversationSelectorBinding((RelativeLayout) rootView, backupLayout,
                                    checkAll, fabBackup, llSelectAll, rc);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
