/*
 * Turns a requested ObjectListType into list rows plus a designation-keyed cache of the underlying
 * celestial objects. The suspending invoke takes a copy of the current date position, serves
 * sky-area searches from their stored payload, and otherwise picks one loader per list type in a
 * large when, ranging from the star and deep-sky databases to saved favorites and previously
 * viewed objects. Every loaded list then passes through toObjectListResult, which builds one
 * ObjectListItem per object with optional meteor-shower, satellite, binary, variable and catalog
 * details and a subtitle from buildSubtitle. getPopularVariableStars and resolveStarObjects serve
 * two of the loaders, and most failure paths end in a logged empty or partial result rather than
 * an exception.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ArtificialSatellitesList
import com.sollazo.mobileobservatorypro.CelestialObjectList
import com.sollazo.mobileobservatorypro.ConstellationList
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.MeteorShowerList
import com.sollazo.mobileobservatorypro.MinorPlanetList
import com.sollazo.mobileobservatorypro.NewCelestialObjectListFactory
import com.sollazo.mobileobservatorypro.NaturalSatelliteList
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.SolarSystemList
import com.sollazo.mobileobservatorypro.StarList
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.DeepSky
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.resolveImageResource
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.PreviousObjectsRepository
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.BinaryStarData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MeteorShowerData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.NaturalSatelliteData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.StarCatalogData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VariableStarListData
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchResultStore
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeFieldType
import timber.log.Timber

/**
 * Loading runs in the suspending invoke on Dispatchers.Default; the non-suspending invoke overload
 * reuses only the row-building step for objects the caller already holds.
 */
class GetObjectsForListTypeUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val jdPositionManager: JDPositionManager,
    private val favoriteObjectsRepository: FavoriteObjectsRepository,
    private val favoriteListsRepository: FavoriteListsRepository,
    private val previousObjectsRepository: PreviousObjectsRepository,
    private val dateFormats: DateFormats
) {

    /**
     * The date copy comes first because nearly every loader needs it, so a missing one ends the
     * call with an empty result before any list is loaded. Sky-area searches return from their own
     * branch, and every other type reaches the shared conversion at the end. Any exception thrown
     * inside is caught and also yields an empty result.
     */
    suspend operator fun invoke(type: ObjectListType): ObjectListResult = withContext(Dispatchers.Default) {
        try {
            Timber.tag("GetObjectsForListType").d("Retrieving objects for type: $type")

            // Get current date position
            val jdPosition = jdPositionManager.getDatePositionCopy()
            if (jdPosition == null) {
                Timber.tag("GetObjectsForListType").e("DatePosition is null")
                return@withContext ObjectListResult(emptyList(), emptyMap())
            }
            // Sky-area results are not loaded by type but fetched by queryId from
            // SkyAreaSearchResultStore; a missing payload yields an empty list carrying the
            // localized expired message.
            if (type is ObjectListType.SkyAreaSearch) {
                val payload = SkyAreaSearchResultStore.getPayload(type.queryId)
                    ?: return@withContext ObjectListResult(
                        items = emptyList(),
                        celestialObjectMap = emptyMap(),
                        errorMessage = context.getString(R.string.sky_area_search_expired)
                    )
                // Extended subtitles here give the type and the extra info joined together,
                // instead of the extra info alone.
                val baseResult = payload.objectValues.toObjectListResult(
                    jdPosition = jdPosition,
                    type = type,
                    includeExtendedSubtitle = true
                )
                // Keyed like the object cache; falls back to the identifier when the basis name is unavailable
                val badgeByName = payload.items.associateBy { searchItem ->
                    runCatching { searchItem.objectValue.basis.designation }
                        .getOrElse { searchItem.objectValue.id }
                }
                // Rows are matched to search items through cacheId; a row whose key has no entry
                // gets an empty badge list and a null recommendation score. If two search items
                // share a key, associateBy keeps the last one.
                val badgedItems = baseResult.items.map { item ->
                    val searchItem = badgeByName[item.cacheId]
                    val badges = searchItem?.badges ?: emptyList()
                    item.copy(
                        observingQualityBadges = badges,
                        recommendationScore = searchItem?.recommendationScore
                    )
                }
                return@withContext baseResult.copy(
                    items = badgedItems,
                    skyAreaSearchCriteria = payload.criteria,
                    skyAreaSearchStats = payload.stats
                ).let { result ->
                    if (payload.hasMoreResults) {
                        result.copy(
                            noticeMessage = context.resources.getQuantityString(
                                R.plurals.sky_area_search_limited_summary,
                                payload.resultLimit,
                                payload.resultLimit
                            )
                        )
                    } else {
                        result
                    }
                }
            }

            // The Java list helpers hand back raw ArrayLists of CelestialObject.
            @Suppress("UNCHECKED_CAST")
            val celestialObjects: List<CelestialObject>? = when (type) {
                is ObjectListType.PopularObjects -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Calling CelestialObjectList.getList()")
                    CelestialObjectList.collectObjects(context, jdPosition)
                }
                is ObjectListType.Favorites -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Querying Room database for favorites")
                    // Favorite IDs, like favorite-list IDs below, go through resolveStarObjects,
                    // which bulk-loads star IDs and rebuilds the rest one by one.
                    val favoriteIds = favoriteObjectsRepository.getAllFavoriteIds()
                    Timber.tag("GetObjectsForListType").d("🔍 Room database returned ${favoriteIds.size} favorite IDs")
                    resolveStarObjects(jdPosition, "favorite object", favoriteIds).also { objects ->
                        Timber.tag("GetObjectsForListType").d("🔍 Reconstructed ${objects.size} favorite objects")
                    }
                }
                is ObjectListType.FavoriteList -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Querying Room database for favorite list ${type.listId}")
                    val favoriteObjectIds = favoriteListsRepository.getObjectIdsForList(type.listId)
                    Timber.tag("GetObjectsForListType").d("🔍 Favorite list returned ${favoriteObjectIds.size} object IDs")
                    resolveStarObjects(jdPosition, "favorite list object", favoriteObjectIds).also { objects ->
                        Timber.tag("GetObjectsForListType").d("🔍 Reconstructed ${objects.size} favorite list objects")
                    }
                }
                is ObjectListType.PreviousObjects -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Querying Room database for previous objects")
                    // Each previous object is rebuilt on its own; one that fails is logged and
                    // left out, so the list can be shorter than the stored IDs.
                    val previousObjectIds = previousObjectsRepository.getAllPreviousObjects()
                    Timber.tag("GetObjectsForListType").d("🔍 Room database returned ${previousObjectIds.size} previous object IDs")

                    // Reconstruct objects from IDs
                    previousObjectIds.mapNotNull { entity: PreviousObjectEntity ->
                        try {
                            CelestialObjectFactory.createCelestialObjectAtDate(context, entity.objectId, jdPosition)
                        } catch (e: Exception) {
                            Timber.tag("GetObjectsForListType").w(e, "Failed to reconstruct previous object: ${entity.objectId}")
                            null
                        }
                    }.also { objects ->
                        Timber.tag("GetObjectsForListType").d("🔍 Reconstructed ${objects.size} previous objects")
                    }
                }
                is ObjectListType.Stars -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Calling StarList.getBrightStarList()")
                    // Combines bright stars below magnitude 4.0 with the nearest-parallax stars;
                    // distinctBy keeps the first object per id, so a star in both lists comes from
                    // the bright-star query.
                    val dbHelper = DataBaseStarsHelper.getInstance(context)
                    val collection = CelestialObjectCollection()
                    dbHelper.loadStarsBelowMagnitude(4.0f, collection)
                    val brightStars = collection.objects
                    Timber.tag("GetObjectsForListType").d("🔍 getBrightStarList returned ${brightStars?.size ?: 0} stars")
                    Timber.tag("GetObjectsForListType").d("🔍 Calling StarList.getNearestStarList()")
                    val nearestStars = StarList.getNearestParallaxStars(context)
                    Timber.tag("GetObjectsForListType").d("🔍 getNearestStarList returned ${nearestStars?.size ?: 0} stars")
                    // A star in both sources is listed once.
                    val combined = (brightStars + nearestStars).distinctBy { (it as CelestialObject).id }
                    Timber.tag("GetObjectsForListType").d("🔍 Combined: ${combined.size} stars")
                    combined
                }
                is ObjectListType.BrightStars -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Calling StarList.getBrightStarList()")
                    // The same bright-star query as the first half of the Stars branch, without
                    // the nearest stars.
                    val dbHelper = com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper.getInstance(context)
                    val collection = com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection()
                    dbHelper.loadStarsBelowMagnitude(4.0f, collection)
                    collection.objects
                }
                is ObjectListType.NearbyStars -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Calling StarList.getNearestStarList()")
                    StarList.getNearestParallaxStars(context)
                }
                is ObjectListType.SolarSystem -> {
                    Timber.tag("GetObjectsForListType").d("🔍 Calling SolarSystemList.getList()")
                    SolarSystemList.loadSolarSystem(context, jdPosition)
                }
                is ObjectListType.DeepSky -> {
                    val dbHelper = com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                    // Concatenates three catalog queries in this order; unlike the Stars branch
                    // there is no distinctBy step here.
                    val messier = dbHelper.queryCatalogRange(0, 0, 200, jdPosition).objects
                    val caldwell = dbHelper.queryCatalogRange(1, 0, 200, jdPosition).objects
                    val treasures = dbHelper.queryCatalogRange(4, 0, 200, jdPosition).objects
                    messier + caldwell + treasures
                }
                is ObjectListType.Comets -> {
                    val celestialObjectCollection = com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection()
                    val coordinatesManager = com.sollazo.mobileobservatorypro.ObjectCoordinatesManager.getInstance(context, jdPosition)
                    celestialObjectCollection.clear()
                    // Int.MAX_VALUE puts no practical cap on the comet count; the result is copied
                    // into a fresh collection, and comets are sorted by magnitude later in
                    // toObjectListResult.
                    val collection = coordinatesManager.getCometsForDisplay(context, Int.MAX_VALUE, jdPosition)
                    celestialObjectCollection.objects.addAll(collection.objects)
                    celestialObjectCollection.objects
                }
                is ObjectListType.Constellations -> {
                    ConstellationList.computeConstellations(context, jdPosition)
                }
                is ObjectListType.InterstellarObjects -> {
                    // The minor-planet lists differ only in the object type passed to the shared
                    // loader.
                    MinorPlanetList.getMinorPlanets(context, jdPosition, NewCelestialObjectListFactory.ObjectType.INTERSTELLAR_OBJECTS)
                }
                is ObjectListType.MinorPlanets -> {
                    MinorPlanetList.getMinorPlanets(context, jdPosition, NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_BRIGHT)
                }
                is ObjectListType.NearEarthAsteroids -> {
                    MinorPlanetList.getMinorPlanets(context, jdPosition, NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_NEAR)
                }
                is ObjectListType.Transneptunians -> {
                    MinorPlanetList.getMinorPlanets(context, jdPosition, NewCelestialObjectListFactory.ObjectType.MINOR_PLANETS_FAR)
                }
                is ObjectListType.DwarfPlanets -> {
                    MinorPlanetList.getMinorPlanets(context, jdPosition, NewCelestialObjectListFactory.ObjectType.DWARF_PLANETS)
                }
                is ObjectListType.Satellites -> {
                    ArtificialSatellitesList.fetchList(context)
                }
                is ObjectListType.MeteorShowers -> {
                    MeteorShowerList.getMeteorShowers(context, jdPosition)
                }
                is ObjectListType.BinaryStars,
                is ObjectListType.SelectedBinaries,
                is ObjectListType.PopularBinaries,
                is ObjectListType.BinocularBinaries -> {
                    // BinaryStars takes all three sources below, in this order, while each other
                    // binary type takes exactly one of them; the combined list is not
                    // deduplicated.
                    val binaryStars = mutableListOf<CelestialObject>()
                    if (type is ObjectListType.BinaryStars || type is ObjectListType.SelectedBinaries) {
                        binaryStars.addAll(
                            com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper.getInstance(context)
                                .getStarsByHdIds(ObjectCoordinatesManager.starIndexes, jdPosition)
                                .objects
                        )
                    }
                    if (type is ObjectListType.BinaryStars || type is ObjectListType.PopularBinaries) {
                        binaryStars.addAll(StarList.getDoubleStars(context, jdPosition) as List<CelestialObject>)
                    }
                    if (type is ObjectListType.BinaryStars || type is ObjectListType.BinocularBinaries) {
                        binaryStars.addAll(StarList.getBinocularDoubles(context, jdPosition) as List<CelestialObject>)
                    }
                    binaryStars
                }
                is ObjectListType.VariableStars -> getAllVariableStars(jdPosition)
                is ObjectListType.PredictableVariables -> getPopularVariableStars(jdPosition)
                is ObjectListType.EruptiveVariables -> StarList.getVariableStarsByClass(context, 1, jdPosition)
                is ObjectListType.PulsatingVariables -> StarList.getVariableStarsByClass(context, 2, jdPosition)
                is ObjectListType.RotatingVariables -> StarList.getVariableStarsByClass(context, 3, jdPosition)
                is ObjectListType.CataclysmicVariables -> StarList.getVariableStarsByClass(context, 4, jdPosition)
                is ObjectListType.EclipsingVariables -> StarList.getVariableStarsByClass(context, 5, jdPosition)
                is ObjectListType.XRayVariables -> StarList.getVariableStarsByClass(context, 6, jdPosition)
                is ObjectListType.Messier -> {
                    // The catalog lists call queryCatalogRange with a catalog number and a start
                    // and end value; DeepSky above concatenates the same three queries used by
                    // Messier, Caldwell and Treasures.
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(0, 0, 200, jdPosition).objects
                }
                is ObjectListType.Caldwell -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(1, 0, 200, jdPosition).objects
                }
                is ObjectListType.Treasures -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(4, 0, 200, jdPosition).objects
                }
                is ObjectListType.NGC0001 -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(2, 0, 8000, jdPosition).objects
                }
                is ObjectListType.NGC2001 -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(2, 2001, 4000, jdPosition).objects
                }
                is ObjectListType.NGC4001 -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(2, 4001, 6000, jdPosition).objects
                }
                is ObjectListType.NGC6001 -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(2, 6001, 8000, jdPosition).objects
                }
                is ObjectListType.Asterisms -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryCatalogRange(6, 1, 50, jdPosition).objects
                }
                is ObjectListType.AllNaturalSatellites -> NaturalSatelliteList.loadSatellites(context, null)
                is ObjectListType.EarthMoons -> NaturalSatelliteList.loadSatellites(context, "ID10SolarSystem10")
                is ObjectListType.MarsMoons -> NaturalSatelliteList.loadSatellites(context, "ID10SolarSystem4")
                is ObjectListType.JupiterMoons -> NaturalSatelliteList.loadSatellites(context, "ID10SolarSystem5")
                is ObjectListType.SaturnMoons -> NaturalSatelliteList.loadSatellites(context, "ID10SolarSystem6")
                is ObjectListType.UranusMoons -> NaturalSatelliteList.loadSatellites(context, "ID10SolarSystem7")
                is ObjectListType.NeptuneMoons -> NaturalSatelliteList.loadSatellites(context, "ID10SolarSystem8")
                is ObjectListType.PlutoMoons -> NaturalSatelliteList.loadSatellites(context, "ID10SolarSystem9")

                is ObjectListType.GlobularClusters -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(1, jdPosition).objects
                }
                is ObjectListType.OpenClusters -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(0, jdPosition).objects
                }
                is ObjectListType.GasNebulae -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(2, jdPosition).objects
                }
                is ObjectListType.PlanetaryNebulae -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(5, jdPosition).objects
                }
                is ObjectListType.SpiralGalaxies -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(3, jdPosition).objects
                }
                is ObjectListType.EllipticalGalaxies -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(4, jdPosition).objects
                }
                is ObjectListType.IrregularGalaxies -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(6, jdPosition).objects
                }
                is ObjectListType.SupernovaRemnants -> {
                    com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper.getInstance(context)
                        .queryByType(10, jdPosition).objects
                }
                is ObjectListType.SkyAreaSearch -> null
            } as List<CelestialObject>?

            Timber.tag("GetObjectsForListType").d("Retrieved ${celestialObjects?.size ?: 0} objects for type: $type")

            // A null list comes only from the SkyAreaSearch case of the when, which returns
            // earlier and never gets here; a null or empty list gives an empty result with a
            // warning.
            if (celestialObjects.isNullOrEmpty()) {
                Timber.tag("GetObjectsForListType").w("No objects retrieved for type: $type")
                return@withContext ObjectListResult(emptyList(), emptyMap())
            }

            // Regular lists show the extra info alone as subtitle.
            return@withContext celestialObjects.toObjectListResult(
                jdPosition = jdPosition,
                type = type,
                includeExtendedSubtitle = false
            )

        } catch (e: Exception) {
            Timber.tag("GetObjectsForListType").e(e, "Error retrieving objects for type: $type")
            return@withContext ObjectListResult(emptyList(), emptyMap())
        }
    }

    /** Rows for objects found elsewhere (the list's global search), as [invoke] builds them for a list type. */
    operator fun invoke(
        objects: List<CelestialObject>,
        jdPosition: DatePosition,
        type: ObjectListType?,
        includeExtendedSubtitle: Boolean
    ): ObjectListResult = objects.toObjectListResult(jdPosition, type, includeExtendedSubtitle)

    /**
     * Builds the rows and the object cache in one pass. Comets are sorted by magnitude first;
     * every other list keeps its loader's order. A row that fails to convert is logged and
     * skipped, so items can be shorter than the input, while the index used in row ids still
     * counts every input object.
     */
    private fun List<CelestialObject>.toObjectListResult(
        jdPosition: DatePosition,
        type: ObjectListType?,
        includeExtendedSubtitle: Boolean
    ): ObjectListResult {
        if (isEmpty()) return ObjectListResult(emptyList(), emptyMap())
        // Invalid magnitudes (NaN, at or below -30, above 90) sort as Double.MAX_VALUE, that is
        // last, and sortedBy is stable: magnitudes 8.5, NaN, 6.2 come out as 6.2, 8.5, NaN.
        val sortedObjects = if (type is ObjectListType.Comets) {
            sortedBy { obj -> 
                val mag = obj.magnitude.toDouble()
                if (mag.isNaN() || mag <= -30.0 || mag > 90.0) Double.MAX_VALUE else mag
            }
        } else this

        // The cache is keyed by designation without the index, so two objects with one designation
        // leave only the later one in the cache while both get rows; row ids stay unique through
        // the index suffix, e.g. 'Vega' at index 3 gives the row id 'Vega_3'.
        val objectCache = mutableMapOf<String, CelestialObject>()
        val items = mutableListOf<ObjectListItem>()
        sortedObjects.forEachIndexed { index, obj ->
            try {
                val className = obj.javaClass.simpleName
                // Falls back to the class's simple name when the basis cannot supply a type name.
                val objectType = try { obj.basis.getTypeName(context) } catch (e: Exception) {
                    Timber.tag("GetObjectsForListType").w(e, "Failed to get type name for $className")
                    className
                }
                // Without a designation the key is the class name and the kind joined by an
                // underscore, so several such objects of one class and kind share one cache entry.
                val originalObjectId = try { obj.basis.designation } catch (e: Exception) {
                    "${className}_${obj.kind}"
                }
                val objectId = originalObjectId + "_" + index
                objectCache[originalObjectId] = obj

                var mData: MeteorShowerData? = null
                val basis = obj.basis
                // Meteor showers get formatted start, peak and end dates plus the zenith hourly
                // rate; a null date becomes an empty string.
                if (basis is com.sollazo.mobileobservatorypro.astronomy.MeteorShower) {
                    mData = MeteorShowerData(
                        fromDate = formatShortDate(basis.startDate),
                        maxDate = formatShortDate(basis.peakDate),
                        toDate = formatShortDate(basis.endDate),
                        zhr = basis.zenithHourlyRate
                    )
                }
                var natSatData: NaturalSatelliteData? = null
                if (basis is com.sollazo.mobileobservatorypro.astronomy.NaturalSatellite) {
                    // Satellite details are set only when physicalData is present.
                    basis.physicalData?.let { pd ->
                        natSatData = NaturalSatelliteData(
                            diameter = pd.diameter, majorAxis = pd.semiMajorAxis, orbitalPeriod = pd.orbitalPeriod
                        )
                    }
                }
                var binaryStarData: BinaryStarData? = null
                // WDS lookups happen only on the four binary list types, and only for StarObject
                // instances.
                val shouldFetchWdsData = type is ObjectListType.BinaryStars ||
                    type is ObjectListType.SelectedBinaries ||
                    type is ObjectListType.PopularBinaries ||
                    type is ObjectListType.BinocularBinaries
                if (shouldFetchWdsData && obj is com.sollazo.mobileobservatorypro.astronomy.StarObject) {
                    try {
                        val wdsData = obj.getWdsData(context)
                        // Data is kept unless both the primary magnitude and the position angle
                        // equal -99.999f; dMag is secondary minus primary, e.g. 3.0 and 5.5 give
                        // 2.5. A failing lookup is only logged and the row is still built.
                        if (wdsData.primaryMagnitude != -99.999f || wdsData.positionAngle != -99.999f) {
                            binaryStarData = BinaryStarData(
                                mag1 = wdsData.primaryMagnitude,
                                mag2 = wdsData.secondaryMagnitude,
                                dMag = wdsData.secondaryMagnitude - wdsData.primaryMagnitude,
                                separationArcSec = wdsData.separation
                            )
                        }
                    } catch (e: Exception) {
                        Timber.tag("GetObjectsForListType").w(e, "Failed to get WDS data for star: ${obj.star.hdNumber}")
                    }
                }
                var variableStarData: VariableStarListData? = null
                // Variable details appear only on the eight variable list types and only for stars
                // flagged isVariable.
                val shouldFetchVariableData = type is ObjectListType.VariableStars ||
                    type is ObjectListType.PredictableVariables ||
                    type is ObjectListType.EruptiveVariables ||
                    type is ObjectListType.PulsatingVariables ||
                    type is ObjectListType.RotatingVariables ||
                    type is ObjectListType.CataclysmicVariables ||
                    type is ObjectListType.EclipsingVariables ||
                    type is ObjectListType.XRayVariables
                if (shouldFetchVariableData && obj is com.sollazo.mobileobservatorypro.astronomy.StarObject && obj.star.isVariable) {
                    // magAmp is minVariableMagnitude minus maxVariableMagnitude, e.g. 9.5 and 6.0
                    // give 3.5; the period is read from semiMajorAxis and the type text from
                    // alternateName.
                    variableStarData = VariableStarListData(
                        variabilityType = obj.alternateName,
                        variabilityName = null,
                        period = obj.semiMajorAxis,
                        magMin = obj.minVariableMagnitude,
                        magMax = obj.maxVariableMagnitude,
                        magAmp = obj.minVariableMagnitude - obj.maxVariableMagnitude
                    )
                }
                var starCatalogData: StarCatalogData? = null
                // Computed for every StarObject whatever the list type. A value equal to
                // -99.9990005493164, which is -99.999f widened to double, or not above zero
                // becomes null; parallax is then divided by 1000, so 250.0 becomes 0.25.
                if (obj is com.sollazo.mobileobservatorypro.astronomy.StarObject) {
                    val diam = obj.getSemiDiameter()
                    val diamMilliArc = if (diam != -99.9990005493164 && diam > 0) diam else null
                    val parallax = obj.parallax.toDouble()
                    val parallaxMilliArc = if (parallax != -99.9990005493164 && parallax > 0) parallax else null
                    val parallaxArc = parallaxMilliArc?.div(1000.0)
                    starCatalogData = StarCatalogData(diamMilliArc, parallaxArc)
                }

                // isFavorite is always false here, and needsDynamicIcon is true only for kinds 1
                // through 8.
                val item = ObjectListItem(
                    id = objectId,
                    cacheId = originalObjectId,
                    name = obj.getDisplayName(context),
                    subtitle = buildSubtitle(
                        obj = obj,
                        objectType = objectType,
                        includeExtendedSubtitle = includeExtendedSubtitle
                    ),
                    iconResId = resolveImageResource(context, jdPosition, obj),
                    objectType = objectType,
                    needsDynamicIcon = obj.kind in 1..8,
                    asterismGeometry = ((obj as? DeepSkyObject)?.basis as? DeepSky)?.asterismGeometry,
                    meteorShowerData = mData,
                    naturalSatelliteData = natSatData,
                    binaryStarData = binaryStarData,
                    variableStarData = variableStarData,
                    starCatalogData = starCatalogData,
                    isFavorite = false,
                    dateFormats = dateFormats
                )
                items.add(item)
            } catch (e: Exception) {
                Timber.tag("GetObjectsForListType").e(e, "Error converting object at index $index")
            }
        }
        Timber.tag("GetObjectsForListType").d("Cached ${objectCache.size} celestial objects for ephemeris computation")
        return ObjectListResult(items, objectCache)
    }

    /**
     * Stars always get their star type name, even with includeExtendedSubtitle. For other objects,
     * blank extra info becomes null, and it is also dropped when, after lowercasing and removing
     * matches of nonAlphanumericPattern, it equals the display name or is contained in it.
     */
    private fun buildSubtitle(
        obj: CelestialObject,
        objectType: String,
        includeExtendedSubtitle: Boolean
    ): String? {
        if (obj is com.sollazo.mobileobservatorypro.astronomy.StarObject) {
            return obj.star.getTypeName(context)
        }

        val displayName = obj.getDisplayName(context)
        val rawExtraInfo = obj.getExtraInfo(context)?.trim()?.takeIf(String::isNotEmpty)
        // Drop the extra info when it only repeats the display name
        val extraInfo = rawExtraInfo?.takeUnless { desc ->
            if (displayName == null) return@takeUnless false
            // A null or blank display name never suppresses the extra info.
            val normalizedName = displayName.trim().takeIf(String::isNotEmpty)?.let { trimmed ->
                ObjectListSubtitleFormatter.nonAlphanumericPattern.replace(trimmed.lowercase(Locale.ROOT), "")
            } ?: return@takeUnless false
            val normalizedDesc = ObjectListSubtitleFormatter.nonAlphanumericPattern.replace(desc.lowercase(Locale.ROOT), "")
            normalizedName.isNotEmpty() && normalizedDesc.isNotEmpty() &&
                (normalizedName == normalizedDesc || normalizedName.contains(normalizedDesc))
        }

        if (!includeExtendedSubtitle) {
            return extraInfo
        }

        // The extended form joins the non-blank type and the kept extra info: 'Galaxy' and 'In
        // Andromeda' give 'Galaxy · In Andromeda', 'Galaxy' alone gives 'Galaxy', and neither
        // gives null.
        return listOfNotNull(
            objectType.takeIf { it.isNotBlank() },
            extraInfo
        ).joinToString(" · ").ifBlank { null }
    }

    /**
     * Concatenates the six classes in order 1 to 6, so a star returned under more than one class
     * appears once per class.
     */
    private fun getAllVariableStars(jdPosition: DatePosition): List<CelestialObject> {
        @Suppress("UNCHECKED_CAST")
        return (StarList.getVariableStarsByClass(context, 1, jdPosition) +
            StarList.getVariableStarsByClass(context, 2, jdPosition) +
            StarList.getVariableStarsByClass(context, 3, jdPosition) +
            StarList.getVariableStarsByClass(context, 4, jdPosition) +
            StarList.getVariableStarsByClass(context, 5, jdPosition) +
            StarList.getVariableStarsByClass(context, 6, jdPosition)) as List<CelestialObject>
    }

    /**
     * Picks a short list in three passes that share one seen-key set: first the stars whose HD
     * number is in popularStarIds, in that list's order; then, for each prefix in
     * variableStarTypePrefixes, the brightest unseen star whose type starts with it; then the
     * brightest remaining stars while fewer than 22 are chosen. Only the last pass checks the
     * limit of 22, so the first two can already exceed it. The result is re-sorted by star
     * magnitude.
     */
    private fun getPopularVariableStars(jdPosition: DatePosition): List<CelestialObject> {
        val starCandidatesByHdId = getAllVariableStars(jdPosition)
            .mapNotNull { it as? com.sollazo.mobileobservatorypro.astronomy.StarObject }
            .takeIf { it.isNotEmpty() }
            ?: return emptyList()
        // Only positive HD numbers can match popularStarIds; if two stars share one, associateBy
        // keeps the later.
        val uniqueStarCandidatesByHdId = starCandidatesByHdId
            .filter { it.hdNumber > 0 }
            .associateBy { it.hdNumber }
        // The full candidate list, including stars without a positive HD number, feeds the prefix
        // and fill passes.
        val starsSortedByMagnitude = starCandidatesByHdId.sortedBy { it.star.magnitude }
        val popularVariables = mutableListOf<com.sollazo.mobileobservatorypro.astronomy.StarObject>()
        val seenStarKeys = mutableSetOf<String>()

        popularStarIds.forEach { hdId ->
            uniqueStarCandidatesByHdId[hdId]?.let { starObject ->
                maybeAddPopularStar(seenStarKeys, popularVariables, starObject)
            }
        }

        variableStarTypePrefixes.forEach { prefix ->
            starsSortedByMagnitude.firstOrNull { candidate ->
                val key = "${candidate.hdNumber}:${candidate.star.designation}"
                !seenStarKeys.contains(key) && matchesVariablePrefix(candidate.alternateName, prefix)
            }?.let { starObject ->
                maybeAddPopularStar(seenStarKeys, popularVariables, starObject)
            }
        }

        starsSortedByMagnitude.forEach { starObject ->
            if (popularVariables.size >= 22) return@forEach
            maybeAddPopularStar(seenStarKeys, popularVariables, starObject)
        }

        return popularVariables.sortedBy { it.star.magnitude }
    }

    private fun maybeAddPopularStar(
        seenStarKeys: MutableSet<String>,
        popularVariables: MutableList<com.sollazo.mobileobservatorypro.astronomy.StarObject>,
        starObject: com.sollazo.mobileobservatorypro.astronomy.StarObject
    ) {
        // Stars count as duplicates only when both HD number and designation match; Set.add
        // returns false for a seen key, so nothing is added twice.
        val key = "${starObject.hdNumber}:${starObject.star.designation}"
        if (seenStarKeys.add(key)) {
            popularVariables.add(starObject)
        }
    }

    private fun matchesVariablePrefix(variableType: String?, prefix: String): Boolean {
        // Only the text before the first '+' counts, trimmed and upper-cased: 'ea+rs' yields 'EA'
        // and matches the prefix 'EA', and a null type never matches. A short prefix such as 'M'
        // matches every type starting with M.
        val firstSegment = variableType?.split("+")?.firstOrNull() ?: return false
        return firstSegment.trim().uppercase(Locale.ROOT).startsWith(prefix)
    }

    /**
     * Keeps the input order and drops IDs that cannot be rebuilt. IDs made of 'ID40Star' plus a
     * number from 0 to 9,999,999 are loaded from the star database in chunks of 400 numbers; every
     * other ID, and any star ID whose chunk failed or was not returned, falls back to
     * CelestialObjectFactory one at a time.
     */
    private fun resolveStarObjects(jdPosition: DatePosition, typeName: String, objectIds: List<String>): List<CelestialObject> {
        if (objectIds.isEmpty()) return emptyList()
        
        val starIdsToResolve = objectIds.mapNotNull { id ->
            if (id.startsWith("ID40Star")) {
                // 'ID40Star123' gives 123; a non-numeric or out-of-range suffix is left for the
                // per-ID fallback.
                id.substringAfter("ID40Star").toIntOrNull()
                    ?.takeIf { it in 0..9_999_999 }
            } else null
        }.distinct()

        val resolvedStars = mutableMapOf<String, CelestialObject>()
        if (starIdsToResolve.isNotEmpty()) {
            val starsHelper = DataBaseStarsHelper.getInstance(context)
            starIdsToResolve.chunked(400).forEach { chunk ->
                try {
                    // Loaded stars are keyed by designation, so the lookup below only hits when a
                    // star's designation equals the ID string it was requested by.
                    starsHelper.getStarsByIds(chunk.toIntArray(), jdPosition).objects.forEach { obj ->
                        resolvedStars[obj.basis.designation] = obj
                    }
                } catch (t: Throwable) {
                    Timber.tag("GetObjectsForListType").w(t, "Failed to bulk resolve ${chunk.size} regular stars")
                }
            }
        }

        var bulkResolvedCount = 0
        val objects = objectIds.mapNotNull { id ->
            resolvedStars[id]?.also { bulkResolvedCount++ } ?: try {
                CelestialObjectFactory.createCelestialObjectAtDate(context, id, jdPosition)
            } catch (e: Exception) {
                Timber.tag("GetObjectsForListType").w(e, "Failed to reconstruct $typeName: $id")
                null
            }
        }
        if (starIdsToResolve.isNotEmpty()) {
            Timber.tag("GetObjectsForListType").d("🔍 Bulk resolved $bulkResolvedCount/${starIdsToResolve.size} regular stars for $typeName")
        }
        return objects
    }

    companion object {
        /**
         * Formats a zero-padded day, a dot and an English month abbreviation: 3 August gives '03.
         * Aug'. A null position or any error gives an empty string, and a month outside 1 to 12
         * gives '???'.
         */
        private fun formatShortDate(position: DatePosition?): String {
            if (position == null) return ""
            return try {
                val day = position.get(DateTimeFieldType.dayOfMonth())
                val month = position.get(DateTimeFieldType.monthOfYear())
                val monthNames = listOf(
                    "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
                )
                val monthName = if (month in 1..12) monthNames[month - 1] else "???"
                String.format(Locale.getDefault(), "%02d. %s", day, monthName)
            } catch (e: Exception) {
                Timber.tag("GetObjectsForListType").e(e, "Error formatting date")
                ""
            }
        }
    }

    /**
     * 23 HD numbers matched against hdNumber in the first pass of getPopularVariableStars; their
     * order sets the order in which they are taken.
     */
    private val popularStarIds = listOf(
        39801, 8890, 37350, 187929, 52973, 213306, 172748, 182989,
        14386, 173819, 59693, 197572, 19356, 174638, 83950, 112413,
        28319, 5394, 193237, 141527, 41511, 8357, 205021
    )

    /**
     * 16 variability-type prefixes; each adds at most the single brightest unseen star whose
     * type's first segment starts with it, taken in this order.
     */
    private val variableStarTypePrefixes = listOf(
        "EA", "EB", "EW", "DCEP", "RR", "M", "DSCT", "BCEP",
        "ACV", "BY", "GCAS", "RCB", "RVA", "RVB", "ZAND", "XI"
    )
}
