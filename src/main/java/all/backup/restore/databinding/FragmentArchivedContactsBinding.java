/*
 * Gives typed access to the views of the fragment_archived_contacts layout. The two inflate
 * methods build the view tree and hand its root to bind. bind looks up five required children by
 * id and passes them with the root to the private constructor. Callers then read them through the
 * public fields and getRoot.
 */
package all.backup.restore.databinding;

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

/** View binding of fragment_archived_contacts.xml: the Local tab of the contacts screen. */
public final class FragmentArchivedContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnUpload;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rc;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present.
     */
    private FragmentArchivedContactsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull Button btnDelete, @NonNull Button btnUpload, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rc) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.btnDelete = btnDelete;
        this.btnUpload = btnUpload;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArchivedContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params from a container and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArchivedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets the parent still
        // supply layout params while attaching only on request. A true flag with a null parent
        // fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_archived_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; a missing one throws a NullPointerException naming it. */
    @NonNull
    public static FragmentArchivedContactsBinding bind(@NonNull View rootView) {
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) {
            throw missing(rootView, R.id.checkBox);
        }
        Button btnDelete = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
        if (btnDelete == null) {
            throw missing(rootView, R.id.btnDelete);
        }
        Button btnUpload = ViewBindings.findChildViewById(rootView, R.id.btnUpload);
        if (btnUpload == null) {
            throw missing(rootView, R.id.btnUpload);
        }
        LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.llEmpty);
        if (llEmpty == null) {
            throw missing(rootView, R.id.llEmpty);
        }
        RecyclerView rc = ViewBindings.findChildViewById(rootView, R.id.rc);
        if (rc == null) {
            throw missing(rootView, R.id.rc);
        }
        // The cast expects the root itself to be a LinearLayout. Any other root type throws
        // ClassCastException here, after all five lookups have succeeded.
        return new FragmentArchivedContactsBinding((LinearLayout) rootView, checkBox, btnDelete, btnUpload, llEmpty, rc);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full name in the form package:type/entry, so the message says
        // which id was not found.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
