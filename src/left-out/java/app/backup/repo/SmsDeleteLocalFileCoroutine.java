package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

import com.us.backup.model.FileInfo;

import java.io.File;

/**
 * Deletes one backup file, named by fileInfo, from the backup folder.
 */
@e_2(c = "com.us.backup.repo.SmsRepo$deleteLocalFile$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsDeleteLocalFileCoroutine extends i implements tb.p_2 {
    public final SmsRepo repo;
    public final FileInfo fileInfo;
    public final MutableLiveData<Boolean> result;

    public SmsDeleteLocalFileCoroutine(SmsRepo smsRepo, FileInfo fileInfo, MutableLiveData<Boolean> mutableLiveData, d_2<? super SmsDeleteLocalFileCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.repo = smsRepo;
        this.fileInfo = fileInfo;
        this.result = mutableLiveData;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        return (d_2<j_2>) (d_2) new SmsDeleteLocalFileCoroutine(this.repo, this.fileInfo, this.result, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsDeleteLocalFileCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);

        try {
            // The name is resolved under the backup folder. A null file name throws
            // NullPointerException and posts FALSE. A file that delete cannot remove still posts
            // TRUE.
            new File(this.repo.preferences.getBackupFolder(), this.fileInfo.getFileName()).delete();
            this.result.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.result.postValue(Boolean.FALSE);
        }
        return j_2.a;
    }
}
