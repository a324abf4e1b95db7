/*
 * Static helpers for runtime permission checks and requests, and for ads and messages that depend
 * on the premium state. requestPermissions wires a settings dialog, a rationale dialog and a
 * granted callback onto the requester before calling its b(). The interstitial helpers consult
 * PremiumHelper and skip ads when the user has an active purchase.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;

import app.lifecycle.NextActivityAdCallbacks;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import logging.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionUtils;
import permissions.RequesterResultHandler;
import permissions.ShowRationaleDialog;
import permissions.ShowSettingsDialog;
import premium.AdCallbackListener;
import premium.PremiumHelper;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

public final class PermissionAdUtils {

    /**
     * Returns false at the first permission that is not granted; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] stringArray) {
        for (String permission : stringArray) {
            if (!PermissionUtils.isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAdReady() {
        // True when the user has an active purchase, in which case the interstitial helpers show
        // nothing.
        return PremiumHelper.Companion.getInstance().hasActivePurchase();
    }

    public static void requestPermissions(Activity activity, MultiplePermissionsRequester requester, PermissionGrantedCallback permissionGrantedCallback) {
        DialogContext dialogContext = new DialogContext(activity, requester);
        // All three handlers are assigned before requester.b() is called at the end.
        requester.g = new ShowSettingsDialog(dialogContext);
        // The rationale dialog receives a BackupActionListener whose target is the requester
        // itself.
        BackupActionListener rationaleListener = new BackupActionListener(requester, 0);
        requester.h = new ShowRationaleDialog(rationaleListener);
        androidx.fragment.app.e_2 grantedAction = new androidx.fragment.app.e_2(permissionGrantedCallback, 3);
        requester.f = new RequesterResultHandler(grantedAction);
        requester.b();
    }

    public static void showAd() {
    }

    public static void showInterstitialAd(Activity activity) {
        AdLogger.log("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        if (!isAdReady()) {
            PremiumHelper.Companion.getInstance().showInterstitialAd(activity, null, false, true);
        }
    }

    public static void showInterstitialAdOnNextActivity(Activity activity) {
        AdLogger.log("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", activity.getClass().getSimpleName());
        if (!isAdReady()) {
            // Shows nothing now; instead it registers lifecycle callbacks on the application that
            // carry this activity, its screen id and an AdCallbackListener.
            PremiumHelper tracker = PremiumHelper.Companion.getInstance();
            AdCallbackListener adCallbackListener = new AdCallbackListener(tracker);
            // The screen id is the Kotlin simple class name, for example SmsActivity for that
            // activity.
            String screenId = ((ClassReference) Reflection.getOrCreateKotlinClass(activity.getClass())).getSimpleName();
            activity.getApplication().registerActivityLifecycleCallbacks(new NextActivityAdCallbacks(activity, screenId, adCallbackListener));
        }
    }

    public static void showMessage(Activity activity, String string2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PremiumHelper.Companion.getInstance();
        // Hands the activity, the message and -1 to RelaunchPremiumActivity's companion for
        // display.
        RelaunchPremiumActivity.Companion.show(activity, string2, -1);
    }

    /**
     * Implemented by BackupActionListener and ContactsRestoreListener, whose onGranted switches on
     * call-log or SMS backup respectively.
     */
    public interface PermissionGrantedCallback {
        void onGranted();
    }
}
