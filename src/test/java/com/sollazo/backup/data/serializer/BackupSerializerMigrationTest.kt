/*
 * Checks that BackupSerializer runs the registry's per-type migrations on older records before
 * decoding them. The test fills the same registry the serializer was built with, sets telescopes
 * to current version 4 and adds steps 1→2, 2→3 (two of them) and 3→4. The manifest's
 * dataSchemaVersions tells the serializer which version each type was written with. One test
 * migrates a v1 record to the current shape. The other shows that current data passes untouched
 * and that v1 data fails once the steps are removed.
 */
package com.sollazo.backup.data.serializer

import com.sollazo.backup.data.migration.AddFieldMigration
import com.sollazo.backup.data.migration.BackupDataType
import com.sollazo.backup.data.migration.BackupMigrationRegistry
import com.sollazo.backup.data.migration.CompositeMigration
import com.sollazo.backup.data.migration.FieldRenameMigration
import com.sollazo.backup.data.migration.RemoveFieldMigration
import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.data.model.BackupStatistics
import com.sollazo.backup.data.model.SchemaVersions
import com.sollazo.backup.data.model.TelescopeBackup
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class BackupSerializerMigrationTest {
    private val registry = BackupMigrationRegistry()
    /**
     * Built on registry, so the migrations a test registers later are the ones the serializer
     * applies.
     */
    private val serializer = BackupSerializer(registry)

    /**
     * Only dataSchemaVersions differs between manifests in these tests; its keys are type names
     * such as "telescopes".
     */
    private fun manifest(versions: Map<String, Int>) = BackupManifest(
        appVersionCode = 1, appVersionName = "1.0", createdAt = 1, deviceModel = "test",
        androidVersion = "Android 15", schemaVersions = SchemaVersions(), dataSchemaVersions = versions,
        statistics = BackupStatistics(), includesMedia = false
    )

    // A v1 telescope wrote "aperture" and "focalLength" and a "legacy" flag; v2 renamed the two,
    // v3 dropped the flag and added "isGoTo", v4 wrapped a rename and a default into one step.
    private val v1Json = """{"telescopes":[{"id":1,"name":"Dobson","aperture":200.0,"focalLength":1200.0,
        "legacy":true,"createdAt":5}],"favoriteLists":[{"name":"Kept","createdAt":1,"updatedAt":2}]}"""

    private fun registerTelescopeMigrations() {
        val type = BackupDataType.TELESCOPES
        registry.currentVersions[type] = 4
        // The !! requires the registry to already hold a list for TELESCOPES. The
        // AddFieldMigration also supplies name = "unused", yet the expected telescope keeps
        // "Dobson", so an added field does not replace one the record already has. Inside the 3→4
        // composite the lambdas run in order, so the second one sees opticalDesign.
        // json["opticalDesign"] is a JsonPrimitive whose string form keeps its quotes, which is
        // why the expected note reads migrated "Newton" with quotes.
        registry.migrationsByType[type]!! += listOf(
            object : RemoveFieldMigration(type, 2, 3, setOf("legacy")) {},
            object : FieldRenameMigration(type, 1, 2, mapOf("aperture" to "apertureMm", "focalLength" to "focalLengthMm")) {},
            object : AddFieldMigration(type, 2, 3, mapOf("isGoTo" to JsonPrimitive(true), "name" to JsonPrimitive("unused"))) {},
            CompositeMigration(type, 3, 4, listOf(
                { json -> JsonObject(json + ("opticalDesign" to JsonPrimitive("Newton"))) },
                { json -> JsonObject(json + ("notes" to JsonPrimitive("migrated ${json["opticalDesign"]}"))) }
            ))
        )
    }

    @Test
    fun olderRecordsAreMigratedStepByStepBeforeDecoding() {
        registerTelescopeMigrations()
        val old = manifest(mapOf("telescopes" to 1))
        // Version 1 is below the registered current version 4, so the registry reports that
        // migration is needed.
        assertTrue(registry.needsMigration(old.dataSchemaVersions))

        val data = serializer.deserializeWithMigrations(v1Json, old)

        // The values 200.0 and 1200.0 reach the decoded record only through the 1→2 renames, true
        // through the added isGoTo and the note through the composite step.
        assertEquals(
            listOf(TelescopeBackup(1, "Dobson", null, 200.0, 1200.0, "Newton", null, true, "migrated \"Newton\"", 5)),
            data.telescopes
        )
        // favoriteLists has no migrations registered and decodes unchanged alongside the migrated
        // telescopes.
        assertEquals("Kept", data.favoriteLists.single().name)
    }

    @Test
    fun currentRecordsAreNotMigratedAndUnmigratableOnesFail() {
        registerTelescopeMigrations()
        val current = manifest(mapOf("telescopes" to 4))
        // At the current version nothing is migrated, so the record must already use apertureMm
        // and focalLengthMm; it has no id and still decodes.
        assertFalse(registry.needsMigration(current.dataSchemaVersions))
        val json = """{"telescopes":[{"name":"Refractor","apertureMm":80.0,"focalLengthMm":600.0,"createdAt":1}]}"""
        assertEquals(80.0, serializer.deserializeWithMigrations(json, current).telescopes.single().apertureMm, 0.0)

        // Without the v1 renames the required fields are missing, so the v1 record cannot decode.
        registry.migrationsByType[BackupDataType.TELESCOPES]!!.clear()
        try {
            serializer.deserializeWithMigrations(v1Json, manifest(mapOf("telescopes" to 1)))
            fail("decoding unmigrated v1 data must fail")
        } catch (e: BackupSerializationException) {
            // The failure surfaces as BackupSerializationException with this fixed message rather
            // than the underlying decoding error.
            assertEquals("Failed to deserialize data with migrations", e.message)
        }
    }
}
