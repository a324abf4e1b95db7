/*
 * Builds the list of app backups in the backup folder. It lists the .apks files there, orders them
 * newest first, turns each into an AppNode and posts the result to the repo's appsLiveData. Each
 * node takes its label, package name and a third field from the semicolon-separated file name. The
 * icon comes from the archive's package info, size and date come from the file, and a flag records
 * whether that package is installed. A file that fails anywhere in this is logged and skipped, so
 * one bad name does not drop the rest.
 */
package app.backup.repo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.backup.PackageScanner;
import app.backup.jobs.AppsRepository;
import kotlin.collections.ArraysKt;
import com.us.backup.model.AppNode;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.AppsRepo$getApkFiles$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class ApkFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppsRepository repo;

    public ApkFilesLoader(final AppsRepository appsRepo, final Continuation<? super ApkFilesLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repo = appsRepo;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new ApkFilesLoader(
                        this.repo,
                        (Continuation<? super ApkFilesLoader>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApkFilesLoader) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    // Newest files first
    public static final class LastModifiedComparator<T> implements Comparator<File> {

        @Override
        public final int compare(File t, File t2) {
            // The arguments are swapped, which gives descending order: a file modified at 200
            // sorts before one modified at 100.
            return kotlin.comparisons.ComparisonsKt.compareValues(t2.lastModified(), t.lastModified());
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        final String backupPath = this.repo.settingsStore.getBackupPath();
        File root = new File(backupPath);
        List<AppNode> list = new ArrayList<>();
        // listFiles returns null when the backup path is not a readable directory. An empty list
        // is still posted below in that case.
        File[] filesArray = root.listFiles(ApkFileFilter.instance);

        // Zero or one file needs no sorting.
        if (filesArray != null && filesArray.length > 1) {
            ArraysKt.sortWith(filesArray, new LastModifiedComparator<>());
        }

        if (filesArray != null) {
            final AppsRepository appsRepo = this.repo;
            for (File file : filesArray) {
                try {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    // Backup file names hold ';'-separated fields
                    List<String> split = StringsKt.split(name, new String[]{";"}, false, 0);
                    // Example: Notes;org.example.notes;3.1.apks gives label Notes, package
                    // org.example.notes and third field 3.1 once the extension is stripped. A name
                    // with fewer than three fields throws IndexOutOfBoundsException, so that file
                    // is skipped.
                    String label = split.get(0);
                    String packageName = split.get(1);

                    final PackageScanner packageStore = appsRepo.packageStore;
                    final String apkPath = file.getPath();
                    // Flags 0 request no extra details. A null result means the archive could not
                    // be read as a package, which leaves the icon null but still keeps the node.
                    PackageInfo apkPackageInfo = packageStore.packageManager.getPackageArchiveInfo(apkPath, 0);

                    // Point the archive's application info at the file so its icon can be loaded
                    if (apkPackageInfo != null && apkPackageInfo.applicationInfo != null) {
                        apkPackageInfo.applicationInfo.sourceDir = apkPath;
                    }
                    if (apkPackageInfo != null && apkPackageInfo.applicationInfo != null) {
                        apkPackageInfo.applicationInfo.publicSourceDir = apkPath;
                    }

                    Drawable loadIcon = apkPackageInfo != null && apkPackageInfo.applicationInfo != null ? apkPackageInfo.applicationInfo.loadIcon(packageStore.packageManager) : null;
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "it.path");
                    long length = file.length();
                    long lastModified = file.lastModified();
                    // Strips the extension from the third field, matched case-sensitively.
                    String replace = StringsKt.replace(split.get(2), ".apks", "", false);
                    boolean installed;
                    try {
                        // Called only for its exception: if the lookup returns, the package is
                        // installed.
                        appsRepo.packageStore.packageManager.getPackageInfo(split.get(1), 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                    list.add(new AppNode(label, packageName, loadIcon, path, length, lastModified, replace,
                            installed));
                } catch (Exception e) {
                    // Only the message is logged, so the record does not say which file failed.
                    Log.e("ExceptionApk", e.getLocalizedMessage());
                }
            }
        }
        this.repo.appsLiveData.postValue(list);

        return Unit.INSTANCE;
    }
}
