/*
 * Binds the splash layout: two Lottie animation views and two Material buttons under a
 * ConstraintLayout root. inflate builds activity_splash and passes the root to bind. bind finds
 * each child by ID in turn and returns the binding once all four are present; otherwise it throws,
 * naming the missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import all.backup.restore.R;

/** Binding of layout activity_splash: the intro animation, the loading view and two buttons. */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LottieAnimationView ltAnimation;

  public SplashBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnRemoveAds, @NonNull LottieAnimationView loading,
      @NonNull LottieAnimationView ltAnimation) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.btnRemoveAds = btnRemoveAds;
    this.loading = loading;
    this.ltAnimation = ltAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup under way. So when one fails, for example loading after
    // both buttons were found, the fall-through reports loading.
    int id = R.id.btnContinue;
    MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
    if (btnContinue != null) {
      id = R.id.btnRemoveAds;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds != null) {
        id = R.id.loading;
        LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
        if (loading != null) {
          id = R.id.ltAnimation;
          LottieAnimationView ltAnimation = ViewBindings.findChildViewById(rootView, id);
          if (ltAnimation != null) {
            return new SplashBinding((ConstraintLayout) rootView, btnContinue, btnRemoveAds, loading,
                ltAnimation);
          }
        }
      }
    }
    // Reached only if a lookup came back null; getResourceName gives the qualified name of the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
