/*
 * Lists backup files with checkboxes in a ListAdapter, which diffs each submitted list in the
 * background. selectedFiles holds the checked FileInfo objects. toggleSelection and selectAll
 * change it and redraw every row, and binding reads it to set each checkbox. Row taps, the restore
 * button and the checkbox go to click helper classes. The more button opens a popup through
 * FileMoreClickListener, whose picks reach listener.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MultiClickListener;
import com.us.backup.model.FileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FileCheckableAdapter extends ListAdapter<FileInfo, FileCheckableAdapter.FileCheckableViewHolder> {
   public Context context;
   /**
    * Receives delete, restore and upload picks from the popup; when null, those picks are ignored.
    */
   public FileCheckableAdapter.FileCheckableListener listener;
   /**
    * Membership is tested with contains, so it relies on FileInfo equality; files are kept in the
    * order they were checked.
    */
   public ArrayList<FileInfo> selectedFiles;
   public static final DiffUtil.ItemCallback<FileInfo> diffCallback = new DiffUtil.ItemCallback<FileInfo>() {
      @Override
      public boolean areItemsTheSame(FileInfo oldItem, FileInfo newItem) {
         String oldName = oldItem.getFileName();
         String newName = newItem.getFileName();
         // Two items count as the same file only when both the name and the id match;
         // Objects.equals lets two null values count as equal.
         return Objects.equals(oldName, newName) && Objects.equals(oldItem.getId(), newItem.getId());
      }

      // Contents are never compared; items with the same identity are treated as unchanged.
      @Override
      public boolean areContentsTheSame(FileInfo oldItem, FileInfo newItem) {
         return true;
      }
   };

   public FileCheckableAdapter(Context context) {
      super(diffCallback);
      this.context = context;
      this.selectedFiles = new ArrayList();
   }

   public final void toggleSelection(FileInfo file) {
      if (this.selectedFiles.contains(file)) {
         this.selectedFiles.remove(file);
      } else {
         this.selectedFiles.add(file);
      }

      // Every row is redrawn so each checkbox is re-read from selectedFiles.
      this.notifyDataSetChanged();
   }

   public final void selectAll(boolean select) {
      if (select) {
         // Clearing first keeps selectAll from adding duplicates when some rows were already
         // checked. With three items the loop adds getItem(0), getItem(1) and getItem(2), stopping
         // when index reaches last; an empty list adds nothing.
         this.selectedFiles.clear();
         int size = this.getItemCount();
         if (size > 0) {
            int index = 0;
            int last = size - 1;

            while(true) {
               ArrayList<FileInfo> selected = this.selectedFiles;
               Object item = this.getItem(index);
               selected.add((FileInfo)item);
               if (index == last) {
                  break;
               }

               ++index;
            }
         }
      } else {
         this.selectedFiles.clear();
      }

      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(FileCheckableAdapter.FileCheckableViewHolder holder, int position) {
      FileInfo file = (FileInfo)this.getItem(position);
      holder.titleView.setText(file.getFileName());
      holder.itemView.setOnClickListener(new MultiClickListener(this, file, 2));
      // The menu listener reads the row's current position when clicked.
      final FileCheckableAdapter.FileCheckableViewHolder row = holder;
      holder.actionButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // NO_POSITION means the row is no longer tied to a known item position, and then the
            // tap is dropped.
            int current = row.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
               new FileMoreClickListener(FileCheckableAdapter.this, current).onClick(v);
            }
         }
      });
      holder.restoreButton.setOnClickListener(new FileCheckClickListener(this, file, 1));
      holder.checkBox.setOnClickListener(new FileCheckClickListener2(this, file, 1));
      // Set on every bind because recycled checkboxes keep the state of the row they last showed.
      holder.checkBox.setChecked(this.selectedFiles.contains(file));
   }

   @Override
   public FileCheckableAdapter.FileCheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.item_file_checkable, parent, false);
      return new FileCheckableAdapter.FileCheckableViewHolder(view);
   }

   // Submits a copy so later changes to the caller's list do not reach the adapter.
   @Override
   public void submitList(List<FileInfo> list) {
      // A null list stays null, which ListAdapter takes as a request to show no rows.
      List copy = null;
      if (list != null) {
         // The copy is a new list each time, so resubmitting a list the caller changed in place
         // still gets diffed instead of being skipped as the same instance.
         copy = new ArrayList(list);
      }

      super.submitList(copy);
   }

   /**
    * The popup menu handler calls onDelete, onRestore and onUpload.
    */
   public interface FileCheckableListener {
      void onDelete(FileInfo file);

      void onRestore(FileInfo file);

      void onCheck(FileInfo file);

      void onDownload(FileInfo file);

      void onUpload(FileInfo file);
   }

   public final class FileCheckableViewHolder extends RecyclerView.ViewHolder {
      public final ImageView actionButton;
      public final CheckBox checkBox;
      public View itemView;
      public final View restoreButton;
      public TextView titleView;

      public FileCheckableViewHolder(View itemView) {
         super(itemView);
         this.itemView = itemView;
         View view = itemView.findViewById(R.id.tvTitle);
         this.titleView = (TextView)view;
         view = this.itemView.findViewById(R.id.checkBox);
         this.checkBox = (CheckBox)view;
         view = this.itemView.findViewById(R.id.imgRestore);
         this.restoreButton = view;
         view = this.itemView.findViewById(R.id.imgAction);
         this.actionButton = (ImageView)view;
      }
   }
}
