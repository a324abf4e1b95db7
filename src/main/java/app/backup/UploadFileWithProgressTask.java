/*
 * Coroutine body that uploads a local file to Drive as a new file, reports progress through a
 * LiveData of ProgressUpdate, and then deletes the local file. invokeSuspend builds metadata from
 * the mime type, the local file name and a single parent. It streams the file as media of known
 * length and attaches UploadProgressHandler to the uploader. The create request runs on the
 * calling thread. create copies the captured arguments into a fresh instance, and invoke runs it
 * immediately, so nothing suspends.
 */
package app.backup;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

import kotlinx.coroutines.CoroutineScope;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.http.InputStreamContent;
import com.google.api.services.drive.Drive;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.us.backup.tools.DriveServiceHelper$uploadFileWithProgress$1", f = "DriveServiceHelper.kt", l = {}, m = "invokeSuspend")
public final class UploadFileWithProgressTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String folderName;
    public final String mimeType;
    public final File file;
    public final DriveServiceHelper helper;
    public final MutableLiveData<ProgressUpdate> progress;

    public UploadFileWithProgressTask(String folderName, String mimeType, File file, DriveServiceHelper helper, MutableLiveData<ProgressUpdate> progress, kotlin.coroutines.Continuation<? super UploadFileWithProgressTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.folderName = folderName;
        this.mimeType = mimeType;
        this.file = file;
        this.helper = helper;
        this.progress = progress;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        UploadFileWithProgressTask task = new UploadFileWithProgressTask(this.folderName, this.mimeType, this.file, this.helper, this.progress, (kotlin.coroutines.Continuation) completion);
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UploadFileWithProgressTask) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // The value is used as the parent id; null places the file under "root".
            String parentId = this.folderName;
            if (parentId == null) {
                parentId = "root";
            }
            List parents = kotlin.collections.CollectionsKt.listOf(parentId);
            com.google.api.services.drive.model.File googleDriveFile = new com.google.api.services.drive.model.File();
            googleDriveFile.setParents(parents);
            googleDriveFile.setMimeType(this.mimeType);
            googleDriveFile.setName(this.file.getName());
            // The known length lets the uploader compute fractional progress; a missing file gives
            // 0 here, then FileNotFoundException from the stream, which lands in the catch.
            long fileSize = this.file.length();
            InputStreamContent mediaContent = new InputStreamContent(this.mimeType, new BufferedInputStream(new FileInputStream(this.file)));
            mediaContent.setLength(fileSize);
            Drive drive = this.helper.drive;
            Drive.Files filesBuilder = drive.files();
            AbstractGoogleClientRequest insertRequest = filesBuilder.create(googleDriveFile, mediaContent);
            MediaHttpUploader uploader = insertRequest.getMediaHttpUploader();
            uploader.setDirectUploadEnabled(false);
            // With direct upload off, the resumable upload sends 262144-byte chunks (256 × 1024,
            // 256 KiB), so a 1 MiB file goes up in four chunks.
            uploader.setChunkSize(262144);
            uploader.setProgressListener(new UploadProgressHandler(this.progress));
            // execute blocks until every chunk is sent or an error is thrown, so the delete in
            // finally runs only after the upload has ended.
            insertRequest.execute();
        } catch (Exception e) {
            // Any exception posts a single ERROR update with -50 as its progress; the coroutine
            // then returns normally.
            this.progress.postValue(new ProgressUpdate(ProgressType.ERROR, -50, 0, 4, null));
        } finally {
            // The local file is removed whether or not the upload succeeded
            this.file.delete();
        }
        return kotlin.Unit.INSTANCE;
    }
}
