/*
 * Reads a named calendar-event backup file and parses it into a CalEventsBackupHolder, which it
 * publishes to a LiveData without touching the calendar. invoke gets a fresh instance from create
 * and runs invokeSuspend in one call. The restore coroutine repeats this same read-and-parse as
 * its first step and then inserts the events.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.CalEventsBackupHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.util.DialogUtils;

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$loadCalEventsFromStorage$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: CalenderEventsRepo.kt */
public final class LoadCalEventsCoroutine extends SuspendLambda implements Function2 {

  public final String fileName;
  public final CalendarEventsRepo repo;
  public final MutableLiveData<CalEventsBackupHolder> result;

  public LoadCalEventsCoroutine(CalendarEventsRepo calendarEventsRepo, String fileName,
    MutableLiveData<CalEventsBackupHolder> mutableLiveData, Continuation<? super LoadCalEventsCoroutine> continuation) {
    super(2, (Continuation<Object>) continuation);
    this.repo = calendarEventsRepo;
    this.fileName = fileName;
    this.result = mutableLiveData;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value,
    @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new LoadCalEventsCoroutine(this.repo, this.fileName, this.result, (Continuation) continuation);
  }

  @Nullable
  @Override
  public final Object invoke(Object scope, Object completion) {
    LoadCalEventsCoroutine coroutine = (LoadCalEventsCoroutine) (Object) create(scope, (Continuation<?>) completion);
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
      // fileName is passed unchanged to DialogUtils.readFile along with the repository's context,
      // so how the name becomes a location is decided there.
      String readFile = DialogUtils.readFile(this.repo.context, this.fileName);
      // The whole file text is parsed in one step, so a malformed file fails here before anything
      // is posted.
      CalEventsBackupHolder parseCalEvents = DialogUtils.parseCalEvents(readFile);
      this.result.postValue(parseCalEvents);
    } catch (Exception e) {
      // A failure in either reading or parsing posts null. Observers must treat null as the error
      // case, not as an empty backup.
      this.result.postValue(null);
    }
    return Unit.INSTANCE;
  }
}
