/*
 * Base view for an angle shown as degrees, minutes, seconds and a direction, inflated from a
 * shared layout. Subclasses fill the fields through setValueDegrees, and getCurrentValueDegrees
 * reads the text back into signed decimal degrees.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public abstract class CoordinateView extends LinearLayout {

    public final Context context;
    public final TextView degreesView;
    public final TextView minutesView;
    public final TextView secondsView;
    public final TextView directionView;
    /**
     * Multiplier for the parsed magnitude; it stays 0 until a subclass sets it, and a 0 sign makes
     * every read return 0.
     */
    public int sign;

    public CoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lonlat_view, this);

        degreesView = (TextView) findViewById(R.id.textViewDegree);
        minutesView = (TextView) findViewById(R.id.textViewMinute);
        secondsView = (TextView) findViewById(R.id.textViewSecond);
        directionView = (TextView) findViewById(R.id.textViewDirection);
    }

    /**
     * Parses each text field as a float, so empty or non-numeric text throws
     * NumberFormatException. For example, 12, 30 and 36 with sign −1 give −(36/3600 + 30/60 + 12)
     * = −12.51.
     */
    public float getCurrentValueDegrees() {
        float degree = Float.parseFloat(degreesView.getText().toString());
        float minute = Float.parseFloat(minutesView.getText().toString());
        float second = Float.parseFloat(secondsView.getText().toString());

        float value = (second / 3600.0F + (minute / 60.0F + degree)) * sign;
        return value;
    }

    public abstract void setValueDegrees(float degree);

    /**
     * Applies the style to the four value fields and to the three unit labels looked up by id on
     * each call.
     */
    public void setTextAppearance(int id) {
        TextViewTools.applyTextStyle(context, degreesView, id);
        TextViewTools.applyTextStyle(context, (TextView) findViewById(R.id.textViewDegreeSign), id);
        TextViewTools.applyTextStyle(context, minutesView, id);
        TextViewTools.applyTextStyle(context, (TextView) findViewById(R.id.textViewMinuteSign), id);
        TextViewTools.applyTextStyle(context, secondsView, id);
        TextViewTools.applyTextStyle(context, (TextView) findViewById(R.id.textViewSecondSign), id);
        TextViewTools.applyTextStyle(context, directionView, id);
    }

}
