/*
 * Handles the keyboard action on the search field. On the done action it hides the keyboard,
 * navigates the fragment to the typed text and closes the search container. When the fragment's
 * restoreFocus flag is set, it also gives focus back to the search button and makes the content
 * focusable.
 */
package app.files;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.files.io.KeyboardUtils;

import java.util.Objects;

public final class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final FileBrowserHolder.Callbacks.Actions owner;
    public final EditText input;
    public final FrameLayout container;

    public SearchEditorActionListener(FileBrowserHolder.Callbacks.Actions owner, EditText input, FrameLayout container) {
        this.owner = owner;
        this.input = input;
        this.container = container;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        FileBrowserHolder.Callbacks.Actions owner = this.owner;
        EditText input = this.input;
        View search = this.container;
        Objects.requireNonNull(owner);
        // Returning false leaves other actions to the default editor handling, while the true
        // below marks the done action as consumed.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        KeyboardUtils.hide(owner.callbacks.holder.fragment.get().context, input);
        owner.callbacks.holder.fragment.get().navigateTo(input.getText().toString());
        // GONE removes the container from layout, unlike INVISIBLE.
        search.setVisibility(View.GONE);
        search.clearFocus();
        if (owner.callbacks.holder.fragment.get().restoreFocus) {
            View searchTabButton = owner.callbacks.holder.fragment.get().searchButton;
            searchTabButton.setFocusable(true);
            searchTabButton.requestFocus();
            owner.callbacks.holder.fragment.get().content.setFocusable(true);
        }
        return true;
    }
}
