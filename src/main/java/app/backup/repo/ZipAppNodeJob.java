/*
 * Packs one app's APK files into a zip inside a coroutine. It collects the node's base APK path
 * and any split paths, builds a target path in the external cache directory from
 * DialogUtils.backupFileName, and converts the icon to a bitmap when there is one. It then calls
 * ConfigManager.zipFiles and posts the target path to the caller's LiveData. The node,
 * AppsRepository and LiveData are captured at construction, and the repository supplies the
 * Context.
 */
package app.backup.repo;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.AppNode;

import java.io.File;
import java.util.ArrayList;

import app.util.DialogUtils;
import app.zip.ConfigManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.backup.jobs.AppsRepository;

@DebugMetadata(c = "com.us.backup.repo.AppsRepo$zipTheNode$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class ZipAppNodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppNode $node;
    public final MutableLiveData<String> $result;
    public final AppsRepository this$0;

    public ZipAppNodeJob(AppNode node, AppsRepository appsRepo, MutableLiveData<String> mutableLiveData, Continuation<? super ZipAppNodeJob> continuation) {
        super(2, (Continuation) continuation);
        this.$node = node;
        this.this$0 = appsRepo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ZipAppNodeJob(this.$node, this.this$0, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ZipAppNodeJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The base APK plus any split APKs go into one archive in the external cache.
        ArrayList arrayList = kotlin.collections.CollectionsKt.arrayListOf(new String[]{this.$node.getApkPath()});
        String[] splits = this.$node.getSplits();
        // A node without splits leaves the list with just the base path, so only one APK is
        // zipped.
        if (splits != null) {
            kotlin.collections.CollectionsKt.addAll(arrayList, splits);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.this$0.context.getExternalCacheDir());
        sb.append(File.separator);
        sb.append(DialogUtils.backupFileName(this.$node));
        // For cache dir "/c" and file name "a.zip" the path is "/c/a.zip".
        String zipPath = sb.toString();
        Drawable icon = this.$node.getIcon();
        // A null icon is passed on as null rather than converted.
        ConfigManager.zipFiles(arrayList, icon != null ? DialogUtils.toBitmap(icon) : null, zipPath);
        // The path is posted only after zipFiles returns; an exception there leaves it unposted.
        this.$result.postValue(zipPath);
        return Unit.INSTANCE;
    }
}
