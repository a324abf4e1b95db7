/*
 * Posts one summary notification when a batch of downloads ends, reading its counters and
 * preferences from the wrapped FileDownloader. run does nothing if the downloader has no
 * notification manager. Otherwise it builds a launch intent, a localized message and a
 * high-priority notification, then posts it under the downloader's fixed notification ID.
 */
package app.backup.ui2;

import all.backup.restore.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import com.us.backup.services.FileDownloader;

import java.util.Arrays;

import intrinsics.KotlinIntrinsics;

import app.util.PreferenceManager;
import app.util.DialogUtils;

public final class DownloadNotifier implements Runnable {
    public final FileDownloader downloader;

    public DownloadNotifier(FileDownloader fileDownloader) {
        this.downloader = fileDownloader;
    }

    @Override
    public final void run() {
        FileDownloader fileDownloader = this.downloader;
        FileDownloader.Companion companion = FileDownloader.Companion;
        KotlinIntrinsics.checkNotNullParameter(fileDownloader, "this$0");
        NotificationManager notificationManager = fileDownloader.notificationManager;
        if (notificationManager != null) {
            int i = FileDownloader.NOTIFICATION_ID;
            // Request code 0 with FLAG_IMMUTABLE; tapping the notification fires the app's launch
            // intent.
            PendingIntent activity = PendingIntent.getActivity(fileDownloader, 0, DialogUtils.getLaunchIntent(fileDownloader), PendingIntent.FLAG_IMMUTABLE);
            PreferenceManager preferences = fileDownloader.preferences;
            // A null preferences object passes a null language to the localized string lookup.
            String string = DialogUtils.getLocalizedString(fileDownloader, preferences != null ? preferences.getLanguage() : null, R.string.download_ended);
            // Four arguments fill the message: completed, total, total minus completed, and total
            // again; with 7 of 10 done they are 7, 10, 3, 10.
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(fileDownloader.completedCount), Integer.valueOf(fileDownloader.totalCount), Integer.valueOf(fileDownloader.totalCount - fileDownloader.completedCount), Integer.valueOf(fileDownloader.totalCount)}, 4));
            KotlinIntrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Notification build = new NotificationCompat.Builder(fileDownloader, FileDownloader.CHANEL_IMP).setSmallIcon(R.drawable.ic_download).setContentTitle(format).setStyle(new NotificationCompat.BigTextStyle().bigText(format)).setContentText("").setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH).setDefaults(-1).setContentIntent(activity).build();
            KotlinIntrinsics.checkNotNullExpressionValue(build, "Builder(this, CHANEL_IMP\u2026nt(pendingIntent).build()");
            // Posting under the same NOTIFICATION_ID replaces any notification already shown with
            // that ID.
            notificationManager.notify(i, build);
        }
    }
}
