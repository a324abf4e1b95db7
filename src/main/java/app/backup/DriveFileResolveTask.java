/*
 * Finds or creates a plain-text Drive file with a given name and returns its id in a
 * GoogleDriveFileHolder. call lists text/plain files with that name in the drive space and reuses
 * the first hit. Only when the list is empty does it create the file under the given folder, or
 * under root, with the content encoded as UTF-8.
 */
package app.backup;

import com.us.backup.model.GoogleDriveFileHolder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.util.StringUtils;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

public final class DriveFileResolveTask implements Callable<GoogleDriveFileHolder> {
    public final String content;
    public final String fileName;
    public final String folderName;
    public final DriveServiceHelper helper;

    public DriveFileResolveTask(DriveServiceHelper helper, String fileName, String folderName, String content) {
        this.helper = helper;
        this.fileName = fileName;
        this.folderName = folderName;
        this.content = content;
    }

    @Override // java.util.concurrent.Callable
    public final GoogleDriveFileHolder call() throws IOException {
        DriveServiceHelper helper = this.helper;
        String fileName = this.fileName;
        String folderName = this.folderName;
        String content = this.content;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "$fileName");
        GoogleDriveFileHolder googleDriveFileHolder = new GoogleDriveFileHolder();
        Drive drive = helper.drive;
        Drive.Files.List filesListRequeste = drive.files().list();
        // Backslashes and single quotes must be escaped inside a Drive query literal
        String escapedName = fileName.replace("\\", "\\\\").replace("'", "\\'");
        // For the name it's a.txt, the query reads mimeType = 'text/plain' and name = 'it\'s
        // a.txt' .
        filesListRequeste.setQ("mimeType = 'text/plain' and name = '" + escapedName + "' ");
        filesListRequeste.setSpaces("drive");
        FileList googleDriveFileList = filesListRequeste.execute();
        // When several files share the name, the first one listed is reused and its content is
        // left untouched; content is written only on creation.
        if (googleDriveFileList.getFiles().size() > 0) {
            googleDriveFileHolder.setId(((File) googleDriveFileList.getFiles().get(0)).getId());
        } else {
            // A null folder places the new file under "root", Drive's alias for the top-level
            // folder.
            List parents = kotlin.collections.CollectionsKt.listOf(folderName == null ? "root" : folderName);
            File googleDriveFile = new File();
            googleDriveFile.setParents(parents);
            googleDriveFile.setMimeType("text/plain");
            googleDriveFile.setName(fileName);
            String ignored = StringUtils.LINE_SEPARATOR;
            Charset charset = kotlin.text.Charsets.UTF_8;
            // Null content creates an empty file, with ByteArrayContent spanning offset 0 and
            // length 0.
            byte[] bytes = content == null ? new byte[0] : content.getBytes(charset);
            int length = bytes.length;
            ByteArrayContent inputStreamContent = new ByteArrayContent("text/plain", bytes, 0, length);
            Drive.Files filesBuilder = helper.drive.files();
            File googleDriveFile2 = filesBuilder.create(googleDriveFile, inputStreamContent).execute();
            // A null create result becomes an IOException instead of a holder with no id.
            if (googleDriveFile2 != null) {
                googleDriveFileHolder.setId(googleDriveFile2.getId());
            } else {
                throw new IOException("Null result when requesting file creation.");
            }
        }
        return googleDriveFileHolder;
    }
}
