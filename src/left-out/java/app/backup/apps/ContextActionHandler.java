/*
 * Carries out the action chosen from one app node's context menu in the Drive app list. The
 * fragment installs it as the adapter's action listener. invoke casts its two arguments to an
 * action and a node, reads the fragment's activity and state, and branches on the action. Delete
 * asks for confirmation first, share passes the node to DialogUtils, download makes the node the
 * only selection and hands it to the host, and install asks the view model to install it.
 */
package app.backup.apps;

import all.backup.restore.R;

import com.us.backup.model.AppContextAction;
import com.us.backup.model.AppNode;

import java.util.ArrayList;

import buttons.DialogButton;
import app.backup.host.BaseActivity;
import dialogs.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util.DialogUtils;
import viewmodel.AppsViewModel;

public final class ContextActionHandler extends Lambda implements Function2 {
    public final DriveAppFragment host;

    public ContextActionHandler(DriveAppFragment fragment) {
        // Arity 2 tells the Kotlin runtime this lambda takes two arguments.
        super(2);
        this.host = fragment;
    }

    @Override
    public Object invoke(Object actionType, Object nodeArg) {
        AppContextAction action = (AppContextAction) actionType;
        AppNode selectedNode = (AppNode) nodeArg;

        BaseActivity activity = host.baseActivity;
        // With no attached activity there is nothing to show a dialog or start an install from, so
        // every action is dropped.
        if (activity == null) return Unit.INSTANCE;
        switch (action) {
            case DELETE:
                // The okay button's callback gets the fragment, the node and 0, so the delete
                // itself runs only after the user confirms.
                ConfirmDialog deleteDialog = new ConfirmDialog(
                        activity,
                        host.getString(R.string.alert),
                        host.getString(R.string.delet_backup) + "?",
                        true,
                        new DialogButton(
                                host.getString(R.string.okay),
                                R.drawable.ic_done,
                                new DialogActionCallback(host, selectedNode, 0)),
                        new DialogButton(
                                host.getString(R.string.cancel),
                                R.drawable.ic_close,
                                androidx.constraintlayout.core.state.e_2.l));
                deleteDialog.show();
                break;

            case SHARE:
                BaseActivity currentActivity = host.baseActivity;
                DialogUtils.share(currentActivity, selectedNode);
                break;

            case DOWNLOAD:
                // Clearing first leaves exactly this node selected. The same list object is then
                // passed to the host, so the host shares the fragment's list.
                host.selectedNodes.clear();
                host.selectedNodes.add(selectedNode);
                ArrayList<AppNode> selected = host.selectedNodes;
                AppListCallback listener = host.host;
                if (listener != null) {
                    listener.setSelectedApps(selected);
                }
                break;

            case INSTALL:
                AppsViewModel vm = host.viewModel;
                if (vm != null) {
                    // The single node is wrapped in a one-element list for the view model.
                    vm.install(kotlin.collections.CollectionsKt.listOf(selectedNode), activity);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
