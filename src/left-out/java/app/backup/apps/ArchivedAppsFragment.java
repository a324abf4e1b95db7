/*
 * Lists the apps that AppsRepo publishes in archivedApps and lets the user select several of them
 * for install or delete. onViewCreated binds the views by hand, builds the AppListAdapter2 with
 * its listeners, and creates the receiver whose callback re-runs observeArchivedApps. onResume
 * then loads the list and registers that receiver, and onPause unregisters it. The adapter's
 * selectedPackages list is the shared selection state: AppToggleHandler toggles entries,
 * clearSelection empties it, and updateButtons turns its size into the two button labels. After a
 * confirmed delete, AppNodesObserver trims the adapter and calls updateEmptyState.
 */
package app.backup.apps;

import all.backup.restore.R;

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

import com.us.backup.model.AppNode;
import com.us.backup.model.SortOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.backup.adapter.AppListAdapter2;
import app.backup.host.BaseActivity;
import app.backup.receiver.DownloadCompleteReceiver;
import app.backup.repo.ApkFilesLoader;
import app.backup.repo.AppsRepo;
import app.backup.viewmodel.AppsViewModel;
import app.ui.base.BaseFragment;
import app.ui.binding.DualButtonListBinding;
import app.ui.listeners.SelectionClickListener;
import app.ui.listeners.SelectionClickListener2;

/**
 * The host can push search text through filter and a chosen order through sort; both change
 * nothing on screen until onViewCreated has built the adapter.
 */
public final class ArchivedAppsFragment extends BaseFragment implements SearchableList {
    public static final int DEFAULT_CODE;
    /**
     * Set in onViewCreated; getBinder returns it unchecked, so any binder access before the view
     * exists throws NullPointerException.
     */
    public DualButtonListBinding binder;
    public AppsViewModel viewModel;
    /**
     * Created in onViewCreated, registered in onResume and unregistered in onPause, so one
     * instance is registered and unregistered in each resume and pause cycle.
     */
    public DownloadCompleteReceiver packageReceiver;
    public AppListAdapter2 adapter;
    /**
     * Last text passed to filter; it is stored even when no adapter exists yet.
     */
    public String query;
    /**
     * The host if it implements AppListCallback, otherwise null; set in onAttach.
     */
    public AppListCallback listener;
    public ArrayList<AppNode> appNodes = new ArrayList<>();

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void filter(String str) {
        this.query = str;
        AppListAdapter2 appListAdapter2 = this.adapter;
        if (appListAdapter2 != null) {
            // A new AppFilter is built for each call on the current adapter.
            new AppListAdapter2.AppFilter(appListAdapter2).filter(str);
        }
    }

    @Override
    public final void sort(SortOrder sortOrder) {
        AppListAdapter2 appListAdapter2 = this.adapter;
        if (appListAdapter2 != null) {
            // The order is stored on the adapter first so that the updateList call below sorts
            // with it.
            appListAdapter2.sortOrder = sortOrder;
            Collection filteredApps = appListAdapter2.filteredApps;
            // A null or empty filtered list falls back to allApps, so with 0 filtered entries the
            // full list is re-sorted and shown.
            if (filteredApps == null || filteredApps.isEmpty()) {
                appListAdapter2.updateList(appListAdapter2.allApps, false);
            } else {
                appListAdapter2.updateList(appListAdapter2.filteredApps, false);
            }
        }
    }

    public final DualButtonListBinding getBinder() {
        return this.binder;
    }

    /**
     * Shows the binder's container view (VISIBLE, 0) when the list is null or empty and hides it
     * (GONE, 8) otherwise. AppNodesObserver passes the adapter's allApps, or null when no adapter
     * exists, and null counts as empty.
     */
    public final void updateEmptyState(List<? extends Object> list) {
        if (list == null || list.isEmpty()) {
            View view = getBinder().container;
            if (view != null) {
                view.setVisibility(0);
            }
        } else {
            View view2 = getBinder().container;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
    }

    /**
     * Each call launches a new load and replaces the observer bound to the view lifecycle.
     */
    public final void observeArchivedApps() {
        AppsViewModel appsViewModel = this.viewModel;
        // Does nothing before onViewCreated has set the view model.
        if (appsViewModel != null) {
            AppsRepo appsRepo = appsViewModel.appsRepo;
            Objects.requireNonNull(appsRepo);
            // Starts an ApkFilesLoader on this repo on every call, which happens on each onResume
            // and each receiver callback.
            aa.p_2.R(appsRepo, null, new ApkFilesLoader(appsRepo, null), 3);
            LiveData archivedApps = appsRepo.archivedApps;
            if (archivedApps != null) {
                // Observers from this view lifecycle are removed first; without this, every resume
                // or receiver callback would add another observer and each emission would be
                // handled several times.
                archivedApps.removeObservers(getViewLifecycleOwner());
                // Tied to the view lifecycle owner, so LiveData drops this observer when the view
                // is destroyed, even while the fragment itself lives on.
                archivedApps.observe(getViewLifecycleOwner(), new RouterObserver(this, 0));
            }
        }
    }

    /**
     * Called after a delete is confirmed. The order matters: the selection is emptied and the
     * buttons reset before the adapter is notified, so the rows redraw without their selection
     * marks.
     */
    public final void clearSelection() {
        AppListAdapter2 appListAdapter2 = this.adapter;
        if (appListAdapter2 != null) {
            ArrayList<String> selectedPackages = appListAdapter2.selectedPackages;
            if (selectedPackages != null) {
                selectedPackages.clear();
            }
        }
        getBinder().checkBox.setChecked(false);
        updateButtons();
        RecyclerView.Adapter appListAdapter22 = this.adapter;
        if (appListAdapter22 != null) {
            appListAdapter22.notifyDataSetChanged();
        }
    }

    public final void updateButtons() {
        AppListAdapter2 appListAdapter2 = this.adapter;
        ArrayList<String> selectedPackages;
        Integer num;
        // A null adapter or a null selection list gives a null count, which is treated the same as
        // zero.
        if (appListAdapter2 != null && (selectedPackages = appListAdapter2.selectedPackages) != null) {
            num = selectedPackages.size();
        } else {
            num = null;
        }
        // With a count, for example 3 selected, install_ and delete_ are each formatted with 3 and
        // both buttons are enabled. With null or 0, the plain labels are shown and both buttons
        // are disabled.
        if (num != null && num.intValue() != 0) {
            TextView textView = getBinder().buttonSecond;
            String string = getString(R.string.install_);
            String str = String.format(string, num);
            textView.setText(str);
            TextView textView2 = getBinder().buttonFirst;
            String string2 = getString(R.string.delete_);
            String str2 = String.format(string2, num);
            textView2.setText(str2);
            getBinder().buttonSecond.setEnabled(true);
            getBinder().buttonFirst.setEnabled(true);
        } else {
            getBinder().buttonSecond.setText(getString(R.string.install));
            getBinder().buttonFirst.setText(getString(R.string.delete));
            getBinder().buttonSecond.setEnabled(false);
            getBinder().buttonFirst.setEnabled(false);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads set listener, so it is refreshed whichever one the framework
        // calls; a host that does not implement AppListCallback leaves it null.
        this.listener = activity instanceof AppListCallback ? (AppListCallback) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.listener = context instanceof AppListCallback ? (AppListCallback) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_archived_app, viewGroup, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Context context = this.hostActivity;
        // With no host activity the receiver is not unregistered; onResume likewise skips
        // registering it in that case.
        if (context != null) {
            context.unregisterReceiver(this.packageReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reloads the list and re-attaches its observer before the receiver is
        // registered.
        observeArchivedApps();
        Context context = this.hostActivity;
        if (context != null) {
            // Broadcasts that match DOWNLOAD_FILTER call the ReloadAction built in onViewCreated,
            // so the list reloads while the fragment is resumed.
            context.registerReceiver(this.packageReceiver, DownloadCompleteReceiver.DOWNLOAD_FILTER);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that view's resource.
        int id = R.id.btnDelete;
        Button btnDelete = (Button) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            id = R.id.btnInstall;
            Button btnInstall = (Button) ViewBindings.findChildViewById(view, R.id.btnInstall);
            if (btnInstall != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
                    if (llEmpty != null) {
                        id = R.id.rc;
                        RecyclerView rc = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc);
                        if (rc != null) {
                            // The root view must be a LinearLayout; any other root type throws
                            // ClassCastException here.
                            LinearLayout root = (LinearLayout) view;
                            this.binder = new DualButtonListBinding(root, btnDelete, btnInstall, checkBox, llEmpty, rc);
                            // ViewModelProvider(this) scopes the view model to the fragment, so it
                            // outlives view recreation while the binder and adapter are rebuilt on
                            // each onViewCreated.
                            this.viewModel = new ViewModelProvider(this).get(AppsViewModel.class);
                            BaseActivity baseActivity = this.hostActivity;
                            this.adapter = new AppListAdapter2(baseActivity);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            RecyclerView recyclerView = getBinder().recyclerView;
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(linearLayoutManager);
                            }
                            RecyclerView recyclerView2 = getBinder().recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setHasFixedSize(true);
                            }
                            RecyclerView recyclerView3 = getBinder().recyclerView;
                            if (recyclerView3 != null) {
                                recyclerView3.requestDisallowInterceptTouchEvent(true);
                            }
                            RecyclerView recyclerView4 = getBinder().recyclerView;
                            if (recyclerView4 != null) {
                                recyclerView4.setAdapter(this.adapter);
                            }
                            AppListAdapter2 appListAdapter2 = this.adapter;
                            if (appListAdapter2 != null) {
                                // Row taps go to AppToggleHandler, which toggles the row's package
                                // in selectedPackages.
                                appListAdapter2.viewHolderListener = new AppToggleHandler(this);
                            }
                            if (appListAdapter2 != null) {
                                // AdapterChangeObserver is told of every data change on this
                                // adapter, including the notifyDataSetChanged calls made after
                                // selection changes.
                                appListAdapter2.registerAdapterDataObserver(new AdapterChangeObserver(this));
                            }
                            AppListAdapter2 appListAdapter22 = this.adapter;
                            if (appListAdapter22 != null) {
                                appListAdapter22.actionListener = new AppContextActionHandler(this);
                            }
                            getBinder().checkBox.setOnTouchListener(new androidx.core.view.c_2(this, 2));
                            getBinder().buttonSecond.setOnClickListener(new SelectionClickListener(this, 2));
                            // buttonSecond carries the install label and buttonFirst the delete
                            // label, as set in updateButtons.
                            getBinder().buttonFirst.setOnClickListener(new SelectionClickListener2(this, 2));
                            // Reloads the archived apps whenever the receiver fires
                            final class ReloadAction extends ub.k_2 implements tb.a_2 {
                                ReloadAction() {
                                    super(0);
                                }

                                @Override
                                public final Object invoke() {
                                    observeArchivedApps();
                                    return jb.j_2.a;
                                }
                            }
                            // Built here, before the first onResume, so onResume always has a
                            // receiver to register.
                            this.packageReceiver = new DownloadCompleteReceiver(new ReloadAction());
                            // Returns early on success; reaching the code below means one of the
                            // lookups failed.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message; for
        // example, a missing llEmpty layout is reported by its own name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
