/*
 * Lists backup files from the host in a RecyclerView and forwards per-file actions to the host
 * through DriveEventListener. onViewCreated binds the views, sets up a FileListAdapter, attaches
 * the listener and observes the host's connection state. onResume shows the connect view while the
 * host reports no connection. Otherwise it hides that view and, once a non-empty account name is
 * stored, starts observing the host's file list. callbacks is set in onAttach and cleared in
 * onDetach, and DriveEventListener and FragmentLiveDataObserver read this fragment's callbacks and
 * adapter fields directly.
 */
package app.archive;

import all.backup.restore.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.us.backup.model.FileInfo;

import java.util.ArrayList;

import app.backup.adapter.FileListAdapter;
import app.backup.apps.BackupStateObserver;
import app.backup.apps.DispatchingObserver;
import app.backup.host.BaseActivity;
import app.base.BaseFragment;
import app.internal.Intrinsics;
import app.ui.binding.ThreeListBinding;
import app.viewmodel.CalendarViewModel;

public final class DriveCalendarFragment extends BaseFragment {
    public static final int DEFAULT_ID = 0;

    /**
     * Created in onViewCreated. FragmentLiveDataObserver mode 0 refreshes it when a file-state
     * LiveData emits TRUE.
     */
    public FileListAdapter adapter;
    /**
     * The host cast to BackupActions. It is null when the host does not implement the interface,
     * and again after onDetach.
     */
    public BackupActions callbacks;
    public ThreeListBinding binding;
    public ArrayList<FileInfo> files;

    /**
     * Throws instead of returning null if called before onViewCreated has stored the binding.
     */
    public final ThreeListBinding getBinding() {
        ThreeListBinding threeListBinding = this.binding;
        if (threeListBinding != null) {
            return threeListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binder");
        throw null;
    }

    /**
     * Observes the host's file list with the view lifecycle owner, so updates stop when the view
     * is destroyed. Does nothing when there is no host or when getFiles2 returns null.
     */
    public final void observeFiles() {
        BackupActions backupActions = this.callbacks;
        if (backupActions != null) {
            LiveData liveData = backupActions.getFiles2();
            if (liveData != null) {
                liveData.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 1));
            }
        }
    }

    /**
     * Same host lookup as the Context overload, so callbacks is set on either attach path.
     */
    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        this.callbacks = activity instanceof BackupActions ? (BackupActions) activity : null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.callbacks = context instanceof BackupActions ? (BackupActions) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_drive_cal_event, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callbacks = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        BackupActions backupActions = this.callbacks;
        // A null host skips this branch and falls through to the connected path, so without a host
        // the connect view is hidden. 0 is View.VISIBLE.
        if (backupActions != null && !backupActions.isConnected()) {
            getBinding().firstContainer.setVisibility(0);
            return;
        }
        // 8 is View.GONE.
        getBinding().firstContainer.setVisibility(8);
        CharSequence d = getPrefs().getAccountName();
        // z ends up true when the stored account name is null or has length 0, for example "".
        // Files are observed only once an account name exists.
        boolean z = true;
        if (d != null && d.length() != 0) {
            z = false;
        }
        if (z) {
            return;
        }
        observeFiles();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // As in the other fragment, id tracks the view being looked up so the exception can name
        // the first one not found. imgDrive and tvDrive must exist but are not stored in the
        // binding.
        int id = R.id.btnConnect;
        LinearLayout btnConnect = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnConnect);
        if (btnConnect != null) {
            id = R.id.imgDrive;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgDrive) != null) {
                id = R.id.llEmpty;
                LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
                if (llEmpty != null) {
                    id = R.id.rc;
                    RecyclerView rc = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc);
                    if (rc != null) {
                        id = R.id.tvDrive;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDrive) != null) {
                            LinearLayout root = (LinearLayout) view;
                            this.binding = new ThreeListBinding(root, btnConnect, llEmpty, rc);
                            BaseActivity baseActivity = this.hostActivity;
                            // The adapter is built from the host activity, which must be set by
                            // this point or checkNotNull fails.
                            Intrinsics.checkNotNull(baseActivity);
                            this.adapter = new FileListAdapter(baseActivity);
                            Context context = getContext();
                            // A LinearLayoutManager built with default arguments lays items out
                            // vertically.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            RecyclerView recyclerView = getBinding().resultList;
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(linearLayoutManager);
                            }
                            RecyclerView recyclerView2 = getBinding().resultList;
                            if (recyclerView2 != null) {
                                // A fixed size lets the RecyclerView skip resizing itself when the
                                // adapter contents change.
                                recyclerView2.setHasFixedSize(true);
                            }
                            RecyclerView recyclerView3 = getBinding().resultList;
                            if (recyclerView3 != null) {
                                recyclerView3.requestDisallowInterceptTouchEvent(true);
                            }
                            RecyclerView recyclerView4 = getBinding().resultList;
                            if (recyclerView4 != null) {
                                recyclerView4.setAdapter(this.adapter);
                            }
                            FileListAdapter fileListAdapter = this.adapter;
                            if (fileListAdapter != null) {
                                // Per-file actions go to DriveEventListener, which reaches back
                                // into this fragment for the host and the view lifecycle owner.
                                fileListAdapter.listener = new DriveEventListener(this);
                            }
                            CalendarViewModel calendarViewModel = (CalendarViewModel) new ViewModelProvider(this).get(CalendarViewModel.class);
                            // Clicks on the binding's firstContainer, the same view that onResume
                            // shows or hides, go to a listener built with this fragment.
                            getBinding().firstContainer.setOnClickListener(new com.google.android.material.textfield.k_2(this, 4));
                            BackupActions backupActions = this.callbacks;
                            if (backupActions != null) {
                                LiveData liveData = backupActions.getConnectionState();
                                if (liveData != null) {
                                    // Connection changes are observed for the view's lifetime
                                    // through BackupStateObserver.
                                    liveData.observe(getViewLifecycleOwner(), new BackupStateObserver(this, 1));
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. The message names the resource whose
        // ID is held in id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
