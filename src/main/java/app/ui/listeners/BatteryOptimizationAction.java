/*
 * Opens the system screen that asks to exempt this app from battery optimizations. The intent's
 * data is "package:" followed by the AutoBackup's own package name, and the activity starts it
 * directly.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.us.backup.ui.AutoBackup;

public final class BatteryOptimizationAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AutoBackup backup;

    public BatteryOptimizationAction(AutoBackup autoBackup) {
        super(0);
        this.backup = autoBackup;
    }

    @Override
    public final Object invoke() {
        Context context = this.backup;
        Intent intent = new Intent();
        intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
