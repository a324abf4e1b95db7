/*
 * Reacts to a checked-state change according to kind. For kind 0, the activity must be an
 * AutoBackup: its optionsLayout is shown when checked (View.VISIBLE, 0) and removed from layout
 * when unchecked (View.GONE, 8). Every other kind ignores the change.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.backup.host.BaseActivity;

import com.us.backup.ui.AutoBackup;
import com.us.backup.ui.sms.ConversationSelectorActivity;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseActivity activity;

    public CheckChangeListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0: {
                AutoBackup autoBackup = (AutoBackup) this.activity;
                autoBackup.getBinding().optionsLayout.setVisibility(z ? 0 : 8);
                return;
            }
            default:
                return;
        }
    }
}
