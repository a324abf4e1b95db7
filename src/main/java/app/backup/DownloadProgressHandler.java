/*
 * Progress listener that the download task attaches to the media downloader; each callback posts a
 * ProgressUpdate to the shared LiveData, which postValue allows from the download thread.
 */
package app.backup;

import androidx.lifecycle.MutableLiveData;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

import java.io.File;

public final class DownloadProgressHandler implements MediaHttpDownloaderProgressListener {
    public final MutableLiveData<ProgressUpdate> progress;
    public final File tempFile;
    public final File targetFile;

    public DownloadProgressHandler(MutableLiveData<ProgressUpdate> mutableLiveData, File tempFile, File targetFile) {
        this.progress = mutableLiveData;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
    }

    /** Posts the percent done; once complete, the temporary file becomes the target file. */
    @Override
    public void progressChanged(MediaHttpDownloader downloader) {
        if (downloader.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
            // The rename is attempted before SUCCESS is posted, so observers are told only after
            // the move onto the target.
            tempFile.renameTo(targetFile);
            progress.postValue(new ProgressUpdate(ProgressType.SUCCESS, 100, 100));
        } else {
            // getProgress is a fraction from 0 to 1; for example, 0.375 × 100 = 37.5, which the
            // int cast truncates to 37.
            progress.postValue(new ProgressUpdate(ProgressType.WORKING, (int) (downloader.getProgress() * 100), 100));
        }
    }
}
