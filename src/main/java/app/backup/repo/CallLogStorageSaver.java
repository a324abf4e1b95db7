/*
 * Writes a call-log backup to storage as a coroutine body. It serialises the holder with toGson,
 * writes the result to path through the repo's context and posts the write's boolean result to
 * liveData. Nothing is caught here, so an exception from serialising or writing ends the coroutine
 * without posting, and observers waiting on liveData get no value. create copies the repo, path,
 * holder and LiveData into a new instance bound to the given continuation, and invoke runs it with
 * Unit.
 */
package app.backup.repo;

import app.backup.jobs.FileRepo;
import androidx.lifecycle.MutableLiveData;

import app.util.DialogUtils;
import com.us.backup.model.CallLogBackupHolder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.us.backup.repo.CallLogRepo$saveCallLogsToLocalStorage$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogStorageSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileRepo repo;
    public final String path;
    public final CallLogBackupHolder holder;
    public final MutableLiveData<Boolean> liveData;

    public CallLogStorageSaver(final FileRepo callLogRepo, final String str, final CallLogBackupHolder callLogBackupHolder, final MutableLiveData<Boolean> mutableLiveData, final Continuation<? super CallLogStorageSaver> continuation) {
        super(2, (Continuation) continuation);
        this.repo = callLogRepo;
        this.path = str;
        this.holder = callLogBackupHolder;
        this.liveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new CallLogStorageSaver(
                        this.repo,
                        this.path,
                        this.holder,
                        this.liveData,
                        (Continuation<? super CallLogStorageSaver>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallLogStorageSaver) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is written.
        kotlin.ResultKt.throwOnFailure(result);


        final boolean writeJsonFile = DialogUtils.writeJsonFile(this.repo.context, this.path, this.holder.toGson());
        // A false result reaches observers the same way as true, so they must check the value and
        // not just that one arrived.
        this.liveData.postValue(writeJsonFile);
        return Unit.INSTANCE;
    }
}
