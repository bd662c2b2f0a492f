/*
 * Compound view showing a star image from favorites_toggler. It keeps the shared favourites
 * container and an optional observer that is told when the favourite state toggles. The container
 * is fetched once in the constructor with getInstance(context, null, false) and kept for the life
 * of the view.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.FavoriteCelestialObjectsContainer;

public class FavoriteToggler extends LinearLayout {
    final ImageView starImage;
    /**
     * Null until setFavoriteTogglerObserver is called; passing null clears it again, so users must
     * allow for its absence.
     */
    private FavoriteTogglerObserver observer = null;
    final private FavoriteCelestialObjectsContainer favoriteObjects;

    public FavoriteToggler(Context context, AttributeSet attrs) {
        super(context, attrs);
        favoriteObjects = FavoriteCelestialObjectsContainer.getInstance(context, null, false);
        LayoutInflater.from(context).inflate(R.layout.favorites_toggler, this);
        this.starImage = findViewById(R.id.imageViewStar);
    }

    public FavoriteTogglerObserver getFavoriteTogglerObserver() {
        return this.observer;
    }

    public void setFavoriteTogglerObserver(FavoriteTogglerObserver observer) {
        this.observer = observer;
    }

    /**
     * The callback takes no arguments, so receivers must read the new state themselves.
     */
    public interface FavoriteTogglerObserver {
        void onToggled();
    }
}
