/*
 * Builds the meteor shower activity section as a two-column table inside an information section.
 * The label column lists From, Maximum, To and ZHR, and EventTableHelpers.appendField adds a
 * MeteorVelocity entry and returns the value column. The table's gravity, padding and colouring
 * are set before setupTable receives both columns. The table is then placed under an ActivityData
 * header with the help_meteor_activity help resource. Each call builds a new table and replaces
 * the table field.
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

public class ShowMeteorShowerActivityEphemeris extends InformationBehavior {
    public TableView table;

    public ShowMeteorShowerActivityEphemeris(Context context, CelestialObject celestialObject,
                                                ObservationStateModel stateModel,
                                                boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
    }

    @Override
    public final View createView(final Context context) {
        // A new table is created on every call, so anything held by the previous table is not
        // reused.
        table = new TableView(context, null);
        // The helper receives the table and returns the collection that becomes the label column.
        SpannableStringCollection spannableStringCollection = StringBuilderUtils
                .setScrollAndCreateCollection(table, false, context, true);
        // These calls set the order of the first four label rows.
        spannableStringCollection.addField(PhysicalDataTableField.From);
        spannableStringCollection.addField(PhysicalDataTableField.Maximum);
        spannableStringCollection.addField(PhysicalDataTableField.To);
        spannableStringCollection.addField(PhysicalDataTableField.ZHR);
        // The collection returned by appendField becomes the second column that setupTable
        // receives.
        SpannableStringCollection valueCollection = EventTableHelpers
                .appendField(spannableStringCollection, PhysicalDataTableField.MeteorVelocity,
                        context);
        // An EmptyString resource entry is added to the value column before the table is built.
        valueCollection.addHtml(context.getString(R.string.EmptyString));
        table.setCellGravity(Gravity.START);
        // Vertical padding is 1 here, while ShowMoonsData uses 0.
        table.setVerticalFieldPadding(1);
        table.setAutoColor(true);
        // setupTable runs last, after the gravity, padding and auto-colour settings are already on
        // the table.
        table.setupTable(spannableStringCollection, valueCollection);
        // true and the enabled field are passed here, together with the help_meteor_activity
        // resource as the section's help content.
        EphemerisInformationSectionView viewGroup =
                new EphemerisInformationSectionView(context, null, R.string.ActivityData, table,
                        true, R.raw.help_meteor_activity, enabled, true);
        return viewGroup;
    }
}
