// Stand-in for AppIntro 6's page transformer types (not served); only Zoom is used (IntroActivity).
package com.github.appintro;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** How AppIntro animates its pages while swiping. */
public abstract class AppIntroPageTransformerType implements ViewPager2.PageTransformer {
    private AppIntroPageTransformerType() {
    }

    /** Pages shrink and fade as they move away from the centre. */
    public static final class Zoom extends AppIntroPageTransformerType {
        public static final Zoom INSTANCE = new Zoom();

        private Zoom() {
        }

        @Override
        public void transformPage(View page, float position) {
            float distance = Math.min(1f, Math.abs(position));
            float scale = 1f - 0.15f * distance;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f - 0.5f * distance);
        }
    }
}
