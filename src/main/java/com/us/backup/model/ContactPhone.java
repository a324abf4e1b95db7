/*
 * Pairs one phone number with an int type code. Contact keeps these in its numbers list, and
 * ContactKt turns the code into a label through the platform's Phone type labels.
 */
package com.us.backup.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ContactPhone implements Serializable {
    @NotNull
    private String number;
    private int type;

    public ContactPhone(@NotNull String number, int type) {
        this.number = number;
        this.type = type;
    }

    @NotNull
    public final String getNumber() {
        return this.number;
    }

    public final int getType() {
        return this.type;
    }

    public final void setNumber(@NotNull String number) {
        this.number = number;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
