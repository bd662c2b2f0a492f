/*
 * Supplies the Sun physical-data table for adapter use. The constructor sets the title and the
 * help selection. createView builds the six-row table once and returns it on every call. Unlike
 * ShowSunPhysicalEphemeris, nothing here shows a refresh icon or installs a SunDataLoader
 * observer.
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

public class ShowSunPhysicalEphemerisAdapterView extends InformationBehavior
{
    /**
     * Non-null once built, and acts as the cache.
     */
    public TableView tableView;

    public ShowSunPhysicalEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);

        title = context.getString(R.string.PhysicalEphemeris);
        selection = R.raw.help_physical_sun;
    }
    
	@Override
	public final View createView(Context context)
	{
		// Later calls skip construction and ignore the new context.
		if(tableView == null)
		{
			tableView = new TableView(context, null);
			SpannableStringCollection values = StringBuilderUtils.setScrollAndCreateCollection(tableView, false, context, true);

			values.addField(PhysicalDataTableField.Magnitude);
            values.addField(PhysicalDataTableField.AngularDiameter);
            values.addField(PhysicalDataTableField.SunspotNumber);
            values.addField(PhysicalDataTableField.VisibleSunspots);
            values.addField(PhysicalDataTableField.RadioFlux);

			// XRayFlux is appended last, and the returned collection also takes the trailing empty
			// string.
			SpannableStringCollection appendedValues = EventTableHelpers.appendField(values, PhysicalDataTableField.XRayFlux, context);
			
			appendedValues.addHtml(context.getString(R.string.EmptyString));

			tableView.setCellGravity(Gravity.START);
			tableView.setVerticalFieldPadding(1);
			tableView.setAutoColor(true);
			tableView.setupTable(values, appendedValues);
		}
		
		return tableView;
	}
}
