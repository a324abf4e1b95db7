/*
 * Shows archived calendar-event backup files in a checkable list, with a select-all box and two
 * action buttons. onViewCreated must run first: it binds the required child views, creates the
 * adapter and the view model, and wires the checkbox, the buttons and a FileActionListener for row
 * actions. Each onResume hands a GetCalEventFilesCoroutine over the view model's repo to aa.p_2.R
 * and observes repo.files through a ChangeObserver of type 0. That observer calls
 * updateEmptyState, stores a copy of the list in selectedFiles and submits it to the adapter.
 * Selection changes from rows, the checkbox or clearSelection all end in updateActionButtons,
 * which counts the adapter's selected files.
 */
package app.archive;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.backup.adapter.FileCheckableAdapter;
import app.backup.host.BaseActivity;
import app.backup.repo.CalendarEventsRepo;
import app.backup.repo.GetCalEventFilesCoroutine;
import app.base.BaseFragment;
import app.ui.binding.DualButtonListAltBinding;
import app.ui.listeners.ClickDispatcher;
import app.viewmodel.CalendarViewModel;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArchivedEventsFragment extends BaseFragment {

    public static final int MODE_FILES = 0;
    /**
     * Set only in onViewCreated and read through getBinder, which every UI method here uses, so
     * those methods need the view to have been created.
     */
    public DualButtonListAltBinding binder;
    /**
     * Null until onViewCreated, so an onResume that runs before it skips loading entirely.
     */
    public CalendarViewModel viewModel;

    /**
     * The host when it implements BackupActions, otherwise null; cleared in onDetach. When it is
     * null, uploadToDrive skips its connection check.
     */
    public BackupActions listener;

    /**
     * Created in onViewCreated; its selectedFiles list is the selection state that
     * updateActionButtons counts and clearSelection empties.
     */
    public FileCheckableAdapter adapter;
    /**
     * Replaced by the observer with a new copy of each delivered list.
     */
    public ArrayList<FileInfo> selectedFiles;


    /**
     * A null list counts as empty, so the container view is shown; any non-empty list hides it
     * with GONE.
     */
    public void updateEmptyState(List<? extends FileInfo> list) {
        if (list == null || list.isEmpty()) {
            View view = getBinder().container;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view = getBinder().container;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Unchecking the checkbox also fires SelectAllListener when it was checked, which calls
     * selectAll(false). notifyDataSetChanged then redraws every row so the check marks match the
     * empty selection.
     */
    public void clearSelection() {
        FileCheckableAdapter adapter2 = this.adapter;
        if (!(adapter2 == null || adapter2.selectedFiles == null)) {
            adapter2.selectedFiles.clear();
        }
        getBinder().checkBox.setChecked(false);
        updateActionButtons();
        FileCheckableAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A missing adapter or selection list counts as zero. With a count, both labels are filled
     * from format strings and both buttons are enabled; for example, 3 selected formats _delete
     * and _upload_to_gdrive with 3. With zero, the plain delete and upload labels come back and
     * both buttons are disabled.
     */
    public void updateActionButtons() {
        ArrayList<FileInfo> arrayList;
        FileCheckableAdapter adapter2 = this.adapter;
        Integer num = null;
        if (!(adapter2 == null || (arrayList = adapter2.selectedFiles) == null)) {
            num = arrayList.size();
        }
        if (num != null && num.intValue() != 0) {
            TextView textView = getBinder().buttonFirst;
            String string = getString((int) R.string._delete);
            f.b_2.w(string, "getString(R.string._delete)");
            // The count is wrapped as the single format argument.
            Object[] copyOf = Arrays.copyOf(new Object[]{num}, 1);
            String format = String.format(string, Arrays.copyOf(copyOf, copyOf.length));
            f.b_2.w(format, "format(format, *args)");
            textView.setText(format);
            TextView textView2 = getBinder().buttonSecond;
            String string2 = getString((int) R.string._upload_to_gdrive);
            f.b_2.w(string2, "getString(R.string._upload_to_gdrive)");
            Object[] copyOf2 = Arrays.copyOf(new Object[]{num}, 1);
            String format2 = String.format(string2, Arrays.copyOf(copyOf2, copyOf2.length));
            f.b_2.w(format2, "format(format, *args)");
            textView2.setText(format2);
            getBinder().buttonFirst.setEnabled(true);
            getBinder().buttonSecond.setEnabled(true);
            return;
        }
        getBinder().buttonSecond.setText(getString((int) R.string.upload_to_gdrive));
        getBinder().buttonFirst.setText(getString((int) R.string.delete));
        getBinder().buttonSecond.setEnabled(false);
        getBinder().buttonFirst.setEnabled(false);
    }


    /**
     * The upload goes ahead when there is no listener or the listener reports a connection. With a
     * listener that is not connected, only connect() is called and the files are not queued, so
     * the upload must be triggered again. With no activity nothing happens and the selection is
     * kept.
     */
    public void uploadToDrive(List<? extends FileInfo> list) {
        BackupActions backupActions = this.listener;
        if (backupActions == null || backupActions.isConnected()) {
            Context context = activity;
            if (context != null) {
                // The node carries the upload type, the Drive target and the files to the service
                // under the BACKUP_NODE extra.
                BackupNode backupNode = new BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, list);
                context.startService(new Intent(context.getApplicationContext(), BackupServiceBase.class)
                        .putExtra("BACKUP_NODE", backupNode));
                // The selection is cleared only after the service start has been requested.
                clearSelection();
            }
        } else {
            BackupActions backupActions2 = this.listener;
            if (backupActions2 != null) {
                backupActions2.connect();
            }
        }
    }

    /**
     * Returns the binding created in onViewCreated; when it is still null, the field name is
     * passed to f.b_2.J and null is returned.
     */
    public DualButtonListAltBinding getBinder() {
        DualButtonListAltBinding dualButtonListAltBinding = this.binder;
        if (dualButtonListAltBinding != null) {
            return dualButtonListAltBinding;
        }
        f.b_2.J("binder");
        return null;
    }

    /**
     * Older overload kept alongside the Context one; both take the host as listener, so whichever
     * one the framework calls sets it.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        f.b_2.x(activity, "activity");
        super.onAttach(activity);
        this.listener = activity instanceof BackupActions ? (BackupActions) activity : null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        f.b_2.x(context, "context");
        super.onAttach(context);
        this.listener = context instanceof BackupActions ? (BackupActions) context : null;
    }

    /**
     * Inflates without attaching to the parent; the views are bound later, in onViewCreated.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f.b_2.x(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_archived_cal_event, viewGroup, false);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so it is not held after detach.
        this.listener = null;
    }

    /**
     * Reloads on every resume, so files changed while the screen was away show up.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        CalendarViewModel calendarViewModel = this.viewModel;
        if (calendarViewModel != null) {
            CalendarEventsRepo repo = calendarViewModel.repo;
            aa.p_2.R(repo, null, new GetCalEventFilesCoroutine(repo, null), 3);
            LiveData liveData = repo.files;
            if (liveData != null) {
                // Removing first keeps a single observer. Otherwise each resume would add another
                // ChangeObserver and every change would be applied once per earlier resume.
                liveData.removeObservers(this);
                liveData.observe(this, new ChangeObserver(this, 0));
            }
        }
    }

    /**
     * Each lookup sets i before searching, so when a view is absent i holds that view's id. For
     * example, a layout without the checkbox throws with R.id.checkBox's resource name.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        f.b_2.x(view, "view");
        super.onViewCreated(view, bundle);
        int i = R.id.btnDelete;
        Button findChildViewById = ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (findChildViewById != null) {
            i = R.id.btnUpload;
            Button findChildViewById2 = ViewBindings.findChildViewById(view, R.id.btnUpload);
            if (findChildViewById2 != null) {
                i = R.id.checkBox;
                CheckBox findChildViewById3 = ViewBindings.findChildViewById(view, R.id.checkBox);
                if (findChildViewById3 != null) {
                    i = R.id.llEmpty;
                    LinearLayout findChildViewById4 = ViewBindings.findChildViewById(view, R.id.llEmpty);
                    if (findChildViewById4 != null) {
                        i = R.id.rc;
                        RecyclerView findChildViewById5 = ViewBindings.findChildViewById(view, R.id.rc);
                        if (findChildViewById5 != null) {
                            // The root is cast to LinearLayout, so the inflated layout's root must
                            // be one.
                            this.binder = new DualButtonListAltBinding((LinearLayout) view, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5);
                            BaseActivity baseActivity = this.activity;
                            f.b_2.u(baseActivity);
                            this.adapter = new FileCheckableAdapter(baseActivity);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            RecyclerView recyclerView2 = getBinder().recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setLayoutManager(linearLayoutManager);
                            }
                            RecyclerView recyclerView3 = getBinder().recyclerView;
                            if (recyclerView3 != null) {
                                recyclerView3.setHasFixedSize(true);
                            }
                            RecyclerView recyclerView4 = getBinder().recyclerView;
                            if (recyclerView4 != null) {
                                // Asks the list's parents not to intercept its touch events.
                                recyclerView4.requestDisallowInterceptTouchEvent(true);
                            }
                            RecyclerView recyclerView5 = getBinder().recyclerView;
                            if (recyclerView5 != null) {
                                recyclerView5.setAdapter(this.adapter);
                            }
                            FileCheckableAdapter fileCheckableAdapter = this.adapter;
                            if (fileCheckableAdapter != null) {
                                // Routes row delete, restore, open, toggle and upload callbacks
                                // back to this fragment.
                                fileCheckableAdapter.listener = new FileActionListener(this);
                            }
                            // Scoped to this fragment through ViewModelProvider(this), so it lasts
                            // as long as the fragment does, across configuration changes.
                            this.viewModel = (CalendarViewModel) new ViewModelProvider(this).get(CalendarViewModel.class);
                            getBinder().checkBox.setOnCheckedChangeListener(new SelectAllListener(this));
                            getBinder().buttonFirst.setOnClickListener(new ClickDispatcher(this, 2));
                            getBinder().buttonSecond.setOnClickListener(new androidx.navigation.c_2(this, 4));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
