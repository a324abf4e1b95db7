/*
 * Binds the contacts-file viewer screen's LinearLayout root, toolbar, back image, title and a
 * nested content binding. bind checks each required child in order, throwing a
 * NullPointerException that names the first missing id. It then passes the content child to
 * ContentContactsDisplayBinding.bind to resolve the views inside it. Both inflate overloads
 * inflate without attaching during inflation and end in bind. The private constructor means every
 * instance passes those checks.
 */
package databinding;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of activity_contacts_display.xml: the viewer of a contacts backup file. */
public final class ActivityContactsDisplayBinding implements ViewBinding {
    /**
     * Kept private; callers get the root through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final ContentContactsDisplayBinding content;

    /**
     * Private, so instances exist only after bind has checked every view.
     */
    private ActivityContactsDisplayBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView imgBack, @NonNull TextView title, @NonNull ContentContactsDisplayBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imgBack = imgBack;
        this.title = title;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root's layout_* attributes stay unapplied until a caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contacts_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; a missing one throws a NullPointerException naming it. */
    @NonNull
    public static ActivityContactsDisplayBinding bind(@NonNull View rootView) {
        // The lookup order is toolbar, imgBack, title, content. When several are absent, the first
        // in this order is the one reported.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);
        if (imgBack == null) {
            throw missing(rootView, R.id.imgBack);
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw missing(rootView, R.id.title);
        }
        // Looked up as a plain View, because the nested binding, not this class, knows the content
        // panel's inner types.
        View contentView = ViewBindings.findChildViewById(rootView, R.id.content);
        if (contentView == null) {
            throw missing(rootView, R.id.content);
        }
        // The nested bind runs last, so a fault inside the content panel surfaces only after all
        // of this layout's own views were found.
        return new ActivityContactsDisplayBinding((LinearLayout) rootView, toolbar, imgBack, title, ContentContactsDisplayBinding.bind(contentView));
    }

    /**
     * Builds rather than throws, so each caller ends its branch with throw missing(...). The
     * message carries the full resource name from getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
