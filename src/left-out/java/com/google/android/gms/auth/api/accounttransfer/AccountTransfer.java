/*
 * Exposes one shared TransferApi instance, created once in the static initializer when the class
 * is first loaded.
 */
package com.google.android.gms.auth.api.accounttransfer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzao;

import transfer.TransferApi;

public final class AccountTransfer {
    public static final TransferApi TRANSFER_API;

    static {
        new Api.ClientKey<>();
        TRANSFER_API = new TransferApi();
        new zzao();
        new zzao();
    }

    /**
     * Private so the class cannot be instantiated; callers only read TRANSFER_API.
     */
    private AccountTransfer() {
    }
}
