/*
 * Binds the restore screen: a toolbar, two tab rows and a ViewPager under a LinearLayout root.
 * inflate builds activity_restore and passes the root to bind. bind finds the four children in
 * order and throws at the first absent one. The main field is not looked up; it is the root
 * itself, so main and rootView are the same object.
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
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** View binding of R.layout.activity_restore. */
public final class RestoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TabLayout mainTabs;
    @NonNull
    public final TabLayout subTabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public RestoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main, @NonNull TabLayout mainTabs, @NonNull TabLayout subTabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.main = main;
        this.mainTabs = mainTabs;
        this.subTabs = subTabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent; the view is attached only in the branch below.
        View root = inflater.inflate(R.layout.activity_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestoreBinding bind(@NonNull View rootView) {
        // The order mainTabs, subTabs, toolbar, viewPager decides which ID the exception names
        // when several views are absent.
        TabLayout mainTabs = ViewBindings.findChildViewById(rootView, R.id.mainTabs);
        if (mainTabs == null) {
            throw missing(rootView, R.id.mainTabs);
        }
        TabLayout subTabs = ViewBindings.findChildViewById(rootView, R.id.subTabs);
        if (subTabs == null) {
            throw missing(rootView, R.id.subTabs);
        }
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw missing(rootView, R.id.viewPager);
        }
        // rootView is passed twice, filling both rootView and main, so both fields refer to the
        // same LinearLayout. A root of any other type fails here with ClassCastException.
        return new RestoreBinding((LinearLayout) rootView, (LinearLayout) rootView, mainTabs, subTabs, toolbar, viewPager);
    }

    /**
     * Returns the exception for the caller to throw, with the full resource name of id in its
     * message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
