package com.sollazo.mobileobservatorypro.presentation.timecontrol

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.domain.model.TimeAdjuster
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.managers.setLiveDataValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DurationFieldType
import timber.log.Timber
import unnamed.AngleHelpers.multiplyAddScale
import unnamed.GraphicsHelpers.normalizeClamped
import unnamed.TimeControlObserver
import unnamed.UiHelpers.putBooleanPref

/**
 * ViewModel for the time control system.
 *
 * Owns time step state, preference persistence, and the timelapse/ticker coroutines.
 * Observes [JDPositionManager] via [unnamed.TimeControlObserver] for reactive updates.
 * Exposes imperative methods for user actions and StateFlows for reactive UI state.
 * @see JDPositionManager for the time model
 */
@HiltViewModel
class TimeControlViewModel @Inject constructor(
    val positionManager: JDPositionManager,
    val preferences: SharedPreferences
) : ViewModel() {

    // ── Private mutable flows ────────────────────────────────────
    private val _timeStep = MutableStateFlow(TimeStep.HOURS)
    @JvmField val sliderEnabledState = MutableStateFlow(true)
    @JvmField val timeTextState = MutableStateFlow("")
    @JvmField val tickerEnabledState = MutableStateFlow(true)
    private val _timelapseActive = MutableStateFlow(false)
    private val _timelapseLevel = MutableStateFlow(0)
    private val _timelapseDirection = MutableStateFlow(1)
    private val _tooltipVisible = MutableStateFlow(false)
    private val _siderealSource = MutableStateFlow<TimeStep?>(null)

    // ── Exposed immutable flows (reactive UI state) ──────────────
    val timeStepFlow: StateFlow<TimeStep> = _timeStep.asStateFlow()
    val sliderEnabledFlow: StateFlow<Boolean> = sliderEnabledState.asStateFlow()
    val timeTextFlow: StateFlow<String?> = timeTextState.asStateFlow()
    val tickerEnabledFlow: StateFlow<Boolean> = tickerEnabledState.asStateFlow()
    val timelapseActiveFlow: StateFlow<Boolean> = _timelapseActive.asStateFlow()
    val timelapseLevelFlow: StateFlow<Int> = _timelapseLevel.asStateFlow()
    val timelapseDirectionFlow: StateFlow<Int> = _timelapseDirection.asStateFlow()
    val tooltipVisibleFlow: StateFlow<Boolean> = _tooltipVisible.asStateFlow()
    val siderealSourceFlow: StateFlow<TimeStep?> = _siderealSource.asStateFlow()

    // ── Observers ────────────────────────────────────────────────
    private val jdChangeListener = TimeControlObserver(this, 0)
    private val dateChangeListener = TimeControlObserver(this, 1)
    private val stateChangeListener = TimeControlObserver(this, 2)

    // ── Non-flow internal state ──────────────────────────────────
    private var timelapseJob: Job? = null
    private var lastTimelapseDirection: Int = 1
    private var smoothTimelapseSpeed: Double = 0.0
    private var openGlTickerJob: Job? = null
    private var openGlTimeRunning: Boolean = false
    private var rendererDriven: Boolean = true
    var useSmoothTimelapse: Boolean = false

    /**
     * Accumulated drag pixels not yet converted to time steps.
     * Accumulates when drag is too small to cross a step boundary, ensuring
     * slow/gentle drags on large steps (days, weeks) eventually advance time.
     */
    private var accumulatedPixels: Double = 0.0

    /**
     * Sidereal day length in days: 86,164.091 s / 86,400 s.
     */
    private val siderealDayJd: Double = 0.9972695717592592


    companion object {
        const val baseLevel = 0
    }

    init {
        // Load persisted time step, with one-time initialization.
        // On first launch (key absent), default to HOURS.
        // Subsequent launches restore the saved step.
        if (!preferences.getBoolean("time_control_step_initialized", false)) {
            // First launch: initialize to Hours
            _timeStep.value = TimeStep.HOURS
            _siderealSource.value = null
            preferences.edit {
                putInt("preferenceTimeSliderViewTimeStepJDPosition", 0)
                putBoolean("time_control_step_initialized", true)
            }
            Timber.tag("TimeControlViewModel").d("Initialized time step to HOURS")
        } else {
            val pos = preferences.getInt("preferenceTimeSliderViewTimeStepJDPosition", 0)
            _timeStep.value = TimeStep.fromOrdinal(pos)
            if (_timeStep.value == TimeStep.SIDEREAL_DAYS) {
                // -1 marks a missing source key. A sidereal step saved without a source is
                // restored with DAYS as its source.
                val srcPos = preferences.getInt("time_control_sidereal_source", -1)
                _siderealSource.value = if (srcPos >= 0) TimeStep.fromOrdinal(srcPos) else TimeStep.DAYS
            } else {
                _siderealSource.value = null
            }
            Timber.tag("TimeControlViewModel").d("Loaded time step: ${_timeStep.value}, sidereal source: ${_siderealSource.value}")
        }

        // Observe position manager state
        positionManager.formattedDateView.observeForever(jdChangeListener)
        positionManager.isLiveView.observeForever(dateChangeListener)
        positionManager.timeAdvancingView.observeForever(stateChangeListener)

        Timber.tag("TimeControlViewModel").d("TimeControlViewModel initialized, siderealDayJd=$siderealDayJd")
    }

    // ── Imperative methods (user actions) ──────────────────────────────

    fun toggleTimeAdvancement() {
        positionManager.refresh()
        Timber.tag("TimeControlViewModel").d("Time advancement toggled")
    }

    fun beginSliderDrag() {
        // Leftover pixels from an earlier drag must not carry into this one. The hold key matches
        // the release in endSliderDrag and onCleared.
        accumulatedPixels = 0.0
        positionManager.holdTimeAdvancement("time_control_slider_drag", true)
    }

    // ── Timelapse ────────────────────────────────────────────────────────

    fun startTimelapse(velocity: Float) {
        // Cancels any running job and clears level, direction and speed first. This also releases
        // the timelapse hold, which is taken again below. The level stays 0, so a later button
        // press starts over at level 1 instead of stepping up from here.
        stopTimelapse()

        val direction = if (velocity >= 0f) 1 else -1
        lastTimelapseDirection = direction
        _timelapseDirection.value = direction
        _timelapseLevel.value = 0
        val timeStep = _timeStep.value

        // Timelapse drives time even when "live" — pause time advancement
        positionManager.holdTimeAdvancement("time_control_timelapse", true)
        _timelapseActive.value = true

        timelapseJob = viewModelScope.launch {
            Timber.tag("TimeControlViewModel").d("Timelapse started: direction=$lastTimelapseDirection, timeStep=$timeStep, velocity=$velocity")

            // MINUTES and HOURS always run smooth, whatever useSmoothTimelapse says, because the
            // stepwise branch adds at least one JD per tick.
            if (useSmoothTimelapse || timeStep == TimeStep.MINUTES || timeStep == TimeStep.HOURS) {
                // Smooth mode: continuous JD advancement based on velocity magnitude
                smoothTimelapseSpeed = timelapseSpeedFor(abs(velocity), timeStep)
                Timber.tag("TimeControlViewModel").d("Smooth timelapse: speed=$smoothTimelapseSpeed JD/s")
                var lastFrameNanos = System.nanoTime()
                while (isActive) {
                    val now = System.nanoTime()
                    // dt is measured from real elapsed time, so the JD rate holds even when frames
                    // run late. The first pass adds almost nothing because lastFrameNanos was just
                    // set. Example: 3 JD/s over 16 ms adds 0.048 JD.
                    val dt = (now - lastFrameNanos) / 1_000_000_000.0
                    positionManager.addJD(smoothTimelapseSpeed * lastTimelapseDirection * dt)
                    delay(16L) // ~60 FPS
                    lastFrameNanos = now
                }
            } else {
                // Stepwise mode: delay-based stepping with velocity-dependent delay
                val stepDelay = stepDelayMillis(abs(velocity), timeStep)
                // Each tick adds exactly one day (or one sidereal day). WEEKS and MONTHS run
                // faster only because their delay is shorter, not because their steps are larger.
                val jdStep = if (timeStep == TimeStep.SIDEREAL_DAYS) siderealDayJd else 1.0
                Timber.tag("TimeControlViewModel").d("Stepwise timelapse: delayMs=$stepDelay, stepJd=$jdStep")
                while (isActive) {
                    positionManager.addJD(lastTimelapseDirection * jdStep)
                    delay(stepDelay)
                }
            }
        }

    }

    /**
     * Starts timelapse at a specific level at DIFFERENT base for different timelapse level
     *
     */
    fun startTimelapseAtLevel(level: Int) {
        // Map level to equivalent velocity:
        // Level 1: 750f, 2: 1500f, 3: 2500f, 4: 3500f, 5: 4250f, 6: 4750f, 7: 5000f
        val eqVelocity = when (level) {
            // Level 0 and any level outside 1..7 fall back to the base 750f. The log below labels
            // level n as 2^(n-1)x, so level 7 is labelled 64x.
            0 -> 750f  // Level 0: base speed
            1 -> 750f  // Level 1: base speed
            2 -> 1500f // 2x
            3 -> 2500f // 4x
            4 -> 3500f // 8x
            5 -> 4250f // 16x
            6 -> 4750f // 32x
            7 -> 5000f // 64x
            else -> 750f
        }
        val baseSpeed = eqVelocity

        // Cancel the job directly without resetting level to 0
        timelapseJob?.cancel()
        timelapseJob = null

        val timeStep = _timeStep.value

        // Ensure time is held when timelapse is ramping speed
        positionManager.holdTimeAdvancement("time_control_timelapse", true)
        _timelapseActive.value = true

        // Start new job at specified speed without resetting level to 0
        timelapseJob = viewModelScope.launch {
            Timber.tag("TimeControlViewModel").d("Timelapse at level $level (${if (level <= 0) 0 else 1 shl (level - 1)}x): dir=$lastTimelapseDirection, timeStep=$timeStep, eqVelocity=$eqVelocity")
            if (useSmoothTimelapse || timeStep == TimeStep.MINUTES || timeStep == TimeStep.HOURS) {
                // Smooth mode: continuous JD advancement based on velocity magnitude
                smoothTimelapseSpeed = timelapseSpeedFor(baseSpeed, timeStep)
                var lastFrameNanos = System.nanoTime()
                while (isActive) {
                    val now = System.nanoTime()
                    val dt = (now - lastFrameNanos) / 1_000_000_000.0
                    positionManager.addJD(smoothTimelapseSpeed * lastTimelapseDirection * dt)
                    delay(16L) // ~60 FPS
                    lastFrameNanos = now
                }
            } else {
                // Stepwise mode: delay-based stepping with velocity-dependent delay
                val stepDelay = stepDelayMillis(baseSpeed, timeStep)
                val jdStep = if (timeStep == TimeStep.SIDEREAL_DAYS) siderealDayJd else 1.0
                while (isActive) {
                    positionManager.addJD(lastTimelapseDirection * jdStep)
                    delay(stepDelay)
                }
            }
        }
    }

    fun stopTimelapse() {
        if (_timelapseActive.value) {
            Timber.tag("TimeControlViewModel").d("Timelapse stopped")
        }
        timelapseJob?.cancel()
        timelapseJob = null
        // Also runs from startTimelapse, so the hold is released here even when no timelapse was
        // running.
        positionManager.holdTimeAdvancement("time_control_timelapse", false)
        _timelapseActive.value = false
        lastTimelapseDirection = 1
        _timelapseDirection.value = 1
        smoothTimelapseSpeed = 0.0
        _timelapseLevel.value = 0
    }

    /**
     * Maps drag velocity to a stepwise delay in milliseconds.
     * MINUTES/HOURS: continuous (handled separately, should not reach here).
     * DAYS: 1.5-7.5 steps/second based on velocity.
     * WEEKS: 4.5-21 steps/second based on velocity.
     * MONTHS: 10.5-45 steps/second based on velocity.
     * Delays are clamped to each step's range.
     */
    private fun stepDelayMillis(velocity: Float, timeStep: TimeStep): Long {
        // For fNorm from 0 to 1, DAYS runs 1.5 to 7.5 steps/s (666 to 133 ms). WEEKS runs 4.5 to
        // 21 steps/s (222 to 47 ms, raised to 50). MONTHS runs 10.5 to 45 steps/s (95 to 22 ms,
        // raised to 30). toLong truncates.
        val fNorm = normalizeClamped(velocity, 500.0f, 4500.0f, 0.0f, 1.0f)
        return when (timeStep) {
            TimeStep.MINUTES -> 500L // fallback, not typically used in stepwise
            TimeStep.HOURS -> 500L
            TimeStep.DAYS -> {
                val stepsPerSecond = 1.5 * (1.0 + 4.0 * fNorm)
                (1000.0 / stepsPerSecond).toLong().coerceIn(50L, 1000L)
            }
            TimeStep.WEEKS -> {
                val stepsPerSecond = 1.5 * (3.0 + 11.0 * fNorm)
                (1000.0 / stepsPerSecond).toLong().coerceIn(50L, 500L)
            }
            TimeStep.MONTHS -> {
                val stepsPerSecond = 1.5 * (7.0 + 23.0 * fNorm)
                (1000.0 / stepsPerSecond).toLong().coerceIn(30L, 200L)
            }
            TimeStep.SIDEREAL_DAYS -> {
                // Scale base speed by source context so a "solar days" slider is gentler
                // than a "months" slider even though both use SIDEREAL_DAYS stepping
                when (_siderealSource.value) {
                    TimeStep.WEEKS -> {
                        val stepsPerSecond = 1.5 * (3.0 + 11.0 * fNorm)
                        (1000.0 / stepsPerSecond).toLong().coerceIn(50L, 500L)
                    }
                    TimeStep.MONTHS -> {
                        val stepsPerSecond = 1.5 * (7.0 + 23.0 * fNorm)
                        (1000.0 / stepsPerSecond).toLong().coerceIn(30L, 200L)
                    }
                    else -> {
                        val stepsPerSecond = 1.5 * (1.0 + 4.0 * fNorm)
                        (1000.0 / stepsPerSecond).toLong().coerceIn(50L, 1000L)
                    }
                }
            }
        }
    }

    /**
     * Maps drag velocity to JD/second for smooth advancement.
     * WEEKS: 3.0 to 30.0 JD/s
     * MONTHS: 10.0 to 90.0 JD/s
     * SIDEREAL_DAYS is scaled by the sidereal day length and the source step.
     */
    private fun timelapseSpeedFor(velocity: Float, timeStep: TimeStep): Double {
        // MINUTES runs 0.5/1440 to 5/1440 JD/s, that is 30 s to 5 min of sky time per second.
        // HOURS runs 0.25/24 to 3/24 JD/s, that is 15 min to 3 h per second.
        val fNorm = normalizeClamped(velocity, 500.0f, 4500.0f, 0.0f, 1.0f)
            return when (timeStep) {
                TimeStep.MINUTES -> {
                    val stepsPerSecond = 0.5 * (1.0 + 9.0 * fNorm)
                    stepsPerSecond / 1440.0
                }
                TimeStep.HOURS -> {
                    val stepsPerSecond = 0.5 * (0.5 + 5.5 * fNorm)
                    stepsPerSecond / 24.0
                }
                TimeStep.DAYS -> multiplyAddScale(fNorm.toDouble(), 4.5, 0.5, 1.5)
                TimeStep.WEEKS -> fNorm * 27.0 + 3.0
                TimeStep.MONTHS -> fNorm * 80.0 + 10.0
                TimeStep.SIDEREAL_DAYS -> {
                    // The source widens the range by a factor of 1, 7 or 30, and siderealDayJd
                    // converts the result to JD; a null source uses 1.
                    val maxSteps = when (_siderealSource.value) {
                        TimeStep.WEEKS -> 7.0
                        TimeStep.MONTHS -> 30.0
                        else -> 1.0
                    }
                    multiplyAddScale(fNorm.toDouble(), 4.5, 0.5, maxSteps) * siderealDayJd
                }
            }
    }

    // ── Time step management ──────────────────────────────────────

    fun setTimeStep(timeStep: TimeStep, sourceTimeStep: TimeStep?) {
        _timeStep.value = timeStep
        // The source is kept only for SIDEREAL_DAYS. Any other step clears it both in memory and
        // in preferences, so a stale source is never restored.
        val effectiveSource = if (timeStep == TimeStep.SIDEREAL_DAYS) sourceTimeStep else null
        _siderealSource.value = effectiveSource
        preferences.edit {
            putInt("preferenceTimeSliderViewTimeStepJDPosition", timeStep.index)
            putBoolean("time_control_step_initialized", true)
            // A sidereal step with a null source stays null here but reloads as DAYS. Both behave
            // the same in the speed and drag mappings.
            if (timeStep == TimeStep.SIDEREAL_DAYS && sourceTimeStep != null) {
                putInt("time_control_sidereal_source", sourceTimeStep.index)
            } else {
                remove("time_control_sidereal_source")
            }
        }
        Timber.tag("TimeControlViewModel").d("Set active time step: $timeStep, sidereal source: $sourceTimeStep")
    }

    fun resetToNow() {
        positionManager.goToNow()
        positionManager.setUseCurrentTime(true)
        Timber.tag("TimeControlViewModel").d("Set to now")
    }

    // ── First-time tooltip ──────────────────────────────────────

    fun showFirstTimeTooltip() {
        if (!preferences.getBoolean("time_control_tooltip_shown", false)) {
            _tooltipVisible.value = true
        }
    }

    fun dismissTooltip() {
        _tooltipVisible.value = false
        putBooleanPref(preferences, "time_control_tooltip_shown", true)
        Timber.tag("TimeControlViewModel").d("First-time tooltip dismissed and marked as shown")
    }

    // ── Continuous slider interaction ──────────────────────────

    fun onSliderDrag(pixels: Float) {
        val timeStep = _timeStep.value
        when (timeStep) {
            // 0.00005 JD per pixel; 100 px moves 0.005 JD, about 7.2 minutes.
            TimeStep.MINUTES -> positionManager.addJD((pixels * 0.005f * 0.01f).toDouble())
            // 0.0005 JD per pixel; 100 px moves 0.05 JD, 1.2 hours.
            TimeStep.HOURS -> positionManager.addJD((pixels * 0.005f * 0.1f).toDouble())
            TimeStep.DAYS -> {
                if (useSmoothTimelapse) {
                    positionManager.addJD(pixels * 0.05)
                } else {
                    accumulatedPixels += pixels
                    // toInt truncates toward zero, so a drag of -10 px gives -2 days and leaves -2
                    // px; the leftover keeps its sign and carries into the next event.
                    val daysToAdd = (accumulatedPixels / 4.0).toInt()
                    if (daysToAdd != 0) {
                        positionManager.addJD(daysToAdd.toDouble())
                        accumulatedPixels -= daysToAdd * 4.0
                    }
                }
            }
            TimeStep.WEEKS -> {
                if (useSmoothTimelapse) {
                    positionManager.addJD(pixels * 0.35)
                } else {
                    accumulatedPixels += pixels
                    // 0.66 px per day: 10 px yields 15 days and leaves 0.1 px (10 - 15 × 0.66).
                    val daysToAdd = (accumulatedPixels / 0.66).toInt()
                    if (daysToAdd != 0) {
                        positionManager.addJD(daysToAdd.toDouble())
                        accumulatedPixels -= daysToAdd * 0.66
                    }
                }
            }
            TimeStep.MONTHS -> {
                if (useSmoothTimelapse) {
                    positionManager.addJD(pixels * 1.5)
                } else {
                    accumulatedPixels += pixels
                    // 0.12 px per day: 1 px yields 8 days and leaves 0.04 px.
                    val daysToAdd = (accumulatedPixels / 0.12).toInt()
                    if (daysToAdd != 0) {
                        positionManager.addJD(daysToAdd.toDouble())
                        accumulatedPixels -= daysToAdd * 0.12
                    }
                }
            }
            TimeStep.SIDEREAL_DAYS -> {
                accumulatedPixels += pixels
                val pixPerDay = when (_siderealSource.value) {
                    TimeStep.WEEKS -> 0.66
                    TimeStep.MONTHS -> 0.12
                    else -> 4.0
                }
                // Uses the same pixels per step as the source's solar mapping, but each step is a
                // sidereal day; a null source behaves like DAYS.
                val steps = (accumulatedPixels / pixPerDay).toInt()
                if (steps != 0) {
                    addSiderealDays(steps.toDouble())
                    accumulatedPixels -= steps * pixPerDay
                }
            }
        }
    }

    fun endSliderDrag() {
        // Leftover pixels smaller than one step are dropped, not rounded up, so a drag ends on the
        // last whole step.
        if (accumulatedPixels != 0.0) {
            Timber.tag("TimeControlViewModel").d("Discarding remaining accumulated pixels: $accumulatedPixels (preserving time of day)")
        }
        accumulatedPixels = 0.0
        positionManager.holdTimeAdvancement("time_control_slider_drag", false)
    }

    /**
     * Adds an arbitrary number of sidereal days (Earth's rotation relative to fixed stars).
     * Sidereal day = 86164.091 seconds ≈ 23.9345 hours ≈ 0.99727 solar days.
     * This is used when the user scrubs in "Sidereal days" mode.
     */
    fun addSiderealDays(siderealDays: Double) {
        val pm = positionManager
        val jd = pm.jdPosition
        // Nothing changes when rejectIfLocked returns true or datePosition is null; the log below
        // runs either way.
        if (!pm.rejectIfLocked("addSiderealDays")) {
            val pos = pm.datePosition
            if (pos != null) {
                val now = System.currentTimeMillis()
                val preDateString = pos.dateTime.toString("HH:mm:ss.SSS")
                // One sidereal day is 86,164,091 ms, about 3 min 56 s shorter than a solar day, so
                // each step lands at a clock time 3 min 56 s earlier than before; 0.5 sidereal
                // days adds 43,082,045 ms.
                val millis = (siderealDays * 86_164_091.0).toLong()
                pos.add(DurationFieldType.seconds(), (millis / 1000L).toInt())
                pos.add(DurationFieldType.millis(), (millis % 1000L).toInt())
                val postDateString = pos.dateTime.toString("HH:mm:ss.SSS")
                Timber.tag("JDPositionManager").d("addSiderealDays($siderealDays): millis=$millis, BEFORE=$preDateString, AFTER=$postDateString")
                // The JD is rebuilt from the shifted date first, so the copy published below
                // matches the date.
                jd.setFromDatePosition(pos)
                pm.baseTimeMillis = pos.timeInMillis
                pm.baseSystemMillis = now
                pm.jdPositionData.value = jd.copy()
                // A position within 5 s of the wall clock, in either direction, counts as live.
                val isNowTime = abs(pos.timeInMillis - now) < 5000L
                setLiveDataValue(pm.isLiveData, isNowTime)
                pm.updateFormattedValues(pos)
            }
        }
        Timber.tag("TimeControlViewModel").d("addSiderealDays: $siderealDays sidereal days")
    }

    /**
     * Adjusts time by the amount defined in the command.
     * If the time step is sidereal days, treats the adjustment as sidereal time:
     *   - PlusDay → +1 sidereal day
     *   - MinusDay → -1 sidereal day
     * Otherwise uses calendar delta (e.g. PlusDay = +1 calendar day).
     */
    fun adjustTime(command: TimeAdjustment) {
        val delta = command.adjustment
        val siderealMode = _timeStep.value == TimeStep.SIDEREAL_DAYS
        Timber.tag("TimeControlViewModel").d("adjustTime: ${command.label}, siderealMode=$siderealMode")
        if (siderealMode) {
            // In sidereal mode, day, week and month commands become 1, 7 and 30 sidereal days; any
            // other command runs its own adjustment.
            when (command) {
                TimeAdjustment.PlusDay -> addSiderealDays(1.0)
                TimeAdjustment.MinusDay -> addSiderealDays(-1.0)
                TimeAdjustment.PlusWeek -> addSiderealDays(7.0)
                TimeAdjustment.MinusWeek -> addSiderealDays(-7.0)
                TimeAdjustment.PlusMonth -> addSiderealDays(30.0)
                TimeAdjustment.MinusMonth -> addSiderealDays(-30.0)
                else -> delta(TimeAdjusterImpl())
            }
        } else {
            delta(TimeAdjusterImpl())
        }
    }


    /**
     * Handles a timelapse button press.
     * While a timelapse runs, pressing the button for the current direction raises
     * the level (up to 7); pressing the other direction lowers the level, and at
     * level 1 switches direction. Without a running timelapse, starts at level 1.
     *
     * @param direction: -1 backward, 1 forward
     */
    fun handleTimelapseButton(direction: Int) {
        val currentLevel = _timelapseLevel.value
        val currentlyPlaying = _timelapseActive.value

        // A running timelapse at level 0 was started by startTimelapse(velocity). A press then
        // starts a fresh button timelapse at level 1 in the pressed direction.
        if (currentlyPlaying && currentLevel != 0) {

            if (direction == lastTimelapseDirection) {
                // Same button: raise the level (max 7)
                if (currentLevel + 1 <= 7) {
                    val newLevel = currentLevel + 1
                    _timelapseLevel.value = newLevel
                    startTimelapseAtLevel(newLevel)
                } else {
                    // Pressing again at level 7 restarts at level 7, so the speed stays the same.
                    val newLevel = 7
                    _timelapseLevel.value = newLevel
                    startTimelapseAtLevel(newLevel)
                }

            } else {
                // Different button: try to reverse
                if (currentLevel > 1) {
                    // Reduce speed if above base
                    val nextLevel = currentLevel - 1
                    _timelapseLevel.value = nextLevel
                    startTimelapseAtLevel(nextLevel)
                } else {
                    // At base speed, switch direction
                    lastTimelapseDirection = direction
                    _timelapseDirection.value = direction

                    val newLevel = 1
                    _timelapseLevel.value = newLevel
                    startTimelapseAtLevel(newLevel)
                }
            }
        } else {
            // No Timelapse Active: start the new one
            lastTimelapseDirection = direction
            _timelapseDirection.value = direction

            // baseLevel is 0, so a new button timelapse starts at level 1 (750f).
            val newLevel = baseLevel + 1
            _timelapseLevel.value = newLevel
            startTimelapseAtLevel(newLevel)
        }

        Timber.tag("TimeControlViewModel").d("buttonTimelapse: dir=$direction, level=${_timelapseLevel.value}, actualDir=$lastTimelapseDirection, timeStep=${_timeStep.value}")
    }

    // ── Ticker control (for OpenGL mode) ────────────────────────────────

    /** Called by the renderer when time running state changes. */
    fun setOpenGlTimeRunning(running: Boolean) {
        openGlTimeRunning = running
        rendererDriven = true
        positionManager.setLocationName("opengl_live_screen", running)
        // Renderer requested running state; snap to current time.
        if (running) positionManager.setTimeToNow(true)
        updateOpenGlTicker()
        Timber.tag("TimeControlViewModel").d("OpenGL time running set to: $running, rendererDriven=$rendererDriven")
    }

    fun updateOpenGlTicker() {
        if (openGlTimeRunning && tickerEnabledState.value) {
            val ticker = openGlTickerJob
            // A running ticker is left alone, so repeated calls don't restart it or reset its
            // one-second rhythm.
            if (ticker != null && ticker.isActive) return
            openGlTickerJob?.cancel()
            openGlTickerJob = viewModelScope.launch {
                // The first refresh comes one second after start, not immediately.
                delay(1000)
                while (true) {
                    if (rendererDriven) {
                        if (positionManager.isAutoAdvancing()) positionManager.setTimeToNow(false)
                        val dateMillis = positionManager.datePosition
                        if (dateMillis != null) positionManager.updateFormattedValues(dateMillis)
                    } else {
                        positionManager.setTimeToNow(true)
                    }
                    delay(1000)
                }
            }
        } else {
            openGlTickerJob?.cancel()
            openGlTickerJob = null
        }
    }

    override fun onCleared() {
        // Remove observers to prevent leaks
        positionManager.formattedDateView.removeObserver(jdChangeListener)
        positionManager.isLiveView.removeObserver(dateChangeListener)
        positionManager.timeAdvancingView.removeObserver(stateChangeListener)

        // Release time advancement hold if user was mid-drag when ViewModel cleared
        positionManager.holdTimeAdvancement("time_control_slider_drag", false)

        // stopTimelapse also releases the "time_control_timelapse" hold.
        stopTimelapse()
        openGlTickerJob?.cancel()
        openGlTickerJob = null
    }

    /**
     * Inner, so every adjustment forwards to this ViewModel's positionManager.
     */
    inner class TimeAdjusterImpl : TimeAdjuster {
        override fun setLatitude(latitude: Double) = positionManager.setLatitude(latitude)
        override fun setLongitude(longitude: Double) = positionManager.setLongitude(longitude)
        override fun setElevation(elevation: Double) = positionManager.setElevation(elevation)
        override fun setResolution(resolution: Int) = positionManager.setResolution(resolution)
    }

}
