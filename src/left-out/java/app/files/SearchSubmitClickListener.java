/*
 * Submits the search from a click. It navigates the fragment to the input's text, then closes the
 * container the same way as the editor's done action. When restoreFocus is set, it also moves
 * focus to the search button and makes the content focusable. Because navigateTo gets the raw
 * text, an empty input is passed as an empty string.
 */
package app.files;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.files.io.KeyboardUtils;

public final class SearchSubmitClickListener implements View.OnClickListener {

    public final FileBrowserHolder.Callbacks.Actions owner;
    public final EditText input;
    public final FrameLayout container;

    public SearchSubmitClickListener(FileBrowserHolder.Callbacks.Actions owner, EditText input, FrameLayout container) {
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
        owner.callbacks.holder.fragment.get().navigateTo(input.getText().toString());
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
