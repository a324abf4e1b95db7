package com.applovin.exoplayer2.e;

import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;

/** Merged cancel callbacks of the confirm dialogs: each instance only closes the dialog. */
public final class b0_2 implements ConfirmDialogs.ConfirmCallback {
    public static final b0_2 g = new b0_2();
    public static final b0_2 h = new b0_2();
    public static final b0_2 j = new b0_2();

    @Override
    public void onClick(DialogHolder dialog) {
        dialog.dismiss();
    }
}
