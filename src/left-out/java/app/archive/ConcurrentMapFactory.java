/*
 * Plays two roles. As an ObjectFactory, each construct call returns a new empty
 * ConcurrentSkipListMap; as a ClickListener, its onClick body is empty.
 */
package app.archive;

import java.util.concurrent.ConcurrentSkipListMap;

import allocation.ObjectFactory;
import app.backup.adapter.CalendarEventAdapter;

public final class ConcurrentMapFactory implements CalendarEventAdapter.ClickListener, ObjectFactory {
    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }

    @Override
    public void onClick() {
    }
}
