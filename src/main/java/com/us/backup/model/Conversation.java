/*
 * Summarizes one message thread for display: the raw address, an optional contact name, optional
 * conversation text and a message count. getName and getProcessedAdress both fall back to the bare
 * address when the name is null, empty or equal to the address. They differ only in how they frame
 * the result.
 */
package com.us.backup.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Conversation implements Serializable {
    @NotNull
    private final String adress;
    @Nullable
    private final String conversation;
    @Nullable
    private final Integer count;
    @Nullable
    private final String name;

    public Conversation(@NotNull String adress, @Nullable String name, @Nullable String conversation, @Nullable Integer count) {
        this.adress = adress;
        this.name = name;
        this.conversation = conversation;
        this.count = count;
    }

    // Substitutes defaults for the arguments flagged in mask.
    public Conversation(String adress, String name, String conversation, Integer count, int mask, DefaultConstructorMarker marker) {
        // Bit 8 defaults count to 0; name and conversation pass through even when null.
        this(adress, name, conversation, (mask & 8) != 0 ? Integer.valueOf(0) : count);
    }

    @Nullable
    public final String getConversation() {
        return this.conversation;
    }

    @Nullable
    public final Integer getCount() {
        return this.count;
    }

    @NotNull
    public final String getName() {
        CharSequence charSequence = this.name;
        boolean isEmpty = false;
        if (charSequence == null || charSequence.length() == 0) {
            isEmpty = true;
        }
        // For example, with address 12345 a null name gives "<12345>:", and a name X gives "<X>:".
        if (isEmpty || Intrinsics.areEqual(this.name, this.adress)) {
            return "<" + this.adress + ">:";
        }
        return "<" + this.name + ">:";
    }

    @NotNull
    public final String getPlainAdress() {
        // Returns the address unformatted, for callers that need the raw value.
        return this.adress;
    }

    @NotNull
    public final String getProcessedAdress() {
        CharSequence charSequence = this.name;
        boolean isEmpty = false;
        if (charSequence == null || charSequence.length() == 0) {
            isEmpty = true;
        }
        // For example, name X with address 12345 gives "X  <12345>" with two spaces, while a
        // missing name gives "<12345>".
        if (isEmpty || Intrinsics.areEqual(this.name, this.adress)) {
            return "<" + this.adress + ">";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        builder.append("  <");
        return builder.append(this.adress).append('>').toString();
    }
}
