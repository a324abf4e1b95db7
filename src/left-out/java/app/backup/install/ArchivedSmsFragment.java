/*
 * Shows archived SMS backup files as a checkable list and lets the user delete or upload the
 * checked ones. onViewCreated binds the views, creates the adapter with a BackupItemListener that
 * sends row actions back here, gets the view model, and wires the checkbox and both buttons.
 * onResume then loads the repository and observes its smsList. The checked files live in
 * adapter.selectedFiles, which updateButtons turns into button labels and enabled state.
 */
package app.backup.install;

import all.backup.restore.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.archive.ChangeObserver;
import app.backup.host.BaseActivity;
import app.backup.repo.SmsFilesLoader;
import app.backup.repo.SmsRepo;
import app.ui.listeners.ActionClickListener;
import calllog.ui.CheckedChangeHandler;
import ba.ArchivedSmsViewModel;
import f.Intrinsics;
import z2.BaseFragment;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;

import app.ui.binding.BackupItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.backup.adapter.FileCheckableAdapter;

public final class ArchivedSmsFragment extends BaseFragment {

    public ArchivedSmsViewModel viewModel;
    public ArrayList<FileInfo> backupFiles;
    /**
     * Created in onViewCreated; its selectedFiles list is what updateButtons counts and what
     * clearSelection empties.
     */
    public FileCheckableAdapter adapter;
    /**
     * Set in onAttach only when the host implements BackupActions, and reset to null in onDetach,
     * so it is null-checked wherever it is read.
     */
    public BackupActions listener;
    public BackupItemBinding binder;

    /**
     * Returns the binding once onViewCreated has built it; before that it never returns normally.
     */
    public BackupItemBinding getBinder() {
        BackupItemBinding b = binder;
        if (b != null) return b;

        Intrinsics.J("binder");
        throw null;
    }

    /**
     * A null or empty list shows the empty-state container and any other list hides it; for
     * example, a list of two files sets it to GONE.
     */
    public void updateEmptyState(List<? extends FileInfo> list) {
        if (list == null || list.isEmpty()) {
            BackupItemBinding b = getBinder();
            View empty = b.emptyContainer;
            if (empty != null) {
                empty.setVisibility(View.VISIBLE);
            }
        } else {
            BackupItemBinding b = getBinder();
            View empty = b.emptyContainer;
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list is emptied before updateButtons runs, so it counts zero and restores the plain,
     * disabled labels; notifyDataSetChanged then redraws every row so that no checkmark remains.
     * Unchecking the checkbox also fires its change listener if it was checked.
     */
    public void clearSelection() {
        FileCheckableAdapter a = adapter;
        if (a != null) {
            ArrayList<FileInfo> list = a.selectedFiles;
            if (list != null) {
                list.clear();
            }
        }
        getBinder().autoBackupCheckBox.setChecked(false);
        updateButtons();
        RecyclerView.Adapter rvAdapter = adapter;
        if (rvAdapter != null) {
            rvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing adapter gives a null count, which is treated like zero. With three files checked,
     * both format strings receive 3 and both buttons are enabled; with none, the unformatted
     * labels return and both buttons are disabled. connectButton carries the delete label and
     * cancelButton the upload label.
     */
    public void updateButtons() {
        FileCheckableAdapter a = adapter;
        ArrayList<FileInfo> list = a != null ? a.selectedFiles : null;
        Integer count = list != null ? list.size() : null;

        if (count != null && count.intValue() != 0) {
            TextView btnDelete = getBinder().connectButton;
            String str = getString(R.string._delete);
            Intrinsics.w(str, "getString(R.string._delete)");
            String text = String.format(str, Arrays.copyOf(new Object[]{count}, 1));
            Intrinsics.w(text, "format(format, *args)");
            btnDelete.setText(text);

            TextView btnUpload = getBinder().cancelButton;
            String uploadStr = getString(R.string._upload_to_gdrive);
            Intrinsics.w(uploadStr, "getString(R.string._upload_to_gdrive)");
            String text2 = String.format(uploadStr, Arrays.copyOf(new Object[]{count}, 1));
            Intrinsics.w(text2, "format(format, *args)");
            btnUpload.setText(text2);

            getBinder().connectButton.setEnabled(true);
            getBinder().cancelButton.setEnabled(true);
        } else {
            getBinder().cancelButton.setText(getString(R.string.upload_to_gdrive));
            getBinder().connectButton.setText(getString(R.string.delete));
            getBinder().cancelButton.setEnabled(false);
            getBinder().connectButton.setEnabled(false);
        }
    }

    /**
     * If a host is attached but not connected, this only asks it to connect and uploads nothing;
     * nothing is retried afterwards. With no host attached, the check is skipped and the upload
     * goes ahead.
     */
    public void uploadToDrive(List<? extends FileInfo> files) {
        BackupActions a = listener;
        if (a != null && !a.isConnected()) {
            BackupActions l = listener;
            if (l != null) {
                l.connect();
            }
        } else {
            // activity comes from BaseFragment; when it is null, nothing starts and the selection
            // stays.
            Context ctx = activity;
            if (ctx != null) {
                // The node tells BackupServiceBase the upload type, the Drive target and the
                // files, under the "BACKUP_NODE" extra key.
                BackupNode node = new BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, files);
                Intent intent = new Intent(ctx.getApplicationContext(), BackupServiceBase.class)
                        .putExtra("BACKUP_NODE", node);
                ctx.startService(intent);
                // The selection is cleared as soon as the service is asked to start, not when the
                // upload finishes.
                clearSelection();
            }
        }
    }

    /**
     * Handles the Activity form of onAttach the same way as the Context form, so the host is
     * captured whichever one the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        Intrinsics.x(activity, "activity");
        super.onAttach(activity);
        BackupActions a = activity instanceof BackupActions ? (BackupActions) activity : null;
        listener = a;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.x(context, "context");
        super.onAttach(context);
        BackupActions a = context instanceof BackupActions ? (BackupActions) context : null;
        listener = a;
    }

    /**
     * Only inflates, without attaching to container; the lookups and wiring wait for
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.x(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_archived_sms, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Each resume starts a new load coroutine and re-subscribes to smsList. Removing the view
     * owner's observers first stops repeated resumes from stacking duplicate observers, and the
     * view lifecycle owner ends the subscription when the view is destroyed. A null repository
     * stops here with a NullPointerException.
     */
    @Override
    public void onResume() {
        super.onResume();

        ArchivedSmsViewModel vm = viewModel;
        if (vm != null) {
            SmsRepo repo = vm.repository;
            Objects.requireNonNull(repo);
            kotlinx.coroutines.BuildersKt.launch(repo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SmsFilesLoader(repo, null));
            LiveData liveData = repo.smsList;

            if (liveData != null) {
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                liveData.removeObservers(owner);
                ChangeObserver observer = new ChangeObserver(this, 4);
                liveData.observe(owner, observer);
            }
        }
    }

    /**
     * id is set before each lookup so that, if a view is missing, the exception names it; for
     * example, a missing checkbox leaves id at R.id.checkBox. Nothing is wired until all five
     * views are found.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.x(view, "view");
        super.onViewCreated(view, savedInstanceState);

        int id = R.id.btnDelete;
        Button btnDelete = (Button) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            id = R.id.btnUpload;
            Button btnUpload = (Button) ViewBindings.findChildViewById(view, R.id.btnUpload);
            if (btnUpload != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
                    if (llEmpty != null) {
                        id = R.id.rc;
                        RecyclerView rc = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc);
                        if (rc != null) {
                            LinearLayout root = (LinearLayout) view;
                            binder = new BackupItemBinding(root, btnDelete, btnUpload, checkBox, llEmpty, rc);

                            BaseActivity act = activity;
                            Intrinsics.u(act);
                            FileCheckableAdapter fileAdapter = new FileCheckableAdapter(act);
                            adapter = fileAdapter;

                            Context ctx = getContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);

                            RecyclerView rvList = getBinder().backupList;
                            if (rvList != null) rvList.setLayoutManager(layoutManager);

                            rvList = getBinder().backupList;
                            if (rvList != null) rvList.setHasFixedSize(true);

                            rvList = getBinder().backupList;
                            if (rvList != null) rvList.requestDisallowInterceptTouchEvent(true);

                            rvList = getBinder().backupList;
                            if (rvList != null) rvList.setAdapter(adapter);

                            FileCheckableAdapter a = adapter;
                            if (a != null) {
                                a.listener = new BackupItemListener(this);
                            }

                            ViewModelProvider provider = new ViewModelProvider(this);
                            // Scoped to this fragment, so the provider returns the same instance
                            // while the fragment's store lives, even if onViewCreated runs again.
                            viewModel = (ArchivedSmsViewModel) provider.get(ArchivedSmsViewModel.class);

                            CompoundButton.OnCheckedChangeListener listener = new CheckedChangeHandler(this, 1);
                            getBinder().autoBackupCheckBox.setOnCheckedChangeListener(listener);

                            getBinder().connectButton.setOnClickListener(new com.google.android.material.textfield.k_2(this, 8));
                            getBinder().cancelButton.setOnClickListener(new ActionClickListener(this, 7));
                            return;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    // static constants
    public static final int defaultFlags = 0;
}
