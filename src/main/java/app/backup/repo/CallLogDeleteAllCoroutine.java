/*
 * Clears the device call log through the content resolver of the repository's context. It posts
 * TRUE when the delete call returns and FALSE when it throws. The count of removed rows is
 * ignored, so a log that was already empty still reports TRUE.
 */
package app.backup.repo;

import app.backup.jobs.FileRepo;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CallLog;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.us.backup.repo.CallLogRepo$deleteAllCallLogs$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogDeleteAllCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileRepo repo;
    public final MutableLiveData<Boolean> result;

    public CallLogDeleteAllCoroutine(FileRepo callLogRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super CallLogDeleteAllCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.repo = callLogRepo;
        this.result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        return (Continuation<Unit>) (Continuation) new CallLogDeleteAllCoroutine(this.repo, this.result, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallLogDeleteAllCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        try {
            ContentResolver contentResolver = this.repo.context.getContentResolver();
            Uri uri = CallLog.Calls.CONTENT_URI;
            // A null selection and null arguments match every row of CallLog.Calls. Without the
            // platform's call log write permission, the provider throws SecurityException, which
            // the catch turns into FALSE.
            contentResolver.delete(uri, null, null);
            // Reached only if delete did not throw.
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
