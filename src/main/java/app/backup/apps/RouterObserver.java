/*
 * LiveData observer whose type picks the screen to update. Only a default branch exists, so every
 * type casts target to MainFragment and switches its drive entry between the connect and
 * disconnect text and icon.
 */
package app.backup.apps;

import all.backup.restore.R;

import androidx.lifecycle.Observer;

import com.us.backup.ui.fragments.MainFragment;



public final class RouterObserver implements Observer {
    public final int type;
    public final Object target;

    public RouterObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // type selects which screen this observer updates
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            default: {
                MainFragment mainFragment = (MainFragment) this.target;
                Boolean bool = (Boolean) obj;
                // Only TRUE selects the disconnect label and icon; FALSE or null shows the connect
                // ones.
                if (Boolean.TRUE.equals(bool)) {
                    mainFragment.getBinding().tvDrive.setText(mainFragment.getString(R.string.disconnect_drive));
                    mainFragment.getBinding().imgDrive.setImageResource(R.drawable.menu_disconnect_drive);
                } else {
                    mainFragment.getBinding().tvDrive.setText(mainFragment.getString(R.string.connect_drive));
                    mainFragment.getBinding().imgDrive.setImageResource(R.drawable.menu_connect_drive);
                }
                return;
            }
        }
    }
}
