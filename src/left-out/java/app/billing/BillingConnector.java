/*
 * Holds a context, two executors and three collaborators, and on b() builds a new client on the UI
 * executor and passes it a BillingSetupListener through its i method. The listener set through
 * a(p_2) is the only mutable state, and b() does nothing while it is null. Each b() call creates
 * its own client and its own PendingTaskTracker, so separate calls share no tracking state. The
 * remaining methods return the objects given to the constructor.
 */
package app.billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.billing.core.BillingTask;

import com.android.billingclient.api.c_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.r_2;
import com.yandex.metrica.impl.ob.s_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.concurrent.Executor;

public final class BillingConnector implements r_2, q_2 {
    @NonNull
    public final Context context;
    @NonNull
    public final Executor workExecutor;
    @NonNull
    public final Executor uiExecutor;
    @NonNull
    public final s_2 storage;
    @NonNull
    public final v_2 provider;
    @NonNull
    public final t_2 settings;
    @Nullable
    public p_2 listener;

    public BillingConnector(
            @NonNull final Context context,
            @NonNull final Executor workExecutor,
            @NonNull final Executor uiExecutor,
            @NonNull final s_2 storage,
            @NonNull final v_2 provider,
            @NonNull final t_2 settings
    ) {
        this.context = context;
        this.workExecutor = workExecutor;
        this.uiExecutor = uiExecutor;
        this.storage = storage;
        this.provider = provider;
        this.settings = settings;
    }

    @WorkerThread
    @Override
    public final void b() throws Throwable {
        final p_2 listener = this.listener;
        if (listener != null) {
            uiExecutor.execute(new BillingTask() {
                @Override
                public void execute() {
                    // Client construction runs on the UI executor; EmptyPurchasesListener is
                    // installed as builder.c, so updates routed there are ignored.
                    c_2.a_2 builder = c_2.e(context);

                    builder.c = new EmptyPurchasesListener();
                    builder.a = true;

                    final c_2 client = builder.a();
                    // The same client goes both to the setup listener and to the tracker, which
                    // later calls b() on it through DisconnectTask once nothing is pending.
                    client.i(new BillingSetupListener(listener, workExecutor, uiExecutor, client, BillingConnector.this, new PendingTaskTracker(client)));
                }
            });
        }
    }

    @Override
    public final synchronized void a(@Nullable final p_2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final Executor a() {
        return workExecutor;
    }

    @NonNull
    @Override
    public final Executor c() {
        return uiExecutor;
    }

    @NonNull
    @Override
    public final s_2 e() {
        return storage;
    }

    @NonNull
    @Override
    public final v_2 f() {
        return provider;
    }

    @NonNull
    @Override
    public final t_2 d() {
        return settings;
    }
}
