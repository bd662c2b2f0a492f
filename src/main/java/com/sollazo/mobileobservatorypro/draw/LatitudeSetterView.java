/*
 * Latitude picker built on CoordinatesSetterView. The constructor installs a 0–89 degree wheel and
 * a North/South wheel. setCurrentValueDegrees splits a signed decimal latitude into a hemisphere,
 * degrees, minutes and seconds, then writes them to the text views and wheel positions.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;

import com.sollazo.mobileobservatory.R;
import com.sollazo.numberwheel.ArrayWheelAdapter;
import com.sollazo.numberwheel.NumericWheelAdapter;

import java.util.Locale;

public class LatitudeSetterView extends CoordinatesSetterView {
  public LatitudeSetterView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Degree wheel covers whole degrees 0 to 89; the adapter is kept in the inherited field so
    // setCurrentValueDegrees can map values to wheel indices.
    wheelAdapter = new NumericWheelAdapter(context, 0, 89, "%2d°", 88);
    degreeWheel.setViewAdapter(wheelAdapter);

    ArrayWheelAdapter<String> directionAdapter = new ArrayWheelAdapter<>(
        context, new String[]{
        context.getString(R.string.North),
        context.getString(R.string.South)
    }, 1);
    directionWheel.setViewAdapter(directionAdapter);
  }

  @Override
  public void setCurrentValueDegrees(float valueDegrees) {
    // Keeps the signed value before the parameter is replaced by its absolute value below; zero
    // counts as North.
    this.valueDegrees = valueDegrees;

    if (valueDegrees >= 0) {
      directionView.setText(R.string.North);
      sign = 1;
    } else {
      directionView.setText(R.string.South);
      sign = -1;
    }
    valueDegrees = Math.abs(valueDegrees);
    // Example: -45.5125 gives South and sign -1, then degrees 45, minutes (0.5125·60 = 30.75)
    // truncated to 30, and seconds round(0.75·60) = 45.
    directionIndex = (int) valueDegrees;
    minuteIndex = (int) ((valueDegrees - directionIndex) * 60);
    secondIndex = Math.round(((valueDegrees - directionIndex) * 60 - minuteIndex) * 60);
    String str = String.format(Locale.getDefault(), "%2d°", directionIndex);
    degreesView.setText(str);
    str = String.format(Locale.getDefault(), "%02d'", minuteIndex);
    minutesView.setText(str);
    str = String.format(Locale.getDefault(), "%02d''", secondIndex);
    secondsView.setText(str);

    degreeWheel.setCurrentItem(wheelAdapter.getItemIndex(directionIndex));
    minuteWheel.setCurrentItem(wheelAdapter.getItemIndex(minuteIndex));
    secondWheel.setCurrentItem(wheelAdapter.getItemIndex(secondIndex));
    // Wheel item 0 is North and item 1 is South, matching the array order in the constructor.
    if (sign == 1)
      directionWheel.setCurrentItem(0);
    else
      directionWheel.setCurrentItem(1);
  }
}
