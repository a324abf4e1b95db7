/*
 * Routes a checked-state change by mode. Mode 0 casts the target to AutoBackup and saves the new
 * state under the UPLOAD_ONLY_USING_WIFI preference key. Any other mode returns without acting.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.us.backup.ui.AutoBackup;


public final class CheckChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int mode;

    /**
     * When mode is 0, target must be an AutoBackup, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public CheckChangeDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean feature){
        switch (mode){
            // store the wifi-only upload preference
            case 0: {
                AutoBackup activity = (AutoBackup) target;
                int flags = AutoBackup.NO_FLAGS;
                // The boolean from the listener is stored as it is, so the preference always
                // follows the control's current state.
                activity.getPreferenceManager2().preferences.edit().putBoolean("UPLOAD_ONLY_USING_WIFI", feature).commit();
                break;
            }
            // select or deselect every item in the list
            default:
                return;
        }
    }
}
