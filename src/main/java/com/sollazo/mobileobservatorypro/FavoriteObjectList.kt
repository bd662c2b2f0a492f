/*
 * A celestial object list that mirrors the shared favorites container. refresh gets
 * FavoriteCelestialObjectsContainer for the given date position, records a copy of that position,
 * and replaces this list's objects with a copy of the container's objects.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.tools.FavoriteCelestialObjectsContainer

class FavoriteObjectList : CelestialObjectListBasis {


    constructor(context: Context, stateModel: ObservationStateModel, nameId: Int) : super(
        context,
        stateModel,
        null,
        nameId,
        -1
    ) {
    }

    constructor(list: CelestialObjectListBasis) : super(list) {

    }

    override fun duplicate(): CelestialObjectListBasis {
        return FavoriteObjectList(this);
    }

    override fun refresh(datePositions: DatePosition) {
        val mainContainer = FavoriteCelestialObjectsContainer.getInstance(context, datePositions, true)


        // Skips the reload when a position is already set and objects is equal to the container's
        // list.
        if (position != null) {
            if (objects == mainContainer.celestialObjects) {
                return
            }
        }

        position = datePositions.copy()

        objects.clear()
        val favorites = mainContainer.celestialObjects.copy()

       objects.objects.addAll(favorites.objects);
    }

    companion object {
    }
}
