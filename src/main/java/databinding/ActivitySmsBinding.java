/*
 * Holds the views of the SMS screen's activity_sms layout and creates them either by inflating
 * that layout or by binding an existing view tree. inflate always ends in bind, which looks up the
 * content block, the tab bar and the toolbar under the root and wraps the content block in its own
 * ContentSmsBinding.
 */
package databinding;

import all.backup.restore.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/** View binding of activity_sms: the toolbar, the tabs and the pager content of SmsActivity. */
public final class ActivitySmsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ContentSmsBinding content;
    public final TabLayout tabs;
    public final Toolbar toolbar;

    public ActivitySmsBinding(CoordinatorLayout rootView, ContentSmsBinding content, TabLayout tabs, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivitySmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false still gives the root layout params from
        // the parent. The view is attached by hand only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySmsBinding bind(View rootView) {
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // The content block is bound before the tabs and toolbar are checked, so a missing
            // view inside it is reported by ContentSmsBinding.bind instead of by the throw below.
            ContentSmsBinding contentBinding = ContentSmsBinding.bind(content);
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new ActivitySmsBinding((CoordinatorLayout) rootView, contentBinding, tabs, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
