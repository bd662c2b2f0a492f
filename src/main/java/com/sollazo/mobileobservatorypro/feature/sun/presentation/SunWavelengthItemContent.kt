/*
 * Renders one wavelength preview of a lazy list by index. The preview is marked selected when its
 * source equals the current source.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.mobileobservatorypro.astronomy.SunSource

class SunWavelengthItemContent(
    private val items: List<SunImagePreviewUi>,
    private val source: SunSource,
    private val onSelect: (SunSource) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The index must be below items.size, or this throws.
            val preview = items[index]
            val selected = preview.source == source
            // The remember is keyed on onSelect and preview, so the same action object is reused
            // across recompositions until either changes, which keeps the onSelect argument
            // stable.
            val onPreviewSelect =
                remember(onSelect, preview) {
                    SunPreviewSelectAction(onSelect, preview)
                }
            wavelengthPreviewItemDefault(
                preview = preview,
                selected = selected,
                onSelect = onPreviewSelect,
            )
        }
    }
}
