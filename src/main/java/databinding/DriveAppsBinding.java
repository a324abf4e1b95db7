/*
 * Binds the Drive app-list fragment layout fragment_drive_app: inflate loads it and passes the
 * root to bind, which checks five child views in order, throws at the first one absent and
 * otherwise returns them with the LinearLayout root.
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

/** View binding of R.layout.fragment_drive_app. */
public final class DriveAppsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * btnConnect is a LinearLayout, not a Button, so only View and LinearLayout methods apply to
     * it.
     */
    @NonNull
    public final LinearLayout btnConnect;
    @NonNull
    public final Button btnDownload;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rc;

    public DriveAppsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnConnect, @NonNull Button btnDownload, @NonNull CheckBox checkBox, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rc) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.btnDownload = btnDownload;
        this.checkBox = checkBox;
        this.llEmpty = llEmpty;
        this.rc = rc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate form here; callers with no parent pass null and false.
     */
    @NonNull
    public static DriveAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it on the next line when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_drive_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriveAppsBinding bind(@NonNull View rootView) {
        // Lookups run in field order and each throws at once, so with both checkBox and rc missing
        // the message names checkBox.
        LinearLayout btnConnect = ViewBindings.findChildViewById(rootView, R.id.btnConnect);
        if (btnConnect == null) {
            throw missing(rootView, R.id.btnConnect);
        }
        Button btnDownload = ViewBindings.findChildViewById(rootView, R.id.btnDownload);
        if (btnDownload == null) {
            throw missing(rootView, R.id.btnDownload);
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
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new DriveAppsBinding((LinearLayout) rootView, btnConnect, btnDownload, checkBox, llEmpty, rc);
    }

    /**
     * Returns the exception so each caller can throw it; getResourceName gives the full name of
     * the missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
