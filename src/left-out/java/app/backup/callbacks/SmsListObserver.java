/*
 * Receives the loaded SMS list, stores it in the backup holder and starts the backup for the
 * current node. For LOCAL or DUAL it resets progress, sets a localized status and refreshes the
 * notification. It then launches a coroutine on the SMS repository that saves the holder to a
 * file, and watches that save's Boolean LiveData with an SmsBackupObserver, which goes on to Drive
 * for DUAL. Other actions skip the local file and send the holder's JSON straight to Drive.
 */
package app.backup.callbacks;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.backup.repo.SaveSmsToLocalStorage;
import app.backup.repo.SmsRepo;
import app.util.DialogUtils;
import app.util.PreferenceManager;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.services2.BackupServiceBase;
import f.b_2;

import java.util.List;

public final class SmsListObserver  implements Observer {

	public final SmsBackupHolder smsHolder;
	public final BackupNode currentBackup;
	public final BackupServiceBase backupService;

	public SmsListObserver(SmsBackupHolder smsHolder, BackupNode currentBackup, BackupServiceBase backupService) {
		this.smsHolder = smsHolder;
		this.currentBackup = currentBackup;
		this.backupService = backupService;
	}

	@Override
	public final void onChanged(final Object data) {
		final SmsBackupHolder smsHolder = this.smsHolder;
		final BackupNode currentBackup = this.currentBackup;
		final BackupServiceBase backupService = this.backupService;

		final List smsList = (List)data;
		final BackupServiceBase.Companion companion = BackupServiceBase.Companion;
		b_2.x(smsHolder, "$backupHolder");
		b_2.x(currentBackup, "$currentBackup");
		b_2.x(backupService, "this$0");
		b_2.w(smsList, "this");
		// The holder must be filled before either branch, because both the local save and the
		// direct upload read from it.
		smsHolder.setList(smsList);

		// save the backup to local storage first
		if (currentBackup.getBackupActionType() == BackupActionType.LOCAL || currentBackup.getBackupActionType() == BackupActionType.DUAL) {
			final BackupActionType actionType = currentBackup.getBackupActionType();
			b_2.x(actionType, "actionType");
			// One name is computed here and shared by the save coroutine and SmsBackupObserver, so
			// a DUAL upload reuses the local file's name.
			final String fileName = DialogUtils.getBackupFileName();
			BackupServiceBase.backupStatus.setCurrentProgress(0);
			final BackupStatus backupStatus = BackupServiceBase.backupStatus;
			final PreferenceManager preferenceManager = backupService.preferenceManager;
			final String string = DialogUtils.localize(backupService, preferenceManager != null ? preferenceManager.getAppLanguage() : null, R.string.saving_sms_backup_to_local_storage);
			backupStatus.setCurrentStatus(string);
			backupService.updateNotification();
			final SmsRepo smsRepository = backupService.smsRepository;
			// Without a repository nothing is saved and no observer is attached, so no further
			// call to the service is made from here.
			if (smsRepository != null) {
				b_2.x(fileName, "fileName");
				final MutableLiveData<Boolean> data2 = new MutableLiveData<Boolean>();
				kotlinx.coroutines.BuildersKt.launch(smsRepository, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveSmsToLocalStorage(smsRepository, fileName, smsHolder, data2, null));
				// The service is the lifecycle owner, so the save result is delivered only while
				// the service's lifecycle is active.
				data2.observe(backupService, new SmsBackupObserver(actionType, backupService, fileName, smsHolder));
			}
		}
		else {
			backupService.backupSmsToDrive(DialogUtils.getBackupFileName(), smsHolder.toGson());
		}
	}
}
