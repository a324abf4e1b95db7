/*
 * Handles the result of a multi-app delete started from the confirm dialog. When the emitted value
 * is TRUE, each node in appNodes is removed from the fragment's adapter, the list redraws, and the
 * empty view is updated from the apps that remain.
 */
package app.backup.apps;

import androidx.lifecycle.Observer;

import com.us.backup.model.AppNode;

import java.util.ArrayList;
import java.util.List;

import app.backup.adapter.AppListAdapter2;

public final class AppNodesObserver implements Observer {
    public final ArchivedAppsFragment fragment;
    public final List appNodes;

    public AppNodesObserver(ArchivedAppsFragment archivedAppsFragment, List list) {
        this.fragment = archivedAppsFragment;
        this.appNodes = list;
    }

    @Override
    public final void onChanged(Object obj) {
        ArchivedAppsFragment archivedAppsFragment = this.fragment;
        Iterable list = this.appNodes;
        Boolean bool = (Boolean) obj;
        // FALSE or null leaves both the list and the empty view untouched.
        if (Boolean.TRUE.equals(bool)) {
            AppListAdapter2 appListAdapter2 = archivedAppsFragment.adapter;
            ArrayList<AppNode> allApps;
            if (appListAdapter2 != null) {
                for (AppNode appNode : (Iterable<AppNode>) list) {
                    appListAdapter2.removeApp(appNode);
                }
                appListAdapter2.notifyDataSetChanged();
                allApps = appListAdapter2.allApps;
            } else {
                // No adapter gives null, which updateEmptyState treats as empty, so the empty view
                // is shown.
                allApps = null;
            }
            archivedAppsFragment.updateEmptyState(allApps);
        }
    }
}
