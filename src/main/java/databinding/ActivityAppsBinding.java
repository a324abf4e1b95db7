/*
 * Gives typed access to the activity_apps layout: a CoordinatorLayout root holding a tab bar, a
 * toolbar and an included pager content layout. inflate creates the view tree and hands it to
 * bind, which checks each child in turn and builds the binding. Missing-view errors are built by
 * one shared helper that names the resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import all.backup.restore.R;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;

/** View binding of R.layout.activity_apps. */
public final class ActivityAppsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ContentPagerBinding content;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    public ActivityAppsBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentPagerBinding content, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than parent; it is
        // attached afterwards only on request.
        View root = inflater.inflate(R.layout.activity_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppsBinding bind(@NonNull View rootView) {
        // Content is checked first, then tabs, then toolbar, so the first missing one decides the
        // message. The content sub-binding may throw its own error for its children.
        View contentView = ViewBindings.findChildViewById(rootView, R.id.content);
        if (contentView == null) {
            throw missing(rootView, R.id.content);
        }
        ContentPagerBinding content = ContentPagerBinding.bind(contentView);
        TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
        if (tabs == null) {
            throw missing(rootView, R.id.tabs);
        }
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new ActivityAppsBinding((CoordinatorLayout) rootView, content, tabs, toolbar);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw missing(...) and
     * the compiler sees that branch end.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
