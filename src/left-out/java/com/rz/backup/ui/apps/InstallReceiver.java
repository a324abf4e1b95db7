/*
 * Handles install status broadcasts by reading the status extra. For 0 it shows a success message
 * with the app name; for any value other than 0 or -1 it logs the status message and shows a
 * failure message. Both of these paths then launch an InstallCleanupTask through the
 * InstallManager. For -1, which is also the default when the extra is absent, it instead launches
 * the activity intent carried in the broadcast.
 */
package com.rz.backup.ui.apps;

import all.backup.restore.R;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import c0.d_2;

import ia.AppUtils;

import j7.s0_2;

import ja.InstallCleanupTask;
import ja.InstallManager;

import java.util.Objects;

public final class InstallReceiver extends BroadcastReceiver {
@Override
public void onReceive(Context context, Intent intent) {
        InstallManager installManager;
        int extra = intent.getIntExtra("android.content.pm.extra.STATUS", -1);
        Intent launchIntent = null;
        if (extra != -1) {
        if (extra != 0) {
        Log.e("AppInstaller", "received " + extra + " and " + intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE"));
        AppUtils.showMessage(context, d_2.j(intent.getStringExtra("APP_NAME"), context.getString(R.string.install_failed)));
        installManager = InstallManager.Companion.get(context);
        Objects.requireNonNull(installManager);
        // Success and failure both run the same cleanup task, so cleanup happens whatever the
        // install result.
        s0_2.k(installManager, null, null, new InstallCleanupTask(installManager, null), 3, null);
        return;
        }
        AppUtils.showMessage(context, intent.getStringExtra("APP_NAME") + " " + context.getString(R.string.installation_success));
        installManager = InstallManager.Companion.get(context);
        Objects.requireNonNull(installManager);
        s0_2.k(installManager, null, null, new InstallCleanupTask(installManager, null), 3, null);
        return;
        }
        Intent intent2 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
        Context context2 = context;
        if (intent2 != null) {
        ComponentName target = intent2.resolveActivity(context.getPackageManager());
        // Returns without launching when the carried intent resolves to an activity in this app's
        // own package.
        if (target != null && context.getPackageName().equals(target.getPackageName())) {
        return;
        }
        // Strips URI grant flags so relaunching the broadcast's intent does not pass read, write,
        // persistable or prefix URI access to the target.
        intent2.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        launchIntent = intent2.addFlags(268435456);
        }
        context2.startActivity(launchIntent);
    }
}
