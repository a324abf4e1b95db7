package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

import java.io.File;

/**
 * Deletes every file in the backup folder that CallLogFileFilter accepts. Posts TRUE when no
 * exception is thrown and FALSE when one is.
 */
@e_2(c = "com.us.backup.repo.CallLogRepo$deleteAllBackups$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogDeleteAllBackupsCoroutine extends i implements tb.p_2 {
    public final CallLogRepo repo;
    public final MutableLiveData<Boolean> result;

    public CallLogDeleteAllBackupsCoroutine(CallLogRepo callLogRepo, MutableLiveData<Boolean> mutableLiveData, d_2<? super CallLogDeleteAllBackupsCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.repo = callLogRepo;
        this.result = mutableLiveData;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        // Each start gets a fresh instance carrying the same repo and result LiveData.
        return (d_2<j_2>) (d_2) new CallLogDeleteAllBackupsCoroutine(this.repo, this.result, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallLogDeleteAllBackupsCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);
        try {
            // listFiles returns null when the folder is missing or cannot be listed. In that case
            // nothing is deleted and TRUE is still posted.
            File[] listFiles = new File(this.repo.preferences.getBackupFolder()).listFiles(CallLogFileFilter.INSTANCE);
            if (listFiles != null) {
                int i = 0;
                int length = listFiles.length;
                while (i < length) {
                    File file = listFiles[i];
                    i++;
                    // The boolean from delete is not checked, so a file that stays behind does not
                    // turn the result into FALSE.
                    file.delete();
                }
            }
            this.result.postValue(Boolean.TRUE);
        } catch (Exception unused) {
            this.result.postValue(Boolean.FALSE);
        }
        return j_2.a;
    }
}
