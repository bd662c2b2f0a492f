package com.sollazo.mobileobservatorypro.data.local.dao

import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity

// Runs the interface's default replacement on the DAO: delete every satellite, then insert the new list
internal class ReplaceAllSatellitesBlock(
    private val dao: SatelliteDao_Impl,
    private val satellites: List<SatelliteEntity>,
) {
    /**
     * Same order as the interface default: deleting after inserting would remove the fresh list
     * along with the old rows.
     */
    public suspend operator fun invoke() {
        dao.deleteAllSatellites()
        dao.insertSatellites(satellites)
    }
}
