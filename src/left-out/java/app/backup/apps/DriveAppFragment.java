/*
 * Lists app backups stored on Drive, lets the user select some and download them, and talks to its
 * activity through AppListCallback. onViewCreated binds the layout, creates the view model and
 * adapter, and wires click, touch, data and connection listeners. Then onResume either shows the
 * connect panel, when the host reports no connection, or subscribes to the host's app-node
 * LiveData if an account name is stored. The adapter's selectedIds set the download button's label
 * and state through updateDownloadButton, while sort and filter2 reapply ordering and search to
 * the adapter. A receiver registered in onResume and unregistered in onPause re-runs onResume
 * whenever it fires.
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

import app.backup.adapter.DriveAppAdapter;
import base.BaseFragment;
import app.ui.binding.TwoListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.backup.receiver.DownloadCompleteReceiver;
import shared.NodesObserver;
import shared.ViewClickListener;
import viewmodel.AppsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class DriveAppFragment extends BaseFragment implements AppListController {
    public static final int DEFAULT_INDEX = 0;
    public DriveAppAdapter adapter;
    public TwoListBinding binding;
    /**
     * Used by the context action handler for a single-node download. The list itself is handed to
     * the host, not a copy.
     */
    public ArrayList<AppNode> selectedNodes = new ArrayList<>();
    public AppsViewModel viewModel;
    /**
     * Non-null only while the attached activity implements AppListCallback, so every user checks
     * it for null.
     */
    public AppListCallback host;
    public DownloadCompleteReceiver packageReceiver;
    /**
     * The last query passed to filter2.
     */
    public String searchQuery;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Covers the older Activity overload, so host is set whichever attach callback the
        // platform invokes.
        host = activity instanceof AppListCallback ? (AppListCallback) activity : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = context instanceof AppListCallback ? (AppListCallback) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps callbacks from reaching the activity after detach.
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached; views are bound in onViewCreated.
        return inflater.inflate(R.layout.fragment_drive_app, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Look up the layout's views; a missing one aborts with its resource name.
        int missingId = R.id.btnConnect;
        TwoListBinding views = null;
        LinearLayout btnConnect = ViewBindings.findChildViewById(view, R.id.btnConnect);
        if (btnConnect != null) {
            missingId = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(view, R.id.btnDownload);
            if (btnDownload != null) {
                missingId = R.id.checkBox;
                CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    missingId = R.id.imgDrive;
                    if (ViewBindings.findChildViewById(view, R.id.imgDrive) != null) {
                        missingId = R.id.llEmpty;
                        LinearLayout llEmpty = ViewBindings.findChildViewById(view, R.id.llEmpty);
                        if (llEmpty != null) {
                            missingId = R.id.rc;
                            RecyclerView rc = ViewBindings.findChildViewById(view, R.id.rc);
                            if (rc != null) {
                                missingId = R.id.tvDrive;
                                if (ViewBindings.findChildViewById(view, R.id.tvDrive) != null) {
                                    // The root must be a LinearLayout, or this cast throws.
                                    views = new TwoListBinding((LinearLayout) view, btnConnect, btnDownload,
                                            checkBox, llEmpty, rc);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (views == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = views;
        // Scoped to this fragment, so the provider returns the same view model when the view is
        // recreated.
        viewModel = new ViewModelProvider(this).get(AppsViewModel.class);

        this.adapter = new DriveAppAdapter(baseActivity);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getContext());
        // Each step reads the binding again and skips the call if the list view is null.
        RecyclerView resultList = getBinding().resultList;
        if (resultList != null) {
            resultList.setLayoutManager(lm);
        }
        resultList = getBinding().resultList;
        if (resultList != null) {
            resultList.setHasFixedSize(true);
        }
        resultList = getBinding().resultList;
        if (resultList != null) {
            resultList.requestDisallowInterceptTouchEvent(true);
        }
        resultList = getBinding().resultList;
        if (resultList != null) {
            resultList.setAdapter(this.adapter);
        }
        DriveAppAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.clickListener = new SelectionListener(this);
        }

        if (adapter != null) {
            // Registered on the same adapter that received the click listener, so the fragment
            // hears about data changes.
            adapter.registerAdapterDataObserver(new AdapterChangeObserver(this));
        }

        DriveAppAdapter actionAdapter = this.adapter;
        if (actionAdapter != null) {
            actionAdapter.actionListener = new ContextActionHandler(this);
        }
        getBinding().secondaryContainer.setOnClickListener(new com.google.android.material.textfield.k_2(this, 3));

        AppListCallback listener = host;
        if (listener != null) {
            // Observed with the view's lifecycle owner, so updates stop once the view is
            // destroyed.
            LiveData connectionState = listener.getConnectionState();
            if (connectionState != null) {
                connectionState.observe(getViewLifecycleOwner(), new ConnectionStateObserver(this, 1));
            }
        }

        getBinding().applyButton.setOnClickListener(new ViewClickListener(this, 3));

        getBinding().checkBox.setOnTouchListener(new androidx.core.view.c_2(this, 3));

        // Refresh the screen whenever the receiver fires.
        packageReceiver = new DownloadCompleteReceiver(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                DriveAppFragment.this.onResume();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        if (baseActivity != null) {
            baseActivity.unregisterReceiver(packageReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppListCallback listener = host;
        // The connect panel is shown only when a host exists and says it is not connected. With no
        // host the list branch runs.
        if (listener != null && !listener.isConnected()) {
            getBinding().secondaryContainer.setVisibility(View.VISIBLE);
        } else {
            getBinding().secondaryContainer.setVisibility(View.GONE);
            CharSequence accountName = getPrefs().getAccountName();
            // A null or empty account name skips loading, which leaves the list unfilled.
            if (accountName != null && accountName.length() != 0) {
                observeItems();
            }
        }

        if (baseActivity != null) {
            baseActivity.registerReceiver(packageReceiver, DownloadCompleteReceiver.DOWNLOAD_FILTER);
        }

    }

    public void observeItems() {
        AppListCallback listener = host;
        if (listener != null) {
            LiveData items = listener.getAppNodes();
            if (items != null) {
                // onResume can run many times, including from the receiver, so old observers are
                // removed first to keep only one NodesObserver.
                items.removeObservers(getViewLifecycleOwner());
                items.observe(getViewLifecycleOwner(), new NodesObserver(this, 1));
            }
        }
    }

    @Override
    public void sort(SortOrder sortOrder) {
        // The new order is stored, then the filtered list is re-listed. If the filtered list is
        // null or empty, all apps are re-listed instead.
        DriveAppAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.sortOrder = sortOrder;
            Collection filtered = adapter.filteredApps;
            if (filtered == null || filtered.isEmpty()) {
                adapter.updateList(adapter.allApps, false);
            } else {
                adapter.updateList(adapter.filteredApps, false);
            }
        }
    }

    public TwoListBinding getBinding() {
        return this.binding;
    }

    @Override
    public void filter2(String query) {
        // A new filter object is made for each query and works on the adapter.
        this.searchQuery = query;
        DriveAppAdapter adapter = this.adapter;
        if (adapter != null) {
            (new DriveAppAdapter.DriveAppFilter(adapter)).filter(query);
        }
    }


    public void updateDownloadButton() {
        // size stays null when there is no adapter or no selectedIds, and null is handled the same
        // as zero.
        Integer size = null;
        DriveAppAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList<String> selecteIds = adapter.selectedIds;
            if (selecteIds != null) {
                size = selecteIds.size();
            }
        }
        // With nothing selected, the button reverts to the plain label, is disabled, and the
        // checkbox is cleared.
        if (size == null || size == 0) {
            TextView button = getBinding().applyButton;
            button.setText(getString(R.string.download));
            getBinding().applyButton.setEnabled(false);
            getBinding().checkBox.setChecked(false);
        }
        else {
            TextView button = getBinding().applyButton;
            String format = getString(R.string.download_);
            // The one-element array is copied and passed as varargs. For example, three selected
            // IDs put 3 into the download_ format.
            String text = String.format(format, Arrays.copyOf(new Object[]{size}, 1));
            button.setText(text);
            getBinding().applyButton.setEnabled(true);
        }
    }
}
