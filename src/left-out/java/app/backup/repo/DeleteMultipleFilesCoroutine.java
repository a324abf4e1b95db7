/*
 * Deletes a batch of backup files from the repository's storage directory and reports the outcome
 * through a LiveData flag. The constructor captures the file list, the result holder and the
 * repository. create copies those three into a fresh instance bound to a new continuation. invoke
 * builds that instance and runs invokeSuspend straight through, since the body has no suspension
 * point, and the flag is posted once per run.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.FileInfo;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$deleteMultipleFiles$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: CalenderEventsRepo.kt */
public final class DeleteMultipleFilesCoroutine extends SuspendLambda implements Function2 {

    // File names to delete, each resolved against the directory from the repository's path
    // provider. A null list deletes nothing but still reports success.
    public final List<FileInfo> files;
    public final MutableLiveData<Boolean> result;
    public final CalendarEventsRepo repo;

    public DeleteMultipleFilesCoroutine(List<? extends FileInfo> list, MutableLiveData<Boolean> mutableLiveData, CalendarEventsRepo calendarEventsRepo, Continuation<? super DeleteMultipleFilesCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.files = (List<FileInfo>) list;
        this.result = mutableLiveData;
        this.repo = calendarEventsRepo;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteMultipleFilesCoroutine(this.files, this.result, this.repo, (Continuation) continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke returns Unit rather than a suspension marker because the whole body has already
        // run inside this call.
        DeleteMultipleFilesCoroutine coroutine = (DeleteMultipleFilesCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(value);
        try {
            if (this.files != null) {
                for (FileInfo file : this.files) {
                    // The boolean from File.delete is not checked, so a file that is absent or
                    // cannot be removed still ends in TRUE. Only a thrown exception, such as the
                    // one File raises for a null child name, leads to FALSE.
                    new File(this.repo.pathProvider.getPath(), file.getFileName()).delete();
                }
            }
            // Posted after the loop ends, including when the list is null or empty.
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
