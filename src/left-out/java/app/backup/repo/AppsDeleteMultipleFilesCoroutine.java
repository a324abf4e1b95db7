package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

import com.us.backup.model.AppNode;

import java.io.File;
import java.util.List;

/**
 * Deletes the file at each node's APK path, then posts one overall result.
 */
@e_2(c = "com.us.backup.repo.AppsRepo$deleteMultipleFiles$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsDeleteMultipleFilesCoroutine extends i implements tb.p_2 {
    public final List<AppNode> nodes;
    public final MutableLiveData<Boolean> result;

    public AppsDeleteMultipleFilesCoroutine(List<AppNode> list, MutableLiveData<Boolean> mutableLiveData, d_2<? super AppsDeleteMultipleFilesCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.nodes = list;
        this.result = mutableLiveData;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        return (d_2<j_2>) (d_2) new AppsDeleteMultipleFilesCoroutine(this.nodes, this.result, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppsDeleteMultipleFilesCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);

        try {
            // A null list deletes nothing and posts TRUE.
            if (this.nodes != null) {
                for (AppNode node : this.nodes) {
                    // An exception, such as a null path, stops the loop. Files already deleted
                    // stay deleted, and FALSE is posted.
                    new File(node.getApkPath()).delete();
                }
            }
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return j_2.a;
    }
}
