/*
 * A contact-click listener that ignores every click, for adapters that require a listener but need
 * no action.
 */
package app.ui.contacts;

import app.backup.adapter.ContactAdapter;

public final class EmptyCallback implements ContactAdapter.OnContactClickListener {
    @Override
    public final void onContactClick() {
    }
}
