package com.sollazo.feature.telescope.data.service

import com.sollazo.feature.telescope.data.protocol.TelescopeProtocolHandler
import com.sollazo.feature.telescope.data.transport.TelescopeTransportConnection
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Executes Telescope commands with timeout and termination detection.
 *
 * Locked commands are serialized through a mutex to get exclusive access to the transport.
 */
@Singleton
class TelescopeCommandExecutor @Inject constructor() {

    /** Protocol handler for this telescope. */
    var protocolHandler: TelescopeProtocolHandler? = null

    /** Transport connection. */
    var transportConnection: TelescopeTransportConnection? = null

    private val mutex = Mutex()

    companion object {
        val COMMAND_TIMEOUT = 5.seconds
    }

    /**
     * Execute a telescope command and return the response.
     */
    suspend fun execute(
        payload: ByteArray,
        timeout: Duration
    ): Result<ByteArray> = mutex.withLock {
        // Mutex is not reentrant, so the locked body calls executeLocked, which never takes the
        // lock itself; calling execute from inside the lock would suspend forever.
        executeLocked(payload, timeout)
    }

    /**
     * Send a command right away without acquiring the lock and without waiting for a response.
     */
    suspend fun executeImmediate(payload: ByteArray): Result<Unit> {
        // Bypasses the mutex, so these bytes can go out while a locked command is still waiting
        // for its response.
        if (payload.isEmpty()) return Result.success(Unit)
        val transport = transportConnection
            ?: return Result.failure(IllegalStateException("No transport connection set"))
        return transport.send(payload)
    }

    /**
     * Execute a command WITHOUT acquiring the lock; the caller must already hold it.
     */
    private suspend fun executeLocked(
        payload: ByteArray,
        timeout: Duration
    ): Result<ByteArray> {
        val handler = protocolHandler
            ?: return Result.failure(IllegalStateException("No protocol handler set"))
        val transport = transportConnection
            ?: return Result.failure(IllegalStateException("No transport connection set"))

        // Checked only after the handler and transport, so an empty payload still fails when
        // either is unset.
        if (payload.isEmpty()) return Result.success(ByteArray(0))

        return try {
            // Drops leftover bytes first so they are not counted toward this command's response.
            transport.clearPending()
            val sendResult = transport.send(payload)
            // Rethrows a send failure so the catch below returns it as a failure.
            sendResult.getOrThrow()

            val response = ArrayList<Byte>()
            // A timeout throws TimeoutCancellationException, which the catch below turns into a
            // failed Result.
            val result = withTimeout(timeout) {
                // Accumulate incoming chunks until the handler sees a complete response
                while (true) {
                    // Takes one chunk per pass; the whole accumulated buffer is re-checked each
                    // time, since a response may span several chunks.
                    val incoming = transport.receivedData.first()
                    response.addAll(incoming.toList())
                    val responseArray = response.toByteArray()

                    if (handler.isTerminated(responseArray, payload)) {
                        return@withTimeout Result.success(handler.splitPair(responseArray, payload).first)
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                throw IllegalStateException()
            }
            result
        } catch (e: Exception) {
            Timber.tag("TelescopeCmdExec").e(e, "Command execution failed")
            Result.failure(e)
        }
    }

    /**
     * Send a command without waiting for response.
     */
    suspend fun executeNoResponse(payload: ByteArray): Result<Unit> = mutex.withLock {
        if (payload.isEmpty()) return Result.success(Unit)
        val transport = transportConnection
            ?: return Result.failure(IllegalStateException("No transport connection set"))
        transport.send(payload)
    }

    /**
     * Execute a sequence of commands, returning all responses.
     * FAIL-FAST: stops and returns failure on the first command that fails.
     *
     * NOTE: Uses executeLocked() internally to avoid nested mutex deadlock.
     */
    suspend fun executeSequence(
        timeout: Duration,
        payloads: List<ByteArray>
    ): Result<List<ByteArray>> = mutex.withLock {
        val responses = mutableListOf<ByteArray>()

        for (payload in payloads) {
            val cmd = executeLocked(payload, timeout)
            if (cmd.isFailure) {
                return@withLock Result.failure(
                    cmd.exceptionOrNull() ?: IOException("Sequence command failed")
                )
            }
            // Keeps one entry per payload, so responses stay index-aligned with the commands.
            responses.add(cmd.getOrNull() ?: ByteArray(0))
        }

        Result.success(responses)
    }

    /**
     * Execute a sequence where only the LAST command is allowed to fail; it runs with
     * its own timeout and a failure yields an empty response for it.
     *
     * NOTE: Uses executeLocked() internally to avoid nested mutex deadlock.
     */
    suspend fun executeSequenceTolerantLast(
        payloads: List<ByteArray>,
        timeout: Duration,
        lastTimeout: Duration
    ): Result<List<ByteArray>> = mutex.withLock {
        val responses = mutableListOf<ByteArray>()

        // An empty list runs nothing and returns an empty success.
        for (i in payloads.indices) {
            val isLast = i == payloads.lastIndex
            val cmd = executeLocked(
                payloads[i],
                if (isLast) lastTimeout else timeout
            )

            if (cmd.isSuccess) {
                responses.add(cmd.getOrNull() ?: ByteArray(0))
                continue
            }

            if (!isLast) {
                return@withLock Result.failure(
                    cmd.exceptionOrNull() ?: IOException("Sequence command failed")
                )
            }

            // The placeholder keeps the list the same length as payloads; the failure is logged in
            // executeLocked and otherwise discarded.
            responses.add(ByteArray(0))
        }

        Result.success(responses)
    }
}
