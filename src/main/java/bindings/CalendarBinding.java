/*
 * Holds the calendar screen's views and builds them from the inflated layout. inflate inflates
 * activity_calendar, attaches it to the parent if asked, and passes the root to bind. bind finds
 * the toolbar, tabs and content view by id and wraps the content view through
 * CalendarContentBinding.bind. The layout root must be a CoordinatorLayout, because bind casts it.
 */
package bindings;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the calendar screen (activity_calendar): toolbar, tabs and the included content.
 */
public final class CalendarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final CalendarContentBinding content;

    public CalendarBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabs, @NonNull CalendarContentBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.content = content;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one, which suits an activity's
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view afterwards, so it is attached once.
        // Passing attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to a single error path, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // The nested binding checks its own views, so a missing viewPager or snackParent
            // throws from there, naming that id.
            CalendarContentBinding content = CalendarContentBinding.bind(contentView);
            // A ClassCastException is thrown here if the layout root is not a CoordinatorLayout.
            return new CalendarBinding((CoordinatorLayout) rootView, toolbar, tabs, content);
        }
        // getResourceName returns the full name in the form package:id/name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
