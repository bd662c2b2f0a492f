/*
 * Orders faint stars by vmag in ascending order, so smaller values come first.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity
import java.util.Comparator

class VmagComparator : Comparator<FaintStarEntity> {
    override fun compare(a: FaintStarEntity, b: FaintStarEntity): Int =
        compareValues(a.vmag, b.vmag)
}
