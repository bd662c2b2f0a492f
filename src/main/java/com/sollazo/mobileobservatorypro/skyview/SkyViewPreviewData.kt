/*
 * Holds four sample objects for previews, each built lazily on its first read and reused after
 * that, so a preview that never reads one never constructs it.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.DeepSky
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.MarsObject
import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.astronomy.StarObject

/** Sample objects for the sky-view composable previews (the option titles name them). */
internal object SkyViewPreviewData {
    val mars: CelestialObject by lazy { MarsObject() }
    /**
     * Built from a default Star(), as polaris is, but the two remain separate instances.
     */
    val sirius: CelestialObject by lazy { StarObject(Star()) }
    val polaris: CelestialObject by lazy { StarObject(Star()) }
    val andromedaGalaxy: CelestialObject by lazy { DeepSkyObject(DeepSky()) }
}
