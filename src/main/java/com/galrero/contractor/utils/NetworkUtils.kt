/*
 * Answers connectivity questions using the ConnectivityManager from EstimoteSDK's application
 * context, so that SDK must hold a context before these calls. isCellularConnection and
 * isConnected inspect only the active network. isConnectedWithAccess instead returns an Observable
 * from ConnectivityUtils.pingReactive for a fixed host.
 */
package com.galrero.contractor.utils

import android.content.Context
import android.net.ConnectivityManager
import com.estimote.sdk.EstimoteSDK
import com.galrero.contractor.utils.stablekernel.Networsk.ConnectivityUtils
import io.reactivex.Observable

class NetworkUtils {

    enum class NetworkEvent {
        NETWORK_CONNECTED,
        NETWORK_DISCONNECTED
    }

    companion object {

        fun isCellularConnection(): Boolean {
            val connectivityManager = EstimoteSDK.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            connectivityManager?.let {
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A missing service, a null active network, or a Wi-Fi or other network type all
                // yield false.
                if (activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                }
            }
            return false
        }

        fun isConnectedWithAccess(): Observable<Boolean> {
            return ConnectivityUtils.pingReactive("4.2.2.2")
        }

        fun isConnected(): Boolean {
            val connectivityManager = EstimoteSDK.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            connectivityManager?.let {
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A network that is still connecting counts as connected, so this can be true
                // before any traffic flows.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    return true
                }
            }
            return false
        }
    }
}
