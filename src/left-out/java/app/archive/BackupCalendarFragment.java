/*
 * Shows the calendar-event backup target screen. It inflates its layout, binds the child views it
 * needs by hand, attaches a click listener to each action view and to the drive chip, and fills
 * the path text from getBackupPath. The host is reached through callbacks, which onAttach sets
 * only when the host implements BackupActions and onDetach clears, so every use must allow for
 * null. onResume reads the connection state each time the fragment comes back to the foreground.
 * getBinding may be called only after onViewCreated has built the binding.
 */
package app.archive;

import all.backup.restore.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.backup.apps.ClickDispatcher;
import app.base.BaseFragment;
import app.internal.Intrinsics;
import app.ui.binding.FragmentBackupCalEventBinding;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.ToggleClickListener;

public final class BackupCalendarFragment extends BaseFragment {
    public static final int DEFAULT_ID = 0;

    /**
     * Assigned only in onViewCreated, and only after every required view has been found; read it
     * through getBinding rather than directly.
     */
    public FragmentBackupCalEventBinding binding;
    /**
     * Null when the host does not implement BackupActions, and again after onDetach.
     */
    public BackupActions callbacks;

    /**
     * Returns the binding once it is set. Otherwise it calls the uninitialized-property helper,
     * and the throw null that follows raises a NullPointerException if reached, so callers never
     * receive null.
     */
    public final FragmentBackupCalEventBinding getBinding() {
        FragmentBackupCalEventBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binder");
        throw null;
    }

    /**
     * This older Activity-based attach callback does the same host lookup as the Context overload,
     * so callbacks is set on either path.
     */
    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        this.callbacks = activity instanceof BackupActions ? (BackupActions) activity : null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.callbacks = context instanceof BackupActions ? (BackupActions) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_backup_cal_event, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callbacks = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        BackupActions backupActions = this.callbacks;
        // Checks the chip only when connected. A disconnected state leaves the chip as it was; it
        // is never unchecked here.
        if (backupActions != null && backupActions.isConnected()) {
            getBinding().chipDrive.setChecked(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // id always holds the ID of the view about to be looked up, so if a lookup fails the
        // exception below names that view. The lookup order is cardPath, chipDrive,
        // chipGroupTarget, chipStorage, storageHeader, tvBackupAll, tvDeleteAllContacts,
        // tvDeleteBackups, tvPath. cardPath and chipStorage must exist but are not kept in the
        // binding.
        int id = R.id.cardPath;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.cardPath) != null) {
            id = R.id.chipDrive;
            Chip chipDrive = (Chip) ViewBindings.findChildViewById(view, R.id.chipDrive);
            if (chipDrive != null) {
                id = R.id.chipGroupTarget;
                ChipGroup chipGroupTarget = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroupTarget);
                if (chipGroupTarget != null) {
                    id = R.id.chipStorage;
                    if ((Chip) ViewBindings.findChildViewById(view, R.id.chipStorage) != null) {
                        id = R.id.storageHeader;
                        TextView storageHeader = (TextView) ViewBindings.findChildViewById(view, R.id.storageHeader);
                        if (storageHeader != null) {
                            id = R.id.tvBackupAll;
                            TextView tvBackupAll = (TextView) ViewBindings.findChildViewById(view, R.id.tvBackupAll);
                            if (tvBackupAll != null) {
                                id = R.id.tvDeleteAllContacts;
                                TextView tvDeleteAllContacts = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeleteAllContacts);
                                if (tvDeleteAllContacts != null) {
                                    id = R.id.tvDeleteBackups;
                                    TextView tvDeleteBackups = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeleteBackups);
                                    if (tvDeleteBackups != null) {
                                        id = R.id.tvPath;
                                        TextView tvPath = (TextView) ViewBindings.findChildViewById(view, R.id.tvPath);
                                        if (tvPath != null) {
                                            // The root view is cast to LinearLayout, so the
                                            // layout's root must be one.
                                            this.binding = new FragmentBackupCalEventBinding((LinearLayout) view, chipDrive, chipGroupTarget, storageHeader, tvBackupAll, tvDeleteAllContacts, tvDeleteBackups, tvPath);
                                            // Listeners are wired only after the binding is
                                            // stored, because each line reads views through
                                            // getBinding, which throws while the field is null.
                                            // Each listener receives this fragment and an int
                                            // argument.
                                            getBinding().tvBackupAll.setOnClickListener(new ClickDispatcher(this, 1));
                                            getBinding().tvDeleteBackups.setOnClickListener(new ToggleClickListener(this, 2));
                                            getBinding().tvDeleteAllContacts.setOnClickListener(new ModeClickListener(this, 3));
                                            getBinding().chipDrive.setOnClickListener(new androidx.navigation.c_2(this, 5));
                                            // Underline the header text
                                            getBinding().storageHeader.setPaintFlags(getBinding().storageHeader.getPaintFlags() | 8);
                                            getBinding().storageHeader.setOnClickListener(new com.google.android.material.textfield.c_2(this, 4));
                                            // The path text is set once each time the view is
                                            // created; onResume does not refresh it.
                                            getBinding().tvPath.setText(getBackupPath());
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. For example, if tvPath is absent, id
        // still equals R.id.tvPath and the message ends with that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
