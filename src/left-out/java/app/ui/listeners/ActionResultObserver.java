/*
 * Reacts to values emitted by LiveData for four screens, picked by the mode given to the
 * constructor. Modes 0 and 2 report a backup-file deletion on the restore and contacts screens.
 * Mode 1 drops a deleted app from the Drive app list. Every other mode fills the conversation
 * selector with a loaded list. The two stored objects are untyped, and their meaning and order
 * depend on the mode; onChanged casts them back, so a mismatched pairing throws a
 * ClassCastException on the first emitted value.
 */
package app.ui.listeners;

import all.backup.restore.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.e_2;
import com.us.backup.model.AppNode;
import com.us.backup.ui.RestoreActivity;
import com.us.backup.ui.contacts.ContactsActivity;
import com.us.backup.ui.sms.ConversationSelectorActivity;
import app.backup.adapter.DriveAppAdapter;
import app.backup.adapter.ConversationAdapter;
import app.backup.apps.DriveAppFragment;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Observes operation results for several screens; mode selects the reaction.
public final class ActionResultObserver implements Observer {
        /**
         * Picks the switch branch in onChanged. It is fixed at construction, so one instance
         * always gives the same reaction.
         */
        public final int mode;
        /**
         * For modes 0 to 2 this is the screen that reacts. For the default mode it is the progress
         * indicator, which may be null.
         */
        public final Object target;
        /**
         * The second object the branch needs: a result LiveData to forward to (modes 0 and 2), the
         * deleted AppNode (mode 1), or the conversation selector screen (default).
         */
        public final Object argument;

        /**
         * Callers must pair obj and obj2 with the types the mode expects, because nothing is
         * checked until onChanged casts them.
         */
        public ActionResultObserver(Object obj, Object obj2, int i) {
            this.mode = i;
            this.target = obj;
            this.argument = obj2;
        }

        /**
         * The emitted value is read as a Boolean deletion result for modes 0 to 2 and as a List of
         * conversations for the default mode.
         */
        public final void onChanged(Object obj) {
            switch (this.mode) {
                case 0:
                    RestoreActivity this$0 = (RestoreActivity) this.target;
                    MutableLiveData<Boolean> result = (MutableLiveData<Boolean>) this.argument;
                    Boolean deleteSuccess = (Boolean) obj;
                    int i = RestoreActivity.DEFAULT_TAB_INDEX;
                    // Throws if the captured screen or result holder is null, before any UI work
                    // happens.
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(result, "$result");
                    e_2 progressDialogHud = this$0.progressDialog;
                    // The progress field may not be set, so the null check keeps a missing
                    // indicator from stopping the rest of the reaction.
                    if (progressDialogHud != null) {
                        progressDialogHud.a();
                    }
                    // Forwards the raw result, including null, to the outer LiveData. postValue
                    // delivers it on the main thread later, so its observers run after this method
                    // returns.
                    result.postValue(deleteSuccess);
                    // areEqual against TRUE treats both false and null as failure, so a null
                    // result shows the failure alert.
                    if (Intrinsics.areEqual(deleteSuccess, Boolean.TRUE)) {
                        String string = this$0.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                        String string2 = this$0.getString(R.string.deleted_backup_file);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_backup_file)");
                        DialogUtils.showAlert(this$0, string, string2);
                    } else {
                        String string3 = this$0.getString(R.string.deleting_backup_failed);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backup_failed)");
                        // The failure alert has an empty title and puts the whole message in the
                        // body.
                        DialogUtils.showAlert(this$0, "", string3);
                    }
                    return;

                case 1:
                    DriveAppFragment this$02 = (DriveAppFragment) this.target;
                    AppNode appNode = (AppNode) this.argument;
                    Boolean deleteSuccess2 = (Boolean) obj;
                    int i2 = DriveAppFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    Intrinsics.checkNotNullParameter(appNode, "$appNode");
                    // Only a successful deletion changes the list. On false or null the list and
                    // the button stay as they were.
                    if (Intrinsics.areEqual(deleteSuccess2, Boolean.TRUE)) {
                        DriveAppAdapter driveAppAdapter = this$02.adapter;
                        if (driveAppAdapter != null) {
                            // The app is removed from the full list, the filtered list and the
                            // selection set (keyed by package name). It then cannot come back when
                            // a filter is cleared, and it no longer counts as selected.
                            driveAppAdapter.allApps.remove(appNode);
                            driveAppAdapter.filteredApps.remove(appNode);
                            driveAppAdapter.selectedIds.remove(appNode.getPackageName());
                        }
                        // The button is refreshed after the selection changes, so it reflects the
                        // smaller selection. This runs even when the adapter is null.
                        this$02.updateDownloadButton();
                        RecyclerView.Adapter adapter = this$02.adapter;
                        if (adapter != null) {
                            // notifyDataSetChanged redraws the whole list because the backing
                            // lists were changed in place rather than resubmitted.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;

                case 2:
                    ContactsActivity this$03 = (ContactsActivity) this.target;
                    MutableLiveData<Boolean> result2 = (MutableLiveData<Boolean>) this.argument;
                    Boolean deleteSuccess3 = (Boolean) obj;
                    int integer = ContactsActivity.DEFAULT_INT;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    Intrinsics.checkNotNullParameter(result2, "$result");
                    e_2 hud = this$03.progressHud;
                    if (hud != null) {
                        hud.a();
                    }
                    // Same order as mode 0, for the contacts screen: the indicator is handled
                    // first, then the result is forwarded, then the alert is chosen.
                    result2.postValue(deleteSuccess3);
                    if (Intrinsics.areEqual(deleteSuccess3, Boolean.TRUE)) {
                        String string4 = this$03.getString(R.string.success);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.success)");
                        String string5 = this$03.getString(R.string.deleted_backup_file);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.deleted_backup_file)");
                        DialogUtils.showAlert(this$03, string4, string5);
                    } else {
                        String string6 = this$03.getString(R.string.deleting_backup_failed);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.deleting_backup_failed)");
                        DialogUtils.showAlert(this$03, "", string6);
                    }
                    return;

                default:
                    // In this mode the pair is reversed: the progress indicator is the target and
                    // the screen is the argument.
                    e_2 progress = (e_2) this.target;
                    ConversationSelectorActivity this$04 = (ConversationSelectorActivity) this.argument;
                    List conversations = (List) obj;
                    ConversationSelectorActivity.Starter starter = ConversationSelectorActivity.Companion;
                    // Only the screen is null-checked here. The indicator may be null and is
                    // skipped below.
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    if (progress != null) {
                        progress.a();
                    }
                    // The empty view is shown only when there is nothing to list.
                    if (conversations == null || conversations.isEmpty()) {
                        // 0 is View.VISIBLE. The 8 below is View.GONE, which also takes the empty
                        // text out of the layout.
                        this$04.getBinding().layoutContent.textEmpty.setVisibility(0);
                    } else {
                        this$04.getBinding().layoutContent.textEmpty.setVisibility(8);
                    }
                    ConversationAdapter conversationAdapter = this$04.adapter;
                    if (conversationAdapter != null) {
                        // The emitted list, possibly null or empty, is passed on unchanged after
                        // the empty text is set. With no adapter yet, the list is dropped.
                        conversationAdapter.submitList(conversations);
                        return;
                    }
                    return;
            }
        }    }
