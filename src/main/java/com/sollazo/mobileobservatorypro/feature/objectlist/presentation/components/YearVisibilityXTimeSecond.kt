/*
 * Same wraparound as YearVisibilityXTimeFirst: p1 equal to p2 gives offset, and p1 one day before
 * p2 gives offset plus scale·364/365.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

internal class YearVisibilityXTimeSecond(private val offset: Float, private val scale: Float) : (Int, Int) -> Float {

	override operator fun invoke(p1: Int, p2: Int): Float {
		var d = p1

		if (d < p2) {
			d += 365
		}

		d -= p2

		return offset + scale * d / 365f
	}

}
