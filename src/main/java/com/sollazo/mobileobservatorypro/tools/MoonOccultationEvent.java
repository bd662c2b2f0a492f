/*
 * Occultation counterpart of the eclipse event. A start or end status chooses the header text, the
 * date and time come from the position, and the moon is shown large with a planet image small. The
 * header is formatted with the moon's name alone.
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

public class MoonOccultationEvent extends MoonEvent {

    public MoonOccultationEvent(MoonsEphemeris.Moon moon, DatePosition position, SubEvent status, boolean flag) {
        // Shorter form that fixes the planet to Jupiter.
        this(moon, SolarSystemObject.Planet.Jupiter, position, status, flag);
    }

    public MoonOccultationEvent(MoonsEphemeris.Moon moon, SolarSystemObject.Planet planet, DatePosition position, SubEvent status, boolean flag) {
        super(moon, planet, position, flag);
        this.subEvent = status;
    }

    @Override
    public final void updateViews(Context context, NiceTextView header, ImageView eventImageLarge, ImageView eventImageSmall, NiceTextView txtDate, NiceTextView txtTime) {
        int resourceId;
        // Only End picks the end text; Start, AllEast and AllWest get the start text, and a null
        // subEvent throws.
        switch (this.subEvent) {
            case End:
                resourceId = R.string.EndOccultationMoon;
                break; // ENDE
            case Start:
            default:
                resourceId = R.string.StartOccultationMoon; // BEGINN
                break;
        }
        MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        txtDate.setTextHtml(DateFormats.formatDate(position.getDateTime()));
        txtTime.setTextHtml(myDateFormats.dateFormats.formatTime(position.getDateTime()));
        eventImageLarge.setImageResource(this.moon.imageResId);
        // Jupiter gets a dedicated occultation drawable; other planets use their own image.
        eventImageSmall.setImageResource(this.planet == SolarSystemObject.Planet.Jupiter ? com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter_occultation : this.planet.imageResId);
        header.setTextHtml(context.getString(resourceId, context.getString(this.moon.nameResId)));
    }
}
