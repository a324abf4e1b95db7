/*
 * Keeps the shared state for app backup work: the context, settings and package-scanner objects
 * obtained for that context, the system package installer, the content resolver and two LiveData
 * lists. Callers get an instance through FACTORY, which builds one with AppsRepoConstructor.
 * installApp wraps one APK URI and app node in a PackageInstallCoroutine and passes it, with the
 * caller's continuation, to a helper.
 */
package app.backup.repo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.backup.PackageScanner;
import app.util.PreferenceManager;
import app.util.SingletonHolder;
import dc.b0_2;
import dc.o0_2;
import f.b_2;
import coroutines.context.d_2;
import coroutines.context.f_2;

import com.us.backup.model.AppNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppsRepo implements b0_2 {
    /**
     * Callers obtain the repository through this holder, which creates instances by calling
     * AppsRepoConstructor.invoke with a Context.
     */
    public static final AppsRepoFactory FACTORY = new AppsRepoFactory();
    public final int requestCode;
    public ArrayList<AppNode> apps;
    public final Context context;

    public final PreferenceManager settingsStore;
    public final PackageScanner packageStore;

    public Activity activity;
    public final PackageInstaller packageInstaller;
    public final ContentResolver contentResolver;
    public final MutableLiveData<List<AppNode>> installedApps;
    public final MutableLiveData<List<AppNode>> selectedApps;

    public AppsRepo(Context context) {
        this.context = context;
        this.settingsStore = PreferenceManager.factory.getOrCreate(context);
        this.packageStore = PackageScanner.FACTORY.getOrCreate(context);
        // Both LiveData holders start with no value, so observers receive nothing until a list is
        // set or posted.
        this.installedApps = new MutableLiveData<>();
        this.selectedApps = new MutableLiveData<>();
        this.apps = new ArrayList<>();
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        b_2.w(packageInstaller, "context.packageManager.packageInstaller");
        this.packageInstaller = packageInstaller;
        this.contentResolver = context.getContentResolver();
        this.requestCode = 3439;
    }

    /**
     * A null repo fails here with NullPointerException before any coroutine is built. The
     * coroutine gets a null continuation of its own, and the value from the helper call is
     * returned unchanged.
     */
    public static final Object installApp(AppsRepo appsRepo, Uri uri, AppNode appNode, Activity activity, d_2 continuation) {
        Objects.requireNonNull(appsRepo);
        return aa.p_2.k0(o0_2.b, new PackageInstallCoroutine(appsRepo, uri, appNode, activity, null), continuation);
    }

    @Override
    public final f_2 getCoroutineContext() {
        return o0_2.a;
    }

    public static final class AppsRepoFactory extends SingletonHolder<AppsRepo, Context> {
        public AppsRepoFactory() {
            super(AppsRepoConstructor.INSTANCE);
        }
    }
}
