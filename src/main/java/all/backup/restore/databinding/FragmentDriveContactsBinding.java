/*
 * Gives typed access to the views of the fragment_drive_contacts layout, rooted at a LinearLayout.
 * inflate builds the view tree and passes its root to bind, which finds four required children by
 * id and fails on the first one absent. The private constructor then stores them, and callers read
 * them through the public fields and getRoot.
 */
package all.backup.restore.databinding;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of fragment_drive_contacts.xml: the Drive tab of the contacts screen. */
public final class FragmentDriveContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llConnect;
    @NonNull
    public final Button btnConnect;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final RecyclerView rc;

    /**
     * Reached only from bind, so every argument has already been checked to be non-null.
     */
    private FragmentDriveContactsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llConnect, @NonNull Button btnConnect, @NonNull LinearLayout emptyView, @NonNull RecyclerView rc) {
        this.rootView = rootView;
        this.llConnect = llConnect;
        this.btnConnect = btnConnect;
        this.emptyView = emptyView;
        this.rc = rc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDriveContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDriveContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. addView runs only when attachToParent is
        // true, and then needs a non-null parent or throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_drive_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; a missing one throws a NullPointerException naming it. */
    @NonNull
    public static FragmentDriveContactsBinding bind(@NonNull View rootView) {
        LinearLayout llConnect = ViewBindings.findChildViewById(rootView, R.id.llConnect);
        if (llConnect == null) {
            throw missing(rootView, R.id.llConnect);
        }
        Button btnConnect = ViewBindings.findChildViewById(rootView, R.id.btnConnect);
        if (btnConnect == null) {
            throw missing(rootView, R.id.btnConnect);
        }
        LinearLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
        if (emptyView == null) {
            throw missing(rootView, R.id.emptyView);
        }
        RecyclerView rc = ViewBindings.findChildViewById(rootView, R.id.rc);
        if (rc == null) {
            throw missing(rootView, R.id.rc);
        }
        // Casts the root to LinearLayout; any other root type throws ClassCastException after the
        // four lookups have passed.
        return new FragmentDriveContactsBinding((LinearLayout) rootView, llConnect, btnConnect, emptyView, rc);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message uses the full package:type/entry resource name of the id that was not found.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
