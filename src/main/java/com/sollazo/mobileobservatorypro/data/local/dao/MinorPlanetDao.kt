package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity
import kotlinx.coroutines.flow.Flow

/**
 * getMinorPlanetById filters on "id" and getMinorPlanetsByIds on "ID"; SQLite column names ignore
 * case, so both use the same column.
 */
@Dao
interface MinorPlanetDao {

    /**
     * Get minor planet by ID
     */
    @Query("SELECT * FROM MinorPlanets WHERE id = :id")
    suspend fun getMinorPlanetById(id: String): MinorPlanetEntity?

    /**
     * Get multiple minor planets by IDs
     */
    @Query("SELECT * FROM MinorPlanets WHERE ID IN (:ids)")
    suspend fun getMinorPlanetsByIds(ids: List<String>): List<MinorPlanetEntity>

    /**
     * Search minor planets by name or designation
     */
    @Query("""
        SELECT * FROM MinorPlanets 
        WHERE (title LIKE '%' || :searchString || '%' 
               OR designation LIKE '%' || :searchString || '%') 
        LIMIT :limit
    """)
    /**
     * '%' and '_' in searchString act as wildcards, and an empty string matches every row up to
     * limit.
     */
    suspend fun searchMinorPlanets(searchString: String, limit: Int = 50): List<MinorPlanetEntity>

    /**
     * Get all minor planets (for reactive flow)
     */
    @Query("SELECT * FROM MinorPlanets ORDER BY title")
    fun getAllMinorPlanets(): Flow<List<MinorPlanetEntity>>

    /**
     * Get all minor planets as a one-shot snapshot
     */
    @Query("SELECT * FROM MinorPlanets ORDER BY title")
    suspend fun getAllMinorPlanetsSnapshot(): List<MinorPlanetEntity>

    /**
     * Get total minor planet count
     */
    @Query("SELECT COUNT(*) FROM MinorPlanets")
    suspend fun getMinorPlanetCount(): Int

    /**
     * The rows of a sky-view population: the bright list (ObjectCoordinatesManager's default
     * minor planets, in that order) or the whole table.
     */
    suspend fun getMinorPlanetsForPopulation(mode: MinorPlanetPopulationMode?): List<MinorPlanetEntity> {
        val all = getAllMinorPlanetsSnapshot()
        if ((mode ?: MinorPlanetPopulationMode.DEFAULT) == MinorPlanetPopulationMode.ALL_DATABASE) return all
        val byId = all.associateBy { it.id }
        return ObjectCoordinatesManager.defaultMinorPlanetIds.distinct().mapNotNull { byId[it] }
    }

    /** Rows for sky-view labels: those matching the search text, or all when there is none. */
    suspend fun getMinorPlanetsForLabels(query: String?): List<MinorPlanetEntity> =
        if (query.isNullOrBlank()) getAllMinorPlanetsSnapshot() else searchMinorPlanets(query)
}
