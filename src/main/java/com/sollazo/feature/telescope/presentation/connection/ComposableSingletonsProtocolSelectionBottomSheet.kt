/*
 * Holds one fixed preview lambda that shows the protocol selection bottom sheet with LX200
 * selected and no-op callbacks.
 */
package com.sollazo.feature.telescope.presentation.connection

import androidx.compose.runtime.Composable
import com.sollazo.core.telescope.model.TelescopeProtocol

object ComposableSingletonsProtocolSelectionBottomSheetKt {
    public val `lambda-1`: @Composable () -> Unit = {
        ProtocolSelectionBottomSheet(TelescopeProtocol.LX200, {}, {})
    }

}
