/*
 * Dialog click listener whose onClick always throws a NullPointerException via throw null.
 */
package com.sollazo.mobileobservatorypro;

import android.content.DialogInterface;

class SimpleEula$1 implements DialogInterface.OnClickListener{
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		throw null;
	}
}
