/*
 * Forwards tab selection in the restore screen's TabLayout to RestoreActivity.selectTab.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.us.backup.ui.RestoreActivity;

import f.b_2;

public final class RestoreTabListener implements TabLayout.d_2 {
    public final RestoreActivity activity;

    public RestoreTabListener(RestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(TabLayout.g tab) {
        b_2.x(tab, "tab");
        // Passes the tab's d field to selectTab. The other two callbacks are empty, so only this
        // one has any effect.
        this.activity.selectTab(tab.d);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }
}
