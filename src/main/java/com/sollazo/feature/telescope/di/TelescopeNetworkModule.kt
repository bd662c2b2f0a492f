/*
 * Dagger module class that declares no bindings of its own.
 */
package com.sollazo.feature.telescope.di

import dagger.Module

@Module
class TelescopeNetworkModule
