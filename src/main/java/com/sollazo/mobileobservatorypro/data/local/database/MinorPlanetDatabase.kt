/*
 * Declares a Room database over six entity tables: minor planets, two other minor-planet tables,
 * comets, interstellar objects and meteor showers. Each table is reached through its own abstract
 * DAO getter, which Room's generated subclass implements. The schema version comes from the
 * companion constant, so the annotation and any code using it share one value.
 */
package com.sollazo.mobileobservatorypro.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.sollazo.mobileobservatorypro.data.local.dao.CometDao
import com.sollazo.mobileobservatorypro.data.local.dao.InterstellarObjectsDao
import com.sollazo.mobileobservatorypro.data.local.dao.MeteorShowerDao
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetDao
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetM01Dao
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetP01Dao
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity
import com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetM01Entity
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetP01Entity

@Database(
    entities = [
        MinorPlanetEntity::class,
        MinorPlanetM01Entity::class,
        MinorPlanetP01Entity::class,
        CometEntity::class,
        InterstellarObjectEntity::class,
        MeteorShowerEntity::class
    ], version = MinorPlanetDatabase.SCHEMA_VERSION, exportSchema = false
)
abstract class MinorPlanetDatabase : RoomDatabase() {

    abstract fun minorPlanetDao(): MinorPlanetDao
    abstract fun minorPlanetM01Dao(): MinorPlanetM01Dao
    abstract fun minorPlanetP01Dao(): MinorPlanetP01Dao
    abstract fun cometDao(): CometDao
    abstract fun interstellarObjectsDao(): InterstellarObjectsDao
    abstract fun meteorShowerDao(): MeteorShowerDao

    companion object {
        private const val DATABASE_NAME = "v4_minor_planets.db"
        /**
         * Room compares this with the version stored in an opened database file, and any
         * difference needs a matching migration path before the file can be opened.
         */
        const val SCHEMA_VERSION = 3
    }
}
