/*
 * Serializable contact record with an id, a name and growable lists of phone numbers and email
 * addresses, each entry tagged with an int type. The add methods append to those lists. toString
 * summarizes the contact with its name and only the first number and first email.
 */
package com.rz.backup.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class Contact implements Serializable {
    private ArrayList<ContactEmail> emails;
    private String id;
    private String name;
    private ArrayList<ContactPhone> numbers;

    public Contact(String id, String name) {
        this.id = id;
        this.name = name;
        // Both lists start empty so the add methods and toString work on a new contact.
        this.emails = new ArrayList<>();
        this.numbers = new ArrayList<>();
    }

    /**
     * Returns the contact's own list object, so changes made through it change the contact.
     */
    public final ArrayList<ContactEmail> getEmails() {
        return this.emails;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<ContactPhone> getNumbers() {
        return this.numbers;
    }

    public final void setEmails(ArrayList<ContactEmail> emails) {
        this.emails = emails;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumbers(ArrayList<ContactPhone> numbers) {
        this.numbers = numbers;
    }

    /**
     * i becomes the phone's type code.
     */
    public final void addNumber(String number, int i) {
        this.numbers.add(new ContactPhone(number, i));
    }

    public final void addEmail(String address, int i) {
        this.emails.add(new ContactEmail(address, i));
    }

    @Override
    public String toString() {
        String str = this.name;
        if (this.numbers.size() > 0) {
            ContactPhone phone = this.numbers.get(0);
            // Example: name "Front desk" with number "100" of type 3 gives "Front desk (100 - 3)";
            // a first email then appends " [address - type]".
            str = str + " (" + phone.getNumber() + " - " + phone.getType() + ')';
        }
        if (this.emails.size() > 0) {
            ContactEmail email = this.emails.get(0);
            str = str + " [" + email.getAddress() + " - " + email.getType() + ']';
        }
        return str;
    }
}
