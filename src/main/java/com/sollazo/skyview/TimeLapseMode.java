/*
 * Enumerates the time-lapse settings, with Off as the first constant at ordinal 0.
 */
package com.sollazo.skyview;

public enum TimeLapseMode
{
  Off,  Normal100,  SunConstantAltitude,  Day,  SiderialDay;
}
