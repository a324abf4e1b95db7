/*
 * Deletes each call log backup file named in a list of FileInfo records from the backup folder and
 * posts one Boolean. The value is TRUE only when every delete returned true. A failed delete does
 * not stop the loop, but an exception does; it posts FALSE and leaves earlier deletions in place.
 */
package app.backup.repo;

import app.backup.jobs.FileRepo;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.us.backup.model.FileInfo;

import java.io.File;
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.CallLogRepo$deleteMultipleFiles$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogDeleteMultipleFilesCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileRepo repo;
    // Accepted as a list of any FileInfo subtype and cast to List<FileInfo>, which only affects
    // reading. May be null, which posts TRUE.
    public final List<FileInfo> files;
    public final MutableLiveData<Boolean> result;

    public CallLogDeleteMultipleFilesCoroutine(List<? extends FileInfo> list, MutableLiveData<Boolean> mutableLiveData, FileRepo callLogRepo, Continuation<? super CallLogDeleteMultipleFilesCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.files = (List<FileInfo>) list;
        this.result = mutableLiveData;
        this.repo = callLogRepo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        return (Continuation<Unit>) (Continuation) new CallLogDeleteMultipleFilesCoroutine(this.files, this.result, this.repo, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallLogDeleteMultipleFilesCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
                    // getBackupFolder is called again for every entry. Example: names [a, b] where
                    // b is missing give true and then false, so FALSE is posted.
                    allDeleted &= new File(this.repo.preferences.getBackupFolder(), fileInfo.getFileName()).delete();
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
