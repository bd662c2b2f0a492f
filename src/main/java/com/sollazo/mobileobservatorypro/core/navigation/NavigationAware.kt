package com.sollazo.mobileobservatorypro.core.navigation

/**
 * Base interface for components that need navigation capabilities
 */
interface NavigationAware
