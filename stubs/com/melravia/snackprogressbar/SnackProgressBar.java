// Stand-in for the SnackProgressBar library's bar description (not served), written from
// BaseActivity's calls. SnackProgressBarManager draws it.
package com.melravia.snackprogressbar;

/** What one progress snackbar shows: message, progress style, and an optional action. */
public class SnackProgressBar {
    /** Message only, no progress bar. */
    public static final int TYPE_NORMAL = 100;
    /** Message over a horizontal progress bar. */
    public static final int TYPE_HORIZONTAL = 200;

    /** Listener for the action button (the app implements its single method a()). */
    public interface a_2 {
        void a();
    }

    int type;
    String message;
    boolean indeterminate;
    int progressMax = 100;
    boolean showProgressPercentage;
    String actionText;
    a_2 actionListener;

    public SnackProgressBar(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public SnackProgressBar setType(int type) {
        this.type = type;
        return this;
    }

    public SnackProgressBar setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Whether the screen under the bar stays usable while it shows. A Snackbar never blocks the
     * screen, so the bar is always shown that way.
     */
    public SnackProgressBar setAllowUserInput(boolean allowUserInput) {
        return this;
    }

    public SnackProgressBar setIsIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        return this;
    }

    public SnackProgressBar setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        return this;
    }

    public SnackProgressBar setShowProgressPercentage(boolean show) {
        this.showProgressPercentage = show;
        return this;
    }

    public SnackProgressBar setAction(String text, a_2 listener) {
        this.actionText = text;
        this.actionListener = listener;
        return this;
    }
}
