/*
 * VariableStarDrawer subclass with no members of its own, returned by the factory when its flag is
 * true.
 */
package com.sollazo.skyview;

public class VariableStarDrawerShow
  extends VariableStarDrawer
{}
