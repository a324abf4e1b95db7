/*
 * Holds the analytics event logger and event store for other code to use, plus a list of deferred
 * messages. Both start as disabled and unavailable placeholder implementations. The constructor
 * registers a callback with the injected deferred analytics service.
 */
package app.analytics;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;

import app.analytics.api.AnalyticsService;
import app.analytics.events.EventStore;
import app.analytics.events.UnavailableEventStore;
import app.analytics.logging.DisabledEventLogger;
import app.analytics.logging.EventLogger;
import app.deferred.Deferred;
import app.inject.OptionalDeferred;

public final class AnalyticsConnector {

    /**
     * Must be read and changed only while synchronized on this connector, as its lock annotation
     * requires.
     */
    @GuardedBy("this")
    public final ArrayList deferredMessages;
    /**
     * Volatile, so a replacement written on another thread is visible to readers without taking a
     * lock.
     */
    public volatile EventLogger eventLogger;
    public volatile EventStore eventStore;

    public AnalyticsConnector(final Deferred<AnalyticsService> analyticsDeferredProxy) {
        this.eventLogger = new DisabledEventLogger();
        this.eventStore = new UnavailableEventStore();
        this.deferredMessages = new ArrayList<>();

        // The cast assumes the injected Deferred is an OptionalDeferred; any other implementation
        // fails here with a ClassCastException.
        OptionalDeferred analytics = (OptionalDeferred) analyticsDeferredProxy;
        final androidx.core.view.inputmethod.a_2 onDeferredHandlerRegistered = new androidx.core.view.inputmethod.a_2(this);
        analytics.whenAvailable(onDeferredHandlerRegistered);
    }
}
