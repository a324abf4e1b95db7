/*
 * Binds the conversation-selector screen's coordinator root, title text, back image, toolbar and
 * two nested bindings: the content panel and the empty-state panel. bind walks the children in a
 * fixed order through nested checks and binds each nested panel as soon as its view is found. A
 * single throw at the end reports the id that was being looked up when a lookup returned null.
 * Both inflate overloads inflate without attaching and then call bind.
 */
package databinding;

import all.backup.restore.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of activity_conversation_selector (ConversationSelectorActivity). */
public final class ActivityConversationSelectorBinding implements ViewBinding {
    /**
     * These fields carry no nullness annotations, but bind only builds an instance after each of
     * them was found non-null.
     */
    public final CoordinatorLayout rootView;
    public final ContentConversationSelectorBinding content;
    public final EmptyLayoutBinding emptyLayout;
    public final TextView etTitle;
    public final AppCompatImageView imgBack;
    public final Toolbar toolbar;

    public ActivityConversationSelectorBinding(CoordinatorLayout rootView, ContentConversationSelectorBinding content,
            EmptyLayoutBinding emptyLayout, TextView etTitle, AppCompatImageView imgBack, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.emptyLayout = emptyLayout;
        this.etTitle = etTitle;
        this.imgBack = imgBack;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityConversationSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached by hand after inflation. attachToParent true with a null parent throws
     * in addView.
     */
    public static ActivityConversationSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_conversation_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityConversationSelectorBinding bind(View rootView) {
        // id tracks the lookup in progress, so the final throw names the first id that returned
        // null.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // The content panel is bound before emptyLayout is even looked up. A fault raised
            // inside ContentContactsSelector's own bind therefore comes before any
            // missing-emptyLayout report.
            ContentConversationSelectorBinding contentBinding = ContentConversationSelectorBinding.bind(content);
            id = R.id.emptyLayout;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty != null) {
                // The empty-state panel is bound right after it is found, before the title, back
                // image and toolbar are checked.
                EmptyLayoutBinding emptyBinding = EmptyLayoutBinding.bind(empty);
                id = R.id.etTitle;
                TextView etTitle = ViewBindings.findChildViewById(rootView, id);
                if (etTitle != null) {
                    id = R.id.imgBack;
                    AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                    if (imgBack != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The root is cast to CoordinatorLayout only after every lookup has
                            // passed.
                            return new ActivityConversationSelectorBinding((CoordinatorLayout) rootView, contentBinding,
                                    emptyBinding, etTitle, imgBack, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup. concat joins the fixed prefix with the resource name of
        // the tracked id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
