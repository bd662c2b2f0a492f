/*
 * Builds a star's physical-data section. A fresh TableView gets nine labelled rows: eight are
 * added directly, and the ninth, Variable, goes through EventTableHelpers.appendField. The
 * finished table is wrapped in an EphemerisInformationSectionView that carries the star help
 * resource. Each createView call builds a new table and stores it in tableView, so the field
 * always refers to the latest view.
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
import unnamed.MiscUtils;
import unnamed.StringBuilderUtils;

public class ShowStarPhysicalEphemeris extends InformationBehavior
{
    /**
     * Null until the first createView call, then replaced on each later call.
     */
    public TableView tableView;

    public ShowStarPhysicalEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);
    }

    @Override
    public final View createView(Context context)
    {
        tableView = new TableView(context, null);
        // The helper takes the table as well as the context, so it must run after the TableView is
        // constructed and before any rows are added.
        SpannableStringCollection values = StringBuilderUtils.setScrollAndCreateCollection(tableView, false, context, true);

        // Rows appear in the order they are added here, and the appended Variable row comes after
        // these eight.
        values.addField(PhysicalDataTableField.Magnitude);
        values.addField(PhysicalDataTableField.DistanceLy);
        values.addField(PhysicalDataTableField.Parallax);
        values.addField(PhysicalDataTableField.SpectralType);
        values.addField(PhysicalDataTableField.SurfaceTempK);
        values.addField(PhysicalDataTableField.MagnitudeBV);
        values.addField(PhysicalDataTableField.RadialVelocity);
        values.addField(PhysicalDataTableField.Binary);

        // The last row goes through MiscUtils.appendField. The collection it returns, not values,
        // takes the trailing empty string and is the second argument to setupTable.
        SpannableStringCollection appendedValues = EventTableHelpers.appendField(values, PhysicalDataTableField.Variable, context);

        appendedValues.addHtml(context.getString(R.string.EmptyString));

        // Cells align to the start edge with a vertical field padding of 1 and automatic
        // colouring, all set before setupTable receives both collections.
        tableView.setCellGravity(Gravity.START);
        tableView.setVerticalFieldPadding(1);
        tableView.setAutoColor(true);
        tableView.setupTable(values, appendedValues);

        // The enabled flag comes from the constructor, and R.raw.help_physical_star fills the slot
        // where other sections pass their own help resource or -1.
        return new EphemerisInformationSectionView(context,
                null,
                R.string.PhysicalData,
                tableView,
                true,
                R.raw.help_physical_star,
                enabled,
                true);
    }
}
