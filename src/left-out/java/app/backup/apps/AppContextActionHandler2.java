/*
 * Turns a context-menu choice on one app row into an action: starting the app, opening its store
 * page or system details screen, asking to confirm an uninstall, sharing it, or backing up that
 * app alone. BackupAppsFragment.onViewCreated stores an instance as the adapter's actionListener.
 * Every call reads the fragment's hostActivity, viewModel and listener at that moment, so it sees
 * whatever state the fragment has when the menu item is picked.
 */
package app.backup.apps;

import all.backup.restore.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.applovin.exoplayer2.callbacks.f0_2;
import com.applovin.exoplayer2.callbacks.g0_2;
import com.us.backup.model.AppContextAction;
import com.us.backup.model.AppNode;

import java.text.SimpleDateFormat;
import java.util.Objects;

import buttons.DialogButton;
import app.backup.PackageScanner;
import app.backup.repo.AppsRepo;
import app.backup.host.BaseActivity;
import app.util.DialogUtils;
import dialogs.ConfirmDialog;
import viewmodels.AppsViewModel;

/**
 * Runs a row's context-menu action for one app. Nothing happens while the fragment has no host
 * activity.
 */
public final class AppContextActionHandler2 extends ub.k_2 implements tb.p_2 {

    /**
     * Kept as a reference, not as a snapshot. Fields set or cleared on the fragment after
     * construction, such as listener being nulled in onDetach, take effect on the next call.
     */
    public final BackupAppsFragment fragment;

    public AppContextActionHandler2(BackupAppsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object actionArg, Object nodeArg) {
        // Both arguments are cast before any check. Passing anything but an AppContextAction and
        // an AppNode throws ClassCastException.
        AppContextAction appContextAction = (AppContextAction) actionArg;
        AppNode appNode = (AppNode) nodeArg;
        f.b_2.x(appContextAction, "appContextAction");
        f.b_2.x(appNode, "appNode");
        BackupAppsFragment owner = this.fragment;
        // Only UN_INSTALL uses the activity itself, but this check also blocks every other action.
        // That includes the ones that start from the repository's context.
        if (owner.hostActivity != null) {

            switch (appContextAction) {
                case LAUNCH: {
                    // LAUNCH, STORE, APP_INFO and SHARE start from the repository's context, not
                    // the activity. Without a view model they do nothing.
                    AppsViewModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        AppsRepo repo = viewModel.repo;
                        // A view model whose repo is null throws NullPointerException here instead
                        // of being skipped like a null view model. The same holds in the STORE,
                        // APP_INFO and SHARE cases.
                        Objects.requireNonNull(repo);
                        Context context = repo.context;
                        // Each context-using case reads the package name fresh from the node.
                        // Nothing is cached between calls.
                        String packageName = appNode.getPackageName();
                        f.b_2.x(packageName, "packageName");
                        PackageScanner scanner = repo.packageScanner;
                        Objects.requireNonNull(scanner);
                        // getLaunchIntentForPackage gives null for a package with no launcher
                        // entry. Any failure to start, including that one, ends in the
                        // unable_to_start_app message.
                        Intent launchIntent = scanner.packageManager.getLaunchIntentForPackage(packageName);
                        SimpleDateFormat dateFormat = DialogUtils.dateFormat;
                        f.b_2.x(context, "<this>");
                        try {
                            // The catch covers any Exception. A null intent and a missing activity
                            // both lead to the same unable_to_start_app message shown on the
                            // repository context.
                            context.startActivity(launchIntent);
                        } catch (Exception e) {
                            String message = context.getString(R.string.unable_to_start_app);
                            f.b_2.w(message, "getString(R.string.unable_to_start_app)");
                            DialogUtils.showMessage(context, message);
                        }
                    }
                    break;
                }
                case STORE: {
                    AppsViewModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        AppsRepo repo = viewModel.repo;
                        Objects.requireNonNull(repo);
                        Context context = repo.context;
                        String packageName = appNode.getPackageName();
                        SimpleDateFormat dateFormat = DialogUtils.dateFormat;
                        f.b_2.x(context, "<this>");
                        f.b_2.x(packageName, "packageName");
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://details?id=" + packageName)).setFlags(268435456));
                        } catch (ActivityNotFoundException e) {
                            // No store app installed, open the store page in a browser instead
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                                    .setFlags(268435456));
                        }
                    }
                    break;
                }
                case APP_INFO: {
                    AppsViewModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        AppsRepo repo = viewModel.repo;
                        Objects.requireNonNull(repo);
                        Context context = repo.context;
                        String packageName = appNode.getPackageName();
                        SimpleDateFormat dateFormat = DialogUtils.dateFormat;
                        f.b_2.x(context, "<this>");
                        f.b_2.x(packageName, "packageName");
                        try {
                            // Opens the system details screen through a package: URI, e.g.
                            // package:com.example.notes. Any failure shows
                            // unable_to_fetch_app_details.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.parse("package:" + packageName));
                            intent.setFlags(268435456);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            String message = context.getString(R.string.unable_to_fetch_app_details);
                            f.b_2.w(message, "getString(R.string.unable_to_fetch_app_details)");
                            DialogUtils.showMessage(context, message);
                        }
                    }
                    break;
                }
                case UN_INSTALL: {
                    // This case only asks for confirmation. Anything further is left to the okay
                    // action's handler, which receives the fragment and the node.
                    BaseActivity activity = owner.hostActivity;
                    // The dialog is built on the host activity, while its title, text and button
                    // labels come from the fragment's own getString. The check above means the
                    // activity is present when this case is reached.
                    f.b_2.u(activity);
                    String title = owner.getString(R.string.alert);
                    String uninstallAppTxt = owner.getString(R.string.uninstall_app_);
                    f.b_2.w(uninstallAppTxt, "getString(R.string.uninstall_app_)");
                    // The uninstall_app_ text takes the app name as its single format argument.
                    String content = androidx.appcompat.app.c_2.f(new Object[]{appNode.getName()}, 1, uninstallAppTxt,
                            "format(format, *args)");
                    String okText = owner.getString(R.string.okay);
                    // The confirm button's action is given the fragment and this node. Whatever
                    // happens after confirmation goes through it and not through this handler.
                    g0_2 onConfirm = new g0_2(owner, appNode, 3);
                    DialogButton confirmAction = new DialogButton(okText, R.drawable.ic_done, onConfirm);
                    String cancelText = owner.getString(R.string.cancel);
                    f0_2 onCancel = f0_2.n;
                    DialogButton cancelAction = new DialogButton(cancelText, R.drawable.ic_close, onCancel);
                    // After the dialog is shown the case ends. The method returns before the user
                    // picks either button.
                    new ConfirmDialog(activity, title, content, true, confirmAction, cancelAction).show();
                    break;
                }
                case SHARE: {
                    AppsViewModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        AppsRepo repo = viewModel.repo;
                        Objects.requireNonNull(repo);
                        // The whole node is passed on, not only its package name. How it is shared
                        // depends on DialogUtils.shareApp.
                        DialogUtils.shareApp(repo.context, appNode);
                    }
                    break;
                }
                // Backs up just this app to the target chosen in the chips. The checkbox selection
                // is neither used nor changed.
                case BACKUP: {
                    AppListCallback callback = owner.listener;
                    if (callback != null) {
                        // The target is read from the chips at the time of the tap. For example,
                        // only chipStorage checked gives LOCAL, so the app goes to local storage
                        // alone. With no listener, as after onDetach, the tap does nothing.
                        callback.runBackupAction(owner.getBackupType(), kotlin.collections.CollectionsKt.listOf(new AppNode[]{appNode}));
                    }
                    break;
                }
                // Other actions are ignored.
                default:
                    break;
            }
        }

        // The same value is returned for every action, including ignored ones and calls made while
        // the host is absent. Callers cannot tell from it whether anything ran.
        return jb.j_2.a;
    }
}
