package com.sollazo.mobileobservatorypro.presentation.main

// Navigation state
data class NavigationState(
    val navItemIndex: Int = 0,
    val navItemId: Int = 0,
    val currentPageResId: Int = 0,
    val currentTag: String = "home",
    val initialPageIndex: Int = 0
)
