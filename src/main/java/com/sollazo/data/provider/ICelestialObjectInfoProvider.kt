package com.sollazo.data.provider

import com.sollazo.domain.model.CelestialObjectInfo

interface ICelestialObjectInfoProvider {
    /**
     * Nullable, unlike defaultObjectInfo, so callers must handle a missing value.
     */
    val selectedObjectInfo: CelestialObjectInfo?
    val defaultObjectInfo: CelestialObjectInfo

    suspend fun fetchObjectInfo(objectId: Int)
}
