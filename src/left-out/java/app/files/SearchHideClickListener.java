/*
 * Closes the search container without navigating. It hides the keyboard for the input, removes the
 * container from layout and clears its focus. When the fragment's restoreFocus flag is set, it
 * makes the search button focusable and focused and the content focusable again. The typed text is
 * left in the input.
 */
package app.files;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.files.io.KeyboardUtils;

public final class SearchHideClickListener implements View.OnClickListener {

    public final FileBrowserHolder.Callbacks.Actions owner;
    public final EditText input;
    public final FrameLayout container;

    public SearchHideClickListener(FileBrowserHolder.Callbacks.Actions owner, EditText input, FrameLayout container) {
        this.owner = owner;
        this.input = input;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        FileBrowserHolder.Callbacks.Actions owner = this.owner;
        EditText input = this.input;
        View search = this.container;
        KeyboardUtils.hide(owner.callbacks.holder.fragment.get().context, input);
        search.setVisibility(View.GONE);
        search.clearFocus();
        if (owner.callbacks.holder.fragment.get().restoreFocus) {
            View searchTabButton = owner.callbacks.holder.fragment.get().searchButton;
            searchTabButton.setFocusable(true);
            searchTabButton.requestFocus();
            owner.callbacks.holder.fragment.get().content.setFocusable(true);
        }
    }
}
