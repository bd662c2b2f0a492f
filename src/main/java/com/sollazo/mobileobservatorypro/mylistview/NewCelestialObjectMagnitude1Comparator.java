/*
 * Orders celestial objects by magnitude1 in their WDS data. A larger left value returns
 * greaterResult, equal values return 0, and a smaller left value returns lesserResult.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.StarObject;

public class NewCelestialObjectMagnitude1Comparator extends CelestialObjectComparator {

	public NewCelestialObjectMagnitude1Comparator(Context context, int order, DatePosition sharedClericalDatePosition) {
		super(context, order, sharedClericalDatePosition);
	}
	
	@Override
	public final int compare(CelestialObject lhs, CelestialObject rhs) {
		// Both arguments must be StarObject instances, or the cast throws ClassCastException.
		float firstValue=((StarObject)lhs).getWdsData(context).getPrimaryMagnitude();
		float secondValue=((StarObject)rhs).getWdsData(context).getPrimaryMagnitude();
		// Values below -30 become 99 so they compare as large, e.g. -40 against 5 compares as 99
		// against 5 and returns greaterResult.
		if (firstValue<-30)
			firstValue=99;
		if (secondValue<-30)
			secondValue=99;
		if (firstValue>secondValue)
			return greaterResult;
		else if (firstValue==secondValue)
			return 0;
		else
			return lesserResult;
	}

}
