/*
 * Dispatches a click to either a calendar event adapter or a file list adapter, chosen by the kind
 * given at construction. Kind 0 calls the event adapter's click listener with no arguments. Any
 * other kind passes the bound file to the file listener's onItemClick. Each path does nothing when
 * its listener is null.
 */
package app.backup.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.list.FileListAdapter;
import com.us.backup.model.CalEvent;
import com.us.backup.model.FileInfo;
import kotlin.jvm.internal.Intrinsics;

public final class EventFileClickListener implements View.OnClickListener {
    public final int kind;
    public final ListAdapter adapter;
    public final Object item;

    /**
     * Kind 0 needs a CalendarEventAdapter and a CalEvent, and any other kind a FileListAdapter and
     * a FileInfo; a mismatch throws when the row is clicked.
     */
    public EventFileClickListener(ListAdapter listAdapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = listAdapter;
        this.item = item;
    }

    public final void onClick(View view) {
        // kind 0: calendar event click, otherwise: file list click
        switch (this.kind) {
            case 0:
                CalendarEventAdapter calendarEventAdapter = (CalendarEventAdapter) this.adapter;
                CalEvent calEvent = (CalEvent) this.item;
                Intrinsics.checkNotNullParameter(calendarEventAdapter, "this$0");
                Intrinsics.checkNotNullParameter(calEvent, "$calEvent");
                // The listener is fetched through a getter at click time, so one set after the row
                // was bound is still used.
                CalendarEventAdapter.ClickListener clickListener = calendarEventAdapter.getClickListener();
                if (clickListener != null) {
                    clickListener.onClick();
                    return;
                }
                return;
            default:
                FileListAdapter fileListAdapter = (FileListAdapter) this.adapter;
                FileInfo fileInfo = (FileInfo) this.item;
                DiffUtil.ItemCallback itemCallback = FileListAdapter.Companion.getDiffCallback();
                Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$file");
                // Unlike kind 0, this path hands the bound FileInfo to the callback.
                FileListAdapter.FileActionListener fileActionListener = fileListAdapter.getListener();
                if (fileActionListener != null) {
                    fileActionListener.onItemClick(fileInfo);
                    return;
                }
                return;
        }
    }
}
