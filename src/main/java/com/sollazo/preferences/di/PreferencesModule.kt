package com.sollazo.preferences.di

import dagger.Module

/** Dagger module for preferences; it declares no bindings. */
@Module class PreferencesModule
