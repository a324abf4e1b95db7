/*
 * Reports connectivity as a LiveData that listens only while it has active observers: activation
 * posts the current state and registers for default-network changes, and the last observer leaving
 * unregisters that callback.
 */
package app.backup.observers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import app.util.DialogUtils

/** Whether the device is online, watched by WaitingService until a pending backup may run. */
class WaitingStateLiveData(private val context: Context) : LiveData<Boolean>() {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // Losing one network does not mean the device is offline, so the state is read again
        // instead of being set to false.
        override fun onLost(network: Network) = postValue(DialogUtils.isConnected(context))
    }

    override fun onActive() {
        postValue(DialogUtils.isConnected(context))
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
