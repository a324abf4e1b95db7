/*
 * Turns the Boolean outcome of a file download into user feedback on the restore screen. The
 * activity's HUD goes through its a() call first, then a success alert naming the file or a
 * download-failed alert appears. The same outcome is then re-posted to the result live data.
 */
package app.backup.actions;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.model.FileInfo;
import com.us.backup.ui.RestoreActivity;

import app.util.DialogUtils;

import java.util.Arrays;

public final class FileDownloadObserver implements Observer<Boolean> {
    public final RestoreActivity activity;
    public final FileInfo fileInfo;
    /**
     * The live data that carries the download outcome onward once feedback has been shown.
     */
    public final MutableLiveData result;

    @Override
    public final void onChanged(Boolean bool) {
        RestoreActivity restoreActivity = this.activity;
        FileInfo fileInfo = this.fileInfo;
        MutableLiveData mutableLiveData = this.result;
        int defaultTab = RestoreActivity.DEFAULT_TAB;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableLiveData, "$result");
        com.kaopiz.kprogresshud.KProgressHUD progressHud = restoreActivity.progressDialog;
        if (progressHud != null) {
            progressHud.a();
        }
        // Only an actual TRUE is success; null and FALSE both produce the failure alert.
        if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
            String string = restoreActivity.getString(R.string.success);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
            String string2 = restoreActivity.getString(R.string.downloaded_file_);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.downloaded_file_)");
            // The resource is expected to take one argument, the file name.
            String format = String.format(string2, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            DialogUtils.showAlert(restoreActivity, string, format);
        } else {
            String string3 = restoreActivity.getString(R.string.alert);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.alert)");
            String string4 = restoreActivity.getString(R.string.download_failed);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.download_failed)");
            DialogUtils.showAlert(restoreActivity, string3, string4);
        }
        // The unchanged outcome, null included, is posted on either path. Because postValue
        // delivers asynchronously, listeners see it after the alert is already up.
        mutableLiveData.postValue(bool);
    }

    public FileDownloadObserver(RestoreActivity restoreActivity, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.activity = restoreActivity;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }
}
