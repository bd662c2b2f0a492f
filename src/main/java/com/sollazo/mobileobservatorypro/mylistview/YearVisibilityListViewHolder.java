/*
 * A list view holder for year-visibility rows that adds no behaviour; it passes the context,
 * fields and model unchanged to AbstractObjectListViewHolder.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.List;

public class YearVisibilityListViewHolder extends AbstractObjectListViewHolder {

	public YearVisibilityListViewHolder(Context context,
			List<PhysicalDataTableField> fields, ObservationStateModel model) {
		super(context, fields, model);
	}
}
