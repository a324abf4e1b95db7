/*
 * One Observer class serves five screens, and type decides how both the owner and the delivered
 * value are cast. The list cases share one pattern: refresh the owner's empty view, then, for a
 * non-null list, keep a copy in the owner's field and submit the list to its adapter. The Boolean
 * case reports the outcome of deleting local backups through a dialog.
 */
package app.archive;

import all.backup.restore.R;

import android.view.View;

import androidx.lifecycle.Observer;

import app.backup.install.ArchivedSmsFragment;
import app.ui.contacts.FileSelectFragment;
import app.util.DialogUtils;

import calllog.ui.ArchivedCallLogsFragment;
import calllog.ui.DismissActivityLambda;

import com.us.backup.model.FileInfo;
import com.us.backup.ui.calllogs.CallLogsActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChangeObserver implements Observer {

    /**
     * The owning screen. Its runtime class must match type, or the cast in onChanged throws
     * ClassCastException on the first change.
     */
    public final Object obj;
    public final int type;
    /*
    * type =>
    * 0: ArchivedEventsFragment observer
    * 1: ArchivedCallLogsFragment observer
    * 2: CallLogsActivity observer
    * 3: FileSelectFragment observer
    * other: ArchivedSmsFragment observer
    */
    public ChangeObserver(Object obj, int type){
        this.obj = obj;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        switch (type){
            case 0:
                // The cast checks only that the value is a List; element types are not checked
                // here.
                List<FileInfo> files = (List<FileInfo>) o;
                @SuppressWarnings("unchecked")ArchivedEventsFragment obj1 = (ArchivedEventsFragment) obj;
                f.b_2.x(obj1, "this$0");
                obj1.updateEmptyState(files);
                // A null list still updates the empty view but leaves the stored list and the
                // adapter contents as they were.
                if (files != null) {
                    // A new ArrayList, so later changes to the observed list do not alter the
                    // stored copy, and changes to the copy do not alter the observed list.
                    obj1.selectedFiles = new ArrayList(files);
                    if (obj1.adapter != null) {
                        obj1.adapter.submitList(files);
                    }
                }
                break;
            case 1:
                List<FileInfo> fileList = (List<FileInfo>) o;
                @SuppressWarnings("unchecked") ArchivedCallLogsFragment obj2 = (ArchivedCallLogsFragment) obj;
                f.b_2.x(obj2, "this$0");
                obj2.updateEmptyView(fileList);
                if (fileList != null) {
                    obj2.fileList = new ArrayList(fileList);
                    if (obj2.adapter != null) {
                        obj2.adapter.submitList(fileList);
                    }
                }
                break;
            case 2:
                Boolean success = (Boolean) o;
                @SuppressWarnings("unchecked") CallLogsActivity obj3 = (CallLogsActivity) obj;
                f.b_2.x(obj3, "this$0");
                if(obj3.progressHud!=null)obj3.progressHud.a();
                // A success shows a result dialog whose DismissActivityLambda is given the
                // activity; any other value shows an error dialog with an empty title.
                if (f.b_2.i(success, Boolean.TRUE)) {
                    DialogUtils.showResultDialog(obj3,
                       obj3.getString(R.string.success),
                       obj3.getString(R.string.deleted_all_local_backups),
                       true,
                       new DismissActivityLambda(obj3));
                } else {
                    DialogUtils.showErrorDialog(obj3,
                       "",
                       obj3.getString(R.string.deleting_backups_failed));
                }
                break;
            case 3:
                List<FileInfo> fileInfos = (List<FileInfo>) o;
                FileSelectFragment obj4 = (FileSelectFragment) obj;
                f.b_2.x(obj4, "this$0");
                // Unlike the other list cases, the empty view is toggled here directly on the
                // binder's emptyView: shown for a null or empty list, GONE otherwise.
                if (fileInfos == null || fileInfos.isEmpty()) {
                    View emptyView = obj4.getBinder().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View emptyView = obj4.getBinder().emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
                if (fileInfos != null) {
                    obj4.fileList = new ArrayList(fileInfos);
                    if (obj4.adapter != null) {
                        obj4.adapter.submitList(fileInfos);
                    }
                }
                break;
            // Every type value outside 0 to 3 lands here, so the owner must then be an
            // ArchivedSmsFragment.
            default:
                List<FileInfo> archivedFiles = (List<FileInfo>) o;
                ArchivedSmsFragment obj5 = (ArchivedSmsFragment) obj;
                f.b_2.x(obj5, "this$0");
                obj5.updateEmptyView(archivedFiles);
                if (archivedFiles != null) {
                    obj5.fileList = new ArrayList(archivedFiles);
                    if (obj5.adapter != null) {
                        obj5.adapter.submitList(archivedFiles);
                    }
                }
                break;
        }

    }
}
