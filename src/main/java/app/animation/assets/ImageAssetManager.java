/*
 * Keeps an animation's image assets keyed by id and takes its context from the hosting view. The
 * image folder is normalised to end with a slash. Without a view, it logs a warning, keeps a null
 * context and an empty map, and does not store the delegate. Bitmap updates run under a static
 * lock that all instances share.
 */
package app.animation.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {
    /**
     * The lock is static, so updates from every instance are serialised against one another.
     */
    public static final Object lock = new Object();
    public final Context context;
    public final String imageFolder;
    public final Map<String, LottieImageAsset> images;
    @Nullable
    public ImageAssetDelegate delegate;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
        String imgFolder = imagesFolder;
        // Make sure the folder path ends with a separator
        if (!TextUtils.isEmpty(imgFolder) && imgFolder.charAt(imgFolder.length() - 1) != '/') {
            imgFolder = imgFolder + '/';
        }
        this.imageFolder = imgFolder;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            context = null;
            images = new HashMap<>();
            return;
        }
        context = ((View) callback).getContext();
        images = imageAssets;
        this.delegate = delegate;
    }

    public final Bitmap updateBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized (lock) {
            // The id must be a key of images, which is empty when no view was given. The bitmap
            // that was passed in is returned as is.
            images.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }
}
