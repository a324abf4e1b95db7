/*
 * Represents one text message in a serializable form: address, timestamp, type code, body, read
 * flag, service center and optional contact name. The companion exposes the platform's message
 * content URI, the phone lookup filter URI and a fixed self label. getProcessedAdress picks the
 * displayed sender. Any message not of type 1 shows "Me"; otherwise it shows the contact name or,
 * failing that, the bare address.
 */
package com.us.backup.model;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Sms implements Serializable {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Telephony's content URI for all SMS messages, read once when the class loads.
     */
    @NotNull
    private static final Uri ALL_SMS_URI = Telephony.Sms.CONTENT_URI;
    /**
     * ContactsContract base URI for looking up a contact by phone number.
     */
    @NotNull
    private static final Uri SINGLE_CONTACT_URI = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
    /**
     * Exposed only through the companion; getProcessedAdress returns "Me" rather than this label.
     */
    @NotNull
    private static final String _SELF = "ME:";
    @NotNull
    private String adress;
    @Nullable
    private String body;
    @Nullable
    private String name;
    /**
     * Boxed, so an unknown read state stays null.
     */
    @Nullable
    private Integer read;
    @Nullable
    private String serviceCenter;
    private long time;
    /**
     * Message type code as the platform stores it; in Telephony, 1 is inbox and 2 is sent.
     */
    private int type;

    public Sms(@NotNull String adress, long time, int type, @Nullable String body, @Nullable Integer read, @Nullable String serviceCenter, @Nullable String name) {
        this.adress = adress;
        this.time = time;
        this.type = type;
        this.body = body;
        this.read = read;
        this.serviceCenter = serviceCenter;
        this.name = name;
    }

    @NotNull
    public final String getAdress() {
        return this.adress;
    }

    @Nullable
    public final String getBody() {
        return this.body;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPlainAdress() {
        // Same value as getAdress, with no formatting applied.
        return this.adress;
    }

    @NotNull
    public final String getProcessedAdress() {
        // Only received messages (type 1) show the sender.
        if (this.type != 1) {
            return "Me";
        }
        CharSequence charSequence = this.name;
        boolean isEmpty = true;
        if (charSequence != null && charSequence.length() != 0) {
            isEmpty = false;
        }
        // For example, a type 1 message from 12345 with a null name gives "<12345>", and with name
        // X gives "<X>".
        if (isEmpty || Intrinsics.areEqual(this.name, this.adress)) {
            return "<" + this.adress + ">";
        }
        return "<" + this.name + ">";
    }

    @Nullable
    public final Integer getRead() {
        return this.read;
    }

    @Nullable
    public final String getServiceCenter() {
        return this.serviceCenter;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAdress(@NotNull String adress) {
        this.adress = adress;
    }

    public final void setBody(@Nullable String body) {
        this.body = body;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRead(@Nullable Integer read) {
        this.read = read;
    }

    public final void setServiceCenter(@Nullable String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Gives callers that go through Sms.Companion access to the two URIs and the self label.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Uri getALL_SMS_URI() {
            return Sms.ALL_SMS_URI;
        }

        @NotNull
        public final Uri getSINGLE_CONTACT_URI() {
            return Sms.SINGLE_CONTACT_URI;
        }

        @NotNull
        public final String get_SELF() {
            return Sms._SELF;
        }
    }
}
