/*
 * Static helpers tie permission requests and interstitial ads to the PremiumHelper instance. Both
 * ad methods check isPremium first, so users with an active purchase never reach the ad calls. One
 * method shows an interstitial at once, and the other defers it by registering lifecycle callbacks
 * on the Application. requestPermissions sets up a requester's callbacks before starting it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.applovin.exoplayer2.m.p_2;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import app.backup.permissions.PermissionDismissCallback;
import app.backup.permissions.PermissionRationaleHandler;
import app.backup.permissions.PermissionSettingsDialogShower;
import app.backup.permissions.PermissionUtilsKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import app.lifecycle.NextActivityAdCallbacks;
import app.log.Logger;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;
import premium.PremiumHelper;
import premium.AdCallbackListener;
import holders.RequesterHolder;

public final class AdsPermissionHelper {
    public static void requestPermissions(Activity activity, MultiplePermissionsRequester multiplePermissionsRequester, PermissionGrantedCallback permissionGrantedCallback) {
        RequesterHolder requesterHolder = new RequesterHolder(activity, multiplePermissionsRequester);
        // The rationale handler and the settings dialog shower share one RequesterHolder built
        // from the activity and the requester.
        multiplePermissionsRequester.h = new PermissionRationaleHandler(requesterHolder);
        multiplePermissionsRequester.g = new PermissionSettingsDialogShower(requesterHolder);
        // The granted callback reaches the requester wrapped twice: first in p_2 with 1, then in
        // PermissionDismissCallback.
        p_2 grantedAction = new p_2(permissionGrantedCallback, 1);
        multiplePermissionsRequester.f = new PermissionDismissCallback(grantedAction);
        // b() is called only after all three fields are assigned, so it runs with this call's
        // callbacks in place.
        multiplePermissionsRequester.b();
    }

    public static void showInterstitialAd(Activity activity) {
        Logger.debug("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        if (isPremium()) {
            return;
        }
        Logger.tag("AppLovin_DEBUG").debug("Premium.showInterstitialAd()-> called");
        PremiumHelper.Companion.getInstance().showInterstitialAd(activity, null, false, true);
    }

    public static void showInterstitialAdOnNextActivity(Activity activity) {
        Logger.debug("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", activity.getClass().getSimpleName());
        if (isPremium()) {
            return;
        }
        PremiumHelper premiumService = PremiumHelper.Companion.getInstance();
        AdCallbackListener showAction = new AdCallbackListener(premiumService);
        String activityName = ((ClassReference) Reflection.getOrCreateKotlinClass(activity.getClass())).getSimpleName();
        // Nothing is shown here. The callbacks receive the current activity, its Kotlin simple
        // name and the show action, and each call adds another registration.
        activity.getApplication().registerActivityLifecycleCallbacks(new NextActivityAdCallbacks(activity, activityName, showAction));
    }

    public static boolean hasAllPermissions(Context context, String[] strArr) {
        // Returns false at the first missing permission, so an empty array yields true.
        for (String str : strArr) {
            if (!PermissionUtilsKt.hasPermission(context, str)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPremium() {
        return PremiumHelper.Companion.getInstance().hasActivePurchase();
    }

    public static void refreshPremium() {
        PremiumHelper.Companion.getInstance().refreshPremium();
    }

    public static void showMessage(Activity activity, String str) {
        PremiumHelper.Companion.getInstance();
        RelaunchPremiumActivity.Companion.show(activity, str, -1);
    }

    public interface PermissionGrantedCallback {
        void onCompleted();
    }
}
