/*
 * A broadcast receiver reads a BackupStatus from the BACKUP_STATUS extra of each intent and hands
 * it to the callback given at construction. intentFilter matches the "BackupUpdateReceiver" action
 * used when registering it.
 */
package app.backup.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.us.backup.model.BackupStatus;
import jb.j_2;
import app.function.l_2;

import java.io.Serializable;

public final class BackupUpdateReceiver extends BroadcastReceiver {

	public static final Companion Companion = new Companion();
	public static final IntentFilter intentFilter = new IntentFilter("BackupUpdateReceiver");
	public final l_2<BackupStatus, j_2> statusCallback;

	public BackupUpdateReceiver(l_2<? super BackupStatus, j_2> statusCallback) {
		this.statusCallback = (l_2<BackupStatus, j_2>)statusCallback;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		try {
			// A null intent or a missing extra gives null, and then the callback is skipped. Any
			// exception, such as a wrong extra type or one thrown by the callback, is logged and
			// swallowed.
			final Serializable backupStatus = (intent != null) ? intent.getSerializableExtra("BACKUP_STATUS") : null;

			// callback
			final BackupStatus backupStatus2;
			if (backupStatus != null) {
				backupStatus2 = (BackupStatus)backupStatus;
				statusCallback.invoke(backupStatus2);
			}
		} catch (Exception localizedMessage) {
			Log.e("Exception", "BackupUpdateReceiver:" + localizedMessage.getLocalizedMessage());
		}
	}

	public static final class Companion {}
}
