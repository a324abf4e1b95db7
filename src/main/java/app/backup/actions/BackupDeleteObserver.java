/*
 * Reacts to LiveData results for three screens, choosing a branch by kind. Kind 0 is a
 * RestoreActivity that receives a Boolean from deleting all local backups, and kind 1 is an
 * ArchivedAppsFragment that receives a list of apps. Any other value is an SmsActivity that
 * receives a Boolean from a backup delete. The two Boolean branches call a() on the activity's
 * progress HUD, then show either an action dialog or an error message. The list branch refreshes
 * the fragment's adapter, starts an icon-loading coroutine on the view model's repository and
 * reapplies any saved search query.
 */
package app.backup.actions;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.DialogUtils;
import app.archive.ArchivedAppsFragment;
import app.archive.ArchivedItemObserver;
import app.backup.repo.FillIconsTask;
import app.backup.jobs.AppsRepository;
import app.list.InstalledAppsAdapter;
import app.list.InstalledAppsAdapter.InstalledAppsFilter;
import app.backup.install.SmsActivityActionA;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.sms.SmsActivity;
import viewmodel.AppsViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Observer shared by several screens; {@code kind} selects the handler.
 */
public final class BackupDeleteObserver implements Observer {
    /**
     * Fixed at construction, so one instance always serves the same screen type and the same
     * branch of onChanged.
     */
    public final int kind;
    /**
     * Screen the callback acts on. It is cast to RestoreActivity, ArchivedAppsFragment or
     * SmsActivity depending on kind, so a mismatch throws a ClassCastException.
     */
    public final Object owner;

    public BackupDeleteObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                RestoreActivity activity = (RestoreActivity) owner;
                Boolean success = (Boolean) value;
                int i = RestoreActivity.DEFAULT_TAB;
                // Throws a NullPointerException when the owner is null, before any UI is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                KProgressHUD progressHUD = activity.progressDialog;
                // The HUD field can be null, so a() is called only when it is set.
                if (progressHUD != null) {
                    progressHUD.a();
                }
                // areEqual is null-safe, so a null result takes the failure branch just like
                // false.
                if (Intrinsics.areEqual(success, true)) {
                    String string = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    String string2 = activity.getString(R.string.deleted_all_local_backups);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_all_local_backups)");
                    // Success hands RestoreActivityActionEight to the action dialog as its action.
                    // Failure shows only a plain message with an empty title.
                    DialogUtils.showActionDialog(activity, string, string2, true, new RestoreActivityActionEight(activity));
                } else {
                    String string3 = activity.getString(R.string.deleting_backups_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backups_failed)");
                    DialogUtils.showMessageDialog(activity, "", string3);
                }
                return;
            }

            case 1: {
                ArchivedAppsFragment fragment = (ArchivedAppsFragment) owner;
                List list = (List) value;
                int i2 = ArchivedAppsFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The empty state is updated first with the raw value, so it also sees a null
                // list.
                fragment.updateEmptyState(list);
                // Icon loading needs both a list and a view model. Without either, this step is
                // skipped, but the adapter still receives the list below.
                if (list != null) {
                    AppsViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        AppsRepository repository = viewModel.repository;
                        Objects.requireNonNull(repository);
                        MutableLiveData result = new MutableLiveData();
                        // FillIconsTask gets the list and a fresh MutableLiveData and runs as a
                        // coroutine in the repository's scope with the default start mode. Its
                        // result arrives later, not during this call.
                        BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FillIconsTask(list, result, null));
                        // The result is observed with the view lifecycle owner, so delivery stops
                        // once the fragment's view is destroyed. ArchivedItemObserver kind 0
                        // handles each value.
                        result.observe(fragment.getViewLifecycleOwner(), new ArchivedItemObserver(fragment, 0));
                    }
                }
                InstalledAppsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // The adapter is given the list even when it is null, together with the true
                    // flag.
                    adapter.setApps(list, true);
                }
                // Reapplying the saved query keeps the view filtered after a refresh. With no
                // query, the full list stays shown.
                if (fragment.query != null) {
                    InstalledAppsAdapter adapter3 = fragment.adapter;
                    if (adapter3 != null) {
                        adapter3.new InstalledAppsFilter().filter(fragment.query);
                    }
                }
                return;
            }

            default: {
                SmsActivity activity2 = (SmsActivity) owner;
                Boolean deleted = (Boolean) value;
                int i3 = SmsActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                KProgressHUD progressHUD2 = activity2.progressDialog;
                if (progressHUD2 != null) {
                    progressHUD2.a();
                }
                if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    String string4 = activity2.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.success)");
                    String string5 = activity2.getString(R.string.deleted_all_local_backups);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.deleted_all_local_backups)");
                    // Success attaches SmsActivityActionA as the dialog's action. Failure uses the
                    // singular deleting_backup_failed text, not the plural string used by the
                    // restore screen.
                    DialogUtils.showActionDialog(activity2, string4, string5, true, new SmsActivityActionA(activity2));
                } else {
                    String string6 = activity2.getString(R.string.deleting_backup_failed);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.deleting_backup_failed)");
                    DialogUtils.showMessageDialog(activity2, "", string6);
                }
            }
        }
    }
}
