package app.backup.repo;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CallLog;

import androidx.lifecycle.MutableLiveData;

import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

/**
 * Deletes every row of the system call log. Posts TRUE, or FALSE on an exception.
 */
@e_2(c = "com.us.backup.repo.CallLogRepo$deleteAllCallLogs$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogDeleteAllCoroutine extends i implements tb.p_2 {
    public final CallLogRepo repo;
    public final MutableLiveData<Boolean> result;

    public CallLogDeleteAllCoroutine(CallLogRepo callLogRepo, MutableLiveData<Boolean> mutableLiveData, d_2<? super CallLogDeleteAllCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.repo = callLogRepo;
        this.result = mutableLiveData;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        return (d_2<j_2>) (d_2) new CallLogDeleteAllCoroutine(this.repo, this.result, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallLogDeleteAllCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);

        try {
            ContentResolver contentResolver = this.repo.mediaSource.contentResolver;
            Uri uri = CallLog.Calls.CONTENT_URI;
            // A null selection and null arguments match all rows. Without call log write
            // permission this throws SecurityException, which posts FALSE. The deleted row count
            // is ignored, so an already empty log also posts TRUE.
            contentResolver.delete(uri, null, null);
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return j_2.a;
    }
}
