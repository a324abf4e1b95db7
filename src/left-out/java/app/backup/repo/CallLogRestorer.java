/*
 * Restores call-log entries from a backup file. It reads the text at path through the repo's
 * context, parses it into a holder, passes each entry to the repo's settingsSource and posts
 * progress to a LiveData. Observers see one WORKING update per entry and then one SUCCESS. If
 * reading, parsing or any restore throws, they see ERROR instead. create and invoke copy the
 * captured repo, path and LiveData into a fresh instance and then run invokeSuspend.
 */
package app.backup.repo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.util.DialogUtils;
import com.us.backup.model.CallLogBackupHolder;
import com.us.backup.model.CallLogItem;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import coroutines.context.Continuation;
import core.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.us.backup.repo.CallLogRepo$restoreCallLogs$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogRestorer extends SuspendLambda implements Function2 {

    public final CallLogRepo repo;
    public final String path;
    public final MutableLiveData<ProgressUpdate> progressLiveData;

    // Arity 2 matches the scope-and-continuation pair that invoke receives.
    public CallLogRestorer(final CallLogRepo callLogRepo, final String str, final MutableLiveData<ProgressUpdate> mutableLiveData, final Continuation<? super CallLogRestorer> continuation) {
        super(2, (Continuation) continuation);
        this.repo = callLogRepo;
        this.path = str;
        this.progressLiveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new CallLogRestorer(
                        this.repo,
                        this.path,
                        this.progressLiveData,
                        (Continuation<? super CallLogRestorer>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallLogRestorer) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure. The body has no suspension points, so
        // after this it runs to the end in this one call.
        kotlin.ResultKt.throwOnFailure(result);

        try {
            final String readStorageFile = DialogUtils.readStorageFile(this.repo.context, this.path);
            final CallLogBackupHolder parseCallLogHolder = DialogUtils.parseCallLogHolder(readStorageFile);
            // This total is the denominator of every WORKING update.
            final int size = parseCallLogHolder.getListCallLogs().size();


            int i = 0;
            for (Object obj : parseCallLogHolder.getListCallLogs()) {

                int i2 = i + 1;

                // Guards the counter against int overflow. i starts at 0 and only grows.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                final CallLogItem callLogItem = (CallLogItem) obj;
                this.repo.settingsSource.restore(callLogItem);
                // Posts the 1-based count of entries done: with 3 entries, observers get 1 of 3, 2
                // of 3 and 3 of 3 before SUCCESS. postValue may merge updates that arrive before
                // the main thread runs, so some counts can be skipped.
                this.progressLiveData.postValue(new ProgressUpdate(ProgressType.WORKING, i2, size));
                i = i2;
            }
            this.progressLiveData.postValue(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
        } catch (Exception e) {
            // A failure stops the loop at that entry, and entries already passed to restore are
            // not undone here. Only the exception message is logged.
            Log.e("Exception:aaa", String.valueOf(e.getLocalizedMessage()));
            this.progressLiveData.postValue(new ProgressUpdate(ProgressType.ERROR, 0, 0, 6, null));
        }
        return Unit.INSTANCE;
    }
}
