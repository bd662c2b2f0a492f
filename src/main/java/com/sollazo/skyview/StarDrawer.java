/*
 * Abstract base for star renderers, declaring drawing onto a Canvas and setting a zoom level.
 */
package com.sollazo.skyview;

import android.graphics.Canvas;

public abstract class StarDrawer
{
  public abstract void draw(Canvas paramCanvas);
  
  public abstract void setZoomLevel(float paramFloat);
}
