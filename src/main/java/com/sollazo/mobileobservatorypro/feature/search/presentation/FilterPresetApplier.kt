package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.FilterPreset
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ThrowHelper

internal class FilterPresetApplier(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<FilterPreset, Unit> {

    override fun invoke(p0: FilterPreset) {
        val this_ = this.receiver as SearchViewModelImpl
        val currentFilters = this_.mutableUiState.value.filters
        val newFilters = currentFilters.toMutableMap()
        // Branches on the preset's ordinal, so reordering FilterPreset entries silently changes
        // which filter set each preset applies.
        when (p0.ordinal) {
            0 -> {
                // Turns on only types already present as keys; a type absent from the map stays
                // absent rather than becoming enabled.
                for (type in newFilters.keys) {
                    newFilters[type] = true
                }
            }
            1 -> {
                // Presets 1 to 3 write all eight listed types explicitly, adding any missing key,
                // so those entries never depend on the previous filters.
                newFilters[CelestialObjectFactory.Type.SolarSystem] = true
                newFilters[CelestialObjectFactory.Type.Star] = false
                newFilters[CelestialObjectFactory.Type.DeepSky] = false
                newFilters[CelestialObjectFactory.Type.Comet] = false
                newFilters[CelestialObjectFactory.Type.MinorPlanet] = false
                newFilters[CelestialObjectFactory.Type.Constellation] = false
                newFilters[CelestialObjectFactory.Type.MeteorShower] = false
                newFilters[CelestialObjectFactory.Type.ArtificialSatellite] = false
            }
            2 -> {
                newFilters[CelestialObjectFactory.Type.Star] = true
                newFilters[CelestialObjectFactory.Type.DeepSky] = true
                newFilters[CelestialObjectFactory.Type.SolarSystem] = false
                newFilters[CelestialObjectFactory.Type.Comet] = false
                newFilters[CelestialObjectFactory.Type.MinorPlanet] = false
                newFilters[CelestialObjectFactory.Type.Constellation] = false
                newFilters[CelestialObjectFactory.Type.MeteorShower] = false
                newFilters[CelestialObjectFactory.Type.ArtificialSatellite] = false
            }
            3 -> {
                newFilters[CelestialObjectFactory.Type.MeteorShower] = true
                newFilters[CelestialObjectFactory.Type.Constellation] = true
                newFilters[CelestialObjectFactory.Type.Star] = false
                newFilters[CelestialObjectFactory.Type.DeepSky] = false
                newFilters[CelestialObjectFactory.Type.SolarSystem] = false
                newFilters[CelestialObjectFactory.Type.Comet] = false
                newFilters[CelestialObjectFactory.Type.MinorPlanet] = false
                newFilters[CelestialObjectFactory.Type.ArtificialSatellite] = false
            }
            else -> {
                ThrowHelper.throwNoWhenBranch()
                return
            }
        }
        // Every preset passes true here, unlike the single toggle, which passes the toggled type's
        // new value.
        this_.applyObjectTypeFilters(newFilters, true)
    }
}
