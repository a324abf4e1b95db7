/*
 * Wraps a DriveFileResolveTask, built from file name, folder id and text content, in a Play
 * services Task run on the drive helper's executor. Instances come through the Companion holder,
 * whose constructor reference builds one from a Context. The driveService field starts null and
 * has to be assigned from outside before uploadFile does anything. It also acts as a
 * CoroutineScope on the Default dispatcher.
 */
package app.backup.repo;

import android.content.Context;

import app.backup.DriveFileResolveTask;
import app.backup.DriveServiceHelper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.us.backup.model.GoogleDriveFileHolder;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.util.SingletonHolder;

public final class DriveFileUploader implements CoroutineScope {

    public static final InstanceHolder Companion = new InstanceHolder();

    public final Context context;

    /**
     * This field is mutable and not set by the constructor. While it is null, uploadFile returns
     * null instead of a Task.
     */
    public DriveServiceHelper driveService;

    public static final class InstanceHolder extends SingletonHolder<DriveFileUploader, Context> {

        public InstanceHolder() {
            super(ContextConstructor.INSTANCE);
        }

        /**
         * This is a function reference to the one-argument constructor. invoke casts its argument
         * to Context, so any other type throws ClassCastException.
         */
        public static final class ContextConstructor extends FunctionReferenceImpl implements Function1 {

            public static final ContextConstructor INSTANCE = new ContextConstructor();

            public ContextConstructor() {
                super(1, DriveFileUploader.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object value) {
                Context context = (Context) value;
                return new DriveFileUploader(context);
            }
        }
    }

    public DriveFileUploader(Context context) {
        this.context = context;
    }

    @Nullable
    public final Task<GoogleDriveFileHolder> uploadFile(@NotNull String fileName, @NotNull String content, @Nullable String folderId) {
        Task<GoogleDriveFileHolder> task;
        DriveServiceHelper driveServiceHelper = this.driveService;

        if (driveServiceHelper != null) {
            // Tasks.call runs the work on the helper's executor and returns at once. Callers get
            // the result or failure through the returned Task.
            task=    Tasks.call(driveServiceHelper.executor, new DriveFileResolveTask(driveServiceHelper, fileName, folderId,
                    content));
        } else {
           // A null return means no drive helper has been set. Callers must check for it, because
           // no Task exists to carry an error.
           task= null;
        }
        return task;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched with this scope run on the Default dispatcher.
        return kotlinx.coroutines.Dispatchers.getDefault();
    }
}
