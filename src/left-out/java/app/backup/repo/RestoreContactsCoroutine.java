/*
 * Restores contacts from a named backup file: it reads and parses the file, hands each parsed
 * contact to the repository's cacheStore, and reports progress through a LiveData of
 * ProgressUpdate. Each contact posts a WORKING update with its one-based count and the total. A
 * single SUCCESS update follows the loop, or a single ERROR update if anything throws. Unlike the
 * calendar restore, no comparison with existing data is made before adding. invoke creates a fresh
 * instance through create and runs the body in one call.
 */
package app.backup.repo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.Contact;
import com.us.backup.model.ContactsBackupHolder;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.util.DialogUtils;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$restoreContacts$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class RestoreContactsCoroutine extends SuspendLambda implements Function2 {

    public final String fileName;
    public final MutableLiveData<ProgressUpdate> progress;
    public final ContactsRepo repo;

    public RestoreContactsCoroutine(ContactsRepo contactsRepo, String fileName, MutableLiveData<ProgressUpdate> mutableLiveData, Continuation<? super RestoreContactsCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.repo = contactsRepo;
        this.fileName = fileName;
        this.progress = mutableLiveData;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestoreContactsCoroutine(this.repo, this.fileName, this.progress, (Continuation) continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object completion) {
        RestoreContactsCoroutine coroutine = (RestoreContactsCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(value);
        try {
            String readFile = DialogUtils.readFile(this.repo.context, this.fileName);
            ContactsBackupHolder parseContacts = DialogUtils.parseContacts(readFile);
            // This is the total in every WORKING update. For 3 contacts the counts posted are 1, 2
            // and 3, each out of 3.
            int size = parseContacts.getListContacts().size();
            int i = 0;
            for (Object next : (Iterable) parseContacts.getListContacts()) {
                int i2 = i + 1;
                // This branch is reachable only if the counter wraps past Integer.MAX_VALUE, and
                // it ends by throwing.
                if (i < 0) {
                    aa.p_2.g0();
                    throw null;
                }

                // Every parsed element is cast to Contact and added as is, so a backup restored
                // twice is added twice.
                this.repo.cacheStore.add((Contact) next);
                // The update is posted after the add, so its count reflects contacts already
                // handed to the store.
                this.progress.postValue(new ProgressUpdate(ProgressType.WORKING, i2, size));
                i = i2;
            }
            this.progress.postValue(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
        } catch (Exception e) {
            // Failures are logged and then reported as ERROR. Contacts added before the failure
            // stay in the store.
            StringBuilder sb = new StringBuilder();
            sb.append("Exception:");
            sb.append("aaa");
            Log.e(sb.toString(), String.valueOf(e.getLocalizedMessage()));
            this.progress.postValue(new ProgressUpdate(ProgressType.ERROR, 0, 0, 6, null));
        }
        return Unit.INSTANCE;
    }
}
