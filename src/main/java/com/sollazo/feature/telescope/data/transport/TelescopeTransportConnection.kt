package com.sollazo.feature.telescope.data.transport

import kotlinx.coroutines.flow.Flow

/** Common surface for byte-stream transports to a telescope mount. */
interface TelescopeTransportConnection {
    val receivedData: Flow<ByteArray>

    /**
     * Reports write failures through the Result instead of throwing.
     */
    suspend fun send(bytes: ByteArray): Result<Unit>

    fun disconnect()

    fun clearPending()
}
