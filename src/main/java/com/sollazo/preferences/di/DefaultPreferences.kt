package com.sollazo.preferences.di

import javax.inject.Qualifier

/** Qualifier for the default preferences instance. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class DefaultPreferences
