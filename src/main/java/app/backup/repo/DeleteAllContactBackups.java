/*
 * Removes every contact backup file from ContactsRepo's backup folder in a coroutine and posts
 * whether all of them went. It posts TRUE when each delete succeeded or there was nothing to
 * delete, and FALSE when a file stayed, the folder could not be listed, or an exception was
 * thrown. ContactFilesFilter picks the files by name, and the caller's LiveData receives the
 * single outcome.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$deleteAllBackups$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllContactBackups extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> $result;
    public final ContactsRepo this$0;

    public DeleteAllContactBackups(ContactsRepo contactsRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super DeleteAllContactBackups> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactsRepo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAllContactBackups(this.this$0, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAllContactBackups) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; invoke passes Unit, which is not a
        // failure.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            File folder = new File(this.this$0.pathProvider.getBackupFolder());
            File[] listFiles = folder.listFiles(ContactFilesFilter.INSTANCE);
            // listFiles returns null for a missing or unreadable folder. A missing folder holds no
            // backups and posts TRUE; an unreadable one posts FALSE.
            boolean allDeleted = listFiles != null || !folder.exists();
            if (listFiles != null) {
                for (File file : listFiles) {
                    // delete() signals failure by returning false rather than throwing, so one
                    // file that stays does not stop the loop, but the outcome becomes FALSE.
                    allDeleted &= file.delete();
                }
            }
            // Example: with two matches where the second delete returns false, the value goes
            // true, then true & true, then true & false, so FALSE is posted.
            this.$result.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
