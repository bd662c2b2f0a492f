/*
 * Kinds of sound item; the player itself checks only PlayOnRequest, when objects are marked or
 * changed.
 */
package com.sollazo.skyview;

public enum SoundScapeType
{
  DayLoop,
  NightLoop,
  DayRandom,
  NightRandom,
  SunAltitudeRandom,
  PlayOnRequest;
}
