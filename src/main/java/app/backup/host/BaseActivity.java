/*
 * Shared base for screens that sign in to Google, work with files in one Drive backup folder and
 * show backup progress. Sign-in state flows through signedInLiveData. onStart posts it from the
 * last signed-in account, and startSignIn either posts true at once or launches the sign-in
 * intent, whose result goes to SignInSuccessListener or SignInFailureListener. Both onStart and
 * that success listener put a DriveServiceHelper into the view model's repository. The folder,
 * delete and download calls need that helper, while the listing calls go through the view model;
 * each returns or fills LiveData later from task listeners. Backup statuses arrive through
 * statusReceiver, which is registered in onResume and unregistered in onPause, and showProgress
 * draws them in a snack progress bar anchored on a subclass view.
 */
package app.backup.host;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import all.backup.restore.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbm;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.melravia.snackprogressbar.SnackProgressBar;
import com.melravia.snackprogressbar.SnackProgressBarManager;
import com.us.backup.model.AppNode;
import com.us.backup.model.BackupStatus;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;
import com.us.backup.ui.MainMenu;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.permissions.PermissionRequester;

import app.backup.observers.BackupStatusReceiver;
import app.backup.observers.ListFailureListener;
import backup.ui.base.DeleteFailureListener;
import backup.ui.base.DeleteSuccessListener;
import backup.ui.base.DownloadFailureListener;
import backup.ui.base.DownloadSuccessListener;
import backup.ui.base.ListFilesFailureListener;
import com.us.backup.model.GoogleDriveFileHolder;
import java.util.ArrayList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.backup.CreateBackupFolderCallable;
import app.backup.DownloadFileCallable;
import app.backup.DriveServiceHelper;
import com.google.api.services.drive.Drive;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import premium.InterstitialCoroutine;
import premium.PremiumHelper;
import viewmodel.DriveRepository;
import kotlin.Unit;
import app.backup.DeleteFileCallable;
import app.util.DialogUtils;
import app.util.LocaleUtils;
import app.util.PreferenceManager;
import viewmodel.BackupViewModel;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Base activity for Google Drive sign-in, Drive file tasks, backup progress and permission requesters
 */
public abstract class BaseActivity extends AppCompatActivity implements
        CoroutineScope {

    // CLASS VARIABLES

    public final String tag = "MainActivity";
    /**
     * onResume redraws this status when it is not null, and the OK action of a finished backup
     * sets it back to null.
     */
    public static BackupStatus lastStatus;
    public static final Companion Companion = new Companion();
    /**
     * Created lazily by showProgress on its first call with a non-null anchor view, then reused;
     * onPause dismisses its bars but keeps the manager.
     */
    public SnackProgressBarManager snackProgressBarManager;

    public BackupStatusReceiver statusReceiver;
    /**
     * The bar currently drawn by showProgress. It is set to null in onPause and by the OK action,
     * so the next status builds a new bar.
     */
    public SnackProgressBar snackProgressBar;
    public PreferenceManager preferenceManager;

    /**
     * Each permission group is passed to one MultiplePermissionsRequester in onCreate.
     */
    public final String[] contactPermissions = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
    public final String[] smsPermissions = {Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS};
    public final String[] callLogPermissions = {Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};
    public final String[] calendarPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public MultiplePermissionsRequester contactPermissionRequester;
    public MultiplePermissionsRequester smsPermissionRequester;
    public MultiplePermissionsRequester callLogRequester;
    public MultiplePermissionsRequester calendarRequester;

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity is started, as the activity result API requires. A null result or null data intent
     * is ignored, and nothing is posted.
     */
    public ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result != null && result.getData() != null) GoogleSignIn.getSignedInAccountFromIntent(result.getData()).addOnSuccessListener(new SignInSuccessListener(this)).addOnFailureListener(new SignInFailureListener(this)); });

    /**
     * Posts whether a Google account is signed in
     */
    public final MutableLiveData<Boolean> signedInLiveData = new MutableLiveData<>();

    /**
     * Touches the resources before the override is applied on devices below android 8.0
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O)
            getResources();
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Passes null through unchanged; otherwise the base context is whatever
        // LocaleUtils.wrapWithLocale returns for the given context.
        super.attachBaseContext(context != null ? LocaleUtils.wrapWithLocale(context) : null);
    }

    public abstract TextView getAccountNameView();

    /**
     * These getters return the requesters built in onCreate and give null before onCreate has run.
     */
    public final MultiplePermissionsRequester getCalendarRequester() {
        MultiplePermissionsRequester multiplePermissionsRequester = this.calendarRequester;
        return multiplePermissionsRequester;
    }

    public final MultiplePermissionsRequester getCallLogRequester() {
        MultiplePermissionsRequester multiplePermissionsRequester = this.callLogRequester;
        return multiplePermissionsRequester;
    }

    public final MultiplePermissionsRequester getContactPermissionRequester() {
        MultiplePermissionsRequester multiplePermissionsRequester = this.contactPermissionRequester;
        return multiplePermissionsRequester;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run on the main dispatcher, so they may touch views
        // directly.
        return Dispatchers.getMain();
    }

    public abstract View getSnackBarAnchorView();

    public final PreferenceManager getPreferenceManager2() {
        PreferenceManager preferenceManager2 = this.preferenceManager;
        return preferenceManager2;
    }

    public final MultiplePermissionsRequester getSmsPermissionRequester() {
        MultiplePermissionsRequester multiplePermissionsRequester = this.smsPermissionRequester;
        return multiplePermissionsRequester;
    }

    public BackupViewModel viewModel;

    /**
     * Builds options that ask for the drive.file scope, an ID token for the server client id from
     * resources, and the email. The token is requested, the built options are checked to carry
     * that same server client id, and then it is requested again before the final build.
     * checkNotEmpty throws if the resource string is empty.
     */
    public final GoogleSignInClient buildSignInClient() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"));
        String serverClientId = getString(R.string.server_client_id);
        builder.requestIdToken(serverClientId);
        Preconditions.checkNotEmpty(serverClientId);
        String currentServerClientId = builder.build().getServerClientId();
        Preconditions.checkArgument(currentServerClientId == null || currentServerClientId.equals(serverClientId), "two different server client ids provided");
        builder.requestIdToken(serverClientId);
        builder.requestEmail();
        GoogleSignInOptions gso = builder.build();
        Context context = getApplicationContext();
        return GoogleSignIn.getClient(context, gso);
    }

    /**
     * Runs the Drive folder task for the app name in English
     */
    public final void ensureDriveFolder(boolean showSuccessDialog) {
        // Without a view model nothing runs and no folder id is stored.
        if (viewModel != null) {
            Locale locale = Locale.ENGLISH;
            // Copying the configuration leaves the activity's own resources untouched while the
            // copy is switched to English. The folder name therefore comes out the same whatever
            // language the device uses.
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.setLocale(locale);
            String appName = createConfigurationContext(configuration).getText(R.string.app_name).toString();

            DriveRepository repository = viewModel.getRepository();
            DriveServiceHelper helper = repository.getDriveHelper();
            Task task = null;
            // The helper is set by onStart or SignInSuccessListener once an account exists. Until
            // then the task stays null and no listeners are attached.
            if (helper != null) {
                task = Tasks.call(helper.executor, new CreateBackupFolderCallable(helper, appName));
            }
            if (task != null) {
                // Stores the returned folder id under DRIVE_FOLDER_ID. Only when showSuccessDialog
                // is true, as in the call from SignInSuccessListener, does it also post true to
                // signedInLiveData.
                OnSuccessListener done = folderId -> { preferenceManager.prefs.edit().putString("DRIVE_FOLDER_ID", (String) folderId).apply(); if (showSuccessDialog) signedInLiveData.postValue(true); };
                task = task.addOnSuccessListener(done);
                if (task != null) {
                    // Failures are only logged, so the stored folder id keeps its previous value.
                    task.addOnFailureListener(e -> android.util.Log.d(tag, "onFailure: " + e.getMessage()));
                }
            }
        }
    }

    /**
     * Returns at once with an empty LiveData that the delete task's listeners fill later. If the
     * view model or the Drive helper is missing, it never receives a value.
     */
    public final MutableLiveData<Boolean> deleteFile2(FileInfo item) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<Boolean> mutableLiveData = result;
            FileInfo fileInfo = item;
            String id = fileInfo.getId();
            DriveRepository repository = viewModel.getRepository();
            DriveServiceHelper helper = repository.getDriveHelper();
            Task task;
            if (helper != null) {
                task = Tasks.call(helper.executor, new DeleteFileCallable(id, helper));
            } else {
                task = null;
            }
            if (task != null) {
                OnSuccessListener listener = new DeleteSuccessListener(mutableLiveData);
                task = task.addOnSuccessListener(listener);
                if (task != null) {
                    task.addOnFailureListener(new DeleteFailureListener(mutableLiveData));
                }
            }
        }
        return result;
    }

    /**
     * Follows the same pattern as deleteFile2: an immediate LiveData filled by the download task's
     * listeners, or never filled when the view model or helper is missing.
     */
    public final MutableLiveData<Boolean> downloadFile(FileInfo item) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<Boolean> mutableLiveData = result;
            FileInfo fileInfo = item;
            // The local target is the Drive file's name, passed through
            // DialogUtils.toSafeFileName, inside the backup folder from preferences; it is handed
            // to DownloadFileCallable on the helper's executor.
            File localFile = new File(getPreferenceManager2().getBackupFolder(), DialogUtils.toSafeFileName(item.getFileName()));
            String id = fileInfo.getId();
            DriveRepository repository = viewModel.getRepository();
            DriveServiceHelper helper = repository.getDriveHelper();
            Task task;
            if (helper != null) {
                task = Tasks.call(helper.executor, new DownloadFileCallable(localFile, helper, id));
            } else {
                task = null;
            }
            if (task != null) {
                OnSuccessListener listener = new DownloadSuccessListener(mutableLiveData);
                task = task.addOnSuccessListener(listener);
                if (task != null) {
                    task.addOnFailureListener(new DownloadFailureListener(mutableLiveData));
                }
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The requesters are created here, before the activity starts, from the permission arrays
        // above; the getters return these instances.
        contactPermissionRequester = new MultiplePermissionsRequester(this, contactPermissions);
        new PermissionRequester(this);
        smsPermissionRequester = new MultiplePermissionsRequester(this, smsPermissions);
        callLogRequester = new MultiplePermissionsRequester(this, callLogPermissions);
        calendarRequester = new MultiplePermissionsRequester(this, calendarPermissions);

        // Must be set before onResume, whose ensureDriveFolder success listener writes through
        // preferenceManager.prefs.
        preferenceManager = PreferenceManager.factory.create(BaseActivity.this);
        // The view model is scoped to this activity, so the same BackupViewModel and its
        // repository survive configuration changes.
        viewModel = (new ViewModelProvider(this)).get(BackupViewModel.class);

        /**
         * Shows each received backup status; when the backup has ended, launches the interstitial coroutine
         */
        final class StatusListener extends Lambda implements Function1 {
            public StatusListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                BackupStatus it = (BackupStatus) value;
                showProgress(it);
                // Only the final status of a backup launches the interstitial coroutine. It runs
                // in the lifecycle scope, so it is cancelled if the activity is destroyed.
                if (it.getEndBackup()) {
                    BaseActivity activity = BaseActivity.this;
                    PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InterstitialCoroutine(1500, premiumHelper, activity, -1, null, null));
                }
                return Unit.INSTANCE;
            }
        }
        // Registered in onResume and unregistered in onPause, so statuses broadcast while the
        // activity is paused are not delivered here.
        statusReceiver = new BackupStatusReceiver(new StatusListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen, except on MainMenu, where the item falls through to
        // the default handling.
        if (item.getItemId() == (int) android.R.id.home && !((Object) this instanceof MainMenu)) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pairs with registerReceiver in onResume. Unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        unregisterReceiver(statusReceiver);

        if (snackProgressBarManager != null) {
            snackProgressBarManager.dismissAll();
        }
        // Dropping the bar reference makes the next showProgress create and show a new bar.
        snackProgressBar = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the saved status; any exception from drawing it is swallowed so that resuming
        // continues.
        if (lastStatus != null) {
            try {
                showProgress(lastStatus);
            } catch (Exception ignored) {
            }
        }

        // Passing false means no signed-in post on success. Each resume refreshes the stored
        // folder id whenever a Drive helper exists.
        ensureDriveFolder(false);

        {
            // A null or empty current status from the service skips the redraw; otherwise it is
            // shown before registering for new broadcasts.
            CharSequence currentStatus = BackupServiceBase.backupStatus.getCurrentStatus();
            if (!(currentStatus == null || currentStatus.length() == 0))
                showProgress(BackupServiceBase.backupStatus);
            registerReceiver(statusReceiver, BackupStatusReceiver.Companion.getStatusFilter());
        }
    }

    /**
     * Launches Google sign-in unless an account is already signed in
     */
    public final void startSignIn() {
        // With an account already present, true is posted and nothing is launched, so observers
        // react the same way as after a fresh sign-in.
        if (GoogleSignIn.getLastSignedInAccount(getApplicationContext()) != null) {
            signedInLiveData.postValue(true);
            return;
        }

        GoogleSignInClient client = buildSignInClient();
        ActivityResultLauncher<Intent> launcher = signInLauncher;
        Context context = client.getApplicationContext();
        // Picks the sign-in intent matching the client's sign-in implementation
        int implementation = 4; // GoogleSignInClient.zba() is private; getSignInIntent() below makes this choice itself
        // With implementation 4 the index is 3, so the middle branch runs and the intent from
        // getSignInIntent is launched with its action unchanged.
        int implementationIndex = implementation - 1;
        if (implementation == 0) {
            throw null;
        }
        Intent intent;
        if (implementationIndex != 2) {
            if (implementationIndex != 3) {
                GoogleSignInOptions options = client.getApiOptions();
                // zbm logs "getNoImplementationSignInIntent()" here (its Logger is private)
                intent = client.getSignInIntent();
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = client.getSignInIntent();
            }
        } else {
            GoogleSignInOptions options = client.getApiOptions();
            // zbm logs "getFallbackSignInIntent()" here (its Logger is private)
            intent = client.getSignInIntent();
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        launcher.launch(intent);
    }

    /**
     * Restores the Drive client when an account is already signed in
     */
    @Override
    public final void onStart() {
        super.onStart();
        Context context = getApplicationContext();

        // When there is no account, false is posted and the repository's helper is left as it was.
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signInAccount == null) {
            signedInLiveData.postValue(false);
        } else {
            TextView view = getAccountNameView();
            if (view != null) {
                view.setText(signInAccount.getEmail());
            }
            signedInLiveData.postValue(true);
            BackupViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Context ctx = getApplicationContext();
                // onStart runs before onResume, so the Drive helper built here is already in place
                // when onResume calls ensureDriveFolder.
                Drive driveClient = DriveServiceHelper.Companion.createDriveService(ctx, signInAccount, getString(R.string.app_name));
                DriveRepository repository = viewModel.getRepository();
                repository.setDriveHelper(new DriveServiceHelper(driveClient));
            }
        }
    }


    /**
     * Shows the backup status in a snack progress bar, with an OK action once the backup has ended
     * and a cancel action that stops the backup service while it runs
     */
    public final void showProgress(BackupStatus backupStatus) {
        BackupStatus status = backupStatus;
        String _strPat = getString(R.string.job_);
        // For example, with currentJob 2 and totalJobs 5 the job line is the job_ pattern filled
        // with 2 and 5. While the backup runs, the message is that line, then " : ", then the
        // current status. After the end, only the current status is shown.
        String _currentJob = String.format(_strPat, status.getCurrentJob(), status.getTotalJobs());
        String msg = _currentJob;
        if (!status.getEndBackup()) {
            msg = new StringBuilder(msg).append(" : ").append(status.getCurrentStatus()).toString();
        } else {
            msg = status.getCurrentStatus();
        }
        View anchorView = getSnackBarAnchorView();
        // Without an anchor view nothing is drawn and no manager is created.
        if (anchorView != null) {
            if (snackProgressBarManager == null
            ) {
                snackProgressBarManager = new SnackProgressBarManager(anchorView, BaseActivity.this);
            }

            SnackProgressBarManager manager = snackProgressBarManager;
            // Reuses the bar the manager last showed, so repeated statuses update one bar instead
            // of stacking new ones.
            snackProgressBar = manager != null ? manager.getLastShown() : null;

            SnackProgressBarManager manager2 = snackProgressBarManager;
            if (manager2 != null) {
                manager2.setProgressBarColor(R.color.md_white_1000);
            }

            SnackProgressBarManager manager3 = snackProgressBarManager;
            if (manager3 != null) {
                manager3.setActionTextColor(R.color.md_white_1000);
            }

            SnackProgressBarManager manager4 = snackProgressBarManager;
            if (manager4 != null) {
                manager4.setBackgroundColor(R.color.blue_transparent);
            }

            // A new bar is built and shown, with user input allowed, only when none exists yet.
            if (snackProgressBar == null) {
                SnackProgressBar progressBar = new SnackProgressBar(200, msg);
                progressBar.setAllowUserInput(true);
                snackProgressBar = progressBar;
                if (snackProgressBarManager != null) {
                    snackProgressBarManager.show(snackProgressBar, -2);
                }
            }

            // A current progress of 0 shows an indeterminate bar. Otherwise the maximum is
            // totalProgress plus one (for example, totalProgress 9 gives a maximum of 10), and the
            // percentage text is hidden.
            if (status.getCurrentProgress() == 0) {
                if (snackProgressBar != null) {
                    snackProgressBar.setIsIndeterminate(true);
                }
            } else {
                if (snackProgressBar != null) {
                    snackProgressBar.setIsIndeterminate(false);
                }
                SnackProgressBar snackProgressBar = this.snackProgressBar;
                if (snackProgressBar != null) {
                    snackProgressBar.setProgressMax(status.getTotalProgress() + 1);
                }
                SnackProgressBar snackProgressBar2 = this.snackProgressBar;
                if (snackProgressBar2 != null) {
                    snackProgressBar2.setShowProgressPercentage(false);
                }
            }
            if (snackProgressBar != null) {
                snackProgressBar.setMessage(msg);
            }
            // Once the backup has ended, the action becomes OK, which dismisses all bars and
            // clears lastStatus and the bar. While it runs, the action is cancel.
            if (status.getEndBackup()) {
                if (snackProgressBar != null) {
                    snackProgressBar.setType(100);
                }
                if (snackProgressBar != null) {
                    String string = getString(R.string.ok);
                    SnackProgressBar snackProgressBar = this.snackProgressBar;
                    snackProgressBar.setAction(string, new SnackProgressBar.a_2() {
                        @Override
                        public final void a() {
                            SnackProgressBarManager manager = snackProgressBarManager;
                            if (manager != null) {
                                manager.dismissAll();
                            }
                            lastStatus = null;
                            BaseActivity.this.snackProgressBar = null;
                        }
                    });
                }
            } else if (snackProgressBar != null) {
                String string2 = getString(R.string.cancel);
                snackProgressBar.setAction(string2, new SnackProgressBar.a_2() {
                    @Override
                    public final void a() {
                        Context context = BaseActivity.this;
                        // Cancel sends STOP_SERVICE set to true to BackupServiceBase through
                        // startService.
                        context.startService(new Intent(context.getApplicationContext(), BackupServiceBase.class).putExtra("STOP_SERVICE", true));
                    }
                });
            }
            // Pushes the changed message, type and action to the shown bar, then sets the progress
            // value.
            if (snackProgressBarManager != null) {
                snackProgressBarManager.updateTo(snackProgressBar);
            }

            if (snackProgressBarManager != null) {
                snackProgressBarManager.setProgress(status.getCurrentProgress());
            }
        }
    }

    /**
     * Lists the folder whose id is read from preferences and keeps names ending in ".apks" (the
     * check is case-sensitive). Each match becomes an AppNode with its size, creation time and the
     * path from DialogUtils.getApkFilePath. A null listing posts an empty list.
     */
    public final MutableLiveData<List<AppNode>> listAppNodes() {
        MutableLiveData<List<AppNode>> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<List<AppNode>> mutableLiveData = result;
            BackupViewModel mainViewModel = viewModel;
            String driveFolderId = getPreferenceManager2().getDriveFolderId();
            Task task = mainViewModel.listFiles(driveFolderId);
            if (task != null) {
                OnSuccessListener listener = holders -> { List<AppNode> nodes = new ArrayList<>(); if (holders != null) for (GoogleDriveFileHolder h : (List<GoogleDriveFileHolder>) holders) if (h.getName().endsWith(".apks")) nodes.add(new AppNode(h.getName(), h.getId(), h.getSize(), h.getCreatedTime().getValue(), DialogUtils.getApkFilePath(this, h.getName()))); mutableLiveData.postValue(nodes); };
                task = task.addOnSuccessListener(listener);
                if (task != null) {
                    task.addOnFailureListener(new ListFailureListener(mutableLiveData, 1));
                }
            }
        }
        return result;
    }

    /**
     * Follows the same flow as listAppNodes, but keeps names ending with nameFilter and maps them
     * to FileInfo with only a name and an id.
     */
    public final MutableLiveData<List<FileInfo>> listFiles(String nameFilter) {
        MutableLiveData<List<FileInfo>> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<List<FileInfo>> mutableLiveData = result;
            BackupViewModel mainViewModel = viewModel;
            String driveFolderId = getPreferenceManager2().getDriveFolderId();
            Task task = mainViewModel.listFiles(driveFolderId);
            if (task != null) {
                OnSuccessListener listener = holders -> { List<FileInfo> files = new ArrayList<>(); if (holders != null) for (GoogleDriveFileHolder h : (List<GoogleDriveFileHolder>) holders) if (h.getName().endsWith(nameFilter)) files.add(new FileInfo(h.getName(), h.getId())); mutableLiveData.postValue(files); };
                task = task.addOnSuccessListener(listener);
                if (task != null) {
                    task.addOnFailureListener(new ListFilesFailureListener(mutableLiveData));
                }
            }
        }
        return result;
    }

    public static final class Companion {}
}
