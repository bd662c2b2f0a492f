/*
 * Declares a Room database over the faint-star and ico-sphere reference tables at schema version
 * 1. It exposes one DAO and a companion holding the file name and a shared instance slot.
 */
package com.sollazo.mobileobservatorypro.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity
import com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity

@Database(
    entities = [
        FaintStarEntity::class,
        IcoSphereReferenceEntity::class
    ], version = 1, exportSchema = false
)
abstract class FaintStarDatabase : RoomDatabase() {

    abstract fun faintStarDao(): FaintStarDao

    companion object {
        const val DATABASE_NAME = "v4_faint_stars_14.db"

        @Volatile
        var INSTANCE: FaintStarDatabase? = null
    }
}
