package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.runtime.Composable

/**
 * Holds the Compose lambda bodies used by [SearchBottomSheet].
 */
internal object ComposableSingletonsSearchBottomSheet {
    /** Empty composable content. */
    val searchBottomSheetPreviewContent: @Composable() () -> Unit = { }
}
