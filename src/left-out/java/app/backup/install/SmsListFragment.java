/*
 * Shows a list of backup files in a fragment whose host activity, when it implements
 * BackupActions, supplies the connection state and the file list as LiveData. onAttach captures
 * the host and onDetach drops it. onViewCreated binds the views by hand, wires the RecyclerView
 * and adapter, and observes the connection state. onResume then either shows the connect container
 * or starts observing files. Observers are tied to the view lifecycle owner, so they stop when the
 * view is destroyed.
 */
package app.backup.install;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import all.backup.restore.R;

import app.backup.adapter.FileListAdapter;
import app.base.BaseFragment;
import app.ui.binding.TripleListBinding;
import app.ui.listeners.ListObserver;
import app.ui.listeners.ResultObserver;
import app.viewmodel.ArchivedSmsViewModel;

import com.us.backup.model.FileInfo;

import f.b_2;

import java.util.ArrayList;
import java.util.List;

public final class SmsListFragment extends BaseFragment {
    public static final int ZERO = 0;

    /**
     * Stays null until every lookup in onViewCreated succeeds; read it through getBinding.
     */
    public TripleListBinding binding;
    /**
     * Null while detached or when the attached context does not implement BackupActions, so every
     * use checks it first.
     */
    public BackupActions host;
    public FileListAdapter adapter;

    public ArrayList<FileInfo> fileList;

    /**
     * Never returns null: if the binding is unset, control goes to `throw null`, which raises a
     * NullPointerException, unless b_2.J has already thrown.
     */
    public final TripleListBinding getBinding() {
        TripleListBinding tripleListBinding = binding;
        if (tripleListBinding != null) {
            return tripleListBinding;
        }
        b_2.J("binder");
        throw null;
    }

    /**
     * Does nothing if there is no host or the host gives no LiveData; otherwise updates go to a
     * ListObserver with kind 4.
     */
    public final void observeFiles() {
        LiveData<List<FileInfo>> liveData;
        BackupActions backupActions = host;
        if (backupActions != null && (liveData = backupActions.getFiles3()) != null) {
            liveData.observe(getViewLifecycleOwner(), new ListObserver(this, 4));
        }
    }

    /**
     * Older Activity-based callback; the instanceof check leaves host null instead of throwing
     * ClassCastException for an unrelated activity.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        b_2.x(activity, "activity");
        super.onAttach(activity);
        this.host = activity instanceof BackupActions ? (BackupActions) activity : null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        b_2.x(context, "context");
        super.onAttach(context);
        // Same rule as the Activity overload, so whichever callback runs, host is either a
        // BackupActions or null.
        this.host = context instanceof BackupActions ? (BackupActions) context : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b_2.x(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_drive_sms, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later callbacks cannot reach an activity that is no longer attached.
        host = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        BackupActions backupActions = host;
        // Only a present host that reports itself disconnected shows the container; with no host,
        // or a connected one, the container is hidden and the account name is checked.
        if (!(backupActions != null && !backupActions.isConnected())) {
            getBinding().firstContainer.setVisibility(View.GONE);
            CharSequence accountName = getSettings().getAccountName();
            // Null and zero-length names both count as empty, and then no file observer is
            // registered.
            boolean isEmpty = accountName == null || accountName.length() == 0;
            if (!isEmpty) {
                observeFiles();
                return;
            }
            return;
        }
        getBinding().firstContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        b_2.x(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Bind the views by hand; every listed view is required.
        int missingId = R.id.btnConnect;
        LinearLayout btnConnect = ViewBindings.findChildViewById(view, R.id.btnConnect);
        if (btnConnect != null) {
            missingId = R.id.imgDrive;
            // imgDrive and tvDrive are only checked for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.imgDrive) != null) {
                missingId = R.id.llEmpty;
                LinearLayout llEmpty = ViewBindings.findChildViewById(view, R.id.llEmpty);
                if (llEmpty != null) {
                    missingId = R.id.rc;
                    RecyclerView rc = ViewBindings.findChildViewById(view, R.id.rc);
                    if (rc != null) {
                        missingId = R.id.tvDrive;
                        if (ViewBindings.findChildViewById(view, R.id.tvDrive) != null) {
                            // Assumes the root of fragment_drive_sms is a LinearLayout; any other
                            // root throws ClassCastException here.
                            LinearLayout root = (LinearLayout) view;
                            // Must be assigned before the getBinding calls below, which would
                            // otherwise throw.
                            this.binding = new TripleListBinding(root, btnConnect, llEmpty, rc);
                            b_2.u(hostActivity);
                            FileListAdapter fileListAdapter = new FileListAdapter(hostActivity);
                            adapter = fileListAdapter;
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            TripleListBinding binding = getBinding();
                            RecyclerView recyclerView = binding.resultList;
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(linearLayoutManager);
                            }
                            TripleListBinding binding2 = getBinding();
                            RecyclerView recyclerView2 = binding2.resultList;
                            if (recyclerView2 != null) {
                                recyclerView2.setHasFixedSize(true);
                            }
                            TripleListBinding binding3 = getBinding();
                            RecyclerView recyclerView3 = binding3.resultList;
                            if (recyclerView3 != null) {
                                recyclerView3.requestDisallowInterceptTouchEvent(true);
                            }
                            TripleListBinding binding4 = getBinding();
                            RecyclerView recyclerView4 = binding4.resultList;
                            if (recyclerView4 != null) {
                                recyclerView4.setAdapter(adapter);
                            }
                            FileListAdapter fileListAdapter3 = adapter;
                            if (fileListAdapter3 != null) {
                                // SmsItemListener keeps a reference to this fragment to handle
                                // item events.
                                fileListAdapter3.listener = new SmsItemListener(this);
                            }

                            ViewModelProvider provider = new ViewModelProvider(this);
                            ArchivedSmsViewModel archivedSmsViewModel = provider.get(ArchivedSmsViewModel.class);
                            getBinding().firstContainer.setOnClickListener(
                                    new com.google.android.material.textfield.c_2(SmsListFragment.this, 7));
                            BackupActions backupActions = host;
                            LiveData<Boolean> liveData;
                            if (backupActions != null && (liveData = backupActions.getConnectionState()) != null) {
                                // Registered once per created view; ResultObserver with kind 4
                                // receives each connection-state change.
                                liveData.observe(getViewLifecycleOwner(), new ResultObserver(SmsListFragment.this, 4));
                            }
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded ID into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
