package com.sollazo.mobileobservatorypro.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * App-level Hilt module.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /** The app's default preferences file (the one the settings screens write). */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /** The planisphere's own preferences file, kept apart from the sky view's settings. */
    @Provides
    @PlanispherePreferences
    fun providePlanisphereSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("planisphere_preferences", Context.MODE_PRIVATE)
}
