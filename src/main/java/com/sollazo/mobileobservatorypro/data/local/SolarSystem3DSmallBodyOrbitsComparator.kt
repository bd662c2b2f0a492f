/*
 * Orders comet entities by ascending magAbs using compareValues. It has no tie-break, so equal
 * values compare as 0.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity

internal object SolarSystem3DSmallBodyOrbitsComparator : Comparator<CometEntity> {
    override fun compare(left: CometEntity, right: CometEntity): Int =
        compareValues(left.magAbs, right.magAbs)
}
