/*
 * Names the kinds of sky path that can be selected, from no path to several Sun altitude variants.
 */
package com.sollazo.skyview;

public enum SkyPathType {
    NoPath,
    RADec,
    AzAlt,
    ConstantSunAltitude,
    DayPath,
    ConstantSunAltitude30AfterSunset,
    ConstantSunAltitude60AfterSunset,
    ConstantSunAltitude120AfterSunset,
    ConstantSunAltitude30BeforeSunrise,
    ConstantSunAltitude60BeforeSunrise,
    ConstantSunAltitude120BeforeSunrise,
}
