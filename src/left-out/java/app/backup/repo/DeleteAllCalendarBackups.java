/*
 * Deletes backup files inside a coroutine: it lists the repo's backup folder through
 * CallEventFilesFilter, deletes each match, and posts TRUE or FALSE to the LiveData the caller
 * passed in. create copies the captured repo and LiveData into a fresh instance for each run, and
 * invoke runs the body to its end without suspending.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$deleteAllBackups$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllCalendarBackups extends SuspendLambda implements Function2 {
    public final MutableLiveData<Boolean> $result;
    public final CalenderEventsRepo this$0;

    public DeleteAllCalendarBackups(CalenderEventsRepo calendarEventsRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super DeleteAllCalendarBackups> continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the completion.
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAllCalendarBackups(this.this$0, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAllCalendarBackups) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        try {
            // listFiles yields null for a missing or unreadable folder; the null check then skips
            // the loop and TRUE is still posted.
            File[] listFiles = new File(this.this$0.pathProvider.getBackupFolder()).listFiles(CallEventFilesFilter.INSTANCE);
            if (listFiles != null) {
                for (File file : listFiles) {
                    file.delete();
                }
            }
            this.$result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            // Any exception, such as one from getBackupFolder or a SecurityException from
            // delete(), posts FALSE instead.
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
