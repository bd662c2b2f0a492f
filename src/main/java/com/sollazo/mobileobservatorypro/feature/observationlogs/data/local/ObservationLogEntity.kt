package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * ObservationLogEntity - Observation log entity for Room database
 *
 * Stores observation records for celestial objects.
 * Each entry represents one observation session.
 */
@Entity(
    tableName = "observation_logs",
    indices = [
        Index(value = ["objectId"]),
        Index(value = ["objectName"]),
        Index(value = ["objectType"]),
        Index(value = ["observationDate"]),
        Index(value = ["eventKey"])
    ]
)
data class ObservationLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /**
     * Type of observation record, e.g.:
     * - OBJECT: keyed to a celestial-body catalog object
     * - CUSTOM: user-defined record with a personal title and icon
     */
    val observationType: String = "OBJECT",

    // ── Object reference ─────────────────────────────────────────────────────

    /** Catalog object ID (e.g. "M31", "NGC224") */
    val objectId: String? = null,

    /** Catalog object name / common name (nullable) */
    val objectName: String? = null,

    /** Object type string (e.g. "MESSIER", "NGC", "PLANET") */
    val objectType: String? = null,

    // ── Custom type fields ────────────────────────────────────────────────────

    /** User-defined title for CUSTOM observation types */
    val customTitle: String? = null,

    /** Icon resource key for CUSTOM observation types */
    val customIcon: String? = null,

    // ── Date/time ─────────────────────────────────────────────────────────────

    /** Observation start date/time – required */
    val observationDate: Long,

    /** Observation end date/time – nullable */
    val observationEndDate: Long? = null,

    // ── Location ──────────────────────────────────────────────────────────────

    /** Human-readable location name (nullable) */
    val locationName: String? = null,

    /** Latitude of observation site (nullable) */
    val latitude: Double? = null,

    /** Longitude of observation site (nullable) */
    val longitude: Double? = null,

    /** Altitude of the observation site (nullable) */
    val altitude: Double? = null,

    // ── Observation quality ───────────────────────────────────────────────────

    /** Seeing condition – nullable when not recorded (see [SEEING_MIN], [SEEING_MAX]) */
    val seeing: Int? = null,

    /** Transparency condition – nullable when not recorded (see [TRANSPARENCY_MIN], [TRANSPARENCY_MAX]) */
    val transparency: Int? = null,

    /** Light pollution level on the Bortle scale – nullable when not recorded (see [BORTLE_MIN], [BORTLE_MAX]) */
    val bortleScale: Int? = null,

    // ── Conditions ────────────────────────────────────────────────────────────

    /** Cloud cover during observation (nullable) */
    val cloudCover: Int? = null,

    /** Moon phase during observation (nullable) */
    val moonPhase: Double? = null,

    /** Relative humidity during observation (nullable) */
    val humidity: Int? = null,

    /** Temperature during observation (nullable) */
    val temperature: Double? = null,

    /** Wind speed during observation (nullable) */
    val windSpeed: Double? = null,

    // ── Equipment quick-text ──────────────────────────────────────────────────

    /** Free-text telescope description */
    val telescope: String? = null,

    /** Aperture (nullable) */
    val aperture: Double? = null,

    /** Focal length (nullable) */
    val focalLength: Double? = null,

    /** Free-text eyepiece description */
    val eyepiece: String? = null,

    /** Magnification (nullable) */
    val magnification: Double? = null,

    /** Free-text filter description */
    val filter: String? = null,

    /** Free-text mount description */
    val mount: String? = null,

    /** Free-text camera description */
    val camera: String? = null,

    /** Free-text binoculars description */
    val binoculars: String? = null,

    /** Whether the observation was made with the unaided eye (naked eye) */
    val unaidedEye: Boolean = false,

    // ── Equipment references ──────────────────────────────────────────────────

    /** IDs of the telescope records used during this observation */
    val selectedTelescopeIds: String? = null,

    /** IDs of the eyepiece records used during this observation */
    val selectedEyepieceIds: String? = null,

    /** IDs of the binoculars records used during this observation */
    val selectedBinocularsIds: String? = null,

    /** IDs of the camera records used during this observation */
    val selectedCameraIds: String? = null,

    /** IDs of the filter records used during this observation */
    val selectedFilterIds: String? = null,

    /** IDs of the mount records used during this observation */
    val selectedMountIds: String? = null,

    // ── Descriptive fields ────────────────────────────────────────────────────

    /** Observation description/notes (nullable) */
    val description: String? = null,

    /** Observation quality rating (nullable; null = not yet rated; see [RATING_MIN], [RATING_MAX]) */
    val rating: Int? = null,

    // ── Coordinates / metrics at observation moment ───────────────────────────

    /** Right ascension of the object at observation time (nullable) */
    val rightAscension: Double? = null,

    /** Declination of the object at observation time (nullable) */
    val declination: Double? = null,

    /** Azimuth at observation time (nullable) */
    val azimuth: Double? = null,

    /** Altitude of the object at observation time (nullable) */
    val objectAltitude: Double? = null,

    /** Magnitude of the object at observation time (nullable) */
    val magnitude: Double? = null,

    // ── Housekeeping ─────────────────────────────────────────────────────────

    /** Record creation timestamp */
    val createdAt: Long,

    /** Record last-updated timestamp */
    val updatedAt: Long,

    // ── Element linking ───────────────────────────────────────────────────────

    /** Key of the element this log is associated with (nullable) */
    val eventKey: String? = null,

    /** Category of the associated element */
    val eventType: String? = null,
    val eventTitle: String? = null,
    val eventDescription: String? = null,
    val eventLongDescription: String? = null,

    // Celestial Data
    val eventCelestialObject1: String? = null,
    val eventCelestialObject1Id: String? = null,
    val eventCelestialObject2: String? = null,
    val eventCelestialObject2Id: String? = null,
    val eventJd: Double? = null,

    val eventAngularDistance: String? = null,
    val eventIsOccultation: Boolean = false,
    val eventIsVeryClose: Boolean = false,
    val eventEclipseDetailsJson: String? = null,

    /** Icon resource identifiers (names) */
    val eventIconResName: String? = null,
    val eventIconRes2Name: String? = null
) {
    // These bounds are only declared here. The entity and Room store any Int, so code that accepts
    // user input must check values against them. A null field means "not recorded" and falls
    // outside every range.
    companion object {
        /** Valid range for the seeing quality index */
        const val SEEING_MIN = 1
        /**
         * Seeing has five steps, 1 through 5 inclusive.
         */
        const val SEEING_MAX = 5

        /** Valid range for the transparency quality index */
        const val TRANSPARENCY_MIN = 1
        /**
         * This pair has the same 1..5 values as seeing but is separate, so changing one scale does
         * not move the other.
         */
        const val TRANSPARENCY_MAX = 5

        /** Valid range for the Bortle scale */
        const val BORTLE_MIN = 1
        /**
         * The Bortle scale has nine classes, 1 through 9 inclusive. This range is wider than the
         * 1..5 used for seeing, transparency and rating, so a shared range check must not assume
         * 5.
         */
        const val BORTLE_MAX = 9

        /** Valid range for the star rating */
        const val RATING_MIN = 1
        /**
         * A rating of 0 is out of range. An unrated log stores null rather than 0.
         */
        const val RATING_MAX = 5
    }
}
