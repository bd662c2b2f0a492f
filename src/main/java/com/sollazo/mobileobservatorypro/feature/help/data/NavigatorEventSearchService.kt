/*
 * Searches forward from a DatePosition for the next event involving one or two celestial objects,
 * or for the next lunar eclipse. Every method is a suspend function that does its work on
 * Dispatchers.Default. The pair searches build ephemeris objects with the application context and
 * pass them, with a copy of the position and fixed arguments, to CelestialObjectEventsCalculator.
 * A non-null result is turned into an EventDomainModel by createDomainModel using the injected
 * DateFormats. The service holds no state beyond its injected dependencies, so its methods can be
 * called in any order.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import android.content.Context
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import com.sollazo.mobileobservatorypro.domain.model.createDomainModel
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.format.DateFormats
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Singleton
class NavigatorEventSearchService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dateFormats: DateFormats,
    private val calculateEclipsesUseCase: CalculateEclipsesUseCase
) {

    /**
     * Returns null when calculatePairEvent finds no event. Otherwise it returns that event,
     * converted by createDomainModel with a null last argument.
     */
    suspend fun findNextConjunction(
        position: DatePosition,
        firstObject: CelestialObject,
        secondObject: CelestialObject
    ): EventDomainModel? = withContext(Dispatchers.Default) {
        val ephFirst = firstObject.createEphemerisObject(context)
        val ephSecond = secondObject.createEphemerisObject(context)

        val event = CelestialObjectEventsCalculator.calculatePairEvent(
            context,
            17,
            2,
            position.copy(),
            ephFirst,
            ephSecond,
            true,
            3650.0,
            true
        )

        event?.let { nativeEvent ->
            createDomainModel(
                nativeEvent,
                context,
                dateFormats,
                null
            )
        }
    }

    /**
     * Pairs firstObject with the object that CelestialObjectFactory creates from a fixed id at the
     * same position. If the factory returns null, the calculator is never called and the result is
     * null.
     */
    suspend fun findNextInferiorConjunction(
        position: DatePosition,
        firstObject: CelestialObject
    ): EventDomainModel? = withContext(Dispatchers.Default) {
        val sun = CelestialObjectFactory.createCelestialObjectAtDate(
            context,
            "ID10SolarSystem0",
            position
        )

        if (sun != null) {
            val ephFirst = firstObject.createEphemerisObject(context)
            val ephSun = sun.createEphemerisObject(context)
            // Unlike the other pair searches, this uses calculatePairEventWithStep, which takes
            // two more arguments: 0.1 and false.
            val event = CelestialObjectEventsCalculator.calculatePairEventWithStep(
                context,
                10,
                2,
                position.copy(),
                ephFirst,
                ephSun,
                true,
                3650.0,
                true,
                0.1,
                false
            )

            // The labelled return is needed because the block's value is its last expression;
            // without it, this result would be discarded and the trailing null returned.
            return@withContext event?.let { nativeEvent ->
                createDomainModel(
                    nativeEvent,
                    context,
                    dateFormats,
                    null
                )
            }
        }

        null
    }

    /**
     * Follows the same path as findNextInferiorConjunction, but calls calculatePairEvent with a
     * different first integer argument.
     */
    suspend fun findNextSuperiorConjunction(
        position: DatePosition,
        firstObject: CelestialObject
    ): EventDomainModel? = withContext(Dispatchers.Default) {
        val sun = CelestialObjectFactory.createCelestialObjectAtDate(
            context,
            "ID10SolarSystem0",
            position
        )

        if (sun != null) {
            val ephFirst = firstObject.createEphemerisObject(context)
            val ephSun = sun.createEphemerisObject(context)
            val event = CelestialObjectEventsCalculator.calculatePairEvent(
                context,
                9,
                2,
                position.copy(),
                ephFirst,
                ephSun,
                true,
                3650.0,
                true
            )

            return@withContext event?.let { nativeEvent ->
                createDomainModel(
                    nativeEvent,
                    context,
                    dateFormats,
                    null
                )
            }
        }

        null
    }

    /**
     * Calls calculateSmallestSeparation, which takes one integer argument fewer than
     * calculatePairEvent. A null result stays null.
     */
    suspend fun findNextCloseEncounter(
        position: DatePosition,
        firstObject: CelestialObject,
        secondObject: CelestialObject
    ): EventDomainModel? = withContext(Dispatchers.Default) {
        val ephFirst = firstObject.createEphemerisObject(context)
        val ephSecond = secondObject.createEphemerisObject(context)

        val event = CelestialObjectEventsCalculator.calculateSmallestSeparation(
            context,
            2,
            position.copy(),
            ephFirst,
            ephSecond,
            true,
            3650.0,
            true
        )

        event?.let { nativeEvent ->
            createDomainModel(
                nativeEvent,
                context,
                dateFormats,
                null
            )
        }
    }

    /**
     * Takes only the first value the use case's flow emits. It returns that value's first element
     * if the value is a List, or null if the list is empty or the value is not a List, so the
     * inferred return type is Any?. The count passed is 24 when extendedRange is true and 6
     * otherwise.
     */
    suspend fun findNextLunarEclipse(
        position: DatePosition,
        extendedRange: Boolean
    ) = calculateEclipsesUseCase.calculateEclipses(
        EclipseCategory.LUNAR,
        if (extendedRange) 24 else 6,
        position.jd,
        extendedRange
    ).first().let { it as? List<*> }?.firstOrNull()
}
