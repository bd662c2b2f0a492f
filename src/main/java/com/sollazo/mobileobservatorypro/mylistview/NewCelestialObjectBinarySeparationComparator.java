/*
 * Orders celestial objects by the separation in their WDS data. A larger left value returns
 * greaterResult, equal values return 0, and a smaller left value returns lesserResult.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.StarObject;

public class NewCelestialObjectBinarySeparationComparator extends CelestialObjectComparator {

	public NewCelestialObjectBinarySeparationComparator(Context context, int order, DatePosition clericalDatePosition) {
		super(context, order, clericalDatePosition);
	}
	
	@Override
	public final int compare(CelestialObject lhs, CelestialObject rhs) {
		// Both arguments must be StarObject instances, or the cast throws ClassCastException.
		float firstValue=((StarObject)lhs).getWdsData(context).getSeparation();
		float secondValue=((StarObject)rhs).getWdsData(context).getSeparation();
		if (firstValue>secondValue)
			return greaterResult;
		else if (firstValue==secondValue)
			return 0;
		else
			return lesserResult;
	}

}
