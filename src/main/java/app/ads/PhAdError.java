/*
 * Immutable value holding an ad error's code, message and domain, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class PhAdError {
    public final int code;
    public final String domain;
    public final String message;

    public PhAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PhAdError)) {
            return false;
        }
        if(this.code != ((PhAdError)other).code) {
            return false;
        }
        // Message and domain are compared with a null-tolerant equality, after the cheaper int
        // check on code.
        return Intrinsics.areEqual(this.message, ((PhAdError)other).message) ? Intrinsics.areEqual(this.domain, ((PhAdError)other).domain) : false;
    }

    @Override
    public final int hashCode() {
        // The hash is domainHash + 31*(messageHash + 31*code). For code 2, message hash 5 and
        // domain hash 7, that gives (5+62)*31+7 = 2084. A null message or domain throws
        // NullPointerException here.
        return this.domain.hashCode() + (this.message.hashCode() + this.code * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PhAdError(code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", domain=");
        return builder.append(this.domain).append(')').toString();
    }
}
