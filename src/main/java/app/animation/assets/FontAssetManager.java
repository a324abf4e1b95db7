/*
 * Holds the font lookup state for an animation drawable: a reusable string pair, two name-keyed
 * maps, the asset manager of the hosting view's context, and a file extension that starts as
 * ".ttf".
 */
package app.animation.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

public final class FontAssetManager {
    public final MutablePair<String> stringCache = new MutablePair<>();
    public final HashMap fontsByName = new HashMap();
    public final HashMap typefacesByName = new HashMap();
    public final AssetManager assets;
    public String extension = ".ttf";

    public FontAssetManager(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            // Without a hosting view there is no context, so assets stays null after the warning.
            assets = null;
        } else {
            assets = ((View) callback).getContext().getAssets();
        }
    }
}
