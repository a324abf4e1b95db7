/*
 * Recolors the fragment's search button and the given label to match the selection mode. In mode 1
 * both get one fixed tint on their first compound drawable and their text; in any other mode the
 * filter is cleared and idleColor restored. DeleteModeClickListener creates it once and runs it
 * after each toggle.
 */
package app.files;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.sdk.R;

public final class SelectionTintRunnable implements Runnable {

    public final FileBrowserHolder.Callbacks owner;
    public final Button label;
    public final int idleColor;

    public SelectionTintRunnable(FileBrowserHolder.Callbacks owner, Button label, int idleColor) {
        this.owner = owner;
        this.label = label;
        this.idleColor = idleColor;
    }

    @Override
    public final void run() {
        FileBrowserHolder.Callbacks owner = this.owner;
        TextView label = this.label;
        int idleColor = this.idleColor;
        // Tint both buttons while mode 1 is active, otherwise restore the idle color
        if (owner.holder.fragment.get().mode == 1) {
            // SRC_IN paints the drawable's opaque pixels in the filter color and keeps their
            // shape; one filter instance is shared by both drawables.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(-R.anim.abc_fade_in, PorterDuff.Mode.SRC_IN);
            // getCompoundDrawables()[0] is the left drawable, so both views need one, or this call
            // fails with a NullPointerException.
            owner.holder.fragment.get().searchButton.getCompoundDrawables()[0].setColorFilter(colorFilter);
            owner.holder.fragment.get().searchButton.setTextColor(-R.anim.abc_fade_in);
            label.getCompoundDrawables()[0].setColorFilter(colorFilter);
            label.setTextColor(-R.anim.abc_fade_in);
            return;
        }
        owner.holder.fragment.get().searchButton.getCompoundDrawables()[0].clearColorFilter();
        owner.holder.fragment.get().searchButton.setTextColor(idleColor);
        label.getCompoundDrawables()[0].clearColorFilter();
        label.setTextColor(idleColor);
    }

}
