/*
 * Formats a contact's emails or phone numbers as multi-line text, one "label: value" line per
 * entry. The label is the platform's localized name for the entry's type code. Both methods run
 * the same loop and return an empty string for an empty list.
 */
package com.us.backup.model;

import android.content.Context;
import android.provider.ContactsContract;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ContactKt {
    @NotNull
    public static final String getEmails(@NotNull Context context, @NotNull List<ContactEmail> emails) {
        StringBuilder builder = new StringBuilder();
        // Counts entries so the loop can tell when it reaches the last one and leave off its
        // newline.
        int index = 0;
        for (Object item : emails) {
            int nextIndex = index + 1;
            // This check fails only once the int counter wraps past Integer.MAX_VALUE entries.
            if (index >= 0) {
                ContactEmail contactEmail = (ContactEmail) item;
                // For example, types 1 and 2 (home and work in ContactsContract.Email) produce
                // "Home: ..." and then "Work: ..." on an English device.
                builder.append(ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), contactEmail.getType(), "") + ": " + contactEmail.getAddress());
                // Compares against size minus one, so a single entry produces no newline at all.
                if (index < emails.size() - 1) {
                    builder.append("\n");
                }
                index = nextIndex;
            } else {
                // The index overflowed.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        String result = builder.toString();
        return result;
    }

    @NotNull
    public static final String getNumbers(@NotNull Context context, @NotNull List<ContactPhone> numbers) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Object item : numbers) {
            int nextIndex = index + 1;
            if (index >= 0) {
                ContactPhone contactPhone = (ContactPhone) item;
                // Phone type codes differ from email codes; for example, 2 is mobile in
                // ContactsContract.Phone.
                builder.append(ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), contactPhone.getType(), "") + ": " + contactPhone.getNumber());
                if (index < numbers.size() - 1) {
                    builder.append("\n");
                }
                index = nextIndex;
            } else {
                // The index overflowed.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        String result = builder.toString();
        return result;
    }
}
