/*
 * Tab listener for RestoreActivity that calls setupTabs with the index of each newly selected tab.
 * Unselect and reselect events are ignored, so tapping the current tab does not call setupTabs
 * again.
 */
package app.backup.actions

import com.google.android.material.tabs.TabLayout
import com.us.backup.ui.RestoreActivity

internal class RestoreTabListener(private val activity: RestoreActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        activity.setupTabs(position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
