/*
 * Supplies the star physical-data table for adapter-style use. The constructor fills the inherited
 * title and selection fields. createView builds the same nine-row TableView as
 * ShowStarPhysicalEphemeris, but only on the first call. Later calls return that cached table
 * unwrapped, with no section view around it.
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

public class ShowStarPhysicalEphemerisAdapterView extends InformationBehavior
{
    /**
     * Doubles as the built flag: non-null means the table has already been set up.
     */
    public TableView tableView;

    public ShowStarPhysicalEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);

        title = context.getString(R.string.PhysicalData);
        // Stores the raw help resource that the non-adapter version passes straight to its section
        // view.
        selection = R.raw.help_physical_star;
    }
    
	@Override
	public final View createView(Context context)
	{
		// Once the table exists, later calls ignore the context they are given and return the
		// table built with the first one.
		if(tableView == null)
		{
			tableView = new TableView(context, null);
			SpannableStringCollection values = StringBuilderUtils.setScrollAndCreateCollection(tableView, false, context, true);

			values.addField(PhysicalDataTableField.Magnitude);
            values.addField(PhysicalDataTableField.DistanceLy);
            values.addField(PhysicalDataTableField.Parallax);
            values.addField(PhysicalDataTableField.SpectralType);
            values.addField(PhysicalDataTableField.SurfaceTempK);
            values.addField(PhysicalDataTableField.MagnitudeBV);
            values.addField(PhysicalDataTableField.RadialVelocity);
            values.addField(PhysicalDataTableField.Binary);

			SpannableStringCollection appendedValues = EventTableHelpers.appendField(values, PhysicalDataTableField.Variable, context);
			
			appendedValues.addHtml(context.getString(R.string.EmptyString));

			tableView.setCellGravity(Gravity.START);
			tableView.setVerticalFieldPadding(1);
			tableView.setAutoColor(true);
			tableView.setupTable(values, appendedValues);
		}
		
		return tableView;
	}
}
