/*
 * Holds one address book contact: an id, a display name, and growable lists of emails and phone
 * numbers, each entry paired with an int type code. Entries are appended through addEmail and
 * addNumber or replaced wholesale with the setters. The getters hand out the contact's own lists,
 * so changes made through them show in the contact. toString summarizes the name with the first
 * number and first email only.
 */
package com.us.backup.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class Contact implements Serializable {
    @NotNull
    private String id;
    @NotNull
    private String name;
    @NotNull
    private ArrayList<ContactEmail> emails = new ArrayList<>();
    @NotNull
    private ArrayList<ContactPhone> numbers = new ArrayList<>();

    public Contact(@NotNull String id, @NotNull String name) {
        this.id = id;
        this.name = name;
    }

    public final void addEmail(@NotNull String address, int type) {
        // Appends without checking for duplicates, so adding the same address twice stores two
        // entries.
        this.emails.add(new ContactEmail(address, type));
    }

    public final void addNumber(@NotNull String number, int type) {
        this.numbers.add(new ContactPhone(number, type));
    }

    @NotNull
    public final ArrayList<ContactEmail> getEmails() {
        return this.emails;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final ArrayList<ContactPhone> getNumbers() {
        return this.numbers;
    }

    public final void setEmails(@NotNull ArrayList<ContactEmail> emails) {
        this.emails = emails;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setNumbers(@NotNull ArrayList<ContactPhone> numbers) {
        this.numbers = numbers;
    }

    @Override
    @NotNull
    public String toString() {
        // For example, a first number 555 of type 2 gives "name (555 - 2)", and a first email of
        // type 1 then appends " [address - 1]". Later entries are not shown, and type codes appear
        // as raw ints.
        String text = this.name;
        if (this.numbers.size() > 0) {
            ContactPhone contactPhone = this.numbers.get(0);
            StringBuilder builder = new StringBuilder().append(text).append(" (");
            builder.append(contactPhone.getNumber());
            builder.append(" - ");
            builder.append(contactPhone.getType());
            builder.append(')');
            text = builder.toString();
        }
        if (this.emails.size() > 0) {
            ContactEmail contactEmail = this.emails.get(0);
            StringBuilder builder = new StringBuilder().append(text).append(" [");
            builder.append(contactEmail.getAddress());
            builder.append(" - ");
            builder.append(contactEmail.getType());
            builder.append(']');
            text = builder.toString();
        }
        return text;
    }
}
