package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemEntity
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity

/**
 * Lists every entity Room maps to a table in this database. Version 23 matches the end of the last
 * Migration below, so raising it needs a new step ending at the new number for this code to
 * upgrade installed databases. With exportSchema = false, Room writes no schema JSON at build
 * time, so the SQL in these migrations is the only schema history in this file.
 */
@Database(
    entities = [
        FavoriteObjectEntity::class,
        SeenItObjectEntity::class,
        FavoriteListEntity::class,
        FavoriteListItemEntity::class,
        PreviousObjectEntity::class,
        FavoriteEventEntity::class,
        SkyViewSceneEntity::class,
        ObservingListEntity::class,
        ObservingListItemEntity::class,
        ObservationLogEntity::class,
        ObservationLogPhotoEntity::class
    ],
    version = 23,
    exportSchema = false
)
/**
 * Room generates the concrete subclass. Each abstract accessor returns the generated DAO
 * implementation, and the companion object holds the migrations and the private SQL helpers they
 * share.
 */
abstract class FavoritesDatabase : RoomDatabase() {
    abstract fun favoriteObjectDao(): FavoriteObjectDao
    abstract fun seenItObjectDao(): SeenItObjectDao
    abstract fun favoriteListDao(): FavoriteListDao
    abstract fun favoriteListItemDao(): FavoriteListItemDao
    abstract fun previousObjectDao(): PreviousObjectDao
    abstract fun favoriteEventDao(): FavoriteEventDao
    abstract fun skyViewSceneDao(): SkyViewSceneDao
    abstract fun observingListDao(): ObservingListDao
    abstract fun observingListItemDao(): ObservingListItemDao
    abstract fun observationLogDao(): ObservationLogDao

    /**
     * The migrations are public vals, readable from outside the class; the private helpers at the
     * bottom are called only from these migration bodies.
     */
    companion object {
        /**
         * Adds previous_objects with objectId as primary key, so the table holds at most one row
         * per objectId, plus an index on viewedAt.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // CREATE TABLE IF NOT EXISTS lets this step succeed when the table already exists,
                // leaving that table's definition untouched.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS previous_objects (
                        objectId TEXT NOT NULL PRIMARY KEY,
                        viewedAt INTEGER NOT NULL,
                        objectName TEXT
                    )
                    """.trimIndent()
                )
                // The index name follows Room's index_<table>_<column> form; Room compares indices
                // by name against the entity after migrating, so the name and columns here must
                // stay in step with the entity.
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_previous_objects_viewedAt
                    ON previous_objects(viewedAt)
                    """.trimIndent()
                )
            }
        }

        /**
         * Creates favorite_events in its early form; eclipseDetailsJson and the exact and
         * suggested time columns are added later, only by MIGRATION_3_4 and MIGRATION_21_22.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Booleans are stored as INTEGER 0 or 1. The flag columns default to 0 and
                // notificationLeadTimeMinutes defaults to 60 for inserts that omit them.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS favorite_events (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        eventKey TEXT NOT NULL,
                        eventType TEXT NOT NULL,
                        celestialObject1 TEXT NOT NULL,
                        celestialObject1Id TEXT,
                        celestialObject2 TEXT,
                        celestialObject2Id TEXT,
                        title TEXT NOT NULL,
                        description TEXT NOT NULL,
                        longDescription TEXT NOT NULL,
                        dateTimeFormatted TEXT NOT NULL,
                        jd REAL NOT NULL,
                        eventTypeInt INTEGER NOT NULL,
                        iconResName TEXT NOT NULL,
                        iconRes2Name TEXT,
                        angularDistance TEXT,
                        isOccultation INTEGER NOT NULL DEFAULT 0,
                        isVeryClose INTEGER NOT NULL DEFAULT 0,
                        locationLatitude REAL NOT NULL,
                        locationLongitude REAL NOT NULL,
                        locationName TEXT NOT NULL,
                        locationTimezone TEXT NOT NULL,
                        locationElevation REAL NOT NULL DEFAULT 0.0,
                        notificationEnabled INTEGER NOT NULL DEFAULT 0,
                        notificationLeadTimeMinutes INTEGER NOT NULL DEFAULT 60,
                        addedAt INTEGER NOT NULL,
                        isVisible INTEGER NOT NULL,
                        isVisibleAtEventTime INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
                // The jd index is non-unique, so many events may share the same value.
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_favorite_events_jd
                    ON favorite_events(jd)
                    """.trimIndent()
                )
                // UNIQUE on eventKey makes SQLite reject a second row with an existing key unless
                // the insert carries a conflict clause, so each eventKey appears at most once.
                database.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS index_favorite_events_eventKey
                    ON favorite_events(eventKey)
                    """.trimIndent()
                )
            }
        }

        /**
         * Adds a nullable eclipseDetailsJson text column; existing events read NULL.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE ADD COLUMN has no IF NOT EXISTS form and throws on a
                // duplicate column, so this guard turns the step into a no-op when the column is
                // already there.
                if (!hasColumn(database, "favorite_events", "eclipseDetailsJson")) {
                    database.execSQL(
                        """
                        ALTER TABLE favorite_events
                        ADD COLUMN eclipseDetailsJson TEXT DEFAULT NULL
                        """.trimIndent()
                    )
                }
            }
        }

        /**
         * Creates skyview_scenes with orientation, field of view, centre azimuth and altitude, a
         * date, an observer location and a required screenshotPath. Steps 5→6, 6→7, 15→16, 16→17,
         * 18→19, 19→20 and 20→21 extend it.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS skyview_scenes (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        title TEXT NOT NULL,
                        description TEXT NOT NULL,
                        createdAt INTEGER NOT NULL,
                        rotateX REAL NOT NULL,
                        rotateY REAL NOT NULL,
                        fieldOfView REAL NOT NULL,
                        centerAz REAL NOT NULL,
                        centerAlt REAL NOT NULL,
                        julianDate REAL NOT NULL,
                        formattedDateTime TEXT NOT NULL,
                        locationLatitude REAL NOT NULL,
                        locationLongitude REAL NOT NULL,
                        locationElevation REAL NOT NULL,
                        locationName TEXT NOT NULL,
                        locationTimezoneId TEXT NOT NULL,
                        selectedObjectId TEXT,
                        selectedObjectName TEXT,
                        showObjectPath INTEGER NOT NULL,
                        screenshotPath TEXT NOT NULL
                    )
                    """.trimIndent()
                )
                // The createdAt index is non-unique, so two scenes may share a timestamp.
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_skyview_scenes_createdAt
                    ON skyview_scenes(createdAt)
                    """.trimIndent()
                )
            }
        }

        /**
         * Adds nullable skyPathType; scenes saved before this step read NULL, so the entity field
         * has to accept null.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The guard skips the ALTER when the column already exists.
                if (!hasColumn(database, "skyview_scenes", "skyPathType")) {
                    database.execSQL(
                        """
                        ALTER TABLE skyview_scenes
                        ADD COLUMN skyPathType TEXT
                        """.trimIndent()
                    )
                }
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each of the two columns has its own guard, so a table that already has only one
                // of them gets just the missing one.
                if (!hasColumn(database, "skyview_scenes", "displayFovHorizontal")) {
                    database.execSQL(
                        """
                        ALTER TABLE skyview_scenes
                        ADD COLUMN displayFovHorizontal REAL
                        """.trimIndent()
                    )
                }
                if (!hasColumn(database, "skyview_scenes", "displayFovVertical")) {
                    database.execSQL(
                        """
                        ALTER TABLE skyview_scenes
                        ADD COLUMN displayFovVertical REAL
                        """.trimIndent()
                    )
                }
            }
        }

        /**
         * Creates observing lists and their items. Items point at their list through listId with
         * ON DELETE CASCADE, so deleting a list row removes its items whenever SQLite foreign key
         * enforcement is on for the connection.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS observing_lists (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        description TEXT,
                        createdAt INTEGER NOT NULL,
                        updatedAt INTEGER NOT NULL,
                        sortOrder INTEGER NOT NULL DEFAULT 0
                    )
                    """.trimIndent()
                )
                // objectName and notes are nullable; sortOrder and priority default to 0.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS observing_list_items (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        listId INTEGER NOT NULL,
                        objectId TEXT NOT NULL,
                        objectName TEXT,
                        sortOrder INTEGER NOT NULL DEFAULT 0,
                        addedAt INTEGER NOT NULL,
                        notes TEXT,
                        priority INTEGER NOT NULL DEFAULT 0,
                        FOREIGN KEY (listId) REFERENCES observing_lists(id) ON DELETE CASCADE
                    )
                    """.trimIndent()
                )
                // This single-column listId index exists alongside the composite index below; Room
                // checks each index by name against the entity, so dropping either here means
                // dropping it from the entity as well.
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_observing_list_items_listId
                    ON observing_list_items(listId)
                    """.trimIndent()
                )
                // Unique on (listId, objectId): one object can sit in many lists but only once in
                // each list.
                database.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS index_observing_list_items_listId_objectId
                    ON observing_list_items(listId, objectId)
                    """.trimIndent()
                )
            }
        }

        /**
         * Creates observation_logs already carrying every column that steps 9→10 through 13→14
         * add, so on a path through this step those later guards all find their columns and skip.
         * Only the observationType index from 11→12 is new to such databases.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // observationType defaults to 'OBJECT'. The object, event and custom groups of
                // columns are all nullable, so one row shape covers each kind of observation.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS observation_logs (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        objectId TEXT,
                        objectName TEXT,
                        objectType TEXT,
                        observationType TEXT NOT NULL DEFAULT 'OBJECT',
                        customTitle TEXT,
                        customIcon TEXT,
                        eventKey TEXT,
                        eventType TEXT,
                        eventTitle TEXT,
                        eventDescription TEXT,
                        eventLongDescription TEXT,
                        eventCelestialObject1 TEXT,
                        eventCelestialObject1Id TEXT,
                        eventCelestialObject2 TEXT,
                        eventCelestialObject2Id TEXT,
                        eventJd REAL,
                        eventAngularDistance TEXT,
                        eventIsOccultation INTEGER NOT NULL DEFAULT 0,
                        eventIsVeryClose INTEGER NOT NULL DEFAULT 0,
                        eventEclipseDetailsJson TEXT,
                        eventIconResName TEXT,
                        eventIconRes2Name TEXT,
                        observationDate INTEGER NOT NULL,
                        observationEndDate INTEGER,
                        locationName TEXT,
                        latitude REAL,
                        longitude REAL,
                        altitude REAL,
                        seeing INTEGER,
                        transparency INTEGER,
                        bortleScale INTEGER,
                        cloudCover INTEGER,
                        moonPhase REAL,
                        humidity INTEGER,
                        temperature REAL,
                        windSpeed REAL,
                        telescope TEXT,
                        aperture REAL,
                        focalLength REAL,
                        eyepiece TEXT,
                        magnification REAL,
                        filter TEXT,
                        mount TEXT,
                        camera TEXT,
                        binoculars TEXT,
                        unaidedEye INTEGER NOT NULL DEFAULT 0,
                        selectedTelescopeIds TEXT,
                        selectedEyepieceIds TEXT,
                        selectedBinocularsIds TEXT,
                        selectedCameraIds TEXT,
                        selectedFilterIds TEXT,
                        selectedMountIds TEXT,
                        description TEXT,
                        rating INTEGER,
                        rightAscension REAL,
                        declination REAL,
                        azimuth REAL,
                        objectAltitude REAL,
                        magnitude REAL,
                        createdAt INTEGER NOT NULL,
                        updatedAt INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
                // The objectId and observationDate indices disappear when 14→15 drops the table,
                // and that step recreates them under these same names.
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_observation_logs_objectId
                    ON observation_logs(objectId)
                    """.trimIndent()
                )
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_observation_logs_observationDate
                    ON observation_logs(observationDate)
                    """.trimIndent()
                )
                // Photo rows reference observation_logs(id) through logId with ON DELETE CASCADE;
                // sortOrder defaults to 0.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS observation_log_photos (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        logId INTEGER NOT NULL,
                        filePath TEXT NOT NULL,
                        caption TEXT,
                        sortOrder INTEGER NOT NULL DEFAULT 0,
                        addedAt INTEGER NOT NULL,
                        FOREIGN KEY (logId) REFERENCES observation_logs(id) ON DELETE CASCADE
                    )
                    """.trimIndent()
                )
                // Indexing logId lets both the cascade and per-log photo lookups find rows without
                // scanning the whole table.
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_observation_log_photos_logId
                    ON observation_log_photos(logId)
                    """.trimIndent()
                )
            }
        }

        /**
         * Adds five nullable REAL columns. On databases whose observation_logs came from 8→9, all
         * five already exist and every guard skips.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "observation_logs", "rightAscension")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN rightAscension REAL DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "declination")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN declination REAL DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "azimuth")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN azimuth REAL DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "objectAltitude")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN objectAltitude REAL DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "magnitude")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN magnitude REAL DEFAULT NULL")
                }
            }
        }

        /**
         * SQLite accepts a NOT NULL column in ADD COLUMN only with a non-null default; DEFAULT 0
         * also fills every existing row.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "observation_logs", "unaidedEye")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN unaidedEye INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        /**
         * Every guard here skips on tables built by 8→9, which already hold these columns. The
         * closing index has no guard because IF NOT EXISTS makes it idempotent.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add observationType column
                if (!hasColumn(database, "observation_logs", "observationType")) {
                    // Existing rows become type 'OBJECT' through the default, the same default the
                    // 8→9 table declares.
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN observationType TEXT NOT NULL DEFAULT 'OBJECT'")
                }
                // Add custom observation columns
                if (!hasColumn(database, "observation_logs", "customTitle")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN customTitle TEXT DEFAULT NULL")
                }
                // Add event observation columns
                if (!hasColumn(database, "observation_logs", "eventKey")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventKey TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventType")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventType TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventTitle")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventTitle TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventDescription")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventDescription TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventLongDescription")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventLongDescription TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventCelestialObject1")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventCelestialObject1 TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventCelestialObject1Id")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventCelestialObject1Id TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventCelestialObject2")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventCelestialObject2 TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventCelestialObject2Id")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventCelestialObject2Id TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventJd")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventJd REAL DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventAngularDistance")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventAngularDistance TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventIsOccultation")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventIsOccultation INTEGER NOT NULL DEFAULT 0")
                }
                if (!hasColumn(database, "observation_logs", "eventIsVeryClose")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventIsVeryClose INTEGER NOT NULL DEFAULT 0")
                }
                if (!hasColumn(database, "observation_logs", "eventEclipseDetailsJson")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventEclipseDetailsJson TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventIconResName")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventIconResName TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "eventIconRes2Name")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN eventIconRes2Name TEXT DEFAULT NULL")
                }
                // 14→15 recreates this same index after rebuilding the table, so the name has to
                // stay identical in both places.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_observation_logs_observationType\nON observation_logs(observationType)")
            }
        }

        /**
         * Adds six nullable text columns for selected equipment ids. What they contain is decided
         * by the code that writes them, not by the schema.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "observation_logs", "selectedTelescopeIds")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN selectedTelescopeIds TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "selectedEyepieceIds")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN selectedEyepieceIds TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "selectedBinocularsIds")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN selectedBinocularsIds TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "selectedCameraIds")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN selectedCameraIds TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "selectedFilterIds")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN selectedFilterIds TEXT DEFAULT NULL")
                }
                if (!hasColumn(database, "observation_logs", "selectedMountIds")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN selectedMountIds TEXT DEFAULT NULL")
                }
            }
        }

        /**
         * Adds nullable customIcon, which tables built by 8→9 already have.
         */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "observation_logs", "customIcon")) {
                    database.execSQL("ALTER TABLE observation_logs\nADD COLUMN customIcon TEXT DEFAULT NULL")
                }
            }
        }

        /**
         * Rebuilds observation_logs with the create, copy, drop and rename sequence, because
         * SQLite cannot reorder columns in place. On the ALTER path, column order depends on when
         * each column was added; afterwards every install has one layout, with observationType
         * second and the event columns last. The INSERT lists its columns by name on both sides,
         * so the copy works whatever the old order was, provided each named column exists, which
         * the guarded steps up to 13→14 ensure.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreate observation_logs
                // First create the new table structure
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS observation_logs_new (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        observationType TEXT NOT NULL DEFAULT 'OBJECT',
                        objectId TEXT,
                        objectName TEXT,
                        objectType TEXT,
                        customTitle TEXT,
                        customIcon TEXT,
                        observationDate INTEGER NOT NULL,
                        observationEndDate INTEGER,
                        locationName TEXT,
                        latitude REAL,
                        longitude REAL,
                        altitude REAL,
                        seeing INTEGER,
                        transparency INTEGER,
                        bortleScale INTEGER,
                        cloudCover INTEGER,
                        moonPhase REAL,
                        humidity INTEGER,
                        temperature REAL,
                        windSpeed REAL,
                        telescope TEXT,
                        aperture REAL,
                        focalLength REAL,
                        eyepiece TEXT,
                        magnification REAL,
                        filter TEXT,
                        mount TEXT,
                        camera TEXT,
                        binoculars TEXT,
                        unaidedEye INTEGER NOT NULL DEFAULT 0,
                        selectedTelescopeIds TEXT,
                        selectedEyepieceIds TEXT,
                        selectedBinocularsIds TEXT,
                        selectedCameraIds TEXT,
                        selectedFilterIds TEXT,
                        selectedMountIds TEXT,
                        description TEXT,
                        rating INTEGER,
                        rightAscension REAL,
                        declination REAL,
                        azimuth REAL,
                        objectAltitude REAL,
                        magnitude REAL,
                        createdAt INTEGER NOT NULL,
                        updatedAt INTEGER NOT NULL,
                        eventKey TEXT,
                        eventType TEXT,
                        eventTitle TEXT,
                        eventDescription TEXT,
                        eventLongDescription TEXT,
                        eventCelestialObject1 TEXT,
                        eventCelestialObject1Id TEXT,
                        eventCelestialObject2 TEXT,
                        eventCelestialObject2Id TEXT,
                        eventJd REAL,
                        eventAngularDistance TEXT,
                        eventIsOccultation INTEGER NOT NULL DEFAULT 0,
                        eventIsVeryClose INTEGER NOT NULL DEFAULT 0,
                        eventEclipseDetailsJson TEXT,
                        eventIconResName TEXT,
                        eventIconRes2Name TEXT
                    )
                """.trimIndent())

                // Copy data from old table to new table
                database.execSQL("""
                    INSERT INTO observation_logs_new (
                        id, observationType, objectId, objectName, objectType,
                        customTitle, customIcon, observationDate, observationEndDate,
                        locationName, latitude, longitude, altitude,
                        seeing, transparency, bortleScale, cloudCover, moonPhase,
                        humidity, temperature, windSpeed,
                        telescope, aperture, focalLength, eyepiece, magnification,
                        filter, mount, camera, binoculars, unaidedEye,
                        selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds,
                        selectedCameraIds, selectedFilterIds, selectedMountIds,
                        description, rating,
                        rightAscension, declination, azimuth, objectAltitude, magnitude,
                        createdAt, updatedAt,
                        eventKey, eventType, eventTitle, eventDescription, eventLongDescription,
                        eventCelestialObject1, eventCelestialObject1Id,
                        eventCelestialObject2, eventCelestialObject2Id,
                        eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose,
                        eventEclipseDetailsJson, eventIconResName, eventIconRes2Name
                    )
                    SELECT
                        id, observationType, objectId, objectName, objectType,
                        customTitle, customIcon, observationDate, observationEndDate,
                        locationName, latitude, longitude, altitude,
                        seeing, transparency, bortleScale, cloudCover, moonPhase,
                        humidity, temperature, windSpeed,
                        telescope, aperture, focalLength, eyepiece, magnification,
                        filter, mount, camera, binoculars, unaidedEye,
                        selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds,
                        selectedCameraIds, selectedFilterIds, selectedMountIds,
                        description, rating,
                        rightAscension, declination, azimuth, objectAltitude, magnitude,
                        createdAt, updatedAt,
                        eventKey, eventType, eventTitle, eventDescription, eventLongDescription,
                        eventCelestialObject1, eventCelestialObject1Id,
                        eventCelestialObject2, eventCelestialObject2Id,
                        eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose,
                        eventEclipseDetailsJson, eventIconResName, eventIconRes2Name
                    FROM observation_logs
                """.trimIndent())

                // Drop old table and rename new table
                database.execSQL("DROP TABLE observation_logs")
                // Renaming after the drop frees the final name. The old indices vanished with the
                // dropped table, so the lines below recreate them under the names Room expects.
                database.execSQL("ALTER TABLE observation_logs_new RENAME TO observation_logs")

                // Recreate indices
                database.execSQL("CREATE INDEX IF NOT EXISTS index_observation_logs_objectId\nON observation_logs(objectId)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_observation_logs_observationDate\nON observation_logs(observationDate)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_observation_logs_observationType\nON observation_logs(observationType)")
            }
        }

        /**
         * Adds four NOT NULL scene settings. Existing scenes get showAtmosphere and showLandscape
         * as 1, bortleClass as 1 and landscapeIndex as 0 from the defaults.
         */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "skyview_scenes", "showAtmosphere")) {
                    database.execSQL("ALTER TABLE skyview_scenes\nADD COLUMN showAtmosphere INTEGER NOT NULL DEFAULT 1")
                }
                if (!hasColumn(database, "skyview_scenes", "showLandscape")) {
                    database.execSQL("ALTER TABLE skyview_scenes\nADD COLUMN showLandscape INTEGER NOT NULL DEFAULT 1")
                }
                if (!hasColumn(database, "skyview_scenes", "bortleClass")) {
                    database.execSQL("ALTER TABLE skyview_scenes\nADD COLUMN bortleClass INTEGER NOT NULL DEFAULT 1")
                }
                if (!hasColumn(database, "skyview_scenes", "landscapeIndex")) {
                    database.execSQL("ALTER TABLE skyview_scenes\nADD COLUMN landscapeIndex INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        /**
         * Existing scenes get selectedObjectLocked = 0 from the default.
         */
        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "skyview_scenes", "selectedObjectLocked")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN selectedObjectLocked INTEGER NOT NULL DEFAULT 0"
                    )
                }
            }
        }

        /**
         * Creates favorite lists and their items, then copies the rows of favorite_objects and
         * seen_it_objects into two lists. The old tables are only read and are left in place.
         */
        val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS favorite_lists (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        description TEXT,
                        createdAt INTEGER NOT NULL,
                        updatedAt INTEGER NOT NULL,
                        sortOrder INTEGER NOT NULL DEFAULT 0
                    )
                    """.trimIndent()
                )
                // Items have the same shape as observing_list_items but without notes or priority,
                // and they cascade-delete with their list.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS favorite_list_items (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        listId INTEGER NOT NULL,
                        objectId TEXT NOT NULL,
                        objectName TEXT,
                        sortOrder INTEGER NOT NULL DEFAULT 0,
                        addedAt INTEGER NOT NULL,
                        FOREIGN KEY (listId) REFERENCES favorite_lists(id) ON DELETE CASCADE
                    )
                    """.trimIndent()
                )
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_favorite_list_items_listId
                    ON favorite_list_items(listId)
                    """.trimIndent()
                )
                // Unlike observing_list_items, favorite items also get a single-column objectId
                // index.
                database.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_favorite_list_items_objectId
                    ON favorite_list_items(objectId)
                    """.trimIndent()
                )
                // This unique (listId, objectId) index is what makes the INSERT OR IGNORE
                // statements below skip an object already in the list instead of failing.
                database.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS index_favorite_list_items_listId_objectId
                    ON favorite_list_items(listId, objectId)
                    """.trimIndent()
                )

                // Counts are read before anything is inserted. Both tables must exist at version
                // 17, because COUNT(*) on a missing table fails and the whole step fails with it.
                val favoritesCount = database.countRows("favorite_objects")
                val seenCount = database.countRows("seen_it_objects")
                // One timestamp is shared by list creation, item addedAt and updatedAt, so all
                // seeded rows carry the same time.
                val now = System.currentTimeMillis()
                // Lists are found or made by sortOrder, 0 here and 1 below. Both lists are created
                // even when the source tables are empty, so every database that runs this step has
                // both.
                val favoritesListId = getOrCreateFavoriteListId(database, 0, "My Favorites", now)
                // The name is used only when no list with sortOrder 1 exists; an existing list's
                // id is returned and its name is kept.
                val seenListId = getOrCreateFavoriteListId(database, 1, "Schon gesehen", now)

                // Skipping the copy when the source is empty also leaves updatedAt at its creation
                // value.
                if (favoritesCount > 0) {
                    // sortOrder is rowid - 1, so rows with rowids 1, 2 and 5 get 0, 1 and 4: the
                    // order is kept, gaps left by deleted rows remain, and objectName is left
                    // NULL. The list id and timestamp are Kotlin numbers written into the SQL
                    // text.
                    database.execSQL(
                        """
                        INSERT OR IGNORE INTO favorite_list_items (
                            listId, objectId, objectName, sortOrder, addedAt
                        )
                        SELECT
                            $favoritesListId,
                            objectId,
                            NULL,
                            rowid - 1,
                            $now
                        FROM favorite_objects
                        ORDER BY rowid ASC
                    """.trimIndent()
                    )
                    // Only a list that actually received items has its updatedAt touched.
                    database.execSQL(
                        """
                        UPDATE favorite_lists
                        SET updatedAt = $now
                        WHERE id = $favoritesListId
                    """.trimIndent()
                    )
                }
                // Same copy for seen_it_objects into the sortOrder 1 list; OR IGNORE also skips
                // any object the reused list already holds.
                if (seenCount > 0) {
                    database.execSQL(
                        """
                        INSERT OR IGNORE INTO favorite_list_items (
                            listId, objectId, objectName, sortOrder, addedAt
                        )
                        SELECT
                            $seenListId,
                            objectId,
                            NULL,
                            rowid - 1,
                            $now
                        FROM seen_it_objects
                        ORDER BY rowid ASC
                    """.trimIndent()
                    )
                    // Mirrors the updatedAt touch above for the seen list.
                    database.execSQL(
                        """
                        UPDATE favorite_lists
                        SET updatedAt = $now
                        WHERE id = $seenListId
                    """.trimIndent()
                    )
                }
            }
        }

        /**
         * Adds four NOT NULL REAL scene display values, each defaulting to 100.0 for existing
         * rows.
         */
        val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "skyview_scenes", "constellationLinesAlpha")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN constellationLinesAlpha REAL NOT NULL DEFAULT 100.0"
                    )
                }
                if (!hasColumn(database, "skyview_scenes", "constellationArtBrightness")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN constellationArtBrightness REAL NOT NULL DEFAULT 100.0"
                    )
                }
                if (!hasColumn(database, "skyview_scenes", "constellationBoundariesAlpha")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN constellationBoundariesAlpha REAL NOT NULL DEFAULT 100.0"
                    )
                }
                if (!hasColumn(database, "skyview_scenes", "deepSkySymbolBrightness")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN deepSkySymbolBrightness REAL NOT NULL DEFAULT 100.0"
                    )
                }
            }
        }

        /**
         * Repeats the four scene columns from 18→19 behind the same guards, so they are skipped
         * wherever 18→19 already added them, then adds the observing list plan columns.
         */
        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "skyview_scenes", "constellationLinesAlpha")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN constellationLinesAlpha REAL NOT NULL DEFAULT 100.0"
                    )
                }
                if (!hasColumn(database, "skyview_scenes", "constellationArtBrightness")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN constellationArtBrightness REAL NOT NULL DEFAULT 100.0"
                    )
                }
                if (!hasColumn(database, "skyview_scenes", "constellationBoundariesAlpha")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN constellationBoundariesAlpha REAL NOT NULL DEFAULT 100.0"
                    )
                }
                if (!hasColumn(database, "skyview_scenes", "deepSkySymbolBrightness")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN deepSkySymbolBrightness REAL NOT NULL DEFAULT 100.0"
                    )
                }

                // The thirteen plan columns are nullable with no default, so existing lists read
                // NULL in every plan field.
                if (!hasColumn(database, "observing_lists", "planLocationName")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planLocationName TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planLocationLatitude")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planLocationLatitude REAL")
                }
                if (!hasColumn(database, "observing_lists", "planLocationLongitude")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planLocationLongitude REAL")
                }
                if (!hasColumn(database, "observing_lists", "planLocationTimezoneId")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planLocationTimezoneId TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planDateIso")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planDateIso TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planSessionPreset")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planSessionPreset TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planTimeRangeStart")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planTimeRangeStart TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planTimeRangeEnd")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planTimeRangeEnd TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planEquipmentMode")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planEquipmentMode TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planEquipmentName")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planEquipmentName TEXT")
                }
                if (!hasColumn(database, "observing_lists", "planSelectedTelescopeId")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planSelectedTelescopeId INTEGER")
                }
                if (!hasColumn(database, "observing_lists", "planSelectedBinocularsId")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN planSelectedBinocularsId INTEGER")
                }
                if (!hasColumn(database, "observing_lists", "generationCriteriaJson")) {
                    database.execSQL("ALTER TABLE observing_lists\nADD COLUMN generationCriteriaJson TEXT")
                }
            }
        }

        /**
         * Existing scenes get showTopographicHorizon = 0 from the default.
         */
        val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "skyview_scenes", "showTopographicHorizon")) {
                    database.execSQL(
                        "ALTER TABLE skyview_scenes\nADD COLUMN showTopographicHorizon INTEGER NOT NULL DEFAULT 0"
                    )
                }
            }
        }

        /**
         * Adds two nullable REAL and TEXT pairs for exact and suggested times; existing events
         * read NULL in all four.
         */
        val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumn(database, "favorite_events", "exactEventJd")) {
                    database.execSQL("ALTER TABLE favorite_events ADD COLUMN exactEventJd REAL")
                }
                if (!hasColumn(database, "favorite_events", "exactEventTimeText")) {
                    database.execSQL("ALTER TABLE favorite_events ADD COLUMN exactEventTimeText TEXT")
                }
                if (!hasColumn(database, "favorite_events", "suggestedObservationJd")) {
                    database.execSQL("ALTER TABLE favorite_events ADD COLUMN suggestedObservationJd REAL")
                }
                if (!hasColumn(database, "favorite_events", "suggestedObservationTimeText")) {
                    database.execSQL("ALTER TABLE favorite_events ADD COLUMN suggestedObservationTimeText TEXT")
                }
            }
        }

        /**
         * Adds planLocationTimeZoneMode and fills in 'AUTOMATIC' for lists that already have a
         * timezone id. A list with a timezone id ends up 'AUTOMATIC', while a list whose
         * planLocationTimezoneId is NULL stays NULL.
         */
        val MIGRATION_22_23 = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The backfill sits inside the guard, so it runs only in the migration that adds
                // the column and never overwrites values written afterwards.
                if (!hasColumn(database, "observing_lists", "planLocationTimeZoneMode")) {
                    database.execSQL("ALTER TABLE observing_lists ADD COLUMN planLocationTimeZoneMode TEXT")
                    database.execSQL(
                        "UPDATE observing_lists SET planLocationTimeZoneMode = 'AUTOMATIC' " +
                            "WHERE planLocationTimezoneId IS NOT NULL"
                    )
                }
            }
        }

        /**
         * Returns the id of the first list with the given sortOrder, matching on sortOrder alone
         * and ignoring the name. Only when no list matches does it insert one with the given name
         * and with timestamp as both createdAt and updatedAt.
         */
        private fun getOrCreateFavoriteListId(
            database: SupportSQLiteDatabase,
            sortOrder: Int,
            name: String,
            timestamp: Long
        ): Long {
            // The argument is bound as a string; because sortOrder has INTEGER affinity, SQLite
            // converts '0' to 0 before comparing, so the match still works.
            database.query(
                "SELECT id FROM favorite_lists WHERE sortOrder = ? LIMIT 1",
                arrayOf(sortOrder.toString())
            ).use { cursor ->
                if (cursor.moveToFirst()) return cursor.getLong(0)
            }

            // The values go in as bound arguments, so the name text is never spliced into the SQL.
            database.execSQL(
                """
                INSERT INTO favorite_lists (name, description, createdAt, updatedAt, sortOrder)
                VALUES (?, NULL, ?, ?, ?)
            """.trimIndent(),
                arrayOf<Any>(name, timestamp, timestamp, sortOrder)
            )
            // last_insert_rowid() is tracked per connection and no other insert runs between the
            // statement above and this query, so it returns the new list's id.
            return database.query("SELECT last_insert_rowid()").use { cursor ->
                cursor.moveToFirst()
                cursor.getLong(0)
            }
        }

        /**
         * Extension helper: tableName is spliced into the SQL, and the shown callers pass only
         * fixed table names.
         */
        private fun SupportSQLiteDatabase.countRows(tableName: String): Int {
            return query("SELECT COUNT(*) FROM $tableName").use { cursor ->
                cursor.moveToFirst()
                // COUNT(*) always returns exactly one row, so moveToFirst succeeds and 0 means an
                // empty table.
                cursor.getInt(0)
            }
        }

        private fun hasColumn(
            database: SupportSQLiteDatabase,
            tableName: String,
            columnName: String
        ): Boolean {
            // use closes the cursor on every path, including the early returns inside the block.
            database.query("PRAGMA table_info($tableName)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                if (nameIndex == -1) return false

                // Stops at the first row whose name matches.
                while (cursor.moveToNext()) {
                    if (cursor.getString(nameIndex) == columnName) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
