/*
 * Binds the call-logs screen's coordinator root, tabs and toolbar, plus a nested Content holder
 * for the content panel's container and pager. bind looks up the children in a fixed order through
 * nested checks, while id tracks the last id tried. If any lookup comes back null, control falls
 * out of the nesting to one throw that names that id. inflate always builds the tree with no
 * parent and no attach.
 */
package databinding;

import all.backup.restore.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Binding of activity_call_logs: toolbar, tabs and the content panel holding the pager. */
public final class ActivityCallLogsBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final Content content;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    /** The content panel: the container the snackbars use and the tab pager. */
    public static final class Content {
        @NonNull
        public final LinearLayout container;
        @NonNull
        public final ViewPager viewPager;

        /**
         * Holds the two references unchanged; nothing is checked here, because bind has already
         * confirmed both are non-null.
         */
        public Content(@NonNull LinearLayout container, @NonNull ViewPager viewPager) {
            this.container = container;
            this.viewPager = viewPager;
        }
    }

    public ActivityCallLogsBinding(@NonNull CoordinatorLayout rootView, @NonNull Content content,
            @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as a plain View, even though the field is a CoordinatorLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes of the layout's root are not applied, so
        // whoever adds the root later supplies its layout params.
        return bind(inflater.inflate(R.layout.activity_call_logs, null, false));
    }

    @NonNull
    public static ActivityCallLogsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null, id still holds the id
        // that failed. For example, if container exists but viewPager does not, the throw names
        // viewPager.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                id = R.id.tabs;
                TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The pager and its container are wrapped in Content, so callers reach
                        // them as content.viewPager and content.container.
                        return new ActivityCallLogsBinding((CoordinatorLayout) rootView,
                                new Content(container, viewPager), tabs, toolbar);
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the tracked id into
        // the name shown in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
