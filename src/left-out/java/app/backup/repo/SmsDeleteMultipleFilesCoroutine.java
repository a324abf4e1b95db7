package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

import com.us.backup.model.FileInfo;

import java.io.File;
import java.util.List;

/**
 * Deletes each listed SMS backup file from the backup folder, then posts one overall result.
 */
@e_2(c = "com.us.backup.repo.SmsRepo$deleteMultipleFiles$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteMultipleFilesCoroutine extends i implements tb.p_2 {
    public final SmsRepo repo;
    public final List<FileInfo> files;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteMultipleFilesCoroutine(List<? extends FileInfo> list, MutableLiveData<Boolean> mutableLiveData, SmsRepo smsRepo, d_2<? super SmsDeleteMultipleFilesCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.files = (List<FileInfo>) list;
        this.result = mutableLiveData;
        this.repo = smsRepo;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        return (d_2<j_2>) (d_2) new SmsDeleteMultipleFilesCoroutine(this.files, this.result, this.repo, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsDeleteMultipleFilesCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);

        try {
            // A null list deletes nothing and posts TRUE.
            if (this.files != null) {
                for (FileInfo fileInfo : this.files) {
                    // The backup folder is read again for each file. An exception stops the loop:
                    // files already deleted stay deleted, and FALSE is posted.
                    new File(this.repo.preferences.getBackupFolder(), fileInfo.getFileName()).delete();
                }
            }
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return j_2.a;
    }
}
