package com.sollazo.mobileobservatorypro.feature.search.di

import dagger.Module

/**
 * Dagger module for the search feature. It declares no bindings.
 */
@Module
abstract class SearchModule
