/*
 * Bundles an owner, an argument and a kind code into one object that can be handed to several
 * unrelated listener interfaces. Each implemented method casts the two stored objects to the types
 * its caller expects and passes them on. Only invoke reads the kind code. The other methods assume
 * the instance was built with matching owner and argument types, and a mismatch shows up as a
 * ClassCastException when that method runs.
 */
package com.applovin.exoplayer2.a;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.preference.Preference;

import com.applovin.exoplayer2.l.p_2;
import com.us.backup.model.FileInfo;
import com.us.backup.ui.fragments.SettingsFragment;
import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.op;
import com.yandex.mobile.ads.impl.pc1;
import com.yandex.mobile.ads.impl.pv1;

import app.sms.ui.FileRemovedObserver;
import app.sms.ui.ProgressController;
import app.sms.ui.ProgressFragment;

import java.util.List;

import dialogs.ConfirmDialogs;

import scheduling.Uploader;

import settings.PreferenceAction;

import synchronization.Guard;

import app.util.DialogUtils;

import dialogbase.DialogHolder;

public final class n0_2 implements p_2.a_2, Guard.CriticalSection, Preference.OnPreferenceClickListener,
        ConfirmDialogs.ConfirmCallback, bt0.a_2, op.h_2.a_2 {
    /**
     * Selects the branch in invoke; any value other than 0 or 4 takes the default branch, so kind
     * 7 behaves like the pc1 case.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Parameters arrive as owner, arg, kind, while the fields store kind in c, owner in d and arg
     * in e.
     */
    public n0_2(Object owner, Object arg, int kind) {
        this.c = kind;
        this.d = owner;
        this.e = arg;
    }

    @Override
    public final void invoke(Object receiver) {
        int kind = this.c;
        Object arg = this.e;
        Object owner = this.d;
        switch (kind) {
            case 0:
                a_2.d0((b_2.a_2) owner, (com.applovin.exoplayer2.g.a_2) arg, (b_2) receiver);
                return;
            case 4:
                mo.z((l8_2.a_2) owner, (String) arg, (l8_2) receiver);
                return;
            default:
                mo.A((l8_2.a_2) owner, (pc1) arg, (l8_2) receiver);
                return;
        }
    }

    @Override
    public final List a(int index, pv1 group, int[] support) {
        return op.e((op.d_2) this.d, (int[]) this.e, index, group, support);
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.d;
        Iterable iterable = (Iterable) this.e;
        // Records the given iterable of events as successful through the uploader's event store;
        // null is returned because there is no result to report.
        uploader.eventStore.recordSuccess(iterable);
        return null;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) this.d;
        Preference target = (Preference) this.e;
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and the click then does
        // nothing.
        if (activity != null) {
            DialogUtils.show(activity, new PreferenceAction(fragment, target));
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    @Override
    public final void onClick(DialogHolder dialogBuilder) {
        ProgressFragment fragment = (ProgressFragment) this.d;
        FileInfo fileInfo = (FileInfo) this.e;
        ((ConfirmDialogs) dialogBuilder).dismiss();
        // The dialog is already dismissed here, so a null controller or null LiveData simply ends
        // the action.
        ProgressController progressController = fragment.controller;
        if (progressController == null) {
            return;
        }
        LiveData data = progressController.removeFile(fileInfo);
        if (data == null) {
            return;
        }
        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed.
        data.observe(fragment.getViewLifecycleOwner(), new FileRemovedObserver(fragment, fileInfo));
    }
}
