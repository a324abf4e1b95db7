/*
 * Coroutine body that asks the calendar repo's backupStore to delete all events, then reports the
 * outcome through the LiveData the caller supplies: TRUE on success, or FALSE if deleteAllEvents
 * throws. Each run goes through create, which copies the repo and LiveData into a new instance,
 * and then invoke, which executes the body at once with Unit as its input.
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

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$deleteAllCalEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllCalendarEvents extends SuspendLambda implements Function2 {
    public final MutableLiveData<Boolean> $result;
    public final CalenderEventsRepo this$0;

    public DeleteAllCalendarEvents(CalenderEventsRepo calendarEventsRepo, MutableLiveData<Boolean> mutableLiveData, Continuation<? super DeleteAllCalendarEvents> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = calendarEventsRepo;
        this.$result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAllCalendarEvents(this.this$0, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAllCalendarEvents) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        try {
            // backupStore is the CalendarEventDeleter the repo took from its factory when it was
            // constructed.
            this.this$0.backupStore.deleteAllEvents();
            this.$result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            e.getLocalizedMessage();
            this.$result.postValue(Boolean.FALSE);
        }
        // Returned directly, so the coroutine completes in a single step.
        return Unit.INSTANCE;
    }
}
