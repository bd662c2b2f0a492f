/*
 * Runs one telescope mount connection over Bluetooth or Wi-Fi. It turns slew, sync, motion, focus,
 * tracking and park requests into byte commands from the protocol handler that matches the
 * selected protocol, and sends them through the shared command executor. Results are published as
 * StateFlows. A connect call picks the medium, installs the transport on both this service and the
 * executor, and opens the link. For LX200 it then checks precision mode, marks the state CONNECTED
 * and refreshes diagnostics in the background. Position polling, alignment queries and identity
 * reads return early unless the state is CONNECTED, so that state must be set before they can
 * reach the mount.
 */
package com.sollazo.feature.telescope.data.service

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.sollazo.core.telescope.TelescopeSlewCommand
import com.sollazo.core.telescope.TelescopeStateProvider
import com.sollazo.core.telescope.model.AlignmentMode
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.core.telescope.model.MountAlignmentStatus
import com.sollazo.core.telescope.model.MountDiagnostics
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.core.telescope.model.TrackingMode
import com.sollazo.feature.telescope.data.bluetooth.BluetoothConnectionManager
import com.sollazo.feature.telescope.data.bluetooth.BluetoothPermissionHelper
import com.sollazo.feature.telescope.data.protocol.Lx200ProtocolHandler
import com.sollazo.feature.telescope.data.protocol.NexStarProtocolHandler
import com.sollazo.feature.telescope.data.protocol.SynScanProtocolHandler
import com.sollazo.feature.telescope.data.protocol.TelescopeProtocolHandler
import com.sollazo.feature.telescope.data.transport.TelescopeTransportConnection
import com.sollazo.feature.telescope.data.wifi.WifiConnectionManager
import com.sollazo.feature.telescope.data.wifi.WifiDiscoveryService
import com.sollazo.feature.telescope.data.wifi.portsForProtocol
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

@Singleton
class TelescopeConnectionService @Inject constructor(
    val bluetoothManager: BluetoothConnectionManager,
    internal val wifiManager: WifiConnectionManager,
    val wifiDiscovery: WifiDiscoveryService,
    private val commandExecutor: TelescopeCommandExecutor,
    private val permissionHelper: BluetoothPermissionHelper,
    private val lx200Handler: Lx200ProtocolHandler,
    private val nexStarHandler: NexStarProtocolHandler,
    private val synScanHandler: SynScanProtocolHandler
) : TelescopeStateProvider, TelescopeSlewCommand {
    /**
     * Main dispatcher with a SupervisorJob, so one failing child (a loss collector or a
     * diagnostics refresh) does not cancel the others. Nothing here cancels the scope, so its
     * collectors last as long as the singleton.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Internal and mutable so other code in the module can set it. Slewing, syncing, polling,
     * alignment reads and identity reads all gate on it being CONNECTED.
     */
    internal val _connectionState = MutableStateFlow(TelescopeConnectionState.DISCONNECTED)
    val connectionState: StateFlow<TelescopeConnectionState> = _connectionState.asStateFlow()

    private val _position = MutableStateFlow<TelescopePosition?>(null)
    val position: StateFlow<TelescopePosition?> = _position.asStateFlow()

    private val _deviceName = MutableStateFlow<String?>(null)
    val deviceName: StateFlow<String?> = _deviceName.asStateFlow()

    private val _mountIdentity = MutableStateFlow<String?>(null)

    /**
     * Selected protocol. activeHandler and buildMountDiagnostics map it to one of the three
     * injected handlers, and setProtocol is the only method here that changes it.
     */
    private val _protocol = MutableStateFlow(TelescopeProtocol.LX200)
    val protocol: StateFlow<TelescopeProtocol> = _protocol.asStateFlow()

    /**
     * Set at the start of each connect call and not reset by disconnect or connection loss.
     */
    internal val _medium = MutableStateFlow(ConnectionMedium.BLUETOOTH)
    val medium: StateFlow<ConnectionMedium> = _medium.asStateFlow()

    /**
     * Last rate passed to setSlewRate. It is stored before the command is sent, so it shows the
     * request even if sending fails.
     */
    private val _slewRate = MutableStateFlow(SlewRate.FIND)
    val slewRate: StateFlow<SlewRate> = _slewRate.asStateFlow()

    private val _trackingMode = MutableStateFlow(TrackingMode.SIDEREAL)
    val trackingMode: StateFlow<TrackingMode> = _trackingMode.asStateFlow()

    private val _alignmentStatus = MutableStateFlow(MountAlignmentStatus.UNKNOWN)
    val alignmentStatus: StateFlow<MountAlignmentStatus> = _alignmentStatus.asStateFlow()

    /**
     * Starts with diagnostics for the default LX200 protocol. disconnect and setProtocol rebuild
     * it, and refreshMountDiagnostics adds the mount identity.
     */
    private val _diagnostics = MutableStateFlow(buildMountDiagnostics(TelescopeProtocol.LX200))
    val diagnostics: StateFlow<MountDiagnostics> = _diagnostics.asStateFlow()

    /**
     * Always set together with the executor's transport through setTransport; disconnect closes
     * the link through this reference. Volatile so that writes are visible to other threads.
     */
    @Volatile
    internal var transportConnection: TelescopeTransportConnection? = null
    /**
     * Time on the nowMillis clock before which LX200 polling returns the cached position instead
     * of querying the mount. The initial 0 never holds back a poll.
     */
    @Volatile
    private var slewSettleDeadline = 0L
    /**
     * Counts polls in a row that failed. A fully successful poll resets it to 0, and so does
     * reaching the limit of 5, which forces a disconnect.
     */
    @Volatile
    private var consecutivePollFailures = 0
    /**
     * Both managers' connected flows are collected from construction on, whichever medium is used
     * later. Each is collected by a collector that receives this service.
     */
    init {
        scope.launch {
            bluetoothManager.connected.collect(BluetoothConnectionLossCollector(this@TelescopeConnectionService))
        }
        scope.launch {
            wifiManager.connected.collect(WifiConnectionLossCollector(this@TelescopeConnectionService))
        }
    }

    /**
     * Monotonic elapsed time in milliseconds. If the SystemClock call throws, wall-clock time is
     * used instead.
     */
    private fun nowMillis(): Long = kotlin.runCatching { SystemClock.elapsedRealtime() }
        .getOrElse { System.currentTimeMillis() }

    /**
     * The when covers every protocol value, so a handler is always returned.
     */
    private fun activeHandler(): TelescopeProtocolHandler = when (_protocol.value) {
        TelescopeProtocol.LX200 -> lx200Handler
        TelescopeProtocol.NEXSTAR -> nexStarHandler
        TelescopeProtocol.SYNSCAN -> synScanHandler
    }

    /**
     * Alignment queries count as supported exactly when the handler has an alignmentCommandV5.
     * Tracking counts as controller-managed for NexStar and SynScan but not for LX200. Mount
     * identity is left at its MountDiagnostics default.
     */
    private fun buildMountDiagnostics(protocol: TelescopeProtocol): MountDiagnostics {
        val handler = when (protocol) {
            TelescopeProtocol.LX200 -> lx200Handler
            TelescopeProtocol.NEXSTAR -> nexStarHandler
            TelescopeProtocol.SYNSCAN -> synScanHandler
        }
        return MountDiagnostics(
            protocol = protocol,
            supportsAlignmentStatusQuery = handler.alignmentCommandV5 != null,
            supportsAlignmentModes = handler.supportsAlignment,
            trackingManagedByController = handler != lx200Handler
        )
    }

    /**
     * Returns NotConnected without sending anything unless the state is CONNECTED. Otherwise it
     * encodes the GoTo sequence with the active handler, sends it, checks the LX200 coordinate
     * acks and maps the last reply through parseSlewResult.
     */
    override suspend fun slewToRaDec(ra: Double, dec: Double): SlewResult {
        if (_connectionState.value != TelescopeConnectionState.CONNECTED) {
            return SlewResult.NotConnected
        }

        val handler = activeHandler()

        // NexStar GoTo requires a valid alignment — reject early if NOT_ALIGNED
        if (handler == nexStarHandler) {
            // A cached ALIGNED skips the round trip; any other cached value triggers a fresh
            // query, which also updates the alignmentStatus flow. Only NOT_ALIGNED blocks the
            // slew, so an UNKNOWN result such as a timed-out query lets the GoTo go ahead.
            val status = if (_alignmentStatus.value != MountAlignmentStatus.ALIGNED) {
                queryAlignmentStatus()
            } else {
                MountAlignmentStatus.ALIGNED
            }
            if (status == MountAlignmentStatus.NOT_ALIGNED) {
                Timber.tag("TelescopeService").w("Blocking NexStar GoTo because alignment is incomplete")
                return SlewResult.AlignmentRequired
            }
        }

        val commands = handler.encodeGoto(ra, dec)
        val isLx200 = handler == lx200Handler
        // LX200 uses the tolerant-last variant with a 2-second extra argument, and a missing or
        // empty final reply is treated below as a started slew rather than an error. Other
        // protocols use the plain sequence.
        val responsesResult = if (isLx200) {
            commandExecutor.executeSequenceTolerantLast(
                commands,
                TelescopeCommandExecutor.COMMAND_TIMEOUT,
                2.seconds
            )
        } else {
            commandExecutor.executeSequence(TelescopeCommandExecutor.COMMAND_TIMEOUT, commands)
        }

        // A failure of the whole sequence becomes Error carrying the exception message, before any
        // per-command ack is checked.
        if (responsesResult.isFailure) {
            val msg = responsesResult.exceptionOrNull()?.message ?: "Command failed"
            return SlewResult.Error(msg)
        }

        val responses = responsesResult.getOrNull() ?: emptyList()
        // Replies line up with commands by index. Only LX200 commands whose text contains :Sr or
        // :Sd are checked, and only when a reply exists at that index; its first byte must be
        // 0x31. Example: replies [0x31] for :Sr and [0x30] for :Sd fail on the second, so Error is
        // returned and the :MS reply is never judged.
        if (isLx200) {
            commands.forEachIndexed { index, command ->
                val ack = responses.getOrNull(index) ?: return@forEachIndexed
                val commandText = String(command)
                if (!commandText.contains(":Sr") && !commandText.contains(":Sd")) return@forEachIndexed
                val state = ack.firstOrNull()?.toInt()
                if (state != 0x31) {
                    Timber.tag("TelescopeService").w(
                        "LX200 rejected coordinate command '%s' with ack '%s'",
                        String(command),
                        String(ack)
                    )
                    return SlewResult.Error("Mount rejected target coordinates")
                }
            }
        }
        val lastResponse = responses.lastOrNull()

        // A non-empty last reply is parsed by the handler. With no reply or an empty one, LX200
        // gives Success and every other protocol gives Error.
        val result = if (lastResponse != null && lastResponse.isNotEmpty()) {
            handler.parseSlewResult(lastResponse)
        } else if (isLx200) {
            // No reply to :MS# in time; the coordinates were accepted, so the slew is assumed started.
            Timber.tag("TelescopeService").w("LX200 :MS# timed out — assuming slew started (coordinates accepted)")
            SlewResult.Success
        } else {
            SlewResult.Error("No response from telescope")
        }

        // Example: a success at nowMillis 10,000 makes pollPosition return the cached position
        // until 12,500.
        if (isLx200 && result == SlewResult.Success) {
            slewSettleDeadline = nowMillis() + 2_500L
        }
        return result
    }

    /**
     * Uses the control path, which sends nothing for an empty command and splits multi-packet
     * NexStar or SynScan commands.
     */
    override suspend fun startFocus(direction: FocusDirection) {
        val cmd = activeHandler().focusCommand(direction)
        sendControlCommand(cmd)
    }

    /**
     * Uses the realtime path, so LX200 sends through executeImmediate while the other protocols go
     * through sendControlCommand.
     */
    override suspend fun startMove(direction: Direction) {
        val cmd = activeHandler().guideCommand(direction)
        sendRealtimeControlCommand(cmd)
    }

    override suspend fun stopFocus() {
        sendControlCommand(activeHandler().buildFocusStop())
    }

    /**
     * Sends the global stop first, then, 100 ms later, the handler's command for this direction as
     * a directional halt. LX200 sends that halt with executeImmediate and repeats the global stop
     * another 100 ms later. Send failures are only logged, never returned.
     */
    override suspend fun stopMove(direction: Direction) {
        val handler = activeHandler()
        val cmd = handler.slewCommand(direction)
        val stopCmd = handler.slewCommand(null)
        val stopResult = sendRealtimeControlCommand(stopCmd)
        if (stopResult.isFailure) {
            Timber.tag("TelescopeService").w("stopMove: global halt send failed")
        }
        if (handler != lx200Handler) {
            delay(100)
            val result = sendRealtimeControlCommand(cmd)
            if (result.isFailure) {
                Timber.tag("TelescopeService").w("stopMove: directional halt send failed")
            }
            return
        }
        delay(100)
        val result = commandExecutor.executeImmediate(cmd)
        if (result.isFailure) {
            Timber.tag("TelescopeService").w("stopMove: directional halt send failed")
        }
        delay(100)
        val finalStopResult = commandExecutor.executeImmediate(stopCmd)
        if (finalStopResult.isFailure) {
            Timber.tag("TelescopeService").w("stopMove: global halt retry send failed")
        }
    }

    /**
     * Uses the same connection gate and ack rule as slewToRaDec, but every protocol uses the plain
     * executeSequence and the ack check is skipped for handlers other than LX200.
     */
    override suspend fun syncToRaDec(ra: Double, dec: Double): SlewResult {
        if (_connectionState.value != TelescopeConnectionState.CONNECTED) {
            return SlewResult.NotConnected
        }

        val handler = activeHandler()
        val commands = handler.encodeSync(ra, dec)
        val responsesResult = commandExecutor.executeSequence(TelescopeCommandExecutor.COMMAND_TIMEOUT, commands)

        if (responsesResult.isFailure) {
            val msg = responsesResult.exceptionOrNull()?.message ?: "Sync failed"
            return SlewResult.Error(msg)
        }

        val responses = responsesResult.getOrNull() ?: emptyList()
        commands.forEachIndexed { index, command ->
            val ack = responses.getOrNull(index) ?: return@forEachIndexed
            if (handler != lx200Handler) return@forEachIndexed
            val commandText = String(command)
            if (!commandText.contains(":Sr") && !commandText.contains(":Sd")) return@forEachIndexed
            if (ack.firstOrNull()?.toInt() != 0x31) {
                Timber.tag("TelescopeService").w(
                    "LX200 rejected sync coordinate command '%s' with ack '%s'",
                    String(command),
                    String(ack)
                )
                return SlewResult.Error("Mount rejected sync coordinates")
            }
        }

        // Refreshes the cached alignment status after the sync; its result does not change the
        // returned Success.
        queryAlignmentStatus()
        return SlewResult.Success
    }

    /**
     * The state moves to CONNECTING, then to CONNECTED or CONNECTION_FAILED. The executor gets the
     * active handler and the Bluetooth transport before the link opens. On failure the transport
     * and device name are cleared and the manager's failure result is returned as it is.
     */
    suspend fun connect(device: BluetoothDevice): Result<Unit> {
        _medium.value = ConnectionMedium.BLUETOOTH
        _connectionState.value = TelescopeConnectionState.CONNECTING
        commandExecutor.protocolHandler = activeHandler()
        setTransport(bluetoothManager)

        val result = bluetoothManager.connect(device)
        if (result.isFailure) {
            setTransport(null)
            _deviceName.value = null
            _connectionState.value =
                TelescopeConnectionState.CONNECTION_FAILED
            Timber.tag("TelescopeService").e("Connection failed: %s", result.exceptionOrNull()?.message)
            return result
        }

        // LX200: ensure high-precision mode so RA/Dec parse correctly
        if (activeHandler() == lx200Handler) {
            ensureLx200HighPrecision()
        }

        // On API level S and later, reading a device name needs BLUETOOTH_CONNECT, so without that
        // grant the address is shown. Otherwise the name is used, or the address when the name is
        // null.
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(permissionHelper.context, Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED
        ) {
            device.address
        } else {
            device.name ?: device.address
        }
        _deviceName.value = name
        // CONNECTED is set before the refresh is launched because readMountIdentity returns null
        // in any other state. The refresh runs on the scope, so connect returns without waiting
        // for it.
        _connectionState.value = TelescopeConnectionState.CONNECTED
        scope.launch { refreshMountDiagnostics() }
        Timber.tag("TelescopeService").i("Connected via %s", _protocol.value.displayName)
        return result
    }

    /**
     * Works like the Bluetooth connect, except that after the socket opens a handshake must show
     * that the mount answers the selected protocol. If it does not, the Wi-Fi link is closed and
     * the handshake failure is returned. The device name comes from the endpoint's display label.
     */
    suspend fun connect(
        endpoint: WifiTelescopeEndpoint
    ): Result<Unit> {
        _medium.value = ConnectionMedium.WIFI
        _connectionState.value = TelescopeConnectionState.CONNECTING
        commandExecutor.protocolHandler = activeHandler()
        setTransport(wifiManager)

        val result = wifiManager.connect(endpoint)
        if (result.isFailure) {
            setTransport(null)
            _deviceName.value = null
            _connectionState.value = TelescopeConnectionState.CONNECTION_FAILED
            return result
        }
        val verifyResult = performInitialProtocolHandshake()
        if (verifyResult.isFailure) {
            wifiManager.disconnect()
            setTransport(null)
            _deviceName.value = null
            _connectionState.value = TelescopeConnectionState.CONNECTION_FAILED
            return verifyResult
        }
        // LX200: ensure high-precision mode so RA/Dec parse correctly
        if (activeHandler() == lx200Handler) {
            ensureLx200HighPrecision()
        }
        _deviceName.value = endpoint.displayLabel
        _connectionState.value = TelescopeConnectionState.CONNECTED
        scope.launch { refreshMountDiagnostics() }
        Timber.tag("TelescopeService").i("Connected via Wi-Fi to %s", endpoint.hostPort)
        return Result.success(Unit)
    }

    /**
     * Returns the first port listed for the current protocol; first() throws
     * NoSuchElementException if that list is empty.
     */
    fun protocolPort(): Int = portsForProtocol(_protocol.value).first()

    /**
     * Closes the current transport, detaches it from the executor, and resets connection state,
     * name, position, alignment and diagnostics. Protocol, medium, slew rate and tracking mode are
     * kept. pollPosition also calls this after repeated failures.
     */
    override fun disconnect() {
        transportConnection?.disconnect()
        setTransport(null)
        _deviceName.value = null
        _connectionState.value = TelescopeConnectionState.DISCONNECTED
        _position.value = null
        _alignmentStatus.value = MountAlignmentStatus.UNKNOWN
        _diagnostics.value = buildMountDiagnostics(_protocol.value)
    }

    /**
     * Ensures the LX200 device is in high-precision mode.
     * Sends the first position query and checks the response. If it looks
     * low-precision, sends :U# to toggle and re-checks; if it is still
     * low-precision, toggles back.
     */
    private suspend fun ensureLx200HighPrecision() {
        val handler = lx200Handler
        try {
            val checkCommand = handler.getStatusList().first()
            // If the first query fails, the method returns without toggling. Any exception in the
            // sequence is logged and swallowed, so the caller continues connecting either way.
            val response = commandExecutor.execute(checkCommand, TelescopeCommandExecutor.COMMAND_TIMEOUT)
                .getOrNull() ?: return
            val responseStr = String(response)
            if (Lx200ProtocolHandler.isValidResponse(response)) {
                Timber.tag("TelescopeService").d("LX200 high precision mode confirmed (response='%s')", responseStr)
                return
            }
            Timber.tag("TelescopeService").i("LX200 low precision detected (response='%s'), sending :U# to toggle", responseStr)
            val toggle = ":U#".toByteArray(Charsets.UTF_8)
            commandExecutor.executeNoResponse(toggle)
            // Waits 200 ms after the toggle before the re-check.
            delay(200)

            // Re-check after toggle
            val retry = commandExecutor.execute(checkCommand, TelescopeCommandExecutor.COMMAND_TIMEOUT).getOrNull()
            if (retry == null || Lx200ProtocolHandler.isValidResponse(retry)) {
                Timber.tag("TelescopeService").i("LX200 high precision mode confirmed after toggle")
                return
            }
            Timber.tag("TelescopeService").w("LX200 still low precision after toggle (response='%s'), toggling back", String(retry))
            // Toggle back to original state
            val restore = ":U#".toByteArray(Charsets.UTF_8)
            commandExecutor.executeNoResponse(restore)
        } catch (e: Exception) {
            Timber.tag("TelescopeService").w(e, "Failed to check LX200 precision mode (non-fatal)")
        }
    }

    /**
     * Sends the global stop through the realtime path. For LX200 it then halts north, south, east
     * and west one at a time with executeImmediate and repeats the global stop, 100 ms apart,
     * about 500 ms of delays in all. None of the results are checked.
     */
    suspend fun haltSlew() {
        Timber.tag("TelescopeService").i("haltSlew: sending global halt")
        val handler = activeHandler()
        val stopCommand = handler.slewCommand(null)
        sendRealtimeControlCommand(stopCommand)
        if (handler != lx200Handler) return
        // LX200: halt each direction separately, then repeat the global halt
        delay(100)
        commandExecutor.executeImmediate(lx200Handler.slewCommand(Direction.NORTH))
        delay(100)
        commandExecutor.executeImmediate(lx200Handler.slewCommand(Direction.SOUTH))
        delay(100)
        commandExecutor.executeImmediate(lx200Handler.slewCommand(Direction.EAST))
        delay(100)
        commandExecutor.executeImmediate(lx200Handler.slewCommand(Direction.WEST))
        delay(100)
        commandExecutor.executeImmediate(stopCommand)
    }

    /**
     * Acts only when the state is CONNECTED, so repeated calls or a loss during CONNECTING change
     * nothing. Unlike disconnect, it does not call disconnect on the transport or reset
     * diagnostics; it only detaches the transport and clears name, position and alignment.
     */
    fun onConnectionLost() {
        if (_connectionState.value == TelescopeConnectionState.CONNECTED) {
            Timber.tag("TelescopeService").w("Connection lost")
            setTransport(null)
            _deviceName.value = null
            _connectionState.value = TelescopeConnectionState.DISCONNECTED
            _position.value = null
            _alignmentStatus.value = MountAlignmentStatus.UNKNOWN
        }
    }

    /**
     * Goes through the control path, so an empty park command sends nothing and still succeeds.
     */
    suspend fun park() {
        sendControlCommand(activeHandler().parkCommand())
    }

    /**
     * Tries the version command with a 1-second timeout and passes on any successful reply. An
     * empty version command, or one that fails, falls through to the first status command. With no
     * status commands the check passes; a failed status query returns an IOException naming the
     * protocol.
     */
    private suspend fun performInitialProtocolHandshake(): Result<Unit> {
        val versionCommand = activeHandler().versionCommand
        if (versionCommand.isNotEmpty()) {
            val versionResult = commandExecutor.execute(versionCommand, 1.seconds)
            if (versionResult.isSuccess) return Result.success(Unit)
        }
        val statusCommand = activeHandler().getStatusList().firstOrNull() ?: return Result.success(Unit)
        val statusResult = commandExecutor.execute(statusCommand, 1.seconds)
        if (statusResult.isFailure) {
            return Result.failure(
                IOException("Connected to socket but mount did not answer ${_protocol.value.displayName} commands")
            )
        }
        return Result.success(Unit)
    }

    /**
     * Returns null when not CONNECTED. Status commands run in order and each successful reply is
     * collected. The first failure ends the poll with null and counts once, so five failed polls
     * in a row disconnect. If parsePosition returns null, the previous position stays in the flow
     * but null is returned.
     */
    override suspend fun pollPosition(): TelescopePosition? {
        if (_connectionState.value != TelescopeConnectionState.CONNECTED) return null
        // During the LX200 settle window after a GoTo, the cached position is returned and nothing
        // is sent.
        if (activeHandler() == lx200Handler && nowMillis() < slewSettleDeadline) {
            return _position.value
        }
        val handler = activeHandler()
        val commands = handler.getStatusList()
        val responses = ArrayList<ByteArray>()
        for (command in commands) {
            val result = commandExecutor.execute(command, TelescopeCommandExecutor.COMMAND_TIMEOUT)
            if (result.isFailure) {
                consecutivePollFailures++
                Timber.tag("TelescopeService").w("Position poll failed (%d/%d)", consecutivePollFailures, 5)
                if (consecutivePollFailures >= 5) {
                    Timber.tag("TelescopeService").e("Connection appears dead after %d consecutive poll failures — disconnecting", consecutivePollFailures)
                    consecutivePollFailures = 0
                    disconnect()
                }
                return null
            }
            result.getOrNull()?.let(responses::add)
        }
        consecutivePollFailures = 0

        val pos = handler.parsePosition(responses)
        if (pos != null) {
            _position.value = pos
        }
        return pos
    }

    /**
     * Reads the status and caches it, so a failed read replaces a cached value with UNKNOWN.
     */
    private suspend fun queryAlignmentStatus(): MountAlignmentStatus {
        val status = readAlignmentStatus()
        _alignmentStatus.value = status
        return status
    }

    /**
     * No I/O happens when the handler has no alignment query or the link is not CONNECTED; both
     * give UNKNOWN. A missing reply, or one that parseBoolean maps to null, also gives UNKNOWN.
     */
    private suspend fun readAlignmentStatus(): MountAlignmentStatus {
        val command = activeHandler().alignmentCommandV5
            ?: return MountAlignmentStatus.UNKNOWN
        if (_connectionState.value != TelescopeConnectionState.CONNECTED) {
            return MountAlignmentStatus.UNKNOWN
        }
        val response = commandExecutor.execute(command, 1.seconds).getOrNull()
        val isAligned = response?.let(activeHandler()::parseBoolean)
        return when (isAligned) {
            true -> MountAlignmentStatus.ALIGNED
            false -> MountAlignmentStatus.NOT_ALIGNED
            null -> MountAlignmentStatus.UNKNOWN
        }
    }

    /**
     * Returns null when not CONNECTED, when the protocol has no version command, or when no reply
     * arrives within 1 second.
     */
    private suspend fun readMountIdentity(): String? {
        if (_connectionState.value != TelescopeConnectionState.CONNECTED) return null
        val command = activeHandler().versionCommand
        if (command.isEmpty()) return null
        val response = commandExecutor.execute(command, 1.seconds).getOrNull()
            ?: return null
        val protocol = _protocol.value
        // Drop the '#' terminator and anything after it
        val payload = response.takeWhile { it.toInt() != '#'.code }.toByteArray()
        // Example: a reply ABC#x keeps ABC, while a reply starting with # keeps nothing and gives
        // null.
        if (payload.isEmpty()) return null
        // Printable ASCII replies are used as they are
        if (payload.all { (it.toInt() and 0xFF) in 32..126 }) {
            val text = String(payload).trim()
            if (text.isNotEmpty()) return text
        }
        // Reached when the payload has non-printable bytes, or printable text that trims to
        // nothing. NexStar reads two raw bytes as a version, so [4, 21] gives v4.21. SynScan
        // accepts six hex digits after trimming, so 0A1B2C followed by a carriage return gives
        // v10.27.44; anything else becomes a hex dump such as 01 FF.
        return when (protocol) {
            TelescopeProtocol.LX200 -> String(payload).trim().ifEmpty { null }
            TelescopeProtocol.NEXSTAR -> if (payload.size >= 2) "v${payload[0].toInt() and 0xFF}.${payload[1].toInt() and 0xFF}" else null
            TelescopeProtocol.SYNSCAN -> {
                val text = String(payload).trim()
                if (text.length == 6 && text.all { it.isDigit() || it.uppercaseChar() in 'A'..'F' }) {
                    "v" + text.chunked(2).map { it.toInt(16) }.joinToString(".")
                } else {
                    payload.joinToString(" ") { "%02X".format(it) }
                }
            }
        }
    }

    /**
     * Rebuilds the capability flags for the current protocol, adds the identity read from the
     * mount (null when none is available), publishes the result and returns it.
     */
    suspend fun refreshMountDiagnostics(): MountDiagnostics {
        val base = buildMountDiagnostics(_protocol.value)
        val identity = readMountIdentity()
        val diagnostics = base.copy(mountIdentity = identity)
        _diagnostics.value = diagnostics
        return diagnostics
    }

    /**
     * Switches the handler for this service and the executor together, and resets alignment and
     * diagnostics for the new protocol. The connection and transport are left as they are, and no
     * new handshake is run.
     */
    fun setProtocol(protocol: TelescopeProtocol) {
        _protocol.value = protocol
        commandExecutor.protocolHandler = activeHandler()
        _alignmentStatus.value = MountAlignmentStatus.UNKNOWN
        _diagnostics.value = buildMountDiagnostics(protocol)
    }

    /**
     * An empty command succeeds without sending anything. LX200 commands are sent without waiting
     * for a reply. For NexStar and SynScan each packet is executed with a 1-second timeout, and
     * the first failure is returned.
     */
    private suspend fun sendControlCommand(command: ByteArray): Result<Unit> {
        if (command.isEmpty()) return Result.success(Unit)
        val handler = activeHandler()
        if (handler != nexStarHandler && handler != synScanHandler) {
            return commandExecutor.executeNoResponse(command)
        }
        // Several 8-byte pass-through ('P') packets in one command are sent one by one
        val packets: List<ByteArray> = if (command.isEmpty()) {
            emptyList()
        } else if ((activeHandler() != nexStarHandler && activeHandler() != synScanHandler) ||
            command.first() != 80.toByte() || command.size <= 8 || command.size % 8 != 0
        ) {
            listOf(command)
        } else {
            command.toList().chunked(8).map { it.toByteArray() }
        }
        for (packet in packets) {
            val result = commandExecutor.execute(packet, 1.seconds)
            if (result.isFailure) {
                return Result.failure(result.exceptionOrNull() ?: IllegalStateException("Control command failed"))
            }
        }
        return Result.success(Unit)
    }

    /**
     * LX200 commands go through executeImmediate; the other protocols use the control path, which
     * waits for replies and splits packets.
     */
    private suspend fun sendRealtimeControlCommand(command: ByteArray): Result<Unit> {
        return if (activeHandler() == lx200Handler) {
            commandExecutor.executeImmediate(command)
        } else {
            sendControlCommand(command)
        }
    }

    /**
     * Keeps this service's transport and the executor's in step. Every connect, disconnect and
     * loss path goes through here, passing null to detach.
     */
    fun setTransport(connection: TelescopeTransportConnection?) {
        transportConnection = connection
        commandExecutor.transportConnection = connection
    }

    /**
     * If the handler returns no command for this mode, nothing is sent.
     */
    suspend fun setAlignmentMode(mode: AlignmentMode) {
        val command = activeHandler().alignmentCommand(mode) ?: return
        commandExecutor.executeNoResponse(command)
    }

    suspend fun setFocusSpeedFast() {
        commandExecutor.executeNoResponse(activeHandler().emptyCommand)
    }

    suspend fun setFocusSpeedSlow() {
        commandExecutor.executeNoResponse(activeHandler().stopCommand)
    }

    /**
     * The rate is stored before sending and the send result is ignored, so the flow shows the
     * request even when the mount did not receive it.
     */
    override suspend fun setSlewRate(rate: SlewRate) {
        _slewRate.value = rate
        val cmd = activeHandler().setSlewRate(rate)
        commandExecutor.executeImmediate(cmd)
    }

    /**
     * The mode is stored first, then the command goes through the control path, whose result is
     * ignored here.
     */
    suspend fun setTrackingMode(mode: TrackingMode) {
        _trackingMode.value = mode
        sendControlCommand(activeHandler().trackingCommand(mode))
    }

    companion object
}
