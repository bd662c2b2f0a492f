package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ObjectTypeFilterToggle(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<CelestialObjectFactory.Type, Unit> {

    override fun invoke(p0: CelestialObjectFactory.Type) {
        val this_ = this.receiver as SearchViewModelImpl
        val currentFilters = this_.mutableUiState.value.filters
        // A type missing from the map counts as off, so its first toggle turns it on: an absent
        // Comet becomes true.
        val newValue = !(currentFilters[p0] == true)
        // Edits a copy, so the map held by the current state is never mutated in place.
        val newMap = currentFilters.toMutableMap()
        newMap[p0] = newValue
        this_.applyObjectTypeFilters(newMap, newValue)
    }
}
