package com.sollazo.mobileobservatorypro.data.local.dao

import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType

/**
 * Every member is a one-shot suspend call and none returns a Flow, unlike the physical-parameter
 * DAOs, so callers must query again after a change.
 */
interface SatelliteDao {

    // ✅ Insérer un satellite
    suspend fun insertSatellite(satellite: SatelliteEntity)

    // ✅ Insérer une liste de satellites
    suspend fun insertSatellites(satellites: List<SatelliteEntity>)

    // ✅ Requêtes par type
    suspend fun getSatellitesByType(type: SatelliteType): List<SatelliteEntity>

    suspend fun getAllSatellites(): List<SatelliteEntity>

    suspend fun getSatellitesByTypes(types: List<SatelliteType>): List<SatelliteEntity>

    // ✅ Requête par NORAD ID
    suspend fun getSatelliteByNoradId(noradId: Int): SatelliteEntity?

    // ✅ ISS spécifique
    suspend fun getISS25544(): SatelliteEntity?

    suspend fun getISS(): SatelliteEntity?

    // ✅ Recherche par nom
    suspend fun findISSLike(): List<SatelliteEntity>

    suspend fun searchSatellitesByName(searchTerm: String): List<SatelliteEntity>

    // ✅ Starlink par plage de numéros
    suspend fun getStarlinkByRange(numberRange: String): List<SatelliteEntity>

    /**
     * type defaults to STARLINK, so callers usually pass only the number bounds. As an interface
     * default, it is supplied at each call site.
     */
    suspend fun getStarlinkInRange(
        type: SatelliteType = SatelliteType.STARLINK,
        minNumber: Int,
        maxNumber: Int,
    ): List<SatelliteEntity>

    // ✅ Requêtes utilitaires
    suspend fun getSatelliteCountByType(type: SatelliteType): Int

    suspend fun getSatelliteCount(): Int

    suspend fun deleteSatellitesByType(type: SatelliteType)

    suspend fun getLastUpdateTime(): Long?

    // ✅ Pagination
    suspend fun getSatellitesPaginated(limit: Int, offset: Int): List<SatelliteEntity>

    suspend fun getSatellitesByTypePaginated(type: SatelliteType, limit: Int, offset: Int): List<SatelliteEntity>

    suspend fun getSatellitesByTypesPaginated(types: List<SatelliteType>, limit: Int, offset: Int): List<SatelliteEntity>


    // ✅ Supprimer tous les satellites
    suspend fun deleteAllSatellites()

    // ✅ Remplacer tous les satellites (méthode spéciale)
    suspend fun replaceAllSatellites(satellites: List<SatelliteEntity>) {
        // The delete must come first, because running it after the insert would wipe the new rows
        // too. An empty list leaves the table empty.
        deleteAllSatellites()
        insertSatellites(satellites)
    }

    // Get the most recent satellites of a specific type
    suspend fun getRecentSatellitesByType(type: SatelliteType, limit: Int): List<SatelliteEntity>

    // Get all NORAD IDs
    suspend fun getAllNoradIds(): List<Int>

}
