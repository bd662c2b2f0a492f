/*
 * Orders eclipse phase options by ascending jd, so sorting with it lists the phases in time order.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import com.sollazo.feature.events.presentation.TimeSelectionPhaseOption

internal class EclipseTimeOptionComparator : Comparator<TimeSelectionPhaseOption> {
    override fun compare(a: TimeSelectionPhaseOption, b: TimeSelectionPhaseOption) =
        compareValues(a.jd, b.jd)
}
