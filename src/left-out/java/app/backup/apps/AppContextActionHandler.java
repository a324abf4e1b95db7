/*
 * Routes a context action chosen for one archived app row to the matching step. Install passes a
 * one-element list to the view model, share hands the app to DialogUtils.shareApp, and delete
 * opens a confirmation dialog. It reads the fragment's hostActivity, appNodes and viewModel
 * fields, and hands back the same value on every path.
 */
package app.backup.apps;

import all.backup.restore.R;

import com.applovin.exoplayer2.callbacks.d0_2;
import com.us.backup.model.AppContextAction;
import com.us.backup.model.AppNode;

import app.backup.host.BaseActivity;
import app.backup.viewmodel.AppsViewModel;
import dialogs.ConfirmDialog;
import buttons.DialogButton;
import app.util.DialogUtils;

/**
 * Handles a row's context action. Nothing happens while the fragment has no host activity.
 */
public final class AppContextActionHandler extends ub.k_2 implements tb.p_2 {
    public final ArchivedAppsFragment fragment;

    public AppContextActionHandler(ArchivedAppsFragment archivedAppsFragment) {
        super(2);
        this.fragment = archivedAppsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an AppContextAction and the second an AppNode, or these casts
        // throw ClassCastException.
        AppContextAction appContextAction = (AppContextAction) obj;
        AppNode appNode = (AppNode) obj2;
        ArchivedAppsFragment archivedAppsFragment = this.fragment;
        BaseActivity baseActivity = archivedAppsFragment.hostActivity;
        if (baseActivity != null) {
            // A null action makes this switch throw NullPointerException.
            switch (appContextAction) {
                case INSTALL: {
                    // The shared appNodes list is cleared and refilled, so installApps receives
                    // exactly this one app.
                    archivedAppsFragment.appNodes.clear();
                    archivedAppsFragment.appNodes.add(appNode);
                    AppsViewModel appsViewModel = archivedAppsFragment.viewModel;
                    // Before onViewCreated sets viewModel, appNodes is still replaced but no
                    // install starts.
                    if (appsViewModel != null) {
                        appsViewModel.installApps(archivedAppsFragment.appNodes, baseActivity);
                    }
                    break;
                }
                case SHARE: {
                    // This reads the same hostActivity that was already checked as non-null above.
                    BaseActivity baseActivity2 = archivedAppsFragment.hostActivity;
                    DialogUtils.shareApp(baseActivity2, appNode);
                    break;
                }
                case DELETE: {
                    BaseActivity baseActivity3 = archivedAppsFragment.hostActivity;
                    String string = archivedAppsFragment.getString(R.string.alert);
                    // The prompt is the delete string with a question mark appended.
                    String str = archivedAppsFragment.getString(R.string.delet_backup) + "?";
                    String string3 = archivedAppsFragment.getString(R.string.okay);
                    // The confirm callback keeps references to both the fragment and the chosen
                    // app.
                    d0_2 appNodeCallback = new d0_2(archivedAppsFragment, appNode, 3);
                    DialogButton dialogAction = new DialogButton(string3, R.drawable.ic_done, appNodeCallback);
                    String string4 = archivedAppsFragment.getString(R.string.cancel);
                    // Cancel uses one shared static callback instance instead of creating a new
                    // one per dialog.
                    com.applovin.exoplayer2.d.x_2 cancelCallback = com.applovin.exoplayer2.d.x_2.f;
                    DialogButton dialogAction2 = new DialogButton(string4, R.drawable.ic_close, cancelCallback);
                    // The dialog offers two actions, confirm with the app-bound callback above and
                    // cancel.
                    new ConfirmDialog(baseActivity3, string, str, true, dialogAction, dialogAction2).show();
                    break;
                }
                // Any other action is ignored.
                default:
                    break;
            }
        }
        // This same value is returned for every action, and also when there is no host activity.
        return jb.j_2.a;
    }
}
