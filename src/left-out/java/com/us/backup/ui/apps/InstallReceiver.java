/*
 * Handles the status broadcasts that a PackageInstaller session sends back, using the status extra
 * to choose one of three paths. When the user must confirm, it starts the confirmation activity
 * carried in the intent. On success it shows a message built from the "APP_NAME" extra and
 * launches a PendingInstallContinuation coroutine on the AppsRepo singleton. Every other status is
 * logged, shown as a failure message, and launches the same continuation, so the repo is resumed
 * whether the install worked or not.
 */
package com.us.backup.ui.apps;

import textutil.StringBuilderUtils;


import all.backup.restore.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

import runtime.Intrinsics;

import java.util.Objects;

import app.util.DialogUtils;

import repo.AppsRepo;
import app.backup.repo.PendingInstallContinuation;

public final class InstallReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String msg;
        AppsRepo appsRepo;
        // A missing status is handled like a pending user confirmation
        int status = intent.getIntExtra(
                PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION);
        switch (status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                Intent confirmIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (confirmIntent != null) {
                    // A receiver's context is not an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                    confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(confirmIntent);
                break;
            case PackageInstaller.STATUS_SUCCESS:
                msg = intent.getStringExtra("APP_NAME") + " "
                        + context.getString(R.string.installation_success);
                DialogUtils.showMessage(context, msg);
                // AppsRepo is used as the coroutine scope here, so the launched continuation
                // belongs to the repo and not to this short-lived receiver.
                AppsRepo appsRepo2 = AppsRepo.FACTORY.getInstance(context);
                Objects.requireNonNull(appsRepo2);
                kotlinx.coroutines.BuildersKt.launch(appsRepo2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PendingInstallContinuation(appsRepo2, null));
                break;
            default:
                // Any status besides pending and success lands here, for example STATUS_FAILURE
                // (1), which logs "received 1 and " followed by the installer's status message.
                msg = "received " + status + " and " + intent.getStringExtra(
                        PackageInstaller.EXTRA_STATUS_MESSAGE);
                Log.e("AppInstaller", msg);
                String APP_NAME = intent.getStringExtra("APP_NAME");
                // The failure text puts the app name directly in front of the install_failed
                // string.
                String err = StringBuilderUtils.builderOf(APP_NAME)
                        .append(context.getString(R.string.install_failed)).toString();
                DialogUtils.showMessage(context, err);
                appsRepo = AppsRepo.FACTORY.getInstance(context);
                Objects.requireNonNull(appsRepo);
                kotlinx.coroutines.BuildersKt.launch(appsRepo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PendingInstallContinuation(appsRepo, null));
        }
    }
}
