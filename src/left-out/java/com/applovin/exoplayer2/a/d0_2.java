/*
 * Handles the completion of a review-info request and, in a second role, forwards captured objects
 * to static methods by kind. On a successful response it marks the in-app review trigger, launches
 * the review flow on the captured activity and hands the outcome to a ReviewFlowListener on the
 * main executor; the failure paths report Result.NONE to the callback instead. For onComplete the
 * fields d, e and f hold the manager, activity and callback, but invoke casts them to other types,
 * so one instance serves only one role.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.play.core.review.ReviewInfo;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.ft0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.uw0;

import intrinsics.KotlinIntrinsics;

import logging.AppLog;

import premium.AnalyticsTracker;
import premium.SessionTracker;

import rating.InAppReview;
import rating.ReviewFlowListener;

import reflect.PropertyReference;

import tasks.CompletionListener;
import tasks.ListenerEntry;
import tasks.MainExecutors;
import tasks.PendingTask;
import tasks.TaskExecutor;

public final class d0_2
        implements p_2.a_2, bt0.a_2, CompletionListener {
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final void onComplete(PendingTask response) {
        com.google.android.play.core.review.c_2 manager = (com.google.android.play.core.review.c_2) this.d;
        Activity activity = (Activity) this.e;
        InAppReview.ResultCallback callback = (InAppReview.ResultCallback) this.f;
        PropertyReference<Object>[] properties = InAppReview.properties;
        KotlinIntrinsics.checkNotNullParameter(manager, "$manager");
        KotlinIntrinsics.checkNotNullParameter(activity, "$activity");
        KotlinIntrinsics.checkNotNullParameter(response, "response");
        // The trigger is marked only on success and before the launch is tried, so it is recorded
        // even if the launch then throws.
        if (response.isSuccessful()) {
            AnalyticsTracker.Companion.getInstance().sessionTracker.markTriggered(SessionTracker.Trigger.IN_APP_REVIEW);
            Object result = response.getResult();
            KotlinIntrinsics.checkNotNullExpressionValue(result, "response.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            // This time is taken just before launching and passed to ReviewFlowListener along with
            // the callback.
            long currentTimeMillis = System.currentTimeMillis();
            try {
                PendingTask flow = manager.a(activity, reviewInfo);
                KotlinIntrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(activity, reviewInfo)");
                ReviewFlowListener listener = new ReviewFlowListener(currentTimeMillis, callback);
                TaskExecutor executor = MainExecutors.MAIN;
                flow.listeners.add(new ListenerEntry<>(executor, listener));
                flow.notifyListeners();
            } catch (ActivityNotFoundException ex) {
                AppLog.error(ex);
                if (callback != null) {
                    callback.onResult(InAppReview.Result.NONE);
                }
            }
        } else if (callback != null) {
            callback.onResult(InAppReview.Result.NONE);
        }
    }

    public d0_2(Object manager, Object activity, Object callback, int kind) {
        this.c = kind;
        this.d = manager;
        this.e = activity;
        this.f = callback;
    }

    @Override
    public final void invoke(Object result) {
        switch (c) {
            case 0: a_2.N((b_2.a_2) d, (ad_2) e, (com.applovin.exoplayer2.j.h_2) f, (b_2) result); break;
            default: mo.P((l8_2.a_2) d, (ft0) e, (uw0) f, (l8_2) result); break;
        }
    }
}
