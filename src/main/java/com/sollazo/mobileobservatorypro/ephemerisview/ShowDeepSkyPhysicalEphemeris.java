/*
 * Builds a physical data section for a deep-sky object on every createView call. Each call creates
 * a new TableView, stores it in table and wraps it in an EphemerisInformationSectionView with the
 * PhysicalData title, the deep-sky help resource and this behaviour's enabled flag. No fields are
 * added to the table here.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowDeepSkyPhysicalEphemeris extends InformationBehavior {
    public TableView table;

    public ShowDeepSkyPhysicalEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
	}

	@Override
	public final View createView(Context context) {
		table = new TableView(context, null);
        return new EphemerisInformationSectionView(context,null,R.string.PhysicalData, table,true,R.raw.help_physical_deepsky, this.enabled,true);
	}
}
