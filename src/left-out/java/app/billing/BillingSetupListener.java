/*
 * When a() receives a result whose a field is 0, it starts one purchase-history query for each of
 * "inapp" and "subs". Each query gets its own PurchaseHistoryListener, which is registered in the
 * shared PendingTaskTracker before a PurchaseHistoryTask is posted to the UI executor. The check
 * and the setup run on the work executor, while the query itself is started on the UI executor.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;

import app.billing.core.BillingTask;
import app.billing.core.HistoryUtils;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class BillingSetupListener implements i {
    @NonNull
    public final p_2 config;
    @NonNull
    public final Executor workExecutor;
    @NonNull
    public final Executor uiExecutor;
    @NonNull
    public final c_2 billingClient;
    @NonNull
    public final q_2 configProvider;
    @NonNull
    public final PendingTaskTracker tracker;

    @VisibleForTesting
    public BillingSetupListener(
            @NonNull final p_2 config,
            @NonNull final Executor workExecutor,
            @NonNull final Executor uiExecutor,
            @NonNull final c_2 billingClient,
            @NonNull final q_2 configProvider,
            @NonNull final PendingTaskTracker tracker
    ) {
        this.config = config;
        this.workExecutor = workExecutor;
        this.uiExecutor = uiExecutor;
        this.billingClient = billingClient;
        this.configProvider = configProvider;
        this.tracker = tracker;
    }

    @UiThread
    @Override
    public final void a(@NonNull final k_2 billingResult) {
        workExecutor.execute(new BillingTask() {
            @Override
            public void execute() {
                // For any other value nothing is registered with the tracker, so this path posts
                // no DisconnectTask.
                if (billingResult.a == 0) {
                    List<String> tasks = Arrays.asList("inapp", "subs");
                    for (String t : tasks) {
                        PurchaseHistoryListener l =
                                new PurchaseHistoryListener(
                                        config,
                                        workExecutor,
                                        uiExecutor,
                                        billingClient,
                                        configProvider,
                                        t,
                                        tracker,
                                        new HistoryUtils()
                                );

                        // Registering before posting keeps the set non-empty while this listener's
                        // query is in flight; its own taskFinished call removes it later.
                        tracker.pendingTasks.add(l);
                        uiExecutor.execute(new PurchaseHistoryTask(BillingSetupListener.this, t, l));
                    }
                }
            }
        });
    }

    /**
     * Left empty, so this callback starts no work.
     */
    @UiThread
    @Override
    public final void b() {}
}
