/*
 * Builds the variable-star section. It inflates the variable_information layout and finds its
 * TableView. It then fills the table with eight rows, from VarName through the appended VarFreq.
 * The whole inflated layout, not just the table, is wrapped in an EphemerisInformationSectionView.
 * Each createView call inflates a new layout and reassigns tableView.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.EventTableHelpers;

public class ShowStarVariable extends InformationBehavior
{
    /**
     * Points into the layout inflated by the latest createView call, and is null before the first
     * call.
     */
    public TableView tableView;

    public ShowStarVariable(Context context, CelestialObject celestialObject, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);
    }

    @Override
    public final View createView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and attachToRoot false, so the layout stays detached until the
        // section view takes it.
        View rootLayout = inflater.inflate(R.layout.variable_information, null, false);
        TextView textViewInfo = (TextView)rootLayout.findViewById(R.id.textViewInfo);
        // The cast assumes R.id.tableView in this layout is a TableView; any other widget there
        // throws ClassCastException.
        tableView = (TableView)rootLayout.findViewById(R.id.tableView);

        // This is a plain collection, not the StringBuilderUtils.setScrollAndCreateCollection that
        // the physical-data tables use.
        SpannableStringCollection values = new SpannableStringCollection(context, true);

        values.addField(PhysicalDataTableField.VarName);
        values.addField(PhysicalDataTableField.VarClass);
        values.addField(PhysicalDataTableField.VarType);
        values.addField(PhysicalDataTableField.VarMagMin);
        values.addField(PhysicalDataTableField.VarMagMax);
        values.addField(PhysicalDataTableField.VarMagAmp);
        values.addField(PhysicalDataTableField.VarPeriod);

        // VarFreq is the final row, and appendField returns the collection that later becomes
        // setupTable's second argument.
        SpannableStringCollection appendedValues = EventTableHelpers.appendField(values, PhysicalDataTableField.VarFreq, context);

        appendedValues.addHtml(context.getString(R.string.EmptyString));

        tableView.setCellGravity(Gravity.START);
        tableView.setVerticalFieldPadding(1);
        tableView.setAutoColor(true);
        tableView.setupTable(values, appendedValues);

        // Here -1 goes in the help-resource position, and the wrapper receives rootLayout rather
        // than the table alone.
        return new EphemerisInformationSectionView(context, null, R.string.Variable, rootLayout, true, -1, enabled, true);
    }
}
