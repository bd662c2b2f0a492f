/*
 * Keeps one process-wide Room database for satellite rows and coordinates who may touch it.
 * getInstance builds the instance lazily with double-checked locking. useDatabase and
 * useDatabaseBlocking run a block against that instance while holding a mutex. performMaintenance
 * takes the same mutex, closes and clears the instance, then hands the raw database file to its
 * block, so the next access rebuilds the instance from whatever file it leaves.
 */
package com.sollazo.mobileobservatorypro.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Database(
    entities = [SatelliteEntity::class],
    version = 2,
    exportSchema = true
)
abstract class SatelliteDatabase : RoomDatabase() {
    abstract fun satelliteDao(): SatelliteDao

    companion object {
        private const val DATABASE_NAME = "v4_satellites.db"

        /**
         * Moves a version-1 file to version 2 by adding standard_magnitude, and existing rows get
         * 4.5, the same default the schema check expects.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE satellites ADD COLUMN standard_magnitude REAL NOT NULL DEFAULT 4.5"
                )
            }
        }

        @Volatile
        private var INSTANCE: SatelliteDatabase? = null

        // Serializes database use against maintenance that closes the instance
        private val databaseAccessMutex = Mutex()

        fun getInstance(context: Context): SatelliteDatabase = INSTANCE ?: synchronized(this) {
            // Version gaps not covered by a registered migration drop and recreate all tables
            // instead of failing the open.
            INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                SatelliteDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(MIGRATION_1_2)
                .fallbackToDestructiveMigration(dropAllTables = true)
                .build()
                .also { INSTANCE = it }
        }

        /**
         * The block runs inside the lock, so it must not call useDatabase or performMaintenance
         * itself, because Mutex is not reentrant and that call would suspend forever.
         */
        suspend fun <T> useDatabase(
            context: Context,
            block: suspend (SatelliteDatabase) -> T
        ): T = databaseAccessMutex.withLock {
            val database = getInstance(context.applicationContext)
            block(database)
        }

        // Closes the open instance and hands the database file to the block while locked
        suspend fun <T> performMaintenance(
            context: Context,
            block: suspend (File) -> T
        ): T = databaseAccessMutex.withLock {
            INSTANCE?.close()
            INSTANCE = null

            block(
                context.applicationContext.getDatabasePath(DATABASE_NAME)
            )
        }

        fun <T> useDatabaseBlocking(
            context: Context,
            block: suspend (SatelliteDatabase) -> T
        ): T = runBlocking {
            useDatabase(context, block)
        }
    }
}
