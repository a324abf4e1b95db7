/*
 * Observes the result of downloading one backup file in ContactsActivity. For each Boolean it
 * shows a success alert naming the file, or a failure alert otherwise. It then forwards the same
 * value to the MutableLiveData it was built with, so whoever holds that LiveData learns the
 * outcome after the user has been told.
 */
package app.ui.contacts;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.contacts.ContactsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class DownloadObserver implements Observer {
    public final ContactsActivity activity;
    public final FileInfo fileInfo;
    public final MutableLiveData result;

    public DownloadObserver(ContactsActivity contactsActivity, FileInfo fileInfo, MutableLiveData mutableLiveData) {
        this.activity = contactsActivity;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast assumes the observed LiveData carries Boolean values; null is accepted and
        // treated as failure.
        Boolean bool = (Boolean) obj;
        int i = ContactsActivity.DEFAULT_INT;
        // Each of these throws NullPointerException if the captured value is null.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.fileInfo, "$fileInfo");
        Intrinsics.checkNotNullParameter(this.result, "$result");
        e_2 progressHud = this.activity.progressHud;
        if (progressHud != null) {
            progressHud.a();
        }
        String string;
        String format;
        // Only an exact TRUE counts as success; both FALSE and null take the failure branch.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            String string2 = this.activity.getString(R.string.success);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.success)");
            string = this.activity.getString(R.string.downloaded_file_);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.downloaded_file_)");
            // The file name is the only format argument of the downloaded_file_ string.
            format = String.format(string, Arrays.copyOf(new Object[]{this.fileInfo.getFileName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            DialogUtils.showAlert(this.activity, string2, format);
        } else {
            String string3 = this.activity.getString(R.string.alert);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.alert)");
            string = this.activity.getString(R.string.download_failed);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.download_failed)");
            DialogUtils.showAlert(this.activity, string3, string);
        }
        // postValue queues the value for the main thread, so observers of result run after this
        // method returns, whichever thread called it.
        this.result.postValue(bool);
    }
}
