/*
 * Binds the progress layout's three child views to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree with no parent and hands it to bind. bind checks
 * each required child in order and either returns a binding rooted at the LinearLayout or throws.
 */
package progress;

import all.backup.restore.R;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the progress layout (message, horizontal bar, percent) and the dialog that
 * shows it, which whoever shows the layout sets.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView percentText;
    @Nullable
    public Dialog dialog;

    public ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
            @NonNull ProgressBar progressBar, @NonNull TextView percentText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned unattached and the
        // caller places it, for example in a dialog.
        return bind(inflater.inflate(R.layout.progress_layout, null, false));
    }

    /**
     * Looks up each child under view. The first one missing ends the bind with a
     * NullPointerException naming its resource.
     */
    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View view) {
        // missingId moves on before each lookup, so a null result already names the failing view:
        // a missing progressBar leaves missingId at R.id.progressBar.
        int missingId = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, R.id.messageText);
        if (messageText != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.percentText;
                TextView percentText = ViewBindings.findChildViewById(view, R.id.percentText);
                if (percentText != null) {
                    // The cast assumes the root is a LinearLayout. Any other root type fails here
                    // with ClassCastException, not the NullPointerException below.
                    return new ProgressLayoutBinding((LinearLayout) view, messageText, progressBar, percentText);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is put
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
