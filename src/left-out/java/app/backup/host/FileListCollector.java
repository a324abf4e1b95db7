/*
 * Suspend lambda that keeps the Drive file holders whose names end with fileNameFilter, as
 * StringUtils.endsWith judges it, and posts them to the given LiveData as FileInfo pairs of name
 * and id. create rebuilds the lambda with the same list, LiveData and filter for a new
 * continuation, and invoke runs it with Unit without ever suspending.
 */
package app.backup.host;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.FileInfo;
import com.us.backup.model.GoogleDriveFileHolder;

import coroutinecontext.Continuation;
import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;
import function.Function2;
import stdlib.Unit;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(f = "BaseActivity.kt", l = {}, m = "invokeSuspend", c = "com.us.backup.ui.base.BaseActivity$listFiles$1$1")
public final class FileListCollector extends SuspendLambda implements Function2 {
    public FileListCollector(List<? extends GoogleDriveFileHolder> list, MutableLiveData<List<FileInfo>> mutableLiveData, String str, Continuation<? super FileListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.holders = (List<GoogleDriveFileHolder>) list;
        this.result = mutableLiveData;
        this.fileNameFilter = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FileListCollector(this.holders, this.result, this.fileNameFilter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileListCollector) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        {
            kotlin.ResultKt.throwOnFailure(previousResult);

            {
                Collection tmpCollection = new ArrayList();
                Iterable holderList = this.holders;

                // With a null list, an empty list is still posted.
                if (holderList != null) {
                    Iterator iterator = holderList.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        GoogleDriveFileHolder it = (GoogleDriveFileHolder) element;

                        {
                            String name = it.getName();
                            // This loop has no try block, unlike the apk collector, so an
                            // exception for any holder leaves invokeSuspend before postValue and
                            // nothing is posted.
                            if (StringUtils.endsWith(name, fileNameFilter)) {

                                {
                                    String name2 = it.getName();
                                    String id = it.getId();
                                    tmpCollection.add(new FileInfo(name2, id));
                                }
                            }
                        }
                    }
                }
                // The full filtered list is posted once, after the loop.
                this.result.postValue((List) tmpCollection);
            }
            return Unit.INSTANCE;
        }
    }

    public final List<GoogleDriveFileHolder> holders;
    public final MutableLiveData<List<FileInfo>> result;
    public final String fileNameFilter;
}
