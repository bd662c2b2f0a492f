/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.sollazo.mobileobservatorypro.skyview

internal class SkyViewPopupPinPolicy
