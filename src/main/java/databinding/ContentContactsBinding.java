/*
 * Binds content_contacts: inflate loads it and bind finds the pager and a CoordinatorLayout named
 * snackParent under a FrameLayout root. The constructor is private, so bind is the only way to get
 * an instance, and the root is reached through getRoot because its field is private.
 */
package databinding;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/** View binding of content_contacts.xml: the pager part of the contacts screen. */
public final class ContentContactsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final CoordinatorLayout snackParent;

    private ContentContactsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager, @NonNull CoordinatorLayout snackParent) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.snackParent = snackParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; the root is added to it by hand when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.content_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; a missing one throws a NullPointerException naming it. */
    @NonNull
    public static ContentContactsBinding bind(@NonNull View rootView) {
        // viewPager is checked before snackParent, so when both are absent the message names
        // viewPager.
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw missing(rootView, R.id.viewPager);
        }
        CoordinatorLayout snackParent = ViewBindings.findChildViewById(rootView, R.id.snackParent);
        if (snackParent == null) {
            throw missing(rootView, R.id.snackParent);
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new ContentContactsBinding((FrameLayout) rootView, viewPager, snackParent);
    }

    /**
     * Builds but does not throw the exception, so the callers write throw and the compiler treats
     * those branches as ending.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
