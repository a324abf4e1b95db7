/*
 * Deletes the files that SmsFileFilter accepts in the SMS repository's backup path and posts one
 * Boolean with the outcome. The path comes from the helper returned by getCalEventHelper.
 * invokeSuspend runs without suspending. A failed delete makes the result FALSE but the remaining
 * files are still tried, and any exception posts FALSE.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import app.backup.jobs.SmsRepo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$deleteAllBackups$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteAllBackupsCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Used only to reach the backup path through getCalEventHelper.
    public final SmsRepo repo;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteAllBackupsCoroutine(SmsRepo smsRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super SmsDeleteAllBackupsCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.repo = smsRepo;
        this.result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        return (Continuation<Unit>) (Continuation) new SmsDeleteAllBackupsCoroutine(this.repo, this.result, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsDeleteAllBackupsCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // listFiles yields null when the path is not a readable directory; then the loop is
            // skipped and TRUE is posted. A null path makes the File constructor throw
            // NullPointerException, and FALSE is posted.
            File[] listFiles = new File(this.repo.getCalEventHelper().getBackupPath()).listFiles(SmsFileFilter.instance);
            // Starts true, so a folder with no matching files reports TRUE.
            boolean allDeleted = true;
            if (listFiles != null) {
                int i = 0;
                int length = listFiles.length;
                while (i < length) {
                    File file = listFiles[i];
                    i++;
                    // A file that stays behind does not stop the loop, but the outcome becomes FALSE.
                    allDeleted &= file.delete();
                }
            }
            this.result.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception unused) {
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
