/*
 * Binds the calendar Local tab's layout: inflate loads fragment_archived_cal_event and hands its
 * root to bind, which finds the check box, the list, the empty view and the upload and delete
 * buttons and keeps them in final fields. The root itself must be a LinearLayout.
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

/**
 * Views of the calendar Local tab (fragment_archived_cal_event).
 */
public final class ArchivedEventsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RecyclerView rc;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final Button btnUpload;
    @NonNull
    public final Button btnDelete;

    public ArchivedEventsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull RecyclerView rc, @NonNull LinearLayout llEmpty, @NonNull Button btnUpload, @NonNull Button btnDelete) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.rc = rc;
        this.llEmpty = llEmpty;
        this.btnUpload = btnUpload;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArchivedEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchivedEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params without adding
        // the view; adding is left to the next step, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_archived_cal_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static ArchivedEventsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return, while id
        // still names the view that was not found; for example a missing llEmpty after checkBox
        // and rc were found leaves id at R.id.llEmpty.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.rc;
            RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }
            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            id = R.id.btnUpload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ArchivedEventsBinding((LinearLayout) rootView, checkBox, rc, llEmpty, btnUpload, btnDelete);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
