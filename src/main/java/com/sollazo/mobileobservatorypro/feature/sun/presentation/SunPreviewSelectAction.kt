/*
 * A click action that passes the preview's sun source to the selection callback captured when the
 * action was built.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatorypro.astronomy.SunSource

class SunPreviewSelectAction(
    private val onSelect: (SunSource) -> Unit,
    private val preview: SunImagePreviewUi,
) : () -> Unit {
    override fun invoke() {
            onSelect(preview.source)
        }
}
