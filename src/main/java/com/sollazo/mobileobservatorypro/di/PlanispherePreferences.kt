package com.sollazo.mobileobservatorypro.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for planisphere SharedPreferences.
 * Used to distinguish planisphere preferences from app-wide default preferences.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlanispherePreferences
