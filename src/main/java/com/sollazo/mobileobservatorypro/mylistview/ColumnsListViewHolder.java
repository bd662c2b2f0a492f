/*
 * Passes the context, column fields and observation state model straight to
 * AbstractObjectListViewHolder and adds nothing of its own.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.List;

public class ColumnsListViewHolder extends AbstractObjectListViewHolder {
    public ColumnsListViewHolder(Context context, List<PhysicalDataTableField> fields, ObservationStateModel viewModel) {
        super(context, fields, viewModel);

    }

}
