/*
 * Returns contentOf applied to the item at the given index. An index outside items throws.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

class WavelengthItemTypeLambda(
    private val contentOf: (SunImagePreviewUi) -> Any?,
    private val items: List<SunImagePreviewUi>,
) : (Int) -> Any? {
    override fun invoke(it: Int) = contentOf(items[it])
}
