/*
 * Shows four solar readings (sunspot number, visible sunspots, X-ray flux and radio flux), each in
 * a LargeValueTitleField inflated from sun_data_view. The constructor finds the four fields and
 * titles each with its PhysicalDataTableField entry. setSunspotNumber fills them from a
 * SunDataLoader.SunPhysicalData and shows placeholders when the data is null.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.tools.SunDataLoader;

public class SunDataView extends RelativeLayout {

    public final LargeValueTitleField sunspotNumberField;
    public final LargeValueTitleField visibleSunspotsField;
    public final LargeValueTitleField xRayFluxField;
    public final LargeValueTitleField radioFluxField;

    public SunDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.sun_data_view, this);

        sunspotNumberField = findViewById(R.id.largeValueTitleFieldSunspotNumber);
        visibleSunspotsField = findViewById(R.id.largeValueTitleFieldVisibleSunspots);
        xRayFluxField = findViewById(R.id.largeValueTitleFieldXRayFlux);
        radioFluxField = findViewById(R.id.largeValueTitleFieldRadioFlux);

        // Each field's title comes from the same PhysicalDataTableField that is later passed to
        // showValue or bindValue for it.
        sunspotNumberField.setTitle(PhysicalDataTableField.SunspotNumber);
        visibleSunspotsField.setTitle(PhysicalDataTableField.VisibleSunspots);
        radioFluxField.setTitle(PhysicalDataTableField.RadioFlux);
        xRayFluxField.setTitle(PhysicalDataTableField.XRayFlux);
    }

    /**
     * The numeric fields go through showValue with their field type, while the X-ray value is a
     * string and is bound straight into the field's value view with bindValue.
     */
    private void setSunspotNumber(SunDataLoader.SunPhysicalData data) {

        PhysicalDataTableField sunspotNumber = PhysicalDataTableField.SunspotNumber;
        LargeValueTitleField sunspotNumberView = sunspotNumberField;
        PhysicalDataTableField visibleSunspots = PhysicalDataTableField.VisibleSunspots;
        LargeValueTitleField visibleSunspotsView = visibleSunspotsField;
        PhysicalDataTableField radioFlux = PhysicalDataTableField.RadioFlux;
        LargeValueTitleField radioFluxView = radioFluxField;
        PhysicalDataTableField xRayFlux = PhysicalDataTableField.XRayFlux;
        LargeValueTitleField xRayFluxView = xRayFluxField;

        // With no data, the three numeric fields get the marker value and the X-ray field a dash;
        // the early return skips every read of data below.
        if (data == null) {
            // marker value for missing data
            sunspotNumberView.showValue(sunspotNumber, -99.9990005493164);
            visibleSunspotsView.showValue(visibleSunspots, -99.9990005493164);
            radioFluxView.showValue(radioFlux, -99.9990005493164);
            // The X-ray field's progress bar is hidden by hand before its text is bound, here and
            // in the data path.
            xRayFluxView.progressBar.setVisibility(View.GONE);
            xRayFlux.bindValue(xRayFluxView.valueView, "-");
            return;
        }
        sunspotNumberView.showValue(sunspotNumber, data.solarFluxIndex);
        // Visible sunspots are derived as solarFluxIndex / 15.0: an index of 150 shows 10.0, and
        // 75 shows 5.0.
        visibleSunspotsView.showValue(visibleSunspots, data.solarFluxIndex / 15.0);
        radioFluxView.showValue(radioFlux, data.geomagneticIndex);
        String xRay = data.xRayFlux;
        xRayFluxView.progressBar.setVisibility(View.GONE);
        xRayFlux.bindValue(xRayFluxView.valueView, xRay);
    }
}
