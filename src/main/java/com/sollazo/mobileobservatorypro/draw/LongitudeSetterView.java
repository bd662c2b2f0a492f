/*
 * Longitude picker built on CoordinatesSetterView. The constructor installs a 0–179 degree wheel
 * and an East/West wheel. setCurrentValueDegrees splits a signed decimal longitude into a
 * direction, degrees, minutes and seconds, then sets both the text views and the wheel positions
 * from them.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;

import com.sollazo.mobileobservatory.R;
import com.sollazo.numberwheel.ArrayWheelAdapter;
import com.sollazo.numberwheel.NumericWheelAdapter;

import java.util.Locale;

public class LongitudeSetterView extends CoordinatesSetterView {
    public LongitudeSetterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Degree wheel covers whole degrees 0 to 179 with a three-wide format; the adapter goes
        // into the inherited field used for index lookups later.
        wheelAdapter = new NumericWheelAdapter(context, 0, 179, "%3d°", 177);
        degreeWheel.setViewAdapter(wheelAdapter);

        ArrayWheelAdapter<String> directionAdapter = new ArrayWheelAdapter<>(
                context, new String[]{
                context.getString(R.string.East),
                context.getString(R.string.West)
        }, 1);
        directionWheel.setViewAdapter(directionAdapter);
    }

    @Override
    public void setCurrentValueDegrees(float valueDegrees) {
        // Stores the signed value before the parameter is replaced by its absolute value; zero and
        // positive values count as East.
        this.valueDegrees = valueDegrees;

        if (valueDegrees >= 0) {
            directionView.setText(R.string.East);
            sign = 1;
        } else {
            directionView.setText(R.string.West);
            sign = -1;
        }
        valueDegrees = Math.abs(valueDegrees);
        // Example: -122.2525 gives West, sign -1, degrees 122, minutes (0.2525·60 = 15.15)
        // truncated to 15, seconds round(0.15·60) = 9.
        directionIndex = (int) valueDegrees;
        minuteIndex = (int) ((valueDegrees - directionIndex) * 60);
        secondIndex = Math.round(((valueDegrees - directionIndex) * 60 - minuteIndex) * 60);
        // "%2d" is only a minimum width, so a three-digit longitude such as 122 prints in full as
        // "122°".
        String str = String.format(Locale.getDefault(), "%2d°", directionIndex);
        degreesView.setText(str);
        str = String.format(Locale.getDefault(), "%02d'", minuteIndex);
        minutesView.setText(str);
        str = String.format(Locale.getDefault(), "%02d''", secondIndex);
        secondsView.setText(str);

        degreeWheel.setCurrentItem(wheelAdapter.getItemIndex(directionIndex));
        minuteWheel.setCurrentItem(wheelAdapter.getItemIndex(minuteIndex));
        secondWheel.setCurrentItem(wheelAdapter.getItemIndex(secondIndex));
        // Wheel item 0 is East and item 1 is West, matching the array order in the constructor.
        if (sign == 1)
            directionWheel.setCurrentItem(0);
        else
            directionWheel.setCurrentItem(1);
    }
}
