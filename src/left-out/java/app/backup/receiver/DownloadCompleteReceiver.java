/*
 * Broadcast receiver that runs a supplied callback for each broadcast it receives. DOWNLOAD_FILTER
 * matches the "APP_DOWNLOAD" action, which the download and upload observers send after each
 * finished item.
 */
package app.backup.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.function.Function0;

import app.lang.Unit;

public final class DownloadCompleteReceiver extends BroadcastReceiver {

    public static final Companion Companion = new Companion();

    public static final IntentFilter DOWNLOAD_FILTER = new IntentFilter("APP_DOWNLOAD");

    public final Function0<Unit> onDownloadComplete;

    public DownloadCompleteReceiver(Function0<Unit> onDownloadComplete) {
        this.onDownloadComplete = onDownloadComplete;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent and its extras are ignored, so every delivered broadcast triggers the
        // callback, whatever filter the receiver was registered with.
        onDownloadComplete.invoke();
    }

    public static final class Companion {
    }
}
