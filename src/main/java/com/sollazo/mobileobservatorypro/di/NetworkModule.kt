package com.sollazo.mobileobservatorypro.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sollazo.feature.menu.data.adapter.MenuItemIconTypeAdapter
import com.sollazo.feature.menu.data.adapter.MenuItemTypeAdapter
import com.sollazo.feature.menu.data.adapter.MenuNavigationActionAdapter
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.api.SecureApiInterceptor
import com.sollazo.mobileobservatorypro.data.remote.api.CitiesApiService
import com.sollazo.mobileobservatorypro.data.remote.api.MinorPlanetDatabaseService
import com.sollazo.mobileobservatorypro.data.remote.api.ObjectDescriptionsDatabaseService
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Hilt module for network-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** An HTTP client that allows 30 s to connect and 60 s to read or write (a new one per injection). */
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /** Gson that reads and writes the menu's sealed types through their adapters. */
    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(MenuItemType::class.java, MenuItemTypeAdapter())
        .registerTypeAdapter(MenuItemIconType::class.java, MenuItemIconTypeAdapter())
        .registerTypeAdapter(MenuNavigationAction::class.java, MenuNavigationActionAdapter())
        .create()

    /**
     * Retrofit of the minor-planet database server: a copy of the given client with the interceptor
     * and a 5-minute read timeout, and a plain Gson (no custom adapters).
     */
    @Provides
    @Singleton
    @Named("minorPlanets")
    fun provideMinorPlanetRetrofit(okHttpClient: OkHttpClient, secureApiInterceptor: SecureApiInterceptor): Retrofit =
        Retrofit.Builder()
            .client(
                okHttpClient.newBuilder()
                    .addInterceptor(secureApiInterceptor)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .build()
            )
            .baseUrl(ApiConfig.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

    /** Retrofit of the object-descriptions server: a copy of the given client with the interceptor, a plain Gson. */
    @Provides
    @Singleton
    @Named("objectDescriptions")
    fun provideObjectDescriptionsRetrofit(okHttpClient: OkHttpClient, secureApiInterceptor: SecureApiInterceptor): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient.newBuilder().addInterceptor(secureApiInterceptor).build())
            .baseUrl(ApiConfig.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

    @Provides
    @Singleton
    fun provideMinorPlanetDatabaseService(@Named("minorPlanets") retrofit: Retrofit): MinorPlanetDatabaseService =
        retrofit.create(MinorPlanetDatabaseService::class.java)

    @Provides
    @Singleton
    fun provideObjectDescriptionsDatabaseService(@Named("objectDescriptions") retrofit: Retrofit): ObjectDescriptionsDatabaseService =
        retrofit.create(ObjectDescriptionsDatabaseService::class.java)

    /**
     * Client of the cities server: built from an empty builder (none of the shared client's settings
     * carry over), 3 s to connect, with the interceptor.
     */
    @Provides
    @Singleton
    @Named("cities")
    fun provideCitiesOkHttpClient(secureApiInterceptor: SecureApiInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .addInterceptor(secureApiInterceptor)
            .build()

    /** Retrofit of the cities server; unlike the two above it uses the injected Gson. */
    @Provides
    @Singleton
    @Named("cities")
    fun provideCitiesRetrofit(@Named("cities") okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConfig.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    @Singleton
    fun provideCitiesApiService(@Named("cities") retrofit: Retrofit): CitiesApiService =
        retrofit.create(CitiesApiService::class.java)
}
