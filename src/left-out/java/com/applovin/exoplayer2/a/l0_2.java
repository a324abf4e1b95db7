/*
 * Bundles two captured objects behind several callback interfaces, each reading d and e as
 * different types: a pair of value handlers, a delete confirmation for an app, a premium-gated
 * preference click and a kind-switched forwarder to static methods. Only the method matching how
 * the instance was built is usable; the others would throw ClassCastException on their casts.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.e_2;

import androidx.lifecycle.LiveData;
import androidx.preference.Preference;

import app.archive.ArchiveCallbacks;
import apps.ChangeObserver;
import app.archive.DriveAppsFragment;

import com.applovin.exoplayer2.l.p_2;
import com.us.backup.model.AppNode;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.vw0;
import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference;

import dialogs.ConfirmDialogs;

import deferred.DeferredValue;
import deferred.ValueProvider;

import intrinsics.KotlinIntrinsics;

import dialogbase.DialogHolder;

import premium.AnalyticsTracker;

import provider.OptionalValue;

public final class l0_2
        implements p_2.a_2, DeferredValue.Handler, ConfirmDialogs.ConfirmCallback, bt0.a_2, Preference.OnPreferenceClickListener{
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final void handle(ValueProvider provider) {
        DeferredValue.Handler first = (DeferredValue.Handler) this.d;
        DeferredValue.Handler second = (DeferredValue.Handler) this.e;
        int id = OptionalValue.ID;
        // Both handlers receive the same provider, first before second.
        first.handle(provider);
        second.handle(provider);
    }

    @Override
    public final void onClick(DialogHolder dialog) {
        DriveAppsFragment fragment = (DriveAppsFragment) this.d;
        AppNode appNode = (AppNode) this.e;
        int id = DriveAppsFragment.ID;
        KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
        KotlinIntrinsics.checkNotNullParameter(appNode, "$appNode");
        ((ConfirmDialogs) dialog).dismiss();
        ArchiveCallbacks callbacks = fragment.callbacks;
        // With no callbacks attached, or a null LiveData from deleteApp, nothing observes the
        // result; the observer is bound to the view lifecycle, so it stops with the fragment's
        // view.
        if (callbacks != null) {
            LiveData data = callbacks.deleteApp(appNode);
            if (data != null) {
                data.observe(fragment.getViewLifecycleOwner(), new ChangeObserver(fragment, appNode, 0));
            }
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        PremiumPreference owner = (PremiumPreference) this.d;
        Context context = (Context) this.e;
        KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
        KotlinIntrinsics.checkNotNullParameter(context, "$context");
        KotlinIntrinsics.checkNotNullParameter(preference, "preference");
        boolean handled;
        // When f() is false the click goes to the owner's own listener in owner.d, and with none
        // set the method returns false, marking the click unhandled.
        if (!owner.f()) {
            Preference.OnPreferenceClickListener listener = owner.d;
            handled = listener != null ? listener.onPreferenceClick(preference) : false;
        } else {
            if (context instanceof Activity) {
                // The offer source is "preference_" plus the key, so key "theme" gives
                // "preference_theme"; a non-Activity context skips the offer but the click is
                // still reported as handled.
                AnalyticsTracker.showOffer(AnalyticsTracker.Companion.getInstance(), e_2.b("preference_").append(owner.getKey()).toString());
            }
            handled = true;
        }
        return handled;
    }

    public l0_2(Object owner, Object context, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = context;
    }

    @Override
    public final void invoke(Object a) {
        switch (this.c) {
            case 0: a_2.x((b_2.a_2) d, (Exception) e, (b_2) a); break;
            default: mo.m0((l8_2.a_2) d, (vw0) e, (l8_2) a); break;
        }
    }
}
