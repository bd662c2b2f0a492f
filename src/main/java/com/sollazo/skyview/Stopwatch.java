/*
 * Timing helper addressed by string labels; start and stop take a label and have empty bodies, and
 * the map is never filled.
 */
package com.sollazo.skyview;

import java.util.HashMap;

public class Stopwatch
{
  private HashMap<String, Stopwatch> times = new HashMap();
  
  public void start(String paramString) {}
  
  public void stop(String paramString) {}
}
