// Stand-in for the zipoapps permission requester base class, written from the app's calls
// (requester.c as the dialogs' context, requester.b() to ask).
package com.zipoapps.permissions;

import androidx.appcompat.app.AppCompatActivity;

/** A requester bound to one activity. */
public abstract class BasePermissionRequester {
    /** The activity that asks; the app's dialogs are built on it. */
    public final AppCompatActivity c;

    protected BasePermissionRequester(AppCompatActivity activity) {
        this.c = activity;
    }

    /** Asks for the permissions (or reports them granted at once when they already are). */
    public abstract void b();
}
