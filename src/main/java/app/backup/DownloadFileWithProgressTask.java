/*
 * Coroutine body that downloads one Drive file, by id, into a local file and reports progress
 * through a LiveData of ProgressUpdate. invokeSuspend writes into a temporary sibling path and
 * attaches DownloadProgressHandler to the request's media downloader. The handler renames the
 * temporary file onto the target when the downloader reports completion. create copies the
 * captured arguments into a fresh instance, and invoke runs that copy at once, so the body never
 * suspends.
 */
package app.backup;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

import app.util.DialogUtils;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.services.drive.Drive;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.us.backup.tools.DriveServiceHelper$downloadFileWithProgress$1", f = "DriveServiceHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileWithProgressTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;
    public final DriveServiceHelper helper;
    public final String fileId;
    public final MutableLiveData<ProgressUpdate> progress;

    public DownloadFileWithProgressTask(File file, DriveServiceHelper helper, String fileId, MutableLiveData<ProgressUpdate> progress, kotlin.coroutines.Continuation<? super DownloadFileWithProgressTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.file = file;
        this.helper = helper;
        this.fileId = fileId;
        this.progress = progress;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        DownloadFileWithProgressTask task = new DownloadFileWithProgressTask(this.file, this.helper, this.fileId, this.progress, (kotlin.coroutines.Continuation) completion);
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DownloadFileWithProgressTask) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // The content is written to a ".download" file beside the target first
            StringBuilder builder = new StringBuilder();
            File target = this.file;
            String path;
            String basePath;
            // A null target, or one with a null path, gives a null base path; StringBuilder
            // appends that as the text "null", so the temporary file becomes "null.download" in
            // the working directory.
            if (target != null && (path = target.getPath()) != null) {
                basePath = DialogUtils.toBasePath(path);
            } else {
                basePath = null;
            }
            String tempPath = builder.append(basePath).append(".download").toString();
            File tempFile = new File(tempPath);
            // try-with-resources closes the stream before the catch runs, so the file handle is
            // released on failure too.
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                Drive drive = this.helper.drive;
                Drive.Files filesBuilder = drive.files();
                Drive.Files.Get getRequest = filesBuilder.get(this.fileId);
                MediaHttpDownloader downloader = getRequest.getMediaHttpDownloader();
                // Chunks are 8388608 bytes (8 × 1024 × 1024, 8 MiB); with direct download off, the
                // content is fetched in ranges of that size and the listener is called as each
                // range arrives.
                downloader.setChunkSize(8388608);
                downloader.setDirectDownloadEnabled(false);
                downloader.setProgressListener(new DownloadProgressHandler(this.progress, tempFile, this.file));
                getRequest.executeMediaAndDownloadTo(outputStream);
            }
        } catch (Exception e) {
            // Any exception, such as an HTTP or I/O error, posts a single ERROR update with -1 as
            // its progress; the body then returns normally, so callers see the failure only
            // through the LiveData.
            this.progress.postValue(new ProgressUpdate(ProgressType.ERROR, -1, 0, 4, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
