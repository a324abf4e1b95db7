/*
 * Handles the confirm button of a ConfirmDialogs dialog for two screens, chosen by kind. 0 asks a
 * DriveAppFragment's host for a LiveData about an AppNode; any other value asks a
 * DriveCalendarFragment's callbacks for a file-status LiveData. In both cases the dialog is
 * dismissed first, then the result is observed with the fragment's view lifecycle owner.
 */
package app.backup.apps;

import androidx.lifecycle.LiveData;

import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;

import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;
import base.BaseFragment;
import app.archive.DriveCalendarFragment;
import app.archive.BackupActions;
import app.backup.callbacks.BackupResultObserver;
import app.ui.listeners.ActionResultObserver;

public final class DialogActionCallback implements ConfirmDialogs.ConfirmCallback {
    public final int kind;
    public final BaseFragment fragment;
    /**
     * Typed as FileInfo, but kind 0 casts it to AppNode, so that kind needs an AppNode here or the
     * cast throws.
     */
    public final FileInfo fileInfo;

    public DialogActionCallback(BaseFragment fragment, FileInfo fileInfo, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void onClick(DialogHolder dialogHolder) {
        switch (kind) {
            case 0: {
                DriveAppFragment driveAppFragment = (DriveAppFragment) this.fragment;
                AppNode appNode = (AppNode) this.fileInfo;
                int unusedIndex = DriveAppFragment.DEFAULT_INDEX;
                f.b_2.x(driveAppFragment, "this$0");
                f.b_2.x(appNode, "$appNode");
                ((ConfirmDialogs) dialogHolder).dismiss();
                AppListCallback appListCallback = driveAppFragment.host;
                if (appListCallback != null) {
                    LiveData installState = appListCallback.getInstallState(appNode);
                    if (installState != null) {
                        // Observing with the view lifecycle owner stops delivery once the
                        // fragment's view is destroyed.
                        installState.observe(driveAppFragment.getViewLifecycleOwner(), new ActionResultObserver(driveAppFragment, appNode, 1));
                    }
                }
                return;
            }
            default: {
                DriveCalendarFragment calendarFragment = (DriveCalendarFragment) this.fragment;
                FileInfo info = this.fileInfo;
                int unusedId = DriveCalendarFragment.DEFAULT_ID;
                f.b_2.x(calendarFragment, "this$0");
                f.b_2.x(info, "$fileInfo");
                ((ConfirmDialogs) dialogHolder).dismiss();
                BackupActions actions = calendarFragment.callbacks;
                // A missing callbacks object or a null LiveData ends the action silently after the
                // dialog has closed.
                if (actions != null) {
                    LiveData fileStatus = actions.getFileStatus(info);
                    if (fileStatus != null) {
                        fileStatus.observe(calendarFragment.getViewLifecycleOwner(), new BackupResultObserver(calendarFragment, info, 2));
                    }
                }
                return;
            }
        }
    }

}
