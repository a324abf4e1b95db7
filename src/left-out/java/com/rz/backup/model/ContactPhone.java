/*
 * Serializable phone entry of a contact: the number as text plus an int type code that ContactKt
 * turns into a label through ContactsContract.CommonDataKinds.Phone.
 */
package com.rz.backup.model;

import java.io.Serializable;

public final class ContactPhone implements Serializable {
    private String number;

    private int type;

    public ContactPhone(String number, int type) {
        this.number = number;
        this.type = type;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getType() {
        return this.type;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
