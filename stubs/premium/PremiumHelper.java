// Stand-in for the zipoapps PremiumHelper singleton (not served by any registry), written from the
// app's calls. It loads no ads and answers "no active purchase" unless a test sets one.
package premium;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.prefs2.ConfigRepository;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import java.util.Hashtable;
import rate.ReviewFlow;

/**
 * The process-wide premium/ads helper: configuration, offers, rate dialog and exit handling.
 * App.onCreate builds it and stores it in {@link #instance}; everyone else reads it through
 * {@code PremiumHelper.Companion.getInstance()} (Java) or {@code PremiumHelper.getInstance()}.
 */
public final class PremiumHelper {
    public static final Companion Companion = new Companion();

    /** The single instance; App.onCreate sets it before calling {@link #initialize}. */
    public static PremiumHelper instance;

    /** Set only by tests; nothing in the app sets it, so the app runs unpaid. */
    private static boolean activePurchaseForTests;

    public final PremiumHelperConfiguration configuration;
    public final ConfigRepository configRepository;
    public final StorageRepository storage;
    public final Billing billing = new Billing();
    public final ReviewFlow reviewFlow;
    public final ExitHelper exitHelper = new ExitHelper();
    public final EventTracker eventTracker = new EventTracker();
    public final SessionTracker sessionTracker = new SessionTracker();
    private final Logger logger = new Logger();

    public PremiumHelper(Application application, PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
        this.configRepository = new ConfigRepository(configuration);
        this.storage = new StorageRepository(application);
        this.reviewFlow = new ReviewFlow(configRepository, storage);
    }

    public static PremiumHelper getInstance() {
        PremiumHelper helper = instance;
        if (helper == null) {
            throw new IllegalStateException("PremiumHelper is not initialized: App.onCreate has not run");
        }
        return helper;
    }

    /** Starts the helper. There is no billing client or ad network here, so it only logs. */
    public static void initialize(PremiumHelper helper) {
        helper.logger.info("started without ads or billing; active purchase: " + helper.hasActivePurchase());
    }

    /** Lets a test act as a paying user. */
    public static void setActivePurchaseForTests(boolean active) {
        activePurchaseForTests = active;
    }

    public boolean hasActivePurchase() {
        return activePurchaseForTests;
    }

    /** Re-reads the purchase state; with no billing client the state stays as it is. */
    public void refreshPremium() {
        logger.info("refreshPremium: active purchase " + hasActivePurchase());
    }

    /**
     * No interstitial is ever loaded, so none is shown: the caller goes on at once, as it would
     * after an ad that failed to load. The two flags only matter when there is an ad.
     */
    public void showInterstitialAd(Activity activity, Runnable onDone, boolean option1, boolean option2) {
        logger.info("no interstitial for " + activity.getClass().getSimpleName());
        if (onDone != null) {
            onDone.run();
        }
    }

    public Logger logger() {
        return logger;
    }

    /** Java callers reach the instance through {@code PremiumHelper.Companion.getInstance()}. */
    public static final class Companion {
        public PremiumHelper getInstance() {
            return PremiumHelper.getInstance();
        }
    }

    /** The offers known to billing, by SKU. Only App.java's debug offer ever lands here. */
    public static final class Billing {
        public final Hashtable<String, PremiumState> skuDetailsMap = new Hashtable<>();
    }

    /** Back on the home screen: with no exit ad to show, the app may always close. */
    public static final class ExitHelper {
        public boolean confirmExit(Activity activity) {
            return true;
        }
    }

    /** Writes the helper's messages to logcat. */
    public static final class Logger {
        private static final String TAG = "PremiumHelper";

        public void info(String message) {
            Log.i(TAG, message);
        }

        public void warn(String message) {
            Log.w(TAG, message);
        }
    }
}
