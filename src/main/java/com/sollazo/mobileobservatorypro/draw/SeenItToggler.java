/*
 * A LinearLayout that inflates favorites_toggler into itself and holds an optional observer
 * through a getter and setter. The constructor also obtains the SeenItCelestialObjectsContainer
 * instance for the context and looks up the star image.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.SeenItCelestialObjectsContainer;

public class SeenItToggler extends LinearLayout
{
	/**
	 * Declares no methods, so this class makes no calls on its observer.
	 */
	public interface FavoriteTogglerObserver
	{
	}

	/**
	 * Stays null until setFavoriteTogglerObserver is called.
	 */
	public FavoriteTogglerObserver observer = null;

	public SeenItToggler(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		final SeenItCelestialObjectsContainer favorites =
				SeenItCelestialObjectsContainer.getInstance(context, null, false);

		// inflate the layout
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.favorites_toggler, this);

		ImageView imageView = findViewById(R.id.imageViewStar);
	}

	public FavoriteTogglerObserver getFavoriteTogglerObserver()
	{
		return observer;
	}

	public void setFavoriteTogglerObserver(FavoriteTogglerObserver observer)
	{
		this.observer = observer;
	}
}
