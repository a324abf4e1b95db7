package app.backup.apps;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.us.backup.ui.calendar.CalendarActivity;
import com.us.backup.ui.fragments.MainFragment;

import java.util.List;
import java.util.Objects;

import app.archive.CalendarRefreshAction;
import app.backup.adapter.AppListAdapter2;
import app.backup.adapter.DriveAppAdapter;
import app.backup.repo.AppsRepo;
import app.backup.repo.FillIconsTask;
import app.backup.viewmodel.AppsViewModel;
import app.ui.listeners.ListObserver;
import app.util.DialogUtils;

/**
 * Observer shared by four screens. type chooses the screen and the target cast, and any value
 * above 2 reaches MainFragment.
 */
public final class RouterObserver implements Observer {
    public final int type;
    public final Object target;

    public RouterObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // type selects which screen this observer updates
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ArchivedAppsFragment archivedAppsFragment = (ArchivedAppsFragment) this.target;
                // The empty state is updated before the null check, so a null list still shows the
                // empty view.
                List list = (List) obj;
                archivedAppsFragment.updateEmptyState(list);
                if (list != null) {
                    AppsViewModel appsViewModel = archivedAppsFragment.viewModel;
                    if (appsViewModel != null) {
                        AppsRepo appsRepo = appsViewModel.appsRepo;
                        Objects.requireNonNull(appsRepo);
                        // Icons are filled into a new LiveData each time. It is observed with the
                        // view lifecycle, so the observer ends when the view is destroyed.
                        MutableLiveData data = new MutableLiveData<>();
                        aa.p_2.R(appsRepo, null, new FillIconsTask(list, data, null), 3);
                        data.observe(archivedAppsFragment.getViewLifecycleOwner(), new ListObserver(archivedAppsFragment, 1));
                    }
                }
                AppListAdapter2 appListAdapter2 = archivedAppsFragment.adapter;
                if (appListAdapter2 != null) {
                    // The adapter is updated even when list is null.
                    appListAdapter2.updateList(list, true);
                }
                // An active search is re-applied, so reloaded data stays filtered.
                if (archivedAppsFragment.query != null) {
                    AppListAdapter2 appListAdapter22 = archivedAppsFragment.adapter;
                    if (appListAdapter22 != null) {
                        new AppListAdapter2.AppFilter(appListAdapter22).filter(archivedAppsFragment.query);
                    }
                }
                return;
            }
            case 1: {
                DriveAppFragment driveAppFragment = (DriveAppFragment) this.target;
                Boolean bool = (Boolean) obj;
                // Only an explicit TRUE loads Drive apps. False or null clears the adapter.
                if (Boolean.TRUE.equals(bool)) {
                    driveAppFragment.loadDriveApps();
                } else {
                    DriveAppAdapter driveAppAdapter = driveAppFragment.adapter;
                    if (driveAppAdapter != null) {
                        driveAppAdapter.updateList(null, false);
                    }
                }
                return;
            }
            case 2: {
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                Boolean bool = (Boolean) obj;
                // The HUD is dismissed before either dialog appears.
                com.kaopiz.kprogresshud.e_2 progressHud = calendarActivity.progressHud;
                if (progressHud != null) {
                    progressHud.a();
                }
                // A null result is treated as failure.
                if (Boolean.TRUE.equals(bool)) {
                    String string = calendarActivity.getString(R.string.success);
                    String string1 = calendarActivity.getString(R.string.deleted_all_local_backups);
                    DialogUtils.showDialogWithAction(calendarActivity, string, string1, true, new CalendarRefreshAction(calendarActivity));
                } else {
                    String string = calendarActivity.getString(R.string.deleting_backups_failed);
                    DialogUtils.showAlert(calendarActivity, "", string);
                }
                return;
            }
            default: {
                MainFragment mainFragment = (MainFragment) this.target;
                Boolean bool = (Boolean) obj;
                // The menu item offers to disconnect while connected. It offers to connect
                // otherwise, including on null.
                if (Boolean.TRUE.equals(bool)) {
                    mainFragment.getBinder().driveLabel.setText(mainFragment.getString(R.string.disconnect_drive));
                    mainFragment.getBinder().driveIcon.setImageResource(R.drawable.menu_disconnect_drive);
                } else {
                    mainFragment.getBinder().driveLabel.setText(mainFragment.getString(R.string.connect_drive));
                    mainFragment.getBinder().driveIcon.setImageResource(R.drawable.menu_connect_drive);
                }
                return;
            }
        }
    }
}
