/*
 * Drawer subclass the factory returns when effects rendering is requested.
 */
package com.sollazo.skyview;

public class BinaryStarDrawerShow extends BinaryStarDrawer {
}
