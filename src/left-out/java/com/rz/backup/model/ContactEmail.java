/*
 * Serializable email entry of a contact: the address plus an int type code, which ContactKt turns
 * into a label through ContactsContract.CommonDataKinds.Email.
 */
package com.rz.backup.model;

import java.io.Serializable;

public final class ContactEmail implements Serializable {
    private String address;

    private int type;

    public ContactEmail(String address, int type) {
        this.address = address;
        this.type = type;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
