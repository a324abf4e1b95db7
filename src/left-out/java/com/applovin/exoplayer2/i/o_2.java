/*
 * Single callback object that serves several unrelated listener interfaces, with d holding the
 * target each method casts to and c choosing the branch in onClick. The method that gets called
 * decides what d is used as. It can be a decoder that takes released output buffers, a map filled
 * from a contacts cursor, or a loader to run. It can also be a dialog callback or activity, a
 * backup screen, or the context for a review prompt. Every method casts d without checking, so an
 * instance works only through the method that matches the target it was built with.
 */
package com.applovin.exoplayer2.i;

import all.backup.restore.R;

import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.applovin.exoplayer2.c.i;
import com.us.backup.model.BackupType;
import com.us.backup.ui.BackupAll;
import com.us.backup.ui.contacts.ContactsActivity;

import a5.StringBuilderUtils;
import app.reflect.KProperty;
import bb.ReviewFlow;
import f.Intrinsics;
import g3.Logger;
import dialogs.ConfirmDialogs;
import dialogs.ConfirmDialog;
import dialogbase.DialogHolder;
import buttons.DialogButton;
import app.util.DialogUtils;
import app.util.PermissionHelper;
import kd.ErrorReporter;
import q3.ContactsLoader;
import q3.ContactsStore;
import r3.Task;
import ra.PremiumHelper;
import app.function.Function0;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class o_2 implements i.a_2, Task.Callable, ContactsStore.ConfigKey, ConfirmDialogs.ConfirmCallback, PermissionHelper.PendingActionHandler, Preference.OnPreferenceClickListener {

    public final int c;
    public final Object d;

    public o_2(Object target,int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void releaseOutputBuffer(i outputBuffer) {
        ((d_2) d).a((k_2) outputBuffer);
    }

    @Override
    public final Object apply(Object value) {
        // Groups cursor rows by the id in column 0; each id maps to a set of entries built from
        // columns 1 and 2, and the set is created the first time that id appears.
        Map map = (Map) d;
        Cursor cursor = (Cursor) value;
        Logger tag = ContactsStore.TAG;

        // Reads from the cursor's current position to the end; the result lives in the map, and
        // the method itself returns null.
        while (cursor.moveToNext()) {
            long contactId = cursor.getLong(0);
            Set contacts = (Set) map.get(contactId);
            if (contacts == null) {
                contacts = new HashSet();
                map.put(contactId, contacts);
            }

            contacts.add(new ContactsStore.Entry(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }

    @Override
    public final Object execute() {
        // Runs the loader held in d and returns its result as the task's value.
        return ((ContactsLoader) d).load();
    }

    @Override
    public final void onClick(DialogHolder dialogHolder) {
        // Kind 4 dismisses the dialog and runs the stored callback; any other kind treats d as a
        // contacts activity and asks a second time before deleting all contacts.
        switch (this.c) {
            case 4:
                Function0 callback = (Function0) d;
                SimpleDateFormat dateFormat = DialogUtils.DATE_FORMAT;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                ((ConfirmDialogs)dialogHolder).dismiss();
                callback.invoke();
                return;
            default:
                ContactsActivity contactsActivity = (ContactsActivity) d;
                int companion = ContactsActivity.Companion;
                Intrinsics.checkNotNullParameter(contactsActivity, "this$0");

                ((ConfirmDialogs)dialogHolder).dismiss();

                // The okay button's handler is built from the activity, while cancel uses a shared
                // static handler.
                ConfirmDialog confirmDialog =
                        new ConfirmDialog(contactsActivity, contactsActivity.getString(R.string.delete_confirmation), contactsActivity.getString(R.string.really_delete_all_contacts_), true,
                                new DialogButton(contactsActivity.getString(R.string.okay), R.drawable.ic_done, new androidx.core.view.inputmethod.a_2(contactsActivity)),
                                new DialogButton(contactsActivity.getString(R.string.cancel), R.drawable.ic_close, androidx.constraintlayout.core.state.f_2.k));

                confirmDialog.show();
                return;
        }
    }

    @Override
    public final void onCompleted() {
        BackupAll backupAll = (BackupAll) d;
        int companion = BackupAll.Companion;
        Intrinsics.checkNotNullParameter(backupAll, "this$0");

        // Ticks the contacts checkbox and records the contacts backup type so the screen matches
        // the completed step.
        backupAll.getBinding().contactsCheckbox.setChecked(true);
        backupAll.addBackupType(BackupType.CONTACTS);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = (Context) d;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(preference, "it");

        // The review flow needs a support fragment manager, so only an AppCompatActivity context
        // can show it.
        if (context instanceof AppCompatActivity) {
            PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
            FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "context.supportFragmentManager");

            ReviewFlow reviewFlow = premiumHelper.reviewFlow;
            KProperty<Object>[] delegatedProperties = ReviewFlow.delegatedProperties;
            reviewFlow.show(fragmentManager, -1, false, null);

        } else {
            String msg =
                    StringBuilderUtils.create("Please use AppCompatActivity for ").append(
                            context.getClass().getName()).toString();
            Intrinsics.checkNotNullParameter(msg, "message");

            // In debug mode a wrong context type fails at once; otherwise it is only reported, and
            // the click still counts as handled.
            if (PremiumHelper.Companion.getInstance().isDebugMode()) {
                throw new IllegalStateException(msg.toString());
            }

            ErrorReporter.report(msg);
        }

        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
