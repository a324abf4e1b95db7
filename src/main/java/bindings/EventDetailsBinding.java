/*
 * Holds typed references to the views of the activity_event_details layout, so callers need no
 * findViewById. inflate builds the view tree and hands it to bind. bind finds the toolbar, action
 * button and title, then binds the content and empty sub-layouts through their own binding classes
 * and assembles the result. A missing view stops binding with a NullPointerException, so no
 * binding is ever built with a view left out.
 */
package bindings;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the screen listing the events of one backup (activity_event_details).
 */
public final class EventDetailsBinding implements ViewBinding {
    /**
     * This is the inflated root itself, returned by getRoot. bind casts the passed view to
     * CoordinatorLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final TextView titleText;
    /**
     * Included layouts are kept as their own bindings rather than bare views, so their children
     * are reached through them.
     */
    @NonNull
    public final EventDetailsContentBinding content;
    @NonNull
    public final EventDetailsEmptyBinding emptyLayout;

    public EventDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView actionButton, @NonNull TextView titleText, @NonNull EventDetailsContentBinding content, @NonNull EventDetailsEmptyBinding emptyLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.content = content;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so any layout params the root would take from a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than parent;
        // the view is then added by hand only when asked.
        View root = inflater.inflate(R.layout.activity_event_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static EventDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // The sub-binding looks up its own children and can throw its own missing-view
            // exception before the empty layout is checked.
            EventDetailsContentBinding content = EventDetailsContentBinding.bind(contentView);
            id = R.id.emptyLayout;
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            EventDetailsEmptyBinding emptyLayout = EventDetailsEmptyBinding.bind(emptyLayoutView);
            return new EventDetailsBinding((CoordinatorLayout) rootView, toolbar, actionButton, titleText, content, emptyLayout);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
