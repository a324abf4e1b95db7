/*
 * Immutable, serializable record of an address, an optional display name, a conversation string
 * and a count. It offers two formats for showing who the conversation belongs to, both falling
 * back to the address when the name is missing or merely repeats it.
 */
package com.rz.backup.model;

import c0.Intrinsics;

import java.io.Serializable;

import pb.DefaultConstructorMarker;

public final class Conversation implements Serializable {
    private final String adress;
    private final String conversation;
    private final Integer count;
    private final String name;

    // Applies the default value for the parameter flagged in mask.
    public Conversation(String adress, String name, String conversation, Integer count, int mask, DefaultConstructorMarker marker) {
        // Mask bit 8 marks count, which then becomes 0.
        this(adress, name, conversation, (mask & 8) != 0 ? Integer.valueOf(0) : count);
    }

    public final String getConversation() {
        return this.conversation;
    }

    public final Integer getCount() {
        return this.count;
    }

    public Conversation(String adress, String name, String conversation, Integer count) {
        this.adress = adress;
        this.name = name;
        this.conversation = conversation;
        this.count = count;
    }

    public final String getPlainAdress() {
        return this.adress;
    }

    /**
     * Shows only "<addr>" when the name is null, empty or equal to the address; otherwise the
     * name, two spaces, then the bracketed address, e.g. "Office  <12345>".
     */
    public final String getProcessedAdress() {
        CharSequence name = this.name;
        if (name == null || name.length() == 0) {
            return "<" + this.adress + ">";
        } else if (Intrinsics.areEqual(this.name, this.adress)) {
            return "<" + this.adress + ">";
        } else {
            return this.name + "  <" + this.adress + ">";
        }
    }

    /**
     * Unlike getProcessedAdress, shows one part only and ends with ':': "<Office>:" when a
     * distinct name exists, else "<12345>:".
     */
    public final String getName() {
        CharSequence name = this.name;
        if (name == null || name.length() == 0) {
            return "<" + this.adress + ">:";
        } else if (Intrinsics.areEqual(this.name, this.adress)) {
            return "<" + this.adress + ">:";
        } else {
            return "<" + this.name + ">:";
        }
    }
}
