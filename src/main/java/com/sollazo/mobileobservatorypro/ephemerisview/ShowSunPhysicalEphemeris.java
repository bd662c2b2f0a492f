/*
 * Builds the Sun's physical-data section and refreshes four of its rows from SunDataLoader on
 * demand. The constructor installs an observer on the shared calculator. createView builds a
 * six-row table, wraps it, and shows a refresh icon. Clicking the icon starts a loader task that
 * reports to the calculator's observer. The observer stops the loading indicator and writes
 * results into whatever table tableView holds at that moment, so a load that finishes after a
 * rebuild updates the newest table.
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
import com.sollazo.mobileobservatorypro.tools.SunDataLoader;

import unnamed.EventTableHelpers;
import unnamed.StringBuilderUtils;

public class ShowSunPhysicalEphemeris extends InformationBehavior
{
    /**
     * Shared with the loader: the constructor sets its dataObserver, and each refresh click reads
     * it.
     */
    public final ShowSunPhysicalEphemerisCalculator calculator;

    public TableView tableView;

    /**
     * Assigned by createView; the observer calls setRefreshButtonLoading on it, and loads are
     * started only from the click handler attached there.
     */
    public EphemerisInformationSectionView sectionView;

    public ShowSunPhysicalEphemeris(Context context, CelestialObject celestialObject, ShowSunPhysicalEphemerisCalculator calculator, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);

        this.calculator = calculator;

        // Overwrites any observer already on this calculator, so loads from any click report to
        // the most recently constructed instance.
        calculator.dataObserver = new SunDataLoader.SunPhysicalDataObserver()
        {
    		@Override
    		public final void onSunDataLoaded(SunDataLoader.SunPhysicalData data)
    		{
    			final PhysicalDataTableField sunspotNumber = PhysicalDataTableField.SunspotNumber;
    	    	final PhysicalDataTableField visibleSunspots = PhysicalDataTableField.VisibleSunspots;
    	    	final PhysicalDataTableField radioFlux = PhysicalDataTableField.RadioFlux;
    	    	final PhysicalDataTableField xrayFlux = PhysicalDataTableField.XRayFlux;

                sectionView.setRefreshButtonLoading(false);
    	        // Reading the field once keeps the null check and the writes below on the same
    	        // table.
    	        TableView table = tableView;
    			
                if (table == null)
                    return;

                try
                {
                    table.setNumber(sunspotNumber, data.solarFluxIndex);
                    // The row is the same index divided by 15.0; for example, an index of 150
                    // gives 10.0.
                    table.setNumber(visibleSunspots, data.solarFluxIndex / 15.0);
                    table.setNumber(radioFlux, data.geomagneticIndex);
                    table.setValue(xrayFlux, data.xRayFlux);
                } catch (Exception ex)
                {
                    // If any write throws, the three number rows get -99.999 and the X-ray row
                    // gets a dash.
                    table.setNumber(sunspotNumber, -99.999f);
                    table.setNumber(visibleSunspots, -99.999f);
                    table.setNumber(radioFlux, -99.999f);
                    table.setValue(xrayFlux, "-");
                }
    		}
        };
    }

    @Override
    public final View createView(Context context)
    {
        tableView = new TableView(context, null);
        SpannableStringCollection values = StringBuilderUtils.setScrollAndCreateCollection(tableView, false, context, true);

        values.addField(PhysicalDataTableField.Magnitude);
        values.addField(PhysicalDataTableField.AngularDiameter);
        values.addField(PhysicalDataTableField.SunspotNumber);
        values.addField(PhysicalDataTableField.VisibleSunspots);
        values.addField(PhysicalDataTableField.RadioFlux);

        SpannableStringCollection appendedValues = EventTableHelpers.appendField(values, PhysicalDataTableField.XRayFlux, context);

        appendedValues.addHtml(context.getString(R.string.EmptyString));

        tableView.setCellGravity(Gravity.START);
        tableView.setVerticalFieldPadding(1);
        tableView.setAutoColor(true);
        tableView.setupTable(values, appendedValues);

        sectionView = new EphemerisInformationSectionView(context,
                null,
                R.string.PhysicalEphemeris,
                tableView,
                true,
                R.raw.help_physical_sun,
                enabled,
                true);

        // The icon is looked up inside the section view, so R.id.imageViewRefresh must exist in
        // that view's layout.
        sectionView.findViewById(R.id.imageViewRefresh).setVisibility(View.VISIBLE);
        sectionView.findViewById(R.id.imageViewRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v)
            {
                sectionView.setRefreshButtonLoading(true);
                // Each click creates its own loader and task, both bound to the calculator's
                // current observer, so repeated clicks start independent tasks.
                SunDataLoader sunDataLoader = new SunDataLoader(calculator.dataObserver);
                sunDataLoader.updateContentTask = new SunDataLoader.UpdateContentTask(sunDataLoader);
                sunDataLoader.updateContentTask.execute(new Void[0]);
            }
        });

        return sectionView;
    }
}
