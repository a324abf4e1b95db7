package androidx.constraintlayout.core.state;

import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;

/** Merged cancel callbacks of the confirm dialogs: each instance only closes the dialog. */
public final class c_2 implements ConfirmDialogs.ConfirmCallback {
    public static final c_2 h = new c_2();
    public static final c_2 i = new c_2();

    @Override
    public void onClick(DialogHolder dialog) {
        dialog.dismiss();
    }
}
