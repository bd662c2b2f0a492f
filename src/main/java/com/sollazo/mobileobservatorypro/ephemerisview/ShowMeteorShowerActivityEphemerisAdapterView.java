/*
 * Adapter-style variant of the meteor shower activity table. It builds the same two-column table
 * as ShowMeteorShowerActivityEphemeris, but only once, and then returns the cached bare table with
 * no section around it. The header text and help resource go into the inherited title and
 * selection fields in the constructor, so whatever hosts the adapter can show them. Later calls
 * ignore their context argument and return the first table.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.EventTableHelpers;
import unnamed.StringBuilderUtils;

public class ShowMeteorShowerActivityEphemerisAdapterView extends InformationBehavior {
    public TableView table;

    public ShowMeteorShowerActivityEphemerisAdapterView(Context context,
                                                           CelestialObject celestialObject,
                                                           ObservationStateModel stateModel,
                                                           boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
        // The title and selection fields replace the header and help arguments that the
        // non-adapter variant passes to EphemerisInformationSectionView.
        title = context.getString(R.string.ActivityData);
        selection = R.raw.help_meteor_activity;
    }

    @Override
    public final View createView(final Context context) {
        // This is the cache check. The table, and the column contents set inside this block, are
        // built once per behavior instance.
        if (table == null) {
            table = new TableView(context, null);
            SpannableStringCollection spannableStringCollection = StringBuilderUtils
                    .setScrollAndCreateCollection(table, false, context, true);
            // The label rows come in this order: From, Maximum, To, ZHR, followed by the entry
            // that appendField adds.
            spannableStringCollection.addField(PhysicalDataTableField.From);
            spannableStringCollection.addField(PhysicalDataTableField.Maximum);
            spannableStringCollection.addField(PhysicalDataTableField.To);
            spannableStringCollection.addField(PhysicalDataTableField.ZHR);
            // The collection returned by appendField becomes the second column that setupTable
            // receives.
            SpannableStringCollection valueCollection = EventTableHelpers
                    .appendField(spannableStringCollection, PhysicalDataTableField.MeteorVelocity,
                            context);
            // An EmptyString resource entry is added to the value column before setupTable runs.
            valueCollection.addHtml(context.getString(R.string.EmptyString));
            table.setCellGravity(Gravity.START);
            table.setVerticalFieldPadding(1);
            table.setAutoColor(true);
            // setupTable runs last, so the gravity, padding and colour settings above are already
            // in place.
            table.setupTable(spannableStringCollection, valueCollection);
        }

        return table;
    }
}
