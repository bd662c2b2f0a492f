/*
 * StarDrawer implementation with a float constructor; draw has an empty body and setZoomLevel
 * computes the zoom raised to the power 0.4.
 */
package com.sollazo.skyview;

import android.graphics.Canvas;

public class StarDrawerSimple
  extends StarDrawer
{
  public StarDrawerSimple(float paramFloat) {}
  
  @Override
  public void draw(Canvas paramCanvas) {}
  
  @Override
  public void setZoomLevel(float paramFloat)
  {
    Math.pow(paramFloat, 0.4D);
  }
}
