/*
 * Runs the call-log backup screen and serves as the host its fragments call for every file
 * operation. onCreate binds the layout by hand, fills a three-tab pager with the Backup, Local and
 * Drive fragments, and gets the view model; it must run before any other member, because
 * getBinding and the null-checked viewModel4 depend on it. Each file operation shows a progress
 * HUD, starts work that returns LiveData, either in the base class or in the view model, and
 * observes it with a helper observer. It then returns a new MutableLiveData that the observer
 * fills with the outcome. Backups themselves run in BackupServiceBase, which is started through an
 * Intent.
 */
package com.us.backup.ui.calllogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.core.state.a_2;
import androidx.constraintlayout.core.state.d_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import all.backup.restore.R;

import viewmodel.CallLogsViewModel;

import com.applovin.exoplayer2.callbacks.q_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;
import com.zipoapps.ads.PhShimmerBannerAdView;

import runtime.Intrinsics;

import dialogs.ConfirmDialog;
import buttons.DialogButton;

import app.ui.binding.PagerPanelBinding;
import app.ui.binding.TabbedPagerBinding;
import progress.ProgressLayoutBinding;

import java.util.List;

import app.util.AdsPermissionHelper;
import app.util.DialogUtils;

import app.backup.receiver.TaskObserver;
import app.backup.receiver.UploadObserver;

import app.ui.listeners.DownloadResultObserver;

import app.backup.adapter.TabsPagerAdapter;

import app.backup.host.BaseActivity;

import lambda.Lambda;
import app.function.Function0;
import core.Unit;

import calllog.ui.AppFragment;
import calllog.ui.ArchivedCallLogsFragment;
import calllog.ui.BackupCallLogsFragment;
import calllog.ui.CallLogsHost;
import calllog.ui.RestoreProgressObserver;

public final class CallLogsActivity extends BaseActivity implements CallLogsHost {
    
    /**
     * Assigned only in onCreate, after every required view has been found; other code reads it
     * through getBinding.
     */
    public TabbedPagerBinding binding;
    
    /**
     * Shared by the file operations, each of which overwrites it with a new HUD before starting
     * its work; the observers are given this activity.
     */
    public KProgressHUD progressHud;
    
    /**
     * Set once at the end of onCreate; the methods that use it check for null and skip the work
     * when it is unset.
     */
    public CallLogsViewModel viewModel4;
    
    /**
     * Holds the three tab fragments in insertion order, which is also the tab order.
     */
    public TabsPagerAdapter pagerAdapter;
    
    public static final int DEFAULT_INT = 0;
    
    /**
     * Returns the binding set in onCreate; when it is unset, it calls
     * Intrinsics.throwUninitialized with "binder", and reaches the null return only if that call
     * returns normally.
     */
    public final TabbedPagerBinding getBinding() {
        TabbedPagerBinding tabbedPagerBinding = this.binding;
        if (tabbedPagerBinding != null)
            return tabbedPagerBinding;
        else {
            Intrinsics.throwUninitialized("binder");
            return null;
        }
    }
    
    /**
     * Deletes the file through the base class's deleteFile2 rather than the view model, and
     * reports through TaskObserver into a LiveData made for this call only, so results of
     * different calls never mix.
     */
    @Override
    public final MutableLiveData<Boolean> selectFile(final FileInfo fileInfo) {
        final MutableLiveData mutableLiveData;
        mutableLiveData = new MutableLiveData();
        // The HUD is shown before the delete starts, so it is already visible while the delete
        // runs.
        progressHud = DialogUtils.showProgress(
                        this,
                        getString(R.string.deleting_file)
                );
        // Observing with this activity as lifecycle owner delivers updates only while the activity
        // is at least started, and removes the observer on destroy.
        deleteFile2(fileInfo).observe(this, new TaskObserver(this, mutableLiveData, 4));
        return mutableLiveData;
    }
    
    /**
     * Only asks for confirmation and deletes nothing itself; any work happens in the OK button's
     * action, which is built with this activity.
     */
    @Override
    public final void refresh() {
        String str1 = getString(R.string.alert);
        // The question mark is appended after the localized text, so every translation ends in
        // "?".
        String str2 = getString(R.string.delete_backups) + "?";
        String str3 = getString(R.string.okay);
        DialogButton dialogAction1 = new DialogButton(
                str3,
                R.drawable.ic_done,
                new q_2(this)
        );
        String str4 = getString(R.string.cancel);
        DialogButton dialogAction2 = new DialogButton(str4, R.drawable.ic_close, d_2.p);
        (new ConfirmDialog(
                this,
                str1,
                str2,
                true,
                dialogAction1,
                dialogAction2
        )).show();
    }
    
    /**
     * Restores a backup by file name through the view model; RestoreProgressObserver gets the
     * progress layout, the file and the result LiveData.
     */
    @Override
    public final MutableLiveData<Boolean> restoreFile(final FileInfo fileInfo) {
        progressHud = DialogUtils.showProgress(this, getString(R.string.restoring_backup));
        // The same progress layout object is handed to the observer below, so updates the observer
        // makes to it appear in the HUD shown just above.
        ProgressLayoutBinding progressLayoutBinding = DialogUtils.getProgressLayout(this);
        ProgressBar progressBar = progressLayoutBinding.progressBar;
        if (progressBar != null) {
            // A maximum of 100 lets progress be set as a percentage; for example, a value of 25
            // fills a quarter of the bar.
            progressBar.setMax(100);
        }
        KProgressHUD progressDialogHud = progressHud;
        if (progressDialogHud != null) {
            progressDialogHud.c();
        }
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData();
        // If the view model is unset, no restore starts, and the returned LiveData receives no
        // value from this method.
        CallLogsViewModel callLogsViewModel = viewModel4;
        if (callLogsViewModel != null) {
            callLogsViewModel.restore(fileInfo.getFileName()).observe(
                    this,
                    new RestoreProgressObserver(
                            this,
                            progressLayoutBinding,
                            fileInfo,
                            mutableLiveData
                    )
            );
        }
        return mutableLiveData;
    }
    
    /**
     * Exposes the sign-in state LiveData inherited from BaseActivity.
     */
    @Override
    public final MutableLiveData<Boolean> getConnectionState() {
        return signedInLiveData;
    }
    
    @Override
    public final void connect() {
        startSignIn();
    }
    
    /**
     * Checks only the locally cached Google account, so a signed-in user counts as connected even
     * without network access.
     */
    @Override
    public final boolean isConnected() {
        return GoogleSignIn.getLastSignedInAccount(this.getApplicationContext()) != null;
    }
    
    /**
     * Hands the work to BackupServiceBase and returns at once; the node says call logs plus the
     * requested action and travels under the extra key BACKUP_NODE.
     */
    @Override
    public final void startAction(BackupActionType actionType) {
        BackupNode node = new BackupNode(
                BackupType.CALL_LOGS,
                actionType,
                null,
                4,
                null
        );
        // Uses the application context, so the Intent does not hold a reference to this activity.
        Intent intent = (new Intent(
                this.getApplicationContext(),
                BackupServiceBase.class
        )).putExtra("BACKUP_NODE", node);
        this.startService(intent);
        String msgBackupStarted = this.getString(R.string.backup_started);
        String msgCheckNotificationInfo = this.getString(R.string.check_notification_bar_for_progress);
        // A zero-argument Function0 (super(0) gives the arity) that shows an interstitial ad when
        // the info dialog runs it; it returns Unit.INSTANCE as its empty result.
        final class DismissCallback extends Lambda implements Function0 {
            DismissCallback() {
                super(0);
            }
            
            @Override
            public Object invoke() {
                AdsPermissionHelper.showInterstitialAd2(CallLogsActivity.this);
                return Unit.INSTANCE;
            }
        }
        
        // Tells the user the backup has started and that progress appears in the notification bar.
        DialogUtils.showInfoDialog(this, msgBackupStarted, msgCheckNotificationInfo, true,
                                   new DismissCallback());
    }
    
    /**
     * Deletes through the view model and reports through UploadObserver; if viewModel4 is null,
     * the HUD is still shown but the returned LiveData gets no value from here.
     */
    @Override
    public final MutableLiveData<Boolean> deleteFile(FileInfo fileInfo) {
        CallLogsViewModel callLogsViewModel;
        final MutableLiveData mutableLiveData = new MutableLiveData();
        progressHud = DialogUtils.showProgress(this, getString(R.string.deleting_backup_file));
        callLogsViewModel = viewModel4;
        if (callLogsViewModel != null) {
            callLogsViewModel.delete(fileInfo).observe(this, new UploadObserver(this, mutableLiveData, 2));
        }
        return mutableLiveData;
    }
    
    @Override
    public final MutableLiveData<List<FileInfo>> getFiles() {
        // Lists the files through the base class, passing the suffix ".calllog".
        return listFiles(".calllog");
    }
    
    /**
     * Despite its name, this downloads the file through the base class's downloadFile;
     * DownloadResultObserver gets the file and the result LiveData.
     */
    @Override
    public final MutableLiveData<Boolean> uploadFile(final FileInfo fileInfo) {
        progressHud = DialogUtils.showProgress(this, getString(R.string.downloading_file));
        final MutableLiveData<Boolean> mutableLiveData = new MutableLiveData();
        downloadFile(fileInfo).observe(
                this,
                new DownloadResultObserver(this, fileInfo, mutableLiveData, 1)
        );
        return mutableLiveData;
    }
    
    @Override
    public final void onBackPressed() {
        // Marks an interstitial ad for the next activity, then finishes; super.onBackPressed is
        // not called, so finish is the only way out.
        AdsPermissionHelper.showInterstitialAdOnNextActivity(this);
        finish();
    }
    
    /**
     * The order is: bind the views, set the content view and toolbar, fill the pager, attach the
     * tabs, get the view model, then show an ad.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is attached later by setContentView.
        View view = this.getLayoutInflater().inflate(R.layout.activity_call_logs, null, false);
        // Bind the layout by hand; a missing view throws with its resource name.
        int missingId = com.applovin.sdk.R.id.content;
        View content = ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.content);
        if (content != null) {
            int missingContentId = R.id.adView;
            // The ad view is only checked for presence and is not stored in the binding.
            if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(content, R.id.adView) != null) {
                // The content view is used both as the root and as the panel of PagerPanelBinding.
                LinearLayout panel = (LinearLayout) content;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(content, R.id.viewPager);
                if (viewPager != null) {
                    PagerPanelBinding pagerPanelBinding = new PagerPanelBinding(panel, panel, viewPager);
                    // Tabs and toolbar are looked up in the outer view, not in content, and
                    // missingId is updated before each lookup so that the exception names the view
                    // that failed.
                    missingId = R.id.tabs;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                    if (tabLayout != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            this.binding = new TabbedPagerBinding(
                                    (CoordinatorLayout) view,
                                    pagerPanelBinding,
                                    tabLayout,
                                    toolbar
                            );
                            this.setContentView(this.getBinding().root);
                            this.setSupportActionBar(this.getBinding().toolbar);
                            FragmentManager manager = this.getSupportFragmentManager();
                            // Insertion order sets the tab positions: Backup is 0, Local is 1 and
                            // Drive is 2.
                            this.pagerAdapter = new TabsPagerAdapter(manager);
                            TabsPagerAdapter adapter;
                            
                            adapter = this.pagerAdapter;
                            Fragment backupFragment = new BackupCallLogsFragment();
                            String backupTitle = this.getString(R.string.backup);
                            adapter.addFragment(backupFragment, backupTitle);
                            adapter = this.pagerAdapter;
                            if (adapter != null) {
                                Fragment fragment = new ArchivedCallLogsFragment();
                                String title = this.getString(R.string.local);
                                adapter.addFragment(fragment, title);
                            }
                            adapter = this.pagerAdapter;
                            if (adapter != null) {
                                Fragment fragment = new AppFragment();
                                String title = this.getString(R.string.drive);
                                adapter.addFragment(fragment, title);
                            }
                            
                            this.getBinding().include.pager.setAdapter(this.pagerAdapter);
                            ViewPager pager = this.getBinding().include.pager;
                            if (pager != null) {
                                // With three pages, a limit of 4 keeps every page alive once it
                                // has been created, so switching tabs does not rebuild fragments.
                                pager.setOffscreenPageLimit(4);
                            }
                            
                            // setupWithViewPager builds the tabs from the pager's adapter, so the
                            // adapter must be attached first, as it is just above.
                            this.getBinding().tabLayout.setupWithViewPager(this.getBinding().include.pager);
                            ActionBar actionBar = this.getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            
                            // ViewModelProvider scoped to this activity returns the same instance
                            // across configuration changes.
                            ViewModelProvider provider = new ViewModelProvider(this);
                            CallLogsViewModel callLogsViewModel = provider.get(
                                    CallLogsViewModel.class
                            );
                            this.viewModel4 = callLogsViewModel;
                            AdsPermissionHelper.showInterstitialAd2(this);
                            return;
                        }
                    }
                    // Reached when tabs or toolbar is missing; missingId already names that view.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(missingId)));
                }
                // The ad view was found, so the missing view is the pager.
                missingContentId = R.id.viewPager;
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(content.getResources().getResourceName(missingContentId)));
        }
        // Reached only when the content view itself is missing, with missingId still set to it.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
    
    @Override
    public final TextView getAccountNameView() {
        // This screen offers no account-name view, so callers get null.
        return null;
    }
    
    /**
     * Only asks for confirmation before all call logs are deleted; the OK action is built with
     * this activity and the value 3.
     */
    @Override
    public final void reload() {
        String str1 = getString(R.string.alert);
        String str2 = getString(R.string.deleted_all_call_logs_);
        String str3 = getString(R.string.okay);
        DialogButton dialogAction1 = new DialogButton(
                str3,
                R.drawable.ic_done,
                new e_2(
                        this,
                        3
                )
        );
        String str4 = getString(R.string.cancel);
        DialogButton dialogAction2 = new DialogButton(str4, R.drawable.ic_close, a_2.l);
        (new ConfirmDialog(
                this,
                str1,
                str2,
                true,
                dialogAction1,
                dialogAction2
        )).show();
    }
    
    @Override
    public final View getSnackBarAnchorView() {
        // Snackbars are anchored to the panel that holds the pager and the ad view.
        return getBinding().include.panel;
    }
}
