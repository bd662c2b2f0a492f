/*
 * Builds the cards of the object detail screen, each as a private composable fed from a shared
 * State<ObjectDetailUiState>, the ObjectDetailViewModel or plain values. Reads go through
 * uiState.value, so each card shows the current state, and user actions go back through view model
 * methods or caller lambdas. Collapse and dialog flags live in MutableState holders; the caller
 * owns most of them, and only the satellite details section keeps its own. The names card filters
 * alternate names by search key so none repeats the title or another entry.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.ObjectDescriptionCard
import com.sollazo.designsystem.component.ObjectNamesCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCard
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCard
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteEarthMapCard
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapCard
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCard
import com.sollazo.mobileobservatorypro.feature.search.buildSearchKeyVariants

/**
 * Opens the altitude/azimuth info dialog by setting the caller-owned flag to true; whoever shows
 * that dialog must clear the flag on dismiss.
 */
@Composable
private fun ObjectDetailInfoButton(
    showInfoDialog: MutableState<Boolean>,
    tint: Color,
    headerScope: RowScope,
) {
    IconButton(
        onClick = { showInfoDialog.value = true },
        modifier = Modifier.size(32.dp),
    ) {
        ObjectDetailInfoIcon(tint = tint)
    }
}

/**
 * The content description reuses the altitude/azimuth info title, so screen readers name the
 * dialog the button opens.
 */
@Composable
private fun ObjectDetailInfoIcon(tint: Color) {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.altitude_azimuth_info_title),
        modifier = Modifier.size(20.dp),
        tint = tint,
    )
}

/**
 * The new-entry callback sends a null log id, while tapping an existing log sends its id, each
 * with the screen name, object key and object name.
 */
@Composable
private fun ObjectObservationsSection(
    onAddClick: () -> Unit,
    onEntryClick: (String, String, String, Long?) -> Unit,
    screenName: String,
    uiState: State<ObjectDetailUiState>,
    objectKey: String,
    observationLogsCollapsed: MutableState<Boolean>,
) {
    // uiState.value is read inside each lambda when it runs, so the name sent is the one current
    // at the tap.
    ObjectObservationsCard(
        uiState.value.observationLogs,
        { onAddClick() },
        { onEntryClick(screenName, objectKey, uiState.value.objectName, null) },
        { collapsed: Boolean -> observationLogsCollapsed.value = collapsed },
        { logId: Long -> onEntryClick(screenName, objectKey, uiState.value.objectName, logId) },
    )
}

/**
 * Removal goes straight to the view model, and the collapse callback flips the caller's flag
 * without looking at the card's own value.
 */
@Composable
private fun ObjectListMembershipSection(
    onAddClick: (Long, String) -> Unit,
    onListClick: (Long, String) -> Unit,
    viewModel: ObjectDetailViewModel,
    uiState: State<ObjectDetailUiState>,
    listsCollapsed: MutableState<Boolean>,
    showObservationList: MutableState<Boolean>,
) {
    // Checked on each composition; without the "observing_lists" access the card gets null instead
    // of a callback for opening the observation list.
    val canEnterObservationData =
        viewModel.observationLogsEntitlementRepository.featureAccess("observing_lists").isGranted

    ObjectListMembershipCard(
        uiState.value.listMemberships,
        { listId, listName -> onAddClick(listId, listName) },
        { listId, listName -> onListClick(listId, listName) },
        viewModel::removeObjectFromList,
        { listsCollapsed.value = !listsCollapsed.value },
        if (canEnterObservationData) {
            { showObservationList.value = true }
        } else {
            null
        },
    )
}

/**
 * objectMythResId must name an existing string resource, because stringResource resolves it during
 * composition.
 */
@Composable
private fun ConstellationMythSection(
    objectMythResId: Int,
) {
    ObjectDescriptionCard(
        title = stringResource(R.string.constellation_myth_title),
        description = stringResource(objectMythResId),
    )
}

@Composable
private fun StarmapSection(
    viewModel: ObjectDetailViewModel,
    uiState: State<ObjectDetailUiState>,
) {
    // True only for a SolarSystemObject whose kind is one of the listed values; for any other type
    // the safe cast gives null, which is not in the list, so the toggle is hidden.
    val showShadowRegionsToggle =
        (uiState.value.celestialObject as? SolarSystemObject)?.kind in listOf(2, 3, 4, 5, 6, 7, 8)
    StarmapCard(
        starmapData = uiState.value.starmapRenderObject,
        jdPosition = uiState.value.starmapJDPosition,
        isRendering = uiState.value.isRenderingStarmap,
        objectName = uiState.value.objectName,
        fovDegrees = uiState.value.starmapFovDegrees,
        fovOption = uiState.value.starmapFovOption,
        showMarkerLines = uiState.value.starmapShowMarkerLines,
        showLines = uiState.value.starmapShowPath,
        showShadowRegionsToggle = showShadowRegionsToggle,
        isCalculatingPath = uiState.value.isCalculatingPath,
        onFovOptionChanged = viewModel::setStarmapFov,
        onToggleMarkerLines = viewModel::toggleStarmapMarkerLines,
        onToggleLines = viewModel::toggleStarmapPath,
        isExpanded = viewModel.isStarmapExpanded,
    )
}

@Composable
private fun ObjectNamesSection(
    catalog: String?,
    uiState: State<ObjectDetailUiState>,
) {
    val ucObjectName = uiState.value.objectName
    val noneMeasurableName = uiState.value.alternateNames
    val ucCommonNames = uiState.value.objectName
    // A name's comparison key is the last variant buildSearchKeyVariants returns for its
    // HTML-stripped text, or an empty string when there is none.
    val summary = ucCommonNames.stripHtml()
        .buildSearchKeyVariants()
        .lastOrNull()
        ?.value.orEmpty()
    // The catalog, if not blank, goes first, so it wins over an equal alternate name. A candidate
    // stays only if its key is non-blank, differs from the title's key and matches no key already
    // added; with catalog "M31" and alternates "M31" and "Andromeda", the second "M31" is dropped
    // when its key equals the first's.
    val visibleAlternateNames = buildList {
        (listOfNotNull(catalog?.takeIf { it.isNotBlank() }) + noneMeasurableName).forEach { candidate ->
            val candidateKey = candidate.stripHtml()
                .buildSearchKeyVariants()
                .lastOrNull()
                ?.value
                .orEmpty()
            // Keys of the names already kept are recomputed for each candidate.
            if (candidateKey.isNotBlank() && candidateKey != summary && candidateKey !in this@buildList.map {
                    it.stripHtml().buildSearchKeyVariants().lastOrNull()?.value.orEmpty()
                }
            ) {
                add(candidate)
            }
        }
    }
    ObjectNamesCard(
        objectName = ucObjectName,
        alternateNames = visibleAlternateNames,
    )
}

@Composable
private fun ObservingTipsSection(
    bringTipsIntoView: BringIntoViewRequester,
    observingTips: String,
) {
    // The Box carries the requester, so a caller holding the same BringIntoViewRequester can
    // scroll the tips card into view.
    Box(modifier = Modifier.bringIntoViewRequester(bringTipsIntoView)) {
        ObjectDescriptionCard(
            title = stringResource(R.string.ObservingTips),
            description = observingTips,
        )
    }
}

@Composable
private fun SatelliteDetailSection(
    detailContent: SatelliteDetailContent,
    tint: Color,
) {
    // Remembered here, so the dialog flag survives recomposition but resets when this section
    // leaves composition.
    val showInfoDialog = remember { mutableStateOf(false) }

    // The header lambda runs with a RowScope receiver, which is handed to the button as
    // headerScope.
    SatelliteDetailsCard(
        detailContent = detailContent,
        headerAccessory = {
            SatelliteInfoButton(
                showInfoDialog = showInfoDialog,
                tint = tint,
                headerScope = this,
            )
        },
    )

    // Composed every time and shown by the flag; dismissing clears it so the button can open the
    // dialog again.
    MOAlertDialog(
        show = showInfoDialog.value,
        onDismiss = { showInfoDialog.value = false },
        title = stringResource(R.string.satellite_properties_info_title),
        description = stringResource(R.string.satellite_properties_info_body),
        confirmText = stringResource(android.R.string.ok),
        textAlignment = TextAlign.Start,
        scrollable = true,
        maxWidth = 400,
    )
}

/**
 * Sets the section's dialog flag to true; the dialog in SatelliteDetailSection clears it on
 * dismiss.
 */
@Composable
private fun SatelliteInfoButton(
    showInfoDialog: MutableState<Boolean>,
    tint: Color,
    headerScope: RowScope,
) {
    IconButton(
        onClick = { showInfoDialog.value = true },
        modifier = Modifier.size(32.dp),
    ) {
        SatelliteInfoIcon(tint = tint)
    }
}

/**
 * Labelled with the satellite properties dialog title to match the dialog the button opens.
 */
@Composable
private fun SatelliteInfoIcon(
    tint: Color,
) {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.satellite_properties_info_title),
        modifier = Modifier.size(20.dp),
        tint = tint,
    )
}

/**
 * Hands the satellite to the Earth map card unchanged.
 */
@Composable
private fun SatelliteEarthMapSection(
    satellite: ArtificialSatelliteObject,
) {
    SatelliteEarthMapCard(satellite = satellite)
}
