/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package com.sollazo.mobileobservatorypro.astronomy;

class StarMoreInfo
{
	public StarMoreInfo()
	{
	}
}
