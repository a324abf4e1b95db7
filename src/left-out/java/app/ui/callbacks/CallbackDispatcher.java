/*
 * One object serves as the callback for several single-method interfaces. Each method hands the
 * stored target and payload, cast to the types it needs, to one fixed call. The menu-item method
 * returns NavigationUI's result as the selection outcome. The sync section marks the payload items
 * processed in the uploader's event store. Only invoke reads type, which chooses among three
 * static helpers. The caller must build the dispatcher with objects matching the interface it will
 * be called through.
 */
package app.ui.callbacks;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.navigation.NavigationView;
import com.yandex.mobile.ads.impl.a4_2;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.y3_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import app.transport.EventUploader;

import app.transport.sync.SyncGuard;

import app.media.EventListeners;

public final class CallbackDispatcher implements NavigationView.a_2, p_2.a_2, SyncGuard.Section,
        EventListeners.Event, y3_2.a_2, bt0.a_2 {
    // Selects which event invoke() forwards
    public final int type;
    public final Object target;
    public final Object payload;

    public CallbackDispatcher(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void a() {
        a4_2.a((a4_2) target, (VideoAd) payload);
    }

    @Override
    public final boolean a(MenuItem item) {
        return NavigationUI.b((NavController) target, (NavigationView) payload, item);
    }

    /**
     * The section yields no value, so null is its result once the items are marked.
     */
    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) target;
        Iterable items = (Iterable) payload;
        uploader.eventStore.markProcessed(items);
        return null;
    }

    @Override
    public final void invoke(Object t) {
        switch (type) {
            case 1:
                com.applovin.exoplayer2.a.a_2.T((com.applovin.exoplayer2.a.b_2.a_2) target, (Exception) payload,
                        (com.applovin.exoplayer2.a.b_2) t);
                break;
            case 5:
                mo.z((l8_2.a_2) target, (String) payload, (l8_2) t);
                break;
            // Every type except 1 and 5 comes here, so payload must then be an Exception.
            default:
                mo.p((l8_2.a_2) target, (Exception) payload, (l8_2) t);
        }
    }
}
