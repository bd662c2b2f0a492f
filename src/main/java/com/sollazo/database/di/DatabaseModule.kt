package com.sollazo.database.di

import dagger.Module

/**
 * Dagger module with an empty body, so it adds no bindings of its own.
 */
@Module
public class DatabaseModule
