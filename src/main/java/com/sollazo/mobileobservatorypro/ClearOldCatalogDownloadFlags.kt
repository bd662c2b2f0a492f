package com.sollazo.mobileobservatorypro

import android.content.SharedPreferences
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import timber.log.Timber

/**
 * Migration to the v4_ catalog naming. Deletes old catalog files, clears their
 * SharedPreferences download flags and records which catalogs need re-downloading with v4_
 * prefix.
 */
fun MobileObservatoryApplication.clearOldCatalogDownloadFlags(
    preferences: SharedPreferences,
    app: MobileObservatoryApplication,
): Unit =
    run {
        val TAG = "CatalogMigration"
        // All preference edits go through this one editor and are written by the single apply
        // below. An exception before that writes no preference change, but files already deleted
        // stay deleted.
        val editor = preferences.edit()
        var clearedCount = 0
        // Holds display labels, one per cleared catalog. Every add is paired with clearedCount++,
        // so the two always match.
        val catalogsToRedownload = mutableListOf<String>()

        try {
            Timber.tag(TAG)
                .d(
                    "🔄 Starting v4_ catalog migration - deleting old catalog files"
                )

            // Delete old satellites.db if it exists
            val oldSatellitesDb = app.getDatabasePath("satellites.db")
            val oldSatellitesCompressed = app.getDatabasePath("satellites.db.gz")

            // Either the plain or the gzipped database alone is enough to trigger the migration.
            if (oldSatellitesDb.exists() || oldSatellitesCompressed.exists()) {
                Timber.tag(TAG).d("Found old satellites.db - marking for re-download")
                catalogsToRedownload.add("Satellites")

                // Delete old SharedPreferences flag
                editor.putBoolean("ArtificialSatellites_Downloaded", false)
                editor.remove("ArtificialSatellites_Version")

                // Delete old files
                oldSatellitesDb.delete()
                oldSatellitesCompressed.delete()
                // Also deletes the SQLite side files, so no stale journal or WAL is left beside a
                // fresh download.
                app.getDatabasePath("satellites.db-shm").delete()
                app.getDatabasePath("satellites.db-wal").delete()
                app.getDatabasePath("satellites.db-journal").delete()

                clearedCount++
            }

            // Delete old object_descriptions.db if it exists
            val oldObjectDescDb = app.getDatabasePath("object_descriptions.db")
            if (oldObjectDescDb.exists()) {
                Timber.tag(TAG).d("Found old object_descriptions.db - marking for re-download")
                catalogsToRedownload.add("Object Descriptions")

                // Delete old SharedPreferences flag
                editor.putBoolean("ObjectDescriptions_DB_Downloaded", false)
                editor.remove("ObjectDescriptions_DB_Version")

                // Delete old files
                oldObjectDescDb.delete()
                app.getDatabasePath("object_descriptions.db-shm")
                    .delete()
                app.getDatabasePath("object_descriptions.db-wal")
                    .delete()
                app.getDatabasePath("object_descriptions.db-journal")
                    .delete()

                clearedCount++
            }

            // Delete old minor_planets.db if it exists
            val oldMinorPlanetsDb = app.getDatabasePath("minor_planets.db")
            if (oldMinorPlanetsDb.exists()) {
                Timber.tag(TAG).d("Found old minor_planets.db - marking for re-download")
                catalogsToRedownload.add("Minor Planets")

                // Delete old SharedPreferences flag
                editor.putBoolean("MinorPlanet_DB_Downloaded", false)
                editor.remove("MinorPlanet_DB_Version")

                // Delete old files
                oldMinorPlanetsDb.delete()
                app.getDatabasePath("minor_planets.db-shm").delete()
                app.getDatabasePath("minor_planets.db-wal").delete()
                app.getDatabasePath("minor_planets.db-journal").delete()

                clearedCount++
            }

            // Delete old minor_planets_new.db if it exists and minor planets are not yet marked
            val oldMinorPlanetsNewDb = app.getDatabasePath("minor_planets_new.db")
            // Runs only if minor_planets.db was not found. When both exist, this block is skipped
            // and minor_planets_new.db stays on disk, so "Minor Planets" is listed only once.
            if (oldMinorPlanetsNewDb.exists() && !catalogsToRedownload.contains("Minor Planets")) {
                Timber.tag(TAG).d("Found old minor_planets_new.db - marking for re-download")
                catalogsToRedownload.add("Minor Planets")

                // Delete old SharedPreferences flag
                editor.putBoolean("MinorPlanet_DB_Downloaded", false)
                editor.remove("MinorPlanet_DB_Version")

                // Delete old files
                oldMinorPlanetsNewDb.delete()
                app.getDatabasePath("minor_planets_new.db-shm").delete()
                app.getDatabasePath("minor_planets_new.db-wal").delete()
                app.getDatabasePath("minor_planets_new.db-journal").delete()

                clearedCount++
            }

            // Delete old stars10to14b.bin if it exists
            val oldStarsFile = app.getFileStreamPath("stars10to14b.bin")
            if (oldStarsFile.exists()) {
                Timber.tag(TAG).d("Found old stars10to14b.bin - marking for re-download")
                catalogsToRedownload.add("Faint Stars")

                // Delete old SharedPreferences flag
                editor.putBoolean("stars_downloaded", false)
                editor.remove("stars_version")

                // Delete old file
                oldStarsFile.delete()

                clearedCount++
            }

            // Delete old landscapes zip if it exists
            val oldLandscapesZip = app.getFileStreamPath("landscapes1.zip")
            if (oldLandscapesZip.exists()) {
                Timber.tag(TAG).d("Found old landscapes1.zip - marking for re-download")
                catalogsToRedownload.add("Landscapes")

                // Delete old SharedPreferences flag
                editor.putBoolean("LandscapesDownloadedPreference", false)
                editor.remove("LandscapesDownloadedPreference_version")

                // Delete old file
                oldLandscapesZip.delete()

                clearedCount++
            }

            // Delete old milkyway_images1.zip if it exists
            val oldMilkyWayZip = app.getFileStreamPath("milkyway_images1.zip")
            if (oldMilkyWayZip.exists()) {
                Timber.tag(TAG).d("Found old milkyway_images1.zip - marking for re-download")
                catalogsToRedownload.add("Milky Way")

                // Delete old SharedPreferences flag
                editor.putBoolean("MilkyWayDownloadedPreference_success", false)
                editor.remove("MilkyWayDownloadedPreference_success_version")

                // Delete old file
                oldMilkyWayZip.delete()

                clearedCount++
            }

            // Delete old ambient_music.zip if it exists
            val oldAmbientMusicZip = app.getFileStreamPath("ambient_music.zip")
            if (oldAmbientMusicZip.exists()) {
                Timber.tag(TAG).d("Found old ambient_music.zip - marking for re-download")
                catalogsToRedownload.add("Sounds")

                // Delete old SharedPreferences flag
                editor.putBoolean("SoundsDownloadedPreference", false)
                editor.remove("SoundsDownloadedPreference_version")

                // Delete old file
                oldAmbientMusicZip.delete()

                clearedCount++
            }

            // Clear first launch downloads completed flag
            editor.putBoolean("first_launch_downloads_completed", false)
            editor.remove("first_launch_downloads_version_code")

            // Store list of catalogs that need re-downloading with v4_ prefix (if any)
            if (catalogsToRedownload.isNotEmpty()) {
                editor.putStringSet(
                    "v4_migration_catalogs_to_redownload",
                    catalogsToRedownload.toSet(),
                )
                Timber.tag(TAG).d("📝 Marked ${catalogsToRedownload.size} catalogs for re-download: ${catalogsToRedownload.joinToString()}")
            }

            // Store migration completion flag
            editor.putBoolean("v4_catalog_migration_completed", true)
            editor.apply()

            // Example: finding only satellites.db.gz and stars10to14b.bin gives clearedCount 2 and
            // a list of Satellites and Faint Stars.
            if (clearedCount > 0) {
                Timber.tag(TAG).d("✅ v4_ catalog migration complete: Cleared $clearedCount old catalogs, will re-download ${catalogsToRedownload.size} catalogs with v4_ prefix: ${catalogsToRedownload.joinToString()}")
                CrashReporter.logBreadcrumb("v4_ catalog migration: Cleared $clearedCount old catalogs, re-downloading ${catalogsToRedownload.size}")
            } else {
                Timber.tag(TAG).d("✅ v4_ catalog migration complete: No old catalogs found")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "❌ Error during v4_ catalog migration")
            CrashReporter.recordException("Error during v4_ catalog migration", e)
        }
    }
