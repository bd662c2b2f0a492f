package com.sollazo.mobileobservatorypro.interfaces

/**
 * Marker interface.
 */
interface RetrofitInterface
