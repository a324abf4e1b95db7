/*
 * Holds the views of a selectable list screen: an action bar layout, a select-all check box, a
 * floating action button, content and empty-state layouts, and a RecyclerView. It is built
 * directly through the constructor and returns the outer LinearLayout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayoutCompat actionLayout;
    @NonNull
    public final CheckBox selectAllCheckBox;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The third and fourth parameters are both LinearLayouts, so their order is not type-checked:
     * the third is the content layout and the fourth the empty layout.
     */
    public ListScreenBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull CheckBox checkBox, @NonNull FloatingActionButton floatingActionButton, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.actionLayout = linearLayoutCompat;
        this.selectAllCheckBox = checkBox;
        this.fab = floatingActionButton;
        this.contentLayout = linearLayout3;
        this.emptyLayout = linearLayout4;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
