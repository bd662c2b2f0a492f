/*
 * Keeps the column fields for a variable-star list, and getItem makes a
 * ColumnsItemStellarVariability with one slot per field. Fields must be added before items are
 * created.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;

import java.util.ArrayList;

public class ColumnsItemViewHolderStellarVariability extends AbstractItemViewHolder {
    public final ArrayList<PhysicalDataTableField> columnFields;

   public ColumnsItemViewHolderStellarVariability(Context context) {
        super(context);
        columnFields=new ArrayList<>();

    }



    @Override
    public final AbstractItem getItem() {

        return new ColumnsItemStellarVariability(this.context,columnFields.size());

    }


}
