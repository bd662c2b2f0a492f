/*
 * Stores a SatelliteType in Room as its constant name and turns that text back into the constant.
 */
package com.sollazo.mobileobservatorypro.data.local.converter

import androidx.room.TypeConverter
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType

class SatelliteTypeConverter {
    @TypeConverter
    fun fromSatelliteType(type: SatelliteType): String {
        return type.name
    }

    @TypeConverter
    fun toSatelliteType(type: String): SatelliteType {
        // valueOf throws IllegalArgumentException when the stored text names no constant.
        return SatelliteType.valueOf(type)
    }
}
