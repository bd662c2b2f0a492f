/*
 * Event pairing two moons. updateViews writes the position's formatted date and time, shows the
 * first moon as the large image and the second as the small one, and fills the MoonConjunction
 * header with both names. It uses the two-moon MoonEvent constructor, so planet stays null.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class MoonConjunctionEvent extends MoonEvent {

    public MoonConjunctionEvent(MoonsEphemeris.Moon moon, MoonsEphemeris.Moon secondMoon, DatePosition position, boolean flag) {
        // Both moons must be non-null because updateViews reads their image and name resources.
        super(moon, secondMoon, position, flag);
    }

    @Override
    public final void updateViews(Context context, NiceTextView header, ImageView eventImageLarge, ImageView eventImageSmall, NiceTextView txtDate, NiceTextView txtTime) {
        MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        txtDate.setTextHtml(DateFormats.formatDate(position.getDateTime()));
        txtTime.setTextHtml(myDateFormats.dateFormats.formatTime(position.getDateTime()));
        eventImageLarge.setImageResource(this.moon.imageResId);
        eventImageSmall.setImageResource(this.secondMoon.imageResId);

        // Format arguments in order: first moon's name, then the second moon's name.
        Object[] intParts = new Object[2];
        intParts[0] = context.getString(this.moon.nameResId);
        intParts[1] = context.getString(this.secondMoon.nameResId);
        header.setTextHtml(context.getString(R.string.MoonConjunction, intParts));
    }
}
