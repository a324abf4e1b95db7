/*
 * Holds references to a backup panel's views under a LinearLayout root: connect and cancel
 * Buttons, an auto-backup CheckBox, an empty-state LinearLayout and a RecyclerView list. The
 * fields are set once through the constructor, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BackupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox autoBackupCheckBox;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView backupList;

  /**
   * connectButton and cancelButton are adjacent parameters of one type, so swapping them still
   * compiles. Keep the argument order matched to the field names, since nothing here checks it or
   * rejects null.
   */
  public BackupItemBinding(@NonNull LinearLayout rootView, @NonNull Button connectButton,
      @NonNull Button cancelButton, @NonNull CheckBox autoBackupCheckBox,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView backupList) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.cancelButton = cancelButton;
    this.autoBackupCheckBox = autoBackupCheckBox;
    this.emptyContainer = emptyContainer;
    this.backupList = backupList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
