/*
 * Tests Wi-Fi connection and control against a fake NexStar mount listening on a loopback socket.
 * The "mount" daemon thread accepts a single connection, logs every byte it receives in a
 * concurrent queue, and can answer the version query. Tests connect through
 * ConnectTelescopeUseCase, then check the service's state flows, the saved preferences, the
 * diagnostics and the raw bytes that reached the mount. The last three tests need no mount: they
 * drive TelescopeControlViewModel and the GotoPanel composable directly. close() runs after each
 * test to disconnect the service and release the listening socket.
 */
package com.sollazo.feature.telescope

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.core.telescope.model.TrackingMode
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.telescope.data.bluetooth.BluetoothConnectionManager
import com.sollazo.feature.telescope.data.bluetooth.BluetoothPermissionHelper
import com.sollazo.feature.telescope.data.protocol.Lx200ProtocolHandler
import com.sollazo.feature.telescope.data.protocol.NexStarProtocolHandler
import com.sollazo.feature.telescope.data.protocol.SynScanProtocolHandler
import com.sollazo.feature.telescope.data.repository.TelescopePreferencesRepositoryImpl
import com.sollazo.feature.telescope.data.service.TelescopeCommandExecutor
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import com.sollazo.feature.telescope.data.wifi.WifiConnectionManager
import com.sollazo.feature.telescope.data.wifi.WifiDiscoveryService
import com.sollazo.feature.telescope.data.service.BetaFeedbackService
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager
import com.sollazo.feature.telescope.domain.usecase.PollTelescopePositionUseCase
import com.sollazo.feature.telescope.domain.usecase.SlewToObjectUseCase
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.feature.telescope.presentation.control.components.GotoPanel
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import com.sollazo.feature.telescope.domain.usecase.ConnectTelescopeUseCase
import com.sollazo.mobileobservatory.R
import java.time.Duration
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Telescope connection and control over Wi-Fi: a loopback socket plays a NexStar mount that answers the
 * version query 'V' with firmware 4.21, or stays silent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TelescopeConnectionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the OS choose a free port, and the endpoint below reads it back. The socket is
     * bound to loopback only, with a backlog of one.
     */
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    /**
     * The mount thread sets this once it has accepted a connection, and tests later close it to
     * simulate the mount hanging up. It stays null until a client connects.
     */
    private var client: Socket? = null
    /**
     * The mount thread writes to this queue while the test thread reads it, hence a concurrent
     * queue. Bytes are kept in arrival order as ints from 0 to 255.
     */
    private val received = java.util.concurrent.ConcurrentLinkedQueue<Int>()

    private val service = TelescopeConnectionService(
        BluetoothConnectionManager(context), WifiConnectionManager(),
        WifiDiscoveryService(Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler()),
        TelescopeCommandExecutor(), BluetoothPermissionHelper(context),
        Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler(),
    )
    private val preferences = TelescopePreferencesRepositoryImpl(context)
    private val connect = ConnectTelescopeUseCase(service, preferences)
    /**
     * The endpoint points at the fake's real port with the NEXSTAR protocol. Its hostPort is what
     * the tests expect as the device name and as the saved Wi-Fi setting.
     */
    private val endpoint = WifiTelescopeEndpoint(
        host = InetAddress.getLoopbackAddress().hostAddress!!, port = server.localPort, protocol = TelescopeProtocol.NEXSTAR,
    )

    /**
     * The thread accepts one client only and reads one byte at a time. Any byte equal to 'V' gets
     * the three-byte reply 4, 21, '#' written and flushed at once; with answers false the mount
     * never writes anything. Because it is a daemon thread, a mount left blocked does not keep the
     * JVM alive.
     */
    private fun mount(answers: Boolean) = thread(isDaemon = true) {
        val socket = server.accept().also { client = it }
        val input = socket.getInputStream()
        while (true) {
            val b = input.read()
            // A read of -1 means the peer closed the stream, and that ends the thread.
            if (b < 0) break
            received.add(b)
            if (answers && b == 'V'.code) socket.getOutputStream().apply { write(byteArrayOf(4, 21, '#'.code.toByte())); flush() }
        }
    }

    /**
     * This polls at most 100 times, idling the main looper with about 20 ms between checks. It
     * returns quietly on timeout, so every caller asserts the condition again afterwards.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @After
    fun close() {
        // The service is disconnected before the server closes, so a test that connected leaves no
        // open session behind for the next one.
        service.disconnect()
        server.close()
    }

    @Test
    fun connectsOverWifiSavesTheEndpointAndDropsTheSessionWhenTheMountHangsUp() = runBlocking {
        // The mount must be listening before connectWifi runs. The protocol is set on the service
        // explicitly so it speaks NexStar to the fake.
        mount(answers = true)
        service.setProtocol(TelescopeProtocol.NEXSTAR)

        // connectWifi suspends, which is why the test body runs in runBlocking. Success needs the
        // fake's reply to the version query.
        assertTrue(connect.connectWifi(endpoint).isSuccess)

        assertEquals(TelescopeConnectionState.CONNECTED, service.connectionState.value)
        assertEquals(endpoint.hostPort, service.deviceName.value)
        // The use case also persists the choice, so Wi-Fi becomes the stored medium and this
        // endpoint the stored address.
        assertEquals(ConnectionMedium.WIFI, preferences.observeConnectionMedium().first())
        assertEquals(endpoint.hostPort, preferences.observeWifiPreferences().first()?.hostPort)
        // The mount identity arrives asynchronously from the reply bytes 4 and 21, which surface
        // as "v4.21".
        idleUntil { service.diagnostics.value.mountIdentity != null }
        assertEquals("v4.21", service.diagnostics.value.mountIdentity)

        // Closing the mount's end makes the service's reads reach end of stream. The service then
        // has to drop to DISCONNECTED and clear the device name by itself.
        client!!.close()
        idleUntil { service.connectionState.value == TelescopeConnectionState.DISCONNECTED }
        assertEquals(TelescopeConnectionState.DISCONNECTED, service.connectionState.value)
        assertEquals(null, service.deviceName.value)
    }

    @Test
    fun trackingOffReachesTheMountAsModeZero() = runBlocking {
        mount(answers = true)
        service.setProtocol(TelescopeProtocol.NEXSTAR)
        assertTrue(connect.connectWifi(endpoint).isSuccess)

        // The command goes out asynchronously, so the check below polls the bytes the fake has
        // logged.
        service.setTrackingMode(TrackingMode.OFF)

        // This looks for 'T' directly followed by a 0 byte anywhere in the stream. For example,
        // received bytes 86, 84, 0 give the windows [86, 84] and [84, 0], and the second one
        // matches.
        val trackingOff = { received.toList().windowed(2).any { it == listOf('T'.code, 0) } }
        idleUntil(trackingOff)
        assertTrue(trackingOff())
    }

    @Test
    fun aSilentMountFailsTheConnectionAndNoSlewIsSent() = runBlocking {
        // The fake accepts the socket but never answers, so the version handshake can only time
        // out or fail.
        mount(answers = false)
        service.setProtocol(TelescopeProtocol.NEXSTAR)

        assertTrue(connect.connectWifi(endpoint).isFailure)

        assertEquals(TelescopeConnectionState.CONNECTION_FAILED, service.connectionState.value)
        // After a failed connection, a slew must return NotConnected.
        assertEquals(SlewResult.NotConnected, service.slewToRaDec(5.5, -5.4))
    }

    @Test
    fun aGotoWithoutAMountReportsNotConnectedAndEndsTheSlewState() {
        // The mount thread is never started here, so the service has no connection when the goto
        // runs.
        val control = TelescopeControlViewModel(
            service, SlewToObjectUseCase(service), PollTelescopePositionUseCase(service),
            BetaFeedbackService(OkHttpClient()), TelescopeSessionManager(context),
        )

        // The slew is launched in the view model's coroutine scope; idling the main looper lets it
        // run to completion.
        control.slewToCoordinates(5.59, -5.39)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SlewResult.NotConnected, control.slewResultFlow.value)
        // A NotConnected result must also clear the slewing flag, or the UI would stay in the
        // slewing state.
        assertFalse(control.isSlewingFlow.value)
    }

    @Test
    fun theGotoPickerAppendsToTheWorkingListAndMakesAPickedTargetCurrent() {
        val sessionManager = TelescopeSessionManager(context)
        // Its init loads the stored list (none here) on the IO dispatcher; let that finish first.
        Thread.sleep(300)
        val control = TelescopeControlViewModel(
            service, SlewToObjectUseCase(service), PollTelescopePositionUseCase(service),
            BetaFeedbackService(OkHttpClient()), sessionManager,
        )
        // The last argument is each target's identifier. The test later shows that a copy with a
        // different altDegrees still counts as the same target.
        val vega = GotoTarget("Vega", 18.62, 38.78, 60.0, 0, "star_vega")
        val deneb = GotoTarget("Deneb", 20.69, 45.28, 55.0, 0, "star_deneb")
        val m31 = GotoTarget("M31", 0.71, 41.27, 30.0, 0, "M31")
        val m42 = GotoTarget("M42", 5.59, -5.39, 10.0, 0, "M42")

        // Setting Vega on an empty list makes it the only entry and the current one. The appended
        // targets then go after it, and the current index stays at 0.
        control.setTarget(vega)
        control.appendTargetsToWorkingList(listOf(deneb, m31))
        val appended = sessionManager.workingList.value!!
        assertEquals(listOf(vega, deneb, m31), appended.targets)
        assertEquals(0, appended.currentIndex)

        // A target the list holds (same object, other altitude) is selected where it stands.
        control.setTarget(m31.copy(altDegrees = 12.0))
        // The list stays at three entries and the current index moves to M31's slot, 2.
        assertEquals(3, sessionManager.workingList.value!!.targets.size)
        assertEquals(2, sessionManager.workingList.value!!.currentIndex)

        // A target the list does not hold is added at the end and becomes current, at index 3.
        control.setTarget(m42)
        assertEquals(listOf(vega, deneb, m31, m42), sessionManager.workingList.value!!.targets)
        assertEquals(3, sessionManager.workingList.value!!.currentIndex)
    }

    @Test
    fun typedGotoCoordinatesStayWhileTheMountReportsNewPositions() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ra is snapshot state, so assigning to it recomposes GotoPanel with a new mount-reported
        // RA, the way a position poll would.
        var ra by mutableStateOf<Double?>(5.5)
        // Each press of the slew button adds the RA and Dec it was given.
        val slews = mutableListOf<Pair<Double?, Double?>>()
        activity.setContent {
            MOTheme { GotoPanel(null, ra, -12.25, { r, d -> slews += r to d }, {}, { _, _ -> }, {}, false) }
        }
        // These local helpers mirror the idling and tree walk of AlignmentScreenTest, but inside
        // this one test.
        fun idle() = repeat(5) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fun nodes(): List<SemanticsNode> {
            val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            val all = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
            walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            return all
        }
        idle()
        // The RA field (the first text field) is typed over the prefilled position, then the mount moves on.
        val raField = nodes().first { SemanticsActions.SetText in it.config }
        // Entering "101500" as text stands for 10 h 15 min 00 s. Per the assertion below it
        // becomes 10 + 15/60 = 10.25 hours.
        raField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("101500"))
        idle()
        // The mount's RA changes from 5.5 to 5.6 after typing, and the field must keep the typed
        // value instead of refilling from the new position.
        ra = 5.6
        idle()
        // The slew button is found by its localized label, then the code climbs to the clickable
        // ancestor, as in the click helper elsewhere.
        val slew = activity.getString(R.string.telescope_slew_to_target)
        var button: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == slew } }
        while (button != null && SemanticsActions.OnClick !in button.config) button = button.parent
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        // There must be exactly one slew: the typed RA, 10.25, with the prefilled Dec of -12.25
        // that was never edited.
        assertEquals(listOf<Pair<Double?, Double?>>(10.25 to -12.25), slews)
    }
}
