// Stand-in for the zipoapps MultiplePermissionsRequester: asks through the Activity Result API and
// calls the app's handlers (f, g, h) with the answer.
package com.zipoapps.permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Requests a fixed set of runtime permissions for an activity. Must be built before the activity
 * is started (the app builds it in onCreate), because it registers an activity-result launcher.
 */
public class MultiplePermissionsRequester extends BasePermissionRequester {
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;

    /** Called with this requester when every permission is granted. */
    public Function1<? super MultiplePermissionsRequester, Unit> f;
    /**
     * Called with the denied permissions when some were denied but may still be asked for again
     * (the system would show its dialog once more); the app explains and asks again.
     */
    public Function2<? super MultiplePermissionsRequester, ? super List<String>, Unit> g;
    /**
     * Called with the full answer and whether a denial is final (the system will not ask again),
     * when g does not take the denial; the app then offers the settings screen.
     */
    public Function3<? super MultiplePermissionsRequester, ? super Map<String, Boolean>, ? super Boolean, Unit> h;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        super(activity);
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    @Override
    public void b() {
        if (allGranted()) {
            if (f != null) {
                f.invoke(this);
            }
            return;
        }
        launcher.launch(permissions);
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(c, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void onResult(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (f != null) {
                f.invoke(this);
            }
            return;
        }
        boolean deniedForGood = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(c, permission)) {
                deniedForGood = true;
                break;
            }
        }
        if (!deniedForGood && g != null) {
            g.invoke(this, denied);
        } else if (h != null) {
            h.invoke(this, result, deniedForGood);
        }
    }
}
