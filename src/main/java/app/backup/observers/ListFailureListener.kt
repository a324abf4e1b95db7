package app.backup.observers

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener

/** Failure of a Drive listing (kind 1): the list LiveData gets null. */
class ListFailureListener(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableLiveData<Any?>).postValue(null)
    }
}
