/*
 * Supplies the web pages feature with a fixed catalogue of eight entries through the
 * WebPagesResourceProvider interface. Each entry pairs a drawable from this app's own R class with
 * a title and a description string from the shared observatory module's R class, imported as
 * ObservatoryR. Each entry also takes a URL, a file name and a boolean flag, all passed by
 * position. The file name echoes the drawable name, for example R.drawable.apod with "apod.jpg".
 * The list order is the order callers receive. Any new entry must keep the same argument order,
 * because nothing is named.
 */
package com.sollazo.mobileobservatorypro.providers

import com.sollazo.feature.webpages.domain.model.WebPage
import com.sollazo.feature.webpages.domain.provider.WebPagesResourceProvider
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatory.R as ObservatoryR
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injected constructor takes no arguments and the class holds no fields, so the single scoped
 * instance shares no mutable data between callers.
 */
@Singleton
class WebPagesResourceProviderImpl @Inject constructor() : WebPagesResourceProvider {

    /**
     * Every call builds a fresh list of new WebPage objects.
     * Callers should not rely on getting the same instance twice.
     */
    override fun getWebPages(): List<WebPage> = listOf(
            WebPage(
                R.drawable.apod,
                ObservatoryR.string.APOD,
                ObservatoryR.string.APODDescription,
                "https://apod.nasa.gov/",
                "apod.jpg",
                true
            ),
            WebPage(
                R.drawable.spaceweather,
                ObservatoryR.string.Spaceweather,
                ObservatoryR.string.SpaceweatherDescription,
                "http://www.spaceweather.com/",
                "spaceweather.jpg",
                true
            ),
            WebPage(
                R.drawable.earthobservatory,
                ObservatoryR.string.EarthObservatory,
                ObservatoryR.string.EarthObservatoryDescription,
                "https://earthobservatory.nasa.gov/IOTD/",
                "earthobservatory.jpg",
                true
            ),
            WebPage(
                R.drawable.lpod,
                ObservatoryR.string.LPOD,
                ObservatoryR.string.LPODDescription,
                "https://www2.lpod.org/wiki",
                "lpod.jpg",
                true
            ),
            WebPage(
                R.drawable.solarham,
                ObservatoryR.string.SolarHAM,
                ObservatoryR.string.SolarHAMDescription,
                "http://www.solarham.net/",
                "solarham.jpg",
                true
            ),
            WebPage(
                R.drawable.skyandtelescope,
                ObservatoryR.string.SkyAndTelescope,
                ObservatoryR.string.SkyAndTelescopeDescription,
                "http://www.skyandtelescope.com/",
                "skyandtelescope.jpg",
                true
            ),
            WebPage(
                R.drawable.universetoday,
                ObservatoryR.string.UniverseToday,
                ObservatoryR.string.UniverseTodayDescription,
                "http://www.universetoday.com/",
                "universetoday.jpg",
                true
            ),
            WebPage(
                R.drawable.amsmeteors,
                ObservatoryR.string.AmericanMeteorSociety,
                ObservatoryR.string.AmericanMeteorSocietyDescription,
                "http://www.amsmeteors.org/",
                "amsmeteors.jpg",
                true
            )
        )
}
