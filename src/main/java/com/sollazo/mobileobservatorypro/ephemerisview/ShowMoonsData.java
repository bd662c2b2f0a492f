/*
 * Builds a table section that lists a given collection of celestial objects as moons. createView
 * creates a new TableView and wraps the object collection in a CelestialObjectListBasis. A
 * NaturalSatellitesAlternativeView is linked to that table and shares its sort flags, and its
 * basis is set from the state model's current date position. The table is returned inside a
 * section headed Moons. Callers must set header before calling createView;
 * ShowJupiterMoonsSpiral$1 does this.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CelestialObjectListBasis;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowMoonsData extends InformationBehavior {
    /**
     * Each createView call replaces this with a new table.
     */
    public TableView table;

    /**
     * String resource id that createView passes to setHeader. It stays 0 unless the caller assigns
     * it before createView.
     */
    public int header;

    /**
     * Fixed at construction. It may be empty, for example when the help popup cannot reach the
     * database.
     */
    public final CelestialObjectCollection objects;
    public NaturalSatellitesAlternativeView satellitesView;
    /**
     * Each createView call rebuilds this from objects.
     */
    public CelestialObjectListBasis listBasis;

    public ShowMoonsData(Context context, CelestialObject celestialObject,
                            ObservationStateModel stateModel, boolean showHypothesesButton,
                            CelestialObjectCollection objs) {
        super(context, celestialObject, stateModel, showHypothesesButton);
        objects = objs;
    }

    @Override
    public final View createView(final Context context) {
        table = new TableView(context, null);
        table.setVerticalScroll(false);
        table.setVerticalFieldPadding(0);
        table.setHeader(header);

        listBasis = new CelestialObjectListBasis(context, objects);

        // The local variable shadows the field; the next line stores the new view in the field as
        // well.
        NaturalSatellitesAlternativeView satellitesView = new NaturalSatellitesAlternativeView(context);
        this.satellitesView = satellitesView;
        satellitesView.showHorizonLegend = false;
        TableView localTable = table;
        int sortFlags = satellitesView.sortFlags;
        // The table takes its sort flags from the satellites view, so both use the same ordering
        // settings.
        localTable.setSortFlags(sortFlags);
        // This links the satellites view to the table set up above, before setBasis is called.
        satellitesView.table = localTable;
        localTable.setShowIcons(true);

        // The date position is read when createView runs, so the list reflects the state at that
        // moment.
        DatePosition datePosition = stateModel.datePosition;
        this.satellitesView.setBasis(datePosition, listBasis);

        EphemerisInformationSectionView viewGroup =
                new EphemerisInformationSectionView(context, null, R.string.Moons, table, true, -1,
                        false, true);
        return viewGroup;
    }
}
