package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

/**
 * Asks the repo's backupStore to delete all SMS. Posts TRUE, or FALSE if that call throws.
 */
@e_2(c = "com.us.backup.repo.SmsRepo$deleteAllSms$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteAllCoroutine extends i implements tb.p_2 {
    public final SmsRepo repo;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteAllCoroutine(SmsRepo smsRepo, MutableLiveData<Boolean> mutableLiveData, d_2<? super SmsDeleteAllCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.repo = smsRepo;
        this.result = mutableLiveData;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        // Each start gets a fresh instance carrying the same repo and result LiveData.
        return (d_2<j_2>) (d_2) new SmsDeleteAllCoroutine(this.repo, this.result, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsDeleteAllCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);
        try {
            // Only an exception from this call changes the posted result. Any other outcome posts
            // TRUE.
            this.repo.backupStore.deleteAllSms();
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            e.getLocalizedMessage();
            this.result.postValue(Boolean.FALSE);
        }
        return j_2.a;
    }
}
