package app.backup;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.ProgressUpdate;

import java.io.File;

/**
 * Carries the progress sink plus the temporary and final files for one download; it only stores
 * them.
 */
public final class DownloadProgressHandler {
    public final MutableLiveData<ProgressUpdate> progress;
    public final File tempFile;
    public final File targetFile;

    public DownloadProgressHandler(MutableLiveData<ProgressUpdate> mutableLiveData, File tempFile, File targetFile) {
        this.progress = mutableLiveData;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
    }
}
