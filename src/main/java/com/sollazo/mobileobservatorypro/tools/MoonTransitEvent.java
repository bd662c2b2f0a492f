/*
 * Moon transit event that writes a start or end description, the moon icon, a planet icon, the
 * date and the time into caller-supplied views. Construction passes moon, planet, position and
 * flag up to MoonEvent, after which the sub event is stored for updateViews to read.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class MoonTransitEvent
extends MoonEvent {
    public MoonTransitEvent(MoonsEphemeris.Moon moon, SolarSystemObject.Planet planet, DatePosition datePosition, SubEvent subEvent, boolean flag) {
        super(moon, planet, datePosition, flag);
        // updateViews calls ordinal() on this field, so a null sub event throws
        // NullPointerException when the views are filled.
        this.subEvent = subEvent;
    }

    /**
     * Fixes the planet to Jupiter, which makes updateViews pick the Jupiter transit drawable; any
     * other planet shows its own image resource.
     */
    public MoonTransitEvent(MoonsEphemeris.Moon moon, DatePosition datePosition, SubEvent subEvent, boolean flag) {
        this(moon, SolarSystemObject.Planet.Jupiter, datePosition, subEvent, flag);
    }

    @Override
    public final void updateViews(Context context, NiceTextView niceTextView, ImageView imageView, ImageView imageView2, NiceTextView niceTextView2, NiceTextView niceTextView3) {
        // Sub event ordinal 1 is the end of the transit, everything else its start.
        int stringId = this.subEvent.ordinal() == 1 ? R.string.EndTransitMoon : R.string.StartTransitMoon;
        MyDateFormats dateFormats = MyDateFormats.getInstance(context);
        DatePosition datePosition = this.position;
        niceTextView2.setTextHtml(DateFormats.formatDate(datePosition.getDateTime()));
        niceTextView3.setTextHtml(dateFormats.dateFormats.formatTime(datePosition.getDateTime()));
        imageView.setImageResource(this.moon.imageResId);
        imageView2.setImageResource(this.planet == SolarSystemObject.Planet.Jupiter ? com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter_transit : this.planet.imageResId);
        // The moon's localized name is passed as the only format argument of the selected string
        // resource.
        niceTextView.setTextHtml(context.getString(stringId, new Object[]{context.getString(this.moon.nameResId)}));
    }

}
