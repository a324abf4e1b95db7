/*
 * A shared listener whose item-click handler does nothing, for adapters that require one.
 */
package calllogs.fragment

import app.backup.adapter.CallLogAdapter

object ResultCallback : CallLogAdapter.OnCallLogClickListener {
    override fun onItemClick() {}
}
