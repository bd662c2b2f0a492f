/*
 * Base variable-star drawer with no members, returned by the factory when its flag is false.
 */
package com.sollazo.skyview;

public class VariableStarDrawer{}
