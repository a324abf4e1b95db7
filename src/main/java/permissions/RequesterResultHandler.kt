/*
 * Adapts an Action1 into a one-argument function that ignores the requester it gets, casts the
 * action to e_2 and calls onGranted on its d when d is not null.
 */
package permissions

import androidx.fragment.app.e_2
import app.dialogs.PermissionAdUtils
import com.zipoapps.permissions.MultiplePermissionsRequester
import kotlin.jvm.internal.Lambda

internal class RequesterResultHandler(val action: PermissionUtils.Action1<MultiplePermissionsRequester>) :
    Lambda<Unit>(1), (MultiplePermissionsRequester) -> Unit {

    override fun invoke(p1: MultiplePermissionsRequester) {
        ((action as e_2).d as PermissionAdUtils.PermissionGrantedCallback?)?.onGranted()
    }
}
