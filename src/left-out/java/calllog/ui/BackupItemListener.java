/*
 * Row callbacks for the ArchivedCallLogsFragment list, routing each row action back into that
 * fragment or its host. Delete opens a confirmation dialog, and restore forwards to the
 * CallLogsHost. Check starts CallLogsDetailActivity.launcher with the file. Download toggles the
 * row's selection and refreshes the buttons, and upload sends a one-item list to uploadFiles.
 */
package calllog.ui;

import all.backup.restore.R;

import android.content.Context;

import androidx.fragment.app.Fragment;

import buttons.DialogButton;

import app.backup.adapter.FileCheckableAdapter;

import com.applovin.exoplayer2.callbacks.c0_2;
import com.applovin.exoplayer2.f0_2;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.calllogs.CallLogsDetailActivity;

import dialogs.ConfirmDialog;

import app.backup.host.BaseActivity;


import java.util.List;
import java.util.Objects;

public final class BackupItemListener implements FileCheckableAdapter.FileCheckableListener {
   public final ArchivedCallLogsFragment fragment;

   public BackupItemListener(ArchivedCallLogsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDelete(FileInfo info) {
      if(info != null) {
         ArchivedCallLogsFragment host = this.fragment;
         Objects.requireNonNull(host);
         BaseActivity activity = host.hostActivity;
         // The dialog is shown over the fragment's hostActivity, which must be set at this point.
         f.b_2.u(activity);
         String title = host.getString(R.string.alert);
         String message = host.getString(R.string.delet_backup) + "?";
         String okText = host.getString(R.string.okay);
         c0_2 onConfirm = new c0_2(host, info, 3);
         DialogButton okAction = new DialogButton(okText, R.drawable.ic_done, onConfirm);
         String cancelText = host.getString(R.string.cancel);
         f0_2 onCancel = f0_2.n;
         DialogButton cancelAction = new DialogButton(cancelText, R.drawable.ic_close, onCancel);
         (new ConfirmDialog(activity, title, message, true, okAction, cancelAction)).show();
      }

   }

   @Override
   public final void onRestore(FileInfo info) {
      if(info != null) {
         // With no attached CallLogsHost the restore request is dropped, and the returned LiveData
         // is not observed here.
         CallLogsHost listener = this.fragment.listener;
         if(listener != null) {
            listener.restoreFile(info);
         }
      }

   }

   @Override
   public final void onCheck(FileInfo info) {
      Fragment host = this.fragment;
      CallLogsDetailActivity.CallLogsDetailLauncher launcher = CallLogsDetailActivity.launcher;
      Context context = host.getContext();
      // getContext is null once the fragment is detached, so this must run while it is attached.
      f.b_2.u(context);
      launcher.start(context, info);
   }

   @Override
   public final void onDownload(FileInfo info) {
      // Despite its name, this toggles the row in the adapter's selection and then recounts the
      // button labels.
      FileCheckableAdapter adapter = this.fragment.adapter;
      if(adapter != null) {
         adapter.toggleSelection(info);
      }

      this.fragment.updateButtons();
   }

   @Override
   public final void onUpload(FileInfo info) {
      if(info != null) {
         ArchivedCallLogsFragment host = this.fragment;
         // A single row goes through the same connect check and service start as a batch upload.
         List files = kotlin.collections.CollectionsKt.listOf(info);
         int mode = ArchivedCallLogsFragment.DEFAULT_MODE;
         host.uploadFiles(files);
      }

   }
}
