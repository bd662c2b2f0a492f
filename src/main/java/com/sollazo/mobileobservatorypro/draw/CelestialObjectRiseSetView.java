/*
 * A LinearLayout that inflates sun_rise_set_view into itself and labels its rise, transit and set
 * fields with the matching PhysicalDataTableField titles.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;

public class CelestialObjectRiseSetView extends LinearLayout {
    public CelestialObjectRiseSetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.sun_rise_set_view, this);
        // The casts assume the layout defines these ids with these view types; a different type
        // throws ClassCastException here, and a missing rise, transit or set id fails when
        // setTitle is called on null.
        LargeValueTitleField largeValueTitleField = (LargeValueTitleField) findViewById(R.id.largeValueTitleFieldRise);
        LargeValueTitleField largeValueTitleField2 = (LargeValueTitleField) findViewById(R.id.largeValueTitleFieldTransit);
        LargeValueTitleField largeValueTitleField3 = (LargeValueTitleField) findViewById(R.id.largeValueTitleFieldSet);
        LargeDoubleValueTitleField largeDoubleValueTitleField = (LargeDoubleValueTitleField) findViewById(R.id.largeValueTitleFieldAzAlt1);
        LargeDoubleValueTitleField largeDoubleValueTitleField2 = (LargeDoubleValueTitleField) findViewById(R.id.largeValueTitleFieldAzAlt2);
        LargeDoubleValueTitleField largeDoubleValueTitleField3 = (LargeDoubleValueTitleField) findViewById(R.id.largeValueTitleFieldAzAlt3);
        LargeDoubleValueTitleField largeDoubleValueTitleField4 = (LargeDoubleValueTitleField) findViewById(R.id.largeValueTitleFieldAzAlt4);
        // Titles are set once at construction; values for these fields are not written in this
        // class.
        largeValueTitleField.setTitle(PhysicalDataTableField.Rise);
        largeValueTitleField2.setTitle(PhysicalDataTableField.Transit);
        largeValueTitleField3.setTitle(PhysicalDataTableField.Set);
    }
}
