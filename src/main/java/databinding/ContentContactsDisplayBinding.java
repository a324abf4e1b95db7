/*
 * Binds content_contacts_display, a FrameLayout holding one RecyclerView. inflate loads the layout
 * and passes its root to bind; with a private constructor, bind is the only way to create the
 * binding.
 */
package databinding;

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

/** View binding of content_contacts_display.xml: the list part of the contacts viewer. */
public final class ContentContactsDisplayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private ContentContactsDisplayBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentContactsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentContactsDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false takes its layout params only;
        // attaching is done below, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_contacts_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; a missing one throws a NullPointerException naming it. */
    @NonNull
    public static ContentContactsDisplayBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw missing(rootView, R.id.recyclerView);
        }
        // The cast needs a FrameLayout root and throws ClassCastException for any other type.
        return new ContentContactsDisplayBinding((FrameLayout) rootView, recyclerView);
    }

    /**
     * Returns the exception for the caller to throw; the message holds the resource name of the
     * missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
