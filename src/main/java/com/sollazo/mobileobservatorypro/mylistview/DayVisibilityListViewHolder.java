/*
 * List view holder for day visibility rows with no behaviour of its own. It passes the context,
 * fields and observation state to AbstractObjectListViewHolder.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.List;

public class DayVisibilityListViewHolder extends AbstractObjectListViewHolder {

	public DayVisibilityListViewHolder(Context context, List<PhysicalDataTableField> fields, ObservationStateModel state) {
		super(context, fields, state);		
	}
		
}
