package com.sollazo.data.provider

import android.graphics.Bitmap
import com.sollazo.domain.model.CelestialObjectInfo

interface ICelestialObjectInfoProvider {
    /**
     * Nullable, like defaultObjectInfo, so callers must handle a missing value.
     */
    fun getSelectedObjectInfo(): CelestialObjectInfo?
    fun getDefaultObjectInfo(): CelestialObjectInfo?

    suspend fun fetchObjectInfo(size: Int): Bitmap?
}
