/*
 * Handles the Boolean outcome of a file download on the restore screen. It calls a() on the
 * activity's progress HUD if one exists. It then shows either a success dialog naming the file or
 * an alert with the failure string. Finally it forwards the same value to the result LiveData so
 * the caller learns the outcome.
 */
package app.ui.listeners;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.RestoreActivity;

import app.util.DialogUtils;

import f.b_2;

import java.util.Arrays;

public final class RestoreFileDownloadObserver implements Observer {
    public final RestoreActivity activity;
    public final FileInfo fileInfo;
    /**
     * Receives the observed Boolean unchanged after the dialog is shown, whether or not it
     * signalled success.
     */
    public final MutableLiveData result;

    public RestoreFileDownloadObserver(RestoreActivity activity, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.activity = activity;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        RestoreActivity activity = this.activity;
        FileInfo fileInfo = this.fileInfo;
        MutableLiveData result = this.result;
        Boolean bool = (Boolean) obj;
        int flag = RestoreActivity.DEFAULT_FLAG;
        b_2.x(activity, "this$0");
        b_2.x(fileInfo, "$fileInfo");
        b_2.x(result, "$result");
        e_2 progressDialogHud = activity.progressHud;
        if (progressDialogHud != null) {
            progressDialogHud.a();
        }
        if (b_2.i(bool, Boolean.TRUE)) {
            String title = activity.getString(R.string.success);
            b_2.w(title, "getString(R.string.success)");
            String template = activity.getString(R.string.downloaded_file_);
            b_2.w(template, "getString(R.string.downloaded_file_)");
            // The template takes the file name as its only format argument, so the message is the
            // template with that name put in its placeholder.
            String message = String.format(template, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
            b_2.w(message, "format(format, *args)");
            DialogUtils.showAlert(activity, title, message);
        } else {
            String title = activity.getString(R.string.alert);
            b_2.w(title, "getString(R.string.alert)");
            String message = activity.getString(R.string.deleting_file_failed);
            b_2.w(message, "getString(R.string.deleting_file_failed)");
            DialogUtils.showAlert(activity, title, message);
        }
        // postValue delivers on the main thread later, so observers of result run after this
        // method has returned and the alert is already up.
        result.postValue(bool);
    }
}
