/*
 * Orders scenes A to Z by title, lowercased with Locale.ROOT so that capital letters and the
 * device locale don't change placement; titles that match once lowercased compare as 0.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import java.util.Locale

class SceneTitleComparator : Comparator<SkyViewScene> {
    override fun compare(o1: SkyViewScene, o2: SkyViewScene): Int {
        return compareValues(
            o1.title.lowercase(Locale.ROOT),
            o2.title.lowercase(Locale.ROOT)
        )
    }
}
