/*
 * Orders scenes Z to A by location name, ignoring case; swapping o1 and o2 reverses
 * SceneLocationComparator's order, so "Mars" comes before "andromeda".
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import java.util.Locale

class SceneLocationDescendingComparator : Comparator<SkyViewScene> {
    override fun compare(o1: SkyViewScene, o2: SkyViewScene): Int {
        return compareValues(
            o2.location.name.lowercase(Locale.ROOT),
            o1.location.name.lowercase(Locale.ROOT)
        )
    }
}
