package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.EventTableHelpers;
import unnamed.StringBuilderUtils;

/**
 * Properties section for an artificial satellite: name, catalogue number, operator, purpose,
 * orbital elements, period, launch details and comments.
 */
public class ShowArtificialSatelliteProperties extends InformationBehavior {
    public TableView table;

    public ShowArtificialSatelliteProperties(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel, boolean z) {
        super(context, celestialObject, observationStateModel, z);
    }

    @Override
    public final View createView(Context context) {
        // A new table is built on every call, replacing any earlier one in the field.
        this.table = new TableView(context, null);
        SpannableStringCollection createSpannableCollection = StringBuilderUtils.createSpannableCollection(this.table, false, context, true);
        // The order of these add calls fixes the row order.
        createSpannableCollection.add(PhysicalDataTableField.Name);
        createSpannableCollection.add(PhysicalDataTableField.NORADNumber);
        createSpannableCollection.add(PhysicalDataTableField.OperatorCountry);
        createSpannableCollection.add(PhysicalDataTableField.Purpose);
        createSpannableCollection.add(PhysicalDataTableField.OrbitalInclination);
        createSpannableCollection.add(PhysicalDataTableField.OrbitalEccentricity);
        createSpannableCollection.add(PhysicalDataTableField.Perigee);
        createSpannableCollection.add(PhysicalDataTableField.Apogee);
        createSpannableCollection.add(PhysicalDataTableField.OrbitType);
        createSpannableCollection.add(PhysicalDataTableField.SatellitePeriod);
        createSpannableCollection.add(PhysicalDataTableField.LaunchDate);
        createSpannableCollection.add(PhysicalDataTableField.LaunchSite);
        createSpannableCollection.add(PhysicalDataTableField.LaunchVehicle);
        // Comments is added last through appendField, and its collection, with an empty text,
        // becomes the second data set.
        SpannableStringCollection spannableStringCollection2 = EventTableHelpers.appendField(createSpannableCollection, PhysicalDataTableField.Comments, context);
        spannableStringCollection2.addText(context.getString(R.string.EmptyString));
        this.table.setCellGravity(Gravity.START);
        this.table.setVerticalFieldPadding(1);
        this.table.setAutoColor(true);
        this.table.setData(createSpannableCollection, spannableStringCollection2);
        // The table is wrapped in a section titled Properties whose enabled state comes from this
        // behaviour.
        return new EphemerisInformationSectionView(context, null, R.string.Properties, this.table, true, -1, this.enabled, true);
    }
}
