/*
 * Reads a named contacts backup file and parses it into a ContactsBackupHolder, publishing it to a
 * LiveData for display or selection; nothing is written to the device contacts. create copies the
 * repository, file name and result holder into a fresh instance, and invoke runs that instance's
 * body to completion in one call. The restore coroutine starts with the same read-and-parse before
 * inserting contacts.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.ContactsBackupHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.util.DialogUtils;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$loadContactFromStorage$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class LoadContactsCoroutine extends SuspendLambda implements Function2 {

    public final String fileName;
    public final ContactsRepo repo;
    public final MutableLiveData<ContactsBackupHolder> result;

    public LoadContactsCoroutine(ContactsRepo contactsRepo, String fileName, MutableLiveData<ContactsBackupHolder> mutableLiveData, Continuation<? super LoadContactsCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.repo = contactsRepo;
        this.fileName = fileName;
        this.result = mutableLiveData;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadContactsCoroutine(this.repo, this.fileName, this.result, (Continuation) continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadContactsCoroutine coroutine = (LoadContactsCoroutine) (Object) create(scope, (Continuation<?>) completion);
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
            // The name goes to DialogUtils.readFile as given, with the repository's context.
            String readFile = DialogUtils.readFile(this.repo.context, this.fileName);
            ContactsBackupHolder parseContacts = DialogUtils.parseContacts(readFile);
            // Posted only after parsing has fully succeeded, so observers never receive a partly
            // built holder.
            this.result.postValue(parseContacts);
        } catch (Exception e) {
            // Any exception, whether from reading or from parsing, is reported as null, and
            // nothing else is logged.
            this.result.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
