package app.backup.jobs
// SCRATCH (engine, uncommitted): stand-ins for other slices' classes, only to compile-check.
import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
class AppsRepository(val context: Context) : CoroutineScope {
    companion object : app.util.SingletonHolder<AppsRepository, Context>(::AppsRepository)
    override val coroutineContext: CoroutineContext get() = kotlinx.coroutines.Dispatchers.Default
    suspend fun fetchApps(exclude: List<Any>?, live: MutableLiveData<Any>) {}
}
class CalendarEventsRepo(val context: Context) : CoroutineScope {
    companion object : app.util.SingletonHolder<CalendarEventsRepo, Context>(::CalendarEventsRepo)
    override val coroutineContext: CoroutineContext get() = kotlinx.coroutines.Dispatchers.Default
    suspend fun fetchEvents(live: MutableLiveData<Any>) {}
}
class ContactsRepository(val context: Context) : CoroutineScope {
    companion object : app.util.SingletonHolder<ContactsRepository, Context>(::ContactsRepository)
    override val coroutineContext: CoroutineContext get() = kotlinx.coroutines.Dispatchers.Default
    suspend fun fetchContacts(b: Boolean, live: MutableLiveData<Any>) {}
}

