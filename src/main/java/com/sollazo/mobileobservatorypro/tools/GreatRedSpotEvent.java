/*
 * Event card content tied to Jupiter with no moon. updateViews writes the formatted date and time
 * of the position, a fixed large icon, Jupiter's image as the small icon and a fixed header
 * string.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.widget.ImageView;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class GreatRedSpotEvent extends MoonEvent {

    public GreatRedSpotEvent(DatePosition position, boolean flag) {
        // The planet constructor leaves moon null, so code reading moon from a MoonEvent must
        // allow null for this subclass.
        super(null, SolarSystemObject.Planet.Jupiter, position, flag);
    }

    @Override
    public final void updateViews(Context context, NiceTextView header, ImageView eventImageLarge, ImageView eventImageSmall, NiceTextView txtDate, NiceTextView txtTime) {
        MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        txtDate.setTextHtml(DateFormats.formatDate(position.getDateTime()));
        txtTime.setTextHtml(myDateFormats.dateFormats.formatTime(position.getDateTime()));
        eventImageLarge.setImageResource(R.drawable.icon_great_red_spot);
        eventImageSmall.setImageResource(this.planet.imageResId);
        // The header string comes from the other R class and takes no format arguments.
        header.setTextHtml(context.getString(com.sollazo.mobileobservatory.R.string.GreatRedSpotCentralMeridian));
    }
}
