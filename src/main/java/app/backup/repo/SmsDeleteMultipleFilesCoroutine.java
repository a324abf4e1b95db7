/*
 * Deletes each SMS backup file named in a list of FileInfo records from the repository's backup
 * path and posts one Boolean. The value is TRUE only when every delete returned true. The loop
 * carries on past a failed delete, but an exception ends it, posts FALSE and leaves earlier
 * deletions in place.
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
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$deleteMultipleFiles$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteMultipleFilesCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SmsRepo repo;
    // Any FileInfo subtype list is accepted and cast to List<FileInfo>, which only affects
    // reading. May be null, which posts TRUE.
    public final List<FileInfo> files;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteMultipleFilesCoroutine(List<? extends FileInfo> list, MutableLiveData<Boolean> mutableLiveData, SmsRepo smsRepo, Continuation<? super SmsDeleteMultipleFilesCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.files = (List<FileInfo>) list;
        this.result = mutableLiveData;
        this.repo = smsRepo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        return (Continuation<Unit>) (Continuation) new SmsDeleteMultipleFilesCoroutine(this.files, this.result, this.repo, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsDeleteMultipleFilesCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        try {
            // Starts true, so a null or empty list reports success.
            boolean allDeleted = true;
            if (this.files != null) {
                for (FileInfo fileInfo : this.files) {
                    // The backup path is looked up again for every entry. Example: names [a, b]
                    // where b cannot be deleted give true and then false, so FALSE is posted.
                    allDeleted &= new File(this.repo.getCalEventHelper().getBackupPath(), fileInfo.getFileName()).delete();
                }
            }
            this.result.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            // Reached, for example, when an entry's file name is null, because the File
            // constructor rejects a null child name.
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
