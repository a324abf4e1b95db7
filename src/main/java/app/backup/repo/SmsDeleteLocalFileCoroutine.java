/*
 * Deletes one SMS backup file, named by a FileInfo, from the SMS repository's backup path and
 * posts whether it was removed. The path is read through getCalEventHelper().getBackupPath().
 * invokeSuspend finishes without suspending and posts exactly one Boolean. Any exception is turned
 * into FALSE.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.backup.jobs.SmsRepo;

import com.us.backup.model.FileInfo;

import java.io.File;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$deleteLocalFile$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteLocalFileCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SmsRepo repo;
    // Only its file name is used; the folder comes from the repository.
    public final FileInfo fileInfo;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteLocalFileCoroutine(SmsRepo smsRepo, FileInfo fileInfo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super SmsDeleteLocalFileCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.repo = smsRepo;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        // Carries the repository, the file record and the result holder over to the new instance;
        // the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new SmsDeleteLocalFileCoroutine(this.repo, this.fileInfo, this.result, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsDeleteLocalFileCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        try {
            // The name is resolved under the backup folder. A null file name throws
            // NullPointerException and posts FALSE, as does a file that delete cannot remove.
            this.result.postValue(Boolean.valueOf(new File(this.repo.getCalEventHelper().getBackupPath(), this.fileInfo.getFileName()).delete()));
        } catch (Exception e) {
            // Example: backup path /s and name m.sms target /s/m.sms. If that file is absent,
            // delete returns false, so FALSE is posted without reaching this catch.
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
