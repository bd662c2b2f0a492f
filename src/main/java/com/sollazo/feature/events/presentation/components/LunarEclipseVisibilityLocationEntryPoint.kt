/*
 * Hilt entry point on SingletonComponent that lets code outside Hilt injection obtain the
 * TimeZoneResolver, for example through EntryPointAccessors with an application context.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.location.domain.service.TimeZoneResolver
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface LunarEclipseVisibilityLocationEntryPoint {
    fun timeZoneResolver(): TimeZoneResolver
}
