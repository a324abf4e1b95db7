/*
 * Lists the SMS backups in the backup folder. It takes the path from the repo's getCalEventHelper,
 * keeps files ending in .sms, orders them newest first and posts one FileInfo per file name to the
 * repo's getArchivedBackups LiveData. Only names are kept, not full paths. The body has no
 * suspension points and runs to completion in one call.
 */
package app.backup.repo;

import com.us.backup.model.FileInfo;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.backup.jobs.SmsRepo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$getSmsFiles$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SmsRepo repo;

    public SmsFilesLoader(final SmsRepo smsRepo, final Continuation<? super SmsFilesLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repo = smsRepo;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new SmsFilesLoader(
                        this.repo,
                        (Continuation<? super SmsFilesLoader>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SmsFilesLoader) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    // Newest files first
    public static final class LastModifiedComparator<T> implements Comparator<File> {

        @Override
        public final int compare(File t, File t2) {
            // The arguments are swapped for descending order: a file modified at 200 sorts before
            // one modified at 100.
            return kotlin.comparisons.ComparisonsKt.compareValues(t2.lastModified(), t.lastModified());
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the folder is read.
        kotlin.ResultKt.throwOnFailure(result);


        final String backupPath = this.repo.getCalEventHelper().getBackupPath();

        final File root = new File(backupPath);

        final List<FileInfo> list = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory. An empty list is then
        // posted, which replaces any earlier listing.
        final File[] files = root.listFiles(SmsFileFilter.instance);

        // Zero or one file needs no sort.
        if (files != null && files.length > 1) {
            ArraysKt.sortWith(files, new LastModifiedComparator<>());
        }

        if (files != null) {
            for (File file : files) {
                final String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                list.add(new FileInfo(name, null, 2, null));
            }
        }

        // Posted even when empty, so observers always receive a result for this call.
        this.repo.getArchivedBackups().postValue(list);

        return Unit.INSTANCE;
    }
}
