/*
 * Orders rows of Comparable values by the element at one column, reversing the natural order when
 * ascending is false.
 */
package com.sollazo.mobileobservatorypro.tools;

import java.util.Comparator;

class ArrayComparator implements Comparator<Comparable[]>
{
	public final int index;
	public final boolean ascending;

	public ArrayComparator(int index, boolean ascending)
	{
		super();
		this.index = index;
		this.ascending = ascending;
	}

	@Override
	public final int compare(Comparable[] o1, Comparable[] o2)
	{
		// Both rows need a non-null element at this index.
		int result = (o1[index]).compareTo(o2[index]);
		if(ascending)
			return result;
		else
			return -result;
	}
}
