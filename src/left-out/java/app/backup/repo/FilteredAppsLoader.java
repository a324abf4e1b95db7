/*
 * Loads the app list from the repo's packageStore and posts either all of it or only the apps
 * whose package name appears in packageNames. Filtering keeps the packageStore order and uses
 * List.contains, so each node costs a linear scan of the names. Duplicate names do not duplicate
 * nodes, and names with no matching app are ignored. The body has no suspension points and runs to
 * completion in one call.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.AppNode;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import coroutines.context.Continuation;
import core.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.AppsRepo$getFilteredApps$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class FilteredAppsLoader extends SuspendLambda implements Function2 {

    public final AppsRepo repo;
    public final List<String> packageNames;
    public final MutableLiveData<List<AppNode>> liveData;

    public FilteredAppsLoader(final AppsRepo appsRepo, final List<String> list, final MutableLiveData<List<AppNode>> mutableLiveData, final Continuation<? super FilteredAppsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.repo = appsRepo;
        this.packageNames = list;
        this.liveData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return
                (Continuation<Unit>) (Continuation) new FilteredAppsLoader(
                        this.repo,
                        this.packageNames,
                        this.liveData,
                        (Continuation<? super FilteredAppsLoader>) continuation
                );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FilteredAppsLoader) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is loaded.
        kotlin.ResultKt.throwOnFailure(result);


        // Loaded before the filter check so that both branches share the same full list.
        final List<AppNode> apps = this.repo.packageStore.loadApps();

        // No package names given: all apps are posted
        if (this.packageNames != null && !this.packageNames.isEmpty()) {
            final List<AppNode> mList = new ArrayList<>();

            final List<String> list = this.packageNames;

            for (AppNode node : apps) {
                // Example: names [a, c] over apps a, b, c posts [a, c]. Names [z] posts an empty
                // list, not the full one.
                if (list != null && list.contains(node.getPackageName())) {
                    mList.add(node);
                }
            }
            this.liveData.postValue(mList);
        } else {
            this.liveData.postValue(apps);
        }

        return Unit.INSTANCE;
    }
}
