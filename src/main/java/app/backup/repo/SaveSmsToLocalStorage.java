/*
 * Writes an SMS backup to a file inside a coroutine. toGson turns the SmsBackupHolder into text,
 * which goes with the file name and the repo's context to DialogUtils.writeToFile, and the value
 * that call returns is posted to the caller's LiveData. The repo, file name, holder and LiveData
 * are captured when the job is built and copied by create into each fresh instance.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.SmsBackupHolder;

import app.backup.jobs.SmsRepo;
import app.util.DialogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$saveSmsToLocalStorage$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SaveSmsToLocalStorage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> $result;
    // Passed to writeToFile unchanged; no folder or extension is added here.
    public final String $fileName;
    public final SmsBackupHolder $holder;
    public final SmsRepo this$0;

    public SaveSmsToLocalStorage(SmsRepo smsRepo, String fileName, SmsBackupHolder smsBackupHolder, MutableLiveData<Boolean> mutableLiveData, Continuation<? super SaveSmsToLocalStorage> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = smsRepo;
        this.$fileName = fileName;
        this.$holder = smsBackupHolder;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveSmsToLocalStorage(this.this$0, this.$fileName, this.$holder, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveSmsToLocalStorage) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // There is no try block here: if toGson or writeToFile throws, nothing is posted and the
        // exception leaves invokeSuspend to the coroutine.
        this.$result.postValue(
                DialogUtils.writeToFile(this.this$0.getContext(), this.$fileName, this.$holder.toGson()));
        return Unit.INSTANCE;
    }
}
