/*
 * Loads a call-log backup file into memory as a coroutine body that runs to completion in one
 * call. It reads the text at path through the repo's context, parses it into a CallLogBackupHolder
 * and posts that holder. If either step throws, it posts null instead, so observers must treat
 * null as a backup that could not be loaded. create copies the repo, path and LiveData into a new
 * instance bound to the given continuation, and invoke runs that instance with Unit.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import app.util.DialogUtils;
import com.us.backup.model.CallLogBackupHolder;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import coroutines.context.Continuation;
import core.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.us.backup.repo.CallLogRepo$loadCallLogsFromStorage$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogStorageLoader extends SuspendLambda implements Function2 {

    public final CallLogRepo repo;
    public final String path;
    public final MutableLiveData<CallLogBackupHolder> liveData;

    public CallLogStorageLoader(final CallLogRepo callLogRepo, final String str, final MutableLiveData<CallLogBackupHolder> mutableLiveData, final Continuation<? super CallLogStorageLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repo = callLogRepo;
        this.path = str;
        this.liveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new CallLogStorageLoader(
                        this.repo,
                        this.path,
                        this.liveData,
                        (Continuation<? super CallLogStorageLoader>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallLogStorageLoader) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any file access.
        kotlin.ResultKt.throwOnFailure(result);

        try {
            final String readStorageFile = DialogUtils.readStorageFile(this.repo.context, this.path);
            final CallLogBackupHolder parseCallLogHolder =DialogUtils.parseCallLogHolder(readStorageFile);
            this.liveData.postValue(parseCallLogHolder);
        } catch (Exception unused) {
            this.liveData.postValue(null);
        }

        return Unit.INSTANCE;
    }
}
