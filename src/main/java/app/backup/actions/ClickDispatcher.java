/*
 * Dispatches clicks for five screens, choosing a handler by kind. Kind 0 shows the AutoBackup date
 * picker, 1 clears the drive chip on a BackupEventsFragment, and 2 asks for confirmation about the
 * selected archived call logs. Kind 3 closes CallLogsDetailActivity, and any other value calls
 * l0() on a StartLikeProActivity. Each branch first casts target to its own screen type, so a
 * mismatch with kind throws a ClassCastException.
 */
package app.backup.actions;

import all.backup.restore.R;

import android.app.Dialog;
import android.view.View;

import app.backup.ui.BackupEventsFragment;
import app.backup.ui.CalendarCallbacks;
import app.list.ContactsAdapter;
import backup.ui.base.BaseActivity;
import calllogs.fragment.ArchivedCallLogsFragment;
import com.applovin.exoplayer2.a.g0_2;
import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.calllogs.CallLogsDetailActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;
import buttons.DialogButton;
import dialogs.ConfirmDialog;
import dialogs.ConfirmDialogs;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Click listener shared by several screens; {@code kind} selects the handler.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction. It picks which branch of onClick runs, and so which type target must
     * be.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AutoBackup autoBackup = (AutoBackup) target;
                int i = AutoBackup.NO_FLAGS;
                Intrinsics.checkNotNullParameter(autoBackup, "this$0");
                // The picker dialog can be null, in which case the click does nothing.
                Dialog dialog = autoBackup.getDatePickerDialog();
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            }

            case 1: {
                BackupEventsFragment fragment = (BackupEventsFragment) target;
                int i = BackupEventsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CalendarCallbacks calendarCallbacks = fragment.getCallbacks();
                // True only when callbacks exist and no selection is in progress. A null callback
                // object counts as selecting and blocks the click.
                boolean isNotSelecting = calendarCallbacks != null && !calendarCallbacks.isSelectionMode();
                // The click acts only when the drive chip is already checked. In every other case
                // it returns with no change.
                if (!isNotSelecting || !fragment.getBinding().chipDrive.isChecked()) {
                    return;
                }
                // The chip is unchecked first. The callbacks are then read again, and cancelAll is
                // skipped if they are now null.
                fragment.getBinding().chipDrive.setChecked(false);
                CalendarCallbacks calendarCallbacks2 = fragment.getCallbacks();
                if (calendarCallbacks2 != null) {
                    calendarCallbacks2.cancelAll();
                    return;
                }
                return;
            }

            case 2: {
                ArchivedCallLogsFragment fragment = (ArchivedCallLogsFragment) target;
                int i = ArchivedCallLogsFragment.EMPTY_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ContactsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    ArrayList arrayList = adapter.selectedItems;
                    if (arrayList != null) {
                        // Copying the selection gives the OK action a fixed snapshot, so later
                        // changes to the adapter's list do not alter what is passed to g0_2.
                        ArrayList selected = new ArrayList<>(arrayList);
                        BaseActivity activity = fragment.baseActivity;
                        // Throws if the fragment has no base activity, since the dialog is built
                        // on it.
                        Intrinsics.checkNotNull(activity);
                        String title = fragment.getString(R.string.alert);
                        // The question mark is appended to the translated text; it is not part of
                        // the string resource.
                        String message = fragment.getString(R.string.delete_selected_backups) + "?";
                        String okText = fragment.getString(R.string.okay);
                        g0_2 okAction = new g0_2(fragment, selected);
                        DialogButton okButton = new DialogButton(okText, R.drawable.ic_done, okAction);
                        String cancelText = fragment.getString(R.string.cancel);
                        // Cancel only dismisses the dialog and changes nothing else.
                        ConfirmDialogs.ConfirmCallback cancelAction = dialog -> dialog.dismiss();
                        DialogButton cancelButton = new DialogButton(cancelText, R.drawable.ic_close, cancelAction);
                        // Ask for confirmation before deleting the selected backups
                        new ConfirmDialog(activity, title, message, true, okButton, cancelButton).show();
                        return;
                    }
                    return;
                }
                return;
            }

            case 3: {
                CallLogsDetailActivity activity = (CallLogsDetailActivity) target;
                CallLogsDetailActivity.Companion companion = CallLogsDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // No result is set before the activity finishes.
                activity.finish();
                return;
            }

            default: {
                StartLikeProActivity activity = (StartLikeProActivity) target;
                int i = StartLikeProActivity.d;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.l0();
            }
        }
    }
}
