package com.sollazo.mobileobservatorypro.di

import android.content.SharedPreferences
import com.google.gson.Gson
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.service.NetworkStatusService
import com.sollazo.mobileobservatorypro.data.service.RemoteSkyQualityLookup
import com.sollazo.mobileobservatorypro.data.service.SkyQualityRemoteLookup
import com.sollazo.mobileobservatorypro.data.service.SkyQualityLocalLookup
import com.sollazo.mobileobservatorypro.data.service.SkyQualityLookupService
import com.sollazo.mobileobservatorypro.data.service.SkyQualityResolvedPreferenceWriter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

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

    /** The sky-quality server's lookup by latitude and longitude. */
    @Provides
    fun provideRemoteSkyQualityLookup(httpClient: OkHttpClient, gson: Gson): RemoteSkyQualityLookup =
        SkyQualityRemoteLookup(httpClient, gson, ApiConfig.Endpoints.skyQualityLookupUrl)

    /** Local atlas first; where it has no answer the server is asked, when the device is online. */
    @Provides
    fun provideSkyQualityLookupService(
        remoteLookup: RemoteSkyQualityLookup,
        networkStatusService: NetworkStatusService,
    ): SkyQualityLookupService =
        SkyQualityLookupService(SkyQualityLocalLookup(), remoteLookup) { networkStatusService.currentStatus().isConnected }
}
