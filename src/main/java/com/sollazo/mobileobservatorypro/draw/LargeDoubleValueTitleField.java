/*
 * Compound view showing two title/value pairs, inflated from large_double_value_title_field.
 * setAltAz fills both pairs with the azimuth and altitude of a position whose x and y are in
 * radians, formatted through PhysicalDataTableField. setTitle1 sets the first title from a
 * TableField and makes the whole view clickable with that field's listener.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.table.TableField;

public class LargeDoubleValueTitleField extends LinearLayout {

    private final NiceTextView title2;
    private final NiceTextView value2;
    private final NiceTextView title1;
    private final NiceTextView value1;
    private final Context context;

    public LargeDoubleValueTitleField(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.large_double_value_title_field, this);
        this.value1 = (NiceTextView)findViewById(R.id.textViewValue1);
        this.title1 = (NiceTextView)findViewById(R.id.textViewTitle1);
        this.value2 = (NiceTextView)findViewById(R.id.textViewValue2);
        this.title2 = (NiceTextView)findViewById(R.id.textViewTitle2);
    }

    public void setAltAz(Coordinates3D position) {
        this.title1.setText(R.string.AzimuthHeader);
        this.title2.setText(R.string.AltitudeHeader);
        // 57.29577951308232 is 180/π, converting radians to degrees; for example, x = π/2 gives an
        // azimuth of 90.
        double azimuth = position.x * 57.29577951308232D;
        PhysicalDataTableField.Azimuth.updateText(this.context, this.value1, azimuth, false);
        double altitude = position.y * 57.29577951308232D;
        PhysicalDataTableField.Altitude.updateText(this.context, this.value2, altitude, false);
    }

    public void setTitle1(TableField field) {
        this.title1.setText(field);
        // The listener is set on this whole view, replacing any earlier one, and not on the title
        // alone.
        setOnClickListener(field.createClickListener(this.context, this));
    }
}
