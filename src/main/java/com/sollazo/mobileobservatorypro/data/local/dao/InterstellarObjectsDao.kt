/*
 * Declares the suspend Room queries on interstellar_objects: one row by id (null when none
 * matches), a substring search over title and designation, every row ordered by title, and the row
 * count.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity

@Dao
interface InterstellarObjectsDao {

    /**
     * Get interstellar object by ID
     */
    @Query("SELECT * FROM interstellar_objects WHERE id = :id")
    suspend fun getInterstellarObjectById(id: String): InterstellarObjectEntity?

    /**
     * Search interstellar objects by name or designation
     */
    @Query("""
        SELECT * FROM interstellar_objects 
        WHERE (title LIKE '%' || :searchString || '%' 
               OR designation LIKE '%' || :searchString || '%') 
        LIMIT :limit
    """)
    /**
     * The text gets '%' on both sides, so "mua" matches any title or designation that contains it.
     * Without a limit argument, at most 50 rows come back.
     */
    suspend fun searchInterstellarObjects(searchString: String, limit: Int = 50): List<InterstellarObjectEntity>

    /**
     * Get all interstellar objects
     */
    @Query("SELECT * FROM interstellar_objects ORDER BY title")
    suspend fun getAllInterstellarObjects(): List<InterstellarObjectEntity>

    /**
     * Get total interstellar object count
     */
    @Query("SELECT COUNT(*) FROM interstellar_objects")
    suspend fun getInterstellarObjectsCount(): Int
}
