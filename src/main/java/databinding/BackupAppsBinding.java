/*
 * Binds the app-list backup fragment's layout fragment_backup_apps. inflate loads it and passes
 * the root to bind, which looks up ten child views in a fixed order, stops at the first one that
 * is absent by throwing the exception built by missing, and otherwise returns the binding over the
 * root and the found views.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of R.layout.fragment_backup_apps. */
public final class BackupAppsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button btnBackupSelected;
    @NonNull
    public final LinearLayout cardPath;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Chip chipDrive;
    @NonNull
    public final ChipGroup chipGroupTarget;
    /**
     * emptyView is found under R.id.llEmpty, so the field name and the layout id differ.
     */
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final RecyclerView rc;
    @NonNull
    public final TextView storageHeader;
    @NonNull
    public final TextView tvPath;

    public BackupAppsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackupSelected, @NonNull LinearLayout cardPath, @NonNull CheckBox checkBox, @NonNull Chip chipDrive, @NonNull ChipGroup chipGroupTarget, @NonNull LinearLayout emptyView, @NonNull RecyclerView rc, @NonNull TextView storageHeader, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.btnBackupSelected = btnBackupSelected;
        this.cardPath = cardPath;
        this.checkBox = checkBox;
        this.chipDrive = chipDrive;
        this.chipGroupTarget = chipGroupTarget;
        this.emptyView = emptyView;
        this.rc = rc;
        this.storageHeader = storageHeader;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here; pass null and false to inflate without a parent.
     */
    @NonNull
    public static BackupAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; the root is added to it
        // afterwards when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_backup_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackupAppsBinding bind(@NonNull View rootView) {
        // Each lookup throws at once when its view is absent, so a layout missing several views
        // reports the first in this order; for example with cardPath and rc both absent, the
        // message names cardPath.
        Button btnBackupSelected = ViewBindings.findChildViewById(rootView, R.id.btnBackupSelected);
        if (btnBackupSelected == null) {
            throw missing(rootView, R.id.btnBackupSelected);
        }
        LinearLayout cardPath = ViewBindings.findChildViewById(rootView, R.id.cardPath);
        if (cardPath == null) {
            throw missing(rootView, R.id.cardPath);
        }
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) {
            throw missing(rootView, R.id.checkBox);
        }
        Chip chipDrive = ViewBindings.findChildViewById(rootView, R.id.chipDrive);
        if (chipDrive == null) {
            throw missing(rootView, R.id.chipDrive);
        }
        ChipGroup chipGroupTarget = ViewBindings.findChildViewById(rootView, R.id.chipGroupTarget);
        if (chipGroupTarget == null) {
            throw missing(rootView, R.id.chipGroupTarget);
        }
        Chip chipStorage = ViewBindings.findChildViewById(rootView, R.id.chipStorage);
        if (chipStorage == null) {
            throw missing(rootView, R.id.chipStorage);
        }
        LinearLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.llEmpty);
        if (emptyView == null) {
            throw missing(rootView, R.id.llEmpty);
        }
        RecyclerView rc = ViewBindings.findChildViewById(rootView, R.id.rc);
        if (rc == null) {
            throw missing(rootView, R.id.rc);
        }
        TextView storageHeader = ViewBindings.findChildViewById(rootView, R.id.storageHeader);
        if (storageHeader == null) {
            throw missing(rootView, R.id.storageHeader);
        }
        TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tvPath);
        if (tvPath == null) {
            throw missing(rootView, R.id.tvPath);
        }
        // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
        return new BackupAppsBinding((LinearLayout) rootView, btnBackupSelected, cardPath, checkBox, chipDrive, chipGroupTarget, emptyView, rc, storageHeader, tvPath);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler sees that branch end; the message carries the full resource name from
     * getResourceName, which itself throws Resources.NotFoundException for an id the resources do
     * not know.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
