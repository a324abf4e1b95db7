/*
 * Applies the outcome of a local backup deletion to the list screen that started it. onChanged
 * casts the two Object slots according to kind, so callers must pair owner and payload as that
 * kind expects, or a ClassCastException follows. Each branch removes from the fragment's own list,
 * submits a fresh copy to its adapter and refreshes the empty view.
 */
package observers;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.us.backup.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

import app.backup.ui.ArchivedEventsFragment;
import app.contacts.ArchivedContactsFragment;
import app.list.ContactsAdapter;

/**
 * Result of deleting local backups, by kind: 1 drops the deleted files from ArchivedEventsFragment
 * (owner = the List of files, payload = the fragment); 2 drops one file from ArchivedContactsFragment
 * (owner = the fragment, payload = the FileInfo); 3 drops the deleted files from ArchivedContactsFragment
 * (owner = the List of files, payload = the fragment). Only TRUE changes the lists.
 */
public final class DeleteResultObserver implements Observer<Boolean> {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DeleteResultObserver(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onChanged(Boolean deleted) {
        // Any kind other than 1 and 3 lands in the default branch, so kind 2 and unknown kinds
        // alike cast owner to ArchivedContactsFragment.
        switch (this.kind) {
            case 1: {
                List files = (List) this.owner;
                ArchivedEventsFragment fragment = (ArchivedEventsFragment) this.payload;
                KProgressHUD progressHud = fragment.progressHud;
                if (progressHud != null) {
                    progressHud.dismiss();
                }
                if (Boolean.TRUE.equals(deleted) && fragment.files != null) {
                    // removeAll matches by equals: with 2 selected files out of 5, the fragment
                    // keeps 3.
                    fragment.files.removeAll(files);
                    ContactsAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // A copy is submitted rather than fragment.files itself, so the adapter's
                        // list stays separate from the one later removals change.
                        adapter.submitList(new ArrayList<>(fragment.files));
                    }
                    fragment.updateEmptyView(fragment.files);
                }
                // Selection is cleared whatever the outcome, even when deletion failed or files
                // was null.
                fragment.clearSelection();
                return;
            }
            case 3: {
                List files = (List) this.owner;
                ArchivedContactsFragment fragment = (ArchivedContactsFragment) this.payload;
                if (fragment.progressHud != null) {
                    fragment.progressHud.dismiss();
                }
                if (Boolean.TRUE.equals(deleted) && fragment.items != null) {
                    fragment.items.removeAll(files);
                    if (fragment.adapter != null) {
                        fragment.adapter.submitList(new ArrayList<>(fragment.items));
                    }
                    fragment.updateEmptyState(fragment.items);
                }
                fragment.clearSelection();
                return;
            }
            // Unlike kinds 1 and 3, this branch neither touches a progress HUD nor clears the
            // selection.
            default: {
                ArchivedContactsFragment fragment = (ArchivedContactsFragment) this.owner;
                FileInfo fileInfo = (FileInfo) this.payload;
                if (Boolean.TRUE.equals(deleted) && fragment.items != null) {
                    fragment.items.remove(fileInfo);
                    ContactsAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(new ArrayList<>(fragment.items));
                    }
                    fragment.updateEmptyState(fragment.items);
                }
            }
        }
    }
}
