package com.sollazo.mobileobservatorypro.presentation.main

/**
 * Combined state
 */
data class CombinedMainState(
    val navigationState: NavigationState,
    val drawerState: DrawerState,
    val uiState: MainActivityUiState
)
