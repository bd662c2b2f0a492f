/*
 * Declares a Room database at schema version 2 over description, moon physical-parameter and
 * solar-system physical-parameter tables, each with its own DAO. The companion supplies a
 * migration from version 1 to 2 that adds per-language fun-fact text columns to the Descriptions
 * table. It checks each column first, so a file that already has some of them still migrates.
 */
package com.sollazo.mobileobservatorypro.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.sollazo.mobileobservatorypro.data.local.dao.ObjectDescriptionsDao
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersMoonsDao
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersSolarSystemDao
import com.sollazo.mobileobservatorypro.data.local.entity.ObjectDescriptionEntity
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersMoonsEntity
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersSolarSystemEntity

@Database(
    entities = [
        ObjectDescriptionEntity::class,
        PhysicalParametersMoonsEntity::class,
        PhysicalParametersSolarSystemEntity::class
    ], version = ObjectDescriptionsDatabase.SCHEMA_VERSION, exportSchema = false
)
abstract class ObjectDescriptionsDatabase : RoomDatabase() {

    abstract fun descriptionsDao(): ObjectDescriptionsDao
    abstract fun physicalParametersMoonsDao(): PhysicalParametersMoonsDao
    abstract fun physicalParametersSolarSystemDao(): PhysicalParametersSolarSystemDao

    companion object {
        private const val DATABASE_NAME = "v4_object_descriptions.db"

        const val SCHEMA_VERSION: Int = 2

        /**
         * Each name is inserted unquoted into ALTER TABLE, so it must be a plain SQL identifier;
         * the list order sets the order in which missing columns are appended.
         */
        val FUN_FACT_COLUMNS = listOf(
            "en_funfacts", "de_funfacts", "es_funfacts", "fr_funfacts", "it_funfacts", "nl_funfacts"
        )

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds each fun-fact column only if the Descriptions table lacks it.
                for (col in FUN_FACT_COLUMNS) {
                    val exists = database.query("PRAGMA table_info(`Descriptions`)").use { cursor ->
                        val nameIdx = cursor.getColumnIndex("name")
                        var found = false
                        while (cursor.moveToNext()) {
                            if (nameIdx >= 0 && cursor.getString(nameIdx) == col) { found = true; break }
                        }
                        found
                    }
                    if (!exists) {
                        // SQLite refuses to add a NOT NULL column without a non-null default, so
                        // the DEFAULT gives every existing row a value.
                        database.execSQL("ALTER TABLE Descriptions ADD COLUMN $col TEXT NOT NULL DEFAULT ''")
                    }
                }
            }
        }
    }
}
