package app.backup;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

import app.util.DialogUtils;
import dc.b0_2;

import java.io.File;
import java.io.FileOutputStream;

@ob.e_2(c = "com.us.backup.tools.DriveServiceHelper$downloadFileWithProgress$1", f = "DriveServiceHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileWithProgressTask extends ob.i implements tb.p_2 {
    public final File file;
    public final DriveServiceHelper helper;
    public final String fileId;
    public final MutableLiveData<ProgressUpdate> progress;

    public DownloadFileWithProgressTask(File file, DriveServiceHelper helper, String fileId, MutableLiveData<ProgressUpdate> progress, mb.d_2<? super DownloadFileWithProgressTask> completion) {
        super(2, (mb.d_2) completion);
        this.file = file;
        this.helper = helper;
        this.fileId = fileId;
        this.progress = progress;
    }

    @Override
    public final mb.d_2<jb.j_2> create(Object value, mb.d_2<?> completion) {
        DownloadFileWithProgressTask task = new DownloadFileWithProgressTask(this.file, this.helper, this.fileId, this.progress, (mb.d_2) completion);
        return (mb.d_2<jb.j_2>) (mb.d_2) task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DownloadFileWithProgressTask) (Object) create((b0_2) value, (mb.d_2) completion)).invokeSuspend(jb.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nb.a_2 suspended = nb.a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(result);
        try {
            // The content is written to a ".download" file beside the target first
            StringBuilder builder = new StringBuilder();
            File target = this.file;
            String path;
            String basePath;
            // A null target leaves basePath null, and StringBuilder appends that as text, giving
            // the path "null.download".
            if (target != null && (path = target.getPath()) != null) {
                basePath = DialogUtils.toBasePath(path);
            } else {
                basePath = null;
            }
            String tempPath = builder.append(basePath).append(".download").toString();
            File tempFile = new File(tempPath);
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            z6.a_2 drive = this.helper.drive;
            z6.a_2.b_2 filesBuilder = drive.new b_2();
            z6.a_2.b_2.c_2 getRequest = filesBuilder.new c_2(this.fileId);
            p6.a_2 downloader = getRequest.l;
            // 8388608 equals 8 × 1024 × 1024.
            downloader.d = 8388608;
            downloader.b = false;
            // The handler gets both the temporary and the final file along with the progress sink.
            downloader.c = new DownloadProgressHandler(this.progress, tempFile, this.file);
            getRequest.r(outputStream);
        } catch (Exception e) {
            // Any failure, including one opening the temporary file, is posted as a single ERROR
            // update with -1 instead of being thrown.
            this.progress.postValue(new ProgressUpdate(ProgressType.ERROR, -1, 0, 4, null));
        }
        return jb.j_2.a;
    }
}
