/*
 * Turns row actions from FileCheckableAdapter into work on ContactsListFragment. Delete asks for
 * confirmation in a dialog, and restore marks the file selected on the host callbacks. Check opens
 * the file in ContactsDisplayActivity, and download toggles the row's selection and refreshes the
 * buttons. Upload sends the single file down the fragment's normal upload path.
 */
package app.ui.contacts;

import app.backup.adapter.FileCheckableAdapter;
import app.backup.adapter.FileCheckableAdapter.FileCheckableListener;
import app.backup.host.BaseActivity;
import dialogs.ConfirmDialog;
import buttons.DialogButton;

import all.backup.restore.R;

import android.content.Context;

import com.applovin.exoplayer2.callbacks.z_2;
import com.applovin.exoplayer2.a0_2;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.contacts.ContactsDisplayActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class FileActionListener implements FileCheckableListener {
    public final ContactsListFragment fragment;

    public FileActionListener(ContactsListFragment contactsListFragment) {
        this.fragment = contactsListFragment;
    }

    @Override 
    public void onDelete(FileInfo fileInfo) {
        if (fileInfo != null) {
            ContactsListFragment contactsListFragment = this.fragment;
            Objects.requireNonNull(contactsListFragment);
            BaseActivity activity = contactsListFragment.hostActivity;
            // Throws when the fragment has no host activity, so no dialog appears.
            Intrinsics.checkNotNull(activity);
            String title = contactsListFragment.getString(R.string.alert);
            String message = contactsListFragment.getString(R.string.delet_backup) + "?";
            String okText = contactsListFragment.getString(R.string.okay);
            z_2 deleteAction = new z_2(contactsListFragment, fileInfo, 3);
            DialogButton okAction = new DialogButton(okText, R.drawable.ic_done, deleteAction);
            String cancelText = contactsListFragment.getString(R.string.cancel);
            a0_2 dismissAction = a0_2.k;
            DialogButton cancelAction = new DialogButton(cancelText, R.drawable.ic_close, dismissAction);
            // Confirming runs the action built from the fragment and the file; cancelling runs the
            // shared dismiss action.
            new ConfirmDialog(activity, title, message, true, okAction, cancelAction).show();
        }
    }

    @Override 
    public void onRestore(FileInfo fileInfo) {
        ContactsCallbacks callbacks;
        if (fileInfo != null && (callbacks = this.fragment.listener) != null) {
            // The LiveData that markSelected returns is not observed here.
            callbacks.markSelected(fileInfo);
        }
    }

    @Override 
    public void onCheck(FileInfo fileInfo) {
        ContactsDisplayActivity.Companion companion = ContactsDisplayActivity.Companion;
        Context context = this.fragment.getContext();
        // Throws if the fragment is detached when the row is tapped.
        Intrinsics.checkNotNull(context);
        companion.start(context, fileInfo);
    }

    @Override 
    public void onDownload(FileInfo fileInfo) {
        FileCheckableAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.toggleSelection(fileInfo);
        }
        // Runs even without an adapter, in which case the buttons show the zero-selection state.
        this.fragment.updateButtons();
    }

    @Override 
    public void onUpload(FileInfo fileInfo) {
        if (fileInfo != null) {
            ContactsListFragment contactsListFragment = this.fragment;
            // Wrapped in a one-element list so a single row goes through the same path as a
            // multi-selection, connection check included.
            List list = kotlin.collections.CollectionsKt.listOf(fileInfo);
            int position = ContactsListFragment.DEFAULT_POSITION;
            contactsListFragment.uploadSelected(list);
        }
    }
}
