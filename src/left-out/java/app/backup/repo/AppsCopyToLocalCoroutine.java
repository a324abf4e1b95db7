package app.backup.repo;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.zip.ConfigManager;
import app.util.DialogUtils;
import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

import com.us.backup.model.AppNode;
import com.us.backup.model.ProgressType;
import com.us.backup.model.ProgressUpdate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves each listed app's APKs and icon into the backup folder. Progress is posted after every app
 * and SUCCESS once at the end.
 */
@e_2(c = "com.us.backup.repo.AppsRepo$copyAppsToLocalStorage$1", f = "AppsRepo.kt", l = {}, m = "invokeSuspend")
public final class AppsCopyToLocalCoroutine extends i implements tb.p_2 {
    public final AppsRepo repo;
    public final List<AppNode> apps;
    public final MutableLiveData<ProgressUpdate> progress;

    public AppsCopyToLocalCoroutine(List<AppNode> list, MutableLiveData<ProgressUpdate> mutableLiveData, AppsRepo appsRepo, d_2<? super AppsCopyToLocalCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.apps = list;
        this.progress = mutableLiveData;
        this.repo = appsRepo;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        return (d_2<j_2>) (d_2) new AppsCopyToLocalCoroutine(this.apps, this.progress, this.repo, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppsCopyToLocalCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);

        // Example: three apps post WORKING 1/3, 2/3, 3/3, then SUCCESS. An empty list posts only
        // SUCCESS.
        int count = apps.size();
        int index = 0;
        for (AppNode appInfo : apps) {
            int i = index + 1;
            if (index < 0) {
                aa.p_2.g0();
                throw null;
            }
            AppNode appInfo2 = appInfo;
            try {
                // Base APK followed by any split APKs, saved together with the app icon
                ArrayList<String> paths = aa.p_2.m(new String[]{appInfo2.getApkPath()});
                String[] splits = appInfo2.getSplits();
                if (splits != null) {
                    kb.l_2.x0(paths, splits);
                }
                // Target path is the backup folder, a separator, then the name
                // DialogUtils.backupFileName gives for this app.
                String path = this.repo.settingsStore.getBackupFolder() + File.separator + DialogUtils.backupFileName(appInfo2);
                Drawable icon = appInfo2.getIcon();
                // An app without an icon is still saved, with null passed in place of the bitmap.
                ConfigManager.zipFiles(paths, icon == null ? null : DialogUtils.toBitmap(icon), path);
            } catch (Exception e) {
                Log.e("Exception:", e.getLocalizedMessage());
            }
            // postValue can merge updates that arrive before the main thread runs. Observers may
            // miss intermediate counts but receive the latest value.
            this.progress.postValue(new ProgressUpdate(ProgressType.WORKING, i, count));

            Log.e("copyAppsToLocalStorage:", "current:" + i + " total:" + count);
            index = i;
        }
        this.progress.postValue(new ProgressUpdate(ProgressType.SUCCESS, 0, 0, 6, null));
        return j_2.a;
    }
}
