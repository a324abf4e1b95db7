/*
 * Suspend lambda that turns a list of Drive file holders into AppNode entries and posts them to
 * the given LiveData. create copies the captured list, LiveData and activity into a fresh instance
 * bound to a new continuation, and invoke runs that instance's invokeSuspend with Unit. The body
 * never suspends. It rethrows a failed previous result, keeps holders whose names pass
 * StringUtils.endsWith for ".apks", and posts the collected list once at the end.
 */
package app.backup.host;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.AppNode;
import com.us.backup.model.GoogleDriveFileHolder;

import coroutinecontext.Continuation;
import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;
import function.Function2;
import stdlib.Unit;
import text.StringUtils;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Get the list of apk files
 */
@DebugMetadata(f = "BaseActivity.kt", l = {}, m = "invokeSuspend", c = "com.us.backup.ui.base.BaseActivity$listApkFiles$1$1")
public final class ApkListCollector extends SuspendLambda implements Function2 {
    // Arity 2 matches Function2: invoke receives the coroutine scope and the continuation.
    public ApkListCollector(List<? extends GoogleDriveFileHolder> list, MutableLiveData<List<AppNode>> mutableLiveData, BaseActivity activity, Continuation<? super ApkListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.holders = (List<GoogleDriveFileHolder>) list;
        this.result = mutableLiveData;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApkListCollector(this.holders, this.result, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApkListCollector) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        {
            // Rethrows if the value passed in is a failed Kotlin Result; invoke passes Unit, so on
            // that path it returns normally.
            kotlin.ResultKt.throwOnFailure(previousResult);

            {
                Collection tmpCollection = new ArrayList();
                Iterable holderList = this.holders;

                // A null list still reaches postValue, so observers get an empty list rather than
                // no value.
                if (holderList != null) {
                    Iterator iterator = holderList.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        GoogleDriveFileHolder it = (GoogleDriveFileHolder) element;

                        {
                            String name2 = it.getName();
                            if (StringUtils.endsWith(name2, ".apks")) {
                                // Any exception while building one node, such as a null created
                                // time, drops only that holder, and the loop goes on with the
                                // rest.
                                try {
                                    String name3 = it.getName();
                                    String id = it.getId();
                                    long size = it.getSize();
                                    long createdTime = it.getCreatedTime().c;
                                    String fileName = it.getName();
                                    // The AppNode's last field is the app name DialogUtils derives
                                    // from the activity and the file name.
                                    String appName = DialogUtils.getAppName(this.activity, fileName);

                                    tmpCollection.add(new AppNode(name3, id, size, createdTime, appName));
                                } catch (Exception err) {
                                }
                            }
                        }
                    }
                }
                // postValue hands the list over to the main thread, so this body may run on any
                // dispatcher.
                this.result.postValue((List) tmpCollection);
            }
            return Unit.INSTANCE;
        }
    }

    public final List<GoogleDriveFileHolder> holders;
    public final MutableLiveData<List<AppNode>> result;
    public final BaseActivity activity;
}
