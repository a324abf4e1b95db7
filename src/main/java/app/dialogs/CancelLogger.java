/*
 * Shared cancel listener that logs a debug message and then cancels the dialog it is attached to;
 * the single instance holds no state.
 */
package app.dialogs;

import app.util.DialogUtils;
import android.content.DialogInterface;
import android.util.Log;

import java.text.SimpleDateFormat;

public final class CancelLogger implements DialogInterface.OnCancelListener {
    public static final CancelLogger instance = new CancelLogger();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SimpleDateFormat simpleDateFormat = DialogUtils.dateFormat;
        Log.d("CANCEL", "CANCEL");
        dialogInterface.cancel();
    }
}
