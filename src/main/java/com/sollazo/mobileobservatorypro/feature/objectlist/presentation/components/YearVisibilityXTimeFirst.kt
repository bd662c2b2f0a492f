/*
 * Maps day p1 to offset plus scale times its days after p2, wrapped over 365; p1=10, p2=300 gives
 * d=75.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

internal class YearVisibilityXTimeFirst(private val offset: Float, private val scale: Float) : (Int, Int) -> Float {

	override operator fun invoke(p1: Int, p2: Int): Float {
		var d = p1

		if (d < p2) {
			d += 365
		}

		d -= p2

		return offset + scale * d / 365f
	}

}
