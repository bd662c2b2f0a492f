package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity

/**
 * Designation lookup uses COLLATE NOCASE, which folds only ASCII case. getBrightComets keeps rows
 * whose orbitMaxJ is at most the threshold, smallest magnitude (brightest) first.
 */
@Dao
interface CometDao {

    /**
     * Get comet by ID
     */
    @Query("SELECT * FROM comets WHERE id = :id")
    suspend fun getCometById(id: String): CometEntity?

    /**
     * Get comet by designator
     */
    @Query("SELECT * FROM comets WHERE designator = :designation COLLATE NOCASE")
    suspend fun getCometByDesignation(designation: String): CometEntity?

    /**
     * Search comets by name or designator
     */
    @Query("""
        SELECT * FROM comets 
        WHERE (title LIKE '%' || :searchString || '%' 
               OR designator LIKE '%' || :searchString || '%') 
        LIMIT :limit
    """)
    /**
     * The search text sits between '%' wildcards, so any '%' or '_' inside it also acts as a
     * wildcard, and an empty string matches every row up to limit.
     */
    suspend fun searchComets(searchString: String, limit: Int = 50): List<CometEntity>

    /**
     * Get all comets
     */
    @Query("SELECT * FROM comets ORDER BY title")
    suspend fun getAllComets(): List<CometEntity>

    /**
     * Get total comet count
     */
    @Query("SELECT COUNT(*) FROM comets")
    suspend fun getCometCount(): Int

    /**
     * Get bright comets (orbitMaxJ <= threshold)
     */
    @Query("SELECT * FROM comets WHERE orbitMaxJ <= :brighterThanMag ORDER BY orbitMaxJ ASC")
    suspend fun getBrightComets(brighterThanMag: Float): List<CometEntity>

    /** The rows of a sky-view population: the 30 of lowest absolute magnitude, or the whole table. */
    suspend fun getCometsForPopulation(mode: CometPopulationMode?): List<CometEntity> {
        val all = getAllComets()
        if ((mode ?: CometPopulationMode.DEFAULT) == CometPopulationMode.ALL_DATABASE) return all
        return all.sortedBy { it.magAbs }.take(30)
    }
}
