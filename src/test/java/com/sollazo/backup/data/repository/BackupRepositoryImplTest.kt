/*
 * Robolectric tests drive BackupRepositoryImpl with in-memory stores. They cover a full backup to
 * a zip and restore into an empty store, cancellation during a read, and validation of malformed
 * or newer-version archives. They also check that zip entries escaping the work directory are
 * refused, and that manifest schema versions come from the registry. JUnit builds a fresh instance
 * per test, so every field below is new for each test. Tests plug data in by setting
 * collector.dataSource and restorer.restoreTarget before calling the repository. Archives move
 * through content Uris served by the shadow ContentResolver, as a picked document would be.
 */
package com.sollazo.backup.data.repository

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.sollazo.backup.data.migration.BackupDataType
import com.sollazo.backup.data.migration.BackupMigrationRegistry
import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.data.model.BackupStatistics
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.data.model.PreferencesBackup
import com.sollazo.backup.data.model.SchemaVersions
import com.sollazo.backup.data.serializer.BackupSerializer
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.BackupValidationError
import com.sollazo.backup.domain.model.RestoreProgress
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same registry goes to both the serializer and the repository, so a test that changes its
     * currentVersions affects the manifest that createBackup writes.
     */
    private val registry = BackupMigrationRegistry()
    private val serializer = BackupSerializer(registry)
    private val collector = BackupDataCollector()
    private val restorer = BackupDataRestorer()
    /**
     * The tests set dataSource and restoreTarget on these same collector and restorer objects
     * after construction, and expect the repository to see those settings.
     */
    private val repository = BackupRepositoryImpl(context, serializer, collector, restorer, registry)
    /**
     * Created under the app data directory for each test instance; mkdirs does nothing when the
     * directory already exists.
     */
    private val outDir = File(context.filesDir.parentFile, "exports").apply { mkdirs() }

    /** A document the user picked, as the storage framework hands it over: a content Uri. */
    private fun documentUri(file: File): Uri {
        // The authority only has to be unique to the test, because the shadow resolver serves
        // whichever Uri has suppliers registered below.
        val uri = Uri.parse("content://com.sollazo.test.documents/${file.name}")
        val resolver = shadowOf(context.contentResolver)
        // Each open creates a new stream on the same file, so one Uri can be written and then read
        // back any number of times. Each write open truncates the file.
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        resolver.registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    /**
     * One row in each list keeps every expected count predictable. The screenshot and photo paths
     * tie the scene and photo rows to real files, so media copying has something to copy.
     */
    private fun sampleStore(screenshot: File, photo: File) = InMemoryBackupStore().apply {
        favoriteLists = listOf(FavoriteListData(1, "Messier", "Autumn", 1_000, 2_000, 0))
        favoriteListItems = listOf(FavoriteListItemData(10, 1, "M31", "Andromeda Galaxy", 0, 1_500))
        previousObjects = listOf(PreviousObjectData("M42", 3_000, "Orion Nebula"))
        observingLists = listOf(ObservingListData(2, "Tonight", null, 1_000, 1_100, 1, planLocationName = "Garden"))
        observingListItems = listOf(ObservingListItemData(20, 2, "NGC 7000", "North America Nebula", 0, 1_200, "wide field", 2))
        logs = listOf(
            ObservationLogData(
                5, "DEEP_SKY", "M13", "Hercules Cluster", "GLOBULAR", null, null, 1_700_000_000_000, null,
                "Garden", 47.4, 8.5, 420.0, 3, 4, 5, 10, 0.3, 60, 12.5, 2.0, "Dobson 200", 200.0, 1200.0,
                "Plössl 25", 48.0, null, null, null, null, false, "[1]", "[3]", null, null, null, null,
                "Resolved to the core", 4, 250.4, 36.5, 80.0, 70.0, 5.8, 1_700_000_000_000, 1_700_000_100_000,
                null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null
            )
        )
        photos = listOf(ObservationLogPhotoData(50, 5, photo.path, "Sketch", 0, 1_700_000_050_000))
        telescopes = listOf(TelescopeData(1, "Dobson 200", "SkyWatcher", 200.0, 1200.0, "Newton", "Dobson", false, null, 900, 0))
        eyepieces = listOf(EyepieceData(3, "Plössl 25", null, 25.0, 52.0, "Plössl", 1.25, 17.0, null, 900, 0))
        mounts = listOf(MountData(4, "EQ5", null, "EQ", 10.0, true, false, null, 900, 0))
        scenes = listOf(
            SkyViewSceneData(
                7, "Orion rising", "East at dusk", 4_000, 10f, 20f, 60f, 90f, 15f, null, null,
                2460000.5, "2023-02-24 20:00", 47.4f, 8.5f, 420f, "Garden", "Europe/Zurich",
                "M42", "Orion Nebula", false, true, null, screenshot.path
            )
        )
        locations = listOf(
            FavoriteLocationData(8, 3, "Garden", 47.4, 8.5, 420.0, "CH", "Europe/Zurich", source = "GPS",
                addedAt = 5_000, sortOrder = 0, autoGenerateName = false, horizonData = null,
                horizonComputedAt = null, horizonVersion = null)
        )
        eventPresets = listOf(UserEventPresetData(9, "Planets", "[\"CONJUNCTION\"]", 30, 6_000, 6_100))
        recentLocationsJson = "[{\"name\":\"Garden\"}]"
        preferences = PreferencesBackup(booleanPreferences = mapOf("night_mode" to true), intPreferences = mapOf("bortle" to 4))
        menuItemsJson = "[\"sky_view\",\"events\"]"
        deletedTileIds = listOf(3L, 12L)
    }

    @Test
    fun backupIsWrittenToZipAndRestoredWithProgressAndMedia() = runBlocking {
        // Both media files exist before the backup so they can be archived. Their bytes are
        // compared again after the restore recreates them.
        val screenshot = File(context.filesDir, "scenes/orion.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        val photo = File(context.filesDir, "photos/m13.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(9, 8)) }
        val source = sampleStore(screenshot, photo)
        collector.dataSource = source
        val zip = File(outDir, "backup.mobackup")
        val uri = documentUri(zip)

        val backup = repository.createBackup(uri, includeMedia = true).toList()

        assertEquals(BackupProgress.Preparing, backup.first())
        assertTrue(backup.any { it is BackupProgress.CopyingMedia })
        assertTrue(backup.any { it is BackupProgress.CreatingArchive })
        // The second-to-last event must be WritingFile, carrying the document's file name,
        // directly before Completed.
        assertEquals(BackupProgress.WritingFile("backup.mobackup"), backup[backup.size - 2])
        val completed = backup.last() as? BackupProgress.Completed ?: error("backup ended with ${backup.last()}")
        // Holds only if Completed is emitted after the archive is fully written, since the
        // reported size must equal the bytes on disk.
        assertEquals(zip.length(), completed.sizeBytes)
        assertEquals(1, completed.statistics.observationLogsCount)
        assertEquals(1, completed.statistics.skyViewScenesCount)
        assertEquals(1, completed.statistics.screenshotFilesCount)
        assertEquals(1, completed.statistics.photoFilesCount)
        // 13 equals one row for each of the thirteen row lists in sampleStore, from favoriteLists
        // through eventPresets.
        assertEquals(13, completed.statistics.getTotalCount())

        // Reads the just-written archive back through the same Uri. Its manifest statistics must
        // equal what the backup reported.
        val validation = repository.validateBackup(uri)
        assertTrue(validation.isValid)
        assertEquals(completed.statistics, validation.manifest!!.statistics)
        assertTrue(validation.manifest!!.includesMedia)

        // Restore onto an empty device: the media files are gone, the target holds nothing.
        screenshot.delete()
        photo.delete()
        // A fresh empty store, so no row can conflict and every row should count as added.
        val target = InMemoryBackupStore()
        restorer.restoreTarget = target

        // KEEP_NEWER is passed down; the target records every conflict rule it receives.
        val restore = repository.restoreBackup(uri, ConflictResolution.KEEP_NEWER, includeMedia = true).toList()

        assertTrue(restore.first() is RestoreProgress.Extracting)
        assertTrue(RestoreProgress.RestoringPreferences in restore)
        assertTrue(restore.any { it is RestoreProgress.RestoringMedia })
        val summary = (restore.last() as? RestoreProgress.Completed ?: error("restore ended with ${restore.last()}")).summary
        // 13 added rows match the 13 rows backed up. The 2 media files are the screenshot and the
        // photo.
        assertEquals(13, summary.itemsAdded)
        assertEquals(2, summary.mediaFilesRestored)
        assertTrue(summary.preferencesRestored)
        // The restorer must hand the target exactly the chosen rule and no other.
        assertEquals(setOf(ConflictResolution.KEEP_NEWER), target.conflictResolutions)
        assertEquals(source.favoriteLists, target.favoriteLists)
        assertEquals(source.favoriteListItems, target.favoriteListItems)
        assertEquals(source.previousObjects, target.previousObjects)
        assertEquals(source.observingLists, target.observingLists)
        assertEquals(source.observingListItems, target.observingListItems)
        assertEquals(source.logs, target.logs)
        assertEquals(source.photos, target.photos)
        assertEquals(source.telescopes, target.telescopes)
        assertEquals(source.eyepieces, target.eyepieces)
        assertEquals(source.mounts, target.mounts)
        assertEquals(source.scenes, target.scenes)
        assertEquals(source.locations, target.locations)
        assertEquals(source.eventPresets, target.eventPresets)
        assertEquals(source.recentLocationsJson, target.recentLocationsJson)
        assertEquals(source.preferences, target.preferences)
        assertEquals(source.menuItemsJson, target.menuItemsJson)
        assertEquals(source.deletedTileIds, target.deletedTileIds)
        // The deleted files are back at their original paths with the original bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3), screenshot.readBytes())
        assertArrayEquals(byteArrayOf(9, 8), photo.readBytes())
    }

    @Test
    fun cancelStopsTheBackupBeforeAnythingIsWritten() = runBlocking {
        val source = InMemoryBackupStore()
        // Cancel is requested from inside a read of the store, so it fires while data is being
        // collected, before any archive work starts.
        source.onRead = { repository.cancel() }
        collector.dataSource = source
        val zip = File(outDir, "cancelled.mobackup")

        val progress = repository.createBackup(documentUri(zip), includeMedia = false).toList()

        // Cancellation ends the flow with Cancelled instead of throwing. Because the output
        // supplier creates the file when it is opened, a missing zip shows the document was never
        // opened for writing.
        assertEquals(BackupProgress.Cancelled, progress.last())
        assertFalse(progress.any { it is BackupProgress.CreatingArchive })
        assertFalse(zip.exists())
    }

    /**
     * Writes the given entries to a zip on disk in order and exposes it as a document Uri. Entry
     * names are used verbatim, so a test can pass paths such as ../ ones.
     */
    private fun zipOf(name: String, vararg entries: Pair<String, String>): Uri {
        val file = File(outDir, name)
        ZipOutputStream(FileOutputStream(file)).use { zos ->
            for ((entry, text) in entries) {
                zos.putNextEntry(ZipEntry(entry))
                zos.write(text.toByteArray())
                zos.closeEntry()
            }
        }
        return documentUri(file)
    }

    /**
     * Uses the real serializer, so the result is a well-formed manifest that differs from a valid
     * one only in the chosen version fields.
     */
    private fun manifest(formatVersion: Int = 1, dataSchemaVersions: Map<String, Int> = emptyMap()) =
        serializer.serializeManifest(
            BackupManifest(
                formatVersion = formatVersion, appVersionCode = 1, appVersionName = "1.0", createdAt = 1,
                deviceModel = "test", androidVersion = "Android 15", schemaVersions = SchemaVersions(),
                dataSchemaVersions = dataSchemaVersions, statistics = BackupStatistics(), includesMedia = false
            )
        )

    @Test
    fun validationNamesWhatIsWrongWithABackupFile() = runBlocking {
        // A zip without manifest.json is reported as INVALID_FILE.
        val noManifest = repository.validateBackup(zipOf("nomanifest.zip", "data/backup_data.json" to "{}"))
        assertFalse(noManifest.isValid)
        assertEquals(BackupValidationError.INVALID_FILE, noManifest.errorType)

        // A manifest that is present but not JSON gives READ_FAILED and no parsed manifest.
        val broken = repository.validateBackup(zipOf("broken.zip", "manifest.json" to "{not json"))
        assertEquals(BackupValidationError.READ_FAILED, broken.errorType)
        assertNull(broken.manifest)

        // Format version 2 is refused with VERSION_MISMATCH, yet the parsed manifest is still
        // returned with its version readable.
        val newer = repository.validateBackup(zipOf("newer.zip", "manifest.json" to manifest(formatVersion = 2)))
        assertFalse(newer.isValid)
        assertEquals(BackupValidationError.VERSION_MISMATCH, newer.errorType)
        assertEquals(2, newer.manifest!!.formatVersion)

        // A newer data schema for one type only warns: the backup stays valid. The warning names
        // the type, v3 from the manifest against v1 from the fresh registry.
        val newerData = repository.validateBackup(
            zipOf("newerdata.zip", "manifest.json" to manifest(dataSchemaVersions = mapOf("telescopes" to 3)))
        )
        assertTrue(newerData.isValid)
        assertEquals(listOf("Data type 'telescopes' has newer schema (v3 > v1)"), newerData.warnings)
    }

    @Test
    fun restoreRefusesAnEntryThatLeavesTheWorkDirectory() = runBlocking {
        val target = InMemoryBackupStore()
        restorer.restoreTarget = target
        // The second entry name climbs two directories above wherever it is extracted.
        val uri = zipOf("slip.zip", "manifest.json" to manifest(), "../../evil.txt" to "x")

        // The restore must throw BackupException for that entry; reaching fail means the entry was
        // accepted.
        try {
            repository.restoreBackup(uri, ConflictResolution.REPLACE_ALL, includeMedia = false).toList()
            fail("restore of a zip slip entry must fail")
        } catch (e: BackupException) {
            assertTrue(e.message!!.startsWith("Invalid zip entry"))
        }
        // No conflict rule reached the target, so the restore stopped before handing it any data.
        assertTrue(target.conflictResolutions.isEmpty())
        // No file named evil.txt may appear one level above the cache directory, the place this
        // test checks for an escaped write.
        assertFalse(File(context.cacheDir.parentFile, "evil.txt").exists())
    }

    @Test
    fun dataSchemaVersionsOfTheManifestFollowTheRegistry() = runBlocking {
        // Only TELESCOPES is raised to version 2 before the backup; every other type keeps its
        // current version.
        registry.currentVersions[BackupDataType.TELESCOPES] = 2
        collector.dataSource = InMemoryBackupStore()
        val zip = File(outDir, "versions.mobackup")

        val uri = documentUri(zip)
        repository.createBackup(uri, includeMedia = false).toList()

        val manifest = repository.validateBackup(uri).manifest!!
        // Manifest keys are the type names in camelCase, such as telescopes and favoriteLists.
        assertEquals(2, manifest.dataSchemaVersions["telescopes"])
        assertEquals(1, manifest.dataSchemaVersions["favoriteLists"])
        // There is one entry per BackupDataType value, so every type is listed, not only the
        // changed one.
        assertEquals(BackupDataType.entries.size, manifest.dataSchemaVersions.size)
    }
}
