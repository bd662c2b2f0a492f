/*
 * Orders sky view scenes oldest first by comparing their createdAt values in that type's natural
 * order.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene

class SceneCreatedAtComparator : Comparator<SkyViewScene> {
    override fun compare(o1: SkyViewScene, o2: SkyViewScene): Int {
        return compareValues(o1.createdAt, o2.createdAt)
    }
}
