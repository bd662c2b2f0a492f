/*
 * Supplies a file-private suspend function whose result is always true.
 */
package com.sollazo.mobileobservatorypro.data.location

/**
 * It calls nothing suspending, so it returns without ever suspending.
 */
private val launchUpdateAlwaysTrue: suspend () -> Boolean = { true }
