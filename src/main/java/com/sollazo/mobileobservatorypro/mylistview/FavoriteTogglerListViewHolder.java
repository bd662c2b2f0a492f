/*
 * List view holder for favorite toggler rows with no behaviour of its own. It passes the context,
 * fields and observation state to AbstractObjectListViewHolder.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.List;

public class FavoriteTogglerListViewHolder extends AbstractObjectListViewHolder {

	public FavoriteTogglerListViewHolder(Context context,List<PhysicalDataTableField> fields, ObservationStateModel state) {
		super(context, fields, state);
	}
		
}
