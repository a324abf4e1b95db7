/*
 * Serves as two kinds of callback over two untyped fields, and each callback casts them to its own
 * types. As a confirm-dialog callback, owner must be an ArchivedEventsFragment and fileInfo a
 * FileInfo. onClick dismisses the dialog, asks the view model to delete the archived file and
 * watches the result with FileRemovalObserver. As the other callback, a() passes the same two
 * fields on to a4_2.a as an a4_2 and a VideoAd.
 */
package app.backup.ui;

import androidx.lifecycle.LiveData;

import com.us.backup.model.FileInfo;
import com.yandex.mobile.ads.impl.a4_2;
import com.yandex.mobile.ads.impl.y3_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;

public final class AdReadyCallback implements ConfirmDialogs.ConfirmCallback, y3_2.a_2 {
    /**
     * Cast to a different type by each callback method, so a mismatched pair fails with
     * ClassCastException only when that method runs.
     */
    public final Object owner;
    public final Object fileInfo;

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        ArchivedEventsFragment fragment = (ArchivedEventsFragment) this.owner;
        FileInfo info = (FileInfo) this.fileInfo;
        ((ConfirmDialogs) dialogBuilder).dismiss();
        EventsViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            LiveData data = viewModel.deleteArchivedFile(info);
            if (data != null) {
                // Observing with the view lifecycle owner stops updates once the fragment's view
                // is destroyed.
                data.observe(fragment.getViewLifecycleOwner(), new FileRemovalObserver(fragment, info));
            }
        }
    }

    public AdReadyCallback(Object owner, Object obj) {
        this.owner = owner;
        this.fileInfo = obj;
    }

    @Override
    public final void a() {
        a4_2.a((a4_2) this.owner, (VideoAd) this.fileInfo);
    }
}
