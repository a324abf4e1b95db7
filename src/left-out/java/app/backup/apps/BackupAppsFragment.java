/*
 * Shows installed apps in a selectable list and starts backups of the chosen ones. onViewCreated
 * binds every view, creates the view model and adapter, and wires the listeners. onResume then
 * observes the view model's installed-app LiveData, which feeds the adapter through
 * BackupStateObserver. The adapter's selectedPackages list is the shared selection state that the
 * row, select-all and backup handlers in this package read and change, and each of them calls
 * updateBackupButton afterwards. filter2 and sort are the AppListController entry points and act
 * on the adapter only once it exists; listener is the host's AppListCallback.
 */
package app.backup.apps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.us.backup.model.BackupActionType;
import com.us.backup.model.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.backup.adapter.AppListAdapter;
import app.backup.adapter.AppListAdapter.AppListFilter;
import app.ui.binding.ChipFilterBinding;
import app.ui.listeners.SelectionClickListener2;
import app.ui.listeners.ToggleClickListener;
import viewmodels.AppsViewModel;
import base.BaseFragment;
import app.backup.host.BaseActivity;
import all.backup.restore.R;

public final class BackupAppsFragment extends BaseFragment implements AppListController {

    public static final int fragmentId = 0;

    /**
     * Keeps the query in searchQuery before filtering, so BackupStateObserver can apply it again
     * when a new installed-app list reaches the adapter; with no adapter yet, only the query is
     * stored.
     */
    @Override
    public final void filter2(String query) {
        this.searchQuery = query;
        AppListAdapter adapterRef = this.adapter;
        if (adapterRef != null) {
            (new AppListFilter(adapterRef)).filter(query);
        }

    }

    /**
     * Stores the order on the adapter, then re-submits the current list so it is resorted: the
     * filtered list when it has entries, otherwise allApps. A null filtered list and an empty one
     * both count as no filter, so after a search that matched nothing, a sort hands allApps to
     * updateList.
     */
    @Override
    public final void sort(SortOrder order) {
        AppListAdapter adapterRef = this.adapter;
        if (adapterRef != null) {
            adapterRef.sortOrder = order;
            Collection filtered = adapterRef.filteredApps;
            int noFiltered;
            if (filtered != null && !filtered.isEmpty()) {
                noFiltered = 0;
            } else {
                noFiltered = 1;
            }

            if (noFiltered != 0) {
                adapterRef.updateList(adapterRef.allApps, false);
            } else {
                adapterRef.updateList(adapterRef.filteredApps, false);
            }
        }

    }

    /**
     * Null until onViewCreated has found every view; read it through getBinding, which throws
     * instead of returning null.
     */
    public ChipFilterBinding binding;

    public AppsViewModel viewModel;

    /**
     * Created in onViewCreated; until then the methods here null-check it and skip the adapter
     * work.
     */
    public AppListAdapter adapter;

    /**
     * Last query passed to filter2; null means no search has been run, and the app-list observer
     * then skips refiltering.
     */
    public String searchQuery;

    /**
     * The host activity or context when it implements AppListCallback, else null; cleared in
     * onDetach.
     */
    public AppListCallback listener;

    public BackupAppsFragment() {
    }

    public final ChipFilterBinding getBinding() {
        ChipFilterBinding current = this.binding;
        // Calling this before onViewCreated has set the binding, or after a missing view aborted
        // it, ends in the throw below rather than a null return.
        if (current == null) {
            f.b_2.J("binder");
            throw null;
        }
        return current;
    }

    // Both chips checked means a backup to local storage and to Drive
    public final BackupActionType getBackupType() {
        List<Integer> checkedChipIds = this.getBinding().chipGroupTarget.getCheckedChipIds();
        f.b_2.w(checkedChipIds, "binder.chipGroupTarget.checkedChipIds");
        // Any checked set without the storage chip, including an empty one, yields DRIVE: only
        // chipStorage checked gives LOCAL, and nothing checked gives DRIVE.
        return checkedChipIds.contains(Integer.valueOf(R.id.chipStorage)) && checkedChipIds.contains(R.id.chipDrive)
                ? BackupActionType.DUAL
                : (checkedChipIds.contains(R.id.chipStorage) ? BackupActionType.LOCAL : BackupActionType.DRIVE);
    }

    public final void updateBackupButton() {
        AppListAdapter adapterRef = this.adapter;
        Integer count = null;
        ArrayList<String> selected;
        // No adapter or no selection list leaves count null, which takes the same path as zero
        // selected apps.
        if (adapterRef != null && (selected = adapterRef.selectedPackages) != null) {
            count = selected.size();
        }

        if (count != null && count.intValue() != 0) {
            TextView backupButton = this.getBinding().btnBackupSelected;
            String template = this.getString(R.string.backup_);
            f.b_2.w(template, "getString(R.string.backup_)");
            // Fills the backup_ template's format argument with the count, so 3 selected apps put
            // 3 into the label; String.format here uses the default locale.
            String text = String.format(template, Arrays.copyOf(new Object[]{count}, 1));
            f.b_2.w(text, "format(format, *args)");
            backupButton.setText(text);
            this.getBinding().btnBackupSelected.setEnabled(true);
        } else {
            this.getBinding().btnBackupSelected.setText(this.getString(R.string.backup));
            this.getBinding().btnBackupSelected.setEnabled(false);
            // With nothing selected the select-all box is unchecked too, so it matches the empty
            // selection.
            this.getBinding().checkBox.setChecked(false);
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        f.b_2.x(activity, "activity");
        super.onAttach(activity);
        AppListCallback callback;
        // Both onAttach overloads set listener the same way, so the result does not depend on
        // which one the framework calls.
        if (activity instanceof AppListCallback) {
            callback = (AppListCallback) activity;
        } else {
            callback = null;
        }

        this.listener = callback;
    }

    @Override
    public final void onAttach(Context context) {
        f.b_2.x(context, "context");
        super.onAttach(context);
        AppListCallback callback;
        if (context instanceof AppListCallback) {
            callback = (AppListCallback) context;
        } else {
            callback = null;
        }

        this.listener = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f.b_2.x(inflater, "inflater");
        // Only inflates, with attachToRoot false because the fragment manager adds the view; the
        // views are looked up in onViewCreated.
        View root = inflater.inflate(R.layout.fragment_backup_apps, container, false);
        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // After this the callback paths that null-check listener do nothing until the fragment is
        // attached again.
        this.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppsViewModel viewModelRef = this.viewModel;
        if (viewModelRef != null) {
            LiveData installedApps = viewModelRef.repo.installedApps;
            if (installedApps != null) {
                // Observers from an earlier resume are removed first, so repeated resumes do not
                // stack observers that would each apply every update to the adapter.
                installedApps.removeObservers(this.getViewLifecycleOwner());
                // Tied to the view lifecycle owner, so delivery stops when the view is destroyed;
                // kind 0 selects the app-list branch of BackupStateObserver.
                installedApps.observe(this.getViewLifecycleOwner(), new BackupStateObserver(this, 0));
            }
        }

        AppListCallback callback = this.listener;
        boolean connected;
        if (callback != null) {
            connected = callback.isConnected();
        } else {
            connected = false;
        }

        // A connected host checks the Drive chip; a disconnected one leaves the chip as it was
        // rather than unchecking it.
        if (connected) {
            this.getBinding().chipDrive.setChecked(true);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        f.b_2.x(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Bind the layout's views; any missing one ends in the exception below
        int missingId = R.id.btnBackupSelected;
        Button btnBackupSelected = (Button) ViewBindings.findChildViewById(view, R.id.btnBackupSelected);
        if (btnBackupSelected != null) {
            missingId = R.id.cardPath;
            LinearLayout cardPath = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cardPath);
            if (cardPath != null) {
                missingId = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    missingId = R.id.chipDrive;
                    Chip chipDrive = (Chip) ViewBindings.findChildViewById(view, R.id.chipDrive);
                    if (chipDrive != null) {
                        missingId = R.id.chipGroupTarget;
                        ChipGroup chipGroupTarget = (ChipGroup) ViewBindings.findChildViewById(view,
                                R.id.chipGroupTarget);
                        if (chipGroupTarget != null) {
                            missingId = R.id.chipStorage;
                            // The storage chip is only checked for presence; the binding takes no
                            // field for it, and getBackupType refers to it by R.id.chipStorage.
                            if ((Chip) ViewBindings.findChildViewById(view, R.id.chipStorage) != null) {
                                missingId = R.id.llEmpty;
                                LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.llEmpty);
                                if (llEmpty != null) {
                                    missingId = R.id.rc;
                                    RecyclerView rc = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc);
                                    if (rc != null) {
                                        missingId = R.id.storageHeader;
                                        TextView storageHeader = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.storageHeader);
                                        if (storageHeader != null) {
                                            missingId = R.id.tvPath;
                                            TextView tvPath = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvPath);
                                            if (tvPath != null) {
                                                // The root view must be a LinearLayout, or this cast
                                                // throws ClassCastException.
                                                LinearLayout rootLayout = (LinearLayout) view;
                                                this.binding = new ChipFilterBinding(rootLayout, btnBackupSelected,
                                                        cardPath, checkBox, chipDrive, chipGroupTarget, llEmpty, rc,
                                                        storageHeader, tvPath);
                                                // Scoped to this fragment, so the same AppsViewModel
                                                // instance is returned across configuration changes
                                                // while the fragment lives.
                                                this.viewModel = new ViewModelProvider(this).get(AppsViewModel.class);
                                                BaseActivity activity = this.hostActivity;
                                                f.b_2.u(activity);
                                                // The adapter must exist before onResume observes
                                                // the app list, since that observer hands each list
                                                // to it.
                                                this.adapter = new AppListAdapter(activity);
                                                Context context = this.getContext();
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                                RecyclerView list = this.getBinding().rc;
                                                if (list != null) {
                                                    list.setLayoutManager(layoutManager);
                                                }

                                                list = this.getBinding().rc;
                                                if (list != null) {
                                                    // Tells RecyclerView that adapter content changes do
                                                    // not alter the list's own size, so it can skip a
                                                    // full relayout on them.
                                                    list.setHasFixedSize(true);
                                                }

                                                list = this.getBinding().rc;
                                                if (list != null) {
                                                    list.requestDisallowInterceptTouchEvent(true);
                                                }

                                                list = this.getBinding().rc;
                                                if (list != null) {
                                                    list.setAdapter(this.adapter);
                                                }

                                                AppListAdapter adapterRef = this.adapter;
                                                if (adapterRef != null) {
                                                    // Row taps go to AppSelectionListener, which toggles
                                                    // one package in the selection.
                                                    adapterRef.itemListener = new AppSelectionListener(this);
                                                }

                                                if (adapterRef != null) {
                                                    adapterRef.registerAdapterDataObserver(new AppListDataObserver(this));
                                                }

                                                adapterRef = this.adapter;
                                                if (adapterRef != null) {
                                                    adapterRef.actionListener = new AppContextActionHandler2(this);
                                                }

                                                // A touch listener rather than a click listener,
                                                // because SelectAllTouchListener flips the box and
                                                // the whole selection itself when the finger lifts.
                                                this.getBinding().checkBox.setOnTouchListener(new SelectAllTouchListener(this));
                                                this.getBinding().btnBackupSelected.setOnClickListener(new SelectionClickListener2(this, 3));
                                                this.getBinding().chipDrive.setOnClickListener(new ClickDispatcher(this, 0));
                                                TextView header = this.getBinding().storageHeader;
                                                // ORs one flag into the header's existing paint
                                                // flags, keeping every flag already set.
                                                header.setPaintFlags(header.getPaintFlags() | 8);
                                                this.getBinding().cardPath.setOnClickListener(new ToggleClickListener(this, 1));
                                                // Initial path text; TitleTextUpdater later writes
                                                // new strings into the same view.
                                                this.getBinding().tvPath.setText(getBackupPath());
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above found nothing; the message carries the resource name of
        // missingId, not its number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
