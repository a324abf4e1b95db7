/*
 * Fetches the calendar events from the repository's calendar store and publishes them to a
 * LiveData. create builds a fresh instance holding the same repository and result holder for a new
 * continuation. invoke runs invokeSuspend on that instance synchronously and returns Unit. Nothing
 * is caught, so an exception from getEvents propagates and no value is posted.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.CalEvent;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$getEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: CalenderEventsRepo.kt */
public final class GetEventsCoroutine extends SuspendLambda implements Function2 {

  public final CalendarEventsRepo repo;
  public final MutableLiveData<List<CalEvent>> result;

  public GetEventsCoroutine(CalendarEventsRepo calendarEventsRepo,
    MutableLiveData<List<CalEvent>> mutableLiveData, Continuation<? super GetEventsCoroutine> continuation) {
    super(2, (Continuation<Object>) continuation);
    this.repo = calendarEventsRepo;
    this.result = mutableLiveData;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value,
    @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new GetEventsCoroutine(this.repo, this.result, (Continuation) continuation);
  }

  @Nullable
  @Override
  public final Object invoke(Object scope, Object completion) {
    GetEventsCoroutine coroutine = (GetEventsCoroutine) (Object) create(scope, (Continuation<?>) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object value) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    aa.p_2.h0(value);
    // The list comes back from the store exactly as returned, with no filtering or sorting here.
    List<CalEvent> events = this.repo.calendarStore.getEvents();
    // postValue may be called from a background thread. The value reaches observers later on the
    // main thread, and if several posts happen in quick succession only the latest is delivered.
    this.result.postValue(events);
    return Unit.INSTANCE;
  }
}
