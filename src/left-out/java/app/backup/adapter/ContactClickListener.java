/*
 * Forwards a click on a contact row to the adapter's contact listener, if one is set.
 */
package app.backup.adapter;

import android.view.View;

import com.us.backup.model.Contact;
import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final Contact contact;

    public ContactClickListener(ContactAdapter contactAdapter, Contact contact) {
        this.adapter = contactAdapter;
        this.contact = contact;
    }

    public final void onClick(View view) {
        ContactAdapter contactAdapter = this.adapter;
        Contact contact = this.contact;
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        Intrinsics.checkNotNullParameter(contact, "$contact");
        // The listener is read at click time, so one set after binding still gets clicks; the
        // contact is checked for null but is not passed on.
        ContactAdapter.OnContactClickListener onContactClickListener = contactAdapter.clickListener;
        if (onContactClickListener != null) {
            onContactClickListener.onContactClick();
        }
    }
}
