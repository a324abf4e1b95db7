/*
 * Gives typed access to the views of the fragment_backup_contacts layout, rooted at a ScrollView.
 * inflate creates the view tree and passes its root to bind. bind finds nine required children by
 * id, stopping at the first absent one, and the private constructor stores them. The constructor
 * also sets selectAllCheck to the same Chip as chipDrive, so the binding has eleven fields but
 * only ten distinct views.
 */
package all.backup.restore.databinding;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of fragment_backup_contacts.xml: the Backup tab of the contacts screen. */
public final class FragmentBackupContactsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ChipGroup chipGroupTarget;
    @NonNull
    public final Chip chipStorage;
    @NonNull
    public final Chip chipDrive;
    @NonNull
    public final TextView tvBackupAll;
    @NonNull
    public final TextView tvBackupPhoneNo;
    @NonNull
    public final TextView tvDeleteBackups;
    @NonNull
    public final TextView tvDeleteAllContacts;
    @NonNull
    public final TextView storageHeader;
    @NonNull
    public final TextView tvPath;
    /** The Drive chip, under the name ToggleClickListener reads it by. */
    @NonNull
    public final Chip selectAllCheck;

    /**
     * Takes ten views; selectAllCheck gets no argument of its own and is filled from chipDrive at
     * the end.
     */
    private FragmentBackupContactsBinding(@NonNull ScrollView rootView, @NonNull ChipGroup chipGroupTarget, @NonNull Chip chipStorage, @NonNull Chip chipDrive, @NonNull TextView tvBackupAll, @NonNull TextView tvBackupPhoneNo, @NonNull TextView tvDeleteBackups, @NonNull TextView tvDeleteAllContacts, @NonNull TextView storageHeader, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.chipGroupTarget = chipGroupTarget;
        this.chipStorage = chipStorage;
        this.chipDrive = chipDrive;
        this.tvBackupAll = tvBackupAll;
        this.tvBackupPhoneNo = tvBackupPhoneNo;
        this.tvDeleteBackups = tvDeleteBackups;
        this.tvDeleteAllContacts = tvDeleteAllContacts;
        this.storageHeader = storageHeader;
        this.tvPath = tvPath;
        // Both fields refer to one object, so checking or unchecking the chip through
        // selectAllCheck is what chipDrive shows. A click listener set through either one replaces
        // a listener set through the other.
        this.selectAllCheck = chipDrive;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackupContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackupContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the view is added with addView only when
        // asked, so a true flag with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_backup_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; a missing one throws a NullPointerException naming it. */
    @NonNull
    public static FragmentBackupContactsBinding bind(@NonNull View rootView) {
        // Lookups run in field order. If, say, chipDrive is missing, the NullPointerException
        // names it and the six views after it are never looked up.
        ChipGroup chipGroupTarget = ViewBindings.findChildViewById(rootView, R.id.chipGroupTarget);
        if (chipGroupTarget == null) {
            throw missing(rootView, R.id.chipGroupTarget);
        }
        Chip chipStorage = ViewBindings.findChildViewById(rootView, R.id.chipStorage);
        if (chipStorage == null) {
            throw missing(rootView, R.id.chipStorage);
        }
        Chip chipDrive = ViewBindings.findChildViewById(rootView, R.id.chipDrive);
        if (chipDrive == null) {
            throw missing(rootView, R.id.chipDrive);
        }
        TextView tvBackupAll = ViewBindings.findChildViewById(rootView, R.id.tvBackupAll);
        if (tvBackupAll == null) {
            throw missing(rootView, R.id.tvBackupAll);
        }
        TextView tvBackupPhoneNo = ViewBindings.findChildViewById(rootView, R.id.tvBackupPhoneNo);
        if (tvBackupPhoneNo == null) {
            throw missing(rootView, R.id.tvBackupPhoneNo);
        }
        TextView tvDeleteBackups = ViewBindings.findChildViewById(rootView, R.id.tvDeleteBackups);
        if (tvDeleteBackups == null) {
            throw missing(rootView, R.id.tvDeleteBackups);
        }
        TextView tvDeleteAllContacts = ViewBindings.findChildViewById(rootView, R.id.tvDeleteAllContacts);
        if (tvDeleteAllContacts == null) {
            throw missing(rootView, R.id.tvDeleteAllContacts);
        }
        TextView storageHeader = ViewBindings.findChildViewById(rootView, R.id.storageHeader);
        if (storageHeader == null) {
            throw missing(rootView, R.id.storageHeader);
        }
        TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tvPath);
        if (tvPath == null) {
            throw missing(rootView, R.id.tvPath);
        }
        // The root must itself be a ScrollView; a different root type throws ClassCastException
        // here even though all nine children were found.
        return new FragmentBackupContactsBinding((ScrollView) rootView, chipGroupTarget, chipStorage, chipDrive, tvBackupAll, tvBackupPhoneNo, tvDeleteBackups, tvDeleteAllContacts, storageHeader, tvPath);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName yields package:type/entry, so the message carries the full resource name
        // of the absent id.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
