/*
 * Returns the binary-system view without a wrapping section and builds it only once per instance.
 * The constructor sets the inherited title to the Binary system string and selection to -1.
 * createView inflates the binary_information layout once and configures both tables the same way.
 * It returns that same layout view on every call.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowStarBinaryAdapterView extends InformationBehavior {

    public TableView physicalTableView;
    public TableView notPhysicalTableView;
    /**
     * Root of the inflated layout and the cache key: while it is non-null, createView skips
     * inflation and leaves both table fields as they were.
     */
    public View binaryInfoView;

    public ShowStarBinaryAdapterView(Context context,
                          CelestialObject celestialObject,
                          ObservationStateModel stateModel,
                          boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
        title = context.getString(R.string.BinarySystem);
        selection = -1;
    }

    @Override
    public final View createView(Context context) {
        if(binaryInfoView==null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent so that the caller can place the returned view.
            binaryInfoView = inflater.inflate
                    (R.layout.binary_information, null, false);
            TextView textViewInfo = (TextView) binaryInfoView.findViewById
                    (R.id.textViewInfo);

            physicalTableView = (TableView) binaryInfoView.findViewById
                    (R.id.tableViewPhysical);
            // Both tables get the same settings: vertical scrolling off, centred cells, a vertical
            // padding of 1 and automatic colouring.
            physicalTableView.setVerticalScroll(false);
            physicalTableView.setCellGravity(Gravity.CENTER);
            physicalTableView.setVerticalFieldPadding(1);
            physicalTableView.setAutoColor(true);

            notPhysicalTableView = (TableView) binaryInfoView.findViewById
                    (R.id.tableViewNotPhysical);
            notPhysicalTableView.setVerticalScroll(false);
            notPhysicalTableView.setCellGravity(Gravity.CENTER);
            notPhysicalTableView.setVerticalFieldPadding(1);
            notPhysicalTableView.setAutoColor(true);
        }
        return binaryInfoView;
    }
}
