/*
 * Binds the call-log Local tab layout: the backup list, the empty-state block, a select-all check
 * box, and delete and upload buttons. inflate creates fragment_archived_call_logs and passes its
 * root to bind. bind looks up the five children and either returns a binding holding them or
 * throws, naming the first absent one. getRoot returns the root typed as View, although the field
 * is a LinearLayout.
 */
package databinding;

import all.backup.restore.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of fragment_archived_call_logs: the Local tab's list, select-all box and its two buttons. */
public final class FragmentArchivedCallLogsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnUpload;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rc;

    public FragmentArchivedCallLogsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnUpload, @NonNull CheckBox checkBox, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView rc) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnUpload = btnUpload;
        this.checkBox = checkBox;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArchivedCallLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params for that parent without attaching
        // it.
        View root = inflater.inflate(R.layout.fragment_archived_call_logs, parent, false);
        // If attachToParent is set but parent is null, nothing is added and no error is raised;
        // the unattached root is still bound and returned.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArchivedCallLogsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the nesting falls through it still holds
        // the ID that came back null. For example, if only llEmpty is absent, the message names
        // llEmpty.
        int id = R.id.btnDelete;
        Button btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete != null) {
            id = R.id.btnUpload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload != null) {
                id = R.id.checkBox;
                CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
                    if (llEmpty != null) {
                        id = R.id.rc;
                        RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
                        if (rc != null) {
                            return new FragmentArchivedCallLogsBinding((LinearLayout) rootView, btnDelete,
                                    btnUpload, checkBox, llEmpty, rc);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
