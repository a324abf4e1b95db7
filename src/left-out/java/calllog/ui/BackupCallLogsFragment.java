/*
 * Backup-action screen for call logs. It binds the text actions tvBackupAll, tvDeleteBackups and
 * tvDeleteAllContacts, a Drive chip in a chip group, an underlined storage header and a path
 * label, and wires each of these to its own click listener. onResume checks the Drive chip when
 * the attached CallLogsHost reports a connection. The host is captured in onAttach and cleared in
 * onDetach. DispatchActionLambda and HeaderTextLambda reach this fragment's listener and binding.
 */
package calllog.ui;

import all.backup.restore.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import binding.FragmentBackupCallLogsBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.MenuClickListener;

public final class BackupCallLogsFragment extends BaseFragment {
   public static final int DEFAULT_MODE = 0;
   /**
    * Set only in onViewCreated; getBinding throws before that.
    */
   public FragmentBackupCallLogsBinding binding;
   public CallLogsHost listener;

   public BackupCallLogsFragment() {
   }

   /**
    * Returns binding. If it is still null, it calls f.b_2.J and then throws, so callers never
    * receive null.
    */
   public final FragmentBackupCallLogsBinding getBinding() {
      FragmentBackupCallLogsBinding binding = this.binding;
      if(binding == null) {
         f.b_2.J("binder");
         throw null;
      }

      return binding;
   }

   /**
    * Both overloads keep the host only when it implements CallLogsHost; any other host leaves
    * listener null, and every use of listener checks for that.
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
      return inflater.inflate(R.layout.fragment_backup_call_logs, group, false);
   }

   /**
    * After this, DispatchActionLambda finds no listener, so it skips startAction and returns null.
    */
   @Override
   public final void onDetach() {
      super.onDetach();
      this.listener = null;
   }

   /**
    * The chip is only ever set to checked here. A disconnected host leaves it in its previous
    * state.
    */
   @Override
   public final void onResume() {
      super.onResume();
      CallLogsHost listener = this.listener;
      if(listener != null && listener.isConnected()) {
         this.getBinding().chipDrive.setChecked(true);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      f.b_2.x(view, "view");
      super.onViewCreated(view, bundle);
      // Bind the views; the id of the first missing one is reported below.
      int id = R.id.cardPath;
      // cardPath and chipStorage are only checked for presence; neither is passed to the binding.
      View cardPath = ViewBindings.findChildViewById(view, R.id.cardPath);
      if(cardPath != null) {
         id = R.id.chipDrive;
         Chip chipDrive = (Chip)ViewBindings.findChildViewById(view, R.id.chipDrive);
         if(chipDrive != null) {
            id = R.id.chipGroupTarget;
            ChipGroup chipGroup = (ChipGroup)ViewBindings.findChildViewById(view, R.id.chipGroupTarget);
            if(chipGroup != null) {
               id = R.id.chipStorage;
               View chipStorage = ViewBindings.findChildViewById(view, R.id.chipStorage);
               if(chipStorage != null) {
                  id = R.id.storageHeader;
                  TextView storageHeader = (TextView)ViewBindings.findChildViewById(view, R.id.storageHeader);
                  if(storageHeader != null) {
                     id = R.id.tvBackupAll;
                     TextView tvBackupAll = (TextView)ViewBindings.findChildViewById(view, R.id.tvBackupAll);
                     if(tvBackupAll != null) {
                        id = R.id.tvDeleteAllContacts;
                        TextView tvDeleteAllContacts = (TextView)ViewBindings.findChildViewById(view, R.id.tvDeleteAllContacts);
                        if(tvDeleteAllContacts != null) {
                           id = R.id.tvDeleteBackups;
                           TextView tvDeleteBackups = (TextView)ViewBindings.findChildViewById(view, R.id.tvDeleteBackups);
                           if(tvDeleteBackups != null) {
                              id = R.id.tvPath;
                              TextView tvPath = (TextView)ViewBindings.findChildViewById(view, R.id.tvPath);
                              if(tvPath != null) {
                                 // The root is cast to LinearLayout, so the layout's top-level
                                 // view has to be one. getBinding becomes usable only after this
                                 // assignment.
                                 this.binding = new FragmentBackupCallLogsBinding((LinearLayout)view, chipDrive, chipGroup, storageHeader, tvBackupAll, tvDeleteAllContacts, tvDeleteBackups, tvPath);
                                 this.getBinding().tvBackupAll.setOnClickListener(new androidx.navigation.c_2(this, 6));
                                 this.getBinding().tvDeleteBackups.setOnClickListener(new com.google.android.material.textfield.c_2(this, 5));
                                 this.getBinding().tvDeleteAllContacts.setOnClickListener(new MenuClickListener(this, 3));
                                 this.getBinding().chipDrive.setOnClickListener(new com.google.android.material.textfield.k_2(this, 6));
                                 // 8 underlines the header text.
                                 this.getBinding().storageHeader.setPaintFlags(this.getBinding().storageHeader.getPaintFlags() | 8);
                                 this.getBinding().storageHeader.setOnClickListener(new ActionClickListener(this, 5));
                                 // The path label starts from getBackupPath(); HeaderTextLambda
                                 // can later replace it with the string it receives.
                                 this.getBinding().tvPath.setText(this.getBackupPath());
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

      // Reached only when one of the nested lookups returned null; id then names that view, e.g.
      // R.id.tvPath when only the path label is missing.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
