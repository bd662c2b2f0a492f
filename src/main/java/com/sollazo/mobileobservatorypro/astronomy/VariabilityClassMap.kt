/*
 * Keeps a private companion-object table from integer codes 1 through 6 to VariabilityClass
 * values.
 */
package com.sollazo.mobileobservatorypro.astronomy

class VariabilityClassMap {
    companion object {
        /**
         * Codes outside 1 to 6 have no entry, so a lookup for them returns null.
         */
        private val variabilityClassMap = hashMapOf(
            Pair( 1, VariabilityClass.EruptiveVariable ),
            Pair( 2, VariabilityClass.PulsatingVariable ),
            Pair( 3, VariabilityClass.RotatingVariable ),
            Pair( 4, VariabilityClass.CataclysmicVariable ),
            Pair( 5, VariabilityClass.EclipsingVariable ),
            Pair( 6, VariabilityClass.XRayVariable ),
        )
    }
}
