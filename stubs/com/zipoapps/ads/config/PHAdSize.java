// Stand-in for the zipoapps ad size descriptor (used by the exit-ad helper MineNor).
package com.zipoapps.ads.config;

import android.app.Activity;
import android.util.DisplayMetrics;

/** An ad slot size in dp and how it was chosen. */
public final class PHAdSize {
    public enum SizeType { ADAPTIVE }

    private final SizeType sizeType;
    private final int widthDp;
    private final int heightDp;

    private PHAdSize(SizeType sizeType, int widthDp, int heightDp) {
        this.sizeType = sizeType;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner as wide as the activity's screen and at most maxHeightDp high. */
    public static PHAdSize adaptiveBanner(Activity activity, int maxHeightDp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new PHAdSize(SizeType.ADAPTIVE, (int) (metrics.widthPixels / metrics.density), maxHeightDp);
    }
}
