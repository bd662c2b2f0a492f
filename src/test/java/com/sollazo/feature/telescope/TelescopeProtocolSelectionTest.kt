/*
 * Checks that picking a protocol or medium in the connection view model changes the live service,
 * not only the saved preferences. Each test builds a fresh view model on top of the same service
 * instance. On creation, the view model applies the saved values asynchronously, so each test
 * first polls until that initial load shows on the service. Only then does it pick, so the value
 * checked afterwards comes from the pick and not from the initial load.
 */
package com.sollazo.feature.telescope

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.core.telescope.model.TelescopeProtocol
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
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.usecase.ConnectTelescopeUseCase
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The protocol and medium picked on the connection screen are the ones the service uses from then on (not only saved). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TelescopeProtocolSelectionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val service = TelescopeConnectionService(
        BluetoothConnectionManager(context), WifiConnectionManager(),
        WifiDiscoveryService(Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler()),
        TelescopeCommandExecutor(), BluetoothPermissionHelper(context),
        Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler(),
    )

    /**
     * Each call makes a new preferences repository and a new view model, both sharing this test's
     * service.
     */
    private fun viewModel(): TelescopeConnectionViewModel {
        val preferences = TelescopePreferencesRepositoryImpl(context)
        return TelescopeConnectionViewModel(service, ConnectTelescopeUseCase(service, preferences), preferences, BluetoothPermissionHelper(context))
    }

    @Test
    fun aPickedProtocolIsTheOneTheNextConnectionUses() {
        val viewModel = viewModel()
        // the view model first applies the saved protocol, then its port (saved Wi-Fi settings of an
        // earlier test in this JVM may fill the port field before that)
        val saved = runBlocking { TelescopePreferencesRepositoryImpl(context).observeProtocol().first() }
        // This runs at most 500 rounds of idling plus 20 ms of sleep, about 10 s. It only does
        // work while the protocol or the port field still differs from the expected values; once
        // both match, the remaining rounds do nothing. Nothing fails on timeout.
        repeat(500) {
            if (service.protocol.value != saved || viewModel.portInput.value != service.protocolPort().toString()) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
        }

        // Only the main looper is idled after the pick, so the service has to take the protocol by
        // then.
        viewModel.selectProtocol(TelescopeProtocol.SYNSCAN)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TelescopeProtocol.SYNSCAN, service.protocol.value)
    }

    @Test
    fun aPickedMediumIsTheOneTheServiceUses() {
        // Starting from WIFI, set through the internal flow, means the wait below can only end
        // once the view model has applied the stored Bluetooth default. If the service started on
        // Bluetooth, the wait would pass at once.
        service._medium.value = ConnectionMedium.WIFI
        val viewModel = viewModel()
        // the view model first applies the saved medium (none saved: Bluetooth)
        repeat(500) { if (service.medium.value != ConnectionMedium.BLUETOOTH) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        // Selecting WIFI here has to move the service back to WIFI, which the initial load had
        // replaced.
        viewModel.selectConnectionMedium(ConnectionMedium.WIFI)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ConnectionMedium.WIFI, service.medium.value)
    }
}
