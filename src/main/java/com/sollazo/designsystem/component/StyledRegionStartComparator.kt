/*
 * Orders styled regions by start offset only, so equal starts compare as equal.
 */
package com.sollazo.designsystem.component

class StyledRegionStartComparator : Comparator<StyledRegion> {
    override fun compare(
        first: StyledRegion,
        second: StyledRegion,
    ): Int = first.start.compareTo(second.start)
}
