/*
 * Deletes the APK file of each listed app and posts one Boolean that says whether every delete
 * succeeded. invokeSuspend walks the list without suspending and keeps going after a failed
 * delete. Only an exception, such as a null path, stops the loop, and in that case FALSE is
 * posted.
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
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.AppsRepo$deleteMultipleFiles$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsDeleteMultipleFilesCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // May be null, which skips the loop and posts TRUE.
    public final List<AppNode> nodes;
    public final MutableLiveData<Boolean> result;

    public AppsDeleteMultipleFilesCoroutine(List<AppNode> list, MutableLiveData<Boolean> mutableLiveData, Continuation<? super AppsDeleteMultipleFilesCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.nodes = list;
        this.result = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        return (Continuation<Unit>) (Continuation) new AppsDeleteMultipleFilesCoroutine(this.nodes, this.result, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppsDeleteMultipleFilesCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        try {
            // Starts true, so an empty list also reports TRUE.
            boolean allDeleted = true;
            if (this.nodes != null) {
                for (AppNode node : this.nodes) {
                    // Only the delete result is checked here, so a file that was already missing
                    // counts as a failure. Example: two apps, one deleted and one whose file is
                    // gone, post FALSE.
                    if (!new File(node.getApkPath()).delete()) {
                        allDeleted = false;
                    }
                }
            }
            this.result.postValue(Boolean.valueOf(allDeleted));
        } catch (Exception e) {
            // Files deleted before the exception stay deleted, even though FALSE is reported.
            this.result.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
