/*
 * Runs the app's main screen: a navigation drawer and toolbar around a navigation host. The host's
 * fragments call back into this activity through the backup and settings listener interfaces to
 * open the per-category backup, restore and auto-backup screens. Contacts, calendar, SMS and
 * call-log screens open only once their permission set is held; if it is not, the set is requested
 * and checked again in the callback. After onResultReceived sets resultReceived, each onResume
 * finishes storage setup and refreshes the premium-dependent toolbar and drawer items. Back on the
 * home destination may show a rate dialog or an exit confirmation instead of closing.
 */
package com.us.backup.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.navigation.ui.NavigationViewKt;
import androidx.viewbinding.ViewBindings;

import all.backup.restore.R;

import result.RequestResult;
import result.ResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.android.facebook.ads;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.NavigationView;
import com.us.backup.ui.apps.AppsActivity;
import com.us.backup.ui.apps.miui.MiActivity;
import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.calllogs.CallLogsActivity;
import com.us.backup.ui.contacts.ContactsActivity;
import com.us.backup.ui.fragments.MainFragment;
import com.us.backup.ui.fragments.SettingsFragment;
import com.us.backup.ui.sms.SmsActivity;
import com.zipoapps.ads.PhShimmerBannerAdView;

import dialogs.ConfirmDialog;
import buttons.DialogButton;

import app.ui.binding.ConstraintPairBinding;
import app.ui.binding.DrawerNavBinding;
import app.ui.binding.LottieEmptyBinding;

import java.io.File;

import app.util.AdsPermissionHelper;
import app.util.DialogUtils;
import util.SystemPropertyReader;

import app.ui.listeners.MainMenuDestinationListener;
import listeners.StoragePermissionListener;

import app.backup.host.BaseActivity;

import premium.PremiumHelper;
import premium.RateDialogCallback;
import review.ReviewFlow;
import app.prefs2.ConfigRepository;
import config.ConfigSource;

public final class MainMenu extends BaseActivity implements MainFragment.BackupListener, SettingsFragment.SettingsListener, ResultListener {

    public TextView tvAccount;
    /**
     * Built in onCreate and null before it; onResume, onSupportNavigateUp and
     * getSnackBarAnchorView all dereference it.
     */
    public DrawerNavBinding binding;
    /**
     * Taken from the nav_host_fragment container in onCreate; getNavController returns it, so
     * callers must come after onCreate.
     */
    public NavController navController;
    /**
     * Set to true by onResultReceived and never reset here, so every later onResume repeats the
     * storage check.
     */
    public boolean resultReceived;

    public DrawerNavBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds activity_main_menu by hand; a missing view fails with its resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_main_menu, null, false);
        // findChildViewById searches below the given view; the root itself is the DrawerLayout, so
        // only its descendants are looked up.
        View appbarView = ViewBindings.findChildViewById(root, R.id.appbar);
        if (appbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.appbar)));
        }
        View contentView = ViewBindings.findChildViewById(appbarView, R.id.content);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appbarView.getResources().getResourceName(R.id.content)));
        }
        PhShimmerBannerAdView banner = ViewBindings.findChildViewById(contentView, R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(R.id.banner)));
        }
        // The content view is cast to ConstraintLayout and passed as both fields of the pair
        // binding; getSnackBarAnchorView later returns it as content.main.
        ConstraintLayout main = (ConstraintLayout) contentView;
        ConstraintPairBinding content = new ConstraintPairBinding(main, main);
        AppCompatImageView drawerMenu = ViewBindings.findChildViewById(appbarView, R.id.drawer_menu);
        if (drawerMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appbarView.getResources().getResourceName(R.id.drawer_menu)));
        }
        LottieAnimationView animationView = ViewBindings.findChildViewById(appbarView, R.id.drawer_premimum);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appbarView.getResources().getResourceName(R.id.drawer_premimum)));
        }
        Toolbar toolbar = ViewBindings.findChildViewById(appbarView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appbarView.getResources().getResourceName(R.id.toolbar)));
        }
        TextView tvTitle = ViewBindings.findChildViewById(appbarView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appbarView.getResources().getResourceName(R.id.tvTitle)));
        }
        // The appbar view must be a CoordinatorLayout; any other layout type fails here with a
        // ClassCastException rather than a missing-view error.
        LottieEmptyBinding appbar = new LottieEmptyBinding((CoordinatorLayout) appbarView, content, animationView, toolbar, tvTitle);
        // The inflated root must be a DrawerLayout; it is passed to the binding both as the root
        // and as the drawer.
        DrawerLayout drawerLayout = (DrawerLayout) root;
        NavigationView navView = ViewBindings.findChildViewById(root, R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nav_view)));
        }
        binding = new DrawerNavBinding(drawerLayout, appbar, drawerLayout, navView);
        // The layout must be attached before findNavController runs, because the nav host fragment
        // is looked up in the activity's view hierarchy.
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appbar.toolbar);

        // nav_home is the only top-level destination: the toolbar shows the drawer icon there and
        // an up arrow on every other destination.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home)
                .setDrawerLayout(binding.drawerLayout)
                .build();

        // Set up Action Bar
        navController = ActivityKt.findNavController(this, R.id.nav_host_fragment);
        androidx.navigation.ui.ActivityKt.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Set up Drawer Navigation
        NavigationViewKt.setupWithNavController(binding.navView, getNavController());

        // This replaces the item listener that setupWithNavController installed, so the drawer
        // must be closed here explicitly. Returning the navigation result leaves items with no
        // matching destination unselected.
        binding.navView.setNavigationItemSelectedListener(menuItem -> {
                boolean handled = NavigationUI.onNavDestinationSelected(menuItem, getNavController());
                binding.drawerLayout.closeDrawer(binding.navView);
                return handled;
        });

        getNavController().addOnDestinationChangedListener(new MainMenuDestinationListener(this));

        // Assumes the navigation view has at least one header view; index 0 is used for the
        // account label and icon.
        View header = binding.navView.getHeaderView(0);
        tvAccount = header.findViewById(R.id.tvAccount);
        tvAccount.setOnClickListener(view -> signInOut());

        // The long click is posted 100 ms later on the navigation view instead of being run inside
        // the icon's click handler.
        header.findViewById(R.id.imgIcon).setOnClickListener(view -> binding.navView.postDelayed(() -> binding.navView.performLongClick(), 100));

        binding.appbar.animationView.setOnClickListener(view -> startPurchase(MainMenu.this));
    }

    public NavController getNavController() {
        return navController;
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Uses the saved backup path, or the default path when the saved one is empty. It then creates
     * the directories and saves the path back, so later calls keep using the same folder. The
     * result of mkdirs is not checked.
     */
    public void prepareStorage() {
        String backupPath = getPreferenceManager().getBackupPath();
        if (backupPath.isEmpty()) {
            backupPath = DialogUtils.getDefaultPath();
        }

        File dir = new File(backupPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        getPreferenceManager().setBackupPath(backupPath);
        // commit writes the flag synchronously, so the value is stored before this method returns.
        getPreferenceManager().sharedPrefs.edit().putBoolean("PERMISSIONS_GRANTED", true).commit();
    }

    @Override
    public void onResultReceived(RequestResult result) {
        // Only records the result; the storage work it leads to runs in the next onResume.
        this.resultReceived = true;
    }

    @Override
    public void onSettingsChanged() {
    }

    @Override
    public void openContactsBackup() {
        // If the permissions are already held, the screen opens at once; otherwise they are
        // requested first.
        if (!AdsPermissionHelper.hasAllPermissions(this, contactPermissions)) {
            // The callback checks the permissions again because the user may deny the request; on
            // denial nothing is opened.
            AdsPermissionHelper.requestPermissions(this, getContactPermissionRequester(), result -> {
                if (AdsPermissionHelper.hasAllPermissions(this, contactPermissions)) {
                    startActivity(new Intent(this, ContactsActivity.class));
                }
            });
        } else {
            startActivity(new Intent(this, ContactsActivity.class));
        }
    }

    @Override
    public void openCalendarBackup() {
        if (!AdsPermissionHelper.hasAllPermissions(this, calendarPermissions)) {
            AdsPermissionHelper.requestPermissions(this, getCalendarRequester(), result -> {
                if (AdsPermissionHelper.hasAllPermissions(this, calendarPermissions)) {
                    startActivity(new Intent(this, CalendarActivity.class));
                }
            });
        } else {
            startActivity(new Intent(this, CalendarActivity.class));
        }
    }

    @Override
    public void openAppsBackup() {
        // A non-empty MIUI version property means a MIUI system; there, MiActivity is shown first
        // until the SHOW_MIUI_WARNING preference (default true) is set to false.
        String miui = SystemPropertyReader.getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miui) && getPreferenceManager().sharedPrefs.getBoolean("SHOW_MIUI_WARNING", true)) {
            startActivity(new Intent(this, MiActivity.class));
        } else {
            startActivity(new Intent(this, AppsActivity.class));
        }
    }

    @Override
    public void openBackupAll() {
        startActivity(new Intent(this, BackupAll.class));
    }

    @Override
    public boolean isSignedIn() {
        // Counts as signed in whenever Google Sign-In has a cached last account, without checking
        // that its token is still valid.
        return GoogleSignIn.getLastSignedInAccount(getApplicationContext()) != null;
    }

    @Override
    public void openSettings() {
        // The settings entry point starts RestoreActivity.
        startActivity(new Intent(this, RestoreActivity.class));
    }

    @Override
    public void toggleAutoBackup() {
        startActivity(new Intent(this, AutoBackup.class));
    }

    @Override
    public TextView getAccountNameView() {
        return tvAccount;
    }

    @Override
    public MutableLiveData<Boolean> getBackupStatus() {
        return signedInLiveData;
    }

    @Override
    public void login() {
        // Premium state is refreshed before the sign-in flow starts.
        AdsPermissionHelper.refreshPremium();
        startSignIn();
    }

    @Override
    public void logout() {
        String title = getString(R.string.alert);
        String message = getString(R.string.disconnect_drive) + "?";

        // Only the OK button starts the account change; cancel just dismisses the dialog.
        ConfirmDialog dialog = new ConfirmDialog(this,
                title, message, true,
                new DialogButton(getString(R.string.okay), R.drawable.ic_done, dialogInterface -> startAccountChange()),
                new DialogButton(getString(R.string.cancel), R.drawable.ic_close, dialogInterface -> { })
        );
        dialog.show();
    }

    @Override
    public View getSnackBarAnchorView() {
        return binding.appbar.content.main;
    }

    @Override
    public void backupSms() {
        if (!AdsPermissionHelper.hasAllPermissions(this, smsPermissions)) {
            AdsPermissionHelper.requestPermissions(this, getSmsPermissionRequester(), result -> {
                if (AdsPermissionHelper.hasAllPermissions(this, smsPermissions)) {
                    startActivity(new Intent(this, SmsActivity.class));
                }
            });
        } else {
            startActivity(new Intent(this, SmsActivity.class));
        }
    }

    @Override
    public void backupCallLog() {
        if (!AdsPermissionHelper.hasAllPermissions(this, callLogPermissions)) {
            AdsPermissionHelper.requestPermissions(this, getCallLogRequester(), result -> {
                if (AdsPermissionHelper.hasAllPermissions(this, callLogPermissions)) {
                    startActivity(new Intent(this, CallLogsActivity.class));
                }
            });
        } else {
            startActivity(new Intent(this, CallLogsActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // The current destination can be null, which falls through to navigateUp.
        NavDestination dest = getNavController().getCurrentDestination();
        boolean show = true;
        boolean canExit = false;

        if (dest != null && dest.getId() == R.id.nav_home) {
            PremiumHelper help = PremiumHelper.Companion.getInstance();
            ReviewFlow review = help.reviewFlow;

            // Decides whether the rate dialog is shown instead of leaving the app.
            if (review.config.getFlag(ConfigRepository.RATE_US_ENABLED)) {
                switch (review.config.get(ConfigRepository.RATE_US_MODE)) {
                    case VALIDATE_INTENT:
                        show = "positive".equals(ConfigSource.DefaultImpls.get(review.preferences, "rate_intent", ""));
                        break;
                    case ALL:
                        break;
                    case NONE:
                        show = false;
                        break;
                }
            } else {
                show = false;
            }

            // When the review is shown, canExit stays false, so the activity is not finished here.
            if (show) {
                help.reviewFlow.showReview(this, new RateDialogCallback(this, help));
            } else {
                canExit = help.exitHelper.confirmExit(this);
            }
            // The default back behaviour (leaving the activity) runs only when confirmExit returns
            // true.
            if (canExit) {
                super.onBackPressed();
            }
        } else {
            // Away from home, back moves up the navigation graph instead of using the system back
            // behaviour.
            getNavController().navigateUp();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Passing the drawer makes up on the top-level destination open the drawer instead of
        // navigating.
        return NavigationUI.navigateUp(getNavController(), binding.drawerLayout);
    }

    @Override
    public void onResume() {
        ads.get(this);
        super.onResume();
        if (resultReceived) {
            // From Android 11 (API 30, R), storage setup needs all-files access. Without it, a
            // dialog with StoragePermissionListener is shown; on older versions prepareStorage
            // runs directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    prepareStorage();
                } else {
                    String permissionRequired = getString(R.string.permission_required);
                    String message = getString(R.string.storage_permission_message);
                    DialogUtils.showConfirmDialog(MainMenu.this, permissionRequired, message, false, new StoragePermissionListener(MainMenu.this));
                }
            } else {
                prepareStorage();
            }
        }
        // Any failure while updating the premium-dependent views, such as a menu item not being
        // found, is only logged so onResume can complete.
        try {
            // Premium users get the animation view hidden and the in-app purchases item removed;
            // everyone else sees both.
            int visibility = AdsPermissionHelper.isPremium() ? View.GONE : View.VISIBLE;
            binding.appbar.animationView.setVisibility(visibility);
            MenuItem item = binding.navView.getMenu().findItem(R.id.menu_in_app_purchases);
            item.setVisible(visibility == View.VISIBLE);

            item = binding.navView.getMenu().findItem(R.id.menu_feedback);

            // The feedback item's title depends on premium status: one string for premium users,
            // customer support for the rest.
            String text = getString(AdsPermissionHelper.isPremium() ? R.string.ph_feature_4 : R.string.customer_support);
            item.setTitle(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back to the start destination, navigating there if it is not on the back stack.
        if (item.getItemId() == R.id.home) {
            // popBackStack returns false when nav_home is not on the back stack; in that case the
            // code navigates to it instead.
            boolean processed = getNavController().popBackStack(R.id.nav_home, false);
            if (!processed) {
                getNavController().navigate(R.id.nav_home);
            }
        } else if (item.getItemId() == R.id.premium) {
            // Starts the premium flow, passing "toolbar-remove-ads" as its source string.
            AdsPermissionHelper.startPremium(this, "toolbar-remove-ads");
        }
        // super is always called and its result returned, even after the home or premium item was
        // handled above.
        return super.onOptionsItemSelected(item);
    }
}
