/*
 * Holds one formatted CharSequence per list column for a star with variability data. updateState
 * looks up that star's variable-star record once through the DataBaseStarsHelper instance, then
 * fills column i from field i, passing the record to each field's formatter. createItem returns a
 * copy made by the copy constructor.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.astronomy.StarObject;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.database.VariableStarData;

import java.util.ArrayList;

public class ColumnsItemStellarVariability extends AbstractItem {
    public final CharSequence[] columns;

    public ColumnsItemStellarVariability(Context context, int columnsSize) {
        super();
        columns = new CharSequence[columnsSize];
    }

    public ColumnsItemStellarVariability(ColumnsItemStellarVariability original) {
        super(original);
        int j = 0;
        this.columns = new CharSequence[original.columns.length];
        for (CharSequence spanned : original.columns) {
            this.columns[j++] = spanned;
        }

    }

    @Override
    public final AbstractItem createItem(Context context) {

        return new ColumnsItemStellarVariability( this);
    }

    @Override
    public final void updateState(DatePosition position, ArrayList<PhysicalDataTableField> physicalDataTableFields
            , CelestialObject object, Coordinates3D equatorialCoordinates, Coordinates3D horizontalCoordinates, Context context) {
        // The cast means only StarObject instances may be passed here; the single query result is
        // shared by all columns.
        VariableStarData variableStarData=DataBaseStarsHelper.Companion.getInstance(context).queryVariableStarData((StarObject) object);
        // The field list must not be longer than the columns array sized in the constructor.
        for (int i = 0; i < physicalDataTableFields.size(); i++) {
            PhysicalDataTableField physicalDataTableField=physicalDataTableFields.get(i);
            this.columns[i]=physicalDataTableField.formatHtml(context,object,position
                    ,equatorialCoordinates,horizontalCoordinates,variableStarData);
        }

    }

}
