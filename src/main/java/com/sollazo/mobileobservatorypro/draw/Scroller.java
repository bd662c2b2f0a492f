/*
 * Builds a static 101-entry float table once at class load by searching, for each sample, for a
 * point whose computed value falls within 1e-5 of i/100.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.view.ViewConfiguration;

import unnamed.UiHelpers;

class Scroller
{
	public static final float[] sViscousFluidNormalize;

	static
	{
		Math.log(0.75D);
		Math.log(0.9D);
		// Index i matches the target value i/100, so index 50 stores the result found for 0.5.
		sViscousFluidNormalize = new float[101];
		// lower is not reset between samples, so each search starts from where the previous
		// sample's search ended.
		float lower = 0.0F;
		int i = 0;
		// find the value for each of the 101 samples by bisection
		while (i <= 100)
		{
			float target = i / 100.0F;
			float upper = 1.0F;
			while (true)
			{
				float x = UiHelpers.mapFloat(upper, lower, 2.0F, lower);
				float oneMinusX = 1.0F - x;
				float coefficient = 3.0F * x * oneMinusX;
				float weighted = UiHelpers.scaleAndOffsetFloat(x, 0.6F, oneMinusX * 0.4F, coefficient);
				float cube = x * x * x;
				float value = weighted + cube;
				if (Math.abs(value - target) < 1.0E-005D)
				{
					sViscousFluidNormalize[i] = coefficient + cube;
					++i;
					break;
				}
				if (value > target)
				{
					upper = x;
				}
				else
				{
					lower = x;
				}
			}
		}
		// The last entry is set directly to 1 after the loop.
		sViscousFluidNormalize[100] = 1.0F;
		Math.exp(-7.0D);
	}

	public Scroller(Context context)
	{
		float density = context.getResources().getDisplayMetrics().density;
		ViewConfiguration.getScrollFriction();
	}
}
