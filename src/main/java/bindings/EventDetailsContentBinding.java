/*
 * Gives typed access to content_event_details. bind takes the view that EventDetailsBinding.bind
 * found under R.id.content, finds its RecyclerView and wraps both.
 */
package bindings;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Content of the event list screen (content_event_details): the list of events.
 */
public final class EventDetailsContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores the views; all lookups and checks happen in bind.
     */
    public EventDetailsContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static EventDetailsContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before the lookup so that the exception path can report this id by name.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast requires the passed root to be a FrameLayout; any other root type fails
            // here with ClassCastException rather than the missing-view error.
            return new EventDetailsContentBinding((FrameLayout) rootView, recyclerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
