package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.runtime.Composable

/**
 * Holds the Compose lambda bodies used by [ObjectActionBottomSheet].
 */
internal object ComposableSingletonsObjectActionBottomSheet {
    /** Standalone body of the object action sheet preview function. */
    val objectActionBottomSheetPreviewContent: @Composable() () -> Unit = { ObjectActionBottomSheet(celestialObject = null, onDismiss = {}, onAction = {}) }
}
