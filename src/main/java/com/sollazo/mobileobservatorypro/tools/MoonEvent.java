/*
 * Base for events drawn into one card. A subclass fills a header, a large and a small image, and
 * date and time fields from a moon, a DatePosition and either a second moon or a planet. Which of
 * those two is set depends on the constructor used.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.widget.ImageView;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;

public abstract class MoonEvent {

    public abstract void updateViews(Context context, NiceTextView header, ImageView eventImageLarge, ImageView eventImageSmall, NiceTextView txtDate, NiceTextView txtTime);

    public enum SubEvent
    {
        Start,
        End,
        AllEast,
        AllWest
    }

    public final MoonsEphemeris.Moon moon;
    public final DatePosition position;
    /**
     * Each constructor sets only one of planet and secondMoon, leaving the other null.
     */
    public SolarSystemObject.Planet planet;
    public MoonsEphemeris.Moon secondMoon;
    /**
     * Neither constructor sets this; subclasses that switch on it assign it after super.
     */
    public SubEvent subEvent;
    public final boolean flag;

    public MoonEvent(MoonsEphemeris.Moon moon, MoonsEphemeris.Moon secondMoon, DatePosition position, boolean flag) {
        this.moon = moon;
        this.secondMoon = secondMoon;
        this.position = position;
        this.flag = flag;
    }

    public MoonEvent(MoonsEphemeris.Moon moon, SolarSystemObject.Planet planet, DatePosition position, boolean flag) {
        this.moon = moon;
        this.planet = planet;
        this.position = position;
        this.flag = flag;
    }
}
