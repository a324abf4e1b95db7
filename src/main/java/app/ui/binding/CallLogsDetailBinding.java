/*
 * Builds and holds the views of the activity_call_logs_detail layout. inflate() creates the
 * layout, looks up each required child by id in a fixed order and wraps the content child in an
 * AdListBinding. It then passes everything to the constructor, and getRoot() returns the
 * CoordinatorLayout root for the caller to display.
 */
package app.ui.binding;

import all.backup.restore.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallLogsDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AdListBinding content;

  @NonNull
  public final TextView etTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  public CallLogsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdListBinding content, @NonNull TextView etTitle, @NonNull AppCompatImageView imgBack,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.etTitle = etTitle;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, so the caller must attach
    // getRoot() itself. Without a parent, the root's own layout_ attributes are not applied.
    View rootView = inflater.inflate(R.layout.activity_call_logs_detail, null, false);
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Leaving this block means the view with the current id is missing
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it is discarded if etTitle,
      // imgBack or toolbar turns out to be missing.
      AdListBinding binding_content = AdListBinding.bind(content);

      id = R.id.etTitle;
      TextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new CallLogsDetailBinding((CoordinatorLayout) rootView, binding_content, etTitle,
          imgBack, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing imgBack gives a message
    // ending in :id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
