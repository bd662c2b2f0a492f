/*
 * Holds at most one Bluetooth socket to a mount and serves it as a TelescopeTransportConnection.
 * connect first tears down any current link through disconnect, then makes up to two socket
 * attempts in turn. send writes under a mutex and drops the link on an I/O error. Incoming bytes
 * are read from an unbounded channel through receivedData. disconnect cancels the reader, closes
 * the socket and resets the connected and deviceName flows. DiscoveryReceiver passes discovery
 * broadcasts into a producer scope.
 */
package com.sollazo.feature.telescope.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sollazo.feature.telescope.data.transport.TelescopeTransportConnection
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.BluetoothSocketFactory

/**
 * Bluetooth serial (SPP/RFCOMM) link to a mount: discovery, connect (tryConnect), the byte stream.
 */
@Singleton
class BluetoothConnectionManager @Inject constructor(
    @ApplicationContext val context: Context,
) : TelescopeTransportConnection {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope;
     * work runs on the IO dispatcher.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null means no open link: send fails with "Not connected" while it is null, and disconnect
     * nulls it after closing.
     */
    internal var socket: BluetoothSocket? = null
    internal var readJob: Job? = null
    /**
     * Unlimited capacity means senders never suspend; receiveAsFlow hands each chunk to only one
     * collector, so two collectors would split the stream.
     */
    internal val receiveChannel = Channel<ByteArray>(Channel.UNLIMITED)
    /**
     * Serialises writes so frames from concurrent callers do not interleave on the socket.
     */
    private val sendMutex = Mutex()

    override val receivedData: Flow<ByteArray> = receiveChannel.receiveAsFlow()

    internal val connectedState = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = connectedState.asStateFlow()

    internal val connectedName = MutableStateFlow<String?>(null)
    val deviceName: StateFlow<String?> = connectedName.asStateFlow()

    /**
     * Null when the system service is not a BluetoothManager or the device has no adapter.
     */
    fun getAdapter(): BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /** Devices found by a discovery run; the flow ends when discovery finishes. */
    fun discover(): Flow<BluetoothDevice> = callbackFlow { discoverDevices(this@BluetoothConnectionManager) }

    @SuppressLint("MissingPermission")
    fun stopDiscovery(reason: String) {
        log(reason)
        getAdapter()?.cancelDiscovery()
    }

    /** Tries the SPP service record first, then RFCOMM channel 1. */
    suspend fun connect(device: BluetoothDevice): Result<Unit> = withContext(Dispatchers.IO) {
        // Closing any previous link first means the old socket and its state never overlap the new
        // attempt.
        disconnect()
        val first = tryConnect({ BluetoothSocketFactory(device, 0).invoke() as BluetoothSocket }, device)
        // The second attempt runs only when the first failed, and its result is returned whether
        // or not it succeeds.
        if (first.isSuccess) first else tryConnect({ BluetoothSocketFactory(device, 1).invoke() as BluetoothSocket }, device)
    }

    override suspend fun send(bytes: ByteArray): Result<Unit> = withContext(Dispatchers.IO) {
        sendMutex.withLock {
            val out = socket?.outputStream ?: return@withLock Result.failure(IOException("Not connected"))
            try {
                out.write(bytes)
                out.flush()
                Result.success(Unit)
            } catch (e: IOException) {
                Timber.tag("BtConnectionMgr").e(e, "Bluetooth send failed")
                // Tearing the link down on a write error makes every later send fail fast with
                // "Not connected" until connect runs again.
                disconnect()
                Result.failure(e)
            }
        }
    }

    override fun clearPending() {
        // tryReceive never suspends, so the loop empties whatever is queued and returns at once on
        // an empty channel.
        while (receiveChannel.tryReceive().isSuccess) {
            // drain
        }
    }

    override fun disconnect() {
        // The reader is cancelled before the socket closes; with no link open the call only resets
        // both flows and drains the channel.
        readJob?.cancel()
        readJob = null
        try {
            socket?.close()
        } catch (e: IOException) {
            Timber.tag("BtConnectionMgr").w(e, "Error closing Bluetooth socket")
        }
        socket = null
        connectedState.value = false
        connectedName.value = null
        // Draining last discards bytes queued before the close, so they are not read as replies in
        // the next session.
        clearPending()
    }

    fun log(message: String) {
        Timber.tag("BtConnectionMgr").d(message)
    }

    companion object {
        /** The Serial Port Profile service UUID. */
        @JvmField
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        val serviceUuid: UUID get() = SPP_UUID
    }
}

/** Passes ACTION_FOUND devices into the discovery flow and ends it on ACTION_DISCOVERY_FINISHED. */
internal class DiscoveryReceiver(
    private val producer: ProducerScope<BluetoothDevice>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                @Suppress("DEPRECATION")
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // trySend does not block the broadcast thread; a null extra is skipped.
                if (device != null) producer.trySend(device)
            }
            // Closing the channel completes the flow for its collectors; other actions are
            // ignored.
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> producer.channel.close()
        }
    }
}
