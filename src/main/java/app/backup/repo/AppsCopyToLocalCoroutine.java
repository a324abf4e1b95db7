/*
 * Runs as a coroutine body that never suspends. invoke builds a fresh copy through create and runs
 * invokeSuspend. For each app, that method gathers the APK paths, names a target under the
 * repository's backup folder, and passes the paths, an optional icon bitmap and the target to
 * ConfigManager.zipFiles. An exception is logged and recorded, and the loop moves on to the next
 * app.
 */
package app.backup.repo;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.zip.ConfigManager;
import app.backup.jobs.AppsRepository;
import app.util.DialogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.us.backup.model.AppNode;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves each listed app's APKs and icon into the backup folder. Progress is posted after every app
 * and SUCCESS once at the end, or ERROR when an app could not be saved.
 */
@DebugMetadata(c = "com.us.backup.repo.AppsRepo$copyAppsToLocalStorage$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsCopyToLocalCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Read only for the backup folder, through its settings store.
    public final AppsRepository repo;
    public final List<AppNode> apps;
    // Updates go out through postValue, so the loop can run on a background thread while observers
    // receive them on the main thread.
    public final MutableLiveData<ProgressUpdate> progress;

    public AppsCopyToLocalCoroutine(List<AppNode> list, MutableLiveData<ProgressUpdate> mutableLiveData, AppsRepository appsRepo, Continuation<? super AppsCopyToLocalCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.apps = list;
        this.progress = mutableLiveData;
        this.repo = appsRepo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        // Carries the list, the progress holder and the repository over to a new instance bound to
        // the given continuation; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new AppsCopyToLocalCoroutine(this.apps, this.progress, this.repo, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppsCopyToLocalCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure; otherwise the argument is not used.
        kotlin.ResultKt.throwOnFailure(obj);

        // Example: three apps post WORKING 1/3, 2/3, 3/3, then SUCCESS (ERROR if one failed). An
        // empty list posts only SUCCESS.
        int count = apps.size();
        int index = 0;
        boolean failed = false;
        for (AppNode appInfo : apps) {
            // One-based position used in the WORKING update, while index stays zero-based.
            int i = index + 1;
            // index starts at 0 and only grows, so this branch runs only after int overflow.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppNode appInfo2 = appInfo;
            try {
                // Base APK followed by any split APKs, saved together with the app icon
                ArrayList<String> paths = kotlin.collections.CollectionsKt.arrayListOf(new String[]{appInfo2.getApkPath()});
                String[] splits = appInfo2.getSplits();
                if (splits != null) {
                    kotlin.collections.CollectionsKt.addAll(paths, splits);
                }
                // Example: with backup folder /sdcard/Backup and separator "/", the target is
                // "/sdcard/Backup/" followed by the name DialogUtils.backupFileName builds for
                // this app.
                String path = this.repo.settingsStore.getBackupFolder() + File.separator + DialogUtils.backupFileName(appInfo2);
                Drawable icon = appInfo2.getIcon();
                // A missing icon is passed as a null bitmap, so toBitmap is never called with
                // null.
                ConfigManager.zipFiles(paths, icon == null ? null : DialogUtils.toBitmap(icon), path);
            } catch (Exception e) {
                Log.e("Exception:", e.getLocalizedMessage());
                failed = true;
            }
            // Posted whether or not this app failed, so the last WORKING update always has a
            // current value equal to the list size.
            this.progress.postValue(new ProgressUpdate(ProgressType.WORKING, i, count));

            Log.e("copyAppsToLocalStorage:", "current:" + i + " total:" + count);
            index = i;
        }
        // The final update carries counts of 0 and 0, not the list size. One failure anywhere
        // makes the whole run ERROR.
        this.progress.postValue(new ProgressUpdate(failed ? ProgressType.ERROR : ProgressType.SUCCESS, 0, 0, 6, null));
        return Unit.INSTANCE;
    }
}
