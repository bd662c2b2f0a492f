/*
 * Turns rows of the faint star database into StarObject instances. getFaintStarObject reaches
 * FaintStarDatabaseManager through a Hilt entry point, because an object cannot take constructor
 * injection. It maps the object ID back to a database ID, reads the row synchronously and passes
 * it to toStarObject. toStarObject builds a Star from the row's position, motion, magnitude and
 * spectrum. It then copies catalogue numbers and variability into the StarObject and derives Bayer
 * and Flamsteed labels.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity
import com.sollazo.mobileobservatorypro.draw.GreekSymbols
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

/**
 * Converter for faint stars from database to StarObject.
 */
object FaintStarConverter {
    /**
     * Lets the object fetch the singleton FaintStarDatabaseManager from the application's Hilt
     * component on each call.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FaintStarConverterEntryPoint {
        fun faintStarDatabaseManager(): FaintStarDatabaseManager
    }

    /**
     * Returns null when the DAO is unavailable, when no row has the derived ID, or when anything
     * throws; a thrown exception is also logged. For id 10000042, row 42 is read and the
     * StarObject keeps 10000042.
     */
    fun getFaintStarObject(context: Context, id: Int): StarObject? {
        // Faint star object IDs are offset by 10,000,000 from their database IDs.
        val faintStarId = id - 10000000

        try {
            val entryPoint = EntryPointAccessors.fromApplication(
                context.applicationContext,
                FaintStarConverterEntryPoint::class.java
            )
            val faintStarDatabaseManager = entryPoint.faintStarDatabaseManager()

            val dao = faintStarDatabaseManager.getDao()
            if (dao != null) {
                val entity = dao.getStarByIdSync(faintStarId)
                if (entity != null) {
                    return toStarObject(entity, id)
                }
            }

            return null
        } catch (e: Exception) {
            Timber.e(e, "Failed to get faint star object for ID $faintStarId")
            return null
        }
    }

    fun toStarObject(entity: FaintStarEntity, id: Int): StarObject {
        val hasNeighbors = !entity.comps.isNullOrBlank()
        val isVariable = !entity.variable.isNullOrBlank()
        val spectrum: Int = (entity.specIndex ?: 0)
        val constellation = entity.constellation ?: ""

        // The label is the first nonblank candidate in this order: map name, name, Tycho number,
        // then HD, HIP and HR numbers above zero. For a blank mapName, a null name and tycho
        // 1234-5-1, it becomes Tyc 1234-5-1. With no candidates it falls back to Star plus the
        // entity ID.
        val baseName = listOfNotNull(
            entity.mapName.trimToNull(),
            entity.name.trimToNull(),
            entity.tycho.trimToNull()?.let { rawTycho ->
                if (rawTycho.startsWith("Tyc ", ignoreCase = true) || rawTycho.startsWith("TYC ", ignoreCase = true)) {
                    rawTycho
                } else {
                    "Tyc $rawTycho"
                }
            },
            entity.hd?.takeIf { it > 0 }?.let { "HD $it" },
            entity.hip?.takeIf { it > 0 }?.let { "HIP $it" },
            entity.hr?.takeIf { it > 0 }?.let { "HR $it" }
        ).firstOrNull().orEmpty().ifBlank { "Star ${entity.id}" }

        // Missing proper motions become 0, and spectrum.toByte keeps only the low eight bits of
        // the spectral index.
        val base = Star(
            "",
            id,
            entity.ra,
            entity.dec,
            entity.raPM ?: 0f,
            entity.decPM ?: 0f,
            0f,
            0f,
            entity.vmag,
            spectrum.toByte(),
            baseName,
            hasNeighbors,
            isVariable,
            constellation
        )

        val starObject = StarObject(base)
        starObject.parallax = entity.parallax ?: 0f
        entity.errorParallax
        entity.raPM
        entity.decPM
        starObject.properName = baseName
        starObject.spectralIndex = entity.radVel ?: 0f
        starObject.hipNumber = entity.hip ?: 0
        starObject.hrNumber = entity.hr ?: 0
        starObject.hdNumber = entity.hd ?: 0
        starObject.spectralClass = entity.specType ?: ""
        starObject.colorIndex = entity.colorIndex ?: 0f
        starObject.minVariableMagnitude = entity.varMin ?: 0f
        starObject.maxVariableMagnitude = entity.varMax ?: 0f
        val greekLetter = entity.greekLetter
        // A Bayer label needs both a Greek letter and a constellation. A nonblank greekLetterNo is
        // placed as a superscript HTML fragment between the symbol and the constellation.
        if (greekLetter != null && greekLetter.isNotBlank() && constellation.isNotBlank()) {
            val greekLetterSymbol: String = GreekSymbols.getGreekSymbol(greekLetter)
            val greekLetterNoValue = entity.greekLetterNo ?: ""

            starObject.bayerName = if (greekLetterNoValue.isNotBlank()) {
                greekLetterSymbol + "<sup><small>" + greekLetterNoValue + "</sup></small> " + constellation
            } else {
                "$greekLetterSymbol $constellation"
            }
        }
        val flamNo: Int = entity.flamNo ?: 0
        // A Flamsteed number that is zero or missing is skipped; flamNo 61 with constellation Cyg
        // gives 61 Cyg.
        if (flamNo > 0 && constellation.isNotBlank()) {
            starObject.flamsteedName = "$flamNo $constellation"
        }

        return starObject
    }
}
