/*
 * Shows apps in a RecyclerView with search, sorting and multi-select. allApps holds the full
 * sorted list and filteredApps the rows on screen. updateList fills both, while AppFilter narrows
 * filteredApps and feeds it back through updateList without touching allApps. Selection is kept as
 * package names in selectedPackages, so it survives sorting and filtering. Each row's more button
 * opens a popup whose picks go to actionListener.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.collections.ListSorter;
import app.function.ActionCallback;
import app.function.CallbackResult;
import app.ui.callbacks.ActionClickListener;
import app.util.DialogUtils;
import com.us.backup.model.AppContextAction;
import com.us.backup.model.AppNode;
import com.us.backup.model.SortOrder;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter2 extends RecyclerView.Adapter<AppListAdapter2.AppViewHolder> implements Filterable {
   /**
    * Receives the action and app chosen from a row's popup menu; when null, menu picks do nothing.
    */
   public ActionCallback<? super AppContextAction, ? super AppNode, CallbackResult> actionListener;
   public ArrayList<AppNode> allApps;
   public Context context;
   public ArrayList<AppNode> filteredApps;
   public AppListAdapter2.AppActionListener viewHolderListener;
   public ArrayList<String> selectedPackages = new ArrayList();
   public SortOrder sortOrder = SortOrder.NAME_ASC;

   public AppListAdapter2(Context context) {
      this.context = context;
      this.allApps = new ArrayList();
      this.filteredApps = new ArrayList();
   }

   /**
    * Walks filteredApps, so a selected app hidden by the current search is not returned, and the
    * result follows the on-screen sort.
    */
   public final ArrayList<AppNode> getSelectedApps() {
      ArrayList selected = new ArrayList();
      for(AppNode pkg : this.filteredApps) {
         if (this.selectedPackages.contains(pkg.getPackageName())) {
            selected.add(pkg);
         }
      }

      return selected;
   }

   @Override
   public Filter getFilter() {
      return new AppFilter(this);
   }

   @Override
   public int getItemCount() {
      return this.filteredApps.size();
   }

   @Override
   public void onBindViewHolder(AppListAdapter2.AppViewHolder holder, int position) {
      AppNode app = (AppNode)this.filteredApps.get(position);
      holder.nameView.setText(app.getName());
      holder.sizeView.setText(DialogUtils.formatSize(this.context, app.getApkSize()));
      if (app.getIcon() != null) {
         holder.iconView.setImageDrawable(app.getIcon());
      }

      // Either the app icon or the default image is always set, so a recycled row never shows the
      // previous app's icon.
      if (app.getIcon() == null) {
         holder.iconView.setImageResource(R.drawable.ic_default_file);
      }

      // The more button captures the position at bind time; its popup later reads filteredApps at
      // that index.
      holder.actionButton.setOnClickListener(new AppMoreClickListener(this, position));
      holder.checkBox.setOnClickListener(new ActionClickListener(this, app, 1));
      // The check state is recomputed from selectedPackages on every bind, because recycled
      // checkboxes keep their last state.
      holder.checkBox.setChecked(this.selectedPackages.contains(app.getPackageName()));
      holder.versionView.setText(app.getVersionName());
      TextView dateView = holder.dateView;
      long installationDate = app.getInstallationDate();
      String date = DialogUtils.dateFormat.format(Long.valueOf(installationDate));
      dateView.setText(date);
      if (app.getInstalled()) {
         TextView statusView = holder.statusView;
         String status = this.context.getString(R.string.installed);
         statusView.setText(status);
      } else {
         // Clearing the text matters for recycled rows that last showed an installed app.
         holder.statusView.setText((CharSequence)"");
      }

   }

   @Override
   public AppListAdapter2.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.item_apps, parent, false);
      return new AppListAdapter2.AppViewHolder(view);
   }

   /**
    * Removes the app from both lists and from the selection but makes no notify call, so the
    * caller must refresh the RecyclerView for the row to go away.
    */
   public final void removeApp(AppNode appNode) {
      this.allApps.remove(appNode);
      this.filteredApps.remove(appNode);
      this.selectedPackages.remove(appNode.getPackageName());
   }

   // Sorts the list by the current order; the full list is replaced only when refresh is set.
   public final void updateList(List<AppNode> mainList, boolean refresh) {
      // A null list empties both lists and redraws an empty view.
      if (mainList == null) {
         this.allApps.clear();
         this.filteredApps.clear();
         this.notifyDataSetChanged();
      } else {
         // Each SortOrder picks one comparator, and any order not named here, including a null
         // sortOrder, falls through to AppDateComparator. For example, SIZE_ASC uses
         // ApkSizeComparator, so APKs of 2 MB, 5 MB and 1 MB come out as 1, 2, 5.
         SortOrder order = this.sortOrder;
         List sorted;
         if (order == SortOrder.NAME_ASC) {
            sorted = ListSorter.sortWith(mainList, new NameComparator());
         } else if (order == SortOrder.NAME_DSC) {
            sorted = ListSorter.sortWith(mainList, new AppNameComparator());
         } else if (order == SortOrder.SIZE_ASC) {
            sorted = ListSorter.sortWith(mainList, new ApkSizeComparator());
         } else if (order == SortOrder.SIZE_DSC) {
            sorted = ListSorter.sortWith(mainList, new AppSizeComparator());
         } else if (order == SortOrder.DATE_ASC) {
            sorted = ListSorter.sortWith(mainList, new InstallDateComparator());
         } else {
            sorted = ListSorter.sortWith(mainList, new AppDateComparator());
         }

         // AppFilter passes false so that allApps stays the unfiltered source for the next search.
         if (refresh) {
            this.allApps.clear();
            this.allApps.addAll(sorted);
         }

         // filteredApps always receives the sorted list, so the rows on screen follow sortOrder
         // even after filtering.
         this.filteredApps.clear();
         this.filteredApps.addAll(sorted);
         this.notifyDataSetChanged();
      }
   }

   /**
    * Looks up each child view of item_apps once, so binding only sets values.
    */
   public final class AppViewHolder extends RecyclerView.ViewHolder {
      public TextView dateView;
      public View itemView;
      public ImageView actionButton;
      public CheckBox checkBox;
      public ImageView iconView;
      public TextView nameView;
      public TextView sizeView;
      public TextView statusView;
      public TextView versionView;

      public AppViewHolder(View itemView) {
         super(itemView);
         this.itemView = itemView;
         View view = this.itemView.findViewById(R.id.app_name);
         this.nameView = (TextView)view;
         view = this.itemView.findViewById(R.id.app_icon);
         this.iconView = (ImageView)view;
         view = this.itemView.findViewById(R.id.apk_version);
         this.versionView = (TextView)view;
         view = this.itemView.findViewById(R.id.apk_date);
         this.dateView = (TextView)view;
         view = this.itemView.findViewById(R.id.apk_status);
         this.statusView = (TextView)view;
         view = this.itemView.findViewById(R.id.imgAction);
         this.actionButton = (ImageView)view;
         view = this.itemView.findViewById(R.id.apk_size);
         this.sizeView = (TextView)view;
         view = this.itemView.findViewById(R.id.checkBox);
         this.checkBox = (CheckBox)view;
      }
   }

   public interface AppActionListener {
      void onAppAction(AppNode app);
   }
}
