/*
 * Hosts the calendar backup screen: three tabs (backup, local archive, Drive) in a ViewPager, plus
 * the BackupActions callbacks those fragments call. onCreate must run first, because it sets the
 * binding, pager adapter and view model that the other methods read. Each file operation shows a
 * progress HUD and returns a new MutableLiveData at once. The observer that is attached to the
 * matching LiveData from the activity or view model then delivers the Boolean result. Sign-in
 * state comes from BaseActivity and the Google Sign-In cache. Backup runs happen in
 * BackupServiceBase, which is started with a CALENDARS BackupNode.
 */
package com.us.backup.ui.calendar;

import all.backup.restore.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import viewmodel.CalendarViewModel;

import com.applovin.exoplayer2.e.b.c_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;

import dialogs.ConfirmDialog;

import app.ui.binding.TabbedListBinding;
import app.ui.binding.AdPagerBinding;

import app.util.DialogUtils;
import app.util.AdsPermissionHelper;

import app.backup.callbacks.CallbackObserver;

import app.ui.listeners.ResultObserver2;

import app.backup.adapter.TabsPagerAdapter;

import app.backup.host.BaseActivity;

import lambdas.Lambda;

import app.function.Function0;

import app.archive.BackupActions;
import app.archive.RestoreProgressObserver;
import app.archive.DriveCalendarFragment;
import app.archive.BackupCalendarFragment;
import app.archive.ArchivedEventsFragment;

import app.backup.receiver.DownloadObserver;

import buttons.DialogButton;

import core.Unit;

import progress.ProgressLayoutBinding;

import runtime.Intrinsics;

import java.util.List;

public final class CalendarActivity extends BaseActivity implements BackupActions {

    /**
     * Assigned only in onCreate; read through getBinder, which fails rather than return null.
     */
    public TabbedListBinding binding;
    public static final int DEFAULT_FLAG = 0;
    public TabsPagerAdapter pagerAdapter;
    /**
     * Holds the most recently shown HUD; each file operation overwrites it, so only the latest one
     * is reachable from here.
     */
    public KProgressHUD progressDialog;

    /**
     * Scoped to this activity in onCreate; the backup-file delete and the conversion both go
     * through it.
     */
    public CalendarViewModel viewModel3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_calendar, null, false);
        // Resolve the bound views; the id of the first missing one is reported
        int missingId = com.applovin.sdk.R.id.content;
        View contentView = ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.content);
        if (contentView != null) {
            AdPagerBinding include = AdPagerBinding.bind(contentView);
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabLayout != null) {
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The inflated root of activity_calendar is cast to CoordinatorLayout without
                    // a check, so the layout's root must be that type.
                    CoordinatorLayout rootView = (CoordinatorLayout) view;
                    binding = new TabbedListBinding(rootView, include, tabLayout, toolbar);
                    setContentView(getBinder().rootView);
                    setSupportActionBar(getBinder().toolbar);
                    final FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    this.pagerAdapter = new TabsPagerAdapter(supportFragmentManager);
                    // Tabs appear in the order the fragments are added: Backup, Local, Drive.
                    this.pagerAdapter.addFragment(new BackupCalendarFragment(), getString(R.string.backup));
                    final TabsPagerAdapter tabsPagerAdapter2 = this.pagerAdapter;
                    // The adapter was assigned just above, so this and the next null check always
                    // pass.
                    if (tabsPagerAdapter2 != null) {
                        tabsPagerAdapter2.addFragment(new ArchivedEventsFragment(), getString(R.string.local));
                    }
                    final TabsPagerAdapter tabsPagerAdapter3 = this.pagerAdapter;
                    if (tabsPagerAdapter3 != null) {
                        tabsPagerAdapter3.addFragment(new DriveCalendarFragment(), getString(R.string.drive));
                    }
                    getBinder().include.pager.setAdapter(this.pagerAdapter);
                    ViewPager pager = getBinder().include.pager;
                    if (pager != null) {
                        // Four is more than the three pages, so every created fragment stays alive
                        // while the user switches tabs.
                        pager.setOffscreenPageLimit(4);
                    }
                    // TabLayout builds its tabs from the adapter's page titles, which are the
                    // strings passed to addFragment.
                    getBinder().tabLayout.setupWithViewPager(getBinder().include.pager);
                    ActionBar supportActionBar = getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    viewModel3 = new ViewModelProvider(this).get(CalendarViewModel.class);
                    // Runs after the whole screen is set up; the early return skips the
                    // missing-view exception below.
                    AdsPermissionHelper.showInterstitialAd2(this);
                    return;
                }
                missingId = R.id.toolbar;
            } else {
                missingId = R.id.tabs;
            }
        }
        // getResourceName gives the full resource name, so a missing tabs view is reported by its
        // package-qualified name and not by a raw integer.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Returns the binding set in onCreate; calling this before then reaches the
     * uninitialized-property path.
     */
    public final TabbedListBinding getBinder() {
        TabbedListBinding tabbedListBinding = this.binding;
        if (tabbedListBinding != null) {
            return tabbedListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binder");
        // If the helper above ever returns, this throws a NullPointerException, so the method
        // never returns a null binding.
        throw null;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling: it shows the interstitial, then ends the activity
        // with finish.
        AdsPermissionHelper.showInterstitialAdOnNextActivity2(this);
        finish();
    }

    @Override
    public TextView getAccountNameView() {
        // This screen has no account-name view, so callers of BackupActions get null here.
        return null;
    }

    @Override
    public View getSnackBarAnchorView() {
        // Snackbars are anchored to the content view inside the pager include.
        return getBinder().include.content;
    }

    @Override
    public MutableLiveData<Boolean> getConnectionState() {
        // Uses the sign-in LiveData inherited from BaseActivity; connect starts the sign-in flow
        // that it reports on.
        return this.signedInLiveData;
    }

    @Override
    public void connect() {
        startSignIn();
    }

    @Override
    public void onSyncComplete() {
        String string = getString(R.string.alert);
        String string2 = getString(R.string.deleted_all_cal_events_);
        String string3 = getString(R.string.okay);
        // The confirm button runs b_2 built with this activity; the cancel button uses the shared
        // b_2.n instance.
        androidx.activity.result.b_2 onConfirm = new androidx.activity.result.b_2(this);
        DialogButton dialogAction = new DialogButton(string3, R.drawable.ic_done, onConfirm);
        String string4 = getString(R.string.cancel);
        androidx.constraintlayout.core.state.b_2 onCancel = androidx.constraintlayout.core.state.b_2.n;
        DialogButton dialogAction2 = new DialogButton(string4, R.drawable.ic_close, onCancel);
        new ConfirmDialog(this, string, string2, true, dialogAction, dialogAction2).show();
    }

    @Override
    public boolean isConnected() {
        // This only checks for an account that Google Sign-In has cached on the device; it makes
        // no network call.
        return GoogleSignIn.getLastSignedInAccount(getApplicationContext()) != null;
    }

    @Override
    public void performAction(BackupActionType actionType) {
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        // The node carries the calendar type and the requested action; the remaining constructor
        // arguments pass through unchanged.
        final BackupNode backupNode = new BackupNode(BackupType.CALENDARS, actionType, null, 4, null);
        Intent intent = new Intent(getApplicationContext(), BackupServiceBase.class)
                .putExtra("BACKUP_NODE", backupNode);
        // The backup runs in the service, so this method returns without waiting. Progress is
        // reported in the notification bar, as the dialog tells the user.
        startService(intent);
        final String string = getString(R.string.backup_started);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.backup_started)");
        String string2 = getString(R.string.check_notification_bar_for_progress);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.check…ication_bar_for_progress)");
        // A zero-argument callback for the info dialog; when invoked it shows an interstitial and
        // returns Unit.INSTANCE to meet Function0's Object return type.
        class ShowSettingsAction extends Lambda implements Function0 {
            ShowSettingsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AdsPermissionHelper.showInterstitialAd2(CalendarActivity.this);
                return Unit.INSTANCE;
            }
        }

        DialogUtils.showInfoDialog(this, string, string2, true,
                new ShowSettingsAction());
    }

    @Override
    public MutableLiveData<List<FileInfo>> getFiles2() {
        // Lists local archive files that have the ".callevent" extension.
        return listFiles(".callevent");
    }

    @Override
    public MutableLiveData<Boolean> getFileStatus(final FileInfo file) {
        final MutableLiveData<Boolean> singleLiveEvent = new MutableLiveData<>();
        String string = getString(R.string.deleting_file);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleting_file)");
        this.progressDialog = DialogUtils.showProgress(this, string);
        deleteFile2(file).observe(this, new CallbackObserver(this, singleLiveEvent, 3));
        return singleLiveEvent;
    }

    @Override
    public MutableLiveData<Boolean> getFileSelection(final FileInfo file) {
        final MutableLiveData<Boolean> singleLiveEvent = new MutableLiveData<>();
        String string = getString(R.string.deleting_backup_file);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleting_backup_file)");
        this.progressDialog = DialogUtils.showProgress(this, string);
        CalendarViewModel calendarViewModel = this.viewModel3;
        if (calendarViewModel != null) {
            // If viewModel3 has not been set, no delete starts and the returned LiveData gets no
            // value from here.
            calendarViewModel.deleteBackupFile(file).observe(this, new DownloadObserver(this, singleLiveEvent, 1));
        }
        return singleLiveEvent;
    }

    @Override
    public MutableLiveData<Boolean> getFileDeleteState(final FileInfo file) {
        final MutableLiveData<Boolean> singleLiveEvent = new MutableLiveData<>();
        String string = getString(R.string.downloading_file);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.downloading_file)");
        this.progressDialog = DialogUtils.showProgress(this, string);
        downloadFile(file).observe(this, new ResultObserver2(this, file, singleLiveEvent, 1));
        return singleLiveEvent;
    }

    @Override
    public MutableLiveData<Boolean> getFileRestoreState(final FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        String string = getString(R.string.converting_backup);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.converting_backup)");
        this.progressDialog = DialogUtils.showProgress(this, string);
        final ProgressLayoutBinding progressLayoutBinding = DialogUtils.createProgressView(this);
        ProgressBar progressBar = progressLayoutBinding.progressBar;
        if (progressBar != null) {
            progressBar.setMax(100);
        }
        KProgressHUD progressDialogHud = this.progressDialog;
        if (progressDialogHud != null) {
            progressDialogHud.c();
        }
        final MutableLiveData<Boolean> singleLiveEvent = new MutableLiveData<>();
        CalendarViewModel contactsViewModel = this.viewModel3;
        if (contactsViewModel != null) {
            // Only the file name is passed to convertBackup; RestoreProgressObserver gets the
            // progress view, the full FileInfo and the result LiveData, so it can update the bar
            // and report the outcome.
            contactsViewModel.convertBackup(fileInfo.getFileName()).observe(this, new RestoreProgressObserver(this, progressLayoutBinding, fileInfo,
                    singleLiveEvent));
        }
        return singleLiveEvent;
    }


    @Override
    public void refresh2() {
        String string = getString(R.string.alert);
        String str = getString(R.string.delete_backups) + "?";
        String string2 = getString(R.string.okay);
        c_2 onConfirm = new c_2(this, 2);
        DialogButton dialogAction = new DialogButton(string2, R.drawable.ic_done, onConfirm);
        String string3 = getString(R.string.cancel);
        androidx.constraintlayout.core.state.c_2 onCancel = androidx.constraintlayout.core.state.c_2.n;
        DialogButton dialogAction2 = new DialogButton(string3, R.drawable.ic_close, onCancel);
        new ConfirmDialog(this, string, str, true, dialogAction, dialogAction2).show();
    }
}
