/*
 * Simulates meteor showers frame by frame. Each update retires expired meteors, works out
 * per-shower rates from radiant altitude and ZHR, and spawns meteors on a Poisson schedule, either
 * per shower or from one custom rate spread over the visible showers. spawnMeteor tries random sky
 * directions around the radiant, uses findCrossing to find where each path meets a start altitude
 * and an end altitude, and keeps only paths that look consistent from the observer. It then fills
 * a pooled ActiveMeteor with randomized brightness, timing and burst values. Settings and view
 * matrices come from the shared drawer, and meteors are reused through a pool capped at 100.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerArray
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

class MeteorAnimationEngine(
    val showers: MeteorShowerArray,
    val drawer: SkyViewOpenGLDrawer
) {

    // ------------------------------------------------------------
    // Live state
    // ------------------------------------------------------------

    val meteorPool = ArrayDeque<ActiveMeteor>(100)
    /**
     * Meteors currently alive. update removes each one once its totalDuration has passed, and
     * reset empties the list.
     */
    val activeMeteors = mutableListOf<ActiveMeteor>()

    // Per-shower mode: element i = time (ms) when shower i should next spawn
    val nextShowerTimes: LongArray = LongArray(maxOf(1, showers.size))
    /**
     * Last rate applied to each shower, in events per second. updateShowerSchedule writes it and
     * reset zeroes it, and update spawns shower i only while its entry is positive. Both arrays
     * keep at least one slot even when there are no showers.
     */
    val showerRates: DoubleArray = DoubleArray(maxOf(1, showers.size))

    // Full-day show: global random meteor schedule (ms)
    var nextGlobalEvent: Long = 0L
    /**
     * Written only by updateGlobalSchedule, and update fires a global event only while it is
     * positive.
     */
    var globalRate: Double = 0.0          // events per second
    var lastGlobalUpdate: Long = 0L
    /**
     * Set by every update that runs with animation on, so a switched-off update calls reset only
     * once per switch-off.
     */
    var initialized: Boolean = false
    var lastGlobalRateTime = 0L
    /**
     * Diagnostic counters advanced by spawnMeteor: every call counts an attempt, and most outcomes
     * then add to one of the other four.
     */
    var attemptCount = 0
    var spawnedCount = 0
    var belowHorizonCount = 0
    var failedTrajectoryCount = 0
    var rejectedCount = 0

    // ------------------------------------------------------------
    // Nested physics types
    // ------------------------------------------------------------

    data class MeteorTrajectory(
        val startEcef: MeteorVec3,
        val directionEcef: MeteorVec3,
        val pathLengthKm: Double,
        val angularLengthRad: Double
    )

    // ------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------


    fun reset() {
        /**
         * Meteors beyond the pool's 100 slots are dropped here instead of being kept.
         */
        for (meteor in activeMeteors) {
            recycleMeteor(meteor)
        }

        /**
         * recycleMeteor only adds to the pool, so the active list has to be cleared separately.
         */
        activeMeteors.clear()

        /**
         * Cleared so the next switched-off update does not call reset again.
         */
        initialized = false
        lastGlobalUpdate = 0L

        /**
         * nextShowerTimes is left untouched: zero rates stop update from spawning from it, and the
         * next updateShowerSchedule redraws the time of every shower whose new rate is positive.
         */
        showerRates.fill(0.0)

        nextGlobalEvent = 0L
        globalRate = 0.0

        lastGlobalRateTime = 0L

        attemptCount = 0
        spawnedCount = 0
        belowHorizonCount = 0
        failedTrajectoryCount = 0
        rejectedCount = 0
    }

    /**
     * One frame at nowMs (ms): retires the meteors whose time is over, then, while the meteor sheet's
     * animate switch is on, spawns the meteors the schedule has due (per shower in the realistic
     * mode, from the global schedule in the custom-rate mode) and draws the next times.
     */
    fun update(nowMs: Long) {
        // A meteor leaves once more than totalDuration seconds have passed since startTime. One
        // started at 10,000 ms with 1.5 s goes at any nowMs above 11,500, and it is handed back to
        // the pool in the same pass.
        activeMeteors.removeAll { meteor ->
            (nowMs - meteor.startTime > meteor.totalDuration * 1000f).also { if (it) recycleMeteor(meteor) }
        }
        // Both switches must be on. Existing meteors are cleared only on the first switched-off
        // frame after a running one.
        if (!drawer.animateMeteorShowers || !drawer.showMeteorShowers) {
            if (initialized) reset()
            return
        }
        initialized = true
        // Rates for this frame. In the per-shower branch the spawn checks still use the rates
        // stored on the previous frame, and these new rates are applied only afterwards by
        // updateShowerSchedule.
        val rates = computeShowerRates()
        if (drawer.meteorRateMode == 0) {
            for (i in 0 until showers.size) {
                // After a spawn, the next time comes from nextPoissonDelay, capped at 60 s.
                // updateShowerSchedule in the same frame redraws it if it lies beyond that
                // shower's maximum gap.
                if (showerRates[i] > 0.0 && nowMs >= nextShowerTimes[i]) {
                    spawnMeteor(i, nowMs)
                    nextShowerTimes[i] = nowMs + nextPoissonDelay(showerRates[i])
                }
            }
            updateShowerSchedule(nowMs, rates)
        } else {
            // At most one meteor fires per frame in this mode, however far behind the schedule is.
            if (globalRate > 0.0 && nowMs >= nextGlobalEvent && rates.sum() > 0.0) {
                // The shower of the event, drawn by its share of the rate.
                var pick = Random.nextDouble() * rates.sum()
                // Subtracts each rate from pick until pick goes negative. With rates [0.2, 0, 0.6]
                // and pick 0.5, pick becomes 0.3, then 0.3, then −0.3, so shower 2 is chosen. If
                // rounding never drives pick below zero, the last shower with a positive rate is
                // used.
                val shower = rates.indices.firstOrNull { pick -= rates[it]; pick < 0.0 } ?: rates.indices.last { rates[it] > 0.0 }
                spawnMeteor(shower, nowMs)
                nextGlobalEvent = nowMs + nextPoissonDelay(globalRate)
            }
            // getHourlyRate divides the setting by 60, so 30 gives 0.5. nextPoissonDelay treats
            // that as events per second, a mean gap of 2 s.
            updateGlobalSchedule(nowMs, getHourlyRate(), rates)
        }
    }

    // ------------------------------------------------------------
    // Rate computation
    // ------------------------------------------------------------

    // Returns per-shower spawn rates in events/sec.
    // Full-day show mode: distributes the global rate over the visible showers,
    // weighted by ZHR^0.35 and radiant altitude.
    // Per-shower mode: uses raw ZHR × altitude factor.
    fun computeShowerRates(): DoubleArray {

        val count = showers.size
        val rates = DoubleArray(count)

        // Mode 0 gives each active shower its own rate, and any other mode splits one total by
        // weight.
        if (drawer.meteorRateMode == 0) {

            for (i in 0 until count) {

                if (showers.isActive[i]) {

                    // A null radiant or null view-frame vector counts as a rate of zero.
                    val rate = getRadiantDirection(i)
                        ?.let { toViewFrame(it) }
                        ?.let { radiantView ->

                            val altitude =
                                asin(
                                    radiantView.z.coerceIn(-1.0, 1.0)
                                )

                            // The view-frame z component is read as the sine of altitude, so a
                            // radiant on or below the horizon gives zero.
                            if (altitude <= 0.0) {
                                0.0
                            } else {
                                val zhr =
                                    showers.zhr[i]
                                        .toDouble()
                                        .coerceAtLeast(0.0)

                                // ZHR times sin(altitude), divided by 3600: ZHR 100 at 30° gives
                                // 100 × 0.5 / 3600 ≈ 0.0139.
                                zhr *
                                        sin(altitude)
                                            .coerceIn(0.0, 1.0) /
                                        3600.0
                            }
                        } ?: 0.0

                    rates[i] = rate
                }
            }

        } else {

            // The total is the clamped custom setting divided by 60, so it always lies between
            // about 0.0167 and 3.33.
            val total =
                getHourlyRate()

            if (total > 0.0) {

                val activeIndices =
                    mutableListOf<Int>()

                var rateSum = 0.0

                // The first pass collects the showers with positive weight and adds up their
                // weights.
                for (i in 0 until count) {

                    val shared =
                        computeShowerRate(i)

                    if (shared > 0.0) {
                        activeIndices.add(i)
                        rateSum += shared
                    }
                }

                if (activeIndices.isNotEmpty() && rateSum > 0.0) {

                    // The weights are recomputed instead of stored, and the shares add up to the
                    // total: weights 2 and 1 with a total of 0.5 give 0.333 and 0.167.
                    for (index in activeIndices) {

                        val shared =
                            computeShowerRate(index)

                        if (shared > 0.0) {
                            rates[index] =
                                total * shared / rateSum
                        }
                    }
                }
            }
        }

        // Inactive and below-horizon showers stay at zero in both modes.
        return rates
    }

    // Shared rate-weighting helper for full-day mode.
    fun computeShowerRate(showerIndex: Int): Double {

        // Returns the weight used by the custom-rate branch, where zero means the shower takes no
        // share.
        if (!showers.isActive[showerIndex])
            return 0.0

        val radiantView =
            getRadiantDirection(showerIndex)
                ?.let { toViewFrame(it) }
                ?: return 0.0

        val altitudeRad =
            asin(
                radiantView.z.coerceIn(-1.0, 1.0)
            )

        if (altitudeRad <= 0.0)
            return 0.0

        val altitudeFactor =
            sin(altitudeRad)
                .coerceIn(0.0, 1.0)

        val zhr =
            showers.zhr[showerIndex].toDouble()

        // ZHR is floored at 1 and raised to 0.35, which compresses the range: 100 becomes about
        // 5.0, and 1 or less becomes 1.
        val zhrFactor =
            zhr.coerceAtLeast(1.0)
                .pow(0.35)

        // ZHR 100 at 30° altitude weighs 0.5 × 5.0 ≈ 2.5.
        return altitudeFactor * zhrFactor
    }

    // The global rate for full-day show, taken from the meteors-per-hour setting.
    fun getHourlyRate(): Double {

        // Clamped again here, so any value in the drawer still gives 1 to 200.
        val meteorsPerHour =
            drawer.meteorCustomRate.toDouble().coerceIn(1.0, 200.0)

        // The result is 1/60 of the setting: 30 becomes 0.5 and 200 becomes about 3.33.
        return meteorsPerHour / 60.0
    }

    // ------------------------------------------------------------
    // Radiant geometry
    // ------------------------------------------------------------

    fun getRadiantDirection(showerIndex: Int): MeteorVec3? {

        // Right ascension and declination go straight into cos and sin, so the shower array must
        // supply radians.
        val longitude =
            showers.getRightAscension(showerIndex).toDouble()

        val right =
            showers.getDeclination(showerIndex).toDouble()

        val radCosDec =
            cos(right)

        // Unit vector with x = cos δ cos α, y = cos δ sin α and z = sin δ.
        return MeteorPhysics.normalize(
            MeteorVec3(
                radCosDec * cos(longitude),
                radCosDec * sin(longitude),
                sin(right)
            )
        )
    }

    // ------------------------------------------------------------
    // Pool / allocation
    // ------------------------------------------------------------

    fun recycleMeteor(meteor: ActiveMeteor) {

        // The pool keeps at most 100 spare meteors, and further ones are left to the garbage
        // collector. Callers remove the meteor from the active list themselves.
        if (meteorPool.size < 100) {
            meteorPool.addLast(meteor)
        }
    }

    // ------------------------------------------------------------
    // Spawning
    // ------------------------------------------------------------

    fun spawnMeteor(showerIndex: Int, currentTime: Long) {

        // Counted before any check, so attemptCount includes calls that end early.
        attemptCount++

        val radiantView =
            getRadiantDirection(showerIndex)
                ?.let { toViewFrame(it) }
                ?: return

        // A radiant on or below the horizon in the view frame produces no meteor.
        if (
            asin(
                radiantView.z.coerceIn(-1.0, 1.0)
            ) <= 0.0
        ) {
            belowHorizonCount++
            return
        }

        // Same radiant again, this time without the view transform, as the base for the physical
        // fall direction.
        val radiant =
            getRadiantDirection(showerIndex)
                ?: return

        // Observer position and sidereal angle for the drawer's current time and place.
        val observer =
            MeteorPhysics.observerState(
                drawer.state.jdPosition
            )

        val observerEcef =
            observer.positionEcef

        val lst =
            observer.greenwichSiderealRad

        // Meteors move away from their radiant, so the fall direction is the reversed radiant
        // vector, which is then rotated about z by the sidereal angle.
        val fallDirectionEcef =
            MeteorPhysics.normalize(
                radiant.times(-1.0)
            ) ?: return

        val baseFallEcef =
            MeteorPhysics.rotateZ(
                fallDirectionEcef,
                lst
            )

        // Taken from the pool before the trajectory is known, and every failure path after this
        // point returns it.
        val meteor =
            meteorPool.removeLastOrNull()
                ?: ActiveMeteor()

        // Build continuous meteor visual properties.
        val velocityKmSec =
            showers.velocity[showerIndex].toDouble()
                .coerceIn(11.0, 72.0)

        val magnitudeRoll =
            Random.nextDouble()

        // Piecewise magnitude distribution, where lower is brighter: 0.8% land in −1.8 to −1.0,
        // 11.2% in −1.0 to 0.8, 54% in 0.8 to 2.8, 26% in 2.8 to 4.2 and 8% in 4.2 to 5.4.
        val magnitude =
            when {
                magnitudeRoll < 0.008 ->
                    Random.nextDouble(-1.8, -1.0)

                magnitudeRoll < 0.12 ->
                    Random.nextDouble(-1.0, 0.8)

                magnitudeRoll < 0.66 ->
                    Random.nextDouble(0.8, 2.8)

                magnitudeRoll < 0.92 ->
                    Random.nextDouble(2.8, 4.2)

                else ->
                    Random.nextDouble(4.2, 5.4)
            }

        // Maps the clamped speed onto 0–1: 11 km/s gives 0, 41.5 gives 0.5 and 72 gives 1.
        val velocityNorm =
            ((velocityKmSec - 11.0) / 61.0)
                .coerceIn(0.0, 1.0)

        // Faster showers start higher: a velocityNorm of 0.5 gives 98 ± 3.5 before clamping to
        // 88–114.
        val spawnAltitudeDeg =
            89.0 +
                    velocityNorm * 18.0 +
                    Random.nextDouble(-3.5, 3.5)

        // Only meteors brighter than 1.6 get an adjustment, at most 3.3 × 2.4 = 7.92. Magnitude −1
        // gives 2.6 × 2.4 = 6.24, which lowers the end altitude.
        val brightEntryAdjustment =
            (1.6 - magnitude)
                .coerceIn(0.0, 3.3) * 2.4

        // A velocityNorm of 0.5 with magnitude 3 gives 86, plus noise between −2.5 and 2.0.
        val endAltitudeDeg =
            82.0 +
                    velocityNorm * 8.0 -
                    brightEntryAdjustment +
                    Random.nextDouble(-2.5, 2.0)

        val clampedSpawnAltitudeDeg =
            spawnAltitudeDeg
                .coerceIn(88.0, 114.0)

        // The upper bound keeps the end at least 8 below the clamped start. The start is at least
        // 88, so the bounds never cross.
        val clampedEndAltitudeDeg =
            endAltitudeDeg.coerceIn(
                58.0,
                clampedSpawnAltitudeDeg - 8.0
            )

        // The same for every candidate, so only the start point differs between tries.
        val endDownhillEcef =
            MeteorPhysics.normalize(
                baseFallEcef
            )

        val trajectory =
            run {

                val endDownhillEcef =
                    endDownhillEcef ?: return@run null

                // Create an orthonormal basis around the radiant.
                val radiantPole =
                    if (
                        abs(radiantView.z) < 0.92
                    ) {
                        MeteorVec3(0.0, 0.0, 1.0)
                    } else {
                        MeteorVec3(0.0, 1.0, 0.0)
                    }

                // axisA and axisB are unit vectors perpendicular to the radiant and to each other,
                // and together they span the ring of directions around it. The helper pole
                // switches to y when |z| ≥ 0.92, within about 23° of the z axis, where a cross
                // product with z would be short.
                val axisA =
                    MeteorPhysics.normalize(
                        radiantPole.cross(
                            radiantView
                        )
                    ) ?: return@run null

                val axisB =
                    MeteorPhysics.normalize(
                        radiantView.cross(
                            axisA
                        )
                    ) ?: return@run null

                // Candidate fall directions lie 4°–110° away from the radiant.
                val deviationMin =
                    4.0 * PI / 180.0

                val deviationMax =
                    110.0 * PI / 180.0

                // Up to 36 random candidates. Each return@repeat skips to the next try, and the
                // first accepted candidate ends the whole run block.
                repeat(36) {

                    // Uniform angular distribution around the radiant.
                    val cosDeviation =
                        Random.nextDouble(
                            cos(deviationMax),
                            cos(deviationMin)
                        ).coerceIn(-1.0, 1.0)

                    // The cosine is drawn uniformly between cos 110° ≈ −0.342 and cos 4° ≈ 0.998,
                    // which spreads candidates evenly by area over that ring of sky.
                    val deviationAngle =
                        acos(cosDeviation)

                    val azimuth =
                        Random.nextDouble() * (2.0 * PI)

                    val offsetAxis =
                        axisA.times(
                            cos(azimuth)
                        ).plus(
                            axisB.times(
                                sin(azimuth)
                            )
                        )

                    // Tilts the radiant by deviationAngle toward the chosen azimuth, giving a sky
                    // direction that far from it.
                    val candidateFallView =
                        MeteorPhysics.normalize(

                            radiantView
                                .times(
                                    cos(deviationAngle)
                                )
                                .plus(
                                    offsetAxis
                                        .times(
                                            sin(deviationAngle)
                                        )
                                )

                        ) ?: return@repeat

                    val candidateAltitudeRad =
                        asin(
                            candidateFallView.z.coerceIn(-1.0, 1.0)
                        )

                    // Candidate start directions on or below the horizon are discarded.
                    if (candidateAltitudeRad <= 0.0)
                        return@repeat

                    // View frame -> equatorial frame.
                    val inverseMatrix =
                        drawer.invViewMatrix

                    // Uses the upper-left 3×3 of the column-major inverse view matrix, so
                    // translation is ignored, as toViewFrame does with the forward matrix.
                    val candidateFallEcef =
                        MeteorPhysics.normalize(
                            MeteorVec3(

                                inverseMatrix[0] * candidateFallView.x +
                                        inverseMatrix[4] * candidateFallView.y +
                                        inverseMatrix[8] * candidateFallView.z,

                                inverseMatrix[1] * candidateFallView.x +
                                        inverseMatrix[5] * candidateFallView.y +
                                        inverseMatrix[9] * candidateFallView.z,

                                inverseMatrix[2] * candidateFallView.x +
                                        inverseMatrix[6] * candidateFallView.y +
                                        inverseMatrix[10] * candidateFallView.z
                            )
                        ) ?: return@repeat

                    // Apparent sky fall direction -> actual ECEF fall direction.
                    val candidateFallSidereal =
                        MeteorPhysics.rotateZ(
                            candidateFallEcef,
                            lst
                        )

                    val candidateFallEcefNormalized =
                        MeteorPhysics.normalize(
                            candidateFallSidereal
                        ) ?: return@repeat

                    // Searches up to 2,400 km along the sight line for the spawn altitude. A hit
                    // at zero, or no hit at all, rejects the candidate.
                    val rawStartHit =
                        findCrossing(
                            start = observerEcef,
                            direction = candidateFallEcefNormalized,
                            maximumDistanceKm = 2_400.0,
                            targetAltitudeDeg = clampedSpawnAltitudeDeg
                        ) ?: return@repeat

                    if (rawStartHit <= 0.0)
                        return@repeat

                    val candidateStart =
                        observerEcef.plus(
                            candidateFallEcefNormalized.times(rawStartHit)
                        )

                    // From that start, the meteor follows the shared fall direction for up to 900
                    // km until it reaches the end altitude.
                    val rawPathLengthKm =
                        findCrossing(
                            start = candidateStart,
                            direction = endDownhillEcef,
                            maximumDistanceKm = 900.0,
                            targetAltitudeDeg = clampedEndAltitudeDeg
                        ) ?: return@repeat

                    if (rawPathLengthKm <= 0.0)
                        return@repeat

                    // Keep paths visually useful at the current 3D scale.
                    val minPathLengthKm = 18.0
                    val maxPathLengthKm = 420.0

                    if (
                        rawPathLengthKm !in
                        minPathLengthKm..maxPathLengthKm
                    ) {
                        return@repeat
                    }

                    val minimumPathDistanceFromObserverKm =
                        28.0

                    // Distance of the observer from the meteor's path line.
                    val observerOffset =
                        observerEcef.minus(
                            candidateStart
                        )

                    // Removes the along-path part of the observer offset, which relies on
                    // endDownhillEcef having unit length. What remains is the perpendicular
                    // distance to the path, and it must be at least 28 km.
                    val perpendicularOffset =
                        observerOffset.minus(
                            endDownhillEcef.times(
                                observerOffset.dot(endDownhillEcef)
                            )
                        )

                    val pathDistanceFromObserver =
                        sqrt(
                            perpendicularOffset.x * perpendicularOffset.x +
                                    perpendicularOffset.y * perpendicularOffset.y +
                                    perpendicularOffset.z * perpendicularOffset.z
                        )

                    if (
                        pathDistanceFromObserver <
                        minimumPathDistanceFromObserverKm
                    ) {
                        return@repeat
                    }

                    // End point as seen from the observer.
                    val endPositionEcef =
                        candidateStart.plus(
                            endDownhillEcef.times(rawPathLengthKm)
                        )

                    val endRelative =
                        endPositionEcef.minus(
                            observerEcef
                        )

                    val cosLst =
                        cos(lst)

                    val sinLst =
                        sin(lst)

                    // Rotates the observer-to-end vector about z by lst, with x' = cos·x − sin·y
                    // and y' = sin·x + cos·y. The result is then taken into the view frame to test
                    // how the end point looks.
                    val endReviewEcef =
                        MeteorPhysics.normalize(
                            MeteorVec3(
                                cosLst * endRelative.x -
                                        sinLst * endRelative.y,
                                cosLst * endRelative.y +
                                        sinLst * endRelative.x,
                                endRelative.z
                            )
                        ) ?: return@repeat

                    val endReviewView =
                        toViewFrame(
                            endReviewEcef
                        ) ?: return@repeat

                    val endAltitudeRad =
                        asin(
                            endReviewView.z.coerceIn(-1.0, 1.0)
                        )

                    var acceptableTrajectory =
                        true

                    // The end may sit slightly below the horizon, down to −0.03 rad (about −1.7°).
                    if (
                        candidateAltitudeRad <= 0.0 ||
                        endAltitudeRad <= -0.03
                    ) {
                        acceptableTrajectory = false
                    }

                    val radiantPreTurnAngle =
                        acos(
                            radiantView.dot(
                                endReviewView
                            ).coerceIn(-1.0, 1.0)
                        )

                    // The end must lie more than 0.02 rad farther from the radiant than the start,
                    // so the streak moves away from it, and it must be no more than 145° from the
                    // radiant.
                    if (
                        radiantPreTurnAngle <=
                        deviationAngle + 0.02 ||
                        radiantPreTurnAngle >
                        145.0 * PI / 180.0
                    ) {
                        acceptableTrajectory = false
                    }

                    val deviationDisplay =
                        acos(
                            candidateFallView.dot(
                                endReviewView
                            ).coerceIn(-1.0, 1.0)
                        )

                    // The apparent streak length, the angle between the start and end directions,
                    // must be between 3° and 34°.
                    if (
                        deviationDisplay <
                        3.0 * PI / 180.0 ||
                        deviationDisplay >
                        34.0 * PI / 180.0
                    ) {
                        acceptableTrajectory = false
                    }

                    val screenPlane =
                        MeteorPhysics.normalize(
                            candidateFallView.cross(
                                endReviewView
                            )
                        ) ?: return@repeat

                    // Normal of the plane through the start and end directions. The radiant may
                    // stray from that plane by at most 1.8°, so the streak points back at its
                    // radiant when extended.
                    val orientationFromLine =
                        abs(
                            asin(
                                screenPlane.dot(
                                    radiantView
                                ).coerceIn(-1.0, 1.0)
                            )
                        )

                    if (
                        orientationFromLine >
                        1.8 * PI / 180.0
                    ) {
                        acceptableTrajectory = false
                    }

                    // Each test above only clears the flag, so a failed candidate falls through to
                    // the next try.
                    if (acceptableTrajectory) {

                        return@run MeteorTrajectory(
                            startEcef =
                                candidateStart,
                            directionEcef =
                                endDownhillEcef,
                            pathLengthKm =
                                rawPathLengthKm,
                            angularLengthRad =
                                deviationDisplay
                        )
                    }
                }

                return@run null
            }

        // Reached when all 36 tries fail or the fall direction cannot be normalized. The meteor
        // goes back to the pool.
        if (trajectory == null) {
            failedTrajectoryCount++
            recycleMeteor(meteor)
            return
        }

        val startPositionEcef =
            trajectory.startEcef

        val directionEcef =
            trajectory.directionEcef

        val visualSize =
            magnitudeToSize(
                magnitude
            )

        // entryVelocityKmSec is a fraction 0.58–0.92 of velocityKmSec, smaller for larger meteors:
        // a velocityNorm of 0.5 and size 0.374 give about 0.757 of it before noise.
        val entryVelocityKmSec =
            (
                    0.70 +
                            velocityNorm * 0.16 +
                            visualSize * -0.06 +
                            Random.nextDouble(-0.04, 0.03)
                    ).coerceIn(0.58, 0.92) *
                    velocityKmSec

        // Path length divided by the mean of the two speeds, as under constant deceleration: 100
        // km at 40 and 30 km/s gives 200 / 70 ≈ 2.86 s.
        val timeVisibleSec =
            2.0 *
                    trajectory.pathLengthKm /
                    (velocityKmSec + entryVelocityKmSec)

        // Accept only meteors with a physically plausible visible duration.
        if (timeVisibleSec !in 0.18..5.5) {
            rejectedCount++
            recycleMeteor(meteor)
            return
        }

        // Constant acceleration from v1² = v0² + 2aL. It is negative because the second speed is
        // lower, and the example gives (900 − 1600) / 200 = −3.5 km/s².
        val accelerationKmSec2 =
            (
                    entryVelocityKmSec *
                            entryVelocityKmSec -
                            velocityKmSec *
                            velocityKmSec
                    ) / (
                    2.0 *
                            trajectory.pathLengthKm
                    )

        // The trail and head values below grow with size and speed, each with a little noise and
        // clamped to a fixed range.
        val brightTrailBoost =
            (
                    0.08 +
                            velocityNorm * 0.08 +
                            visualSize * 0.12 +
                            Random.nextDouble(-0.04, 0.04)
                    ).coerceIn(0.06, 0.36)

        val brightTrailPortion =
            (
                    1.0 -
                            (
                                    visualSize * 0.12 +
                                            0.22 +
                                            Random.nextDouble(-0.04, 0.03)
                                    )
                    ).coerceIn(0.54, 0.86)

        val trailBrightness =
            (
                    0.6 +
                            visualSize * 0.18 +
                            Random.nextDouble(-0.05, 0.05)
                    ).coerceIn(0.55, 0.86)

        val decelerationPerKm =
            (
                    0.00115 +
                            visualSize * 0.0007 +
                            velocityNorm * 0.00045
                    ).coerceIn(0.00115, 0.0032)

        val maxHeadSpeedKmSec =
            (
                    1.2 +
                            Random.nextDouble() * 1.6 -
                            visualSize * 0.3 +
                            Random.nextDouble(-0.25, 0.25)
                    ).coerceIn(0.9, 3.2)

        // Brighter meteors are more likely to get a brightening phase: 55% at magnitude −0.5 or
        // brighter, and none fainter than 3.5.
        val burstPhaseProbability =
            when {
                magnitude <= -0.5 -> 0.55
                magnitude <= 1.0 -> 0.3
                magnitude <= 2.5 -> 0.14
                magnitude <= 3.5 -> 0.06
                else -> 0.0
            }

        val burstProgress: Float
        val burstLength: Float

        if (
            burstPhaseProbability > 0.0 &&
            Random.nextDouble() <= burstPhaseProbability
        ) {

            burstProgress =
                Random.nextDouble(0.25, 0.9).toFloat()

            burstLength =
                (
                        0.15 +
                                visualSize * 0.3 +
                                velocityNorm * 0.1 +
                                Random.nextDouble(-0.06, 0.08)
                        ).coerceIn(0.1, 0.55).toFloat()

        } else {

            // A progress of −1 with zero length marks a meteor without a burst.
            burstProgress = -1.0f
            burstLength = 0.0f
        }

        // Bright meteors may break up at up to three positions along the path.
        val fragmentProbability =
            when {
                magnitude <= -1.8 -> 0.38
                magnitude <= -1.0 -> 0.22
                magnitude <= 0.0 -> 0.1
                else -> 0.04
            }

        // Only meteors at 0.5 or brighter can fragment, so the 0.04 branch applies only to
        // magnitudes between 0 and 0.5.
        val bolideBursts =
            if (
                magnitude <= 0.5 &&
                Random.nextDouble() <= fragmentProbability
            ) {

                // Magnitude −1.5 or brighter gets 1–3 phases, −0.5 or brighter gets 1–2, and the
                // rest get one.
                val bolidePhaseCount =
                    when {
                        magnitude <= -1.5 ->
                            1 + Random.nextInt(3)

                        magnitude <= -0.5 ->
                            1 + Random.nextInt(2)

                        else ->
                            1
                    }

                val progressValues =
                    mutableListOf<Float>()

                // Each phase makes up to 12 draws in 0.18–0.94 and keeps one that lies at least
                // 0.12 from every kept value. The size <= phase test lets a later phase fill a
                // slot an earlier phase missed, so the list never holds more values than there are
                // phases but may hold fewer.
                repeat(bolidePhaseCount) { phase ->

                    repeat(12) {

                        val candidate =
                            Random.nextDouble(
                                0.18,
                                0.94
                            ).toFloat()

                        if (
                            progressValues.size <= phase &&
                            progressValues.none { existing ->
                                abs(
                                    existing - candidate
                                ) < 0.12f
                            }
                        ) {
                            progressValues += candidate
                        }
                    }
                }

                // Sorted so burst1 is the earliest point along the path, and empty slots become −1
                // below.
                progressValues.sort()

                val bolideStrength =
                    (
                            0.16 +
                                    visualSize * 0.26 +
                                    (
                                            if (magnitude <= -2.0)
                                                0.1
                                            else
                                                0.0
                                            ) +
                                    Random.nextDouble(-0.04, 0.06)
                            ).coerceIn(0.14, 0.52).toFloat()

                BolideBursts(
                    burst1Progress =
                        progressValues.getOrNull(0) ?: -1.0f,
                    burst2Progress =
                        progressValues.getOrNull(1) ?: -1.0f,
                    burst3Progress =
                        progressValues.getOrNull(2) ?: -1.0f,
                    strength =
                        bolideStrength
                )

            } else {

                BolideBursts.none
            }

        // Explosions happen only while trails are shown, and their time is added to the meteor's
        // total lifetime.
        val fireballExplosionDuration =
            if (drawer.meteorShowTrails) {

                val explosionProbability =
                    when {
                        magnitude <= -1.5 -> 0.75
                        magnitude <= -0.5 -> 0.45
                        magnitude <= 0.8 -> 0.18
                        else -> 0.0
                    }

                if (
                    explosionProbability > 0.0 &&
                    Random.nextDouble() <= explosionProbability
                ) {

                    // Durations: −1.5 or brighter gives 2.2–3.4 s, between −1.5 and −0.5 gives
                    // 1.1–2.2 s, and fainter up to 0.8 gives 0.5–1.2 s, each plus up to 0.5 for
                    // speed.
                    val baseDuration =
                        when {
                            magnitude <= -1.5 ->
                                2.2 + Random.nextDouble(1.2)

                            magnitude > -0.5 ->
                                0.5 + Random.nextDouble(0.7)

                            else ->
                                1.1 + Random.nextDouble(1.1)
                        }

                    (baseDuration + velocityNorm * 0.5)
                        .coerceIn(0.4, 4.5)

                } else {

                    0.0
                }

            } else {

                0.0
            }

        val colorRoll =
            Random.nextDouble()

        // Branches are tested in order, so a bright meteor with a low roll takes the first tint,
        // and every other case falls to the last one.
        val (colorRed, colorGreen, colorBlue) =
            when {
                magnitude <= 0.0 && colorRoll < 0.18 ->
                    Triple(0.9f, 0.96f, 1.0f)

                magnitude <= 0.5 && colorRoll < 0.3 ->
                    Triple(0.98f, 1.0f, 0.88f)

                colorRoll < 0.12 ->
                    Triple(0.94f, 0.98f, 1.0f)

                else ->
                    Triple(1.0f, 0.97f, 0.92f)
            }

        // Initialize pooled meteor.
        meteor.startTime = currentTime

        meteor.visibleDuration =
            timeVisibleSec.toFloat()

        meteor.explosionDuration =
            fireballExplosionDuration.toFloat()

        // update compares elapsed time against this sum, so an explosion extends how long the
        // meteor stays active.
        meteor.totalDuration =
            (timeVisibleSec + fireballExplosionDuration).toFloat()

        meteor.visualSize =
            visualSize.toFloat()

        // The chance of a persistent train is at most 28%, and only meteors at 0.5 or brighter can
        // get one.
        meteor.hasPersistentTrain =
            magnitude <= 0.5 &&
                    Random.nextDouble() <
                    (
                            0.06 +
                                    visualSize * 0.14 +
                                    velocityNorm * 0.05
                            ).coerceIn(0.0, 0.28)

        meteor.colorRed = colorRed
        meteor.colorGreen = colorGreen
        meteor.colorBlue = colorBlue

        // Start and direction are stored as floats in the ECEF frame the trajectory was built in.
        meteor.startX =
            startPositionEcef.x.toFloat()

        meteor.startY =
            startPositionEcef.y.toFloat()

        meteor.startZ =
            startPositionEcef.z.toFloat()

        meteor.directionX =
            directionEcef.x.toFloat()

        meteor.directionY =
            directionEcef.y.toFloat()

        meteor.directionZ =
            directionEcef.z.toFloat()

        meteor.pathLengthKm =
            trajectory.pathLengthKm.toFloat()

        meteor.velocityKmSec =
            velocityKmSec.toFloat()

        meteor.accelerationKmSec2 =
            accelerationKmSec2.toFloat()

        meteor.brightTrailBoost =
            brightTrailBoost.toFloat()

        meteor.brightTrailPortion =
            brightTrailPortion.toFloat()

        meteor.trailBrightness =
            trailBrightness.toFloat()

        meteor.decelerationPerKm =
            decelerationPerKm.toFloat()

        meteor.maxHeadSpeed =
            maxHeadSpeedKmSec.toFloat()

        meteor.burstProgress = burstProgress
        meteor.burstLength = burstLength

        meteor.bolideBurst1 = bolideBursts.burst1Progress
        meteor.bolideBurst2 = bolideBursts.burst2Progress
        meteor.bolideBurst3 = bolideBursts.burst3Progress
        meteor.bolideStrength = bolideBursts.strength

        // The meteor joins the active list only after all of its fields have been set.
        activeMeteors += meteor
        spawnedCount++
    }

    // ------------------------------------------------------------
    // Global schedule (full-day show mode)
    // ------------------------------------------------------------

    fun updateGlobalSchedule(
        nowMs: Long,
        meteorsPerHour: Double,
        showerRates: DoubleArray
    ) {

        // The meteorsPerHour parameter receives getHourlyRate's result, already divided by 60, and
        // uses it as events per second.
        val rate =
            meteorsPerHour

        // With no rate or no visible shower, the next event is parked 60 s ahead and the rate is
        // zeroed.
        if (rate <= 0 || showerRates.none { it > 0.0 }) {

            globalRate =
                0.0

            nextGlobalEvent =
                nowMs + 60_000L

            return
        }

        // Longest allowed wait: 4000 / rate ms, clamped to 800–12,000. A rate of 0.5 gives 8,000
        // ms and a rate of 3.33 gives 1,200 ms.
        val maximumGap =
            (4_000.0 / rate)
                .toLong()
                .coerceIn(800L, 12_000L)

        // A change counts only when it exceeds 25% of the new rate, or 0.02 for small rates, so
        // small drifts keep the current schedule.
        val rateChanged =
            abs(
                globalRate - rate
            ) > max(0.02, rate * 0.25)

        // Redraws when there was no rate, the rate changed, the event is more than 100 ms overdue,
        // or it lies beyond the maximum gap. Otherwise the time already drawn is kept.
        if (
            globalRate <= 0.0 ||
            rateChanged ||
            nextGlobalEvent < nowMs - 100L ||
            nextGlobalEvent > nowMs + maximumGap
        ) {

            val gap =
                nextPoissonDelay(rate)
                    .coerceAtMost(maximumGap)

            nextGlobalEvent =
                nowMs + gap
        }

        // Stored after the check, so the next call compares against this rate.
        globalRate =
            rate
    }

    // ------------------------------------------------------------
    // Per-shower schedule (non-full-day mode)
    // ------------------------------------------------------------

    fun updateShowerSchedule(
        nowMs: Long,
        showerRates: DoubleArray
    ) {

        for (i in 0 until showers.size) {

            val rate =
                showerRates[i]

            // A shower with no rate stores zero and keeps its old next time, which update ignores
            // while the rate is zero.
            if (rate <= 0.0) {

                this.showerRates[i] =
                    0.0

                continue
            }

            // Same cap as the global schedule: about 0.0139 per second, ZHR 100 at 30°, would give
            // 288,000 ms, which is clamped to 12,000.
            val maximumGap =
                (4_000.0 / rate)
                    .toLong()
                    .coerceIn(800L, 12_000L)

            // The tolerance here is 35%, against 25% in the global schedule.
            val rateChanged =
                abs(
                    this.showerRates[i] - rate
                ) > max(0.02, rate * 0.35)

            if (
                this.showerRates[i] <= 0.0 ||
                rateChanged ||
                nextShowerTimes[i] < nowMs - 100L ||
                nextShowerTimes[i] > nowMs + maximumGap
            ) {

                val delayMillis =
                    nextPoissonDelay(rate)
                        .coerceAtMost(maximumGap)

                nextShowerTimes[i] =
                    nowMs + delayMillis
            }

            this.showerRates[i] =
                rate
        }
    }

    // Transforms a direction into the view frame.
    fun toViewFrame(vector: MeteorVec3): MeteorVec3? {

        // Multiplies by the upper-left 3×3 of the column-major view matrix, leaving out
        // translation, then normalizes. Callers read the result's z as the sine of altitude.
        val matrix =
            drawer.viewMatrix

        return MeteorPhysics.normalize(

            MeteorVec3(

                matrix[0] * vector.x +
                        matrix[4] * vector.y +
                        matrix[8] * vector.z,

                matrix[1] * vector.x +
                        matrix[5] * vector.y +
                        matrix[9] * vector.z,

                matrix[2] * vector.x +
                        matrix[6] * vector.y +
                        matrix[10] * vector.z
            )
        )
    }

    /**
     * Up to three burst positions along the path plus a strength, where −1 marks an unused slot.
     */
    data class BolideBursts(
        val burst1Progress: Float,
        val burst2Progress: Float,
        val burst3Progress: Float,
        val strength: Float
    ) {
        companion object {
            /**
             * Shared value for meteors without fragmentation.
             */
            val none =
                BolideBursts(
                    burst1Progress = -1.0f,
                    burst2Progress = -1.0f,
                    burst3Progress = -1.0f,
                    strength = 0.0f
                )
        }
    }

    companion object {

        // Distance along the direction at which the altitude crosses the target,
        // found by stepping and then bisecting.
        fun findCrossing(
            start: MeteorVec3,
            direction: MeteorVec3,
            maximumDistanceKm: Double,
            targetAltitudeDeg: Double
        ): Double? {

            // 96 steps: 2,400 km gives 25 km steps and 900 km gives 9.375 km steps.
            val steps = 96

            val stepDistance =
                maximumDistanceKm /
                        steps.toDouble()

            // Signed difference between the altitude at a distance and the target, so a sign
            // change brackets a crossing.
            fun altitudeAt(distanceKm: Double): Double {
                return MeteorPhysics.altitude(
                    start.plus(
                        direction.times(distanceKm)
                    )
                ) - targetAltitudeDeg
            }

            var previousDistance =
                0.0

            var previousValue =
                altitudeAt(previousDistance)

            for (step in 1..steps) {

                val nextDistance =
                    step * stepDistance

                val nextValue =
                    altitudeAt(nextDistance)

                // An exact hit on a sample returns that distance. This is 0 when the start already
                // sits at the target, and callers reject 0.
                if (previousValue == 0.0) {
                    return previousDistance
                }

                // Only the first bracketed crossing is refined, so the nearest one along the
                // direction is returned.
                if (
                    previousValue *
                    nextValue <= 0.0
                ) {

                    var lowDistance =
                        previousDistance

                    var highDistance =
                        nextDistance

                    var lowValue =
                        previousValue

                    // 18 halvings shrink a 25 km bracket to about 0.095 m.
                    repeat(18) {

                        val midDistance =
                            0.5 *
                                    (
                                            lowDistance +
                                                    highDistance
                                            )

                        val midValue =
                            altitudeAt(midDistance)

                        if (
                            lowValue *
                            midValue <= 0.0
                        ) {
                            highDistance =
                                midDistance
                        } else {
                            lowDistance =
                                midDistance
                            lowValue =
                                midValue
                        }
                    }

                    return 0.5 *
                            (
                                    lowDistance +
                                            highDistance
                                    )
                }

                previousDistance =
                    nextDistance

                previousValue =
                    nextValue
            }

            // No sign change was found within the maximum distance.
            return null
        }

        fun magnitudeToSize(
            magnitude: Double
        ): Double {

            // Magnitude 5.6 maps to 0 and −2.2 maps to 1, with anything outside clamped.
            val normalized =
                (
                        (
                                5.6 -
                                        magnitude
                                ) / 7.8
                        ).coerceIn(
                    0.0,
                    1.0
                )

            // Magnitude 1.7 gives a normalized value of 0.5, 0.5^1.15 ≈ 0.451, and a size of 0.63
            // × 0.451 + 0.09 ≈ 0.374. Results stay in 0.09–0.72.
            return (
                    0.63 *
                            normalized.pow(1.15) +
                            0.09
                    ).coerceIn(
                    0.09,
                    0.72
                )
        }
    }

    // Exponentially distributed inter-arrival time for a Poisson process at rate events/sec.
    // Returns milliseconds, clamped to [20 ms, 60 s].
    fun nextPoissonDelay(rate: Double): Long {

        // Non-positive rates get the longest delay.
        if (rate <= 0.0) {
            return 60_000L
        }

        val uniform =
            Random.nextDouble()

        // Random.nextDouble can return 0, whose logarithm is infinite. Flooring at 1e-12 limits
        // the delay to about 27.6 / rate seconds before clamping.
        val safeUniform =
            if (uniform < 1.0e-12)
                1.0e-12
            else
                uniform

        // Inverse of the exponential distribution: a rate of 0.5 with a uniform draw of 0.5 gives
        // ln 2 / 0.5 ≈ 1.39 s.
        val delaySeconds =
            -ln(safeUniform) / rate

        // Truncated to whole milliseconds, so the example gives 1,386 ms.
        return (
                delaySeconds *
                        1_000.0
                ).toLong()
            .coerceIn(
                20L,
                60_000L
            )
    }
}
