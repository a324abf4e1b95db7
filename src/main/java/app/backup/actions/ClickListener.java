package app.backup.actions;

import android.view.View;

import adapters.FileInfoAdapter;
import base.BackupConfirmListener;
import app.backup.ui.BackupEventsFragment;
import events.EventsTitleSetter;
import files.FilesFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogUtils;

import com.us.backup.model.FileInfo;
import com.us.backup.ui.AutoBackup;

import java.util.ArrayList;

/**
 * Click handler for AutoBackup (kind 0), BackupEventsFragment (1) and FilesFragment (any other
 * kind). target must match kind.
 */
public final class ClickListener implements View.OnClickListener {

	public final Object target; // this$0
	public final int kind;

	@Override
	public final void onClick(View view) {
		int i = kind;
		switch(i) {
			case 0:
				AutoBackup autoBackup = (AutoBackup)target;
				int requestCode = AutoBackup.requestCode;
				Intrinsics.checkNotNullParameter(autoBackup, "this$0");
				AutoBackupConsentCallback consentCallback = new AutoBackupConsentCallback(autoBackup);
				// Asks for confirmation first. The consent callback is passed along to
				// BackupConfirmListener.
				DialogUtils.showConfirm(autoBackup, new BackupConfirmListener(autoBackup, consentCallback));
				return;
			case 1:
				BackupEventsFragment backupEventsFragment = (BackupEventsFragment)target;
				int defaultMode = BackupEventsFragment.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(backupEventsFragment, "this$0");
				backupEventsFragment.updateTitle(new EventsTitleSetter(backupEventsFragment));
				return;
			default:
				FilesFragment filesFragment = (FilesFragment)target;
				int filesMode = FilesFragment.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(filesFragment, "this$0");
				FileInfoAdapter fileInfoAdapter = filesFragment.adapter;
				// Without an adapter or a file list, the click does nothing.
				if (fileInfoAdapter != null) {
					ArrayList<FileInfo> files = fileInfoAdapter.files;
					if (files != null) {
						filesFragment.processFiles(files);
					}
				}
				return;
		}
	}

	public ClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
