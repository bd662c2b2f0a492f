/*
 * Orders object types by their position in ObjectListViewModel.supportedTypes. Types missing from
 * that list map to Int.MAX_VALUE, so they sort after every listed type and tie with each other.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

class SkyAreaCriteriaComparator : Comparator<CelestialObjectFactory.Type> {
    override fun compare(
        first: CelestialObjectFactory.Type,
        second: CelestialObjectFactory.Type,
    ): Int {
        val indexL = ObjectListViewModel.supportedTypes.indexOf(first).let { if (it < 0) Int.MAX_VALUE else it }
        val indexR = ObjectListViewModel.supportedTypes.indexOf(second).let { if (it < 0) Int.MAX_VALUE else it }
        return compareValues(indexL, indexR)
    }
}
