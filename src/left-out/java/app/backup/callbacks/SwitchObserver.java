/*
 * Reacts to a value from an observed source in one of four ways chosen by kind, with target cast
 * to the matching owner. Kind 0 turns progress updates from a backup service into counts and a
 * formatted line in the shared backup status, then redraws the notification. Kind 1 makes the
 * calendar activity's progress indicator call and shows either a failure message or a success
 * dialog; kind 2 either refreshes a fragment's app list or passes null to its adapter. Any other
 * kind takes a loaded message backup, shows its file name and message count, stores it on the
 * activity and in App, then loads conversations.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.archive.CalendarDismissAction;
import app.backup.adapter.FileListAdapter;
import app.util.DialogUtils;
import app.util.PreferenceManager;
import calllog.ui.AppFragment;
import com.kaopiz.kprogresshud.e_2;
import com.us.backup.App;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.model.Sms;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.sms.ConversationSelectorActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class SwitchObserver implements Observer {
    /** Selects which of the observed sources this instance handles. */
    public final int kind;

    /**
     * Its type must match kind: backup service, calendar activity, fragment, or conversation
     * selector activity for any other value; a mismatch throws ClassCastException in onChanged.
     */
    public final Object target;

    public SwitchObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Shared by the branches; stays null when the service has no preference manager.
        String language = null;
        // Stays null when the conversation selector has no selected file.
        CharSequence charSequence = null;
        BackupServiceBase backupServiceBase;
        switch (i) {
            case 0:
                BackupServiceBase.Companion companion0 = BackupServiceBase.Companion;
                backupServiceBase = (BackupServiceBase) this.target;
                Intrinsics.checkNotNullParameter(backupServiceBase, "this$0");
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                // A null update is ignored, and the notification is then not redrawn.
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // The double progress and long total are narrowed to int; for example 12.7
                        // of 340 stores 12 and 340.
                        BackupServiceBase.backupStatus.setCurrentProgress((int) progressUpdate.getCurrentProgress());
                        BackupServiceBase.backupStatus.setTotalProgress((int) progressUpdate.getTotal());
                        BackupStatus backupStatus = BackupServiceBase.backupStatus;
                        PreferenceManager preferenceManager2 = backupServiceBase.preferenceManager;
                        if (preferenceManager2 != null) {
                            language = preferenceManager2.getAppLanguage();
                        }
                        // The text reads back the stored ints, so with the example above the two
                        // placeholders receive 12 and 340, not 12.7.
                        Object[] objArr = {Integer.valueOf(BackupServiceBase.backupStatus.getCurrentProgress()), Integer.valueOf(BackupServiceBase.backupStatus.getTotalProgress())};
                        String localizedString = DialogUtils.getLocalizedString(backupServiceBase, language, R.string.parsing_sms_);
                        Object[] copyOf = Arrays.copyOf(objArr, 2);
                        String format = String.format(localizedString, copyOf);
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        backupStatus.setCurrentStatus(format);
                    } else if (progressUpdate.getProgressType() == ProgressType.WORKING_CONTACTS_DETAILS) {
                        BackupServiceBase.backupStatus.setCurrentProgress((int) progressUpdate.getCurrentProgress());
                        BackupServiceBase.backupStatus.setTotalProgress((int) progressUpdate.getTotal());
                        BackupStatus backupStatus2 = BackupServiceBase.backupStatus;
                        PreferenceManager preferenceManager3 = backupServiceBase.preferenceManager;
                        if (preferenceManager3 != null) {
                            language = preferenceManager3.getAppLanguage();
                        }
                        Object[] objArr2 = {Integer.valueOf(BackupServiceBase.backupStatus.getCurrentProgress()), Integer.valueOf(BackupServiceBase.backupStatus.getTotalProgress())};
                        String localizedString2 = DialogUtils.getLocalizedString(backupServiceBase, language, R.string.fetching_contacts_for_sms);
                        Object[] copyOf2 = Arrays.copyOf(objArr2, 2);
                        String format2 = String.format(localizedString2, copyOf2);
                        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                        backupStatus2.setCurrentStatus(format2);
                    }
                    // Runs for every non-null update, including types other than the two above,
                    // which leave the status unchanged before the redraw.
                    backupServiceBase.updateNotification();
                    return;
                }
                return;
            case 1:
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                int i2 = CalendarActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
                // The indicator call is made for every result, before the outcome is checked, and
                // only when the activity has one.
                e_2 progressDialogHud = calendarActivity.progressDialog;
                if (progressDialogHud != null) {
                    progressDialogHud.a();
                }
                // Anything other than TRUE, including FALSE or null, takes the failure path;
                // areEqual compares null without throwing.
                if (!Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    String string = calendarActivity.getString(R.string.deleting_call_logs_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleting_call_logs_failed)");
                    DialogUtils.showMessageDialog(calendarActivity, "", string);
                    return;
                }
                String string2 = calendarActivity.getString(R.string.success);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.success)");
                String string3 = calendarActivity.getString(R.string.deleted_all_cal_events);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleted_all_cal_events)");
                // The success dialog gets a CalendarDismissAction built around the same activity.
                DialogUtils.showDialogWithAction(calendarActivity, string2, string3, true, new CalendarDismissAction(calendarActivity));
                return;
            case 2:
                AppFragment appFragment = (AppFragment) this.target;
                int i3 = AppFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(appFragment, "this$0");
                // TRUE refreshes the apps; FALSE or null instead hands null to the adapter, if one
                // exists.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    appFragment.refreshApps();
                    return;
                }
                FileListAdapter fileListAdapter = appFragment.adapter;
                if (fileListAdapter != null) {
                    fileListAdapter.submitList(null);
                    return;
                }
                return;
            default:
                ConversationSelectorActivity.Companion companion2 = ConversationSelectorActivity.Companion;
                ConversationSelectorActivity conversationSelectorActivity = (ConversationSelectorActivity) this.target;
                Intrinsics.checkNotNullParameter(conversationSelectorActivity, "this$0");
                SmsBackupHolder smsBackupHolder = (SmsBackupHolder) obj;
                // A null holder is ignored and nothing on screen changes.
                if (smsBackupHolder != null) {
                    List<Sms> list = smsBackupHolder.getListSms();
                    TextView textView = conversationSelectorActivity.getBinding().subtitleView;
                    StringBuilder sb = new StringBuilder();
                    FileInfo fileInfo = conversationSelectorActivity.fileSelection;
                    if (fileInfo != null) {
                        charSequence = fileInfo.getFileName();
                    }
                    // For a file named a.xml holding 3 messages the subtitle reads a.xml (3); with
                    // no selection StringBuilder appends the four letters null in place of the
                    // name.
                    textView.setText(sb.append(charSequence).append(" (").append(list.size()).append(')').toString());
                    // Both the activity field and the static App field are set before
                    // loadConversations runs.
                    conversationSelectorActivity.backupHolder = smsBackupHolder;
                    App.Companion companion3 = App.companion;
                    App.backupHolder = smsBackupHolder;
                    conversationSelectorActivity.loadConversations();
                    return;
                }
                return;
        }
    }
}
