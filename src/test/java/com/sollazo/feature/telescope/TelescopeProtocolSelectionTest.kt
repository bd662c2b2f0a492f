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
import com.sollazo.feature.telescope.domain.usecase.ConnectTelescopeUseCase
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 44: the protocol picked on the connection screen is the one the service speaks from then on (not only saved). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TelescopeProtocolSelectionTest {
    @Test
    fun aPickedProtocolIsTheOneTheNextConnectionUses() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val service = TelescopeConnectionService(
            BluetoothConnectionManager(context), WifiConnectionManager(),
            WifiDiscoveryService(Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler()),
            TelescopeCommandExecutor(), BluetoothPermissionHelper(context),
            Lx200ProtocolHandler(), NexStarProtocolHandler(), SynScanProtocolHandler(),
        )
        val preferences = TelescopePreferencesRepositoryImpl(context)
        val viewModel = TelescopeConnectionViewModel(service, ConnectTelescopeUseCase(service, preferences), preferences, BluetoothPermissionHelper(context))
        // the view model first applies the saved protocol (and its port)
        repeat(100) { if (viewModel.portInput.value.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        viewModel.selectProtocol(TelescopeProtocol.SYNSCAN)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TelescopeProtocol.SYNSCAN, service.protocol.value)
    }
}
