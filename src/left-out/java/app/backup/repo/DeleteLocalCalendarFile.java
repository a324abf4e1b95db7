/*
 * Deletes one backup file, named by a FileInfo, from the calendar repo's backup folder inside a
 * coroutine, then posts TRUE, or FALSE if an exception is thrown. The path is rebuilt from
 * getBackupFolder and getFileName when the body runs, so it follows the folder setting current at
 * that moment rather than at construction. create copies all three captured values into the new
 * instance.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.FileInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$deleteLocalFile$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteLocalCalendarFile extends SuspendLambda implements Function2 {
    public final MutableLiveData<Boolean> $result;
    public final FileInfo $this_deleteLocalFile;
    public final CalenderEventsRepo this$0;

    public DeleteLocalCalendarFile(CalenderEventsRepo calendarEventsRepo, FileInfo fileInfo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super DeleteLocalCalendarFile> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$this_deleteLocalFile = fileInfo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Passes the repo, FileInfo and LiveData on in the same order the constructor takes them.
        return (Continuation<Unit>) (Continuation) new DeleteLocalCalendarFile(this.this$0, this.$this_deleteLocalFile, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteLocalCalendarFile) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        try {
            // The File(parent, child) form joins folder and name: for folder "/b" and name "x.ics"
            // the file removed is "/b/x.ics".
            new File(this.this$0.pathProvider.getBackupFolder(), this.$this_deleteLocalFile.getFileName()).delete();
            this.$result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
