/*
 * Event for a moon and a planet with a start or end status. updateViews picks the end text only
 * for End and the start text for every other status, and writes the formatted date and time. It
 * shows the moon large and a planet image small, and the header gets the moon's and planet's
 * names.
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

public class MoonEclipseEvent extends MoonEvent {

    public MoonEclipseEvent(MoonsEphemeris.Moon moon, DatePosition position, SubEvent status, boolean flag) {
        // Shorter form that fixes the planet to Jupiter.
        this(moon, SolarSystemObject.Planet.Jupiter, position, status, flag);
    }

    public MoonEclipseEvent(MoonsEphemeris.Moon moon, SolarSystemObject.Planet planet, DatePosition position, SubEvent status, boolean flag) {
        super(moon, planet, position, flag);
        this.subEvent = status;
    }

    @Override
    public final void updateViews(Context context, NiceTextView header, ImageView eventImageLarge, ImageView eventImageSmall, NiceTextView txtDate, NiceTextView txtTime) {
        int resourceId;
        // AllEast and AllWest fall to the start text; a null subEvent throws NullPointerException,
        // as switching on a null enum does.
        switch (this.subEvent) {
            case End:
                resourceId = R.string.EndOfEclipse;
                break; // ENDE
            case Start:
            default:
                resourceId = R.string.StartOfEclipse; // BEGINN
                break;
        }
        MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        txtDate.setTextHtml(DateFormats.formatDate(position.getDateTime()));
        txtTime.setTextHtml(myDateFormats.dateFormats.formatTime(position.getDateTime()));
        eventImageLarge.setImageResource(this.moon.imageResId);
        // Jupiter gets a dedicated eclipse drawable; any other planet falls back to its own image
        // resource.
        eventImageSmall.setImageResource(this.planet == SolarSystemObject.Planet.Jupiter ? com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter_eclipse : this.planet.imageResId);

        // Arguments in order: moon name, then planet name.
        Object[] htmlParts = new Object[2];
        htmlParts[0] = context.getString(this.moon.nameResId);
        htmlParts[1] = context.getString(this.planet.nameResId);
        header.setTextHtml(context.getString(resourceId, htmlParts));
    }
}
