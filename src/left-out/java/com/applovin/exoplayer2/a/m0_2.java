/*
 * One captured object serves four unrelated callbacks, each casting c to its own type. Once an
 * analytics connector is available, the handler wires it into an AnalyticsProxy: it registers a
 * listener under one origin and falls back to a second, and on success it shares a new breadcrumb
 * collector and event forwarder between the listener and the proxy. The other methods tick the
 * calendars backup option after a permission grant, open a configured page from a preference, and
 * forward to a_2.q.
 */
package com.applovin.exoplayer2.a;

import analytics.AnalyticsBridge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.preference.Preference;

import breadcrumbs.BreadcrumbCollector;
import breadcrumbs.ConnectorEvents;
import breadcrumbs.EventForwarder;

import com.applovin.exoplayer2.l.p_2;
import com.us.backup.model.BackupType;
import com.us.backup.ui.BackupAll;

import crashlog.CrashLog;

import crashreport.AnalyticsListener;
import crashreport.AnalyticsProxy;

import crumbs.BreadcrumbSink;

import deferred.DeferredValue;
import deferred.ValueProvider;

import app.dialogs.PermissionAdUtils;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import premium.AnalyticsTracker;

import settings.Configuration;

import support.Browser;

public final class m0_2
        implements p_2.a_2, DeferredValue.Handler, PermissionAdUtils.PermissionGrantedCallback,
        Preference.OnPreferenceClickListener {
    public final Object c;

    @Override
    public final void handle(ValueProvider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) c;
        Objects.requireNonNull(proxy);
        CrashLog logger = CrashLog.DEFAULT;
        logger.info("AnalyticsConnector now available.");
        AnalyticsBridge analyticsConnector = (AnalyticsBridge) provider.get();
        ConnectorEvents analyticsConnectorEvents = new ConnectorEvents(analyticsConnector);
        AnalyticsListener analyticsConnectorListener = new AnalyticsListener();
        // Registration is tried with "clx" first; a null result means it failed, so "crash" is
        // tried next, and whatever the fallback returns becomes the registration.
        AnalyticsBridge.Registration crashlyticsOriginRegistrar = analyticsConnector.register("clx", analyticsConnectorListener);
        if (crashlyticsOriginRegistrar == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            AnalyticsBridge.Registration wildcardOriginRegistrar = analyticsConnector.register("crash", analyticsConnectorListener);
            if (wildcardOriginRegistrar != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now " + "available. For improved performance and compatibility with Crashlytics, please update " + "to the latest version.", null);
            }
            crashlyticsOriginRegistrar = wildcardOriginRegistrar;
        }
        // A registration that is still null means both origins failed, so only a warning is logged
        // and the proxy's breadcrumb source and event logger are left as they were.
        if (crashlyticsOriginRegistrar != null) {
            logger.info("Registered Firebase Analytics listener.");
            BreadcrumbCollector breadcrumbSource = new BreadcrumbCollector();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            EventForwarder eventForwarder = new EventForwarder(analyticsConnectorEvents);
            // Under the proxy's lock every pending handler is added to the new collector, and the
            // collector and forwarder are then assigned to both the listener and the proxy in the
            // same locked step.
            synchronized (proxy) {
                for (BreadcrumbSink handler : (ArrayList<BreadcrumbSink>) proxy.pendingHandlers) {
                    breadcrumbSource.addHandler(handler);
                }
                analyticsConnectorListener.breadcrumbSource = breadcrumbSource;
                analyticsConnectorListener.eventLogger = eventForwarder;
                proxy.breadcrumbSource = breadcrumbSource;
                proxy.eventLogger = eventForwarder;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onGranted() {
        BackupAll activity = (BackupAll) c;
        int id = BackupAll.ID;
        KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
        // The checkbox is set and the CALENDARS type added together, so the view and the selected
        // backup types agree.
        activity.getBinding().calendarsCheckbox.setChecked(true);
        activity.addBackupType(BackupType.CALENDARS);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = (Context) c;
        KotlinIntrinsics.checkNotNullParameter(context, "$context");
        KotlinIntrinsics.checkNotNullParameter(preference, "it");
        // The link opens only from an Activity context, yet true is returned either way.
        if (context instanceof Activity) {
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
            Browser.openLink((Activity) context, tracker.config.get(Configuration.PAGE_URL));
        }
        return true;
    }


    public m0_2(Object owner) {this.c = owner;}

    @Override
    public final void invoke(Object handle) {a_2.q((b_2.a_2) c, (b_2) handle);}
}
