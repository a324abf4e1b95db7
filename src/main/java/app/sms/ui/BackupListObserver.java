/*
 * Passes each list emitted by the LiveData to setList on the SmsActivity's backup holder, with no
 * check for a null list.
 */
package app.sms.ui;

import androidx.lifecycle.Observer;

import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.sms.SmsActivity;

import java.util.List;

public final class BackupListObserver implements Observer {
    public final SmsActivity activity;

    public BackupListObserver(SmsActivity smsActivity) {
        this.activity = smsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SmsActivity activity = this.activity;
        List list = (List) obj;
        // The holder is fetched anew on every change rather than kept in a field.
        SmsBackupHolder backupHolder = activity.getBackupHolder();
        backupHolder.setList(list);
    }
}
