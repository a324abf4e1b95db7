/*
 * Turns the Google API client's upload progress callbacks into ProgressUpdate values posted to one
 * LiveData. Every posted value has a total of 100, so the current value is the percent.
 */
package app.backup;

import androidx.lifecycle.MutableLiveData;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

/**
 * Upload progress listener of UploadFileWithProgressTask: posts the percent sent, then SUCCESS.
 */
public final class UploadProgressHandler implements MediaHttpUploaderProgressListener {
    public final MutableLiveData<ProgressUpdate> progress;

    public UploadProgressHandler(MutableLiveData<ProgressUpdate> progress) {
        this.progress = progress;
    }

    @Override
    public void progressChanged(MediaHttpUploader uploader) throws java.io.IOException {
        if (uploader.getUploadState() == MediaHttpUploader.UploadState.MEDIA_COMPLETE) {
            progress.postValue(new ProgressUpdate(ProgressType.SUCCESS, 100, 100));
        } else if (uploader.getUploadState() == MediaHttpUploader.UploadState.MEDIA_IN_PROGRESS) {
            // getProgress is a fraction from 0 to 1, so 0.456 becomes 45 after truncation. Other
            // states, such as initiation, post nothing.
            progress.postValue(new ProgressUpdate(ProgressType.WORKING, (int) (uploader.getProgress() * 100), 100));
        }
    }
}
