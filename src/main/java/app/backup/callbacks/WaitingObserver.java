/*
 * An observer for WaitingService decides, once true arrives, whether queued backups can start. It
 * reads the JSON list of BackupNode from preferences. A missing or empty list stops the service;
 * otherwise the first node's action type decides whether network checks apply. Kinds other than 0
 * do nothing.
 */
package app.backup.callbacks;

import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import com.google.gson.Gson;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.services2.WaitingService;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WaitingObserver implements Observer {

	public final int kind;
	public final Object owner;

	public WaitingObserver(final Object waitingService, final int kind) {
		this.kind = kind;
		this.owner = waitingService;
	}

	@Override
	public final void onChanged(final Object data) {
		switch (kind) {
			case 0: {
				final WaitingService waitingService = (WaitingService)this.owner;
				final Boolean status = (Boolean)data;
				final String tag = WaitingService.TAG;
				BackupNode backupNode;
				Intrinsics.checkNotNullParameter(waitingService, "this$0");
				// Only Boolean.TRUE goes on; false or null leaves the service as it is.
				if (Intrinsics.areEqual((Object)status, (Object)Boolean.TRUE)) {
					String backupNodes = waitingService.getPreferenceManager().getBackupNodes();
					boolean b3 = false;
					Label_0216:
					{
						if (backupNodes != null) {
							// The labeled block only sets b3, which is true when the stored string
							// is null or empty.
							if (backupNodes.length() != 0) {
								b3 = false;
								break Label_0216;
							}
						}
						b3 = true;
					}
					if (b3) {
						waitingService.stopForeground(false);
						waitingService.stopSelf();
					} else {
						// Gson needs the TypeToken subclass to keep the BackupNode element type.
						// The first element is read without a size check, so the stored JSON must
						// hold at least one node.
						final ArrayList backupNodes2 = (ArrayList)new Gson().fromJson(backupNodes, new BackupNodeListToken().getType());
						final BackupNode backupNode2 = (BackupNode)backupNodes2.get(0);
						final BackupActionType backupActionType = backupNode2.getBackupActionType();
						final BackupActionType drive = BackupActionType.DRIVE;
						boolean b4 = false;
						Label_0274:
						{
							if (backupActionType != drive) {
								backupNode = (BackupNode)backupNodes2.get(0);
								if (backupNode.getBackupActionType() != BackupActionType.DUAL) {
									b4 = false;
									break Label_0274;
								}
							}
							b4 = true;
						}
						// b4 is true for DRIVE or DUAL only. On Wi-Fi the backup starts at once.
						// Off Wi-Fi it still starts, unless the upload-only-on-Wi-Fi setting is
						// on, in which case the backup is marked pending.
						if (b4 && DialogUtils.isDriveAvailable(waitingService)) {
							if (DialogUtils.isWifiConnected(waitingService)) {
								waitingService.startBackupService(waitingService, backupNodes2);
							} else if (waitingService.getPreferenceManager().isUploadOnlyWifi()) {
								waitingService.getPreferenceManager().setBackupPending(true);
							} else {
								waitingService.startBackupService(waitingService, backupNodes2);
							}
						}
					}
				}
				break;
			}

			default:
				// The other kind refreshed the older Java SMS screen, which is left out.
				break;
		}
	}
}
