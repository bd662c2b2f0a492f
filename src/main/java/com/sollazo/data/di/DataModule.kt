/*
 * An empty Dagger module interface that declares no bindings.
 */
package com.sollazo.data.di

import dagger.Module

@Module
interface DataModule
