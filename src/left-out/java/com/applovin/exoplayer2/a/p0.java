/*
 * Holds two objects and serves four callback interfaces, each of which casts them differently. The
 * largest method, apply, loads a batch of stored events for a transport context from the database
 * and attaches their metadata. Events at the context's own priority are loaded first. Other
 * priorities then fill any room left, up to the configured batch size. Metadata rows for the
 * loaded ids are grouped into a map by MetadataCollector and merged back into the matching events
 * in place.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.op;
import com.yandex.mobile.ads.impl.pv1;

import transport.Priority;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import runtime.Event;
import runtime.TransportContext;

import scheduling.MetadataCollector;
import scheduling.Uploader;

import persistence.PersistedEvent;
import persistence.SqlEventStore;
import persistence.StoredEvent;

import synchronization.Guard;

public final class p0 implements p_2.a_2, Guard.CriticalSection, op.h_2.a_2, SqlEventStore.Function {
    public final Object c;
    public final Object d;

    public p0(Object owner, Object arg) {
        this.c = owner;
        this.d = arg;
    }

    @Override
    public final void invoke(Object receiver) {
        a_2.V((b_2.a_2) this.c, (ac_2) this.d, (b_2) receiver);
    }

    @Override
    public final List a(int index, pv1 group, int[] support) {
        return op.j((op.d_2) this.c, (String) this.d, index, group, support);
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.c;
        TransportContext transportContext = (TransportContext) this.d;
        // The batch is returned exactly as the store's loadBatch produces it.
        return uploader.eventStore.loadBatch(transportContext);
    }

    @Override
    public final Object apply(Object db) {
        SqlEventStore store = (SqlEventStore) this.c;
        TransportContext transportContext = (TransportContext) this.d;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // The first load may use the whole batch size for the context's own priority.
        List<PersistedEvent> events = store.loadEvents(database, transportContext, store.config.getLoadBatchSize());
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.getPriority()) {
                // Example: with a batch size of 100 and 60 events already loaded, 40 remain, so
                // the next priority is asked for at most 40. The loop stops once nothing remains.
                int remaining = store.config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, transportContext.withPriority(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id list: ids 3, 7 and 9 give event_id IN (3,7,9). With no
        // events the list is empty.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(events.get(i).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        SqlEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new MetadataCollector(hashMap));
        ListIterator<PersistedEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = listIterator.next();
            // Events without metadata rows are left as they are. Each other event is rebuilt with
            // its metadata added and replaced through the iterator, which keeps the list order.
            if (hashMap.containsKey(Long.valueOf(event.getId()))) {
                Event.Builder builder = event.getEvent().toBuilder();
                for (SqlEventStore.Metadata metadata : (Set<SqlEventStore.Metadata>) hashMap.get(Long.valueOf(event.getId()))) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                listIterator.set(new StoredEvent(event.getId(), event.getContext(), builder.build()));
            }
        }
        return events;
    }
}
