/*
 * Picks a variable-star drawer from one flag: true yields a new VariableStarDrawerShow, false a
 * plain VariableStarDrawer, both returned as the base type.
 */
package com.sollazo.skyview;

public class VariableStarDrawerFactory
{
  public VariableStarDrawerFactory() {}

  public static VariableStarDrawer getStarDrawer(boolean variableStarProDowloaded)
  {
    if (variableStarProDowloaded) {
      return new VariableStarDrawerShow();
    }
    return new VariableStarDrawer();
  }
}
