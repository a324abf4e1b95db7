/*
 * Loads an SMS backup file: it reads the text at path through the repo's context, parses it into
 * an SmsBackupHolder and posts the holder to liveData. If reading or parsing throws, it posts null
 * instead, so observers must treat null as a failed load. create copies the repo, path and
 * LiveData into a new instance bound to the given continuation, and invoke runs it with Unit. The
 * body has no suspension points.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import app.util.DialogUtils;
import com.us.backup.model.SmsBackupHolder;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import coroutines.context.Continuation;
import core.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$loadSmsFromStorage$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsStorageLoader extends SuspendLambda implements Function2 {

    public final SmsRepo repo;
    public final String path;
    public final MutableLiveData<SmsBackupHolder> liveData;

    public SmsStorageLoader(final SmsRepo smsRepo, final String str, final MutableLiveData<SmsBackupHolder> mutableLiveData, final Continuation<? super SmsStorageLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repo = smsRepo;
        this.path = str;
        this.liveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new SmsStorageLoader(
                        this.repo,
                        this.path,
                        this.liveData,
                        (Continuation<? super SmsStorageLoader>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SmsStorageLoader) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any file access.
        kotlin.ResultKt.throwOnFailure(result);

        try {
            final String readStorageFile = DialogUtils.readStorageFile(this.repo.context, this.path);
            final SmsBackupHolder parseSmsHolder =DialogUtils.parseSmsHolder(readStorageFile);
            this.liveData.postValue(parseSmsHolder);
        } catch (Exception unused) {
            this.liveData.postValue(null);
        }

        return Unit.INSTANCE;
    }
}
