package app.backup.permissions;

import com.applovin.exoplayer2.m.p_2;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import app.util.AdsPermissionHelper;

import f.b_2;

import jb.j_2;

import app.function.l_2;

import ub.k_2;

/**
 * Handler taking one argument; it runs the completion callback stored in the holder when one is
 * set.
 */
public final class PermissionDismissCallback extends k_2 implements l_2 {
    public final PermissionUtilsKt.PermissionCallback1<MultiplePermissionsRequester> requesterHolder;

    public PermissionDismissCallback(PermissionUtilsKt.PermissionCallback1<MultiplePermissionsRequester> requesterHolder) {
        super(1);
        this.requesterHolder = requesterHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        b_2.x((MultiplePermissionsRequester) obj, "it");
        // The holder must be a p_2 whose d field holds a PermissionGrantedCallback, otherwise the
        // cast fails.
        AdsPermissionHelper.PermissionGrantedCallback permissionGrantedCallback = (AdsPermissionHelper.PermissionGrantedCallback) ((p_2) this.requesterHolder).d;
        // A null callback is skipped, so nothing is reported back.
        if (permissionGrantedCallback != null) {
            permissionGrantedCallback.onCompleted();
        }
        return j_2.a;
    }
}
