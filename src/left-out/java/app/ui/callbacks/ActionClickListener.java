/*
 * Routes a view click to one of three actions chosen by the integer type. Type 0 hands the
 * NavController, AppBarConfiguration and clicked view to NavigationUI. Type 1 passes an AppNode to
 * the app-list adapter's listener. Any other type passes a FileInfo to the file-list adapter's
 * listener. Target and payload are untyped and cast inside each branch, so the caller must pair
 * them with the matching type.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.backup.adapter.AppListAdapter2;
import app.backup.adapter.FileListAdapter;

import com.us.backup.model.AppNode;
import com.us.backup.model.FileInfo;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // A mismatched target or payload for the chosen type fails its cast with
        // ClassCastException when the click arrives.
        switch (type) {
            case 0:
                NavigationUI.d((NavController) target, (AppBarConfiguration) payload, v);
                break;
            case 1: {
                AppListAdapter2 adapter = (AppListAdapter2) target;
                AppNode item = (AppNode) payload;
                AppListAdapter2.AppActionListener listener = adapter.viewHolderListener;
                // The adapter's listener may be unset, and the click is then ignored.
                if (listener != null) {
                    listener.onAppClick(item);
                }
                break;
            }
            // Every type other than 0 and 1 lands here, so type 7 also treats target as a
            // FileListAdapter.
            default: {
                FileListAdapter fAdapter = (FileListAdapter) target;
                FileInfo file = (FileInfo) payload;
                FileListAdapter.FileActionListener actionListener = fAdapter.listener;
                if (actionListener != null) {
                    actionListener.onFileClick(file);
                }
                break;
            }
        }
    }
}
