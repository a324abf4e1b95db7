/*
 * Binds an existing view tree to typed fields. bind() finds each required child by id and throws
 * if any is absent. Otherwise it builds the binding from the LinearLayout root, the connect
 * LinearLayout, the empty-state container and the RecyclerView, and getRoot() returns that root.
 */
package app.ui.binding;

import all.backup.restore.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DriveConnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView resultList;

  public DriveConnectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout connectButton,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.emptyContainer = emptyContainer;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveConnectBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so the exception after the labeled block names
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnConnect;
      LinearLayout connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // imgDrive, and tvDrive below, are looked up as presence checks and are not kept in fields.
      // A view tree without either one still makes bind() throw.
      id = R.id.imgDrive;
      ImageView imgDrive = ViewBindings.findChildViewById(rootView, id);
      if (imgDrive == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tvDrive;
      TextView tvDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvDrive == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException.
      return new DriveConnectBinding((LinearLayout) rootView, connectButton, emptyContainer,
          resultList);
    }
    // For a missing llEmpty, the message ends in :id/llEmpty, because getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
