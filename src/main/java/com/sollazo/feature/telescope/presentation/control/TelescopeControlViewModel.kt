package com.sollazo.feature.telescope.presentation.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.core.telescope.model.TrackingMode
import com.sollazo.feature.telescope.data.service.BetaFeedbackService
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import com.sollazo.feature.telescope.domain.model.BetaFeedback
import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager
import com.sollazo.feature.telescope.domain.session.WorkingList
import com.sollazo.feature.telescope.domain.usecase.PollTelescopePositionUseCase
import com.sollazo.feature.telescope.domain.usecase.SlewToObjectUseCase
import javax.inject.Inject
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sqrt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the telescope manual control screen.
 *
 * Delegates hardware interactions to [TelescopeConnectionService] and
 * [SlewToObjectUseCase]. Does NOT inject [TelescopeClient] directly.
 *
 * Constructor injection provides:
 * - [TelescopeConnectionService] for mount and focuser control
 * - [SlewToObjectUseCase] for raw-coordinate goto
 */
class TelescopeControlViewModel
@Inject
constructor(
  private val connectionService: TelescopeConnectionService,
  private val slewToObjectUseCase: SlewToObjectUseCase,
  private val pollPositionUseCase: PollTelescopePositionUseCase,
  private val feedbackService: BetaFeedbackService,
  val sessionManager: TelescopeSessionManager
) : ViewModel() {

  // --- State flows from connection service ---

  val connectionState: StateFlow<TelescopeConnectionState> = connectionService.connectionState
  val position: StateFlow<TelescopePosition?> = connectionService.position
  val deviceName: StateFlow<String?> = connectionService.deviceName
  val medium = connectionService.medium
  val slewRate: StateFlow<SlewRate> = connectionService.slewRate
  val trackingMode: StateFlow<TrackingMode> = connectionService.trackingMode
  val alignmentStatus = connectionService.alignmentStatus
  val diagnostics = connectionService.diagnostics
  val protocol = connectionService.protocol

  // --- Local state ---

  internal val slewResult = MutableStateFlow<SlewResult?>(null)
  val slewResultFlow: StateFlow<SlewResult?> = slewResult.asStateFlow()

  internal val syncResult = MutableStateFlow<Any?>(null)
  val syncResultFlow: StateFlow<Any?> = syncResult.asStateFlow()

  internal val feedbackState = MutableStateFlow<FeedbackState>(FeedbackState.Idle)
  val feedbackStateFlow: StateFlow<FeedbackState> = feedbackState.asStateFlow()

  /**
   * Emitted when a GoTo slew completes. Carries the optional target name that was being slewed to
   * (null for raw-coordinate slews where no named target is known).
   */
  private val _slewCompletionEvents = MutableSharedFlow<SlewCompletionEvent>(extraBufferCapacity = 1)

  val slewCompletions: SharedFlow<SlewCompletionEvent> = _slewCompletionEvents.asSharedFlow()

  private val _isSlewing = MutableStateFlow(false)
  val isSlewingFlow: StateFlow<Boolean> = _isSlewing.asStateFlow()
  private val _slewTarget = MutableStateFlow<TelescopePosition?>(null)

  // Name of the target currently being slewed to, captured at slewToCoordinates() time.
  private var pendingTargetName: String? = null

  private val _targetRa = MutableStateFlow<Double?>(null)
  val targetRaFlow: StateFlow<Double?> = _targetRa.asStateFlow()
  private val _targetDec = MutableStateFlow<Double?>(null)
  val targetDecFlow: StateFlow<Double?> = _targetDec.asStateFlow()

  /** Aggregated list for navigation panel. */
  val listNavigation: StateFlow<ListNavigation?> =
    sessionManager.workingList.map { l ->
      if (l != null && l.targets.size > 1) {
        val idx = l.currentIndex
        // Previous and next wrap around the list ends. The size > 1 check keeps both labels from
        // naming the current target.
        val prevIdx = if (idx > 0) idx - 1 else l.targets.size - 1
        val nextIdx = if (idx < l.targets.size - 1) idx + 1 else 0
        ListNavigation(
          name = l.name ?: "",
          targets = l.targets,
          currentIndex = idx,
          previousName = l.targets.getOrNull(prevIdx)?.name,
          nextName = l.targets.getOrNull(nextIdx)?.name)
      } else null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  /** Currently active target (source of displayed target RA/Dec). */
  val currentTarget: StateFlow<GotoTarget?> =
    sessionManager.workingList.map { l ->
      if (l != null) l.targets.getOrNull(l.currentIndex) else null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  private val _isMoving = MutableStateFlow(false)
  private var pollingJob: Job? = null
  private var moveJob: Job? = null // Track the active movement job
  private var slewWatchdogJob: Job? = null

  init {
    // Motion polling is sourced from a data-layer use case.
    pollingJob?.cancel()
    pollingJob =
      viewModelScope.launch { pollPositionUseCase.createPositionFlow(_isMoving).collect {} }

    // Keep displayed target RA/Dec synced with active target (single source of truth).
    viewModelScope.launch {
      // Only a non-null list with a valid current index updates the shown coordinates. Otherwise
      // the last values are kept.
      sessionManager.workingList.collect { l ->
        l?.targets?.getOrNull(l.currentIndex)?.let { t ->
          _targetRa.value = t.raHours
          _targetDec.value = t.decDegrees
        }
      }
    }

    // Clear transient slew UI state whenever the connection drops.
    viewModelScope.launch {
      connectionService.connectionState.collect { state ->
        if (state != TelescopeConnectionState.CONNECTED) {
          // Every state other than CONNECTED, including transitional ones, clears the slew state.
          clearSlewState()
        }
      }
    }

    // Poll-based completion: when the mount reaches the slew target while still slewing,
    // clear the slew state and emit completion.
    viewModelScope.launch {
      connectionService.position.collect { pos ->
        if (pos == null) return@collect
        // Completion is checked only while a GoTo is in progress, so manual moves near an old
        // target do nothing.
        if (_isSlewing.value && isAtSlewTarget(pos)) {
          completeSlew()
        }
      }
    }
  }

  // --- Actions ---

  fun slewToCoordinates(raHours: Double, decDegrees: Double) {
    val target = TelescopePosition(raHours, decDegrees)
    // Captured before the GoTo is sent. It is the reference point for both the log and the
    // no-motion watchdog.
    val startPosition = position.value

    // Capture the name of the currently-selected target so completion UI can show it.
    pendingTargetName = currentTarget.value?.name

    // The target is set before isSlewing turns true, so the position collector never sees slewing
    // without a target.
    _slewTarget.value = target
    _isSlewing.value = true
    _isMoving.value = true

    // Drop the previous slew's watchdog so it cannot clear this new slew.
    slewWatchdogJob?.cancel()

    viewModelScope.launch {
      val result = slewToObjectUseCase(raHours, decDegrees)
      slewResult.value = result
      // A newer GoTo has replaced this one; leave its slew state alone.
      if (_slewTarget.value !== target) return@launch

      // Any result other than Success ends the slewing UI state at once.
      if (result != SlewResult.Success) {
        clearSlewState()
        return@launch
      }

      Timber.tag("TelescopeControlVM")
        .d(
          "GoTo accepted: targetRA=%.6f targetDec=%.6f startRA=%s startDec=%s",
          raHours,
          decDegrees,
          startPosition?.raHours?.toString() ?: "n/a",
          startPosition?.decDegrees?.toString() ?: "n/a"
        )

      // If the mount is already at the target, complete immediately.
      position.value?.let { p ->
        if (isAtSlewTarget(p)) {
          Timber.tag("TelescopeControlVM")
            .d("GoTo reached target immediately; clearing slew state")
          completeSlew()
          return@launch
        }
      }

      // Watchdog: if we accepted the GoTo but no meaningful motion begins, clear slewing UI.
      // Skip this for zero/tiny target movements: no motion is expected, so the mount may
      // legitimately remain where it is.
      val slewTarget = _slewTarget.value
      // The watchdog is skipped when the start position is unknown or the target is under 0.5
      // degrees away, since the mount may rightly not move.
      if (startPosition == null || slewTarget == null || angularDistance(startPosition, slewTarget) < 0.5) {
        return@launch
      }

      val watchdogMs = 6_000L
      slewWatchdogJob =
        viewModelScope.launch {
          delay(watchdogMs)
          // The slew already completed or was cleared, so there is nothing to time out.
          if (!_isSlewing.value) return@launch

          // With no position reading, the watchdog cannot judge motion and leaves the slew state
          // as it is.
          val cur = position.value ?: return@launch
          val moved = angularDistance(startPosition, cur)
          // Under 0.05 degrees of motion after 6 s, while not at the target, is treated as a GoTo
          // that never started. This replaces the earlier Success result with DidNotStart.
          if (moved < 0.05 && !isAtSlewTarget(cur)) {
            Timber.tag("TelescopeControlVM")
              .w("GoTo watchdog: no motion detected (moved=%.4f°) after %dms", moved, watchdogMs)
            slewResult.value =
              com.sollazo.core.telescope.model.SlewResult.DidNotStart
            clearSlewState()
          }
        }
    }
  }

  private fun completeSlew() {
    // Read the name before clearSlewState(), which nulls pendingTargetName.
    val name = pendingTargetName ?: currentTarget.value?.name
    clearSlewState()
    // tryEmit never suspends. The one-slot buffer lets it succeed while a collector is still
    // handling the last event. With no collector, the event is lost.
    _slewCompletionEvents.tryEmit(SlewCompletionEvent(targetName = name))
  }

  internal fun haltAll() {
    moveJob?.cancel()
    moveJob = null
    clearSlewState()
    viewModelScope.launch { connectionService.haltSlew() }
  }

  internal fun clearSlewState() {
    moveJob?.cancel()
    moveJob = null
    slewWatchdogJob?.cancel()
    slewWatchdogJob = null
    _slewTarget.value = null
    pendingTargetName = null
    _isSlewing.value = false
    _isMoving.value = false
  }

  /** Keeps the current target's RA/Dec displayed, then clears and persists the working list. */
  fun refreshTarget() {
    // The current target's coordinates are copied before the list is nulled. The init collector
    // ignores a null list, so these values stay shown.
    val wl = sessionManager.workingList.value
    val t = wl?.targets?.getOrNull(wl.currentIndex)
    _targetRa.value = t?.raHours
    _targetDec.value = t?.decDegrees
    sessionManager._workingList.value = null
    sessionManager.persistWorkingList()
  }

  // A null working list counts as having no targets.
  fun hasTargets(): Boolean = sessionManager._workingList.value?.targets?.size ?: 0 > 0

  fun selectTarget(index: Int) {
    sessionManager._workingList.update { wl ->
      wl?.copy(currentIndex = index.coerceIn(0, wl.targets.lastIndex))
    }
    sessionManager.persistWorkingList()
  }

  /**
   * Makes [target] the current one: where the working list holds it (same object id, or the same
   * target) it is selected there, else it is appended and selected; with no list it starts one.
   */
  fun setTarget(target: GotoTarget) {
    sessionManager._workingList.update { wl ->
      if (wl == null) return@update WorkingList(null, listOf(target), 0)
      val index =
        wl.targets.indexOfFirst { it == target || (target.objectId != null && it.objectId == target.objectId) }
      if (index >= 0) {
        wl.copy(currentIndex = index)
      } else {
        val targets = wl.targets + target
        wl.copy(targets = targets, currentIndex = targets.lastIndex)
      }
    }
    sessionManager.persistWorkingList()
  }

  /**
   * Adds [targets] after the working list's own, keeping its name and current target; with no list
   * they start one. No targets change nothing.
   */
  fun appendTargetsToWorkingList(targets: List<GotoTarget>) {
    if (targets.isEmpty()) return
    sessionManager._workingList.update { wl ->
      wl?.copy(targets = wl.targets + targets) ?: WorkingList(null, targets, 0)
    }
    sessionManager.persistWorkingList()
  }

  /** Replaces the working list with [targets] (an observing list's), the first one current. */
  fun replaceWorkingListWithTargetsAndAppend(targets: List<GotoTarget>) {
    sessionManager.setWorkingList(null, targets)
  }

  fun selectNextTarget() {
    sessionManager._workingList.update { wl ->
      wl?.let { list -> list.copy(currentIndex = (list.currentIndex + 1) % list.targets.size) }
    }
    sessionManager.persistWorkingList()
  }

  fun selectPreviousTarget() {
    sessionManager._workingList.update { wl ->
      wl?.let { list ->
        val newIndex = if (list.currentIndex > 0) list.currentIndex - 1 else list.targets.lastIndex
        list.copy(currentIndex = newIndex)
      }
    }
    sessionManager.persistWorkingList()
  }

  // Counts as arrived when both RA and Dec are within 0.25 degrees. RA wraps at 24 h and is turned
  // into degrees at 15 per hour, with no cos(Dec) scaling. Example: 23.99 h against 0.01 h gives a
  // 0.02 h gap, which is 0.3 degrees, so the mount is not yet there.
  private fun isAtSlewTarget(pos: TelescopePosition): Boolean {
    val t = _slewTarget.value ?: return false
    val dRa = abs(pos.raHours - t.raHours)
    val dRaWrapped = minOf(dRa, 24.0 - dRa)
    val dRaDeg = dRaWrapped * 15.0
    val dDec = abs(pos.decDegrees - t.decDegrees)
    return dRaDeg <= 0.25 && dDec <= 0.25
  }

  // Flat-sky estimate of separation in degrees, with the RA gap scaled by cos of the mean Dec.
  // Example: 1 h of RA at Dec 60 degrees is 15 × 0.5 = 7.5 degrees.
  private fun angularDistance(a: TelescopePosition, b: TelescopePosition): Double {
    val dRa = abs(a.raHours - b.raHours)
    val dRaWrapped = minOf(dRa, 24.0 - dRa)
    val dRaDeg = dRaWrapped * 15.0
    val avgDec = (a.decDegrees + b.decDegrees) / 2.0
    val cosDec = cos((avgDec * PI) / 180.0)
    val raSky = dRaDeg * cosDec
    val dDec = a.decDegrees - b.decDegrees
    return sqrt(raSky * raSky + dDec * dDec)
  }

  /** Stop any current movement and start a new one with the specified rate and direction. */
  fun startMoveWithRate(direction: Direction, rate: SlewRate) {
    // Only one move coroutine runs at a time. The rate is sent before the move so the motion
    // starts at the chosen rate.
    moveJob?.cancel() // Stop any existing move
    _isMoving.value = true // Assume movement starts
    moveJob =
      viewModelScope.launch {
        // Sequence: set rate first, then move
        connectionService.setSlewRate(rate)
        connectionService.startMove(direction)
      }
  }

  fun setTrackingMode(mode: TrackingMode) {
    viewModelScope.launch { connectionService.setTrackingMode(mode) }
  }

  fun setSlewRate(rate: SlewRate) {
    viewModelScope.launch { connectionService.setSlewRate(rate) }
  }

  fun stopMove(direction: Direction) {
    moveJob?.cancel()
    moveJob = null
    // The move is marked stopped before the stop command is sent.
    _isMoving.value = false
    viewModelScope.launch { connectionService.stopMove(direction) }
  }

  // Focus
  fun startFocus(direction: FocusDirection) {
    viewModelScope.launch { connectionService.startFocus(direction) }
  }

  fun stopFocus() {
    viewModelScope.launch { connectionService.stopFocus() }
  }

  fun setFocusSpeedFast() {
    viewModelScope.launch { connectionService.setFocusSpeedFast() }
  }

  fun setFocusSpeedSlow() {
    viewModelScope.launch { connectionService.setFocusSpeedSlow() }
  }

  /** Ends the connection to the mount. */
  fun disconnect() {
    connectionService.disconnect()
  }

  fun park() {
    viewModelScope.launch { connectionService.park() }
  }

  fun stopSlew() {
    moveJob?.cancel()
    moveJob = null
    clearSlewState()
    viewModelScope.launch { connectionService.haltSlew() }
  }

  fun syncToCoordinates(raHours: Double, decDegrees: Double) {
    viewModelScope.launch {
      val result = connectionService.syncToRaDec(raHours, decDegrees)
      syncResult.value = result
    }
  }

  fun startMove(direction: Direction) {
    viewModelScope.launch { connectionService.startMove(direction) }
  }

  // Clean up running jobs when VM is destroyed
  override fun onCleared() {
    pollingJob?.cancel()
    moveJob?.cancel()
    slewWatchdogJob?.cancel()
  }

  // Beta Feedback Methods
  fun submitFeedback(feedback: BetaFeedback) {
    viewModelScope.launch {
      val success = feedbackService.submitFeedback(feedback)
      feedbackState.value =
        if (success) FeedbackState.Success else FeedbackState.Error("Submission failed")
    }
  }

  companion object
}
