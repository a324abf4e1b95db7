package app.dialogs;

import android.app.Activity;
import android.content.Context;

import billing.InterstitialLifecycleCallbacks;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import logging.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import permissiondialog.DialogContext;
import permissions.PermissionUtils;
import permissions.RequesterResultHandler;
import permissions.ShowRationaleDialog;
import permissions.ShowSettingsDialog;
import premium.AdCallbackListener;
import premium.AnalyticsTracker;
import screens.AppsFragmentHost;
import screens.ScreenInfo;
import toast.ToastHelper;

public final class PermissionAdUtils {

    /**
     * Stops at the first permission not granted. An empty array returns true.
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
        return AnalyticsTracker.Companion.getInstance().isReady();
    }

    public static void requestPermissions(Activity activity, MultiplePermissionsRequester requester, PermissionGrantedCallback permissionGrantedCallback) {
        DialogContext dialogContext = new DialogContext(activity, requester);
        // The three handlers are assigned before requester.b() is called below.
        requester.g = new ShowSettingsDialog(dialogContext);
        // Kind 0, with the requester itself as the target.
        BackupActionListener rationaleListener = new BackupActionListener(requester, 0);
        requester.h = new ShowRationaleDialog(rationaleListener);
        // The granted callback is wrapped here and reaches the requester only through
        // RequesterResultHandler.
        androidx.fragment.app.e_2 grantedAction = new androidx.fragment.app.e_2(permissionGrantedCallback, 3);
        requester.f = new RequesterResultHandler(grantedAction);
        requester.b();
    }

    public static void showAd() {
        AnalyticsTracker.Companion.getInstance().show();
    }

    public static void showInterstitialAd(Activity activity) {
        AdLogger.log("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        if (!isAdReady()) {
            AnalyticsTracker.Companion.getInstance().showInterstitial(activity, null, false, true);
        }
    }

    /**
     * Nothing is shown directly here. Lifecycle callbacks carrying this activity, its screen id
     * and a listener are registered on the Application.
     */
    public static void showInterstitialAdOnNextActivity(Activity activity) {
        AdLogger.log("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", activity.getClass().getSimpleName());
        if (!isAdReady()) {
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
            AdCallbackListener adCallbackListener = new AdCallbackListener(tracker);
            // AppsFragmentHost.resolve must return a ScreenInfo for this activity class, or the
            // cast fails.
            String screenId = ((ScreenInfo) AppsFragmentHost.resolve(activity.getClass())).getId();
            activity.getApplication().registerActivityLifecycleCallbacks(new InterstitialLifecycleCallbacks(activity, screenId, adCallbackListener));
        }
    }

    public static void showMessage(Activity activity, String string2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AnalyticsTracker.Companion.getInstance();
        ToastHelper.Companion.show(activity, string2, -1);
    }

    public interface PermissionGrantedCallback {
        void onGranted();
    }
}
