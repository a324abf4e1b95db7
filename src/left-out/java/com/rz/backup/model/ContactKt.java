/*
 * Formats a contact's phones or emails as text, one "label: value" line per entry, with the label
 * taken from the platform's type code.
 */
package com.rz.backup.model;

import android.content.Context;
import android.provider.ContactsContract;

import java.util.List;

public final class ContactKt {
    public static final String getNumbers(Context context, List<ContactPhone> numbers) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        // Lines are joined with "\n" and none follows the last one: two phones give e.g. "Mobile:
        // 123\nWork: 456", and an empty list gives "".
        for (Object item : numbers) {
            int nextIndex = index + 1;
            ContactPhone contactPhone = (ContactPhone) item;
            // An empty custom label is passed, so the platform's standard, localized label for the
            // type code is used.
            builder.append(ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contactPhone.getType(), "") + ": " + contactPhone.getNumber());
            if (index < numbers.size() - 1) {
                builder.append("\n");
            }
            index = nextIndex;
        }
        String result = builder.toString();
        return result;
    }

    public static final String getEmails(Context context, List<ContactEmail> emails) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Object item : emails) {
            int nextIndex = index + 1;
            ContactEmail contactEmail = (ContactEmail) item;
            // Same joining rule as getNumbers, with the label from the email type code.
            builder.append(ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), contactEmail.getType(), "") + ": " + contactEmail.getAddress());
            if (index < emails.size() - 1) {
                builder.append("\n");
            }
            index = nextIndex;
        }
        String result = builder.toString();
        return result;
    }
}
