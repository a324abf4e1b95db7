package com.applovin.exoplayer2.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.exo.drm.f_2;

import dialogs.ConfirmDialogs;

import dialogbase.DialogHolder;

import logging.Logger;

import tasks.FailureListener;

/**
 * The shared instances d through j differ only by kind, and only onClick reads it.
 */
public final class q0_2 implements p_2.b_2, g_2.a_2, ConfirmDialogs.ConfirmCallback, f_2.b_2, FailureListener {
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
    public final void invoke(Object receiver, m_2 flags) {
        a_2.i0((b_2) receiver, flags);
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.x.c(bundle);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Failures are logged under the "PremiumHelper" tag and not rethrown.
        Logger.tag("PremiumHelper").error(exc);
    }

    @Override
    public final void release() {
        com.yandex.mobile.ads.exo.drm.a0_2.a();
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        // Kind 3 and every other kind do the same thing: they only dismiss the dialog.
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
