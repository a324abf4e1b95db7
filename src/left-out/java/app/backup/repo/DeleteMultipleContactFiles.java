/*
 * Deletes a list of contact backup files in one coroutine run: each FileInfo's name is joined to
 * ContactsRepo's backup folder and that file deleted, after which TRUE is posted to the caller's
 * LiveData. An exception at any step stops the loop, leaves the later files in place and posts
 * FALSE. Constructor parameters come in list, LiveData, repo order, and create keeps that order.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.FileInfo;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$deleteMultipleFiles$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteMultipleContactFiles extends SuspendLambda implements Function2 {
    public final List<FileInfo> $files;
    public final MutableLiveData<Boolean> $result;
    public final ContactsRepo this$0;

    public DeleteMultipleContactFiles(List<? extends FileInfo> list, MutableLiveData<Boolean> mutableLiveData, ContactsRepo contactsRepo, Continuation<? super DeleteMultipleContactFiles> continuation) {
        super(2, (Continuation) continuation);
        // The cast only narrows the wildcard type; the same list object is stored.
        this.$files = (List<FileInfo>) list;
        this.$result = mutableLiveData;
        this.this$0 = contactsRepo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteMultipleContactFiles(this.$files, this.$result, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteMultipleContactFiles) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        try {
            Iterable collection = this.$files;
            // A null list skips the loop and still posts TRUE; an empty list gives the same
            // result.
            if (collection != null) {
                ContactsRepo contactsRepo = this.this$0;
                for (Object next : collection) {
                    // getBackupFolder is read again for each file, so with folder "/bk" and files
                    // "x.contacts" and "y.contacts" the paths deleted are "/bk/x.contacts" then
                    // "/bk/y.contacts".
                    new File(contactsRepo.pathProvider.getBackupFolder(), ((FileInfo) next).getFileName()).delete();
                }
            }
            this.$result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
