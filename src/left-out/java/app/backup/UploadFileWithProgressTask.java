package app.backup;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

import dc.b0_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

@ob.e_2(c = "com.us.backup.tools.DriveServiceHelper$uploadFileWithProgress$1", f = "DriveServiceHelper.kt", l = {}, m = "invokeSuspend")
public final class UploadFileWithProgressTask extends ob.i implements tb.p_2 {
    public final String folderName;
    public final String mimeType;
    public final File file;
    public final DriveServiceHelper helper;
    public final MutableLiveData<ProgressUpdate> progress;

    public UploadFileWithProgressTask(String folderName, String mimeType, File file, DriveServiceHelper helper, MutableLiveData<ProgressUpdate> progress, mb.d_2<? super UploadFileWithProgressTask> completion) {
        super(2, (mb.d_2) completion);
        this.folderName = folderName;
        this.mimeType = mimeType;
        this.file = file;
        this.helper = helper;
        this.progress = progress;
    }

    @Override
    public final mb.d_2<jb.j_2> create(Object value, mb.d_2<?> completion) {
        UploadFileWithProgressTask task = new UploadFileWithProgressTask(this.folderName, this.mimeType, this.file, this.helper, this.progress, (mb.d_2) completion);
        return (mb.d_2<jb.j_2>) (mb.d_2) task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UploadFileWithProgressTask) (Object) create((b0_2) value, (mb.d_2) completion)).invokeSuspend(jb.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        try {
            String parentId = this.folderName;
            // A null folder uploads into the Drive root.
            if (parentId == null) {
                parentId = "root";
            }
            List parents = aa.p_2.S(parentId);
            a7.a_2 googleDriveFile = new a7.a_2();
            googleDriveFile.t(parents);
            googleDriveFile.r(this.mimeType);
            googleDriveFile.s(this.file.getName());
            // The length is read before the stream is opened and set on the media content.
            long fileSize = this.file.length();
            s6.u_2 mediaContent = new s6.u_2(this.mimeType, new BufferedInputStream(new FileInputStream(this.file)));
            mediaContent.c = fileSize;
            z6.a_2 drive = this.helper.drive;
            z6.a_2.b_2 filesBuilder = drive.new b_2();
            q6.c_2 insertRequest = filesBuilder.new a_3(googleDriveFile, mediaContent);
            p6.b_2 uploader = insertRequest.k;
            uploader.k = false;
            // 262144 equals 256 × 1024.
            uploader.o = 262144;
            uploader.l = new androidx.core.view.inputmethod.a_2(this.progress);
            insertRequest.g();
        } catch (Exception e) {
            // Failures post one ERROR update with -50, unlike the -1 used for downloads.
            this.progress.postValue(new ProgressUpdate(ProgressType.ERROR, -50, 0, 4, null));
        } finally {
            // The local file is removed whether or not the upload succeeded
            this.file.delete();
        }
        return jb.j_2.a;
    }
}
