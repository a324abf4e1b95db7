package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.MutableLiveData;

import apps.ArchiveObserver;
import app.archive.ArchivedAppsFragment;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.us.backup.model.AppNode;
import com.yandex.mobile.ads.impl.a4_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.y3_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import dialogs.ConfirmDialogs;

import encoding.PayloadEncoding;

import eventstore.LocalEventStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.backup.jobs.AppsRepository;
import jobs.ArchivedAppDeleteTask;

import dialogbase.DialogHolder;

import transport.SendContext;

import viewmodel.AppsViewModel;

/**
 * c selects among three invoke branches. apply, onConfirm and a() ignore c and read d and e by
 * their own types.
 */
public final class k0_2
        implements p_2.a_2, LocalEventStore.Operation, ConfirmDialogs.ConfirmCallback, y3_2.a_2, bt0.a_2{
    // selects which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final Object apply(Object db) {
        LocalEventStore store = (LocalEventStore) this.d;
        SendContext sendContext = (SendContext) this.e;
        SQLiteDatabase database = (SQLiteDatabase) db;
        PayloadEncoding encoding = LocalEventStore.DEFAULT_ENCODING;
        Long contextId = store.findContextId(database, sendContext);
        // The id is bound as a string query argument, for example 42 becomes "42".
        return contextId == null ? Boolean.FALSE
                : (Boolean) LocalEventStore.withCursor(store.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                com.applovin.exoplayer2.b.z_2.f);
    }

    @Override
    public final void onClick(DialogHolder dialog) {
        ArchivedAppsFragment fragment = (ArchivedAppsFragment) this.d;
        AppNode appNode = (AppNode) this.e;
        int id = ArchivedAppsFragment.ID;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(appNode, "$appNode");
        ((ConfirmDialogs) dialog).dismiss();
        AppsViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            AppsRepository repository = viewModel.repository;
            Objects.requireNonNull(repository);
            MutableLiveData data = new MutableLiveData<>();
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArchivedAppDeleteTask(appNode, data, null));
            // The result is observed on the view lifecycle, so it is not delivered after the view
            // is gone.
            data.observe(fragment.getViewLifecycleOwner(), new ArchiveObserver(fragment, appNode, 0));
        }
    }

    /**
     * Always calls a4_2.b with the captured pair, whatever c is.
     */
    @Override
    public final void a() {a4_2.b((a4_2) d, (VideoAd) e);}

    public k0_2(Object owner, Object item, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = item;
    }

    @Override
    public final void invoke(Object a) {
        switch (c) {
            // Kinds 0 and 1 use the b_2 helpers, and any other kind goes to mo.N. Kind 0 and the
            // default both read e as an Exception.
            case 0: a_2.T((b_2.a_2) d, (Exception) e, (b_2) a); break;
            case 1:  a_2.v((b_2.a_2) d, (o_2) e, (b_2) a); break;
            default: mo.N((l8_2.a_2) d, (Exception) e, (l8_2) a); break;
        }
    }
}
