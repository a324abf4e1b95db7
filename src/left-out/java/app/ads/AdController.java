/*
 * Declares one ad format's contract: load it with a callback and an id resolver, check whether it
 * is ready, show it, and wait up to a timeout for an ad.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import callback.AdCallback;
import core.UnitValue;
import coroutines.Resumable;

public interface AdController {
    Object awaitAd(long timeoutMillis, Resumable<? super UnitValue> continuation);

    boolean isReady();

    void loadAd(Activity activity, AdCallback callback, boolean useTestAds, Application application, AdUnitIdResolver resolver, boolean delayed);

    void showAd(Activity activity, AdUnitIdResolver resolver, boolean useTestAds);
}
