/*
 * Binds a list layout whose root LinearLayout holds a shimmer banner, an empty-state layout and a
 * RecyclerView. bind looks the children up by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. getRoot returns the root for the caller to
 * attach.
 */
package app.ui.binding;

import all.backup.restore.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class AdListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public AdListBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.emptyLayout = linearLayout2;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AdListBinding bind(@NonNull View view) {
        // missingId is moved to each id just before that id is looked up, so when the chain stops
        // the exception names it. For example, a found banner and empty layout but no list reports
        // rc.
        int missingId = R.id.adView;
        // The banner only has to exist; it is not stored in the binding.
        if (((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.adView)) != null) {
            missingId = R.id.llEmpty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
            if (linearLayout != null) {
                missingId = R.id.rc;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc);
                if (recyclerView != null) {
                    return new AdListBinding((LinearLayout) view, linearLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
