/*
 * Downloads the content of one Drive file into a local File as a Callable, using the Drive client
 * of the owning DriveServiceHelper; the content field carries the Drive file id, not text to
 * write.
 */
package app.backup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import com.google.api.services.drive.Drive;

public final class FileWriteTask implements Callable {
    public final File file;
    public final DriveServiceHelper owner;
    public final String content;

    public FileWriteTask(File file, DriveServiceHelper owner, String content) {
        this.file = file;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object call() throws IOException {
        File target = this.file;
        DriveServiceHelper helper = this.owner;
        String fileId = this.content;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "this$0");
        // Opening the stream creates or truncates the target. Try-with-resources closes it even
        // when the download throws, and the IOException then reaches the caller of call().
        try (FileOutputStream out = new FileOutputStream(target)) {
            Drive drive = helper.drive;
            Drive.Files files = drive.files();
            // download the Drive file's content into the local file
            files.get(fileId).executeMediaAndDownloadTo(out);
        }
        return null;
    }
}
