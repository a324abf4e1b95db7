package com.applovin.exoplayer2;

import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;

/** Merged cancel callbacks of the confirm dialogs: each instance only closes the dialog. */
public final class e1_2 implements ConfirmDialogs.ConfirmCallback {
    public static final e1_2 h = new e1_2();

    @Override
    public void onClick(DialogHolder dialog) {
        dialog.dismiss();
    }
}
