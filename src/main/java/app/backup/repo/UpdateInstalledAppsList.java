/*
 * Refreshes the installed-apps list of an AppsRepository inside a coroutine: the repository's
 * packageStore loads the apps, the result is posted to the repository's apps LiveData, and TRUE is
 * then posted to the caller's LiveData as a completion signal. create copies the repository and
 * LiveData into each new instance.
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
import app.backup.jobs.AppsRepository;

@DebugMetadata(c = "com.us.backup.repo.AppsRepo$updateInstalledAppsList$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class UpdateInstalledAppsList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<Boolean> $result;
    public final AppsRepository this$0;

    public UpdateInstalledAppsList(AppsRepository appsRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super UpdateInstalledAppsList> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = appsRepo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateInstalledAppsList(this.this$0, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateInstalledAppsList) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Posted before the flag, so the new list is already queued when TRUE is sent.
        this.this$0.apps.postValue(this.this$0.packageStore.loadApps());
        // TRUE is the only value ever posted here; if loadApps throws, neither LiveData is set and
        // the exception leaves the body.
        this.$result.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
