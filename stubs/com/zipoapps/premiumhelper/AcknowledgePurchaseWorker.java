// Stand-in for the zipoapps worker that acknowledges Play purchases in the background (enqueued by
// billing/QueryActivePurchases.kt and billing/PurchasesUpdatedHandler.kt).
package com.zipoapps.premiumhelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** Acknowledges pending purchases. There is no billing client in this build, so none are pending. */
public final class AcknowledgePurchaseWorker extends Worker {
    public AcknowledgePurchaseWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
