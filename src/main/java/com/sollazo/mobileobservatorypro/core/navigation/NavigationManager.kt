package com.sollazo.mobileobservatorypro.core.navigation

/**
 * Zentrale Schnittstelle für die Navigation in der App.
 */
interface NavigationManager {
    
    /**
     * Navigiert zu einer bestimmten Route.
     * 
     * @param route Route zum Navigieren
     */
    fun navigateToRoute(route: String)
    
    /**
     * Navigiert zurück.
     */
    fun navigateBack()
    
    /**
     * Navigiert zum Home-Screen.
     */
    fun navigateToHome()
    
    /**
     * Navigiert zum Planisphere-Screen.
     */
    fun navigateToPlanisphere()
    
    /**
     * Navigiert zum SkyView-Screen.
     */
    fun navigateToSkyView()
    
    /**
     * Navigiert zum Fragment mit der gegebenen ID.
     * 
     * @param fragmentId ID des Fragments, zu dem navigiert werden soll
     */
    fun navigateToFragment(fragmentId: Int)
    
    /**
     * Leert den Navigationsstapel.
     */
    fun clearBackStack()
    
    /**
     * Zeigt einen Dialog an.
     */
    fun showDialog()
    
    /**
     * Undocumented, unlike the other members; the interface leaves its difference from
     * navigateBack to each implementation.
     */
    fun popBackStack()
}
