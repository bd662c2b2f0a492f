/*
 * Adds nothing to ObjectListFilter; the constructor only passes the context and object basis to
 * it.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;

import com.sollazo.mobileobservatorypro.CelestialObjectListBasis;

public class TonightsBestFilter extends ObjectListFilter
{
	public TonightsBestFilter(Context context, CelestialObjectListBasis objectsBasis)
	{
		super(context, objectsBasis);
	}
}
