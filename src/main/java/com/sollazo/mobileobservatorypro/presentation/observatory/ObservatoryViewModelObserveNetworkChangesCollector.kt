/*
 * Reacts to each network status by copying its connectivity fields into the view model's UI state.
 * When the link is connected and not expensive, it also asks the service for the current Wi-Fi
 * status. Only if Wi-Fi is connected does it launch a database update request in the view model's
 * scope.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.data.service.NetworkStatusService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ObservatoryViewModelObserveNetworkChangesCollector(
    private val viewModel: ObservatoryViewModel,
) : FlowCollector<NetworkStatusService.NetworkStatus> {
    override suspend fun emit(status: NetworkStatusService.NetworkStatus) {
        // The UI state keeps the connection type as its enum name string, not as the enum value.
        viewModel._uiState.value =
            viewModel._uiState.value.copy(
                isConnected = status.isConnected,
                connectionType = status.connectionType.name,
                isConnectionExpensive = status.isExpensive,
            )

        // Database updates are only requested over a non-expensive Wi-Fi connection
        if (status.isConnected && !status.isExpensive) {
            // A connected, non-expensive status can still be a non-Wi-Fi link, so the Wi-Fi status
            // is read separately and must itself report WIFI.
            val wifiStatus = viewModel.networkStatusManager.networkStatusService.currentStatusWifi()
            if (wifiStatus.isConnected &&
                wifiStatus.connectionType == NetworkStatusService.NetworkType.WIFI
            ) {
                // The request is launched rather than awaited, so emit returns at once and each
                // qualifying status starts its own request.
                viewModel.viewModelScope.launch {
                    ObservatoryViewModelRequestDatabaseUpdates1(viewModel).invoke()
                }
            }
        }
    }
}
