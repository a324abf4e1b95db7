// Stand-in for the zipoapps single-permission requester. The app only constructs it with its
// activity (BaseActivity.onCreate) and drops it; nothing else of it is called.
package com.zipoapps.permissions;

import androidx.appcompat.app.AppCompatActivity;

/** A requester for one permission; the app never names the permission nor asks through it. */
public final class PermissionRequester {
    public PermissionRequester(AppCompatActivity activity) {
    }
}
