/*
 * Builds the physical data section for a comet as a two-field table: magnitude, then phase angle.
 * Every createView call makes a new TableView and overwrites the table field with it. The table is
 * wrapped in an EphemerisInformationSectionView titled R.string.PhysicalData, linked to the comet
 * physical data help resource.
 */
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

public class ShowCometPhysicalEphemeris extends InformationBehavior {
    public TableView table;

    public ShowCometPhysicalEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel, boolean z) {
        super(context, celestialObject, observationStateModel, z);
    }

    @Override
    public final View createView(Context context) {
        this.table = new TableView(context, null);
        SpannableStringCollection createSpannableCollection = StringBuilderUtils.setScrollAndCreateCollection(this.table, false, context, true);
        createSpannableCollection.addField(PhysicalDataTableField.Magnitude);
        // Phase angle is added as the last field through appendField; the returned collection gets
        // an EmptyString entry and is passed to setupTable with the first.
        SpannableStringCollection appendField = EventTableHelpers.appendField(createSpannableCollection, PhysicalDataTableField.PhaseAngle, context);
        appendField.addHtml(context.getString(R.string.EmptyString));
        // Start alignment, vertical padding 1 and auto colouring are applied before setupTable
        // builds the rows.
        this.table.setCellGravity(Gravity.START);
        this.table.setVerticalFieldPadding(1);
        this.table.setAutoColor(true);
        this.table.setupTable(createSpannableCollection, appendField);
        return new EphemerisInformationSectionView(context, null, R.string.PhysicalData, this.table, true, R.raw.help_physical_comet, this.enabled, true);
    }
}
