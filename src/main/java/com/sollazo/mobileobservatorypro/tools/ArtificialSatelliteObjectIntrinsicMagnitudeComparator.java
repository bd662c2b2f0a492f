/*
 * Sorts ArtificialSatelliteObject items by their satellite's standardMagnitude. With order 1,
 * smaller magnitudes (brighter satellites) come first; any other order value, not just -1, gives
 * the reverse.
 */
package com.sollazo.mobileobservatorypro.tools;

import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatellite;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;

import java.util.Comparator;

public class ArtificialSatelliteObjectIntrinsicMagnitudeComparator implements Comparator
{

	public final int lessResult;
	public final int greaterResult;

	/**
	 *	@param order: -1 (Descending), 1 (Ascending)
	 */
	public ArtificialSatelliteObjectIntrinsicMagnitudeComparator(int order)
	{
		super();

		if(order == 1)
		{
			lessResult = -1;
			greaterResult = 1;
		}
		else
		{
			lessResult = 1;
			greaterResult = -1;
		}
	}

	@Override
	public final int compare(Object val1, Object val2)
	{
			// Because the comparator is raw, any item that is not an ArtificialSatelliteObject
			// fails this cast with a ClassCastException.
			ArtificialSatellite satellite1 = ((ArtificialSatelliteObject) val1).getSatellite();				
			float magnitude1 = satellite1.standardMagnitude + 1f;
			
			ArtificialSatellite satellite2 = ((ArtificialSatelliteObject) val2).getSatellite();				
			float magnitude2 = satellite2.standardMagnitude + 1f;
			
			//		ASCENDING ORDER
			if(magnitude1 > magnitude2)
					return greaterResult;
			else if(magnitude1 == magnitude2)
					return 0;
			else
					return lessResult;
	}
}
