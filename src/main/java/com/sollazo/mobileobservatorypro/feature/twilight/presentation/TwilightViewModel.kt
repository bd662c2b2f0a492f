package com.sollazo.mobileobservatorypro.feature.twilight.presentation

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.BlueHourEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.GoldenHourEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.SunEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateBlueHourUseCase
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateGoldenHourUseCase
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateSunEventsUseCase
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateTwilightDiagramUseCase
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * ViewModel for the Twilight Events screen.
 */
@HiltViewModel
class TwilightViewModel @Inject constructor(
    private val positionManager: JDPositionManager,
    private val sunEventsUseCase: CalculateSunEventsUseCase,
    private val blueHourUseCase: CalculateBlueHourUseCase,
    private val goldenHourUseCase: CalculateGoldenHourUseCase,
    private val diagramUseCase: CalculateTwilightDiagramUseCase,
    private val dateFormats: DateFormats,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {

    // UI State
    private val mutableUiState = MutableStateFlow(TwilightUiState())
    val uiState: StateFlow<TwilightUiState> = mutableUiState.asStateFlow()

    // Time step for interval selection
    private val mutableTimeStep = MutableStateFlow(TimeStep.DAYS)
    val timeStep: StateFlow<TimeStep> = mutableTimeStep.asStateFlow()

    // Screen visibility
    private val mutableScreenActive = MutableStateFlow(true)
    val screenActive: StateFlow<Boolean> = mutableScreenActive.asStateFlow()

    // Calculation job for cancellation (TwilightScreenOnDispose cancels it when the screen leaves)
    internal var calculationJob: Job? = null

    // Flag to prevent recalculation during initialization
    private var mIsInitializing = true

    // Flag to track screen visibility
    internal var screenVisible = true

    /**
     * Both collectors are launched while mIsInitializing is still true. If the first emission is
     * delivered during launch, calculateSunEventTimes returns early, and the single
     * calculateSunEventTimes(true) at the end of init does the first real run.
     */
    init {
        Timber.tag("TwilightViewModel")
            .d("ViewModel initialized - starting initialization")

        // Mark as initializing to prevent recalculation during setup
        mIsInitializing = true

        // Read saved twilight center preference
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val savedCenter =
            prefs.getBoolean(
                "v4_preferenceTwilightCenter",
                false
            )
        // With no saved value, the twilight center setting starts as false.
        mutableUiState.update { it.copy(diagramCenterOnMidnight = savedCenter) }

        // Start observing position manager at date and location level
        // Date changes - always process
        mutableUiState.update { it.copy(currentDatePosition = positionManager.getDatePositionCopy()) }
        viewModelScope.launch {
            positionManager.formattedDateView.asFlow().collectLatest { formattedDate ->
                val currentDatePosition = positionManager.getDatePositionCopy()
                mutableUiState.update { it.copy(dateTime = formattedDate, currentDatePosition = currentDatePosition) }
                // A date change passes false, so the loading flag is not raised and the previous
                // results stay visible until the new ones replace them.
                calculateSunEventTimes(false)
            }
        }

        // Location changes - always process
        viewModelScope.launch {
            positionManager.locationTextView.asFlow().collectLatest { location ->
                mutableUiState.update { it.copy(location = location, currentDatePosition = positionManager.getDatePositionCopy()) }
                // A location change counts as a new calculation and shows the loading state.
                calculateSunEventTimes(true)
            }
        }

        // Mark initialization complete
        mIsInitializing = false
        Timber.tag("TwilightViewModel").d("ViewModel initialization complete - starting initial calculations")

        // Start initial calculation now that everything is set up
        calculateSunEventTimes(true)
    }

    /**
     * Recalculate events for the current date range.
     * Skips calculation during initialization or when screen is not active.
     */
    fun calculateSunEventTimes(newCalculation: Boolean) {
        // Skip calculation if still initializing
        if (mIsInitializing) {
            Timber.tag("TwilightViewModel")
                .d("Skipping event calculation - still initializing")
            return
        }

        // Skip calculation if screen is not active
        if (!screenVisible) {
            Timber.tag("TwilightViewModel")
                .d("Skipping event calculation - screen not active")
            return
        }

        // Cancel any existing calculation
        calculationJob?.cancel()

        // The previous job is cancelled just before this, so only the latest launched job is kept
        // for cancellation.
        calculationJob =
            viewModelScope.launch {
                try {
                    // The range is read once so that the offsets and the column headers come from
                    // the same value.
                    val dateRange = mutableUiState.value.dateRange
                    Timber.tag("TwilightViewModel")
                        .d(
                            "Calculating events for date range: ${context.getString(dateRange.labelRes)}"
                        )

                    // Set loading state at the start of the actual calculation
                    if (newCalculation) {
                        // Only new calculations raise the loading flag. Both kinds clear the error
                        // on success.
                        mutableUiState.update { it.copy(isLoading = true, error = null) }
                    }

                    // Calculate events for all days in the range
                    val sunEvents = mutableListOf<SunEventTimes>()
                    val blueHourEvents = mutableListOf<BlueHourEventTimes>()
                    val goldenHourEvents = mutableListOf<GoldenHourEventTimes>()

                    // Each offset is computed separately and its results appended in offset order.
                    // The lists can hold more than three entries if a use case returns several per
                    // offset.
                    val dayOffsets = buildDayOffsets(dateRange)

                    for (offset in dayOffsets) {
                        sunEvents.addAll(sunEventsUseCase.calculateForDateRange(offset))
                        blueHourEvents.addAll(blueHourUseCase.calculateForDateRange(offset))
                        goldenHourEvents.addAll(goldenHourUseCase.calculateForDateRange(offset))
                    }

                    // Update state
                    mutableUiState.update {
                        it.copy(
                            sunEvents = sunEvents,
                            blueHourEvents = blueHourEvents,
                            goldenHourEvents = goldenHourEvents,
                            // Generate date labels for column headers
                            columnHeaders = buildDateLabels(dateRange, sunEvents),
                            isLoading = false,
                            isFirstLoad = false,
                            error = null,
                        )
                    }

                    Timber.tag("TwilightViewModel")
                        .d(
                            "All events calculated successfully: ${sunEvents.size} days"
                        )
                } catch (e: CancellationException) {
                    // A calculation replaced by a newer one is not a failure: the newer one writes the state.
                    throw e
                } catch (e: Exception) {
                    Timber.tag("TwilightViewModel")
                        .e(
                            e,
                            "Failed to calculate events"
                        )
                    // Any failure clears loading and sets the error text, but leaves the event
                    // lists from the last successful run in place.
                    mutableUiState.update {
                        it.copy(isLoading = false, error = "Failed to calculate times")
                    }
                }
            }
    }

    fun buildDateLabels(
        dateRange: DateRangeOption,
        sunEvents: List<SunEventTimes>
    ): List<String> {
        // Fallback when no events available yet
        if (sunEvents.isEmpty()) {
            // Before any events exist, three placeholder labels are shown, one per offset from
            // buildDayOffsets.
            return when (dateRange) {
                DateRangeOption.TWO_DAYS -> listOf(context.getString(R.string.Today), context.getString(R.string.Tomorrow), context.getString(R.string.InTwoDays))
                DateRangeOption.ONE_WEEK -> listOf(context.getString(R.string.Today), context.getString(R.string.Tomorrow), context.getString(R.string.InOneWeek))
                DateRangeOption.TWO_WEEKS -> listOf(context.getString(R.string.Today), context.getString(R.string.InOneWeek), context.getString(R.string.InTwoWeeks))
                DateRangeOption.ONE_MONTH -> listOf(context.getString(R.string.Today), context.getString(R.string.InOneMonth), context.getString(R.string.InTwoMonths))
            }
        }

        // Midnight in the place's time zone (the events' own), so only whole-day differences are compared.
        val today = DateTime(sunEvents.first().date.zone).withTimeAtStartOfDay()

        return sunEvents.mapIndexed { index, event ->
            val eventDate = event.date.withTimeAtStartOfDay()

            when {
                // Only the first column can read "Today", and only when its event date falls on
                // the current day. Every other column shows a date.
                index == 0 && org.joda.time.Days.daysBetween(today, eventDate).days == 0 -> context.getString(R.string.Today)
                else -> {
                    val locale = dateFormats.getLocale()
                    // Picks the locale's own order for weekday, abbreviated month and day of
                    // month.
                    val pattern = DateFormat.getBestDateTimePattern(locale, "EEEMMMd")
                    org.joda.time.format.DateTimeFormat.forPattern(
                        pattern
                    ).withLocale(locale).print(eventDate)
                }
            }
        }
    }

    /**
     * The screen came (back) into view. Only a change from not visible reloads, raising the
     * loading flag when no results are held yet.
     */
    fun onScreenVisible() {
        val wasVisible = screenVisible
        screenVisible = true
        if (!wasVisible) {
            Timber.tag("TwilightViewModel").d("Screen became visible again - refreshing twilight data")
            calculateSunEventTimes(mutableUiState.value.sunEvents.isEmpty())
        }
    }

    fun onDateRangeChange(selectedRange: DateRangeOption) {
        Timber.tag("TwilightViewModel").d("Date range changed to: ${context.getString(selectedRange.labelRes)}")
        // The reload runs only after the new range is stored in the state.
        mutableUiState.update { it.copy(dateRange = selectedRange) }
        calculateSunEventTimes(true)
    }

    /** Moves the shared date by [adjustment]; the date collector then recalculates. */
    fun adjustTime(adjustment: TimeAdjustment) {
        Timber.tag("TwilightViewModel").d("Time adjustment: ${adjustment.label}")
        adjustment.adjustment(positionManager)
        mutableScreenActive.value = false
    }

    fun setTimeStep(step: TimeStep) {
        mutableTimeStep.value = step
    }

    /** The position is moved to now before the recalculation, so it uses the updated position. */
    fun goToNow() {
        Timber.tag("TwilightViewModel").d("Go to now")
        positionManager.goToNow()
        mutableScreenActive.value = true
        calculateSunEventTimes(false)
    }

    fun showDiagramFullscreen() {
        Timber.tag("TwilightViewModel").d("Showing fullscreen diagram")
        mutableUiState.update { it.copy(showDiagramFullscreen = true) }
    }

    fun hideDiagramFullscreen() {
        Timber.tag("TwilightViewModel").d("Hiding fullscreen diagram")
        mutableUiState.update { it.copy(showDiagramFullscreen = false) }
    }

    /** Manual refresh: the diagram is invalidated first, then the times are calculated anew. */
    fun refresh() {
        Timber.tag("TwilightViewModel").d("Manual refresh requested")
        invalidateDiagram()
        calculateSunEventTimes(true)
    }

    /**
     * Invalidate the cached twilight diagram and signal the diagram composable to reload.
     */
    fun invalidateDiagram() {
        // This marks the calculator invalidated and drops the in-memory model, so neither can
        // serve the old diagram.
        diagramUseCase.calculator.forceRefresh = true
        diagramUseCase.cache = null

        // Clear the persisted cache and temp files.
        val cacheFile = diagramUseCase.getCacheFile()
        // The delete results are ignored, so a missing file is not an error.
        cacheFile.delete()

        val tempFile = File(diagramUseCase.context.filesDir, "twilight_diagram_model.bin.tmp")
        tempFile.delete()

        // Bump the refresh generation so the diagram reloads.
        mutableUiState.update {
            // A changed generation number is what tells the diagram to reload. The error is
            // cleared so the reload starts clean.
            it.copy(
                error = null,
                diagramRefreshGeneration = it.diagramRefreshGeneration + 1,
            )
        }
    }

    override fun onCleared() {
        calculationJob?.cancel()
    }

    companion object {
        /**
         * Always returns three offsets: today, range start, range end. For a days unit with
         * startOffset 1 and endOffset 6, start is today+1 and end is today+7, giving [0, 1, 7].
         * With endOffset 0 the end equals the start, e.g. [0, 1, 1]. For other units the numbers
         * are passed through unchanged in that unit, not converted to days.
         */
        fun buildDayOffsets(dateRange: DateRangeOption): List<Int> {
            val today = DateTime().withTimeAtStartOfDay()
            val unit = dateRange.unit
            val offset = dateRange.startOffset
            val span = dateRange.endOffset

            return if (unit == DurationFieldType.days()) {
                val startDate = today.plusDays(offset)
                val endDate = if (span == 0) startDate else startDate.plusDays(span)
                val startDays = org.joda.time.Days.daysBetween(today, startDate).days
                val endDays = org.joda.time.Days.daysBetween(today, endDate).days
                listOf(0, startDays, endDays)
            } else {
                listOf(0, offset, offset + span)
            }
        }
    }

}
