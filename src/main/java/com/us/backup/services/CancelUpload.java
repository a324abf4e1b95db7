/*
 * Starts FileUploader through the application context with the extra STOP_SERVICE set to true
 * whenever a broadcast arrives. It returns early if either context is null.
 */
package com.us.backup.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CancelUpload extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = null;
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (appContext == null) {
            return;
        }
        appContext.startService(new Intent(appContext, FileUploader.class).putExtra("STOP_SERVICE", true));
    }
}
