/*
 * Fills a detail screen when its data arrives, for calendar event backups (kind 0) or SMS lists
 * (any other kind). For events, it toggles the empty view and sets the title to the file name
 * followed by the event count. It then sorts the events with CalEventComparator and submits them
 * to the adapter. For SMS, it toggles the empty view and submits the list as received.
 */
package app.backup.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.backup.adapter.CalendarEventAdapter;
import kotlin.collections.CollectionsKt;
import com.us.backup.model.CalEvent;
import com.us.backup.model.CalEventsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.calendar.EventDetailsActivity;
import com.us.backup.ui.sms.SmsDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DetailsObserver implements Observer {
    /**
     * 0 expects an EventDetailsActivity and a CalEventsBackupHolder value; other values expect an
     * SmsDetailActivity and a List.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public DetailsObserver(AppCompatActivity activity1, int i) {
        this.kind = i;
        this.activity = activity1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                EventDetailsActivity eventDetailsActivity = (EventDetailsActivity) this.activity;
                CalEventsBackupHolder holder = (CalEventsBackupHolder) obj;
                // A null holder leaves the screen untouched, including the empty view.
                if (holder != null) {
                    Collection listCalEvents = holder.getListCalEvents();
                    if (listCalEvents == null || listCalEvents.isEmpty()) {
                        View emptyView = eventDetailsActivity.getBinding().emptyLayout.emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View emptyView = eventDetailsActivity.getBinding().emptyLayout.emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    // A null event list becomes empty so the count and sort below still work; the
                    // title then ends in (0).
                    List<CalEvent> events = holder.getListCalEvents();
                    if (events == null) {
                        events = new ArrayList<CalEvent>();
                    }
                    TextView titleText = eventDetailsActivity.getBinding().titleText;
                    StringBuilder builder = new StringBuilder();
                    FileInfo fileInfo = eventDetailsActivity.fileInfo;
                    // With 3 events in a file named backup.json the title reads backup.json (3).
                    // With fileInfo null, StringBuilder appends the text null, giving null (3).
                    titleText.setText(builder.append(fileInfo != null ? fileInfo.getFileName() : null).append(" (")
                            .append(events.size()).append(')').toString());
                    // sortedWith returns a new list and leaves the holder's list in its original
                    // order.
                    List sorted = CollectionsKt.sortedWith(events, new CalEventComparator<>());
                    CalendarEventAdapter adapter = eventDetailsActivity.adapter;
                    if (adapter != null) {
                        // A fresh ArrayList is submitted each time, because ListAdapter skips a
                        // submit whose list is the same instance it already holds.
                        adapter.submitList(new ArrayList(sorted));
                    }
                }
                return;
            }
            default: {
                SmsDetailActivity smsDetailActivity = (SmsDetailActivity) this.activity;
                List list = (List) obj;
                // Unlike the event branch, a null value here still shows the empty view.
                if (list == null || list.isEmpty()) {
                    smsDetailActivity.getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                } else {
                    smsDetailActivity.getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
                }
                // A null list is not submitted, so the adapter keeps its previous rows.
                if (list != null) {
                    ListAdapter adapter = smsDetailActivity.adapter;
                    if (adapter != null) {
                        adapter.submitList(list);
                    }
                }
                return;
            }
        }
    }
}
