package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

/**
 * Sorts phase dates by the time of their date position.
 */
class PhaseDateComparator : Comparator<PhaseDate?> {
    override fun compare(object1: PhaseDate?, object2: PhaseDate?): Int {
        // Both arguments must be non-null; a null element throws.
        return object1!!.datePosition.timeInMillis.compareTo(object2!!.datePosition.timeInMillis)
    }
}
