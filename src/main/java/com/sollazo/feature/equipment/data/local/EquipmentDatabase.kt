/*
 * Defines the Room database that holds the seven equipment tables and builds it through a
 * companion factory. buildDatabase registers step migrations from version 1 up to 5, and Room
 * chains them in order, so a version 2 file runs MIGRATION_2_3, MIGRATION_3_4 and MIGRATION_4_5 in
 * turn. A start version with no registered path to the declared version 8, such as 5, 6 or 7,
 * makes Room drop the tables and recreate them empty. After migrating, Room checks the resulting
 * schema against the entity classes, so the SQL here has to match them exactly.
 */
package com.sollazo.feature.equipment.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity
import com.sollazo.feature.equipment.data.local.entity.CameraEntity
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity
import com.sollazo.feature.equipment.data.local.entity.FilterEntity
import com.sollazo.feature.equipment.data.local.entity.LensEntity
import com.sollazo.feature.equipment.data.local.entity.MountEntity
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity
import timber.log.Timber

/**
 * Equipment database containing equipment entities (telescopes, eyepieces, lenses, binoculars, cameras, filters, mounts).
 */
@Database(
    entities = [
        TelescopeEntity::class,
        EyepieceEntity::class,
        LensEntity::class,
        BinocularsEntity::class,
        CameraEntity::class,
        FilterEntity::class,
        MountEntity::class
    ],
    version = 8,
    exportSchema = true
)
/**
 * Room generates the concrete subclass, and the entities list and version in the annotation define
 * the schema it validates against.
 */
abstract class EquipmentDatabase : RoomDatabase() {
    
    /**
     * Room implements this to return the generated EquipmentDao bound to this database instance.
     */
    abstract fun equipmentDao(): EquipmentDao
    
    companion object {
        /**
         * File name Room opens or creates in the app's database directory. Changing the name
         * starts a fresh, empty database.
         */
        private const val DATABASE_NAME = "equipment.db"
        
        @Volatile
        @JvmField
        var INSTANCE: EquipmentDatabase? = null

        // Migration from version 1 to 2: Add cameras, filters, mounts tables
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Uses CREATE TABLE IF NOT EXISTS, so a table that already has this name is left as it
            // is. Booleans are INTEGER columns with DEFAULT 0 and createdAt is a NOT NULL INTEGER,
            // and Room compares these definitions with the entities after migrating.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create cameras table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS cameras (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        brand TEXT,
                        sensorWidthMm REAL NOT NULL,
                        sensorHeightMm REAL NOT NULL,
                        resolutionMpx REAL NOT NULL,
                        pixelSizeMicrons REAL,
                        sensorType TEXT,
                        isCooled INTEGER NOT NULL DEFAULT 0,
                        notes TEXT,
                        createdAt INTEGER NOT NULL,
                        sortOrder INTEGER NOT NULL DEFAULT 0
                    )
                """.trimIndent())
                
                // Create filters table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS filters (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        brand TEXT,
                        filterType TEXT NOT NULL,
                        bandpassNm REAL,
                        bandwidthNm REAL,
                        sizeInch REAL,
                        notes TEXT,
                        createdAt INTEGER NOT NULL,
                        sortOrder INTEGER NOT NULL DEFAULT 0
                    )
                """.trimIndent())
                
                // Create mounts table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS mounts (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        brand TEXT,
                        mountType TEXT NOT NULL,
                        maxPayloadKg REAL,
                        hasTracking INTEGER NOT NULL DEFAULT 0,
                        hasGoTo INTEGER NOT NULL DEFAULT 0,
                        notes TEXT,
                        createdAt INTEGER NOT NULL,
                        sortOrder INTEGER NOT NULL DEFAULT 0
                    )
                """.trimIndent())
            }
        }
        
        // Migration from version 2 to 3: Add lenses table
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            // Adds only the lenses table. Its focal length bounds are NOT NULL, while the aperture
            // values and mountType may be NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create lenses table (camera lenses)
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS lenses (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        brand TEXT,
                        focalLengthMinMm REAL NOT NULL,
                        focalLengthMaxMm REAL NOT NULL,
                        apertureMin REAL,
                        apertureMax REAL,
                        mountType TEXT,
                        notes TEXT,
                        createdAt INTEGER NOT NULL,
                        sortOrder INTEGER NOT NULL DEFAULT 0
                    )
                """.trimIndent())
            }
        }
        
        // Migration from version 3 to 4: Add builtInFocalLengthMm to cameras
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            // ADD COLUMN appends a nullable REAL, so every existing camera row gets NULL for
            // builtInFocalLengthMm.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add builtInFocalLengthMm column to cameras table
                database.execSQL("ALTER TABLE cameras ADD COLUMN builtInFocalLengthMm REAL")
            }
        }
        
        // Migration from version 4 to 5: Add integratedImagingModesJson to cameras
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            // Existing cameras get NULL for this TEXT column, which holds a JSON string as plain
            // text.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add integratedImagingModesJson column to cameras table
                database.execSQL("ALTER TABLE cameras ADD COLUMN integratedImagingModesJson TEXT")
            }
        }
        
        /**
         * Builds the equipment database with all migrations, dropping all tables when no migration path exists.
         */
        @JvmStatic
        fun buildDatabase(context: Context): EquipmentDatabase {
            // Logs once per build under a fixed tag.
            Timber.tag("EquipmentDatabase").d("Building equipment database")
            
            // Passing applicationContext keeps the database from holding on to an Activity.
            // Passing true to fallbackToDestructiveMigration asks Room to drop all tables in the
            // file when no migration path exists, which erases the stored equipment.
            return Room.databaseBuilder(
                context.applicationContext,
                EquipmentDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
                .fallbackToDestructiveMigration(true)
                .build()
        }
    }
}
