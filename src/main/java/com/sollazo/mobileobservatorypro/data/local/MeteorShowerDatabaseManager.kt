/*
 * Reads meteor shower rows through the database handed out by
 * MinorPlanetDatabaseManager.withDatabase and turns them into search results, a collection, a
 * single lookup, or entries in a caller's MeteorShowerArray. Every conversion picks its display
 * language through getLanguageCode. Errors are absorbed rather than thrown: a failed search adds
 * nothing, a failed ID lookup gives null, and a failed array load leaves the array at size zero.
 * Because withDatabase can yield null, the collection and array paths each fall back to an empty
 * result.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.MeteorShower
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerArray
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity
import com.sollazo.mobileobservatorypro.data.local.entity.toMeteorShower
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class MeteorShowerDatabaseManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val minorPlanetDatabaseManager: MinorPlanetDatabaseManager
) {
    /**
     * Always returns one of "de", "es", "fr", "it" or "en". For example, setting "en" with device
     * language "fr" gives "fr", while setting "en" with device "pt" ends as "en". A non-English
     * setting such as "de" is kept whatever the device says.
     */
    private fun getLanguageCode(): String {
        var lang = LanguageSetting.currentLanguage
        
        // While the setting is still English, prefer the device locale
        if (lang == "en") {
            val deviceLang = Locale.getDefault().language.lowercase()
            if (deviceLang != "en") {
                Timber.tag("MeteorShowerDatabaseManager").d("LanguageSetting not initialized, using device locale: $deviceLang")
                lang = deviceLang
            }
        }
        return when (lang) {
            "de", "es", "fr", "it" -> lang
            else -> "en"
        }
    }
    
    /**
     * Only the array path uses this. A null localized column falls back to the English name, and
     * "Unknown" is used when that is null too.
     */
    private fun getLocalizedName(entity: MeteorShowerEntity, language: String): String {
        return when (language) {
            "de" -> entity.nameDe ?: entity.nameEn
            "es" -> entity.nameEs ?: entity.nameEn
            "fr" -> entity.nameFr ?: entity.nameEn
            "it" -> entity.nameIt ?: entity.nameEn
            else -> entity.nameEn
        } ?: "Unknown"
    }

    fun getAdapterFromSuggestion(searchedName: String, adapter: CelestialObjectSearchAdapter) {
        minorPlanetDatabaseManager.withDatabase { db ->
            try {
                val celestialObjects = CelestialObjectCollection()
                // An empty search string adds nothing to the adapter and skips the query.
                if (searchedName.isEmpty()) return@withDatabase

                val showers = db.meteorShowerDao().searchMeteorShowers(searchedName)
                
                // All search results are positioned for the current date and the current location.
                val datePosition = DatePosition(
                    CurrentDate.getInstance(context),
                    CurrentPosition.getInstance(context, true).location
                )

                for (entity in showers) {
                    val meteorShower = entity.toMeteorShower(datePosition, getLanguageCode())
                    celestialObjects.add(MeteorShowerObject(meteorShower))
                }
                
                // All matches are handed to the adapter in one call. An exception before this
                // point means the adapter receives none of them.
                adapter.addCelestialObjects(CelestialObjectFactory.Type.MeteorShower, celestialObjects.objects)
            } catch (e: Exception) {
                // Search errors are ignored
            }
        }
    }

    /**
     * Unlike the search path, exceptions from the query or conversion are not caught here.
     */
    fun getAllMeteorShowerObjects(datePosition: DatePosition): BasisCelestialObjectCollection {
        return minorPlanetDatabaseManager.withDatabase { db ->
            val entities = db.meteorShowerDao().getAllMeteorShowers()
            val collection = BasisCelestialObjectCollection()
            
            entities.forEach { entity ->
                val language = getLanguageCode()
                val meteorShower = entity.toMeteorShower(datePosition, language)
                collection.add(meteorShower)
            }
            // Becomes the result of withDatabase. When withDatabase returns null, the caller gets
            // a new empty collection instead.
            collection
        } ?: BasisCelestialObjectCollection()
    }

    fun getMeteorShowerFromID(id: Int, datePosition: DatePosition): MeteorShower? {
        return minorPlanetDatabaseManager.withDatabase { db ->
            try {
                // Gives null when no row has this id, as well as when the query or conversion
                // throws.
                db.meteorShowerDao().getMeteorShowerById(id)?.let { entity ->
                    val language = getLanguageCode()
                    entity.toMeteorShower(datePosition, language)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getMeteorShowerObjects(meteorShowerArray: MeteorShowerArray) {
        val loaded = minorPlanetDatabaseManager.withDatabase { db ->
            try {
                val entities = db.meteorShowerDao().getAllMeteorShowers()
                Timber.d("Found ${entities.size} meteor shower entities")
                
                // Sizing comes before filling, so each entity can be written to the slot matching
                // its list index, from 0 to size minus 1.
                meteorShowerArray.setSize(entities.size)
                
                entities.forEachIndexed { index, entity ->
                    val id = "ID60MeteorShower${entity.id}"
                    // The stored coordinates are in degrees and are passed on as float radians.
                    // For example, 90 becomes about 1.5708.
                    val raRad = Math.toRadians(entity.ra).toFloat()
                    val decRad = Math.toRadians(entity.dec).toFloat()
                    val name = getLocalizedName(entity, getLanguageCode())
                    
                    meteorShowerArray.addShower(
                        context,
                        index,
                        id,
                        raRad,
                        decRad,
                        name,
                        entity.mStart,
                        entity.dStart,
                        entity.mEnd,
                        entity.dEnd,
                        entity.mMax,
                        entity.dMax,
                        entity.velocity.toFloat(),
                        entity.zhr
                    )
                }
                
                Timber.d("Successfully populated ${entities.size} meteor shower objects")
                true
            } catch (e: Exception) {
                Timber.e(e, "Failed to populate meteor shower objects, initializing empty array")
                false
            }
        }
        
        // loaded is null when withDatabase yields null and false after an exception. Either way
        // the array is reset to size zero, which also discards any slots filled before a mid-loop
        // failure.
        if (loaded != true) {
            Timber.w("MeteorShower database is null or failed - initializing empty array")
            meteorShowerArray.setSize(0)
        }
    }
}
