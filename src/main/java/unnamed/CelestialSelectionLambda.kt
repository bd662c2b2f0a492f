/*
 * Turns a tap on sky objects into a selection, or renders a solar eclipse city detail, depending
 * on the kind set by the constructor. For both sky views, p1 is the list of objects under the tap
 * and p2 the callback that selects one. The object already selected is dropped from the list. The
 * remaining objects are copied into the shared selected list and the view model's selection, and a
 * sheet holding both callbacks is put in the sheet state. The sky view kind skips the sheet when
 * one or no object remains.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.feature.events.presentation.components.SolarCentralPathCityInsight
import com.sollazo.feature.events.presentation.components.SolarEclipseCentralPathCityDetail
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionSheetState
import com.sollazo.mobileobservatorypro.skyview.toSelectionOptions
import com.sollazo.mobileobservatorypro.skyviewopengl.CelestialObjectClickManager

/**
 * Every kind reuses the same seven untyped slots, so a slot's type depends on kind; invoke casts
 * them back, and a mismatch throws ClassCastException.
 */
class CelestialSelectionLambda private constructor(
    val kind: Int,
    val callback: () -> Unit,
    val popupViewModel: Any?,
    val clickManagerState: Any?,
    val selectionSheetState: Any?,
    val observationState: Any?,
    val selectedObjects: Any?,
    val viewModel: Any?,
    val context: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 1: the text and insight values fill the slots in order, from popupViewModel through
     * context, and invoke passes them back in that same order.
     */
    constructor(callback: () -> Unit, firstText: String?, insight: SolarCentralPathCityInsight?, secondText: String?, thirdText: String?, fourthText: String?, fifthText: String?, sixthText: String?) : this(1, callback, firstText, insight, secondText, thirdText, fourthText, fifthText, sixthText)
    
    /**
     * Kind 2, for SkyViewViewModel; the arguments are reordered into the shared slot layout.
     */
    constructor(observationState: ObservationStateModel, callback: () -> Unit, popupViewModel: CelestialObjectPopupViewModel?, clickManagerState: MutableState<CelestialObjectClickManager?>, selectedObjects: SnapshotStateList<CelestialObject>, viewModel: SkyViewViewModel, context: Context, selectionSheetState: MutableState<CelestialObjectSelectionSheetState?>) : this(2, callback, popupViewModel, clickManagerState, selectionSheetState, observationState, selectedObjects, viewModel, context)
    
    /**
     * Kind 0, for AugmentedSkyViewViewModel.
     */
    constructor(popupViewModel: CelestialObjectPopupViewModel?, clickManagerState: MutableState<CelestialObjectClickManager?>, observationState: ObservationStateModel, selectedObjects: SnapshotStateList<CelestialObject>, viewModel: AugmentedSkyViewViewModel, context: Context, callback: () -> Unit, selectionSheetState: MutableState<CelestialObjectSelectionSheetState?>) : this(0, callback, popupViewModel, clickManagerState, selectionSheetState, observationState, selectedObjects, viewModel, context)
    
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val popup = popupViewModel as CelestialObjectPopupViewModel?
            val clickManager = clickManagerState as MutableState<CelestialObjectClickManager?>
            val observation = observationState as ObservationStateModel
            val selected = selectedObjects as SnapshotStateList<CelestialObject>
            val objectNames = (viewModel as AugmentedSkyViewViewModel).selectedObjectNames
            val appContext = context as Context
            val sheetState = selectionSheetState as MutableState<CelestialObjectSelectionSheetState?>
            var objects = p1 as List<CelestialObject>
            val onSelect = p2 as (CelestialObject) -> Unit
            // The detector and click manager switch into selecting mode before the list is
            // rebuilt; a null popup or an empty click manager state is skipped.
            popup?.setDetectorActive(true)
            clickManager.value?.selecting = true
            val selectedObjectName = observation.selectedObject?.name
            // Drops the currently selected object by name, so with Mars selected, a tap on Mars
            // and the Moon offers only the Moon.
            if (selectedObjectName != null) {
                objects = objects.filter { it.name != selectedObjectName }
            }
            // The list and the name state are both emptied first, so nothing from an earlier tap
            // remains.
            selected.clear()
            objectNames.value = emptyList()
            for (obj in objects) {
                // Objects are matched by name, so two candidates both named Moon add one entry
                // here and one name below.
                if (selected.none { it.name == obj.name }) {
                    selected.add(obj)
                }
                val name = obj.name
                // Adds the name once, retrying until the state flow accepts the new list
                while (true) {
                    val current = objectNames.value
                    val updated = if (current.contains(name)) current else current + name
                    if (objectNames.compareAndSet(current, updated)) break
                }
            }
            // The options are built from the filtered candidates, not from the deduplicated list.
            // onSelect and callback go only into the sheet, so this kind never calls them itself,
            // even for a single candidate.
            sheetState.value = CelestialObjectSelectionSheetState(toSelectionOptions(appContext, objects), SelectionResultCallback(1, callback, onSelect))
            Unit
        }
        
        1 -> {
            // Here p1 is the Composer and p2 the integer passed as the composable's last argument;
            // the call's result is returned.
            SolarEclipseCentralPathCityDetail(
                callback,
                popupViewModel as String?,
                clickManagerState as SolarCentralPathCityInsight?,
                selectionSheetState as String?,
                observationState as String?,
                selectedObjects as String?,
                viewModel as String?,
                context as String?,
                p1 as Composer,
                p2 as Int,
            )
        }
        
        else -> {
            val observation = observationState as ObservationStateModel
            val popup = popupViewModel as CelestialObjectPopupViewModel?
            val clickManager = clickManagerState as MutableState<CelestialObjectClickManager?>
            val selected = selectedObjects as SnapshotStateList<CelestialObject>
            val skyViewModel = viewModel as SkyViewViewModel
            val appContext = context as Context
            val sheetState = selectionSheetState as MutableState<CelestialObjectSelectionSheetState?>
            var objects = p1 as List<CelestialObject>
            val onSelect = p2 as (CelestialObject) -> Unit
            val selectedObjectName = observation.selectedObject?.name
            // Unlike kind 0, this kind removes the selected object only while its marker is
            // visible.
            if (selectedObjectName != null && observation.markerVisible) {
                objects = objects.filter { it.name != selectedObjectName }
            }
            // Example: with the marker visible on Jupiter, candidates Jupiter and Saturn leave
            // only Saturn. Saturn is then selected directly, with no sheet, before callback runs.
            if (objects.size != 1) {
                if (objects.size > 1) {
                    popup?.setDetectorActive(true)
                    clickManager.value?.selecting = true
                    selected.clear()
                    // The view model's object list is cleared and refreshSelection is called
                    // before the loop adds each name through addToSelection, one call per
                    // candidate, duplicates included.
                    skyViewModel.mutableObjects.value = emptyList()
                    skyViewModel.refreshSelection()
                    for (obj in objects) {
                        if (selected.none { it.name == obj.name }) {
                            selected.add(obj)
                        }
                        skyViewModel.addToSelection(obj.name)
                    }
                    sheetState.value = CelestialObjectSelectionSheetState(toSelectionOptions(appContext, objects), SelectionResultCallback(3, callback, onSelect))
                } else {
                    // No candidates are left, for example when the tap hit only the marked object;
                    // only callback runs, and the selection state is left untouched.
                    callback()
                }
            } else {
                onSelect(objects.first())
                callback()
            }
            Unit
        }
    }
}
