/*
 * Keeps references to a list screen's root, two buttons, a select-all check box, an empty-state
 * layout and a RecyclerView. The caller passes them all to the constructor, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualButtonListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final CheckBox selectAllCheckBox;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Argument order is the only guard: the two Buttons map to left then right, and the two
     * LinearLayouts map to root then empty layout.
     */
    public DualButtonListBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull CheckBox checkBox, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.leftButton = button;
        this.rightButton = button2;
        this.selectAllCheckBox = checkBox;
        this.emptyLayout = linearLayout2;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
