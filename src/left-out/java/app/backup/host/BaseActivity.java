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

import app.backup.callbacks.BackupUpdateReceiver;
import app.backup.callbacks.MultiFailureHandler;
import app.backup.callbacks.UploadFailureHandler;
import coroutinecontext.CoroutineContext;
import coroutines.CoroutineScope;
import coroutines.MainDispatchers;
import app.ui.callbacks.ResultCallbackDispatcher;
import drive.CreateFolderCallable;
import drive.DownloadFileCallable;
import app.backup.DriveServiceHelper;
import drive.request.DriveClient;
import app.function.Function1;
import lambda.Lambda;
import premium.InterstitialCoroutine;
import premium.PremiumHelper;
import repo.DriveRepository;
import stdlib.Unit;
import tasks.DeleteFileCallable;
import tasks.ResultSuccessListener;
import app.util.DialogUtils;
import app.util.LocaleUtils;
import app.util.PreferenceManager;
import viewmodel.MainViewModel;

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
     * Static, so it is shared by every instance of this activity. onResume replays it when it is
     * set, and the OK action of a finished backup clears it.
     */
    public static BackupStatus lastStatus;
    public static final Companion Companion = new Companion();
    public SnackProgressBarManager snackProgressBarManager;

    public BackupUpdateReceiver statusReceiver;
    public SnackProgressBar snackProgressBar;
    public PreferenceManager preferenceManager;

    /**
     * Each array is the group that one requester below asks for in a single request. The SMS group
     * also includes contacts read access.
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
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackDispatcher(this, 5));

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
        // A null context is passed on unwrapped, so the locale is applied only to a real base
        // context.
        super.attachBaseContext(context != null ? LocaleUtils.wrapWithLocale(context) : null);
    }

    public abstract TextView getAccountNameView();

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
        // Coroutines launched from this scope run on the main dispatcher, so they may touch views
        // directly.
        return MainDispatchers.main;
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

    public MainViewModel viewModel;

    /**
     * Asks for the drive.file scope, which covers only files this app creates or opens, and for
     * the server client id from resources.
     */
    public final GoogleSignInClient buildSignInClient() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.n);
        builder.b(new Scope("https://www.googleapis.com/auth/drive.file"));
        String serverClientId = getString(R.string.server_client_id);
        builder.d = true;
        Preconditions.f(serverClientId);
        String currentServerClientId = builder.e;
        // The check runs before the assignment below. Supplying a second, different server client
        // id to the same builder fails here.
        Preconditions.b(currentServerClientId == null || currentServerClientId.equals(serverClientId), "two different server client ids provided");
        builder.e = serverClientId;
        builder.a.add(GoogleSignInOptions.o);
        GoogleSignInOptions gso = builder.a();
        Context context = getApplicationContext();
        return new GoogleSignInClient(context, gso);
    }

    /**
     * Runs the Drive folder task for the app name in English
     */
    public final void ensureDriveFolder(boolean showSuccessDialog) {
        // Does nothing until onCreate has created the view model.
        if (viewModel != null) {
            // The folder name is read in English so it stays the same whatever the device language
            // is.
            Locale locale = Locale.ENGLISH;
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.setLocale(locale);
            String appName = createConfigurationContext(configuration).getText(com.inmobi.ads.R.string.app_name).toString();

            DriveRepository repository = viewModel.repository;
            DriveServiceHelper helper = repository.driveHelper;
            Task task = null;
            // Skipped silently until a Drive helper exists. The helper is set in onStart or after
            // sign in.
            if (helper != null) {
                task = Tasks.call(helper.executor, new CreateFolderCallable(helper, appName));
            }
            if (task != null) {
                // onResume passes false and sign in passes true.
                OnSuccessListener done = new FolderSuccessListener(this, showSuccessDialog);
                task = task.addOnSuccessListener(done);
                if (task != null) {
                    task.addOnFailureListener(new MultiFailureHandler(this, 1));
                }
            }
        }
    }

    /**
     * The returned live data gets a value only when a task was started. Without a view model or a
     * Drive helper it never posts, so observers must not wait on it.
     */
    public final MutableLiveData<Boolean> deleteFile2(FileInfo item) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<Boolean> mutableLiveData = result;
            FileInfo fileInfo = item;
            String id = fileInfo.getId();
            DriveRepository repository = viewModel.repository;
            DriveServiceHelper helper = repository.driveHelper;
            Task task;
            if (helper != null) {
                task = Tasks.call(helper.executor, new DeleteFileCallable(id, helper, 1));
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

    public final MutableLiveData<Boolean> downloadFile(FileInfo item) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<Boolean> mutableLiveData = result;
            FileInfo fileInfo = item;
            // The file goes into the backup folder under its safe name. Drive files with the same
            // name end up at the same local path.
            File localFile = new File(getPreferenceManager2().getBackupFolder(), DialogUtils.toSafeFileName(item.getFileName()));
            String id = fileInfo.getId();
            DriveRepository repository = viewModel.repository;
            DriveServiceHelper helper = repository.driveHelper;
            Task task;
            if (helper != null) {
                task = Tasks.call(helper.executor, new DownloadFileCallable(localFile, helper, id));
            } else {
                task = null;
            }
            if (task != null) {
                OnSuccessListener listener = new ResultSuccessListener(mutableLiveData, 2);
                task = task.addOnSuccessListener(listener);
                if (task != null) {
                    task.addOnFailureListener(new MultiFailureHandler(mutableLiveData, 2));
                }
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The requester getters return null until this point in onCreate has run.
        contactPermissionRequester = new MultiplePermissionsRequester(this, contactPermissions);
        new PermissionRequester(this);
        smsPermissionRequester = new MultiplePermissionsRequester(this, smsPermissions);
        callLogRequester = new MultiplePermissionsRequester(this, callLogPermissions);
        calendarRequester = new MultiplePermissionsRequester(this, calendarPermissions);

        // The Drive methods above need viewModel to be set and do nothing before this line.
        preferenceManager = PreferenceManager.factory.create(BaseActivity.this);
        viewModel = (new ViewModelProvider(this)).get(MainViewModel.class);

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
                // The interstitial is launched only for the status that ends the backup. It runs
                // in the lifecycle scope, so it is cancelled when the activity is destroyed.
                if (it.getEndBackup()) {
                    BaseActivity activity = BaseActivity.this;
                    PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InterstitialCoroutine(1500, premiumHelper, activity, -1, null, null));
                }
                return Unit.INSTANCE;
            }
        }
        // Created once here. It is registered in onResume and unregistered in onPause.
        statusReceiver = new BackupUpdateReceiver(new StatusListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes every screen except the main menu, which falls through to the
        // default handling.
        if (item.getItemId() == (int) android.R.id.home && !(this instanceof MainMenu)) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Must stay paired with registerReceiver in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(statusReceiver);

        if (snackProgressBarManager != null) {
            // Dropping the bar reference makes showProgress create a fresh bar after the next
            // resume.
            snackProgressBarManager.dismissAll();
        }
        snackProgressBar = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Errors while replaying the stored status are swallowed so that resuming does not fail on
        // them.
        if (lastStatus != null) {
            try {
                showProgress(lastStatus);
            } catch (Exception ignored) {
            }
        }

        // Runs the folder task on every resume, without a success dialog.
        ensureDriveFolder(false);

        {
            CharSequence currentStatus = BackupServiceBase.backupStatus.getCurrentStatus();
            // The service status is shown only when its current status text is non-null and
            // non-empty.
            if (!(currentStatus == null || currentStatus.length() == 0))
                showProgress(BackupServiceBase.backupStatus);
            // Registered after the current status is shown. Later updates then come through the
            // receiver.
            registerReceiver(statusReceiver, BackupUpdateReceiver.intentFilter);
        }
    }

    /**
     * Launches Google sign-in unless an account is already signed in
     */
    public final void startSignIn() {
        // When an account is already signed in, this only posts true and the launcher is not
        // started.
        if (GoogleSignIn.getLastSignedInAccount(getApplicationContext()) != null) {
            signedInLiveData.postValue(true);
            return;
        }

        GoogleSignInClient client = buildSignInClient();
        ActivityResultLauncher<Intent> launcher = signInLauncher;
        Context context = client.a;
        // Picks the sign-in intent matching the client's sign-in implementation
        int implementation = client.d();
        int implementationIndex = implementation - 1;
        if (implementation == 0) {
            throw null;
        }
        Intent intent;
        if (implementationIndex != 2) {
            if (implementationIndex != 3) {
                GoogleSignInOptions options = client.d;
                zbm.a.a("getNoImplementationSignInIntent()");
                intent = zbm.a(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = zbm.a(context, client.d);
            }
        } else {
            GoogleSignInOptions options = client.d;
            zbm.a.a("getFallbackSignInIntent()");
            intent = zbm.a(context, options);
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

        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signInAccount == null) {
            // Posts false when there is no account, so observers can offer sign in.
            signedInLiveData.postValue(false);
        } else {
            TextView view = getAccountNameView();
            if (view != null) {
                view.setText(signInAccount.f);
            }
            signedInLiveData.postValue(true);
            MainViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Context ctx = getApplicationContext();
                // The client gets the app name in the device language, while the Drive folder is
                // named in English.
                DriveClient driveClient = DriveServiceHelper.Companion.createClient(ctx, signInAccount, getString(com.inmobi.ads.R.string.app_name));
                DriveRepository repository = viewModel.repository;
                // Replaces any earlier helper on every start, so later Drive tasks use the current
                // account.
                repository.driveHelper = new DriveServiceHelper(driveClient);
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
        // The job line takes the current job and then the total, in that order. For example, 2 and
        // 5 fill the two placeholders of job_ in that order.
        String _currentJob = androidx.appcompat.app.c_2.f(new Object[]{status.getCurrentJob(), status.getTotalJobs()}, 2, _strPat, "format(format, *args)");
        String msg = _currentJob;
        // While the backup runs, the message is the job line, then " : ", then the status text.
        // Once it has ended, only the status text is shown.
        if (!status.getEndBackup()) {
            msg = android.support.v4.media.e_2.c(msg, " : ").append(status.getCurrentStatus()).toString();
        } else {
            msg = status.getCurrentStatus();
        }
        View anchorView = getSnackBarAnchorView();
        // Without an anchor view nothing is shown and the status is dropped.
        if (anchorView != null) {
            if (snackProgressBarManager == null
            ) {
                // One manager per activity, created on the first call that has an anchor.
                snackProgressBarManager = new SnackProgressBarManager(anchorView, BaseActivity.this);
            }

            SnackProgressBarManager manager = snackProgressBarManager;
            // Reuses the bar already shown, so repeated statuses update a single bar instead of
            // stacking new ones.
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

            // A new bar is created and shown only when none is showing.
            if (snackProgressBar == null) {
                SnackProgressBar progressBar = new SnackProgressBar(200, msg);
                progressBar.setAllowUserInput(true);
                snackProgressBar = progressBar;
                if (snackProgressBarManager != null) {
                    snackProgressBarManager.show(snackProgressBar, -2);
                }
            }

            // A current progress of zero is shown as indeterminate.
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
                    // The max is the total plus one, so reaching the total does not fill the bar.
                    // A total of 9 gives a max of 10, and progress 9 shows nine tenths.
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
                            // Clearing the stored status and the bar stops a later resume from
                            // showing the finished backup again.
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
                        // Cancel does not stop the service directly. It sends STOP_SERVICE to the
                        // backup service and leaves stopping to the service.
                        context.startService(new Intent(context.getApplicationContext(), BackupServiceBase.class).putExtra("STOP_SERVICE", true));
                    }
                });
            }
            if (snackProgressBarManager != null) {
                snackProgressBarManager.updateTo(snackProgressBar);
            }

            if (snackProgressBarManager != null) {
                snackProgressBarManager.setProgress(status.getCurrentProgress());
            }
        }
    }

    /**
     * Lists the stored Drive folder and posts AppNode entries. It never posts without a view model
     * or a task.
     */
    public final MutableLiveData<List<AppNode>> listAppNodes() {
        MutableLiveData<List<AppNode>> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<List<AppNode>> mutableLiveData = result;
            MainViewModel mainViewModel = viewModel;
            String driveFolderId = getPreferenceManager2().getDriveFolderId();
            Task task = mainViewModel.listDriveFiles(driveFolderId);
            if (task != null) {
                OnSuccessListener listener = new AppsSuccessListener(this, mutableLiveData);
                task = task.addOnSuccessListener(listener);
                if (task != null) {
                    task.addOnFailureListener(new UploadFailureHandler(mutableLiveData, 1));
                }
            }
        }
        return result;
    }

    /**
     * The success listener receives nameFilter. The collector keeps names that end with it.
     */
    public final MutableLiveData<List<FileInfo>> listFiles(String nameFilter) {
        MutableLiveData<List<FileInfo>> result = new MutableLiveData<>();
        if (viewModel != null) {
            MutableLiveData<List<FileInfo>> mutableLiveData = result;
            MainViewModel mainViewModel = viewModel;
            String driveFolderId = getPreferenceManager2().getDriveFolderId();
            Task task = mainViewModel.listDriveFiles(driveFolderId);
            if (task != null) {
                OnSuccessListener listener = new FilesSuccessListener(this, mutableLiveData, nameFilter);
                task = task.addOnSuccessListener(listener);
                if (task != null) {
                    task.addOnFailureListener(new com.applovin.exoplayer2.m.p_2(mutableLiveData, 1));
                }
            }
        }
        return result;
    }

    public static final class Companion {}
}
