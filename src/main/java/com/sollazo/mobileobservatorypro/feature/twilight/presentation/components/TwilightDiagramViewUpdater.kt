/*
 * Pushes the current screen state into a TwilightDiagramView each time it is called, so it can
 * serve as a view update callback. It records the view in viewState, reapplies touch, midnight
 * centring and the date position, and copies the local horizon curves into the view. Then it
 * invalidates the view and publishes its diagram data. lastRefreshGeneration is shared across
 * calls, so each new generation forces only one update.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramData
import com.sollazo.mobileobservatorypro.draw.TwilightDiagramView
import com.sollazo.mobileobservatorypro.tools.ListTools

@Suppress("NestedLambdaShadowedImplicitParameter")
internal class TwilightDiagramViewUpdater(
    private val viewState: MutableState<TwilightDiagramView?>,
    private val enableTouch: Boolean,
    private val centerOnMidnight: Boolean,
    private val diagramRefreshGeneration: Long,
    private val lastRefreshGeneration: MutableLongState,
    private val datePosition: DatePosition,
    private val horizonOverlay: TwilightLocalHorizonOverlay?,
    private val diagramDataState: MutableState<TwilightDiagramData?>
) : (TwilightDiagramView) -> Unit {
    override fun invoke(twilightDiagramView: TwilightDiagramView) {
        viewState.value = twilightDiagramView
        twilightDiagramView.setEnableTouch(enableTouch)
        // The listener is replaced on every call, and each data-ready event overwrites
        // diagramDataState.
        twilightDiagramView.setOnDiagramDataReadyListener {
            diagramDataState.value = it
        }
        // The view's tag remembers the last centring value applied. A tag holding anything else,
        // such as null on a new view, makes the setter run once.
        if (twilightDiagramView.tag != centerOnMidnight) {
            twilightDiagramView.setCenterOnMidnight(centerOnMidnight)
            twilightDiagramView.tag = centerOnMidnight
        }
        // For example, generation 3 against a stored 2 forces an update and stores 3. Later calls
        // with 3 skip this until the state raises the generation.
        if (diagramRefreshGeneration > lastRefreshGeneration.longValue) {
            twilightDiagramView.setForceUpdate(true)
            lastRefreshGeneration.longValue = diagramRefreshGeneration
        }
        // The view's own jdPosition is passed back, so only datePosition changes here.
        twilightDiagramView.onDatePositionChanged(
            datePosition,
            twilightDiagramView.jdPosition,
            false
        )
        // Copy the overlay curves into the view and rebuild its horizon data from them.
        val riseY = horizonOverlay?.riseY
        val setY = horizonOverlay?.setY
        // The ArrayList copies keep later changes to the overlay's lists out of the view. A null
        // overlay sets both curves, and so both point lists, to null.
        twilightDiagramView.horizonRiseY = riseY?.let { ArrayList(it) }
        twilightDiagramView.horizonSetY = setY?.let { ArrayList(it) }
        twilightDiagramView.horizonRisePoints =
            twilightDiagramView.horizonRiseY?.let { ListTools.combine(twilightDiagramView.xValues, it) }
        twilightDiagramView.horizonSetPoints =
            twilightDiagramView.horizonSetY?.let { ListTools.combine(twilightDiagramView.xValues, it) }
        twilightDiagramView.invalidate()
        // Only a non-null copy is published, so earlier data stays when the view has none yet.
        twilightDiagramView.getDiagramDataCopy()?.let { diagramDataState.value = it }
    }
}
