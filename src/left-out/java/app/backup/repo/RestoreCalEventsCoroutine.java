/*
 * Restores calendar events from a named backup file and reports progress through a LiveData of
 * ProgressUpdate. It reads and parses the file, then checks each event against the ones the
 * calendar store already returns and adds only the missing ones through the event store. Each
 * processed event posts a WORKING update with its one-based count and the total. The run ends with
 * one SUCCESS update or, on any exception, one ERROR update. invoke creates a fresh instance and
 * runs the body straight through.
 */
package app.backup.repo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.CalEvent;
import com.us.backup.model.CalEventsBackupHolder;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.util.DialogUtils;

@DebugMetadata(c = "com.us.backup.repo.CalenderEventsRepo$restoreCalEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: CalenderEventsRepo.kt */
public final class RestoreCalEventsCoroutine extends SuspendLambda implements Function2 {

  public final String fileName;
  public final MutableLiveData<ProgressUpdate> progress;
  public final CalendarEventsRepo repo;

  public RestoreCalEventsCoroutine(CalendarEventsRepo calendarEventsRepo, String fileName,
    MutableLiveData<ProgressUpdate> mutableLiveData, Continuation<? super RestoreCalEventsCoroutine> continuation) {
    super(2, (Continuation<Object>) continuation);
    this.repo = calendarEventsRepo;
    this.fileName = fileName;
    this.progress = mutableLiveData;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value,
    @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new RestoreCalEventsCoroutine(this.repo, this.fileName, this.progress, (Continuation) continuation);
  }

  @Nullable
  @Override
  public final Object invoke(Object scope, Object completion) {
    RestoreCalEventsCoroutine coroutine = (RestoreCalEventsCoroutine) (Object) create(scope, (Continuation<?>) completion);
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
      CalEventsBackupHolder parseCalEvents = DialogUtils.parseCalEvents(readFile);
      // This size is the total in each WORKING update. With 4 events the updates carry 1 of 4, 2
      // of 4, 3 of 4, then 4 of 4.
      int size = parseCalEvents.getListCalEvents().size();
      // Fetched once before the loop, so events added during this run are not in this list.
      // Matching relies on contains, and so on CalEvent.equals.
      List oldEvents = this.repo.calendarStore.getEvents();
      Iterable listCalEvents = parseCalEvents.getListCalEvents();
      int i = 0;
      for (Object next : listCalEvents) {
        int i2 = i + 1;
        // The counter only goes negative after wrapping past Integer.MAX_VALUE events; that branch
        // ends by throwing.
        if (i < 0) {
          aa.p_2.g0();
          throw null;
        }
        CalEvent calEventDb = (CalEvent) next;
        // events already on the device are not added again
        if (!oldEvents.contains(calEventDb)) {
          this.repo.eventStore.add(calEventDb);
        }
        // Posted for every event, whether added or skipped, so the count reaches size even when
        // nothing was new.
        this.progress.postValue(new ProgressUpdate(ProgressType.WORKING, i2, size));

        i = i2;
      }
      this.progress.postValue(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
    } catch (Exception e) {
      // Any exception, including one part-way through the loop, leads to ERROR. Events added
      // before the failure remain added.
      StringBuilder sb = new StringBuilder();
      sb.append("Exception:");
      sb.append("aaa");
      Log.e(sb.toString(), String.valueOf(e.getLocalizedMessage()));
      this.progress.postValue(new ProgressUpdate(ProgressType.ERROR, 0, 0, 6, null));
    }
    return Unit.INSTANCE;
  }
}
