/*
 * Keeps BasisCelestialObject entries in a public list and iterates it directly, so changing the
 * list during a loop can throw ConcurrentModificationException.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import java.util.ArrayList;
import java.util.Iterator;

public class NewBasisCelestialObjectCollection implements Iterable<BasisCelestialObject>
{
	public final ArrayList<BasisCelestialObject> objects = new ArrayList<BasisCelestialObject>();

	@Override
	public final Iterator<BasisCelestialObject> iterator()
	{
		return objects.iterator();
	}
}
