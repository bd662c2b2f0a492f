/*
 * Click listener whose onClick ignores the view and does nothing.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class SeenItToggler$1 implements View.OnClickListener
{
	@Override
	public final void onClick(View paramView)
	{
	}
}
