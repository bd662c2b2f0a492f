/*
 * Processes each pending event-centering request from the manager's flow. It consumes the pending
 * details and applies whatever display settings they force. Before the first forced change it
 * keeps one restore snapshot in the shared restore state. It then builds a date position at the
 * event time and hands the work to a CenteringWorker on the Default dispatcher. The snapshot is
 * written only when the restore state is empty, so later requests keep the settings captured
 * before the first one.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class PendingCenteringCollector(
    private val centeringManager: EventCenteringManager,
    private val context: Context,
    private val positionManager: JDPositionManager,
    private val skyViewState: MutableState<SkyViewOpenGL?>,
    private val restoreState: MutableState<PendingDisplaySettingsRestore?>,
) : FlowCollector<EventCenteringDetails?> {
    override suspend fun emit(value: EventCenteringDetails?) {
        if (value == null) return
        // consumePendingCentering is not reached on either early return, so the manager's pending
        // request is left untouched until a sky view exists.
        if (skyViewState.value == null) return

        Timber.tag("EventCentering")
            .d("Flow detected pending centering for ${value.celestialObject1Id}, processing...")

        try {
            // The emitted value only triggers processing. The details actually used come from
            // consumePendingCentering, and a null result ends this emission.
            val details = centeringManager.consumePendingCentering() ?: return
            val local = details.jd
            val forceIllu = details.forceIllustrationDisplay
            val forceFlatHarizon = details.forceFlatHorizon
            val forceScenic = details.forceScenicDisplay

            // Any force flag needs a display change. Illustration wins over scenic, and scenic
            // wins over flat-only: with forceIllu and forceScenic both true, the result is
            // scenic=false, flat=true, illustration=true.
            if (forceScenic || forceFlatHarizon || forceIllu) {
                val existingRestore = restoreState.value
                if (existingRestore == null) {
                    val restore = if (forceIllu) {
                        // Inside also, the snapshot is loaded before applyDisplaySettings runs, so
                        // it is captured ahead of the forced change.
                        loadDisplaySettingsRestore(context).also {
                            applyDisplaySettings(
                                context = context,
                                scenic = false,
                                flat = true,
                                illustration = true,
                            )
                        }
                    } else if (forceScenic) {
                        loadDisplaySettingsRestore(context).also {
                            applyDisplaySettings(
                                context = context,
                                scenic = true,
                                flat = forceFlatHarizon,
                                illustration = false,
                            )
                        }
                    } else {
                        loadDisplaySettingsRestore(context).also {
                            applyDisplaySettings(
                                context = context,
                                scenic = false,
                                flat = true,
                                illustration = false,
                            )
                        }
                    }
                    restoreState.value = restore
                } else {
                    // A snapshot from an earlier request already exists, so only the settings are
                    // applied, with the same precedence. The first snapshot is kept for the later
                    // restore.
                    when {
                        forceIllu -> {
                            applyDisplaySettings(
                                context = context,
                                scenic = false,
                                flat = true,
                                illustration = true,
                            )
                        }

                        forceScenic -> {
                            applyDisplaySettings(
                                context = context,
                                scenic = true,
                                flat = forceFlatHarizon,
                                illustration = false,
                            )
                        }

                        else -> {
                            applyDisplaySettings(
                                context = context,
                                scenic = false,
                                flat = true,
                                illustration = false,
                            )
                        }
                    }
                }
            }

            val skyView = skyViewState.value
            val managerDatePosition = positionManager.getDatePositionCopy()
            // This is only a fallback, used when the manager has no date position.
            val modelDatePosition = skyView?.model?.datePosition

            // Base on existing position to keep Location/TimeZone, modifying JD
            val workingDatePosition = (managerDatePosition?.copy()
                ?: modelDatePosition?.copy()
                ?: DatePosition(
                    CurrentDate.getInstance(context),
                    CurrentPosition.getInstance(
                        context,
                        true
                    )
                )).apply {
                if (managerDatePosition != null) {
                    geoLocation = managerDatePosition.geoLocation
                }
                // The details' jd is converted with Ephemeris.toUniversalTime for the working
                // position, while setJD below receives the unconverted value.
                jd = Ephemeris.toUniversalTime(local)
            }

            positionManager.setJD(local)

            // withContext suspends emit until the worker finishes, so the flow delivers the next
            // request only after this one completes.
            withContext(Dispatchers.Default) {
                CenteringWorker(
                    centeringManager = centeringManager,
                    details = details,
                    context = context,
                    workingDatePosition = workingDatePosition,
                    initialSkyView = skyView,
                ).invoke(this)
            }
        } catch (e: CancellationException) {
            // This is rethrown so cancelling the collecting coroutine stops collection instead of
            // being logged as an error.
            throw e
        } catch (e: Exception) {
            // Other failures are logged and swallowed, because an exception escaping emit would
            // end collection and later requests would be missed.
            Timber.tag("EventCentering").e(e, "Flow: Error processing pending centering")
        }
    }
}
