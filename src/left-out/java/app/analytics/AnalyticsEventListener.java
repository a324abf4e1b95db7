/*
 * Receives analytics messages and logs each one when verbose logging is enabled. Named events are
 * forwarded with their parameter bundle to one of two optional receivers, chosen by the "_o"
 * origin parameter.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.analytics.api.AnalyticsService;
import app.analytics.events.EventReceiver;

/** Forwards received analytics events to the handler matching their origin. */
public final class AnalyticsEventListener implements AnalyticsService.MessageListener {
    @Nullable
    public EventReceiver clxHandler;
    @Nullable
    public EventReceiver defaultHandler;

    /**
     * A message with no payload, or with no "name" string, is logged and then dropped; the type
     * number appears only in the log line.
     */
    public final void onEventMessage(int type, @Nullable Bundle payload) {
        String formattedPayload;
        formattedPayload =
                String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(type), payload);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", formattedPayload, null);
        }
        String eventName = payload != null ? payload.getString("name") : null;
        if (eventName != null) {
            Bundle eventParams = payload.getBundle("params");
            // A missing "params" bundle becomes an empty one, so receivers never get null
            // parameters and the origin lookup below cannot fail.
            if (eventParams == null) {
                eventParams = new Bundle();
            }

            EventReceiver targetHandler = null;
            // An origin of "clx" picks clxHandler, and any other origin, including none, picks
            // defaultHandler; if the chosen handler is unset, the event is silently dropped.
            if ("clx".equals(eventParams.getString("_o"))) {
                targetHandler = clxHandler;
            } else {
                targetHandler = defaultHandler;
            }
            if(targetHandler!=null) {
                targetHandler.onEvent(eventName, eventParams);
            }
        }
    }
}
