/*
 * Routes a view click to one of three actions chosen by the integer type. Type 0 hands the
 * NavController, AppBarConfiguration and view to NavigationUI. Type 1 notifies the call-log
 * adapter's listener. Any other type passes the FileInfo payload to the checkable file adapter's
 * selection listener. Target and payload are cast per branch, so they must match the type given to
 * the constructor.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.backup.adapter.CallLogAdapter;
import app.backup.adapter.FileCheckableAdapter;

import com.us.backup.model.CallLogItem;
import com.us.backup.model.FileInfo;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final Object target;
    public final Object payload;

    public MultiClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                NavigationUI.a((NavController) target, (AppBarConfiguration) payload, v);
                break;
            case 1: {
                CallLogAdapter cLogAdapter = (CallLogAdapter) target;
                CallLogItem callLog = (CallLogItem) payload;
                CallLogAdapter.OnCallLogClickListener listener = cLogAdapter.listener;
                // The call-log callback takes no argument, and nothing happens if the adapter has
                // no listener.
                if (listener != null) {
                    listener.onCallLogClick();
                }
                break;
            }
            // Reached for every type other than 0 and 1, so type 2 or 9 both expect a
            // FileCheckableAdapter and a FileInfo.
            default: {
                FileCheckableAdapter fAdapter = (FileCheckableAdapter) target;
                FileInfo file = (FileInfo) payload;
                FileCheckableAdapter.FileCheckableListener listener = fAdapter.listener;
                // An unset selection listener leaves the click with no effect.
                if (listener != null) {
                    listener.onFileSelected(file);
                }
                break;
            }
        }
    }
}
