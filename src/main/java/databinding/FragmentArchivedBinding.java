/*
 * Binds the archived-apps screen: a list, its empty-state block, a select-all check box, and
 * delete and install buttons. inflate builds fragment_archived_app and passes the root to bind.
 * bind looks up the five children in a fixed order and stops at the first absent one with a
 * NullPointerException built by missing. The root is cast to LinearLayout, so a root of any other
 * type ends in a ClassCastException.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of R.layout.fragment_archived_app. */
public final class FragmentArchivedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnInstall;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rc;

    public FragmentArchivedBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete, @NonNull Button btnInstall, @NonNull CheckBox checkBox, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rc) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnInstall = btnInstall;
        this.checkBox = checkBox;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArchivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent to get its layout params, but attached by hand
        // below, so it is added only when asked.
        View root = inflater.inflate(R.layout.fragment_archived_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArchivedBinding bind(@NonNull View rootView) {
        // Lookups run btnDelete, btnInstall, checkBox, llEmpty, rc in that order. If two views are
        // missing, only the first one in this order is reported.
        Button btnDelete = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
        if (btnDelete == null) {
            throw missing(rootView, R.id.btnDelete);
        }
        Button btnInstall = ViewBindings.findChildViewById(rootView, R.id.btnInstall);
        if (btnInstall == null) {
            throw missing(rootView, R.id.btnInstall);
        }
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) {
            throw missing(rootView, R.id.checkBox);
        }
        LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.llEmpty);
        if (llEmpty == null) {
            throw missing(rootView, R.id.llEmpty);
        }
        RecyclerView rc = ViewBindings.findChildViewById(rootView, R.id.rc);
        if (rc == null) {
            throw missing(rootView, R.id.rc);
        }
        return new FragmentArchivedBinding((LinearLayout) rootView, btnDelete, btnInstall, checkBox, llEmpty, rc);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and bind needs
     * no return after it. The message carries the full resource name of id, looked up through the
     * root's resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
