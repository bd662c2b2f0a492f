/*
 * Opens a socket to a device and, once connect() succeeds, marks the manager connected and starts
 * a loop that forwards incoming bytes to the receive channel. The loop runs on the manager's
 * scope, so this call returns as soon as the loop is launched, and the loop calls disconnect()
 * when it ends. Failures close the half-made socket and come back as a failed Result.
 */
package com.sollazo.feature.telescope.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("MissingPermission")
internal suspend fun BluetoothConnectionManager.tryConnect(
    socketFactory: () -> BluetoothSocket,
    device: BluetoothDevice,
): Result<Unit> =
    coroutineScope {
        // Kept so the catch blocks can close the socket this call made; it stays null if the
        // factory itself threw.
        var socketRef: BluetoothSocket? = null
        try {
            val btSocket = socketFactory()
            socketRef = btSocket
            socket = btSocket
            Timber.tag("BtConnectionMgr").d("Socket created, calling connect()...")
            // This blocks until connected or throws IOException, so nothing below runs unless it
            // succeeds.
            btSocket.connect()
            Timber.tag("BtConnectionMgr").d("Socket connect() returned successfully")

            connectedState.value = true
            connectedName.value = device.name ?: device.address
            // Stops any loop from an earlier connection before its replacement starts.
            readJob?.cancel()
            readJob = scope.launch {
                Timber.tag("BtConnectionMgr").d("Read loop started")
                val buffer = ByteArray(1024)
                val input = btSocket.inputStream
                try {
                    while (btSocket.isConnected) {
                        // Cancellation is only seen between reads, since a blocked read() does not
                        // observe it.
                        ensureActive()
                        val bytes = input.read(buffer)
                        when {
                            bytes > 0 -> {
                                // The bytes are copied because the next read reuses the same
                                // buffer; for example, a 5-byte read gives a 5-byte array that is
                                // logged as five hex pairs.
                                val data = buffer.copyOfRange(0, bytes)
                                Timber.tag("BtConnectionMgr").d(
                                    "Received %d bytes: %s",
                                    bytes, data.joinToString(" ") { "%02X".format(it) }
                                )
                                // trySend never suspends, so if the channel is full or closed the
                                // chunk is dropped, not retried.
                                val result = receiveChannel.trySend(data)
                                if (result.isFailure) {
                                    Timber.tag("BtConnectionMgr").w("Dropping incoming data: receive queue is unavailable")
                                }
                            }
                            // A result of 0 matches neither branch, so the loop simply reads
                            // again.
                            bytes == -1 -> {
                                Timber.tag("BtConnectionMgr").d("Read returned -1, remote closed")
                                break
                            }
                        }
                    }
                } catch (e: IOException) {
                    Timber.tag("BtConnectionMgr").d("Read loop ended (IOException): %s", e.message)
                } catch (e: CancellationException) {
                    Timber.tag("BtConnectionMgr").d("Read loop cancelled")
                    // Rethrown so the coroutine still ends as cancelled; the finally block runs
                    // either way.
                    throw e
                } finally {
                    Timber.tag("BtConnectionMgr").d("Read loop terminated, cleaning up")
                    // Skipped when already disconnected or replaced by a newer socket, so teardown runs once.
                    if (connectedState.value && socket === btSocket) disconnect()
                }
            }
            Timber.tag("BtConnectionMgr").d("Read loop launched, connection complete")
            Result.success(Unit)
        } catch (e: IOException) {
            Timber.tag("BtConnectionMgr").d("Connection attempt failed (IOException): %s", e.message)
            try {
                socketRef?.close()
            } catch (_: IOException) {
            }
            socket = null
            connectedState.value = false
            connectedName.value = null
            Result.failure(e)
        } catch (e: SecurityException) {
            Timber.tag("BtConnectionMgr").e(e, "Bluetooth permission denied")
            try {
                socketRef?.close()
            } catch (_: IOException) {
            }
            socket = null
            connectedState.value = false
            connectedName.value = null
            Result.failure(e)
        } catch (e: Exception) {
            Timber.tag("BtConnectionMgr").d("Socket creation failed: %s", e.message)
            try {
                socketRef?.close()
            } catch (_: IOException) {
            }
            socket = null
            Result.failure(e)
        }
    }
