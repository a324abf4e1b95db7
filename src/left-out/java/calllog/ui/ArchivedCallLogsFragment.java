/*
 * Shows the backup files from the call-log files repository in a checkable list and lets the user
 * delete or upload a selection. onViewCreated builds the binding, adapter, view model and
 * listeners. onResume reloads the list through the repository and observes it again.
 * BackupItemListener and CheckedChangeHandler call back into updateButtons, clearSelection and
 * uploadFiles, and all of these read the adapter's selectedFiles as the shared selection.
 * getBinder may only be called after onViewCreated has run.
 */
package calllog.ui;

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

import app.archive.ChangeObserver;

import base.BaseFragment;

import app.ui.binding.DualButtonListSecondBinding;

import com.us.backup.model.BackupActionType;
import com.us.backup.model.BackupNode;
import com.us.backup.model.BackupType;
import com.us.backup.model.FileInfo;
import com.us.backup.services2.BackupServiceBase;

import app.backup.host.BaseActivity;


import app.ui.listeners.ActionClickListener;

import app.backup.repo.BackupFilesRepo;
import app.backup.repo.CallLogFilesLoader;

import viewmodel.CallLogFilesViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ArchivedCallLogsFragment extends BaseFragment {
   public static final int DEFAULT_MODE = 0;
   /**
    * Fragment-scoped view model created in onViewCreated; onResume skips the reload while it is
    * null.
    */
   public CallLogFilesViewModel viewModel;
   public DualButtonListSecondBinding binder;
   public ArrayList<FileInfo> files;
   /**
    * Created in onViewCreated; its selectedFiles list is the selection that every count and button
    * here reads.
    */
   public FileCheckableAdapter adapter;
   /**
    * Holds the host activity when it implements CallLogsHost; set in onAttach, cleared in
    * onDetach, and null otherwise.
    */
   public CallLogsHost listener;

   public ArchivedCallLogsFragment() {
   }

   /**
    * Returns binder. If onViewCreated has not set it yet, it calls f.b_2.J and then throws, so it
    * never returns null.
    */
   public final DualButtonListSecondBinding getBinder() {
      DualButtonListSecondBinding binder = this.binder;
      if(binder == null) {
         f.b_2.J("binder");
         throw null;
      }

      return binder;
   }

   /**
    * A null or empty list shows container (VISIBLE, 0); any file hides it (GONE, 8).
    */
   public final void updateEmptyView(List<? extends FileInfo> files) {
      boolean empty = files == null || files.isEmpty();

      if(empty) {
         View emptyView = getBinder().container;
         if(emptyView != null) {
            emptyView.setVisibility(0);
         }
      } else {
         View emptyView = getBinder().container;
         if(emptyView != null) {
            emptyView.setVisibility(8);
         }
      }

   }

   /**
    * The selection is emptied before the select-all box is reset. If the box was checked,
    * unchecking it fires CheckedChangeHandler, which runs selectAll(false) and updateButtons
    * again. updateButtons then sees a count of 0 and disables both buttons, and
    * notifyDataSetChanged redraws every row without its check.
    */
   public final void clearSelection() {
      FileCheckableAdapter adapter = this.adapter;
      if(adapter != null) {
         ArrayList<FileInfo> selected = adapter.selectedFiles;
         if(selected != null) {
            selected.clear();
         }
      }

      getBinder().checkBox.setChecked(false);
      this.updateButtons();
      FileCheckableAdapter listAdapter = this.adapter;
      if(listAdapter != null) {
         listAdapter.notifyDataSetChanged();
      }

   }

   /**
    * Count is null when there is no adapter or selection list, and both null and 0 take the
    * disabled branch. With 3 rows selected, the delete and upload labels are the _delete and
    * _upload_to_gdrive formats filled with 3, and both buttons are enabled.
    */
   public final void updateButtons() {
      FileCheckableAdapter adapter = this.adapter;
      ArrayList<FileInfo> selected;
      Integer count;
      if(adapter != null && (selected = adapter.selectedFiles) != null) {
         count = selected.size();
      } else {
         count = null;
      }

      if(count != null && count.intValue() != 0) {
         TextView deleteButton = getBinder().buttonFirst;
         String deleteFormat = this.getString(R.string._delete);
         f.b_2.w(deleteFormat, "getString(R.string._delete)");
         String deleteText = String.format(deleteFormat, Arrays.copyOf(new Object[]{count}, 1));
         f.b_2.w(deleteText, "format(format, *args)");
         deleteButton.setText(deleteText);
         TextView uploadButton = getBinder().buttonSecond;
         String uploadFormat = this.getString(R.string._upload_to_gdrive);
         f.b_2.w(uploadFormat, "getString(R.string._upload_to_gdrive)");
         String uploadText = String.format(uploadFormat, Arrays.copyOf(new Object[]{count}, 1));
         f.b_2.w(uploadText, "format(format, *args)");
         uploadButton.setText(uploadText);
         getBinder().buttonFirst.setEnabled(true);
         getBinder().buttonSecond.setEnabled(true);
      } else {
         getBinder().buttonSecond.setText(this.getString(R.string.upload_to_gdrive));
         getBinder().buttonFirst.setText(this.getString(R.string.delete));
         getBinder().buttonSecond.setEnabled(false);
         getBinder().buttonFirst.setEnabled(false);
      }
   }

   /**
    * Sends the given files to the upload service. The selection is cleared only when the service
    * was actually started.
    */
   public final void uploadFiles(List<? extends FileInfo> files) {
      CallLogsHost listener = this.listener;
      // Connect first when the host is not connected yet.
      if(listener != null && !listener.isConnected()) {
         CallLogsHost host = this.listener;
         if(host != null) {
            host.connect();
         }

         // The files are not queued, so after connecting the user has to start the upload again.
         return;
      }

      // With no listener at all the upload goes ahead without a connection check. With no
      // hostActivity nothing is started and the selection stays.
      Context context = this.hostActivity;
      if(context != null) {
         BackupNode node = new BackupNode(BackupType.UPLOAD_BACKUP, BackupActionType.DRIVE, files);
         // The service gets a BackupNode of type UPLOAD_BACKUP with action DRIVE under the
         // BACKUP_NODE extra. The application context names the component, and hostActivity starts
         // it.
         context.startService((new Intent(context.getApplicationContext(), BackupServiceBase.class)).putExtra("BACKUP_NODE", node));
         this.clearSelection();
      }
   }

   /**
    * Both onAttach overloads keep the host only if it implements CallLogsHost, so uploadFiles and
    * BackupItemListener treat any other host as having no listener.
    */
   @Override
   public final void onAttach(Activity activity) {
      f.b_2.x(activity, "activity");
      super.onAttach(activity);
      this.listener = activity instanceof CallLogsHost ? (CallLogsHost)activity : null;
   }

   @Override
   public final void onAttach(Context context) {
      f.b_2.x(context, "context");
      super.onAttach(context);
      this.listener = context instanceof CallLogsHost ? (CallLogsHost)context : null;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      f.b_2.x(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_archived_call_logs, group, false);
   }

   /**
    * Clearing listener keeps connect and restore calls from reaching a detached activity.
    */
   @Override
   public final void onDetach() {
      super.onDetach();
      this.listener = null;
   }

   @Override
   public final void onResume() {
      // Each resume launches CallLogFilesLoader with the repository itself as the coroutine scope,
      // then observes filesList again.
      super.onResume();
      CallLogFilesViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         BackupFilesRepo repo = viewModel.repo;
         Objects.requireNonNull(repo);
         kotlinx.coroutines.BuildersKt.launch(repo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallLogFilesLoader(repo, null));
         LiveData filesList = repo.filesList;
         if(filesList != null) {
            // Removing this fragment's observers first stops repeated resumes from stacking a
            // second ChangeObserver on the same LiveData.
            filesList.removeObservers(this);
            filesList.observe(this, new ChangeObserver(this, 1));
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      f.b_2.x(view, "view");
      super.onViewCreated(view, bundle);
      // Bind the views; the id of the first missing one is reported below.
      int id = R.id.btnDelete;
      Button deleteButton = (Button)ViewBindings.findChildViewById(view, R.id.btnDelete);
      if(deleteButton != null) {
         id = R.id.btnUpload;
         Button uploadButton = (Button)ViewBindings.findChildViewById(view, R.id.btnUpload);
         if(uploadButton != null) {
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, R.id.checkBox);
            if(checkBox != null) {
               id = R.id.llEmpty;
               LinearLayout emptyLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llEmpty);
               if(emptyLayout != null) {
                  id = R.id.rc;
                  RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rc);
                  if(recyclerView != null) {
                     LinearLayout root = (LinearLayout)view;
                     this.binder = new DualButtonListSecondBinding(root, deleteButton, uploadButton, checkBox, emptyLayout, recyclerView);
                     BaseActivity activity = this.hostActivity;
                     // The adapter is built from hostActivity, so the fragment must already be
                     // attached to a BaseActivity here.
                     f.b_2.u(activity);
                     this.adapter = new FileCheckableAdapter(activity);
                     Context context = this.getContext();
                     // The list gets a vertical LinearLayoutManager, a fixed-size hint so content
                     // changes do not re-measure the RecyclerView, a request that parents not
                     // intercept its touches, and then the adapter.
                     LinearLayoutManager manager = new LinearLayoutManager(context);
                     RecyclerView list = getBinder().recyclerView;
                     if(list != null) {
                        list.setLayoutManager(manager);
                     }

                     list = getBinder().recyclerView;
                     if(list != null) {
                        list.setHasFixedSize(true);
                     }

                     list = getBinder().recyclerView;
                     if(list != null) {
                        list.requestDisallowInterceptTouchEvent(true);
                     }

                     list = getBinder().recyclerView;
                     if(list != null) {
                        list.setAdapter(this.adapter);
                     }

                     FileCheckableAdapter adapter = this.adapter;
                     if(adapter != null) {
                        // Row actions go to BackupItemListener, which calls back into
                        // updateButtons, uploadFiles and the host.
                        adapter.listener = new BackupItemListener(this);
                     }

                     // ViewModelProvider(this) scopes the view model to this fragment instance
                     // rather than to its view.
                     this.viewModel = (new ViewModelProvider(this)).get(CallLogFilesViewModel.class);
                     // Type 0 makes CheckedChangeHandler cast its fragment to
                     // ArchivedCallLogsFragment, so it must be 0 here.
                     getBinder().checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
                     getBinder().buttonFirst.setOnClickListener(new com.google.android.material.textfield.k_2(this, 5));
                     getBinder().buttonSecond.setOnClickListener(new ActionClickListener(this, 4));
                     return;
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; id then names that view, e.g. R.id.rc when only
      // the list is missing.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }
}
