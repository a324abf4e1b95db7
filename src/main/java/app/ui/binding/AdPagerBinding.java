/*
 * Binds a pager layout. bind requires a shimmer banner and a ViewPager among the root's children
 * and returns a binding whose root and container are both the root LinearLayout.
 */
package app.ui.binding;

import all.backup.restore.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class AdPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ViewPager viewPager;

    public AdPagerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.containerLayout = linearLayout2;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AdPagerBinding bind(@NonNull View view) {
        int missingId = R.id.adView;
        if (((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.adView)) != null) {
            // The root view is cast without a check, so a root of another type throws
            // ClassCastException before the pager lookup.
            LinearLayout linearLayout = (LinearLayout) view;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                return new AdPagerBinding(linearLayout, linearLayout, viewPager);
            }
            // missingId moves to viewPager only after the banner was found, so a missing banner is
            // reported first even when both views are absent.
            missingId = R.id.viewPager;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
