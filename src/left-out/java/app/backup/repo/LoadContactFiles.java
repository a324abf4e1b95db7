/*
 * Builds the list of contact backup files for ContactsRepo: it lists the backup folder through
 * ContactBackupFilter, hands arrays of two or more files with a ModifiedTimeComparator to kb.g.C,
 * wraps each file name in a FileInfo, and posts the list to the repo's shared files LiveData. It
 * takes no result LiveData of its own, so callers see the outcome only by observing
 * ContactsRepo.files.
 */
package app.backup.repo;

import com.us.backup.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$getContactFiles$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class LoadContactFiles extends SuspendLambda implements Function2 {
    public final ContactsRepo this$0;

    public LoadContactFiles(ContactsRepo contactsRepo, Continuation<? super LoadContactFiles> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactsRepo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadContactFiles(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadContactFiles) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        ArrayList<FileInfo> arrayList = new ArrayList<>();
        File[] listFiles = new File(this.this$0.pathProvider.getBackupFolder()).listFiles(ContactBackupFilter.INSTANCE);
        // An array of zero or one file is left as it is; kb.g.C is only reached with two or more.
        if (listFiles != null && listFiles.length > 1) {
            kb.g.C(listFiles, new ModifiedTimeComparator<>());
        }
        // A null listing, from a missing or unreadable folder, leaves the list empty, and that
        // empty list is still posted.
        if (listFiles != null) {
            for (File file : listFiles) {
                String name = file.getName();
                // Only the bare name is stored; the folder is not part of the FileInfo.
                arrayList.add(new FileInfo(name, null, 2, null));
            }
        }
        this.this$0.files.postValue(arrayList);
        return Unit.INSTANCE;
    }

    /* compiled from: ContactsRepo.kt */
    // Orders files newest first.
    public static final class ModifiedTimeComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            // Passes second's time before first's to aa.p_2.C, the reverse of the argument order.
            return aa.p_2.C(((File) second).lastModified(), ((File) first).lastModified());
        }
    }
}
