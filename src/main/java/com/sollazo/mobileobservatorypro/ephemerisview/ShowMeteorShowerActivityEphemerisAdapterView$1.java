/*
 * Click listener that reads a DatePosition from the clicked view's tag. A null tag is ignored, and
 * a tag of any other type makes the cast throw ClassCastException.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.view.View;

import com.sollazo.mobileobservatorypro.DatePosition;

class ShowMeteorShowerActivityEphemerisAdapterView$1 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        DatePosition datePosition = (DatePosition) v.getTag();
        if (datePosition != null) {
            throw null;
        }
    }
}
