/*
 * Holds a LinearLayout root, a container LinearLayout and a ViewPager, and getRoot hands back the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class PagerSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Root and container are separate parameters but may be one view, which is how
     * AdPagerBinding.bind builds its own.
     */
    public PagerSectionBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.containerLayout = linearLayout2;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
