/*
 * Immutable value for a failed ad load, carrying a code, message, domain and an optional cause.
 * Errors are compared field by field, and the hash is built over the same fields.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class PhLoadAdError {
    public final int code;
    public final String cause;
    public final String domain;
    public final String message;

    public PhLoadAdError(int code, String message, String domain, String cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PhLoadAdError)) {
            return false;
        }
        if(this.code != ((PhLoadAdError)other).code) {
            return false;
        }
        // Returns false as soon as the message or domain differs; only when both match does the
        // null-tolerant comparison of cause decide.
        return !Intrinsics.areEqual(this.message, ((PhLoadAdError)other).message) || !Intrinsics.areEqual(this.domain, ((PhLoadAdError)other).domain) ? false : Intrinsics.areEqual(this.cause, ((PhLoadAdError)other).cause);
    }

    @Override
    public final int hashCode() {
        // code, message and domain feed the hash chain. A null cause adds nothing to v, so cause
        // is the only field allowed to be null here.
        int v = (this.domain.hashCode() + (this.message.hashCode() + this.code * 0x1F) * 0x1F) * 0x1F;
        String s = this.cause;
        // With code 2, message hash 5 and domain hash 7, v is 2084*31 = 64604, which is also the
        // result when cause is null.
        return s == null ? v : v + s.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PhLoadAdError(code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", domain=");
        builder.append(this.domain);
        builder.append(", cause=");
        // A null cause is written as the text null.
        return builder.append(this.cause).append(')').toString();
    }
}
