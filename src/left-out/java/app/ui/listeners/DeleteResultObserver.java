/*
 * Reacts to the Boolean result of a backup-file deletion on four screens, picked by the mode given
 * at construction. Mode 0 reports the outcome on the restore screen and forwards it to a result
 * LiveData. The other modes remove the deleted FileInfo entries from a fragment's list and
 * resubmit that list to its adapter. Target and argument are stored untyped and cast in onChanged,
 * so their types and order must match the mode; a mismatch throws a ClassCastException when the
 * first result arrives.
 */
package app.ui.listeners;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.RestoreActivity;
import app.backup.adapter.FileCheckableAdapter;
import app.backup.install.ArchivedSmsFragment;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import calllog.ui.ArchivedCallLogsFragment;
import app.ui.contacts.ContactsListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Observes the result of a delete operation; mode selects the screen that reacts to it.
public final class DeleteResultObserver implements Observer {
        /**
         * Fixed per instance. The values 0, 1 and 2 pick their own cases, and any other value runs
         * the archived SMS branch.
         */
        public final int mode;
        /**
         * Usually the screen that reacts, but in mode 2 it is the list of deleted files.
         */
        public final Object target;
        /**
         * The matching object for the mode: the result holder, the deleted FileInfo, or, in mode
         * 2, the contacts list fragment.
         */
        public final Object argument;

        public DeleteResultObserver(Object obj, Object obj2, int i) {
            this.mode = i;
            this.target = obj;
            this.argument = obj2;
        }

        public final void onChanged(Object obj) {
            // Cast once for every mode, so each branch treats the emitted value as a deletion
            // result. A value that is not a Boolean fails here.
            Boolean deleteSuccess = (Boolean) obj;
            switch (mode) {

                case 0:
                    RestoreActivity this$0 = (RestoreActivity) target;
                    MutableLiveData<Boolean> result = (MutableLiveData<Boolean>) argument;
                    int i = RestoreActivity.DEFAULT_TAB_INDEX;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(result, "$result");
                    // Same steps as mode 0 of ActionResultObserver: the indicator is handled if
                    // set, and the result is posted to the outer LiveData. TRUE then picks the
                    // success alert, while false or null picks the failure alert with an empty
                    // title.
                    e_2 progressDialogHud = this$0.progressDialog;
                    if (progressDialogHud != null) {
                        progressDialogHud.a();
                    }
                    result.postValue(deleteSuccess);
                    if (Intrinsics.areEqual(deleteSuccess, Boolean.TRUE)) {
                        String string = this$0.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                        String string2 = this$0.getString(R.string.deleted_backup_file);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_backup_file)");
                        DialogUtils.showAlert(this$0, string, string2);
                    } else {
                        String string3 = this$0.getString(R.string.deleting_backup_failed);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backup_failed)");
                        DialogUtils.showAlert(this$0, "", string3);
                    }
                    return;

                case 1:
                    ArchivedCallLogsFragment this$02 = (ArchivedCallLogsFragment) target;
                    FileInfo fileInfo = (FileInfo) argument;
                    int i2 = ArchivedCallLogsFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                    // Only TRUE changes the list. A false or null result leaves the screen
                    // unchanged and shows nothing.
                    if (Intrinsics.areEqual(deleteSuccess, Boolean.TRUE)) {
                        ArrayList<FileInfo> arrayList = this$02.fileList;
                        if (arrayList != null) {
                            // ArrayList.remove(Object) drops only the first entry equal to
                            // fileInfo. If the list is null, the adapter still receives null
                            // below.
                            arrayList.remove(fileInfo);
                        }
                        FileCheckableAdapter fileCheckableAdapter = this$02.adapter;
                        if (fileCheckableAdapter != null) {
                            // The adapter gets the same list instance that was just changed, not a
                            // copy.
                            fileCheckableAdapter.submitList(this$02.fileList);
                        }
                    }
                    return;

                case 2:
                    List files = (List) target;
                    ContactsListFragment this$03 = (ContactsListFragment) argument;
                    int integer = ContactsListFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(files, "$files");
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    if (Intrinsics.areEqual(deleteSuccess, Boolean.TRUE)) {
                        // Each deleted file is removed from selectedFiles one at a time. Files not
                        // in that list are ignored by remove.
                        Iterator it = files.iterator();
                        while (it.hasNext()) {
                            FileInfo file = (FileInfo) it.next();
                            ArrayList<FileInfo> arrayList2 = this$03.selectedFiles;
                            if (arrayList2 != null) {
                                arrayList2.remove(file);
                            }
                        }
                        FileCheckableAdapter fileCheckableAdapter2 = this$03.adapter;
                        if (fileCheckableAdapter2 != null) {
                            fileCheckableAdapter2.submitList(this$03.selectedFiles);
                        }
                        // onFilesUpdated runs after the adapter update and gets the reduced list,
                        // or null if selectedFiles was never set.
                        this$03.onFilesUpdated(this$03.selectedFiles);
                    }
                    return;

                default:
                    // Any mode other than 0, 1 or 2 lands here and expects the archived SMS
                    // fragment and a single FileInfo.
                    ArchivedSmsFragment this$04 = (ArchivedSmsFragment) target;
                    FileInfo fileInfo2 = (FileInfo) argument;
                    int i4 = ArchivedSmsFragment.defaultFlags;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    Intrinsics.checkNotNullParameter(fileInfo2, "$fileInfo");
                    if (Intrinsics.areEqual(deleteSuccess, Boolean.TRUE)) {
                        ArrayList<FileInfo> arrayList3 = this$04.selectedItems;
                        if (arrayList3 != null) {
                            // Same pattern as mode 1, applied to selectedItems. The adapter again
                            // gets the changed instance, or null.
                            arrayList3.remove(fileInfo2);
                        }
                        FileCheckableAdapter fileCheckableAdapter3 = this$04.adapter;
                        if (fileCheckableAdapter3 != null) {
                            fileCheckableAdapter3.submitList(this$04.selectedItems);
                        }
                    }
                    return;
            }
        }    }
