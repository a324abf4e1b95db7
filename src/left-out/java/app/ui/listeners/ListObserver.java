/*
 * One LiveData observer shared by several screens; kind decides what target is and what type each
 * new value must have. Kind 0 stores an SMS list on RestoreActivity, 1 refreshes
 * ArchivedAppsFragment's adapter, 2 and 3 fill the event and contact detail screens from a backup
 * holder, and any other kind shows a DriveSmsFragment file list. Each branch casts target and
 * newValue, so both must match the kind. The detail and file branches follow one pattern: toggle
 * the empty view, update the title or cached list, then submit data to the adapter when it exists.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.us.backup.model.CalEvent;
import com.us.backup.model.CalEventsBackupHolder;
import com.us.backup.model.Contact;
import com.us.backup.model.ContactsBackupHolder;
import com.us.backup.model.FileInfo;
import com.us.backup.model.SmsBackupHolder;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.calendar.EventDetailsActivity;
import com.us.backup.ui.contacts.ContactsDisplayActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.archive.StartDateComparator;
import app.backup.adapter.CalendarEventAdapter;
import app.backup.adapter.ContactAdapter;
import app.backup.adapter.FileListAdapter;
import app.backup.apps.ArchivedAppsFragment;
import app.backup.install.DriveSmsFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {

    public final Object target;
    public final int kind;

    public ListObserver(Object fragment, int i) {
        target = fragment;
        kind = i;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Starts as "empty"; cases 2 and 3 clear it only when their list is non-null and has
        // items.
        boolean z = true;

        switch (kind) {
            case 0:

                RestoreActivity activity = (RestoreActivity) target;

                List list = (List) newValue;

                int code = RestoreActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                SmsBackupHolder holder = activity.smsBackupHolder;
                // Fails if the new list is null; otherwise the list replaces the holder's
                // contents.
                Intrinsics.checkNotNullExpressionValue(list, "this");
                holder.setList(list);

                return;
            case 1:
                ArchivedAppsFragment fragment = (ArchivedAppsFragment) target;
                Boolean bool = (Boolean) newValue;
                int defCode = ArchivedAppsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an exact TRUE triggers a refresh; FALSE or null leaves the list as it is,
                // as does a missing adapter.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                EventDetailsActivity activity2 = (EventDetailsActivity) target;
                CalEventsBackupHolder holder2 = (CalEventsBackupHolder) newValue;
                EventDetailsActivity.Companion companion = EventDetailsActivity.Companion;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null holder is ignored, leaving the empty view, title and list untouched.
                if (holder2 != null) {
                    Collection listCalEvents = holder2.getListCalEvents();
                    if (!(listCalEvents == null || listCalEvents.isEmpty())) {
                        z = false;
                    }
                    if (z) {
                        View view = activity2.getBinding().emptyState.emptyView;
                        if (view != null) {
                            // 0 is View.VISIBLE: the empty view shows when there are no events.
                            view.setVisibility(0);
                        }
                    } else {
                        View view2 = activity2.getBinding().emptyState.emptyView;
                        if (view2 != null) {
                            // 8 is View.GONE, hiding the empty view when events exist.
                            view2.setVisibility(8);
                        }
                    }

                    List<CalEvent> list2 = holder2.getListCalEvents();
                    TextView textView = activity2.getBinding().title;
                    StringBuilder builder = new StringBuilder();
                    FileInfo fileInfo = activity2.fileInfo;
                    // A null fileInfo appends the text "null", so the title reads "null (3)" for
                    // three events; with a file name it becomes "name (3)".
                    builder.append(fileInfo != null ? fileInfo.getFileName() : null);
                    builder.append(" (");
                    builder.append(list2.size());
                    builder.append(')');
                    textView.setText(builder.toString());
                    // Events are sorted by start date and copied into a new ArrayList before
                    // submission, so the adapter is not handed the holder's own list.
                    List<CalEvent> sorted = CollectionsKt.sortedWith(holder2.getListCalEvents(), new StartDateComparator<>());
                    CalendarEventAdapter adapter2 = activity2.adapter;
                    if (adapter2 != null) {
                        adapter2.submitList(new ArrayList(sorted));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ContactsDisplayActivity activity3 = (ContactsDisplayActivity) target;
                ContactsBackupHolder holder3 = (ContactsBackupHolder) newValue;
                ContactsDisplayActivity.Companion companion2 = ContactsDisplayActivity.Companion;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Same flow as case 2, except that contacts keep their stored order.
                if (holder3 != null) {
                    Collection listContacts = holder3.getListContacts();
                    if (!(listContacts == null || listContacts.isEmpty())) {
                        z = false;
                    }
                    if (z) {
                        View view3 = activity3.getBinding().emptyState.emptyView;
                        if (view3 != null) {
                            view3.setVisibility(0);
                        }
                    } else {
                        View view4 = activity3.getBinding().emptyState.emptyView;
                        if (view4 != null) {
                            view4.setVisibility(8);
                        }
                    }

                    List<Contact> list3 = holder3.getListContacts();
                    TextView textView2 = activity3.getBinding().title;
                    StringBuilder builder2 = new StringBuilder();
                    FileInfo fileInfo2 = activity3.fileInfo;
                    builder2.append(fileInfo2 != null ? fileInfo2.getFileName() : null);
                    builder2.append(" (");
                    builder2.append(list3.size());
                    builder2.append(')');
                    textView2.setText(builder2.toString());
                    ContactAdapter adapter3 = activity3.adapter;
                    if (adapter3 != null) {
                        // Unlike events, the holder's list is passed straight to submitList,
                        // neither copied nor sorted here.
                        adapter3.submitList(holder3.getListContacts());
                        return;
                    }
                    return;
                }
                return;
            default:
                DriveSmsFragment fragment2 = (DriveSmsFragment) target;
                List<FileInfo> list4 = (List) newValue;
                int zero = DriveSmsFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // A null or empty list shows the empty view; any items hide it.
                if (list4 == null || list4.isEmpty()) {
                    View view5 = fragment2.getBinding().emptyView;
                    if (view5 != null) {
                        view5.setVisibility(0);
                    }
                } else {
                    View view6 = fragment2.getBinding().emptyView;
                    if (view6 != null) {
                        view6.setVisibility(8);
                    }
                }
                // A null list stops here, so fileList and the adapter keep their previous
                // contents.
                if (list4 != null) {
                    // fileList gets a new ArrayList copy, while submitList receives list4 itself.
                    fragment2.fileList = new ArrayList(list4);
                    FileListAdapter fileListAdapter = fragment2.adapter;
                    if (fileListAdapter != null) {
                        fileListAdapter.submitList(list4);
                        return;
                    }
                    return;
                }
        }
    }
}
