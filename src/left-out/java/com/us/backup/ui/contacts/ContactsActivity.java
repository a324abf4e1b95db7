/*
 * Runs the contacts backup screen and serves as the host its fragments call for file operations.
 * onCreate binds the layout by hand, fills a three-tab pager with the Backup, Local and Drive
 * fragments, and gets the view model; getBinding and the null-checked viewModel6 rely on that
 * having run. Restore, delete and download each start work that returns LiveData, observe it with
 * a helper observer, and return a new MutableLiveData for the outcome. Backups are sent to
 * BackupServiceBase as a BackupNode through an Intent, and deletions that cannot be undone first
 * show a confirmation dialog.
 */
package com.us.backup.ui.contacts;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import all.backup.restore.R;

import viewmodel.ContactsViewModel;

import com.applovin.exoplayer2.a0_2;
import com.applovin.exoplayer2.d.x_2;
import com.applovin.exoplayer2.i.o_2;
import com.applovin.exoplayer2.m.p_2;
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

import app.ui.binding.PagerSectionBinding;
import app.ui.binding.TabbedMainBinding;
import progress.ProgressLayoutBinding;

import java.util.List;
import java.util.Set;

import app.util.AdsPermissionHelper;
import app.util.DialogUtils;

import app.backup.callbacks.BackupEventObserver;
import app.backup.callbacks.BackupResultObserver;

import app.ui.listeners.ActionResultObserver;

import app.backup.adapter.TabsPagerAdapter;

import app.backup.host.BaseActivity;

import app.ui.contacts.BackupContactsFragment;
import app.ui.contacts.ContactsCallbacks;
import app.ui.contacts.ContactsListFragment;
import app.ui.contacts.DownloadObserver;
import app.ui.contacts.FileSelectFragment;

import lambda.Lambda;
import app.function.Function0;
import core.Unit;
import collections.EmptyList;

public final class ContactsActivity extends BaseActivity implements ContactsCallbacks {
    
    /**
     * Assigned only in onCreate, once the content view, ad view, pager, tabs and toolbar have all
     * been found.
     */
    public TabbedMainBinding binding;
    
    /**
     * Overwritten by each operation that shows a HUD; markSelected leaves it unchanged.
     */
    public KProgressHUD progressHud;
    
    /**
     * Set at the end of onCreate; markSelected and markRemoved skip their work when it is null.
     */
    public ContactsViewModel viewModel6;
    
    public TabsPagerAdapter pagerAdapter;
    
    public static final int DEFAULT_INT = 0;
    
    /**
     * Returns the binding; when it is unset, it calls Intrinsics.throwUninitialized with "binder",
     * and reaches the null return only if that call returns normally.
     */
    public final TabbedMainBinding getBinding() {
        TabbedMainBinding tabbedMainBinding = this.binding;
        if (tabbedMainBinding != null)
            return tabbedMainBinding;
        else {
            Intrinsics.throwUninitialized("binder");
            return null;
        }
    }
    
    @Override
    public final MutableLiveData<Boolean> markSelected(FileInfo fileInfo) {
        MutableLiveData mutableLiveData;
        ProgressLayoutBinding progressLayoutBinding = DialogUtils.getProgressLayout(this);
        ProgressBar progressBar = progressLayoutBinding.progressBar;
        if (progressBar != null) {
            // A maximum of 100 makes the bar's value a percentage, so 50 shows it half full.
            progressBar.setMax(100);
        }
        
        mutableLiveData = new MutableLiveData();
        ContactsViewModel contactsViewModel = viewModel6;
        // If the view model is unset, no restore starts and the returned LiveData gets no value
        // from here.
        if (contactsViewModel != null) {
            contactsViewModel.restore(fileInfo.getFileName()).observe(
                    this,
                    new BackupEventObserver(
                            progressLayoutBinding,
                            this,
                            fileInfo,
                            mutableLiveData,
                            1
                    )
            );
        }
        return mutableLiveData;
    }
    
    @Override
    public final MutableLiveData<List<FileInfo>> getSelectedFiles() {
        // Lists the files through the base class, passing the suffix ".contacts".
        return listFiles(".contacts");
    }
    
    @Override
    public final void setTypeChecked(BackupActionType actionType, boolean silent) {
        BackupType backupType = BackupType.CONTACTS;
        BackupNode node;
        if (silent) {
            Set set = kotlin.collections.SetsKt.setOf("");
            node = new BackupNode(backupType, actionType, set);
        } else {
            node = new BackupNode(backupType, actionType, EmptyList.EMPTY);
        }
        // Built with the application context, and the node travels under the extra key
        // BACKUP_NODE.
        Intent intent = (new Intent(
                getApplicationContext(),
                BackupServiceBase.class
        )).putExtra("BACKUP_NODE", node);
        startService(intent);
        String msgBackupStarted = getString(R.string.backup_started);
        String msgCheckNotificationInfo = getString(
                R.string.check_notification_bar_for_progress);
        
        // A zero-argument Function0 that shows an interstitial ad when the info dialog runs it;
        // Unit.INSTANCE is its empty result.
        final class DismissCallback extends Lambda implements Function0 {
            DismissCallback() {
                super(0);
            }
            
            @Override
            public Object invoke() {
                AdsPermissionHelper.showInterstitialAd2(
                        ContactsActivity.this);
                return Unit.INSTANCE;
            }
        }
        
        DialogUtils.showInfoDialog(this, msgBackupStarted, msgCheckNotificationInfo, true,
                                   new DismissCallback());
    }
    
    @Override
    public final MutableLiveData<Boolean> markUploading(FileInfo fileInfo) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        progressHud = DialogUtils.showProgress(this, getString(R.string.deleting_file));
        deleteFile2(fileInfo).observe(this, new BackupResultObserver(this,
                                                                     mutableLiveData, 3));
        return mutableLiveData;
    }
    
    @Override
    public final MutableLiveData<Boolean> getConnectionState() {
        // Exposes the sign-in state LiveData inherited from BaseActivity.
        return signedInLiveData;
    }
    
    @Override
    public final void refreshList() {
        String str1 = getString(R.string.alert);
        String str2 = getString(R.string.delete_all_contacts_);
        String str3 = getString(R.string.okay);
        DialogButton dialogAction1 = new DialogButton(
                str3,
                R.drawable.ic_done,
                new o_2(
                        this,
                        6
                )
        );
        String str4 = getString(R.string.cancel);
        DialogButton dialogAction2 = new DialogButton(str4, R.drawable.ic_close, a0_2.l);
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
    public final void connect() {
        startSignIn();
    }
    
    @Override
    public final boolean isConnected() {
        // True when a Google account is cached on the device; no network call is made.
        return GoogleSignIn.getLastSignedInAccount(getApplicationContext()) != null;
    }
    
    @Override
    public final MutableLiveData<Boolean> markDownloading(FileInfo fileInfo) {
        progressHud = DialogUtils.showProgress(this, getString(R.string.downloading_file));
        MutableLiveData mutableLiveData = new MutableLiveData();
        downloadFile(fileInfo).observe(this, new DownloadObserver(this, fileInfo, mutableLiveData));
        return mutableLiveData;
    }
    
    @Override
    public final MutableLiveData<Boolean> markRemoved(FileInfo fileInfo) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        progressHud = DialogUtils.showProgress(this, getString(R.string.deleting_backup_file));
        ContactsViewModel contactsViewModel = viewModel6;
        if (contactsViewModel != null) {
            contactsViewModel.delete(fileInfo).observe(
                    this,
                    new ActionResultObserver(
                            this,
                            mutableLiveData,
                            2
                    )
            );
        }
        return mutableLiveData;
    }
    
    @Override
    public final void onBackPressed() {
        // Marks an interstitial ad for the next activity and then finishes, without calling
        // super.onBackPressed.
        AdsPermissionHelper.showInterstitialAdOnNextActivity(this);
        finish();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView attaches the root later.
        View view = getLayoutInflater().inflate(R.layout.activity_contacts, null, false);
        // Bind the layout by hand; a missing view throws with its resource name.
        int missingId = com.applovin.sdk.R.id.content;
        View content = ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.content);
        if (content != null) {
            int missingContentId = R.id.adView;
            // The ad view must exist but is not kept in the binding.
            if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(content, R.id.adView) != null) {
                // The content view is used both as the root and as the section of
                // PagerSectionBinding.
                LinearLayout section = (LinearLayout) content;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(content, R.id.viewPager);
                if (viewPager != null) {
                    PagerSectionBinding pagerSectionBinding = new PagerSectionBinding(section, section, viewPager);
                    // Tabs and toolbar come from the outer view, and missingId is updated before
                    // each lookup so that the exception names the one that failed.
                    missingId = R.id.tabs;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                    if (tabLayout != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new TabbedMainBinding(
                                    (CoordinatorLayout) view,
                                    pagerSectionBinding,
                                    tabLayout,
                                    toolbar
                            );
                            setContentView(getBinding().root);
                            setSupportActionBar(getBinding().toolbar);
                            FragmentManager manager = getSupportFragmentManager();
                            // Tab positions follow insertion order: Backup is 0, Local is 1 and
                            // Drive is 2.
                            pagerAdapter = new TabsPagerAdapter(manager);
                            TabsPagerAdapter adapter;
                            adapter = pagerAdapter;
                            Fragment backupFragment = new BackupContactsFragment();
                            String backupTitle = getString(R.string.backup);
                            adapter.addFragment(backupFragment, backupTitle);
                            adapter = pagerAdapter;
                            if (adapter != null) {
                                Fragment fragment = new ContactsListFragment();
                                String title = getString(R.string.local);
                                adapter.addFragment(fragment, title);
                            }
                            adapter = pagerAdapter;
                            if (adapter != null) {
                                Fragment fragment = new FileSelectFragment();
                                String title = getString(R.string.drive);
                                adapter.addFragment(fragment, title);
                            }
                            
                            getBinding().include.pager.setAdapter(pagerAdapter);
                            ViewPager pager = getBinding().include.pager;
                            if (pager != null) {
                                // A limit of 4 exceeds the two other pages, so all three fragments
                                // stay alive once created.
                                pager.setOffscreenPageLimit(4);
                            }
                            
                            // Tabs are built from the pager's adapter, which was attached just
                            // above.
                            getBinding().tabLayout.setupWithViewPager(getBinding().include.pager);
                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            
                            // Scoped to this activity, so the same view model survives
                            // configuration changes.
                            ViewModelProvider provider = new ViewModelProvider(this);
                            ContactsViewModel contactsViewModel = provider.get(
                                    ContactsViewModel.class
                            );
                            viewModel6 = contactsViewModel;
                            AdsPermissionHelper.showInterstitialAd2(this);
                            return;
                        }
                    }
                    // Reached when tabs or toolbar is missing, named through missingId.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(missingId)));
                }
                // The ad view was present, so the pager is the missing view.
                missingContentId = R.id.viewPager;
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(content.getResources().getResourceName(missingContentId)));
        }
        // Reached only when the content view itself is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
    
    @Override
    public final void closeScreen() {
        String str1 = getString(R.string.alert);
        String str2 = getString(R.string.delete_backups) + "?";
        String str3 = getString(R.string.okay);
        DialogButton dialogAction1 = new DialogButton(
                str3,
                R.drawable.ic_done,
                new p_2(
                        this,
                        6
                )
        );
        String str4 = getString(R.string.cancel);
        DialogButton dialogAction2 = new DialogButton(str4, R.drawable.ic_close, x_2.i);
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
    public final TextView getAccountNameView() {
        // Returns null, so this screen supplies no account-name view.
        return null;
    }
    
    @Override
    public final View getSnackBarAnchorView() {
        // Snackbars are anchored to the section that holds the pager and the ad view.
        return getBinding().include.section;
    }
}
