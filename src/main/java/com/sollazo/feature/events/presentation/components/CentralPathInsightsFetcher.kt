/*
 * Works out a BCP 47 language tag from the first locale in the application's configuration. It
 * gets the candidate city provider from the entry point typed SolarEclipseCandidateCityEntryPoint,
 * then passes both, with the path map data, to loadSolarCentralPathInsights and returns its result
 * unchanged.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import com.sollazo.feature.events.domain.repository.SolarEclipseCandidateCityProvider
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import java.util.Locale
import unnamed.lm

internal suspend fun fetchCentralPathInsights(
    context: Context,
    data: SolarEclipsePathMapData,
): SolarCentralPathInsightsLoadResult {
    val appContext = context.applicationContext
    val locale = appContext.resources.configuration.locales[0]
    // If the configuration's locale list yields null at index 0, the JVM default locale supplies
    // the tag instead.
    val languageTag = locale?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
    val entryPoint: SolarEclipseCandidateCityEntryPoint =
        lm.i(
            appContext,
            SolarEclipseCandidateCityEntryPoint::class.java,
        )
    val provider: SolarEclipseCandidateCityProvider = entryPoint.solarEclipseCandidateCityProvider()
    return loadSolarCentralPathInsights(
        data = data,
        languageTag = languageTag,
        solarEclipseCandidateCityProvider = provider,
    )
}
