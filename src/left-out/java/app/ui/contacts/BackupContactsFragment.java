/*
 * Backup-options screen for contacts. Once the view exists, onViewCreated builds a binding from
 * the inflated layout, wires click listeners on the action texts, the Drive chip and the storage
 * header, and shows the storage path. The host activity is captured in onAttach if it implements
 * ContactsCallbacks and is cleared in onDetach. onResume asks that host whether it is connected
 * and ticks the Drive chip if so. getTargetType turns the chips checked in the target group into a
 * BackupActionType, so it, like getBinder, may only run after onViewCreated has assigned the
 * binding.
 */
package app.ui.contacts;

import all.backup.restore.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.backup.apps.ClickDispatcher;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentBackupContactsBinding;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickListener;
import app.ui.listeners.SelectionClickListener;
import app.ui.listeners.SelectionClickListener2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.us.backup.model.BackupActionType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BackupContactsFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned only in onViewCreated and read through getBinder, which throws rather than
     * returning null while it is unset.
     */
    public FragmentBackupContactsBinding binder;
    /**
     * The host activity as callbacks, or null when the host does not implement ContactsCallbacks
     * or the fragment is detached; every use checks it for null.
     */
    public ContactsCallbacks listener;

    /**
     * throwUninitializedPropertyAccessException always throws, so the trailing return null is
     * never reached and callers never receive null.
     */
    public final FragmentBackupContactsBinding getBinder() {
        FragmentBackupContactsBinding fragmentBackupContactsBinding = this.binder;
        if (fragmentBackupContactsBinding != null) {
            return fragmentBackupContactsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binder");
        return null;
    }

    /**
     * Storage and Drive both checked gives DUAL, storage alone gives LOCAL, and anything else
     * gives DRIVE, including Drive alone or no chip checked at all.
     */
    public final BackupActionType getTargetType() {
        List<Integer> checkedChipIds = this.getBinder().chipGroupTarget.getCheckedChipIds();
        Intrinsics.checkNotNullExpressionValue(checkedChipIds, "binder.chipGroupTarget.checkedChipIds");
        // Boxed once so contains compares it against the Integer ids held in the list.
        Integer storageChipId = R.id.chipStorage;
        if (checkedChipIds.contains(storageChipId) && checkedChipIds.contains(R.id.chipDrive)) {
            return BackupActionType.DUAL;
        }
        if (checkedChipIds.contains(storageChipId)) {
            return BackupActionType.LOCAL;
        }
        return BackupActionType.DRIVE;
    }

    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        // The Activity overload resolves the listener the same way as the Context overload, so
        // either entry point leaves it set.
        this.listener = activity instanceof ContactsCallbacks ? (ContactsCallbacks) activity : null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.listener = context instanceof ContactsCallbacks ? (ContactsCallbacks) context : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_backup_contacts, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ContactsCallbacks callbacks = this.listener;
        // The chip is only ever checked here; a host that is not connected leaves its current
        // state unchanged.
        if (callbacks != null && callbacks.isConnected()) {
            getBinder().chipDrive.setChecked(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // i always holds the id of the last view looked up, so when a lookup returns null the
        // exception below names exactly that missing view.
        int i = R.id.cardPath;
        // cardPath and chipStorage are only checked for presence; neither is passed to the
        // binding.
        if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.chipDrive;
            Chip chip = (Chip) ViewBindings.findChildViewById(view, i);
            if (chip != null) {
                i = R.id.chipGroupTarget;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, i);
                if (chipGroup != null) {
                    i = R.id.chipStorage;
                    if (((Chip) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.storageHeader;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tvBackupAll;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tvBackupPhoneNo;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.tvDeleteAllContacts;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.tvDeleteBackups;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.tvPath;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                // The cast assumes the root of the inflated layout
                                                // is a LinearLayout.
                                                this.binder = new FragmentBackupContactsBinding((LinearLayout) view, chip, chipGroup, textView, textView2, textView3, textView4, textView5, textView6);
                                                // Each listener is constructed with this fragment so
                                                // its handler can reach the binding and the
                                                // listener; the second argument differs per view.
                                                this.getBinder().tvBackupAll.setOnClickListener(new com.google.android.material.textfield.k_2(this, 7));
                                                this.getBinder().tvBackupPhoneNo.setOnClickListener(new ActionClickListener(this, 6));
                                                this.getBinder().tvDeleteBackups.setOnClickListener(new ClickListener(this, 2));
                                                this.getBinder().tvDeleteAllContacts.setOnClickListener(new SelectionClickListener(this, 5));
                                                this.getBinder().chipDrive.setOnClickListener(new SelectionClickListener2(this, 4));
                                                TextView textView7 = this.getBinder().storageHeader;
                                                // OR-ing 8 (Paint.UNDERLINE_TEXT_FLAG) underlines
                                                // the header while keeping the paint flags it
                                                // already has.
                                                textView7.setPaintFlags(textView7.getPaintFlags() | 8);
                                                this.getBinder().storageHeader.setOnClickListener(new ClickDispatcher(this, 3));
                                                this.getBinder().tvPath.setText(getStoragePath());
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups failed; getResourceName turns i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
