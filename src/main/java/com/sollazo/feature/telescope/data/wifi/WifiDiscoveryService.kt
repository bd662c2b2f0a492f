/*
 * Finds telescopes on the local network by probing every host in the /24 subnet of each of the
 * device's site-local IPv4 addresses, on each port from portsForProtocol. discover opens one TCP
 * probe per host and port pair, sends the selected protocol handler's version command, and reads
 * until the handler reports a complete reply. Successful probes are deduplicated by hostPort
 * through a shared concurrent set and queued in an unbounded channel. The channel is drained into
 * the flow only after every probe has finished, so all results are emitted together at the end.
 * readResponse and parseResponse turn each reply into an endpoint with an optional display name.
 */
package com.sollazo.feature.telescope.data.wifi

import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.data.protocol.Lx200ProtocolHandler
import com.sollazo.feature.telescope.data.protocol.NexStarProtocolHandler
import com.sollazo.feature.telescope.data.protocol.SynScanProtocolHandler
import com.sollazo.feature.telescope.data.protocol.TelescopeProtocolHandler
import com.sollazo.feature.telescope.domain.model.WifiDiscoverySource
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.GeneralHelpers

@Singleton
class WifiDiscoveryService @Inject constructor(
    private val lx200Handler: Lx200ProtocolHandler,
    private val nexStarHandler: NexStarProtocolHandler,
    private val synScanHandler: SynScanProtocolHandler
) {
    @Suppress("TooGenericExceptionCaught", "InjectDispatcher")
    fun discover(selectedProtocol: TelescopeProtocol): Flow<WifiTelescopeEndpoint> {
        return flow {
            val scanResults = Channel<WifiTelescopeEndpoint>(capacity = Channel.UNLIMITED)
            val localIps = allLocalSiteLocalIps()
            val candidateTargets = localIps.flatMap { localIp ->
                val prefix = localIp.split(".").takeIf { it.size == 4 }?.take(3)?.joinToString(".") ?: return@flatMap emptyList()
                (1..254).map { host -> "$prefix.$host" }.filter { it != localIp }
            }.distinct()
            val candidatePorts = portsForProtocol(selectedProtocol).distinct()
            // Holds hostPort strings; add returns false for a repeat, so each endpoint is sent at
            // most once.
            val found = ConcurrentHashMap.newKeySet<String>()

            // With nothing to probe, the channel is closed and drained while still empty, so the
            // flow completes without emitting.
            if (candidateTargets.isEmpty() || candidatePorts.isEmpty()) {
                scanResults.close()
                scanResults.consumeAsFlow().collect { emit(it) }
                return@flow
            }

            // withContext returns only after all child coroutines launched inside it finish, which
            // guarantees the drain below sees every result.
            withContext(Dispatchers.IO.limitedParallelism(32)) {
                candidateTargets.forEach { host ->
                    candidatePorts.forEach { port ->
                        launch {
                            // The blocking connect, write and read run on Dispatchers.IO rather
                            // than on the limited view above.
                            val endpoint = withContext(Dispatchers.IO) {
                                val socket = Socket()
                                try {
                                    val handler = when (selectedProtocol) {
                                        TelescopeProtocol.LX200 -> lx200Handler
                                        TelescopeProtocol.NEXSTAR -> nexStarHandler
                                        TelescopeProtocol.SYNSCAN -> synScanHandler
                                    }
                                    val request = handler.versionCommand
                                    // An empty version command skips the connection entirely, and
                                    // the probe yields null.
                                    if (request.isEmpty()) {
                                        return@withContext null
                                    }

                                    // Reads time out after 350 ms and connects after 200 ms. A
                                    // timeout throws, which the catch below turns into null.
                                    socket.soTimeout = 350
                                    socket.tcpNoDelay = true
                                    socket.connect(InetSocketAddress(host, port), 200)
                                    socket.getOutputStream().write(request)
                                    socket.getOutputStream().flush()

                                    // Null when the stream ends before the handler sees a
                                    // terminated reply.
                                    val payload = readResponse(socket, handler, request) ?: return@withContext null
                                    WifiTelescopeEndpoint(
                                        host = host,
                                        port = port,
                                        protocol = selectedProtocol,
                                        displayName = parseResponse(selectedProtocol, payload),
                                        discoverySource = WifiDiscoverySource.SUBNET_SCAN
                                    )
                                } catch (e: Exception) {
                                    // Any exception, including refused or timed-out connections,
                                    // is logged and the probe yields null.
                                    Timber.tag("WifiDiscoverySvc").i("Probe failed for %s:%d: %s", host, port, e.message)
                                    null
                                } finally {
                                    // Runs on every path, including the early returns, and a
                                    // failure to close is ignored.
                                    try {
                                        socket.close()
                                    } catch (e: IOException) {
                                    }
                                }
                            }

                            if (endpoint != null && found.add(endpoint.hostPort)) {
                                // trySend on an unlimited, still-open channel does not suspend.
                                scanResults.trySend(endpoint)
                            }
                        }
                    }
                }
            }

            // Closing first lets consumeAsFlow complete once the buffered endpoints are emitted.
            scanResults.close()
            scanResults.consumeAsFlow().collect { emit(it) }
        }
    }

    companion object {
        /**
         * Keeps the textual IPv4 site-local addresses of interfaces that are up and not loopback.
         * Returns an empty list when no interfaces are reported.
         */
        private fun allLocalSiteLocalIps(): List<String> {
            return NetworkInterface.getNetworkInterfaces()
                ?.toList()
                ?.filter { it.isUp && !it.isLoopback }
                ?.flatMap { it.inetAddresses?.toList().orEmpty() }
                ?.mapNotNull { it as? Inet4Address }
                ?.filter { it.isSiteLocalAddress }
                ?.mapNotNull { it.hostAddress }
                .orEmpty()
        }

        /**
         * Reads in 512-byte chunks and asks the handler after each chunk whether the accumulated
         * bytes form a full reply, returning the first half of splitPair. A read timeout
         * propagates to the caller as an exception.
         */
        private fun readResponse(
            socket: Socket,
            handler: TelescopeProtocolHandler,
            request: ByteArray
        ): ByteArray? {
            val input = socket.getInputStream()
            val buffer = ByteArrayOutputStream()
            val chunk = ByteArray(512)

            while (true) {
                val read = input.read(chunk)
                // A read of -1 means end of stream; zero is treated the same way.
                if (read <= 0) {
                    return null
                }
                buffer.write(chunk, 0, read)
                // Copies the whole buffer on every chunk so the handler always checks the full
                // reply so far.
                val accumulated = buffer.toByteArray()
                if (handler.isTerminated(accumulated, request)) {
                    return handler.splitPair(accumulated, request).first
                }
            }
        }

        private fun parseResponse(protocol: TelescopeProtocol, payload: ByteArray): String? {
            // Keeps only the bytes before the first '#' terminator.
            val content = payload
                .takeWhile { it != '#'.code.toByte() }
                .toByteArray()
            if (content.isEmpty()) return null

            // Non-printable content, and any SynScan reply, is decoded according to the protocol
            val isBinary = content.any { c ->
                val v = c.toInt() and 0xFF
                // Any byte outside printable ASCII marks the content as binary.
                v !in 32..126
            }

            if (isBinary || protocol == TelescopeProtocol.SYNSCAN) {
                return when (protocol) {
                    // NexStar binary replies use the first two bytes as unsigned values; fewer
                    // than two bytes give no name.
                    TelescopeProtocol.NEXSTAR -> if (content.size >= 2) {
                        GeneralHelpers.buildIntStringInt(
                            content[0].toInt() and 0xFF,
                            content[1].toInt() and 0xFF,
                            "v",
                            "."
                        )
                    } else {
                        null
                    }
                    TelescopeProtocol.SYNSCAN -> {
                        val raw = String(content).trim()
                        // Six hex characters are read as three byte-sized fields; for example,
                        // "030A0F" gives major 3, minor 10, patch 15 and the name "v3.10.15".
                        if (raw.length == 6 && raw.all { it.isLetterOrDigit() && (it.isDigit() || it.uppercaseChar() in 'A'..'F') }) {
                            val major = raw.substring(0, 2).toInt(16)
                            val minor = raw.substring(2, 4).toInt(16)
                            val patch = raw.substring(4, 6).toInt(16)
                            "v$major.$minor.$patch"
                        } else {
                            // SynScan content that is not six hex characters gives null if binary,
                            // otherwise the trimmed text or null when blank.
                            if (isBinary) null else raw.ifBlank { null }
                        }
                    }
                    else -> String(content).trim().ifBlank { null }
                }
            } else {
                // Printable replies from other protocols are used as trimmed text, or null when
                // blank.
                return String(content).trim().ifBlank { null }
            }
        }
    }
}
