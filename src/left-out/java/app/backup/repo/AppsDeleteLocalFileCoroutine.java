package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

import com.us.backup.model.AppNode;

import java.io.File;

/**
 * Deletes only the single file at the node's APK path and posts the outcome.
 */
@e_2(c = "com.us.backup.repo.AppsRepo$deleteLocalFile$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsDeleteLocalFileCoroutine extends i implements tb.p_2 {
    public final AppNode node;
    public final MutableLiveData<Boolean> result;

    public AppsDeleteLocalFileCoroutine(AppNode appNode, MutableLiveData<Boolean> mutableLiveData, d_2<? super AppsDeleteLocalFileCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.node = appNode;
        this.result = mutableLiveData;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        return (d_2<j_2>) (d_2) new AppsDeleteLocalFileCoroutine(this.node, this.result, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppsDeleteLocalFileCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);

        try {
            // A null path throws NullPointerException and posts FALSE. The boolean from delete is
            // not checked, so a missing file still posts TRUE.
            new File(this.node.getApkPath()).delete();
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return j_2.a;
    }
}
