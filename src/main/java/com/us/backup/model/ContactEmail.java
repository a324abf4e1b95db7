/*
 * Pairs one email address with an int type code. Contact keeps these in its emails list, and
 * ContactKt turns the code into a label through the platform's Email type labels.
 */
package com.us.backup.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ContactEmail implements Serializable {
    @NotNull
    private String address;
    private int type;

    public ContactEmail(@NotNull String address, int type) {
        this.address = address;
        this.type = type;
    }

    @NotNull
    public final String getAddress() {
        return this.address;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAddress(@NotNull String address) {
        this.address = address;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
