/*
 * Deletes one app's stored APK file and posts the outcome to a Boolean LiveData. invoke creates a
 * fresh copy bound to the continuation and runs invokeSuspend, which does not suspend and posts
 * exactly one value. Any exception from building the path or deleting the file is caught and
 * posted as FALSE.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.us.backup.model.AppNode;

import java.io.File;

@DebugMetadata(c = "com.us.backup.repo.AppsRepo$deleteLocalFile$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsDeleteLocalFileCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Only its APK path is read.
    public final AppNode node;
    public final MutableLiveData<Boolean> result;

    public AppsDeleteLocalFileCoroutine(AppNode appNode, MutableLiveData<Boolean> mutableLiveData, Continuation<? super AppsDeleteLocalFileCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.node = appNode;
        this.result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        // Carries the node and result holder over to the new instance; the scope argument is not
        // kept.
        return (Continuation<Unit>) (Continuation) new AppsDeleteLocalFileCoroutine(this.node, this.result, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppsDeleteLocalFileCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        try {
            // A null path throws NullPointerException and posts FALSE. A missing file still posts
            // TRUE; a file that remains after delete posts FALSE.
            File file = new File(this.node.getApkPath());
            // Evaluation order matters: exists runs only when delete has returned false, so a file
            // that was already gone counts as a success.
            this.result.postValue(Boolean.valueOf(file.delete() || !file.exists()));
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
