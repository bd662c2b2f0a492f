/*
 * Read-only longitude display on top of CoordinateView: setValueDegrees turns a signed decimal
 * longitude into an E/W label and a sign, then writes unpadded whole degrees and two-digit minutes
 * and seconds into the inherited text views.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;

import com.sollazo.mobileobservatory.R;

import java.util.Locale;

public class LongitudeView extends CoordinateView {

    public LongitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setValueDegrees(float value) {
        if (value >= 0) {
            directionView.setText(R.string.DirectionE);
            sign = 1;
        } else {
            directionView.setText(R.string.DirectionW);
            sign = -1;
        }
        // Example: -0.1275 shows W, sign -1, degrees 0, minutes (0.1275·60 ≈ 7.65) truncated to 7,
        // seconds round(0.65·60) = 39; a value of exactly 0 shows E.
        value = Math.abs(value);
        int direction = (int) value;
        int minute = (int) ((value - direction) * 60.0);
        int second = (int) Math.round((((value - direction) * 60.0) - minute) * 60.0);
        String str = String.format(Locale.getDefault(), "%d", direction);
        degreesView.setText(str);
        str = String.format(Locale.getDefault(), "%02d", minute);
        minutesView.setText(str);
        str = String.format(Locale.getDefault(), "%02d", second);
        secondsView.setText(str);
    }
}
