/*
 * Returns a new BinaryStarDrawerShow when renderEffects is true, otherwise a new plain
 * BinaryStarDrawer.
 */
package com.sollazo.skyview;

public class BinaryStarDrawerFactory {
	public static BinaryStarDrawer getStarDrawer(final boolean renderEffects)
	{
		if (renderEffects) {
			return new BinaryStarDrawerShow();
		} else {
			return new BinaryStarDrawer();
		}
	}
}
