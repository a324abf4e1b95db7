/*
 * Serves as one LiveData observer for four screens, with kind choosing the reaction. Kind 0 scales
 * a TextView, kind 1 refreshes an AppFragment's adapter, and kind 2 loads or clears a
 * FileSelectFragment's list. Any other kind reports an SMS deletion result in SmsActivity. Both
 * target and value are cast according to kind, so they must match it or onChanged throws
 * ClassCastException.
 */
package app.ui;

import app.backup.install.SmsDeletedAction;
import app.backup.adapter.FileListAdapter;
import app.ui.contacts.FileSelectFragment;

import all.backup.restore.R;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;

import calllog.ui.AppFragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.sms.SmsActivity;

import kotlin.jvm.internal.Intrinsics;

/** Observer shared by several screens; {@code kind} selects which target and reaction apply. */
public final class SwitchObserver implements Observer {
    public final int           kind;
    public final Object target;

    public SwitchObserver(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }
    
    @Override
    public final void onChanged(Object value) {
        // Any kind other than 0, 1 or 2 falls to the SMS branch.
        switch (kind) {
        case 0: {
            TextView view = (TextView)target;
            Float scale = (Float)value;
            
            updateScale(view, scale);
            break;
        }
        case 1: {
            AppFragment fragment = (AppFragment)target;
            Boolean isSearchMode = (Boolean)value;
            
            onSearchModeChanged(fragment, isSearchMode);
            break;
        }
        case 2: {
            FileSelectFragment fragment = (FileSelectFragment)target;
            Boolean enabled = (Boolean)value;
            
            onFileStateChanged(fragment, enabled);
            break;
        }
        default: {
            SmsActivity activity = (SmsActivity)target;
            Boolean deleted = (Boolean)value;
            
            onSmsDeleted(activity, deleted);
            break;
        }
        }
    }
    
    private static final void updateScale(TextView view, Float value) {
        // The Float is unboxed here, so a null value throws NullPointerException.
        view.setScaleX(value);
        view.setScaleY(value);
    }
    
    private static final void onSearchModeChanged(AppFragment fragment, Boolean isSearchMode) {
        // areEqual is null-safe, so null is treated like false and leaves the adapter untouched.
        if (Intrinsics.areEqual(isSearchMode, Boolean.TRUE)) {
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    private static final void onFileStateChanged(FileSelectFragment fragment, final Boolean enabled) {
        // For example, true reloads the files, while false or null clears the adapter by
        // submitting a null list.
        if (Intrinsics.areEqual(enabled, Boolean.TRUE)) {
            fragment.loadFiles();
        } else {
            FileListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.submitList(null);
            }
        }
    }
    
    private static final void onSmsDeleted(SmsActivity activity, final Boolean deleted) {
        // This runs for either outcome, before any result dialog is shown.
        KProgressHUD dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.a();
        }
        // True shows a success dialog that runs SmsDeletedAction; false or null shows a failure
        // message with an empty title.
        if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
            String successTitle = activity.getString(R.string.success);
            String deletedSms = activity.getString(R.string.deleted_all_sms);
            DialogUtils.showActionDialog(activity, successTitle, deletedSms, true, new SmsDeletedAction(activity));
        } else {
            String string = activity.getString(R.string.deleting_sms_failed);
            DialogUtils.showMessageDialog(activity, "", string);
        }
    }
}
