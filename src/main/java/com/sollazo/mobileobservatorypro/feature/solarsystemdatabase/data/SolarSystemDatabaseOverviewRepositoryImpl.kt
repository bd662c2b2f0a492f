/*
 * Builds the Solar System database overview. It creates one target for each
 * SolarSystemObject.Planet entry, counts the targets per group in a fixed display order, adds a
 * constant context snapshot, and attaches physical property rows. Those rows come from the data
 * source and are formatted with the injected unit formatter. A failure in the overview as a whole
 * becomes a failed Result and is logged. A failure while loading the physical properties is logged
 * on its own and replaced with an empty list, so the overview still succeeds without them.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseContextSnapshot
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseGroup
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseGroupCount
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseTarget
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalPropertyRow
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.repository.SolarSystemDatabaseOverviewRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SolarSystemDatabaseOverviewRepositoryImpl(
    private val physicalParametersDataSource: SolarSystemPhysicalParametersDataSource,
    private val unitFormatter: SolarSystemPhysicalUnitFormatter,
) : SolarSystemDatabaseOverviewRepository {

    constructor(
        physicalParametersDataSource: SolarSystemPhysicalParametersDataSource,
    ) : this(
        physicalParametersDataSource = physicalParametersDataSource,
        unitFormatter = EnglishSolarSystemPhysicalUnitFormatter,
    )

    @Inject
    constructor(
        physicalParametersDataSource: SolarSystemPhysicalParametersDataSource,
        @ApplicationContext context: Context,
    ) : this(
        physicalParametersDataSource = physicalParametersDataSource,
        unitFormatter = AndroidSolarSystemPhysicalUnitFormatter(context),
    )

    override suspend fun loadOverview(): Result<SolarSystemDatabaseOverview> = runCatching {
        val targets = buildTargets()
        // Only an enum with no entries triggers this. The thrown error is caught by runCatching
        // and returned as a failure.
        if (targets.isEmpty()) {
            error("Solar System target list is empty")
        }

        SolarSystemDatabaseOverview(
            totalTargets = targets.size,
            targets = targets,
            groupCounts = buildGroupCounts(targets),
            contextSnapshot = contextSnapshot,
            physicalProperties = loadPhysicalPropertyRows(),
        )
    }.onFailure { error ->
        Timber.tag("SolarSystemOverview").e(error, "Failed to load Solar System database overview")
    }

    /**
     * Locale.getDefault() is read on every call, so the rows follow the locale that is current at
     * load time.
     */
    private suspend fun loadPhysicalPropertyRows(): List<SolarSystemPhysicalPropertyRow> =
        runCatching {
            buildPropertyRows(
                records = physicalParametersDataSource.getAllPhysicalData(),
                locale = Locale.getDefault(),
                units = unitFormatter,
            )
        }.onFailure { error ->
            Timber.tag("SolarSystemOverview").e(error, "Failed to load Solar System physical properties")
        }.getOrDefault(emptyList())

    private companion object {
        // Sets the order of groupCounts. A group with no targets is omitted, and a group missing
        // from this list would never be counted.
        private val groupOrder = listOf(
            SolarSystemDatabaseGroup.Star,
            SolarSystemDatabaseGroup.MajorPlanet,
            SolarSystemDatabaseGroup.NaturalSatellite,
            SolarSystemDatabaseGroup.DwarfPlanet,
        )

        // Fixed reference figures that are not derived from the targets or the physical data.
        private val contextSnapshot = SolarSystemDatabaseContextSnapshot(
            retrievedDate = "2026-04-28",
            planetCount = 8,
            officiallyNamedDwarfPlanetCount = 5,
            approximateAsteroidCount = 1_400_000,
            approximateCometCount = 4_000,
        )

        // Produces one target per enum entry, in declaration order.
        private fun buildTargets(): List<SolarSystemDatabaseTarget> =
            SolarSystemObject.Planet.entries.map { planet ->
                SolarSystemDatabaseTarget(
                    planet = planet,
                    group = planet.toDatabaseGroup(),
                    objectId = planet.objectId,
                    nameResId = planet.nameResId,
                    imageResId = planet.imageResId,
                )
            }

        // With the entries mapped below, the counts come out as Star 1, MajorPlanet 7,
        // NaturalSatellite 1 and DwarfPlanet 1, for 10 targets in total.
        private fun buildGroupCounts(
            targets: List<SolarSystemDatabaseTarget>,
        ): List<SolarSystemDatabaseGroupCount> =
            targets
                .groupingBy { target -> target.group }
                .eachCount()
                .let { countsByGroup ->
                    groupOrder.mapNotNull { group ->
                        countsByGroup[group]?.let { count ->
                            SolarSystemDatabaseGroupCount(group = group, count = count)
                        }
                    }
                }

        // The when has no else branch, so a new Planet entry will not compile until it is given a
        // group here.
        private fun SolarSystemObject.Planet.toDatabaseGroup(): SolarSystemDatabaseGroup =
            when (this) {
                SolarSystemObject.Planet.Sun -> SolarSystemDatabaseGroup.Star
                SolarSystemObject.Planet.Moon -> SolarSystemDatabaseGroup.NaturalSatellite
                SolarSystemObject.Planet.Mercury,
                SolarSystemObject.Planet.Venus,
                SolarSystemObject.Planet.Mars,
                SolarSystemObject.Planet.Jupiter,
                SolarSystemObject.Planet.Saturn,
                SolarSystemObject.Planet.Uranus,
                SolarSystemObject.Planet.Neptune,
                -> SolarSystemDatabaseGroup.MajorPlanet
                SolarSystemObject.Planet.Pluto -> SolarSystemDatabaseGroup.DwarfPlanet
            }
    }
}
