/*
 * Holds the home screen's views as public final fields that the constructor fills once: the root
 * ConstraintLayout, eight LinearLayout buttons, the Drive icon and label, and the FrameLayout
 * named imgGear.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_main: the home buttons and the Drive connect label and icon. */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * NonNull on every field and parameter tells Kotlin callers that they get non-null types and
   * need no null checks.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final LinearLayout btnApps;
  @NonNull
  public final LinearLayout btnAutoBackup;
  @NonNull
  public final LinearLayout btnBackupAll;
  @NonNull
  public final LinearLayout btnCalendar;
  @NonNull
  public final LinearLayout btnCallLog;
  @NonNull
  public final LinearLayout btnContacts;
  @NonNull
  public final LinearLayout btnLogin;
  @NonNull
  public final LinearLayout btnSms;
  @NonNull
  public final ImageView imgDrive;
  /**
   * Typed as FrameLayout, not ImageView, so ImageView methods are not available on it.
   */
  @NonNull
  public final FrameLayout imgGear;
  @NonNull
  public final TextView tvDrive;

  /**
   * Arguments are stored in the given order. Eight LinearLayouts of one type sit side by side, so
   * swapping two still compiles but binds the wrong button.
   */
  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnApps,
      @NonNull LinearLayout btnAutoBackup, @NonNull LinearLayout btnBackupAll,
      @NonNull LinearLayout btnCalendar, @NonNull LinearLayout btnCallLog,
      @NonNull LinearLayout btnContacts, @NonNull LinearLayout btnLogin, @NonNull LinearLayout btnSms,
      @NonNull ImageView imgDrive, @NonNull FrameLayout imgGear, @NonNull TextView tvDrive) {
    this.rootView = rootView;
    this.btnApps = btnApps;
    this.btnAutoBackup = btnAutoBackup;
    this.btnBackupAll = btnBackupAll;
    this.btnCalendar = btnCalendar;
    this.btnCallLog = btnCallLog;
    this.btnContacts = btnContacts;
    this.btnLogin = btnLogin;
    this.btnSms = btnSms;
    this.imgDrive = imgDrive;
    this.imgGear = imgGear;
    this.tvDrive = tvDrive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrower than the View that ViewBinding
    // declares.
    return rootView;
  }
}
