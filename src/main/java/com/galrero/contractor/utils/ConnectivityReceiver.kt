/*
 * Turns each broadcast it receives into an event for EventBus subscribers, ignoring the intent's
 * contents and asking NetworkUtils for the current state instead.
 */
package com.galrero.contractor.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a NetworkUtils.NetworkEvent on the default EventBus whenever connectivity changes.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        EventBus.getDefault().post(
                if (NetworkUtils.isConnected()) NetworkUtils.NetworkEvent.NETWORK_CONNECTED
                else NetworkUtils.NetworkEvent.NETWORK_DISCONNECTED)
    }
}
