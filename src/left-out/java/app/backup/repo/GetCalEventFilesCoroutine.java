/*
 * Lists the files with the .callevent suffix in the repository's storage directory and publishes
 * their names to the repository's shared files LiveData. The shared CallEventFileFilter instance
 * does the filtering, and the nested comparator decides the order from each file's modification
 * time. invoke gets a fresh instance from create and runs invokeSuspend to the end without
 * suspending. Only names are kept, so any later file access must rebuild the path from the same
 * path provider, as the delete coroutine does.
 */
package app.backup.repo;

import com.us.backup.model.FileInfo;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$getCalEventFiles$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: CalenderEventsRepo.kt */
public final class GetCalEventFilesCoroutine extends SuspendLambda implements Function2 {

    public final CalendarEventsRepo repo;

    public GetCalEventFilesCoroutine(CalendarEventsRepo calendarEventsRepo, Continuation<? super GetCalEventFilesCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.repo = calendarEventsRepo;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetCalEventFilesCoroutine(this.repo, (Continuation) continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object completion) {
        GetCalEventFilesCoroutine coroutine = (GetCalEventFilesCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(value);
        File file = new File(this.repo.pathProvider.getPath());
        ArrayList<FileInfo> arrayList = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory. Both uses below check
        // for that, so a missing directory yields an empty list rather than an exception.
        File[] listFiles = file.listFiles(CallEventFileFilter.INSTANCE);
        // Sorting is skipped for zero or one file, where there is nothing to order.
        if (listFiles != null && listFiles.length > 1) {
            ArraysKt.sortWith(listFiles, new NewestFirstComparator<>());
        }
        if (listFiles != null) {
            for (File it : listFiles) {
                String name = it.getName();
                // Only the bare name goes into FileInfo; the directory part is dropped.
                arrayList.add(new FileInfo(name, null, 2, null));
            }
        }
        // Posted even when empty, replacing whatever list the repository's LiveData held before.
        this.repo.files.postValue(arrayList);
        return Unit.INSTANCE;
    }

    // Hands the two files' lastModified values to the helper with the second file's value first.
    // Elements are cast to File, so the comparator only works on arrays of File.
    public static final class NewestFirstComparator<T> implements Comparator<T> {

        @Override
        public final int compare(T t, T t2) {
            return aa.p_2.C(Long.valueOf(((File) t2).lastModified()), Long.valueOf(((File) t).lastModified()));
        }
    }
}
