/*
 * Event for the moment all moons of a planet sit on one side of it, drawn with a fixed four-moons
 * image, the planet's icon, the date and the time in views the caller supplies. The constructors
 * forward moon, planet, position and flag to MoonEvent and keep the sub event that chooses the
 * east or west wording.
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

public class MoonsOnSameSideEvent
extends MoonEvent {
    public MoonsOnSameSideEvent(MoonsEphemeris.Moon moon, SolarSystemObject.Planet planet, DatePosition datePosition, SubEvent subEvent, boolean flag) {
        super(moon, planet, datePosition, flag);
        this.subEvent = subEvent;
    }

    /**
     * Defaults the planet to Jupiter; here no Jupiter-specific drawable is chosen, so Jupiter's
     * own image resource is shown.
     */
    public MoonsOnSameSideEvent(MoonsEphemeris.Moon moon, DatePosition datePosition, SubEvent subEvent, boolean flag) {
        this(moon, SolarSystemObject.Planet.Jupiter, datePosition, subEvent, flag);
    }

    @Override
    public final void updateViews(Context context, NiceTextView niceTextView, ImageView imageView, ImageView imageView2, NiceTextView niceTextView2, NiceTextView niceTextView3) {
        // Sub event ordinal 2 means all moons on the east side, everything else the west side.
        int stringId = this.subEvent.ordinal() != 2 ? R.string.AllMoonsOnWestSide : R.string.AllMoonsOnEastSide;
        MyDateFormats dateFormats = MyDateFormats.getInstance(context);
        DatePosition datePosition = this.position;
        niceTextView2.setTextHtml(DateFormats.formatDate(datePosition.getDateTime()));
        niceTextView3.setTextHtml(dateFormats.dateFormats.formatTime(datePosition.getDateTime()));
        // The left icon is the same four-moons drawable for every instance, whatever moon was
        // given.
        imageView.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.four_moons);
        imageView2.setImageResource(this.planet.imageResId);
        // The planet's localized name, not a moon's, is the single format argument.
        niceTextView.setTextHtml(context.getString(stringId, new Object[]{context.getString(this.planet.nameResId)}));
    }

}
