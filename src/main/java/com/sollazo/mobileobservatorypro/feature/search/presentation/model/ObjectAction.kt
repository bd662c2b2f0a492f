/*
 * Lists seven actions on a celestial object as singleton data objects under a sealed class, so a
 * when over ObjectAction can cover every case without an else branch.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.model

sealed class ObjectAction {
    data object CenterInSkyMap : ObjectAction()
    data object CenterInLiveMode : ObjectAction()
    data object CenterInSolarSystem3D : ObjectAction()
    data object AddToObservingList : ObjectAction()
    data object AddToFavorites : ObjectAction()
    data object ViewDetails : ObjectAction()
    data object SlewTelescope : ObjectAction()
}
