/*
 * Calls deleteAllSms on the SmsDeleter obtained for the repository's context. It posts TRUE once
 * that call returns and FALSE if it throws. invoke makes a fresh instance bound to the
 * continuation and runs invokeSuspend, which finishes without suspending and posts exactly one
 * value.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.backup.jobs.SmsRepo;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$deleteAllSms$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteAllCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SmsRepo repo;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteAllCoroutine(SmsRepo smsRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super SmsDeleteAllCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.repo = smsRepo;
        this.result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        // Carries the repository and result holder over to the new instance; the scope argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new SmsDeleteAllCoroutine(this.repo, this.result, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsDeleteAllCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            app.backup.SmsDeleter.Companion.get(this.repo.getContext()).deleteAllSms();
            // TRUE only means no exception escaped; nothing else about the call's outcome is
            // checked.
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            e.getLocalizedMessage();
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
