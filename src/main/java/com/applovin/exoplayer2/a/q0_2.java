/*
 * Supplies seven shared confirm-dialog callbacks, one for each kind from 0 to 6, and each one only
 * dismisses the dialog it receives.
 */
package com.applovin.exoplayer2.a;

import dialogs.ConfirmDialogs;

import dialogbase.DialogHolder;


public final class q0_2 implements ConfirmDialogs.ConfirmCallback {
    public static final q0_2 d = new q0_2(0);
    public static final q0_2 e = new q0_2(1);
    public static final q0_2 f = new q0_2(2);
    public static final q0_2 g = new q0_2(3);
    public static final q0_2 h = new q0_2(4);
    public static final q0_2 i = new q0_2(5);
    public static final q0_2 j = new q0_2(6);
    public final int c;

    public q0_2(int kind) {
        this.c = kind;
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        // Kind 3 has its own branch, but both branches perform the same dismiss, so the kind does
        // not change the outcome.
        switch (this.c) {
            case 3:
                ((ConfirmDialogs) dialogBuilder).dismiss();
                return;
            default:
                ((ConfirmDialogs) dialogBuilder).dismiss();
                return;
        }
    }
}
