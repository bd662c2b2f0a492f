/*
 * Celestial-object array whose size is set at construction or later, with sizing delegated to the
 * base class.
 */
package com.sollazo.mobileobservatorypro.astronomy;

public class IcoSphereArray extends BasisCelestialObjectOnlyArray
{
	public IcoSphereArray()
	{
	}

	public IcoSphereArray(int size)
	{
		setSize(size);
	}

	@Override
	public final void setSize(int size)
	{
		super.setSize(size);
		int[] A = new int[size];
		int[] B = new int[size];
		String[] newBayer = new String[size];
	}
}
