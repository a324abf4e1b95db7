/*
 * Holds the content part of the calendar screen: the tab pager and the layout used as the snackbar
 * parent. CalendarBinding.bind calls bind on the view it found under the content id. bind looks up
 * the pager first and then the snackbar parent, and it casts the root to CoordinatorLayout.
 */
package bindings;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Content of the calendar screen (content_calendar): the tab pager and the snackbar parent.
 */
public final class CalendarContentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final CoordinatorLayout snackParent;

    public CalendarContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager viewPager, @NonNull CoordinatorLayout snackParent) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.snackParent = snackParent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static CalendarContentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends either failed lookup to the one throw below, with id still set
        // to the id being looked up.
        missingId: {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.snackParent;
            // findChildViewById casts to the assigned type, so a view under this id that is not a
            // CoordinatorLayout throws a ClassCastException.
            CoordinatorLayout snackParent = ViewBindings.findChildViewById(rootView, id);
            if (snackParent == null) {
                break missingId;
            }
            // The root cast fails with a ClassCastException if content_calendar's root is not a
            // CoordinatorLayout.
            return new CalendarContentBinding((CoordinatorLayout) rootView, viewPager, snackParent);
        }
        // Because id holds the last id tried, a found pager with no snackParent names snackParent
        // here.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
