/*
 * A shared cancel listener that logs the cancel and then calls cancel() on the dialog it was
 * given.
 */
package app.util;

import android.content.DialogInterface;
import android.util.Log;

import java.text.SimpleDateFormat;

public final class CancelListener implements DialogInterface.OnCancelListener {
    /**
     * The class holds no state, so the one INSTANCE can serve every dialog.
     */
    public static final CancelListener INSTANCE = new CancelListener();

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        SimpleDateFormat simpleDateFormat = DialogUtils.dateFormat;
        Log.d("CANCEL", "CANCEL");
        dialogInterface.cancel();
    }
}
