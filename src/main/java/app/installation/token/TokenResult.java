/*
 * Abstract value type for a token string plus its creation and expiration timestamps;
 * AutoValueTokenResult implements it.
 */
package app.installation.token;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TokenResult {
    @NonNull
    public abstract String getToken();

    @NonNull
    public abstract long getCreationTimestamp();

    @NonNull
    public abstract long getExpirationTimestamp();

}
