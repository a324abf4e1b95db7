// Stand-in for the zipoapps premium helper's rate-us flow: a plain dialog, nothing is fetched.
package rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import all.backup.restore.R;
import app.prefs2.ConfigRepository;
import premium.StorageRepository;

/** Asks the user to rate the app and opens its store page if they agree. */
public final class ReviewFlow {
    /** When the rate dialog may show: only after a positive rate intent, always, or never. */
    public enum Mode { VALIDATE_INTENT, ALL, NONE }

    /** Told when the rate dialog closes, and whether the store page was opened. */
    public interface OnCompleteListener {
        void onComplete(boolean rated);
    }

    public final ConfigRepository config;
    public final StorageRepository preferences;

    public ReviewFlow(ConfigRepository config, StorageRepository preferences) {
        this.config = config;
        this.preferences = preferences;
    }

    public void showReview(Activity activity, OnCompleteListener listener) {
        boolean[] rated = {false};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_rate, (dialog, which) -> {
                    rated[0] = true;
                    // The rate answer is kept, as the premium helper keeps it; Later keeps nothing.
                    preferences.putString("rate_intent", "positive");
                    openStorePage(activity);
                })
                .setNegativeButton(R.string.rate_dialog_later, null)
                .setOnDismissListener(dialog -> listener.onComplete(rated[0]))
                .show();
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
