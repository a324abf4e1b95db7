/*
 * Gives typed access to layout_events_empty. bind receives the view that EventDetailsBinding.bind
 * found under R.id.emptyLayout and pairs its LinearLayout root with the emptyView text.
 */
package bindings;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The empty-list text of the event list screen (layout_events_empty).
 */
public final class EventDetailsEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Never null once bind returns, because bind throws rather than build a binding without it.
     */
    @NonNull
    public final TextView emptyView;

    public EventDetailsEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static EventDetailsEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup so that, on a miss, getResourceName below reports this view's
            // resource name.
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Reached only when emptyView was found. The root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new EventDetailsEmptyBinding((LinearLayout) rootView, emptyView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
