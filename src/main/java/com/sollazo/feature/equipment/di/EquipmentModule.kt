package com.sollazo.feature.equipment.di

import dagger.Module

/**
 * Dagger module that declares no bindings or provider methods.
 */
@Module
class EquipmentModule {
}
