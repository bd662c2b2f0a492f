package com.sollazo.mobileobservatorypro.di

import android.content.SharedPreferences
import com.sollazo.mobileobservatorypro.data.service.SkyQualityLocalLookup
import com.sollazo.mobileobservatorypro.data.service.SkyQualityLookupService
import com.sollazo.mobileobservatorypro.data.service.SkyQualityResolvedPreferenceWriter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for SkyQualityViewModel dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object SkyQualityProviderModule {
    /**
     * The resolved sky quality goes into the app's preferences and is mirrored into the planisphere's own.
     */
    @Provides
    fun provideSkyQualityResolvedPreferenceWriter(
        sharedPreferences: SharedPreferences,
        @PlanispherePreferences planispherePreferences: SharedPreferences,
    ): SkyQualityResolvedPreferenceWriter = SkyQualityResolvedPreferenceWriter(sharedPreferences, listOf(planispherePreferences))

    /** Local atlas first; no remote lookup is configured (the updater then keeps the local answer). */
    @Provides
    fun provideSkyQualityLookupService(): SkyQualityLookupService = SkyQualityLookupService(SkyQualityLocalLookup())
}
