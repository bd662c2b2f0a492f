/*
 * Maintains a single TCP link to a mount, delivering incoming bytes as a flow and writing outgoing
 * bytes under a mutex. connect first tears down any previous link and drains stale data, then
 * opens a socket with a 2.5 second timeout. It then launches a read loop on an IO scope that
 * pushes each chunk into an unbounded channel backing receivedData. The connected and endpoint
 * flows mirror the link and are reset through disconnect, which runs when the caller asks, after a
 * failed write, or when the read loop ends on its own. socket and connectJob are shared between
 * the calling coroutine and the read loop.
 */
package com.sollazo.feature.telescope.data.wifi

import com.sollazo.feature.telescope.data.transport.TelescopeTransportConnection
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * TCP client for mounts that expose a Wi-Fi bridge.
 */
@Singleton
class WifiConnectionManager
    @Inject
    constructor() : TelescopeTransportConnection {

        private var socket: Socket? = null
        private var connectJob: Job? = null
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        private val sendMutex = Mutex()
        // Unlimited capacity means trySend in the read loop does not suspend or drop chunks while
        // the channel is open; unread chunks accumulate until collected or drained.
        private val receiveChannel = Channel<ByteArray>(Channel.UNLIMITED)

        override val receivedData: Flow<ByteArray> = receiveChannel.receiveAsFlow()

        private val connectedState = MutableStateFlow(false)
        val connected: StateFlow<Boolean> = connectedState.asStateFlow()

        private val endpointState = MutableStateFlow<String?>(null)
        val endpoint: StateFlow<String?> = endpointState.asStateFlow()

        override fun clearPending() {
            // Polls without suspending and stops at the first empty poll, so chunks arriving
            // during the drain may remain.
            while (receiveChannel.tryReceive().isSuccess) {
                // drain
            }
        }

        override suspend fun send(bytes: ByteArray): Result<Unit> = withContext(Dispatchers.IO) {
            // The mutex keeps concurrent sends from interleaving the bytes of separate commands on
            // the stream.
            sendMutex.withLock {
                val s = socket?.getOutputStream() ?: return@withLock Result.failure(IOException("Not connected"))
                try {
                    s.write(bytes)
                    s.flush()
                    Result.success(Unit)
                } catch (e: IOException) {
                    Timber.tag("WifiConnectionMgr").e(e, "Wi-Fi send failed")
                    // A write error is treated as a dead link, so the socket is closed and the
                    // state flows reset before the failure is returned.
                    disconnect()
                    Result.failure(e)
                }
            }
        }

        suspend fun connect(endpoint: WifiTelescopeEndpoint): Result<Unit> = withContext(Dispatchers.IO) {
            // Closing the old link first stops its read loop; clearPending then drops chunks that
            // loop already queued.
            disconnect()
            clearPending()
            val newSocket = Socket()
            try {
                Timber.tag("WifiConnectionMgr").d("Connecting to %s", endpoint.hostPort)
                newSocket.tcpNoDelay = true
                newSocket.keepAlive = true
                // The timeout is in milliseconds; on expiry the exception is caught below, where
                // the new socket is closed and state cleared.
                newSocket.connect(InetSocketAddress(endpoint.host, endpoint.port), 2_500)
                socket = newSocket
                connectedState.value = true
                endpointState.value = endpoint.displayLabel
                connectJob?.cancel()
                connectJob = scope.launch {
                    val input = newSocket.getInputStream()
                    val buffer = ByteArray(1024)
                    try {
                        while (!newSocket.isClosed) {
                            ensureActive()
                            // A blocking read; cancellation alone does not interrupt it, so the
                            // loop ends when the socket is closed and this throws IOException.
                            val read = input.read(buffer)
                            if (read == -1) break
                            if (read > 0) {
                                // The buffer is reused on each pass, so only the bytes read are
                                // copied out; a 300-byte read emits a fresh 300-byte array.
                                receiveChannel.trySend(buffer.copyOfRange(0, read))
                            }
                        }
                    } catch (e: IOException) {
                        Timber.tag("WifiConnectionMgr").d("Wi-Fi read loop ended: %s", e.message)
                    } finally {
                        // The loop ends on end of stream or a read error; tear the link down
                        // unless disconnect has already cleared the flag or a newer socket has
                        // replaced this one.
                        if (connectedState.value && socket === newSocket) {
                            disconnect()
                        }
                    }
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Timber.tag("WifiConnectionMgr").e(e, "Wi-Fi connection failed to %s", endpoint.hostPort)
                try {
                    newSocket.close()
                } catch (_: IOException) {
                }
                socket = null
                connectedState.value = false
                endpointState.value = null
                Result.failure(e)
            }
        }

        override fun disconnect() {
            // Cancellation takes effect at ensureActive between reads, while closing the socket
            // below unblocks a read in progress.
            connectJob?.cancel()
            connectJob = null
            try {
                socket?.close()
            } catch (e: IOException) {
                Timber.tag("WifiConnectionMgr").w(e, "Error closing Wi-Fi socket")
            }
            socket = null
            connectedState.value = false
            endpointState.value = null
            clearPending()
        }

        companion object
    }
