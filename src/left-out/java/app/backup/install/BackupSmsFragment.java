/*
 * Offers the SMS backup actions and the choice of where backups go. onViewCreated checks that
 * every required view exists and builds the binding. It then attaches a click listener to each
 * action entry, the Drive chip and the storage header, and shows the backup path.
 * getBackupActionType turns the chip group selection into a BackupActionType, and onResume ticks
 * the Drive chip when the host reports a connection. The host is held in listener only while
 * attached, and only if it implements BackupActions.
 */
package app.backup.install;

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
import com.us.backup.model.BackupActionType;

import app.ui.binding.BackupSmsBinding;

import java.util.List;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickListener;
import app.ui.listeners.MenuClickListener;
import z2.BaseFragment;
import f.Intrinsics;

public final class BackupSmsFragment extends BaseFragment {
    public BackupSmsBinding binder;
    public BackupActions listener;

    /**
     * Returns the binding once onViewCreated has built it; before that it never returns normally.
     */
    public BackupSmsBinding getBinder() {
        BackupSmsBinding b = binder;
        if (b == null) {
            Intrinsics.J("binder");
            throw null;
        }
        return b;
    }

    /**
     * Maps the checked chips to a target: storage and Drive together give DUAL, storage alone
     * gives LOCAL, and any other case gives DRIVE. For example, only chipDrive checked gives
     * DRIVE, and nothing checked also gives DRIVE, because that is the starting value.
     */
    public BackupActionType getBackupActionType() {
        List<Integer> checkedIds = getBinder().chipGroupTarget.getCheckedChipIds();
        Intrinsics.w(checkedIds, "binder.chipGroupTarget.checkedChipIds");

        BackupActionType type = BackupActionType.DRIVE;
        // The combined case must be tested first; testing storage alone first would turn
        // both-checked into LOCAL.
        if (checkedIds.contains(Integer.valueOf(R.id.chipStorage)) && checkedIds.contains(Integer.valueOf(R.id.chipDrive))) {
            type = BackupActionType.DUAL;
        } else if (checkedIds.contains(Integer.valueOf(R.id.chipStorage))) {
            type = BackupActionType.LOCAL;
        }
        return type;
    }

    @Override
    public void onAttach(Activity activity) {
        Intrinsics.x(activity, "activity");
        super.onAttach(activity);
        // listener stays null when the activity does not implement BackupActions, and it is
        // null-checked before use in onResume and in the backup action callbacks.
        listener = activity instanceof BackupActions ? (BackupActions) activity : null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.x(context, "context");
        super.onAttach(context);
        // Same assignment for the Context form of onAttach, so the host is captured whichever form
        // the framework calls.
        listener = context instanceof BackupActions ? (BackupActions) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.x(inflater, "inflater");
        // Inflates without attaching to container; the lookups wait for onViewCreated.
        return inflater.inflate(R.layout.fragment_backup_sms, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the actions stop reaching a host the fragment no longer belongs to.
        listener = null;
    }

    /**
     * Only ever checks the Drive chip; a host that is no longer connected does not uncheck it
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        BackupActions lis = listener;
        if (lis != null && lis.isConnected()) {
            getBinder().chipDrive.setChecked(true);
        }
    }

    /**
     * Each lookup first stores its id so that, if the view is missing, the exception names it; for
     * example, a missing tvPath leaves id at R.id.tvPath. cardPath is required too, although the
     * binding does not receive it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.x(view, "view");
        super.onViewCreated(view, savedInstanceState);

        int id = R.id.cardPath;
        LinearLayout cardPath = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cardPath);
        if (cardPath != null) {
            id = R.id.chipDrive;
            Chip chipDrive = (Chip) ViewBindings.findChildViewById(view, R.id.chipDrive);
            if (chipDrive != null) {
                id = R.id.chipGroupTarget;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipGroupTarget);
                if (chipGroup != null) {
                    id = R.id.chipStorage;
                    Chip chipStorage = (Chip) ViewBindings.findChildViewById(view, R.id.chipStorage);
                    if (chipStorage != null) {
                        id = R.id.storageHeader;
                        TextView storageHeader = (TextView) ViewBindings.findChildViewById(view, R.id.storageHeader);
                        if (storageHeader != null) {
                            id = R.id.tvBackupAll;
                            TextView tvBackupAll = (TextView) ViewBindings.findChildViewById(view, R.id.tvBackupAll);
                            if (tvBackupAll != null) {
                                id = R.id.tvBackupConversations;
                                TextView tvBackupConversations = (TextView) ViewBindings.findChildViewById(view, R.id.tvBackupConversations);
                                if (tvBackupConversations != null) {
                                    id = R.id.tvDeleteAllSms;
                                    TextView tvDeleteAllSms = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeleteAllSms);
                                    if (tvDeleteAllSms != null) {
                                        id = R.id.tvDeleteBackups;
                                        TextView tvDeleteBackups = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeleteBackups);
                                        if (tvDeleteBackups != null) {
                                            id = R.id.tvPath;
                                            TextView tvPath = (TextView) ViewBindings.findChildViewById(view, R.id.tvPath);
                                            if (tvPath != null) {
                                                // The root must be a LinearLayout, or this cast
                                                // fails.
                                                LinearLayout layoutRoot = (LinearLayout) view;
                                                binder = new BackupSmsBinding(
                                                        layoutRoot,
                                                        chipDrive,
                                                        chipGroup,
                                                        storageHeader,
                                                        tvBackupAll,
                                                        tvBackupConversations,
                                                        tvDeleteAllSms,
                                                        tvDeleteBackups,
                                                        tvPath
                                                );

                                                BackupSmsBinding b = getBinder();
                                                b.tvBackupAll.setOnClickListener(new androidx.navigation.c_2(this, 7));

                                                b = getBinder();
                                                b.tvBackupConversations.setOnClickListener(new com.google.android.material.textfield.c_2(this, 6));

                                                b = getBinder();
                                                b.tvDeleteBackups.setOnClickListener(new MenuClickListener(this, 5));

                                                b = getBinder();
                                                b.tvDeleteAllSms.setOnClickListener(new com.google.android.material.textfield.k_2(this, 9));

                                                b = getBinder();
                                                b.chipDrive.setOnClickListener(new ActionClickListener(this, 8));

                                                // underline the storage header
                                                b = getBinder();
                                                // Paint.UNDERLINE_TEXT_FLAG is 8; OR-ing it in keeps
                                                // the paint flags that are already set.
                                                b.storageHeader.setPaintFlags(b.storageHeader.getPaintFlags() | 8);

                                                b = getBinder();
                                                b.storageHeader.setOnClickListener(new ClickListener(this, 3));

                                                b = getBinder();
                                                // The initial path comes from getBackupPath;
                                                // EmptyStateTextUpdater writes into the same tvPath
                                                // later, when it is invoked.
                                                b.tvPath.setText(getBackupPath());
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
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static final int defaultFlags = 0;
}
