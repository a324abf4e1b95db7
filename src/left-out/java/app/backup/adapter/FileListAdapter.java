/*
 * Lists backup files in a ListAdapter with restore, download and delete buttons on each row. When
 * a new list is submitted, rows are matched by file name and id. Each bind gives the row fresh
 * click helpers bound to its file. Unless showStatusIcon is set, the restore button shows only for
 * files that DialogUtils.isFileAvailable reports as present.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ActionClickListener;
import app.util.DialogUtils;
import com.us.backup.model.FileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FileListAdapter extends ListAdapter<FileInfo, FileListAdapter.FileViewHolder> {
   public static final DiffUtil.ItemCallback<FileInfo> diffCallback = new DiffUtil.ItemCallback<FileInfo>() {
      @Override
      public boolean areItemsTheSame(FileInfo oldItem, FileInfo newItem) {
         // Same identity rule as the checkable list: both name and id must match, with null equal
         // to null.
         return Objects.equals(oldItem.getFileName(), newItem.getFileName()) && Objects.equals(oldItem.getId(), newItem.getId());
      }

      // Contents are never compared; items with the same identity are treated as unchanged.
      @Override
      public boolean areContentsTheSame(FileInfo oldItem, FileInfo newItem) {
         return true;
      }
   };
   public Context context;
   public FileListAdapter.FileActionListener listener;
   /**
    * Starts false; while it is false, each bind checks file availability to show or hide the
    * restore button.
    */
   public boolean showStatusIcon;

   public FileListAdapter(Context context) {
      super(diffCallback);
      this.context = context;
      this.showStatusIcon = false;
   }

   @Override
   public void onBindViewHolder(FileListAdapter.FileViewHolder holder, int position) {
      FileInfo file = (FileInfo)this.getItem(position);
      holder.titleView.setText(file.getFileName());

      // A tap anywhere on the row goes to FileRestoreClickListener, separate from the restore
      // button's own ActionClickListener.
      holder.itemView.setOnClickListener(new FileRestoreClickListener(this, file));
      holder.restoreButton.setOnClickListener(new ActionClickListener(this, file, 2));
      holder.downloadButton.setOnClickListener(new FileDownloadClickListener(this, file));
      holder.deleteButton.setOnClickListener(new FileDeleteClickListener(this, file, 1));
      // When showStatusIcon is true this block is skipped, and the restore button keeps whatever
      // visibility its recycled view last had.
      if (!this.showStatusIcon) {
          Context context = this.context;
          // The check runs on every bind, once for each row that comes into view.
          boolean isFileAvailable = DialogUtils.isFileAvailable(context, file.getFileName());
          if (isFileAvailable) {
              holder.restoreButton.setVisibility(View.VISIBLE);
          } else {
              // GONE also frees the button's space in the row layout.
              holder.restoreButton.setVisibility(View.GONE);
          }
      }

   }

   @Override
   public FileListAdapter.FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.item_file, parent, false);
      return new FileListAdapter.FileViewHolder(view);
   }

   // Submits a copy so later changes to the caller's list do not reach the adapter.
   @Override
   public void submitList(List<FileInfo> list) {
      // Null passes through as null, which clears the list; any other list is copied so that each
      // submit is a new instance for the diff.
      List copy = null;
      if (list != null) {
         copy = new ArrayList(list);
      }

      super.submitList(copy);
   }

   public interface FileActionListener {
      void onDelete(FileInfo file);

      void onRestore(FileInfo file);

      void onDownload(FileInfo file);

      void onUpload(FileInfo file);
   }

   public final class FileViewHolder extends RecyclerView.ViewHolder {
      public final View deleteButton;
      public final View downloadButton;
      public View itemView;
      public final View restoreButton;
      public TextView titleView;

      public FileViewHolder(View itemView) {
         super(itemView);
         this.itemView = itemView;
         View view = this.itemView.findViewById(R.id.tvTitle);
         this.titleView = (TextView)view;
         view = this.itemView.findViewById(R.id.imgRestore);
         this.restoreButton = view;
         view = this.itemView.findViewById(R.id.imgDownload);
         this.downloadButton = view;
         view = this.itemView.findViewById(R.id.imgDelete);
         this.deleteButton = view;
      }
   }
}
