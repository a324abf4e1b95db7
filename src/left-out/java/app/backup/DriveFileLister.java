package app.backup;

import com.us.backup.model.GoogleDriveFileHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the direct children of a Drive folder as GoogleDriveFileHolder entries.
 */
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

        // A null ID lists the top-level folder, "root".
        if (fId == null)
            fId = "root";

        int j,i;
        a7.b_2 resultList;
        z6.a_2 myDrive= this.owner.drive;
        z6.a_2.b_2.d_2 query = myDrive.new b_2().a();
        // Backslashes are escaped before quotes. Otherwise the backslash added for a quote would
        // itself be doubled. Example: a'b becomes 'a\'b' in parents.
        query.r("'" + fId.replace("\\", "\\\\").replace("'", "\\'") + "' in parents");
        query.p();
        query.s();
        resultList= query.g();
        j=resultList.j().size();
        for ( i=0;i<j;i++){
            GoogleDriveFileHolder gDriveFile=new GoogleDriveFileHolder();
            gDriveFile.setId(((a7.a_2) resultList.j().get(i)).k());
            gDriveFile.setName(((a7.a_2) resultList.j().get(i)).n());
            // Optional fields are set only when present, so missing ones keep the holder's
            // defaults.
            if(((a7.a_2) resultList.j().get(i)).p()!=null) {
                Number s = ((a7.a_2) resultList.j().get(i)).p();
                gDriveFile.setSize(s.longValue());
            }
            if(((a7.a_2) resultList.j().get(i)).m()!=null) {
                gDriveFile.setModifiedTime(((a7.a_2) resultList.j().get(i)).m());
            }
            if(((a7.a_2) resultList.j().get(i)).j()!=null) {
                gDriveFile.setCreatedTime(((a7.a_2) resultList.j().get(i)).j());
            }
            if(((a7.a_2) resultList.j().get(i)).q()!=null) {
                gDriveFile.setStarred(((a7.a_2) resultList.j().get(i)).q());

            }
            if(((a7.a_2) resultList.j().get(i)).l()!=null){
                gDriveFile.setMimeType(((a7.a_2) resultList.j().get(i)).l());

            }

            fileList.add(gDriveFile);

        }

        return fileList;

    }
}
