/*
 * Binds the contacts screen's LinearLayout root, toolbar, tabs and a nested content binding. The
 * content child is found as a plain View and then handed to ContentContactsBinding.bind, which
 * resolves the views inside it. Both inflate overloads build the tree without attaching during
 * inflation and then call bind. Instances come only from bind, because the constructor is private.
 */
package databinding;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

/** View binding of activity_contacts.xml: the contacts screen (Backup, Local and Drive tabs). */
public final class ActivityContactsBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so outside code reaches the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ContentContactsBinding content;

    /**
     * Private, so bind is the only path to an instance, and its checks always run first.
     */
    private ActivityContactsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabs, @NonNull ContentContactsBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root's layout_* attributes are not applied
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and adds the root by hand. attachToParent true needs a non-null
     * parent, or addView throws.
     */
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; a missing one throws a NullPointerException naming it. */
    @NonNull
    public static ActivityContactsBinding bind(@NonNull View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
        if (tabs == null) {
            throw missing(rootView, R.id.tabs);
        }
        // Fetched as a plain View; its inner views are resolved by ContentContactsBinding.bind
        // below, not by the checks in this method.
        View contentView = ViewBindings.findChildViewById(rootView, R.id.content);
        if (contentView == null) {
            throw missing(rootView, R.id.content);
        }
        // The root is cast to LinearLayout here, after all lookups pass. A root of another type
        // throws a ClassCastException at this point.
        return new ActivityContactsBinding((LinearLayout) rootView, toolbar, tabs, ContentContactsBinding.bind(contentView));
    }

    /**
     * Returns the exception for the caller to throw, with getResourceName turning the numeric id
     * into a readable name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
