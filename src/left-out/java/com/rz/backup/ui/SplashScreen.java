/*
 * Runs the launch screen: onCreate applies the saved night-mode choice, builds the view binding,
 * starts ad consent and interstitial loading for users without remove-ads, and creates a billing
 * processor only when the Play Store billing service resolves and the user is not premium. Two
 * flags, animationEnded and billingReady, form a handshake. The Lottie animation's end sets one,
 * and the A and w callbacks or the no-billing path set the other; whichever arrives second calls
 * showStartButtons. showStartButtons either goes straight to MainMenu or reveals the continue and
 * remove-ads buttons. onDestroy calls q() on the billing processor when one was created.
 */
package com.rz.backup.ui;

import all.backup.restore.R;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import c3.b_2;
import c3.n_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import g2.SplashBinding;

import ga.PurchaseConfig;

import i.g_2;
import i.i_2;

import ia.AppUtils;
import ia.ConsentListener;
import ia.PreferenceManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import n2.x_2;

import oa.InterstitialLoadCallback;

import pb.j_2;

import s2.e_2;

import y3.l_2;

public final class SplashScreen extends g_2 implements c3.g_2.i_2 {
    public static final int DEFAULT_VALUE = 0;

    public SplashBinding binding;

    public PreferenceManager preferenceManager;

    public c3.g_2 billingProcessor;
    /**
     * Set once the splash animation finishes; onBillingReady reads it so the buttons appear only
     * after both events have happened.
     */
    public boolean animationEnded;
    /**
     * Set by onBillingReady; the animation's end handler checks it, giving the same two-way
     * handshake from the other side.
     */
    public boolean billingReady;


    @Override
    public void s() {

    }

    @Override
    public void A() {
        // Copies each known product id found in the processor's inventory map into the matching
        // preference flag, so earlier purchases are restored on launch; unknown ids and null keys
        // are skipped.
        c3.g_2 billingManager = billingProcessor;
        if (billingManager != null) {
            b_2 inventory = billingManager.e;
            Objects.requireNonNull(inventory);
            // Iterates over a snapshot of the keys rather than the live map.
            for (String sku : new ArrayList<>(inventory.b.keySet())) {
                if (sku != null) {
                    switch (sku) {
                        case "dark.theme":
                            getPreferenceManager().setDarkTheme(true);
                            break;
                        case "remove_ads":
                            getPreferenceManager().setRemoveAds(true);
                            break;
                        case "auto.backup":
                            getPreferenceManager().setAutoBackup(true);
                            break;
                        case "unlock.all":
                            getPreferenceManager().setUnlockAll(true);
                            break;
                        case "backup.all":
                            getPreferenceManager().setBackupAll(true);
                            break;
                    }
                }
            }
        }
        // Runs even when no processor exists, so the splash can still advance once the animation
        // ends.
        onBillingReady();
    }

    @Override
    public void E(String productId, n_2 purchaseData) {
        // Any purchase ends the splash: MainMenu opens with showLoadingAd cleared, and the
        // remove-ads preference is set only when the id passes the c0.d_2.a check against
        // "remove_ads".
        if (c0.d_2.a(productId, "remove_ads")) {
            getPreferenceManager().setRemoveAds(true);
        }
        MainMenu.showLoadingAd = false;
        startActivity(new Intent(this, MainMenu.class));
    }

    @Override
    public void w(int errorCode, Throwable e) {
        // Marks billing ready before logging, so an error still lets the splash move on; a null
        // throwable or null message only skips the log.
        onBillingReady();
        if(e != null) {
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage != null) {
                Log.e("onBillingError", localizedMessage);
            }
        }
    }

    public final void onBillingReady() {
        billingReady = true;
        if (animationEnded) {
            showStartButtons();
        }
    }

    public final SplashBinding getBinding() {
        SplashBinding splashBinding = binding;
        if (splashBinding != null) {
            return splashBinding;
            
        }
        // Reached only while binding is still null, that is before onCreate assigns it; the throw
        // ends the call with an exception instead of returning null.
        c0.d_2.l("binding");
        throw null;
    }

    public final PreferenceManager getPreferenceManager() {
        PreferenceManager preferenceManager = this.preferenceManager;
        if (preferenceManager != null) {
            return preferenceManager;
        }
        c0.d_2.l("preferenceManager");
        throw null;
    }

    public final void showStartButtons() {
        // Offline users and those who own remove-ads or premium skip the buttons and go straight
        // to MainMenu.
        if (!AppUtils.isConnected(this) || getPreferenceManager().isRemoveAdsPurchased() || getPreferenceManager().isPremium()) {
            startActivity(new Intent(this, MainMenu.class));
        } else {
            // Tells MainMenu to show its loading ad, since this branch is taken only for online
            // users without remove-ads or premium.
            MainMenu.showLoadingAd = true;
            ((MaterialButton) getBinding().btnContinue).setVisibility(View.VISIBLE);
            Boolean b = null;
            c3.g_2 billingManager = billingProcessor;
            // b stays null when there is no processor, so the remove-ads button appears only when
            // a processor exists and its c field is non-null.
            if(billingManager != null) b = billingManager.c != null;
            if (c0.d_2.a(b, Boolean.TRUE)) {
                ((MaterialButton) getBinding().btnRemoveAds).setVisibility(View.VISIBLE);
                ((MaterialButton) getBinding().btnRemoveAds).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SplashScreen screen = SplashScreen.this;
                        c3.g_2 billingManager = screen.billingProcessor;
                        if (billingManager != null) {
                            // Starts the remove_ads purchase through the processor, passing this
                            // activity.
                            billingManager.p(screen, "remove_ads");
                        }
                    }
                });
            }

        }
        // The continue handler is attached in both branches; it opens MainMenu without finishing
        // this activity.
        MaterialButton materialButton = (MaterialButton) getBinding().btnContinue;
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashScreen.this.startActivity(new Intent(SplashScreen.this, MainMenu.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The preference manager and night mode are set before super.onCreate, so the chosen mode
        // applies while the activity is first built.
        this.preferenceManager = PreferenceManager.FACTORY.create(this);
        if (getPreferenceManager().prefs.getBoolean("NIGHT_MODE", false)) {
            i_2.z(2);
        } else {
            i_2.z(1);
        }
        // Window features must be requested before any content view is set, which is why this
        // precedes setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId follows each lookup in turn; if btnContinue is found but btnRemoveAds is not,
        // it holds R.id.btnRemoveAds, and the exception at the end names that view.
        int missingId = R.id.btnContinue;
        MaterialButton continueButton = (MaterialButton) h.a_2.a(view, R.id.btnContinue);
        if (continueButton != null) {
            missingId = R.id.btnRemoveAds;
            MaterialButton removeAdsButton = (MaterialButton) h.a_2.a(view, R.id.btnRemoveAds);
            if (removeAdsButton != null) {
                missingId = R.id.ltAnimation;
                LottieAnimationView animationView = (LottieAnimationView) h.a_2.a(view, R.id.ltAnimation);
                if (animationView != null) {
                    this.binding = new SplashBinding((ConstraintLayout) view, continueButton, removeAdsButton, animationView);
                    setContentView((ConstraintLayout) getBinding().root);
                    new x_2(h0.a_2.b(this, R.color.day_night_foreground));
                    new e_2("**");
                    // Users who bought remove-ads skip the consent flow, and with it the
                    // interstitial loader handed to ConsentListener.
                    if (!getPreferenceManager().isRemoveAdsPurchased()) {
                        SplashIntertitialLoader splashIntertitialLoader = new SplashIntertitialLoader();
                        DateFormat dateFormat = AppUtils.DATE_FORMAT;
                        l_2.a(this, new ConsentListener(splashIntertitialLoader));
                    }
                    Date date = c3.g_2.k;
                    // Billing is only set up when the Play Store billing service can be bound
                    PackageManager packageManager = getPackageManager();
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
                    // With no service resolved, or for premium users, no processor is created and
                    // onBillingReady is called at once, so only the animation end remains before
                    // the buttons show.
                    if (list != null && list.size() > 0 && !getPreferenceManager().isPremium()) {
                        PurchaseConfig purchaseConfig = PurchaseConfig.INSTANCE;
                        this.billingProcessor = new c3.g_2(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", this);
                    } else {
                        onBillingReady();
                    }
                    LottieAnimationView ltAnimation = (LottieAnimationView) getBinding().ltAnimation;
                    Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) SplashScreen.this.getBinding().ltAnimation;
                            // Empties the collection this listener is added to below, then records
                            // the end and shows the buttons if billing is already ready.
                            lottieAnimationView.w.s.r.clear();
                            animationEnded = true;
                            if (billingReady) {
                                showStartButtons();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                    };
                    ltAnimation.w.s.r.add(listener);
                    PreferenceManager preferenceManager = PreferenceManager.FACTORY.create(this);
                    long currentTimeMillis = System.currentTimeMillis();
                    // commit writes LAST_USED synchronously, through a second PreferenceManager
                    // created from the same factory.
                    preferenceManager.prefs.edit().putLong("LAST_USED", currentTimeMillis).commit();
                    AppUtils.recordLaunch(this);
                    return;
                }
            }
        }
        // Reached only when one of the three required views is absent; the message uses the
        // resource name of the id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Only a processor created in onCreate gets q(); the field stays null when billing was
        // skipped.
        c3.g_2 billingProcessor = this.billingProcessor;
        if (billingProcessor != null) {
            billingProcessor.q();
          
        }
        super.onDestroy();
    }

    // Loads the splash interstitial once ads have been initialized
    public final class SplashIntertitialLoader extends j_2 implements ob.a_2 {

        public SplashIntertitialLoader() {
            super(0);

        }

        @Override
        public Object a() {
            SplashScreen splashScreen = SplashScreen.this;
            // Re-checks remove-ads and premium when called, so no interstitial request is sent if
            // either became true after the loader was created.
            if (!splashScreen.getPreferenceManager().isRemoveAdsPurchased() && !splashScreen.getPreferenceManager().isPremium()) {

                y3.e_2.a_2 builder = new y3.e_2.a_2();
                y3.e_2 request = new y3.e_2(builder);
                // Uses the application context and the splash_interstitial string resource, with
                // an InterstitialLoadCallback receiving the result.
                h4.a_2.a(splashScreen.getApplicationContext(), splashScreen.getString(R.string.splash_interstitial), request, new InterstitialLoadCallback());
            }
            return gb.g_2.a;
        }
    }

}
