/*
 * Shows the saved contact backup files with multi-selection, a header check box and two action
 * buttons. onViewCreated builds the binding and creates a FileCheckableAdapter whose
 * FileActionListener calls back into this fragment. It also obtains a ContactsViewModel, and
 * onResume then starts loading files in the view model's repository and re-observes its files
 * LiveData. The adapter's selectedFiles list is the shared selection state: updateButtons reads
 * its size, clearSelection empties it, and uploadSelected hands files to a background service for
 * a Drive upload. The ContactsCallbacks host captured in onAttach decides whether an upload may
 * start or must connect first.
 */
package app.ui.contacts;

import app.backup.adapter.FileCheckableAdapter;
import app.backup.host.BaseActivity;
import app.backup.repo.ContactsRepo;
import app.backup.repo.LoadContactFiles;
import app.ui.base.BaseFragment;
import app.ui.binding.DualButtonListThirdBinding;
import app.ui.listeners.CheckChangeDispatcher;
import app.ui.listeners.ClickListener;
import app.ui.listeners.SelectionClickListener;
import app.viewmodel.ContactsViewModel;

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

import calllog.ui.LiveDataObserver;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ContactsListFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created in onViewCreated and null before that, which onResume checks for.
     */
    public ContactsViewModel viewModel;
    public DualButtonListThirdBinding binder;
    public ArrayList<FileInfo> selectedFiles;
    /**
     * Created in onViewCreated; each method that reads it checks for null, so earlier calls behave
     * as if nothing is selected.
     */
    public FileCheckableAdapter adapter;
    public ContactsCallbacks listener;

    public final DualButtonListThirdBinding getBinder() {
        DualButtonListThirdBinding dualButtonListThirdBinding = this.binder;
        if (dualButtonListThirdBinding != null) {
            return dualButtonListThirdBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binder");
        return null;
    }

    /**
     * A null list counts as empty: the container is shown when there are no files and hidden
     * otherwise.
     */
    public final void updateEmptyView(List<? extends FileInfo> list) {
        if (list == null || list.isEmpty()) {
            View view = this.getBinder().container;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        View view2 = this.getBinder().container;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the selection in place, unchecks the header box, relabels the buttons for a count of
     * zero and redraws every row so their check marks drop.
     */
    public final void clearSelection() {
        ArrayList<FileInfo> arrayList;
        FileCheckableAdapter fileCheckableAdapter = this.adapter;
        if (fileCheckableAdapter != null && (arrayList = fileCheckableAdapter.selectedFiles) != null) {
            arrayList.clear();
        }
        this.getBinder().checkBox.setChecked(false);
        // Must come after the clear so updateButtons sees the empty list and disables both
        // buttons.
        updateButtons();
        FileCheckableAdapter fileCheckableAdapter2 = this.adapter;
        if (fileCheckableAdapter2 != null) {
            fileCheckableAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * A missing adapter or selection list counts as zero selected.
     */
    public final void updateButtons() {
        Integer num;
        FileCheckableAdapter fileCheckableAdapter = this.adapter;
        if (fileCheckableAdapter != null) {
            ArrayList<FileInfo> arrayList = fileCheckableAdapter.selectedFiles;
            num = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
        } else {
            num = null;
        }
        // With 3 files selected, both format strings are filled with 3 and both buttons are
        // enabled; with 0, the plain labels come back and both buttons are disabled.
        if (num != null && num.intValue() != 0) {
            TextView textView = this.getBinder().buttonFirst;
            String string = getString(R.string._delete);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string._delete)");
            // The one-element array is the varargs list, so num is the only format argument.
            String format = String.format(string, Arrays.copyOf(new Object[]{num}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            TextView textView2 = this.getBinder().buttonSecond;
            String string2 = getString(R.string._upload_to_gdrive);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string._upload_to_gdrive)");
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{num}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            textView2.setText(format2);
            this.getBinder().buttonFirst.setEnabled(true);
            this.getBinder().buttonSecond.setEnabled(true);
            return;
        }
        this.getBinder().buttonSecond.setText(getString(R.string.upload_to_gdrive));
        this.getBinder().buttonFirst.setText(getString(R.string.delete));
        this.getBinder().buttonSecond.setEnabled(false);
        this.getBinder().buttonFirst.setEnabled(false);
    }

    /**
     * Starts a Drive upload of the given files, unless the host reports that it is not connected.
     */
    public final void uploadSelected(List<? extends FileInfo> list) {
        boolean needsConnection = false;
        ContactsCallbacks callbacks = this.listener;
        // A null listener leaves needsConnection false, so the upload then goes ahead without any
        // connection check.
        if (callbacks != null && !callbacks.isConnected()) {
            needsConnection = true;
        }
        if (needsConnection) {
            ContactsCallbacks callbacks2 = this.listener;
            if (callbacks2 != null) {
                // This only asks the host to connect and uploads nothing, so the upload has to be
                // triggered again afterwards.
                callbacks2.connect();
            }
            return;
        }
        // Without a host activity nothing is uploaded and the selection is kept.
        Context context = this.hostActivity;
        if (context != null) {
            BackupNode backupNode = new BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, list);
            Intent intent = new Intent(context.getApplicationContext(), BackupServiceBase.class);
            // BackupNode travels as an intent extra under the key "BACKUP_NODE", so it has to be
            // Parcelable or Serializable.
            intent.putExtra("BACKUP_NODE", backupNode);
            context.startService(intent);
            // The selection is cleared as soon as the service is started, not when the upload
            // finishes.
            clearSelection();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        this.listener = activity instanceof ContactsCallbacks ? (ContactsCallbacks) activity : null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Hosts that do not implement ContactsCallbacks leave the listener null.
        this.listener = context instanceof ContactsCallbacks ? (ContactsCallbacks) context : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_archived_contacts, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches an activity this fragment is no longer attached to.
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is set in onViewCreated, which runs before onResume, so a load normally starts
        // on every resume.
        ContactsViewModel contactsViewModel = this.viewModel;
        if (contactsViewModel != null) {
            ContactsRepo repository = contactsViewModel.repository;
            // Throws NullPointerException if the view model has no repository.
            Objects.requireNonNull(repository);
            // LoadContactFiles runs as a coroutine in the repository's scope; this call returns at
            // once, and the results arrive through the files LiveData observed below.
            kotlinx.coroutines.BuildersKt.launch(repository, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadContactFiles(repository, null));
            LiveData contactSource = repository.files;
            if (contactSource != null) {
                // Removing this fragment's observers first stops repeated resumes from stacking
                // several observers on the same LiveData.
                contactSource.removeObservers(this);
                contactSource.observe(this, new LiveDataObserver(this, 1));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // i tracks the id of the last lookup, so the exception below names the view that was
        // missing.
        int i = R.id.btnDelete;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.btnUpload;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
                if (checkBox != null) {
                    i = R.id.llEmpty;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.rc;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            this.binder = new DualButtonListThirdBinding((LinearLayout) view, button, button2, checkBox, linearLayout, recyclerView);
                            BaseActivity activity = this.hostActivity;
                            // Throws if the fragment has no BaseActivity host at this point.
                            Intrinsics.checkNotNull(activity);
                            this.adapter = new FileCheckableAdapter(activity);
                            Context context = getContext();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            RecyclerView recyclerView2 = this.getBinder().recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setLayoutManager(linearLayoutManager);
                            }
                            recyclerView2 = this.getBinder().recyclerView;
                            if (recyclerView2 != null) {
                                // Declares that the RecyclerView's size does not depend on the
                                // adapter's contents, so item changes can skip a full re-layout.
                                recyclerView2.setHasFixedSize(true);
                            }
                            recyclerView2 = this.getBinder().recyclerView;
                            if (recyclerView2 != null) {
                                // Asks parent views not to intercept the list's touch events, so
                                // gestures stay with the list.
                                recyclerView2.requestDisallowInterceptTouchEvent(true);
                            }
                            recyclerView2 = this.getBinder().recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setAdapter(this.adapter);
                            }
                            FileCheckableAdapter fileCheckableAdapter = this.adapter;
                            if (fileCheckableAdapter != null) {
                                // Row callbacks go to FileActionListener, which in turn calls
                                // updateButtons and uploadSelected on this fragment.
                                fileCheckableAdapter.listener = new FileActionListener(this);
                            }
                            // Scoped to this fragment, so the same ContactsViewModel is returned
                            // across configuration changes for as long as the fragment lives.
                            this.viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
                            this.getBinder().checkBox.setOnCheckedChangeListener(new CheckChangeDispatcher(this, 1));
                            this.getBinder().buttonFirst.setOnClickListener(new ClickListener(this, 1));
                            this.getBinder().buttonSecond.setOnClickListener(new SelectionClickListener(this, 4));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
