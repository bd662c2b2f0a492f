/*
 * Orders scenes newest first: passing o2 before o1 to compareValues reverses the ascending
 * createdAt order, and equal timestamps return 0.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene

class SceneCreatedAtDescendingComparator : Comparator<SkyViewScene> {
    override fun compare(o1: SkyViewScene, o2: SkyViewScene): Int {
        return compareValues(o2.createdAt, o1.createdAt)
    }
}
