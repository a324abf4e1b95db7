/*
 * Splash activity that applies the saved day/night mode, shows an intro animation, and optionally
 * restores Play purchases before leaving for the main menu or intro screen. Leaving needs two
 * events, in either order: proceedWhenReady sets proceedStarted (after billing finishes, fails or
 * is skipped), and the animation's end sets animationDone. Whichever event comes second calls
 * showAdThenContinue. That method either shows the loader with a timed DelayedTask or goes
 * straight to openMainMenu.
 */
package com.us.backup.ui;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import all.backup.restore.R;

import billing.BillingClientHelper;

import databinding.SplashBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import core.AppUtils;
import app.util.PreferenceManager;
import app.util.PreferenceManager.PreferenceManagerHolder;

import com.airbnb.lottie.SimpleColorFilter;

import util.Checks;
import kotlin.jvm.internal.Intrinsics;

import actions.ClickAction;


import androidx.appcompat.app.AppCompatDelegate;

import androidx.core.content.ContextCompat;

import tasks.DelayedTask;

/**
 * Receives billing callbacks as its own BillingClientHelper.Listener, so purchase results arrive
 * directly on this activity.
 */
public final class SplashScreen extends AppCompatActivity implements BillingClientHelper.Listener {
    public static final int INITIAL_STATE = 0;
    public SplashBinding binding;
    public PreferenceManager preferenceManager;
    /**
     * Stays null when the Play billing service is absent or billing was already checked; onDestroy
     * releases it only when set.
     */
    public BillingClientHelper billingProcessor;
    /**
     * Set once by the animation-end listener; paired with proceedStarted so showAdThenContinue
     * runs once.
     */
    public boolean animationDone;
    public boolean proceedStarted;

    @Override
    public final void onPurchaseHistoryRestored() {
        // When no helper exists, nothing is unlocked, but the splash still proceeds below.
        BillingClientHelper billingClientHelper = this.billingProcessor;
        if (billingClientHelper != null) {
            // Iterates a copy of the inventory's product IDs rather than the live key set; each
            // known ID unlocks one feature and unknown IDs are ignored.
            Iterable<String> products = new ArrayList<>(billingClientHelper.inventory.products.keySet());
            for (String str2 : products) {
                if (str2 != null) {
                    switch (str2) {
                        case "backup.all":
                            getPreferenceManager().unlockBackupAll();
                            break;
                        case "unlock.all":
                            getPreferenceManager().unlockAll();
                            break;
                        case "remove_ads":
                            getPreferenceManager().removeAds();
                            break;
                        case "dark.theme":
                            getPreferenceManager().unlockDarkTheme();
                            break;
                        case "auto.backup":
                            getPreferenceManager().unlockAutoBackup();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Runs after any unlocks, so the ad-free check in showAdThenContinue sees the restored
        // state.
        proceedWhenReady();
    }

    public final void proceedWhenReady() {
        // Repeated calls, e.g. restore followed by an error, are ignored after the first. If the
        // animation is still playing, the animation listener makes the move later.
        if (!this.proceedStarted) {
            this.proceedStarted = true;
            if (this.animationDone) {
                showAdThenContinue();
            }
        }
    }

    public final SplashBinding getBinding() {
        SplashBinding splashBinding = this.binding;

        return splashBinding;
    }

    public final PreferenceManager getPreferenceManager() {
        PreferenceManager preferenceManager = this.preferenceManager;
        if (preferenceManager != null) {
            return preferenceManager;
        }

        return null;
    }

    public final void showAdThenContinue() {
        // Ad path is taken only when the network is up and the user is not ad-free; otherwise
        // navigation is immediate.
        if (AppUtils.isNetworkAvailable(this) && !getPreferenceManager().isAdFree()) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) getBinding().loading;
            // 0 is View.VISIBLE, revealing the loading animation while the delayed task waits.
            lottieAnimationView.setVisibility(0);
            MaterialButton materialButton = (MaterialButton) getBinding().btnContinue;
            materialButton.setOnClickListener(new ClickAction(this, 2));
            // Posts the DelayedTask on the main looper 4000 ms later; the continue button gets a
            // ClickAction in the meantime.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 2), 4000);
            return;
        }
        openMainMenu();
    }

    public final void openMainMenu() {
        // Users who have not completed the intro (APP_INTRO_DONE false or unset) go to
        // IntroActivity, others to MainMenu.
        startActivity(new Intent(this, getPreferenceManager().prefs.getBoolean("APP_INTRO_DONE", false) ? MainMenu.class : IntroActivity.class));
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    public final void onCreate(Bundle inputState) {
        int resourceId;
        PreferenceManagerHolder companion = PreferenceManager.Companion;
        PreferenceManager preferenceManager = companion.get(this);

        this.preferenceManager = preferenceManager;
        // The night mode is set before super.onCreate so the activity is created with the stored
        // theme; 2 is night, 1 is day.
        if (getPreferenceManager().prefs.getBoolean("NIGHT_MODE", false)) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        // No-title (1) and fullscreen (1024) are applied before content is set, as
        // requestWindowFeature requires.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(inputState);
        View strVal = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Each required view is looked up in turn; the first one missing records its ID and falls
        // through to the exception at the end.
        MaterialButton materialButton = (MaterialButton) Checks.findChildView(strVal, R.id.btnContinue);
        if (materialButton != null) {
            MaterialButton materialButton2 = (MaterialButton) Checks.findChildView(strVal, R.id.btnRemoveAds);
            if (materialButton2 != null) {
                LottieAnimationView loadingView = (LottieAnimationView) Checks.findChildView(strVal, R.id.loading);
                if (loadingView != null) {
                    LottieAnimationView ltAnimationView = (LottieAnimationView) Checks.findChildView(strVal, R.id.ltAnimation);
                    if (ltAnimationView != null) {
                        ConstraintLayout root = (ConstraintLayout) strVal;
                        binding = new SplashBinding(root, materialButton,
                                materialButton2, loadingView, ltAnimationView);
                        setContentView((ConstraintLayout) getBinding().root);
                        new SimpleColorFilter(ContextCompat.getColor(this, R.color.day_night_foreground));
                        new com.airbnb.lottie.model.KeyPath("**");
                        getPreferenceManager().isAdFree();
                        Date unused = BillingClientHelper.START_DATE;
                        // In-app billing is only set up when the Play Store billing service is present
                        PackageManager packageManager = getPackageManager();
                        // Asks the package manager whether the Play Store exposes its in-app
                        // billing bind service.
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);

                        // Billing starts only if that service resolves and billing has not been
                        // checked yet. Otherwise the splash proceeds at once, and only the
                        // animation end is still awaited.
                        if (queryIntentServices != null && queryIntentServices.size() > 0 && !getPreferenceManager().isBillingChecked()) {
                            this.billingProcessor = new BillingClientHelper(this,
                                    "YOUR_PLAY_LICENSE_KEY",
                                    "YOUR_MERCHANT_ID", this);
                        } else {
                            proceedWhenReady();
                        }
                        ((LottieAnimationView) getBinding().ltAnimation).addAnimatorListener(new Animator.AnimatorListener() {
                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationStart(Animator p0) {
                            }

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationCancel(Animator p0) {
                            }

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationRepeat(Animator p0) {
                            }

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationEnd(Animator p0) {
                                ((LottieAnimationView) SplashScreen.this.getBinding().ltAnimation).removeAllAnimatorListeners();
                                if (!SplashScreen.this.animationDone) {
                                    SplashScreen.this.animationDone = true;
                                    if (SplashScreen.this.proceedStarted) {
                                        // Example: if billing finished first, proceedStarted is
                                        // already true and the move happens here; if not,
                                        // proceedWhenReady makes it later.
                                        SplashScreen.this.showAdThenContinue();
                                    }
                                }
                            }
                        });
                        PreferenceManager preferenceManager1 = companion.get(this);
                        long time = System.currentTimeMillis();

                        // commit writes the launch timestamp synchronously before markLaunched
                        // runs.
                        preferenceManager1.prefs.edit().putLong("LAST_USED", time).commit();
                        AppUtils.markLaunched(this);
                        return;
                    }
                    resourceId = R.id.ltAnimation;
                } else {
                    resourceId = R.id.loading;
                }
            } else {
                resourceId = R.id.btnRemoveAds;
            }
        } else {
            resourceId = R.id.btnContinue;
        }
        // Reached only when a view lookup failed; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(strVal.getResources().getResourceName(resourceId)));
    }


    @Override
    public final void onDestroy() {
        BillingClientHelper billingClientHelper = this.billingProcessor;
        if (billingClientHelper != null) {
            // Releases the billing connection with the activity so it does not outlive it.
            billingClientHelper.release();
        }
        super.onDestroy();
    }


    /**
     * Nothing happens here; leaving the splash is driven by history restore, purchase or error
     * callbacks.
     */
    @Override
    public final void onBillingReady() {
    }

    @Override
    public final void onProductPurchased(String productId) {
        // areEqual compares null-safely, so a null productId simply skips the unlock.
        if (Intrinsics.areEqual(productId, "remove_ads")) {
            getPreferenceManager().removeAds();
        }
        // A purchase of any product turns off MainMenu ads and skips the intro check, going
        // straight to MainMenu.
        MainMenu.showAds = false;
        startActivity(new Intent(this, MainMenu.class));
        finish();
    }

    @Override
    public final void onBillingError(Throwable err) {
        // A billing failure still lets the splash proceed; the error's message is logged only when
        // present.
        proceedWhenReady();
        String it = err != null ? err.getLocalizedMessage() : null;
        if (it != null) {
            Log.e("onBillingError", it);
        }
    }
}
