/*
 * Package-private type whose constructor body is empty, so creating one keeps none of the context,
 * table or view it receives.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.table.TableView;

class TableData {
	public TableData(Context context, SpannableStringCollection spannableTable,
					 TableView tableView) {
	}
}
