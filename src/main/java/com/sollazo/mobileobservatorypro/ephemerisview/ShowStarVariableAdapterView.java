/*
 * Supplies the variable-star view for adapter use. The constructor sets the title and the help
 * selection. On its first call, createView inflates variable_information and fills its TableView
 * with the eight variable rows. Every later call returns that same inflated layout. infoLayout
 * serves as the cache check, and tableView is assigned together with it.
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
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.EventTableHelpers;

public class ShowStarVariableAdapterView extends InformationBehavior
{
    public TableView tableView;
    /**
     * Null until the first createView call; afterwards it is both the returned view and the parent
     * of tableView.
     */
    public View infoLayout;

    public ShowStarVariableAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel refresh, boolean enabled)
    {
        super(context, celestialObject, refresh, enabled);

        title = context.getString(R.string.Variable);
        // -1 sits where the other adapter views store a raw help resource id.
        selection = -1;
    }
    
	@Override
	public final View createView(Context context)
	{
		// Once the layout is built, any context passed in later is ignored.
		if(infoLayout == null)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated detached (no parent, not attached), so whoever receives it can add it to a
			// container.
			infoLayout = inflater.inflate(R.layout.variable_information, null, false);
			TextView textViewInfo = (TextView)infoLayout.findViewById(R.id.textViewInfo);
            tableView = (TableView)infoLayout.findViewById(R.id.tableView);

            SpannableStringCollection values = new SpannableStringCollection(context, true);

            values.addField(PhysicalDataTableField.VarName);
            values.addField(PhysicalDataTableField.VarClass);
            values.addField(PhysicalDataTableField.VarType);
            values.addField(PhysicalDataTableField.VarMagMin);
            values.addField(PhysicalDataTableField.VarMagMax);
            values.addField(PhysicalDataTableField.VarMagAmp);
            values.addField(PhysicalDataTableField.VarPeriod);

            SpannableStringCollection appendedValues = EventTableHelpers.appendField(values, PhysicalDataTableField.VarFreq, context);

            appendedValues.addHtml(context.getString(R.string.EmptyString));

			tableView.setCellGravity(Gravity.START);
			tableView.setVerticalFieldPadding(1);
			tableView.setAutoColor(true);
			tableView.setupTable(values, appendedValues);
		}

		return infoLayout;
	}
}
