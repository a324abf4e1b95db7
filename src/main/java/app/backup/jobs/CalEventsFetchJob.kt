/*
 * Reads events from the repo's calendar store and posts the list to the supplied LiveData in one
 * synchronous call.
 */
package app.backup.jobs

import androidx.lifecycle.MutableLiveData
import com.us.backup.model.CalEvent
import app.backup.repo.CalenderEventsRepo

class CalEventsFetchJob(private val repo: CalenderEventsRepo, private val liveData: MutableLiveData<List<CalEvent>>) {
    fun run(){
        val list = repo.calendarStore.readEvents()
        liveData.postValue(list)
    }
}
