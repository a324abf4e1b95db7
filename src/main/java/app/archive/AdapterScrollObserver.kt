package app.archive

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AdapterScrollObserver(private val fragment: ArchivedAppsFragment) :
    RecyclerView.AdapterDataObserver() {
    /**
     * The cast throws unless rc uses a LinearLayoutManager, which onViewCreated sets.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Bring the first inserted item to the top of the list
        val manager = fragment.binder.rc.layoutManager as LinearLayoutManager
        // Offset 0 leaves the item flush with the top.
        manager.scrollToPositionWithOffset(positionStart, ArchivedAppsFragment.INITIAL_POSITION)
    }
}
