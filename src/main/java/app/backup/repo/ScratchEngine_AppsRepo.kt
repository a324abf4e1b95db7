package app.backup.repo
// SCRATCH (engine, uncommitted)
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.us.backup.model.AppNode
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
class AppsRepo(val context: Context) : CoroutineScope {
    companion object { @JvmStatic fun create(c: Context) = AppsRepo(c) }
    override val coroutineContext: CoroutineContext get() = kotlinx.coroutines.Dispatchers.Default
    suspend fun zipAppNode(node: AppNode, live: MutableLiveData<ProgressUpdate>) {}
}
