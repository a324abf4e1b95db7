/*
 * Observes LiveData values for four flows, picked by kind. Kinds 0 and 1, and every kind other
 * than 0, 1 and 2, handle a Boolean download result for a RestoreActivity, a CalendarActivity or
 * an SmsActivity. Kind 2 turns ProgressUpdate values into progress-dialog text and, on success,
 * opens conversation selection. Each download branch calls a() on the activity's progress HUD if
 * one is set, shows a success or failure dialog, then posts the same Boolean to a MutableLiveData.
 */
package app.ui.listeners;

import all.backup.restore.R;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import progress.ProgressLayoutBinding;
import app.util.DialogUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.App;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.FileInfo;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.sms.ConversationSelectorActivity;
import com.us.backup.ui.sms.SmsActivity;

import java.util.Arrays;

public final class ResultObserver2 implements Observer {
    /**
     * Picks the branch in onChanged. The constructor does not check it, so a kind paired with the
     * wrong object types fails with ClassCastException at that branch's first cast.
     */
    public final int kind;
    /**
     * For the download kinds, this is the activity whose HUD, strings and dialogs are used. For
     * kind 2, it is the ub.w_2 holder whose field c carries the progress binding.
     */
    public final Object target;
    /**
     * For the download kinds, this is the FileInfo whose name fills the downloaded_file_ message.
     * For kind 2, it is the SmsActivity.
     */
    public final Object first;
    /**
     * For the download kinds, this is the MutableLiveData that receives the Boolean result. For
     * kind 2, it is the BackupActionType handed to the SmsActivity on success.
     */
    public final Object second;

    public ResultObserver2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2;
        String format;
        switch (this.kind) {
            case 0: {
                // Restore download result. The dialog is shown first, and only then is the value
                // posted. postValue hands it to observers later on the main thread, not inline.
                RestoreActivity restoreActivity = (RestoreActivity) this.target;
                FileInfo fileInfo = (FileInfo) this.first;
                MutableLiveData result = (MutableLiveData) this.second;
                Boolean success = (Boolean) obj;
                KProgressHUD hud = restoreActivity.progressHud;
                if (hud != null) {
                    hud.a();
                }
                // Only a value that passes f.b_2.i against Boolean.TRUE takes the success path.
                // Every other value shows the alert dialog with download_failed.
                if (f.b_2.i(success, Boolean.TRUE)) {
                    String title = restoreActivity.getString(R.string.success);
                    String pattern = restoreActivity.getString(R.string.downloaded_file_);
                    // The file name goes into a one-element argument array, so a file named
                    // notes.vcf fills the first placeholder of downloaded_file_.
                    String message = String.format(pattern, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
                    DialogUtils.showMessageDialog(restoreActivity, title, message);
                } else {
                    String title = restoreActivity.getString(R.string.alert);
                    String message = restoreActivity.getString(R.string.download_failed);
                    DialogUtils.showMessageDialog(restoreActivity, title, message);
                }
                // The raw Boolean is forwarded unchanged, so whoever observes result sees the same
                // value that chose the dialog.
                result.postValue(success);
                return;
            }
            case 1: {
                // Same flow as kind 0, but using the CalendarActivity's HUD, strings and dialogs.
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                FileInfo fileInfo = (FileInfo) this.first;
                MutableLiveData result = (MutableLiveData) this.second;
                Boolean success = (Boolean) obj;
                KProgressHUD hud = calendarActivity.progressHud;
                if (hud != null) {
                    hud.a();
                }
                if (f.b_2.i(success, Boolean.TRUE)) {
                    String title = calendarActivity.getString(R.string.success);
                    String pattern = calendarActivity.getString(R.string.downloaded_file_);
                    String message = String.format(pattern, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
                    DialogUtils.showMessageDialog(calendarActivity, title, message);
                } else {
                    String title = calendarActivity.getString(R.string.alert);
                    String message = calendarActivity.getString(R.string.download_failed);
                    DialogUtils.showMessageDialog(calendarActivity, title, message);
                }
                result.postValue(success);
                return;
            }
            case 2: {
                // The binding is read from progressState.c again for each view. If c is null,
                // every view update is skipped without error.
                ub.w_2 progressState = (ub.w_2) this.target;
                SmsActivity smsActivity = (SmsActivity) this.first;
                BackupActionType backupActionType = (BackupActionType) this.second;
                ProgressUpdate progressUpdate = (ProgressUpdate) obj;
                // A null update is ignored and the progress dialog stays as it was.
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // The percentage is computed as a double, then truncated. For example, 37
                        // of 148 gives 0.25 × 100 = 25, shown as (25%), and 1 of 3 gives 33.33,
                        // shown as 33. A total of 0 makes the quotient infinite or NaN, which the
                        // int cast turns into Integer.MAX_VALUE or 0.
                        i2 = (int) ((progressUpdate.getCurrentProgress() / ((double) progressUpdate.getTotal())) * ((double) 100));
                        ProgressLayoutBinding binding = (ProgressLayoutBinding) progressState.c;
                        ProgressBar progressBar;
                        if (binding != null) {
                            progressBar = binding.progressBar;
                        } else {
                            progressBar = null;
                        }
                        if (progressBar != null) {
                            progressBar.setProgress(i2);
                        }
                        ProgressLayoutBinding binding2 = (ProgressLayoutBinding) progressState.c;
                        TextView textView;
                        if (binding2 != null) {
                            textView = binding2.percentText;
                        } else {
                            textView = null;
                        }
                        if (textView != null) {
                            textView.setText("(" + i2 + "%)");
                        }
                        ProgressLayoutBinding binding3 = (ProgressLayoutBinding) progressState.c;
                        TextView textView2;
                        if (binding3 != null) {
                            textView2 = binding3.messageText;
                        } else {
                            textView2 = null;
                        }
                        if (textView2 != null) {
                            // The arguments are the current progress as a Double and the total as
                            // a Long, in that order. The parsing_sms_ pattern must accept those
                            // types, or String.format throws IllegalFormatConversionException.
                            format = String.format(smsActivity.getString(R.string.parsing_sms_), Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())}, 2));
                            textView2.setText(format);
                        }
                    } else if (progressUpdate.getProgressType() == ProgressType.WORKING_CONTACTS_DETAILS) {
                        i2 = (int) ((progressUpdate.getCurrentProgress() / ((double) progressUpdate.getTotal())) * ((double) 100));
                        ProgressLayoutBinding binding = (ProgressLayoutBinding) progressState.c;
                        ProgressBar progressBar2;
                        if (binding != null) {
                            progressBar2 = binding.progressBar;
                        } else {
                            progressBar2 = null;
                        }
                        if (progressBar2 != null) {
                            progressBar2.setProgress(i2);
                        }
                        ProgressLayoutBinding binding2 = (ProgressLayoutBinding) progressState.c;
                        TextView textView3;
                        if (binding2 != null) {
                            textView3 = binding2.percentText;
                        } else {
                            textView3 = null;
                        }
                        if (textView3 != null) {
                            textView3.setText("(" + i2 + "%)");
                        }
                        ProgressLayoutBinding binding3 = (ProgressLayoutBinding) progressState.c;
                        TextView textView4;
                        if (binding3 != null) {
                            textView4 = binding3.messageText;
                        } else {
                            textView4 = null;
                        }
                        if (textView4 != null) {
                            format = String.format(smsActivity.getString(R.string.parsing_sms_), Arrays.copyOf(new Object[]{Double.valueOf(progressUpdate.getCurrentProgress()), Long.valueOf(progressUpdate.getTotal())}, 2));
                            textView4.setText(format);
                        }
                    } else {
                        // ERROR and SUCCESS both end the progress UI. The dialog is dismissed if a
                        // binding exists, and c is cleared so any later update on this holder
                        // finds no binding.
                        if (progressUpdate.getProgressType() == ProgressType.ERROR || progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                            ProgressLayoutBinding binding = (ProgressLayoutBinding) progressState.c;
                            if (binding != null) {
                                Dialog dialog = binding.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                            progressState.c = null;
                        }
                        // Only SUCCESS goes further. Progress types other than WORKING,
                        // WORKING_CONTACTS_DETAILS, ERROR and SUCCESS have no effect.
                        if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                            // The action type is stored on the activity before the selector is
                            // launched. Results from this launch come back to the activity tagged
                            // with request code 335.
                            smsActivity.actionType = backupActionType;
                            SmsBackupHolder backupHolder = smsActivity.backupHolder;
                            smsActivity.startActivityForResult(new Intent(smsActivity, ConversationSelectorActivity.class), 335);
                            // The holder is read before the launch and then stored in the static
                            // App.smsBackupHolder, where it stays until it is overwritten.
                            App.smsBackupHolder = backupHolder;
                        }
                    }
                }
                return;
            }
            default: {
                // Same download flow as kind 0, for an SmsActivity. Every kind other than 0, 1 and
                // 2 lands here.
                SmsActivity smsActivity = (SmsActivity) this.target;
                FileInfo fileInfo = (FileInfo) this.first;
                MutableLiveData result = (MutableLiveData) this.second;
                Boolean success = (Boolean) obj;
                KProgressHUD hud = smsActivity.progressHud;
                if (hud != null) {
                    hud.a();
                }
                if (f.b_2.i(success, Boolean.TRUE)) {
                    String title = smsActivity.getString(R.string.success);
                    String pattern = smsActivity.getString(R.string.downloaded_file_);
                    String message = String.format(pattern, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
                    DialogUtils.showMessageDialog(smsActivity, title, message);
                } else {
                    String title = smsActivity.getString(R.string.alert);
                    String message = smsActivity.getString(R.string.download_failed);
                    DialogUtils.showMessageDialog(smsActivity, title, message);
                }
                result.postValue(success);
                return;
            }
        }
    }
}
