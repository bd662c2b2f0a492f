package com.sollazo.feature.location.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.feature.location.domain.model.TimeZoneMode

/**
 * Represents a favorite location in the Room database.
 */
@Entity(tableName = "favorite_locations")
data class FavoriteLocationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    /** The original location ID (for reference) */
    val locationId: Int,
    
    /** User-visible name (could be custom) */
    val name: String,
    
    /** Latitude coordinate */
    val latitude: Double,
    
    /** Longitude coordinate */
    val longitude: Double,
    
    /** Elevation in meters */
    val elevation: Double,
    
    /** Country name if known */
    val country: String?,
    
    /** IANA timezone identifier */
    val timezone: String,
    
    /** Timezone behavior selected for this location */
    val timeZoneMode: String = TimeZoneMode.AUTOMATIC.name,

    /** Original LocationSource enum value */
    val source: String,
    
    /** When this location was added to favorites (epoch millis) */
    val addedAt: Long,
    
    /** Sort order for reordering favorites */
    val sortOrder: Int = 0,

    /** Whether the displayed name is generated automatically */
    val autoGenerateName: Boolean = true,

    /** Serialized horizon data, if any */
    val horizonData: String? = null,

    val horizonComputedAt: Long? = null,

    val horizonVersion: Int? = null,

    /** Persisted sky-quality selection details. */
    val skyQualityMode: String = SkyQualityMode.MANUAL.name,

    val skyQualityManualBortleClass: Int? = null,

    val skyQualityCalibrationOffset: Int = 0,

    val skyQualityEstimateJson: String? = null
)
