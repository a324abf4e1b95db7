package app.backup.actions

import com.google.android.material.tabs.TabLayout
import com.us.backup.ui.RestoreActivity

internal class RestoreTabListener(private val activity: RestoreActivity) :
    TabLayout.d_2 {
    /**
     * Only a acts, passing tab.d to setupTabs; b and c do nothing.
     */
    override fun a(tab: TabLayout.g) {
        val position = tab.d
        activity.setupTabs(position)
    }

    override fun b() {
    }

    override fun c() {
    }
}
