/*
 * Decides whether a persisted auth token counts as expired, using a one-hour margin, and offers a
 * lazily created shared instance.
 */
package app.installation.token;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.play.core.appupdate.r_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import persisted.PersistedInstallationEntry;

public final class TokenExpiryChecker {
    public static final long EXPIRY_THRESHOLD_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches a whole string made of 'A' followed by exactly 38 word characters or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenExpiryChecker instance;
    public final r_2 clock;

    public TokenExpiryChecker(r_2 clock) {
        this.clock = clock;
    }

    public static TokenExpiryChecker getInstance() {
        // Creates the static r_2 instance on first use before building the singleton around it.
        if (r_2.e == null) {
            r_2.e = new r_2();
        }
        r_2 clock = r_2.e;
        if (instance == null) {
            instance = new TokenExpiryChecker(clock);
        }
        return instance;
    }

    public final boolean isExpired(@NonNull PersistedInstallationEntry entry) {
        if (TextUtils.isEmpty(entry.getAuthToken())) {
            return true;
        }
        // Expired when creation time plus lifetime falls before now plus 3600 s: created 1000 with
        // lifetime 3600 gives 4600, valid at now 1000 but expired at now 1001.
        return entry.getExpiresInSecs() + entry.getTokenCreationEpochInSecs() < currentTimeSeconds() + EXPIRY_THRESHOLD_SECONDS;
    }

    public final long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    public final long currentTimeMillis() {
        Objects.requireNonNull(this.clock);
        return System.currentTimeMillis();
    }
}
