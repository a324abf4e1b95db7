/*
 * Forwards a row checkbox click to the item listener of the adapter that built the row, passing
 * that row's app node. Mode 0 casts the adapter to AppListAdapter and any other mode casts to
 * DriveAppAdapter, so a mismatched mode and adapter fails with ClassCastException.
 */
package app.backup.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.us.backup.model.AppNode;

public final class AdapterClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final AppNode item;
    public final int mode;

    public AdapterClickListener(RecyclerView.Adapter adapter, AppNode NODE, int mode) {
        this.adapter = adapter;
        item = NODE;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                AppListAdapter appListAdapter = ((AppListAdapter)adapter);
                // The listener is read at click time, so one assigned after binding still receives
                // the click; a null listener drops it.
                if (appListAdapter.itemListener != null) {
                    appListAdapter.itemListener.onItemSelected(item);
                }
                break;
            default:
                DriveAppAdapter driveAdapter = ((DriveAppAdapter)adapter);
                if (driveAdapter.itemListener != null) {
                    driveAdapter.itemListener.onItemSelected(item);
                }
                break;
        }

    }
}
