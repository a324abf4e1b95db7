/*
 * Coroutine body that calls clearContacts on ContactsRepo's ContactsCleaner and posts to the
 * caller's LiveData: TRUE when clearContacts returns, or FALSE when it throws. create copies the
 * repo and LiveData into each new instance, and invoke runs the body once with Unit, with no
 * suspension.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$deleteAllContacts$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllContacts extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> $result;
    public final ContactsRepo this$0;

    public DeleteAllContacts(ContactsRepo contactsRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super DeleteAllContacts> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactsRepo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAllContacts(this.this$0, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAllContacts) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result would be rethrown here, before the try, so it would not be turned into
        // FALSE.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // Only an exception from clearContacts switches the posted value to FALSE.
            this.this$0.backupStore.clearContacts();
            this.$result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.$result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
