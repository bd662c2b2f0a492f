/*
 * Plain drawer that BinaryStarDrawerFactory returns when effects are off.
 */
package com.sollazo.skyview;

public class BinaryStarDrawer {
}
