package androidx.fragment.app;

import permissions.PermissionUtils;

/**
 * Merged lambda holder; kind 3 (the only one the program builds) carries the granted callback of a
 * permission request in d, which RequesterResultHandler calls.
 */
public final class e_2 implements PermissionUtils.Action1 {
    public final int c;
    public final Object d;

    public e_2(Object d, int kind) {
        this.c = kind;
        this.d = d;
    }
}
