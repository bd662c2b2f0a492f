package com.sollazo.mobileobservatorypro.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sollazo.feature.menu.data.adapter.MenuItemIconTypeAdapter
import com.sollazo.feature.menu.data.adapter.MenuItemTypeAdapter
import com.sollazo.feature.menu.data.adapter.MenuNavigationActionAdapter
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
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
}
