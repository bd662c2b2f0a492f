package com.sollazo.mobileobservatorypro.presentation.main

/**
 * Navigation drawer state
 */
data class DrawerState(
    val isOpen: Boolean = false,
    val selectedMenuItem: Int = 0,
    val isMenuExpandable: Boolean = true
)
