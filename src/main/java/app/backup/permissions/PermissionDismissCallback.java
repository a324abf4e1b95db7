/*
 * One-argument callback run with the permission requester. It looks up a PermissionGrantedCallback
 * kept on the requester holder, calls onCompleted on it when present, and returns Unit.
 */
package app.backup.permissions;

import com.applovin.exoplayer2.m.p_2;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import app.util.AdsPermissionHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PermissionDismissCallback extends Lambda implements Function1 {
    public final PermissionUtilsKt.PermissionCallback1<MultiplePermissionsRequester> requesterHolder;

    public PermissionDismissCallback(PermissionUtilsKt.PermissionCallback1<MultiplePermissionsRequester> requesterHolder) {
        super(1);
        this.requesterHolder = requesterHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The requester argument is only checked for null; none of its state is read.
        Intrinsics.checkNotNullParameter((MultiplePermissionsRequester) obj, "it");
        // The holder is cast to p_2 and its d field is read; a null d skips the completion call.
        AdsPermissionHelper.PermissionGrantedCallback permissionGrantedCallback = (AdsPermissionHelper.PermissionGrantedCallback) ((p_2) this.requesterHolder).d;
        if (permissionGrantedCallback != null) {
            permissionGrantedCallback.onCompleted();
        }
        return Unit.INSTANCE;
    }
}
