/*
 * Streams discovered Bluetooth devices through a producer: a receiver for found-device and
 * discovery-finished broadcasts is registered, discovery is started, and the receiver stays
 * registered until the channel closes.
 */
package com.sollazo.feature.telescope.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

@SuppressLint("MissingPermission")
internal suspend fun ProducerScope<BluetoothDevice>.discoverDevices(manager: BluetoothConnectionManager) {
    val discoveryReceiver = DiscoveryReceiver(this)
    val discoveryFilter =
        IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
    // The receiver is registered before discovery starts, so no early broadcast is missed.
    manager.context.registerReceiver(discoveryReceiver, discoveryFilter)
    try {
        manager.getAdapter()?.startDiscovery()
    } catch (error: SecurityException) {
        Timber.tag("BtConnectionMgr").e(error, "Bluetooth discovery could not start without permission")
        // Closing with the error ends the producer, and awaitClose still unregisters the receiver.
        channel.close(error)
    }
    awaitClose {
        manager.context.unregisterReceiver(discoveryReceiver)
    }
}
