/*
 * A DropDownMenuItem subclass whose two constructors pass straight to the parent. It declares a
 * nested AsyncTask typed to produce a CelestialObjectCollection in the background.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;

/**
 * A drop down menu item used for searching
 */
public class SearchDropDownMenuItem extends DropDownMenuItem
{

	/**
	 * Background task for updating the content
	 */
	public static class UpdateContentTask extends AsyncTask<Void, Void, CelestialObjectCollection>
	{
		/**
		 * Adds nothing to AsyncTask's default pre-execute step.
		 */
		@Override
		public final void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		public final CelestialObjectCollection doInBackground(Void... params)
		{
			throw null;
		}

		@Override
		public final void onPostExecute(CelestialObjectCollection celestialObjectCollection)
		{
			throw null;
		}
	}

	/**
	 * Constructor for creating the item from code.
	 */
	public SearchDropDownMenuItem(Context context) {
		super(context);
	}

	/**
	 * Constructor used when the item is inflated from XML.
	 */
	public SearchDropDownMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
