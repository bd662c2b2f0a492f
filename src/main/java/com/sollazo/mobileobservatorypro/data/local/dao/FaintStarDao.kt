package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarTapCandidate
import com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity

/**
 * DAO for faint star data.
 * Spatial queries use the pre-computed ICO indices.
 */
@Dao
interface FaintStarDao {

    /**
     * Search stars by name, HD or HR number.
     */
    @Query("""
        SELECT * FROM stars
        WHERE Namen LIKE :pattern
           OR HD LIKE :pattern
           OR HR LIKE :pattern
           OR Name LIKE :pattern
        ORDER BY Vmag
        LIMIT :limit
    """)
    /**
     * pattern is used as given, so callers add any '%' wildcards; without them LIKE must match the
     * whole value, ignoring ASCII case. Matches come brightest first (lowest Vmag).
     */
    suspend fun searchByName(pattern: String, limit: Int = 50): List<FaintStarEntity>

    /**
     * Get a single star by catalog ID.
     */
    @Query("SELECT * FROM stars WHERE ID = :id")
    suspend fun getStarById(id: Int): FaintStarEntity?

    /**
     * Get a single star by catalog ID (synchronous — use only from background threads).
     */
    @Query("SELECT * FROM stars WHERE ID = :id")
    fun getStarByIdSync(id: Int): FaintStarEntity?

    /**
     * Get stars in specific ICO cells.
     * Uses the IcoIndex column.
     */
    @Query("SELECT ID, RA, Dec, Vmag FROM stars WHERE IcoIndex IN (:icoIndices) AND Vmag <= :magLimit")
    suspend fun getStarsInIcoCells(icoIndices: List<Int>, magLimit: Float): List<FaintStarTapCandidate>

    /**
     * Get star entities in ICO cells within a magnitude range, brightest first, up to a limit.
     */
    @Query("""
        SELECT * FROM stars
        WHERE IcoIndex IN (:icoIndices)
        AND Vmag >= :magMin
        AND Vmag <= :magMax
        ORDER BY Vmag LIMIT :limit
    """)
    /**
     * Both magnitude bounds are inclusive. An empty icoIndices list gives IN (), which SQLite
     * accepts and which matches no rows. Each index is one bound parameter and counts toward
     * SQLite's host-parameter limit.
     */
    suspend fun getStarEntitiesInIcoCells(
        icoIndices: List<Int>,
        magMin: Float,
        magMax: Float,
        limit: Int
    ): List<FaintStarEntity>

    /**
     * Get stars within RA/Dec bounding box.
     */
    @Query("""
        SELECT ID, RA, Dec, Vmag FROM stars
        WHERE RA BETWEEN :raMin AND :raMax
        AND Dec BETWEEN :decMin AND :decMax
        AND Vmag <= :magLimit
    """)
    /**
     * BETWEEN is inclusive and matches nothing when a minimum exceeds its maximum, so a box
     * crossing RA zero needs two calls.
     */
    suspend fun getStarsInCoordinateRange(
        raMin: Float,
        raMax: Float,
        decMin: Float,
        decMax: Float,
        magLimit: Float
    ): List<FaintStarTapCandidate>

    /**
     * Get star count.
     */
    @Query("SELECT COUNT(*) FROM stars")
    suspend fun getStarCount(): Int

    /**
     * Get all ICO sphere reference entities.
     */
    @Query("SELECT * FROM ico_sphere_reference ORDER BY fid")
    suspend fun getAllIcoSphereReferences(): List<IcoSphereReferenceEntity>

    /**
     * Get stars by catalog ID.
     * Searches HIP, HD, HR, Gl, or BayerFlamsteed numbers.
     */
    @Query("""
        SELECT * FROM stars 
        WHERE HIP = :searchInt 
           OR HD = :searchInt 
           OR HR = :searchInt 
           OR Gl = :searchInt
           OR BayerFlamsteed LIKE :searchInt
        LIMIT :limit
    """)
    /**
     * There is no ORDER BY, so which matching rows survive the LIMIT is unspecified.
     */
    suspend fun searchByCatalogId(searchInt: Int, limit: Int = 50): List<FaintStarEntity>
}
