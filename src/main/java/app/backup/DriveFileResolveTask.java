package app.backup;

import com.us.backup.model.GoogleDriveFileHolder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Finds a plain-text Drive file by name and returns its id, creating it with the given content in
 * the given folder when none is found.
 */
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
        z6.a_2 drive = helper.drive;
        z6.a_2.b_2.d_2 filesListRequeste = drive.new b_2().a();
        // Backslashes and single quotes must be escaped inside a Drive query literal
        String escapedName = fileName.replace("\\", "\\\\").replace("'", "\\'");
        // The query filters only on MIME type and name, not on parent, so a same-named text file
        // in any folder counts as a match.
        filesListRequeste.r("mimeType = 'text/plain' and name = '" + escapedName + "' ");
        filesListRequeste.s();
        a7.b_2 googleDriveFileList = filesListRequeste.g();
        // When several files match, the first listed is used, and an existing file's content is
        // left as it is.
        if (googleDriveFileList.j().size() > 0) {
            googleDriveFileHolder.setId(((a7.a_2) googleDriveFileList.j().get(0)).k());
        } else {
            // A null folder puts the new file in the Drive root.
            List parents = kotlin.collections.CollectionsKt.listOf(folderName == null ? "root" : folderName);
            a7.a_2 googleDriveFile = new a7.a_2();
            googleDriveFile.t(parents);
            googleDriveFile.r("text/plain");
            googleDriveFile.s(fileName);
            String ignored = x6.v_2.a;
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = content == null ? null : content.getBytes(charset);
            int length = bytes.length;
            s6.c_2 inputStreamContent = new s6.c_2("text/plain", bytes, length);
            z6.a_2.b_2 filesBuilder = helper.drive.new b_2();
            a7.a_2 googleDriveFile2 = filesBuilder.new a_3(googleDriveFile, inputStreamContent).g();
            // A null result becomes an IOException, so callers never get a holder without an id.
            if (googleDriveFile2 != null) {
                googleDriveFileHolder.setId(googleDriveFile2.k());
            } else {
                throw new IOException("Null result when requesting file creation.");
            }
        }
        return googleDriveFileHolder;
    }
}
