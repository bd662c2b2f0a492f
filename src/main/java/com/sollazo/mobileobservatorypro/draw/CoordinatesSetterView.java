/*
 * Base view for editing an angle with four scroll wheels (degrees, minutes, seconds, direction)
 * beside matching text fields, inflated from a setter layout. The minute and second wheels get
 * 0–59 adapters here, while the degree and direction wheels get no adapter in this class. A single
 * change listener is shared by all four wheels, and getCurrentValueDegrees returns the stored
 * valueDegrees, so it reflects only what a subclass writes there.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.numberwheel.NumericWheelAdapter;
import com.sollazo.numberwheel.OnWheelChangedListener;
import com.sollazo.numberwheel.WheelView;

import java.util.LinkedList;

public abstract class CoordinatesSetterView extends LinearLayout {

    public interface OnCoordinatesChangedListener {
    }

    public final Context context;
    public final TextView degreesView;
    public final TextView minutesView;
    public final TextView secondsView;
    public final TextView directionView;
    public final WheelView degreeWheel;
    public final WheelView minuteWheel;
    public final WheelView secondWheel;
    public final WheelView directionWheel;
    /**
     * Not assigned in this class; it remains null unless a subclass sets it.
     */
    public NumericWheelAdapter wheelAdapter;
    /**
     * Stays 0 until a subclass sets it; nothing in this class reads it.
     */
    public int sign;
    /**
     * Returned as is by getCurrentValueDegrees; 0 until written.
     */
    public float valueDegrees;
    public int minuteIndex;
    public int secondIndex;
    public int directionIndex;

    public CoordinatesSetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedList<>();
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lonlat_setter_view, this);
        degreesView = (TextView) findViewById(R.id.textViewDegree);
        minutesView = (TextView) findViewById(R.id.textViewMinute);
        secondsView = (TextView) findViewById(R.id.textViewSecond);
        directionView = (TextView) findViewById(R.id.textViewDirection);
        degreeWheel = ((WheelView) findViewById(R.id.wheelDegree));
        degreeWheel.setVisibleItems(4);
        minuteWheel = ((WheelView) findViewById(R.id.wheelMinute));
        minuteWheel.setVisibleItems(4);
        // Minutes are shown as a two-wide number with a prime, such as " 5'", and seconds with a
        // double prime; the final 58 is passed to NumericWheelAdapter as given.
        minuteWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%2d'", 58));
        secondWheel = ((WheelView) findViewById(R.id.wheelSecond));
        secondWheel.setVisibleItems(4);
        secondWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%2d''", 58));
        directionWheel = ((WheelView) findViewById(R.id.wheelDirection));
        directionWheel.setVisibleItems(4);
        LinearLayout linearLayoutTextView = (LinearLayout) findViewById(R.id.linearLayoutTextView);
        LinearLayout linearLayoutWheels = (LinearLayout) findViewById(R.id.linearLayoutWheels);
    }

    /**
     * One listener is added to all four wheels, so it receives changes from each of them.
     */
    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        degreeWheel.addChangingListener(listener);
        minuteWheel.addChangingListener(listener);
        secondWheel.addChangingListener(listener);
        directionWheel.addChangingListener(listener);
    }

    public abstract void setCurrentValueDegrees(float degree);

    /**
     * Uses TextView.setTextAppearance(Context, int) on the four fields and on the three unit
     * labels, which are looked up by id on each call.
     */
    public void setTextAppearance(int id) {
        degreesView.setTextAppearance(context, id);
        ((TextView) findViewById(R.id.textViewDegreeSign)).setTextAppearance(
                context, id);
        minutesView.setTextAppearance(context, id);
        ((TextView) findViewById(R.id.textViewMinuteSign)).setTextAppearance(
                context, id);
        secondsView.setTextAppearance(context, id);
        ((TextView) findViewById(R.id.textViewSecondSign)).setTextAppearance(
                context, id);
        directionView.setTextAppearance(context, id);
    }

    public float getCurrentValueDegrees() {
        return valueDegrees;
    }
}
