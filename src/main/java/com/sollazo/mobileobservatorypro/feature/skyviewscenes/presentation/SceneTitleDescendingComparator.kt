/*
 * Orders scenes Z to A by title, ignoring case, which is the reverse of SceneTitleComparator;
 * titles that differ only in case, like "Orion" and "orion", compare as equal.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import java.util.Locale

class SceneTitleDescendingComparator : Comparator<SkyViewScene> {
    override fun compare(o1: SkyViewScene, o2: SkyViewScene): Int {
        return compareValues(
            o2.title.lowercase(Locale.ROOT),
            o1.title.lowercase(Locale.ROOT)
        )
    }
}
