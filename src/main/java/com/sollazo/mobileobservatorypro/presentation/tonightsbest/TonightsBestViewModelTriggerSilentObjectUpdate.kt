/*
 * After waiting cacheTimeoutMs, recomputes the altitude, azimuth and above-horizon flag of each
 * given model on Dispatchers.Default, then publishes the list as the visible objects without
 * showing a loading overlay. It first marks the state as silently updating and flags every tab
 * except EVENTS as needing a refresh. On success it clears that mark, removes only the given tab
 * from the set and stores the list in partialObjectLists. Each state write is a compareAndSet
 * retry loop. A failure on one object keeps its old model; any other failure sets errorMessage,
 * and cancellation is rethrown.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Silently updates object details (alt/az/moon) for a specific tab without showing UI overlays.
 */
internal suspend fun TonightsBestViewModel.triggerSilentObjectUpdate(tab: TonightsBestTab, models: List<TonightsBestObjectUiModel>, datePosition: DatePosition) {
    delay(this.cacheTimeoutMs);

    // Update state to indicate silent background update; all object tabs need a refresh
    val _uiState = this.mutableUiState;
    // Every object tab is flagged here, but only the given tab is removed again on success.
    val objectTabs = TonightsBestTab.entries.filter { it != TonightsBestTab.EVENTS }.toSet();
    while (true) {
        val currentState = _uiState.value;
        val skipToBottom = currentState;

        val newState = skipToBottom.copy(
                isSilentlyUpdatingObjects = true,
                tabsNeedingRefresh = objectTabs);
        // The comparison is against the value read above; after a concurrent change, the loop
        // reads the state again and reapplies the copy.
        if (_uiState.compareAndSet(skipToBottom, newState)) {
            break;
        }
    }

    try {
        val result = withContext(Dispatchers.Default) {
            val updatedObjects = ArrayList<TonightsBestObjectUiModel>()
            for (item in models) {
                var model = item
                try {
                    // When this returns null, the model stays unchanged but is still added to the
                    // list.
                    val celestialObject = CelestialObjectFactory.createObject(context, model.id, datePosition)
                    if (celestialObject != null) {
                        val horizontal = Coordinates3D()
                        // Fills horizontal in place. Its latitude is used as altitude and its
                        // longitude as azimuth, both in radians; for example, 0.5 rad times the
                        // factor below is about 28.65 degrees before formatting.
                        Ephemeris.toHorizontal(datePosition, celestialObject.getEquatorialCoordinates(datePosition), horizontal, ObjectCoordinatesManager.horizontalOptions)
                        // Radians to degrees; positive altitude means above the horizon
                        model = model.copy(
                                altitude = NiceLayout.formatDecimal(horizontal.latitude * 57.29577951308232, 0),
                                azimuth = NiceLayout.formatDecimal(horizontal.longitude * 57.29577951308232, 0),
                                isAboveHorizon = horizontal.latitude > 0.0)
                    }
                } catch (e: Exception) {
                    // Catching here keeps one bad object from aborting the whole list, and the
                    // unchanged model is still added below.
                    Timber.tag("TonightsBestViewModel").w(e, "Failed to update altitude/azimuth for " + model.id)
                }
                updatedObjects.add(model)
            }
            updatedObjects
        }
        // moonInterference is cleared on every model, including the ones that failed to update.
        val list = result.map { it.copy(moonInterference = null) }

        // Update with results
        while (true) {
            val currentState2 = _uiState.value;
            val skipToBottom2 = currentState2;

            val newState2 = skipToBottom2.copy(
                    objects = list,
                    isSilentlyUpdatingObjects = false,
                    tabsNeedingRefresh = skipToBottom2.tabsNeedingRefresh - tab);
            if (_uiState.compareAndSet(skipToBottom2, newState2)) {
                break;
            }
        }

        // UPDATE partial store for tab switching consistency
        this.partialObjectLists.put(tab, list);
        this.selectedTab = tab;

        Timber.tag("TonightsBestViewModel").d("Silent object update completed for tab: " + tab + " (" + list.size + " objects)");

    } catch (th: CancellationException) {
        // Rethrown so that cancellation propagates instead of being reported as an error; on the
        // JVM, coroutine cancellation uses this same class.
        throw th;
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Silent object update failed for tab: " + tab);
        while (true) {
            val currentState3 = _uiState.value;
            val skipToBottom3 = currentState3;

            // On this path, objects and tabsNeedingRefresh are left as they were.
            val newState3 = skipToBottom3.copy(
                    errorMessage = e.message ?: "Unknown error",
                    isSilentlyUpdatingObjects = false);
            if (_uiState.compareAndSet(skipToBottom3, newState3)) {
                break;
            }
        }
    }
}
