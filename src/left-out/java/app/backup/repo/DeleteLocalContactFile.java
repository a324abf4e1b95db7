/*
 * Deletes a single contact backup file inside a coroutine: it joins ContactsRepo's backup folder
 * with the FileInfo's file name, deletes that path, and posts TRUE to the caller's LiveData, or
 * FALSE when an exception is thrown. The repo, FileInfo and LiveData are captured at construction
 * and copied by create into each new instance.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.FileInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$deleteLocalFile$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteLocalContactFile extends SuspendLambda implements Function2 {
    public final MutableLiveData<Boolean> $result;
    // Supplies only the name through getFileName; the folder part of the path always comes from
    // the repo.
    public final FileInfo $this_deleteLocalFile;
    public final ContactsRepo this$0;

    public DeleteLocalContactFile(ContactsRepo contactsRepo, FileInfo fileInfo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super DeleteLocalContactFile> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactsRepo;
        this.$this_deleteLocalFile = fileInfo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteLocalContactFile(this.this$0, this.$this_deleteLocalFile, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteLocalContactFile) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        try {
            // For folder "/b" and name "a.contacts", the file removed is "/b/a.contacts".
            new File(this.this$0.pathProvider.getBackupFolder(), this.$this_deleteLocalFile.getFileName()).delete();
            this.$result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            // Reached on any exception, such as a SecurityException from delete().
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
