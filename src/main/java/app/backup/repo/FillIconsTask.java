/*
 * Fills in app icons for a list of backup nodes. It opens each node's apkPath as a zip archive,
 * decodes its icon.png entry into a Drawable and sets it on the node. Icons are written into the
 * AppNode objects of the caller's list, so observers of doneLiveData read them from that same list
 * once TRUE is posted. A null list, or a node whose archive throws while opening, reading or
 * decoding, is passed over, and TRUE is posted either way.
 */
package app.backup.repo;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.AppNode;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@DebugMetadata(c = "com.us.backup.repo.AppsRepo$fillIcons$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class FillIconsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<AppNode> nodes;
    public final MutableLiveData<Boolean> doneLiveData;

    public FillIconsTask(final List<AppNode> nodes, final MutableLiveData<Boolean> mutableLiveData, final Continuation<? super FillIconsTask> continuation) {
        super(2, (Continuation) continuation);
        this.nodes = nodes;
        this.doneLiveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation)
                new FillIconsTask(
                        this.nodes,
                        this.doneLiveData,
                        (Continuation<? super FillIconsTask>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FillIconsTask) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        List<AppNode> list = this.nodes;

        if (list != null) {
            for (AppNode item : (Iterable<? extends AppNode>) list) {

                // Each backup archive carries its icon as icon.png; archives that fail are skipped
                try {
                    // try-with-resources closes the archive after each node, including when
                    // decoding throws.
                    try (final ZipFile zipFile = new ZipFile(item.getApkPath())) {

                    final InputStream stream = zipFile.getInputStream(new ZipEntry("icon.png"));

                    try {
                        // Throwable is caught here only to close the stream. The outer handlers
                        // catch Exception, so an Error still escapes the task.
                        try {
                            final Drawable icon = Drawable.createFromStream(stream, "src");
                            item.setIcon(icon);
                        } catch (Throwable exception) {

                            // Close the stream, then let the failure through
                            try {
                                // The rethrow-and-catch keeps the first exception as the one
                                // thrown, while closeFinally attaches any close failure to it as
                                // suppressed.
                                throw exception;
                            } catch (Throwable exception2) {
                                kotlin.io.CloseableKt.closeFinally(stream, exception);
                                throw exception2;
                            }
                        }

                        // On the normal path, the stream is closed with no pending exception.
                        kotlin.io.CloseableKt.closeFinally(stream, null);
                    } catch (final Exception ignored) {

                    }
                    }

                } catch (final Exception ignored) {

                }
            }
        }

        // Posted after all nodes even when every one failed, so it marks completion rather than
        // success.
        this.doneLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
