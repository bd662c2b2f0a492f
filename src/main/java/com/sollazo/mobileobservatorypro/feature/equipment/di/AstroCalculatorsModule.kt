/*
 * Declares a Dagger module that provides no bindings of its own.
 */
package com.sollazo.mobileobservatorypro.feature.equipment.di

import dagger.Module

@Module
abstract class AstroCalculatorsModule
