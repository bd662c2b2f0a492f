/*
 * Orders scenes A to Z by location name, ignoring case.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import java.util.Locale

class SceneLocationComparator : Comparator<SkyViewScene> {
    override fun compare(o1: SkyViewScene, o2: SkyViewScene): Int {
        // Lowercasing with Locale.ROOT keeps the device locale out of the order, so "andromeda"
        // sorts before "Mars".
        return compareValues(
            o1.location.name.lowercase(Locale.ROOT),
            o2.location.name.lowercase(Locale.ROOT)
        )
    }
}
