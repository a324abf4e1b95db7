/*
 * Immutable TokenResult holding a token with its creation and expiration timestamps, equal by
 * value to any TokenResult.
 */
package app.installation.token;

import androidx.annotation.NonNull;

public final class AutoValueTokenResult extends TokenResult {
    public final String token;
    public final long creationTimestamp;
    public final long expirationTimestamp;

    /**
     * Parameter order is token, expiration, creation, unlike the field order; swapping the two
     * longs stores wrong timestamps without any error.
     */
    public AutoValueTokenResult(String token, long expirationTimestamp, long creationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    @NonNull
    public final String getToken() {
        return this.token;
    }

    @Override
    @NonNull
    public final long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    @NonNull
    public final long getCreationTimestamp() {
        return this.creationTimestamp;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        sb.append(this.creationTimestamp);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TokenResult)) {
            return false;
        }
        TokenResult tokenResult = (TokenResult) obj;
        // Compares through the other object's getters, so any TokenResult with the same three
        // values is equal; token must be non-null here and in hashCode.
        if (!this.token.equals(tokenResult.getToken()) || this.expirationTimestamp != tokenResult.getExpirationTimestamp() || this.creationTimestamp != tokenResult.getCreationTimestamp()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes each part with 1000003; each long is folded to int by XORing its high and low
        // halves, e.g. 0x100000002 gives 3.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.expirationTimestamp;
        long creation = this.creationTimestamp;
        return ((hashCode ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003) ^ ((int) (creation ^ (creation >>> 32)));
    }
}
