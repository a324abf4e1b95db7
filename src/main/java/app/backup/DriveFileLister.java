/*
 * Lists, as a Callable, the direct children of one Google Drive folder, using the Drive client
 * held by its DriveServiceHelper owner and following page tokens until the listing is complete.
 * Each returned File is copied into a GoogleDriveFileHolder, and call returns a single list
 * covering every page. A null folder id stands for the Drive root.
 */
package app.backup;

import com.us.backup.model.GoogleDriveFileHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

public final class DriveFileLister implements Callable {

    public final String fileId;
    public final DriveServiceHelper owner;

    public DriveFileLister(String fileId, DriveServiceHelper owner) {
        this.fileId = fileId;
        this.owner = owner;
    }

    @Override
    public final Object call() throws IOException {
        List<GoogleDriveFileHolder> fileList = new ArrayList<>();
        String fId = fileId;

        if (fId == null)
            fId = "root";

        int j,i;
        FileList resultList;
        Drive myDrive= this.owner.drive;
        Drive.Files.List query = myDrive.files().list();
        // Backslashes are escaped before quotes so that the new escapes are not doubled; the id
        // a'b becomes the query 'a\'b' in parents.
        query.setQ("'" + fId.replace("\\", "\\\\").replace("'", "\\'") + "' in parents");
        // Only these fields are requested, and the loop below reads only these, so the other File
        // properties stay null.
        query.setFields("nextPageToken, files(id, name,size,createdTime,modifiedTime,starred,mimeType)");
        query.setSpaces("drive");
        do {
        resultList= query.execute();
        j=resultList.getFiles().size();
        for ( i=0;i<j;i++){
            GoogleDriveFileHolder gDriveFile=new GoogleDriveFileHolder();
            gDriveFile.setId(((File) resultList.getFiles().get(i)).getId());
            gDriveFile.setName(((File) resultList.getFiles().get(i)).getName());
            // Size, times, starred and MIME type are set only when present, so absent values leave
            // the holder's defaults in place.
            if(((File) resultList.getFiles().get(i)).getSize()!=null) {
                Number s = ((File) resultList.getFiles().get(i)).getSize();
                gDriveFile.setSize(s.longValue());
            }
            if(((File) resultList.getFiles().get(i)).getModifiedTime()!=null) {
                gDriveFile.setModifiedTime(((File) resultList.getFiles().get(i)).getModifiedTime());
            }
            if(((File) resultList.getFiles().get(i)).getCreatedTime()!=null) {
                gDriveFile.setCreatedTime(((File) resultList.getFiles().get(i)).getCreatedTime());
            }
            if(((File) resultList.getFiles().get(i)).getStarred()!=null) {
                gDriveFile.setStarred(((File) resultList.getFiles().get(i)).getStarred());

            }
            if(((File) resultList.getFiles().get(i)).getMimeType()!=null){
                gDriveFile.setMimeType(((File) resultList.getFiles().get(i)).getMimeType());

            }

            fileList.add(gDriveFile);

        }
        // A null or empty next token ends the loop; otherwise execute runs again for the next
        // page. An IOException on any page propagates and discards the pages already read.
        query.setPageToken(resultList.getNextPageToken());
        } while (query.getPageToken() != null && !query.getPageToken().isEmpty());

        return fileList;

    }
}
