/*
 * Builds a Binary system section from the binary_information layout. Its two tables, physical and
 * not physical, are configured the same way: no vertical scroll, centred cells, a vertical padding
 * of 1 and automatic colouring. The tables are stored in public fields but receive no rows here.
 * The section wraps the whole inflated layout, and a new one is built on every call.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowStarBinary extends InformationBehavior {

    /**
     * Both fields are reassigned on every createView call to tables inside the newly inflated
     * layout.
     */
    public TableView physicalTableView;
    public TableView notPhysicalTableView;


    public ShowStarBinary(Context context,
                          CelestialObject celestialObject,
                          ObservationStateModel stateModel,
                          boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and without being attached, so that the section view can take
        // it as its content.
        View view = inflater.inflate
                (R.layout.binary_information, null, false);
        TextView textViewInfo = (TextView) view.findViewById
                (R.id.textViewInfo);

        // The casts expect the layout's tableViewPhysical and tableViewNotPhysical children to be
        // TableView instances; any other type would throw here.
        physicalTableView = (TableView) view.findViewById
                (R.id.tableViewPhysical);
        physicalTableView.setVerticalScroll(false);
        physicalTableView.setCellGravity(Gravity.CENTER);
        physicalTableView.setVerticalFieldPadding(1);
        physicalTableView.setAutoColor(true);

        notPhysicalTableView = (TableView) view.findViewById
                (R.id.tableViewNotPhysical);
        notPhysicalTableView.setVerticalScroll(false);
        notPhysicalTableView.setCellGravity(Gravity.CENTER);
        notPhysicalTableView.setVerticalFieldPadding(1);
        notPhysicalTableView.setAutoColor(true);

        return new
                EphemerisInformationSectionView(context, null,
                R.string.BinarySystem, view,
                true, -1, this.enabled, true);
    }
}
