/*
 * Routes a click to one of two fragments by kind. With 0, a BackupEventsFragment starts a backup
 * through MultiActionClickListener with argument 2. Any other value makes a BackupContactsFragment
 * run a TitleUpdateLambda.
 */
package app.backup.ui;

import android.view.View;

import app.contacts.BackupContactsFragment;
import app.contacts.TitleUpdateLambda;
import fragments.BaseFragment;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Must match the owner's type: BackupEventsFragment for 0, BackupContactsFragment otherwise.
     */
    public final int kind;
    public final BaseFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupEventsFragment fragment = (BackupEventsFragment) this.owner;
                // Starts the backup the way the tab's backup button does.
                new app.backup.actions.MultiActionClickListener(fragment, 2).onClick(view);
                return;
            }
            default: {
                BackupContactsFragment fragment = (BackupContactsFragment) this.owner;
                fragment.runAction(new TitleUpdateLambda(fragment));
                return;
            }
        }
    }

    public ClickHandler(BaseFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
