/*
 * Builds a list of AppNode entries for user-installed apps that have a launcher entry, reading
 * each app's label, icon, APK path and size, install time, version and split APK paths from
 * PackageManager. The PackageManager is taken from the application context at construction and
 * reused by every loadApps call. A package is skipped if it has no launch intent or if its system
 * flag is set. The nested Factory gives SingletonHolder a constructor reference so the scanner is
 * built from a Context.
 */
package app.backup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.pm.PackageInfoCompat;

import app.util.DialogUtils;
import app.util.SingletonHolder;
import com.us.backup.model.AppNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class PackageScanner {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    public final PackageManager packageManager;

    public PackageScanner(Context context) {
        this.context = context;
        PackageManager m = context.getApplicationContext().getPackageManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(m, "context.applicationContext.packageManager");
        this.packageManager = m;
    }

    public final List<AppNode> loadApps() {
        List<AppNode> apps = new ArrayList();
        // Each package is handled inside its own try, so an exception for one package drops only
        // that package and the scan goes on.
        for (PackageInfo packageInfo : this.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)) {
            try {
                ApplicationInfo app = packageInfo.applicationInfo;
                if (this.packageManager.getLaunchIntentForPackage(app.packageName) == null) {
                    continue;
                }
                SimpleDateFormat dateFormat = DialogUtils.DATE_FORMAT;
                // skip system apps
                if ((app.flags & 1) == 0) {
                    // Reached only when bit 1 of the flags, ApplicationInfo.FLAG_SYSTEM, is clear.
                    String packageName;
                    String title = (String) this.packageManager.getApplicationLabel(app);
                    // A missing or empty label falls back to the package name as the title.
                    if (title == null || title.length() == 0) {
                        packageName = app.packageName;
                        title = packageName;
                    } else {
                        packageName = app.packageName;
                    }
                    Drawable icon = this.packageManager.getApplicationIcon(app);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "pm.getApplicationIcon(appInfo)");
                    String apkPath = app.sourceDir;
                    String sourceDir = app.sourceDir;
                    // File.length gives the size of the base APK in bytes and returns 0 if the
                    // file cannot be read; split APKs are not included in this size.
                    long apkSize = new File(sourceDir).length();
                    PackageInfo packageInfo2 = this.packageManager.getPackageInfo(packageName, 0);
                    long firstInstallTime = packageInfo2.firstInstallTime;
                    String versionName = packageInfo2.versionName;
                    if (versionName == null || versionName.length() == 0) {
                        // Without a version name the numeric version code is used instead; a
                        // version code of 42 gives the string "42".
                        versionName = String.valueOf(PackageInfoCompat.getLongVersionCode(packageInfo2));
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(apkPath, "apkPath");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(versionName, "versionName");

                    AppNode appNode = new AppNode(title, packageName, icon, apkPath, apkSize, firstInstallTime, versionName, false, 128, null);
                    // Split APK paths are attached only when the app has splits; otherwise the
                    // node keeps its default.
                    if (app.splitSourceDirs != null) {
                        String[] strArr = app.splitSourceDirs;
                        appNode.setSplits(strArr);
                    }
                    apps.add(appNode);
                }
            } catch (Exception e) {
            }
        }
        return apps;
    }

    public static final class Factory extends SingletonHolder<PackageScanner, Context> {

        public Factory() {
            super(CtorRef.INSTANCE);
        }

        public static final class CtorRef extends FunctionReferenceImpl implements Function1 {
            public static final CtorRef INSTANCE = new CtorRef();

            public CtorRef() {
                super(1, PackageScanner.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object o) {
                Context context2 = (Context) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "p0");
                return new PackageScanner(context2);
            }
        }
    }
}
