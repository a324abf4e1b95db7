/*
 * Reads the device call log into CallLogItem objects and posts the list to liveData. It gets a
 * CallLogReader for the repo's context and queries its resolver at the reader's callLogUri with no
 * projection, filter or sort order. From each row it copies the number, name, duration, type and
 * date columns as strings. A null cursor posts an empty list. The body has no suspension points
 * and runs to completion in one call.
 */
package app.backup.repo;

import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import androidx.lifecycle.MutableLiveData;

import app.backup.CallLogReader;
import com.us.backup.model.CallLogItem;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.backup.jobs.FileRepo;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.CallLogRepo$getCallLogs$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileRepo repo;
    public final MutableLiveData<List<CallLogItem>> liveData;

    public CallLogsLoader(final FileRepo callLogRepo, final MutableLiveData<List<CallLogItem>> mutableLiveData, final Continuation<? super CallLogsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repo = callLogRepo;
        this.liveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new CallLogsLoader(
                        this.repo,
                        this.liveData,
                        (Continuation<? super CallLogsLoader>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallLogsLoader) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);


        final CallLogReader reader = CallLogReader.FACTORY.getOrCreate(this.repo.context);
        ArrayList<CallLogItem> list = new ArrayList<>();
        // A null projection returns all columns, and a null sort order leaves rows in the
        // provider's default order.
        final Cursor cursor = reader.resolver.query(reader.callLogUri, null, null, null, null);
        final Uri uri = CallLog.CONTENT_URI;
        if (cursor != null) {
            // On an empty cursor this returns false. The reads in the first pass then throw and
            // are caught, so nothing is added.
            cursor.moveToFirst();
            do {
                // Rows that cannot be read are skipped
                try {
                    // getColumnIndex gives -1 for a missing column, and getString then throws. So
                    // a provider without one of these columns yields an empty list rather than a
                    // crash.
                    final String number = cursor.getString(cursor.getColumnIndex("number"));
                    final String name = cursor.getString(cursor.getColumnIndex("name"));
                    final String duration = cursor.getString(cursor.getColumnIndex("duration"));
                    final String type = cursor.getString(cursor.getColumnIndex("type"));
                    final String date = cursor.getString(cursor.getColumnIndex("date"));
                    // The constructor order is number, name, date, duration, type, which differs
                    // from the read order above.
                    list.add(new CallLogItem(number, name, date, duration, type));
                } catch (Exception ignored) {
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        // Posted even when empty, so observers always receive a list for this call.
        this.liveData.postValue(list);

        return Unit.INSTANCE;
    }
}
