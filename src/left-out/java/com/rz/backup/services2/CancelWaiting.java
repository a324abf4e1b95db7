/*
 * On any broadcast, starts BackupServiceBase through the application context with the extra
 * STOP_SERVICE set to true. If the context or its application context is null, it does nothing.
 */
package com.rz.backup.services2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CancelWaiting extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = null;
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (appContext == null) {
            return;
        }
        appContext.startService(new Intent(appContext, BackupServiceBase.class).putExtra("STOP_SERVICE", true));
    }
}
