package com.applovin.exoplayer2;

import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;

/** Merged cancel callbacks of the confirm dialogs: each instance only closes the dialog. */
public final class h0_2 implements ConfirmDialogs.ConfirmCallback {
    public static final h0_2 h = new h0_2();

    @Override
    public void onClick(DialogHolder dialog) {
        dialog.dismiss();
    }
}
