/*
 * Handles a download result for RestoreActivity: it dismisses the progress HUD if present, shows a
 * message naming the downloaded file or a download failure, and only then forwards the result with
 * postValue.
 */
package app.backup.actions;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.RestoreActivity;

public final class DownloadObserver implements Observer {
    public final RestoreActivity activity;
    public final FileInfo fileInfo;
    public final MutableLiveData result;

    public DownloadObserver(RestoreActivity restoreActivity, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.activity = restoreActivity;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean downloaded = (Boolean) obj;
        KProgressHUD progressHud = this.activity.progressDialog;
        if (progressHud != null) {
            progressHud.dismiss();
        }
        if (Boolean.TRUE.equals(downloaded)) {
            String title = this.activity.getString(R.string.success);
            String template = this.activity.getString(R.string.downloaded_file_);
            // The file name fills the template's placeholder; fileInfo is fixed at construction,
            // so one observer reports on one file.
            String message = String.format(template, this.fileInfo.getFileName());
            DialogUtils.showMessage(this.activity, title, message);
        } else {
            String title = this.activity.getString(R.string.alert);
            String message = this.activity.getString(R.string.download_failed);
            DialogUtils.showMessage(this.activity, title, message);
        }
        this.result.postValue(downloaded);
    }
}
