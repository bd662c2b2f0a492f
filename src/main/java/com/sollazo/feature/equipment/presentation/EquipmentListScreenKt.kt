/*
 * Renders the equipment inventory screen: a scrollable row of type tabs, optional field-of-view
 * preview cards, a list of the saved items of the chosen type, a details bottom sheet and an add
 * button. EquipmentListScreen reads three state flows from EquipmentListViewModel and passes them,
 * with callbacks, to EquipmentListContent. EquipmentListContent keeps only one local state, the
 * item whose details sheet is open, and routes each tab to a per-type list composable built on
 * EquipmentItemCard. Tapping a telescope, eyepiece, camera or lens toggles a selection in the view
 * model, and that selection feeds the FOV cards; in selection mode a tap instead reports the item
 * to the caller. Add and edit actions go to the caller's navigation callbacks, while delete and
 * tab changes go to the view model.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Calculate
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOFAB
import com.sollazo.designsystem.component.MOInfoBanner
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.equipment.presentation.components.BuiltInLensFovPreviewCard
import com.sollazo.feature.equipment.presentation.components.CameraLensFovPreviewCard
import com.sollazo.feature.equipment.presentation.components.EquipmentDetailsBottomSheet
import com.sollazo.feature.equipment.presentation.components.EquipmentItemCard
import com.sollazo.feature.equipment.presentation.components.FovPreviewCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.resources.R as CoreR

/**
 * Tab metadata drawn in list order by EquipmentTabRow. The content passes `type.ordinal` as the
 * selected index and maps a tapped index back through `EquipmentType.entries`, so entry i here is
 * labelled and highlighted correctly only if it sits at the same position as the i-th
 * EquipmentType constant. Adding a type means adding a tab at the matching position and a branch
 * in each `when` over EquipmentType below.
 */
internal val equipmentTabs: List<EquipmentTab> =
    listOf(
        EquipmentTab(EquipmentType.TELESCOPE, R.string.equipment_telescopes, CoreR.drawable.ic_telescope),
        EquipmentTab(EquipmentType.EYEPIECE, R.string.equipment_eyepieces, CoreR.drawable.ic_eyepiece),
        EquipmentTab(EquipmentType.CAMERA, R.string.equipment_cameras, CoreR.drawable.ic_camera),
        EquipmentTab(EquipmentType.LENS, R.string.equipment_lenses, CoreR.drawable.ic_lens),
        EquipmentTab(EquipmentType.BINOCULARS, R.string.equipment_binoculars, CoreR.drawable.ic_binoculars),
        EquipmentTab(EquipmentType.FILTER, R.string.equipment_filters, CoreR.drawable.ic_filter),
        EquipmentTab(EquipmentType.MOUNT, R.string.equipment_mounts, CoreR.drawable.ic_mount)
    )

/**
 * Stateless body of the screen, apart from the open details sheet; every data change goes out
 * through callbacks. Layout from top to bottom is: the tab row, the dismissible banner, up to
 * three animated FOV cards, and then a weighted box that holds the list, or a spinner, with the
 * FAB on top. `onEquipmentSelected` and `onCalculatorClick` are nullable. A null
 * `onCalculatorClick` hides the calculator action. A null `onEquipmentSelected` turns selection
 * mode off, even when `isSelectionMode` is true.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun EquipmentListContent(
    state: EquipmentListUiState,
    type: EquipmentType,
    isInfoBannerVisible: Boolean,
    isSelectionMode: Boolean,
    onTabSelected: (EquipmentType) -> Unit,
    onBackClick: () -> Unit,
    onDismissInfoBanner: () -> Unit,
    onAddClick: () -> Unit,
    onSelectTelescope: (Equipment.Telescope?) -> Unit,
    onSelectEyepiece: (Equipment.Eyepiece?) -> Unit,
    onSelectCamera: (Equipment.Camera?) -> Unit,
    onSelectLens: (Equipment.Lens?) -> Unit,
    onEditTelescope: (Long) -> Unit,
    onEditEyepiece: (Long) -> Unit,
    onEditBinoculars: (Long) -> Unit,
    onEditCamera: (Long) -> Unit,
    onEditFilter: (Long) -> Unit,
    onEditMount: (Long) -> Unit,
    onEditLens: (Long) -> Unit,
    onDeleteTelescope: (Equipment.Telescope) -> Unit,
    onDeleteEyepiece: (Equipment.Eyepiece) -> Unit,
    onDeleteBinoculars: (Equipment.Binoculars) -> Unit,
    onDeleteCamera: (Equipment.Camera) -> Unit,
    onDeleteFilter: (Equipment.Filter) -> Unit,
    onDeleteMount: (Equipment.Mount) -> Unit,
    onDeleteLens: (Equipment.Lens) -> Unit,
    onEquipmentSelected: ((String, Long, String) -> Unit)?,
    onCalculatorClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The item whose details sheet is shown, or null when no sheet is open. It is held with
    // `remember`, not `rememberSaveable`, so an open sheet is dropped when the activity is
    // recreated.
    var selectedEquipment by remember { mutableStateOf<Equipment?>(null) }
    // One sheet state object is shared by every item, so opening details for another item reuses
    // it rather than creating a new one.
    val sheetState = rememberModalBottomSheetState()

    // Night-red aware background and content colors
    val isRedNight = LocalRedFilterState.current.enabled
    // Reused as the calculator icon tint and the loading spinner colour, so both follow the
    // night-red mode.
    val contentColor = Color.White.nightAwareNeutral(true)
    val redBg = if (isRedNight) RedNightPalette.paletteColor01 else MOColors.brandLight

    // The sheet is composed only while an item is set. Its dismiss lambda clears
    // `selectedEquipment`, and that removes the sheet on the next recomposition.
    selectedEquipment?.let { equipment ->
        EquipmentDetailsBottomSheet(
            equipment,
            { selectedEquipment = null },
            sheetState
        )
    }

    // The scaffold supplies the title bar and back navigation. Its inner padding is applied after
    // the background, so the red-aware colour also fills the area under the bars.
    MOScaffold(
        title = stringResource(R.string.equipment_my_equipment),
        modifier = modifier,
        onNavigationClick = onBackClick,
        actions = {
            if (onCalculatorClick != null) {
                // The action is shown only when a calculator callback was supplied; the screen
                // passes null by default.
                IconButton(onClick = onCalculatorClick) {
                    Icon(
                        imageVector = Icons.Outlined.Calculate,
                        contentDescription = stringResource(R.string.astro_calculators_title),
                        tint = contentColor
                    )
                }
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(redBg)
                .padding(innerPadding),
        ) {
            // The selected tab comes from the enum ordinal, and a tap converts the index back to a
            // type. Example: tapping index 2 calls `onTabSelected(EquipmentType.entries[2])`. The
            // view model then updates `selectedType`, which flows back in as `type`.
            EquipmentTabRow(
                selectedTabIndex = type.ordinal,
                onTabSelected = { index -> onTabSelected(EquipmentType.entries[index]) },
            )
            // The outer `if` already controls the banner's presence, so it is passed `visible =
            // true`; hiding it is the view model's job via `onDismissInfoBanner`.
            if (isInfoBannerVisible) {
                MOInfoBanner(
                    visible = true,
                    text = stringResource(R.string.equipment_info_banner),
                    onClose = onDismissInfoBanner,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }

            val isTelescope = type == EquipmentType.TELESCOPE
            val isEyepiece = type == EquipmentType.EYEPIECE
            // The visual FOV card is shown only on the telescope and eyepiece tabs, and only once
            // the view model has produced a `fovCalculation`. If a calculation exists while the
            // camera tab is open, the card stays hidden.
            val showVisualFovCalc = state.fovCalculation != null && (isTelescope || isEyepiece)

            // The three flags decide which preview card appears. On the camera tab,
            // `showBuiltInLensFovCalc` requires `cameraLensFovCalculation` to be null, so the
            // camera/lens card and the built-in lens card are never visible together. On the lens
            // tab, only the camera/lens card can appear.
            val isCameraTab = type == EquipmentType.CAMERA
            val isLensTab = type == EquipmentType.LENS
            // Show FOV card whenever a Camera or Lens calculation is available
            val showCameraLensFovCalc = state.cameraLensFovCalculation != null && (isCameraTab || isLensTab)

            // Built-in lens preview card only on the CAMERA tab and only without a separate lens FOV
            val showBuiltInLensFovCalc = isCameraTab && state.builtInLensFovCalculation != null && state.cameraLensFovCalculation == null

            // AnimatedVisibility keeps composing its content during the exit animation. The inner
            // `let` therefore re-checks the value: if the calculation has already become null, the
            // shrinking area is empty instead of crashing.
            AnimatedVisibility(
                visible = showVisualFovCalc,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The `let` also narrows the nullable property to a non-null value for the card,
                // which the flag checked above cannot do.
                state.fovCalculation?.let { fov ->
                    FovPreviewCard(
                        fov,
                        Modifier.padding(16.dp)
                    )
                }
            }

            AnimatedVisibility(
                visible = showCameraLensFovCalc,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                state.cameraLensFovCalculation?.let { fov ->
                    CameraLensFovPreviewCard(
                        fov,
                        Modifier.padding(16.dp)
                    )
                }
            }

            // This card uses the camera's own imaging field, with no separate lens. It is reached
            // only when the view model supplies `builtInLensFovCalculation` without a camera/lens
            // calculation.
            AnimatedVisibility(
                visible = showBuiltInLensFovCalc,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                state.builtInLensFovCalculation?.let { imagingFov ->
                    val camera = state.selectedCamera
                    // With no selected camera, the card still renders and receives an empty name.
                    val cameraName = camera?.name ?: ""
                    // The mode name stays null when there is no camera or no primary imaging mode;
                    // the card receives it as an optional label.
                    val modeName = camera?.primaryImagingMode?.name
                    BuiltInLensFovPreviewCard(
                        imagingFov,
                        cameraName,
                        Modifier.padding(16.dp),
                        modeName
                    )
                }
            }

            // `weight(1f)` gives the list area all the height left after the tab row, banner and
            // cards. The LazyColumn inside therefore scrolls in bounded space instead of growing
            // unbounded inside the Column.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // While loading, the spinner replaces the whole list, including the empty message.
                // The FAB is declared after this `if` and stays available.
                if (state.isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = contentColor)
                    }
                } else {
                    // The `when` covers every EquipmentType branch. Telescope, eyepiece, camera
                    // and lens lists get the current selection and a toggle. Binoculars, filter
                    // and mount lists have no selection state and receive a tap handler only in
                    // selection mode.
                    when (type) {
                        EquipmentType.TELESCOPE -> {
                            TelescopeList(
                                list = state.telescopes,
                                telescope = state.selectedTelescope,
                                onSelect = { telescope ->
                                    if (isSelectionMode && onEquipmentSelected != null) {
                                        // In selection mode, a tap only reports the enum name, id
                                        // and display name to the caller, for example
                                        // ("TELESCOPE", 12, name). The view-model selection and
                                        // the FOV cards are left unchanged.
                                        onEquipmentSelected(EquipmentType.TELESCOPE.name, telescope.id, telescope.name)
                                    } else {
                                        // Tapping the already selected telescope clears the
                                        // selection. Example: if id 5 is selected, tapping id 5
                                        // sends null, and tapping id 7 sends telescope 7.
                                        // Comparison is by id, so a reloaded copy of the same row
                                        // still counts as selected.
                                        onSelectTelescope(if (state.selectedTelescope?.id == telescope.id) null else telescope)
                                    }
                                },
                                onShowDetails = { selectedEquipment = it },
                                onEdit = onEditTelescope,
                                onDelete = onDeleteTelescope
                            )
                        }

                        EquipmentType.EYEPIECE -> {
                            EyepieceList(
                                list = state.eyepieces,
                                eyepiece = state.selectedEyepiece,
                                onSelect = { eyepiece ->
                                    if (isSelectionMode && onEquipmentSelected != null) {
                                        onEquipmentSelected(EquipmentType.EYEPIECE.name, eyepiece.id, eyepiece.name)
                                    } else {
                                        // The same id-based toggle as telescopes: re-tapping the
                                        // selected eyepiece sends null.
                                        onSelectEyepiece(if (state.selectedEyepiece?.id == eyepiece.id) null else eyepiece)
                                    }
                                },
                                onShowDetails = { selectedEquipment = it },
                                onEdit = onEditEyepiece,
                                onDelete = onDeleteEyepiece
                            )
                        }

                        EquipmentType.CAMERA -> {
                            CameraList(
                                list = state.cameras,
                                camera = state.selectedCamera,
                                onSelect = { camera ->
                                    if (isSelectionMode && onEquipmentSelected != null) {
                                        onEquipmentSelected(EquipmentType.CAMERA.name, camera.id, camera.name)
                                    } else {
                                        // The camera toggle also drives the camera/lens FOV card
                                        // and the built-in lens card, through whatever
                                        // calculations the view model derives from the selection.
                                        onSelectCamera(if (state.selectedCamera?.id == camera.id) null else camera)
                                    }
                                },
                                onShowDetails = { selectedEquipment = it },
                                onEdit = onEditCamera,
                                onDelete = onDeleteCamera
                            )
                        }

                        EquipmentType.LENS -> {
                            LensList(
                                list = state.lenses,
                                lens = state.selectedLens,
                                onSelect = { lens ->
                                    if (isSelectionMode && onEquipmentSelected != null) {
                                        onEquipmentSelected(EquipmentType.LENS.name, lens.id, lens.name)
                                    } else {
                                        // The lens toggle mirrors the camera toggle; either
                                        // selection can make `cameraLensFovCalculation` available.
                                        onSelectLens(if (state.selectedLens?.id == lens.id) null else lens)
                                    }
                                },
                                onShowDetails = { selectedEquipment = it },
                                onEdit = onEditLens,
                                onDelete = onDeleteLens
                            )
                        }

                        EquipmentType.BINOCULARS -> {
                            // Binoculars carry no selection state here. The list always draws them
                            // unselected, and `onSelect` is non-null only when the caller is
                            // picking equipment.
                            BinocularsList(
                                list = state.binoculars,
                                onShowDetails = { selectedEquipment = it },
                                onEdit = onEditBinoculars,
                                onDelete = onDeleteBinoculars,
                                onSelect = if (isSelectionMode && onEquipmentSelected != null) {
                                    { binoculars ->
                                        onEquipmentSelected(EquipmentType.BINOCULARS.name, binoculars.id, binoculars.name)
                                    }
                                } else {
                                    // With a null handler, BinocularsList turns a row tap into a
                                    // no-op via `onSelect?.invoke`. Info, edit and delete still
                                    // work.
                                    null
                                }
                            )
                        }

                        EquipmentType.FILTER -> {
                            FilterList(
                                list = state.filters,
                                onShowDetails = { selectedEquipment = it },
                                onEdit = onEditFilter,
                                onDelete = onDeleteFilter,
                                onSelect = if (isSelectionMode && onEquipmentSelected != null) {
                                    { filter ->
                                        onEquipmentSelected(EquipmentType.FILTER.name, filter.id, filter.name)
                                    }
                                } else {
                                    // Outside selection mode, filter rows do nothing on tap; only
                                    // the card's info, edit and delete actions respond.
                                    null
                                }
                            )
                        }

                        EquipmentType.MOUNT -> {
                            MountList(
                                list = state.mounts,
                                onShowDetails = { selectedEquipment = it },
                                onEdit = onEditMount,
                                onDelete = onDeleteMount,
                                onSelect = if (isSelectionMode && onEquipmentSelected != null) {
                                    { mount ->
                                        onEquipmentSelected(EquipmentType.MOUNT.name, mount.id, mount.name)
                                    }
                                } else {
                                    // Outside selection mode, mount rows do nothing on tap, just
                                    // like filters and binoculars.
                                    null
                                }
                            )
                        }
                    }
                }

                // The FAB is declared after the list inside the same Box, so it draws above the
                // rows at the bottom end. What it adds depends on the current tab, which is
                // resolved by the caller's `onAddClick`.
                MOFAB(
                    onClick = onAddClick,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp),
                    contentDescription = stringResource(R.string.equipment_add_equipment)
                )
            }
        }
    }
}

/**
 * A scrollable tab row showing an icon and label for each entry of `equipmentTabs`. Only the index
 * is passed in and out, so mapping between index and EquipmentType is left to the caller.
 */
@Composable
private fun EquipmentTabRow(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val isRedNight = LocalRedFilterState.current.enabled
    // The container uses a red-palette colour in night mode and a fixed colour otherwise. The
    // label colours below pass through `nightAwareNeutral` rather than switching on this flag
    // directly.
    val tabRowBg = if (isRedNight) RedNightPalette.paletteColor03 else Color(0xFF213751)
    val selectedColor = Color.White.nightAwareNeutral(true)
    // Unselected tabs use white at 62% alpha, which sets them apart from the full-opacity selected
    // tab.
    val unselectedColor = Color.White.copy(alpha = 0.62f).nightAwareNeutral(true)
    // A scrollable row, so seven tabs with icons can overflow the width and be swiped.
    // `edgePadding` keeps the first and last tab off the screen edge.
    SecondaryScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = tabRowBg,
        contentColor = selectedColor,
        edgePadding = 8.dp,
        indicator = {
            if (selectedTabIndex < equipmentTabs.size) {
                // The indicator is drawn only for an index that exists in `equipmentTabs`. If an
                // ordinal is out of range, no underline is drawn and no offset is taken for a
                // missing tab.
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(selectedTabIndex, matchContentSize = false),
                    color = selectedColor
                )
            }
        }
    ) {
        // Tab positions come from list order, so the index passed to `onTabSelected` is the
        // position in `equipmentTabs`.
        equipmentTabs.forEachIndexed { index, tab ->
            val selected = selectedTabIndex == index
            Tab(
                selected = selected,
                onClick = { onTabSelected(index) },
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Icon and text share one tint. The Tab's own `contentColor` is not relied
                        // on for the unselected dimming.
                        val tint = if (selected) selectedColor else unselectedColor
                        Icon(
                            painter = painterResource(tab.iconResId),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = tint
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = stringResource(tab.titleResId),
                            color = tint,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            )
        }
    }
}

/**
 * A vertical list of telescopes, or a centred message when the list is empty. The highlight is the
 * one row whose id equals the `telescope` argument. Each card action forwards the item or its id,
 * and the parent decides what a tap means.
 */
@Composable
private fun TelescopeList(
    list: List<Equipment.Telescope>,
    telescope: Equipment.Telescope?,
    onSelect: (Equipment.Telescope) -> Unit,
    onShowDetails: (Equipment.Telescope) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Equipment.Telescope) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list shows the message instead of an empty LazyColumn. That message fills the whole
    // weighted area so it stays centred.
    if (list.isEmpty()) {
        EmptyEquipmentMessage(
            text = stringResource(R.string.equipment_no_telescopes)
        )
        // The early return skips the LazyColumn entirely for an empty list.
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // Every row gets fresh lambdas that close over its own `item`. Edit receives only the id,
        // while delete and details receive the whole object.
        items(list) { item ->
            EquipmentItemCard(
                equipment = item,
                isSelected = item.id == telescope?.id,
                onClick = { onSelect(item) },
                onInfoClick = { onShowDetails(item) },
                onEditClick = { onEdit(item.id) },
                onDeleteClick = { onDelete(item) }
            )
        }
    }
}

/**
 * Same structure as TelescopeList, for eyepieces: an empty message or a list, with the row whose
 * id equals `eyepiece` highlighted.
 */
@Composable
private fun EyepieceList(
    list: List<Equipment.Eyepiece>,
    eyepiece: Equipment.Eyepiece?,
    onSelect: (Equipment.Eyepiece) -> Unit,
    onShowDetails: (Equipment.Eyepiece) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Equipment.Eyepiece) -> Unit,
    modifier: Modifier = Modifier
) {
    if (list.isEmpty()) {
        EmptyEquipmentMessage(
            text = stringResource(R.string.equipment_no_eyepieces)
        )
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        items(list) { item ->
            EquipmentItemCard(
                equipment = item,
                isSelected = item.id == eyepiece?.id,
                onClick = { onSelect(item) },
                onInfoClick = { onShowDetails(item) },
                onEditClick = { onEdit(item.id) },
                onDeleteClick = { onDelete(item) }
            )
        }
    }
}

/**
 * Same structure as TelescopeList, for cameras. A null `camera` highlights no row.
 */
@Composable
private fun CameraList(
    list: List<Equipment.Camera>,
    camera: Equipment.Camera?,
    onSelect: (Equipment.Camera) -> Unit,
    onShowDetails: (Equipment.Camera) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Equipment.Camera) -> Unit,
    modifier: Modifier = Modifier
) {
    if (list.isEmpty()) {
        EmptyEquipmentMessage(
            text = stringResource(R.string.equipment_no_cameras)
        )
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        items(list) { item ->
            EquipmentItemCard(
                equipment = item,
                isSelected = item.id == camera?.id,
                onClick = { onSelect(item) },
                onInfoClick = { onShowDetails(item) },
                onEditClick = { onEdit(item.id) },
                onDeleteClick = { onDelete(item) }
            )
        }
    }
}

/**
 * Same structure as TelescopeList, for lenses, highlighted by id against `lens`.
 */
@Composable
private fun LensList(
    list: List<Equipment.Lens>,
    lens: Equipment.Lens?,
    onSelect: (Equipment.Lens) -> Unit,
    onShowDetails: (Equipment.Lens) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Equipment.Lens) -> Unit,
    modifier: Modifier = Modifier
) {
    if (list.isEmpty()) {
        EmptyEquipmentMessage(
            text = stringResource(R.string.equipment_no_lenses)
        )
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        items(list) { item ->
            EquipmentItemCard(
                equipment = item,
                isSelected = item.id == lens?.id,
                onClick = { onSelect(item) },
                onInfoClick = { onShowDetails(item) },
                onEditClick = { onEdit(item.id) },
                onDeleteClick = { onDelete(item) }
            )
        }
    }
}

/**
 * Unlike the four selectable lists, this one has no selected-item argument, and `onSelect` is
 * optional with a default of null. The row click therefore does nothing unless a handler is given.
 */
@Composable
private fun BinocularsList(
    list: List<Equipment.Binoculars>,
    onShowDetails: (Equipment.Binoculars) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Equipment.Binoculars) -> Unit,
    modifier: Modifier = Modifier,
    onSelect: ((Equipment.Binoculars) -> Unit)? = null
) {
    if (list.isEmpty()) {
        EmptyEquipmentMessage(
            text = stringResource(R.string.equipment_no_binoculars)
        )
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // `isSelected` is always false here, so binoculars never show a highlight, not even after
        // being reported in selection mode.
        items(list) { item ->
            EquipmentItemCard(
                equipment = item,
                isSelected = false,
                onClick = { onSelect?.invoke(item) },
                onInfoClick = { onShowDetails(item) },
                onEditClick = { onEdit(item.id) },
                onDeleteClick = { onDelete(item) }
            )
        }
    }
}

/**
 * Same optional-selection structure as BinocularsList, for filters.
 */
@Composable
private fun FilterList(
    list: List<Equipment.Filter>,
    onShowDetails: (Equipment.Filter) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Equipment.Filter) -> Unit,
    modifier: Modifier = Modifier,
    onSelect: ((Equipment.Filter) -> Unit)? = null
) {
    if (list.isEmpty()) {
        EmptyEquipmentMessage(
            text = stringResource(R.string.equipment_no_filters)
        )
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        items(list) { item ->
            EquipmentItemCard(
                equipment = item,
                isSelected = false,
                onClick = { onSelect?.invoke(item) },
                onInfoClick = { onShowDetails(item) },
                onEditClick = { onEdit(item.id) },
                onDeleteClick = { onDelete(item) }
            )
        }
    }
}

/**
 * Same optional-selection structure as BinocularsList, for mounts.
 */
@Composable
private fun MountList(
    list: List<Equipment.Mount>,
    onShowDetails: (Equipment.Mount) -> Unit,
    onEdit: (Long) -> Unit,
    onDelete: (Equipment.Mount) -> Unit,
    modifier: Modifier = Modifier,
    onSelect: ((Equipment.Mount) -> Unit)? = null
) {
    if (list.isEmpty()) {
        EmptyEquipmentMessage(
            text = stringResource(R.string.equipment_no_mounts)
        )
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        items(list) { item ->
            EquipmentItemCard(
                equipment = item,
                isSelected = false,
                onClick = { onSelect?.invoke(item) },
                onInfoClick = { onShowDetails(item) },
                onEditClick = { onEdit(item.id) },
                onDeleteClick = { onDelete(item) }
            )
        }
    }
}

/**
 * Fills the space it is given and centres one line of dimmed text. It is used by every list when
 * that type has no saved items.
 */
@Composable
private fun EmptyEquipmentMessage(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Renders the telescope tab with a default `EquipmentListUiState`, the banner visible and no-op
 * callbacks. `onEquipmentSelected` is null, so tap handling follows the normal toggle path.
 */
@Preview
@Composable
private fun EquipmentListContentPreview() {
    MOTheme {
        EquipmentListContent(
            state = EquipmentListUiState(),
            type = EquipmentType.TELESCOPE,
            isInfoBannerVisible = true,
            isSelectionMode = false,
            onTabSelected = {},
            onBackClick = {},
            onDismissInfoBanner = {},
            onAddClick = {},
            onSelectTelescope = {},
            onSelectEyepiece = {},
            onSelectCamera = {},
            onSelectLens = {},
            onEditTelescope = {},
            onEditEyepiece = {},
            onEditBinoculars = {},
            onEditCamera = {},
            onEditFilter = {},
            onEditMount = {},
            onEditLens = {},
            onDeleteTelescope = {},
            onDeleteEyepiece = {},
            onDeleteBinoculars = {},
            onDeleteCamera = {},
            onDeleteFilter = {},
            onDeleteMount = {},
            onDeleteLens = {},
            onEquipmentSelected = null,
            onCalculatorClick = {},
        )
    }
}

/**
 * Entry point for navigation. It wires EquipmentListViewModel, obtained through Hilt by default,
 * to the stateless content. Delete, tab, banner and selection actions go to the view model. Add
 * and edit go to the caller's per-type callbacks, so the screen never builds forms itself.
 */
@Composable
fun EquipmentListScreen(
    onNavigateBack: () -> Unit,
    onAddTelescope: () -> Unit,
    onAddEyepiece: () -> Unit,
    onAddBinoculars: () -> Unit,
    onAddCamera: () -> Unit,
    onAddFilter: () -> Unit,
    onAddMount: () -> Unit,
    onAddLens: () -> Unit,
    onEditTelescope: (Long) -> Unit,
    onEditEyepiece: (Long) -> Unit,
    onEditBinoculars: (Long) -> Unit,
    onEditCamera: (Long) -> Unit,
    onEditFilter: (Long) -> Unit,
    onEditMount: (Long) -> Unit,
    onEditLens: (Long) -> Unit,
    modifier: Modifier = Modifier,
    isSelectionMode: Boolean = false,
    onEquipmentSelected: ((String, Long, String) -> Unit)? = null,
    onOpenCalculatorMenu: (() -> Unit)? = null,
    viewModel: EquipmentListViewModel = hiltViewModel(),
) {
    // Each flow is collected as Compose state, so a new emission recomposes the content with the
    // latest list, tab and banner flag.
    val uiState by viewModel.uiState.collectAsState()
    val selectedType by viewModel.selectedType.collectAsState()
    val isInfoBannerVisible by viewModel.infoBannerVisible.collectAsState()

    EquipmentListContent(
        state = uiState,
        type = selectedType,
        isInfoBannerVisible = isInfoBannerVisible,
        isSelectionMode = isSelectionMode,
        onTabSelected = viewModel::selectTab,
        onBackClick = onNavigateBack,
        onDismissInfoBanner = viewModel::dismissInfoBanner,
        onAddClick = {
            when (selectedType) {
                // `selectedType` is a delegated state read when the click happens, so the FAB
                // opens the add form for the tab showing at that moment. Every EquipmentType
                // branch is listed, which makes the `when` exhaustive.
                EquipmentType.TELESCOPE -> onAddTelescope()
                EquipmentType.EYEPIECE -> onAddEyepiece()
                EquipmentType.BINOCULARS -> onAddBinoculars()
                EquipmentType.CAMERA -> onAddCamera()
                EquipmentType.FILTER -> onAddFilter()
                EquipmentType.MOUNT -> onAddMount()
                EquipmentType.LENS -> onAddLens()
            }
        },
        onSelectTelescope = viewModel::selectTelescope,
        onSelectEyepiece = viewModel::selectEyepiece,
        onSelectCamera = viewModel::selectCamera,
        onSelectLens = viewModel::selectLens,
        onEditTelescope = onEditTelescope,
        onEditEyepiece = onEditEyepiece,
        onEditBinoculars = onEditBinoculars,
        onEditCamera = onEditCamera,
        onEditFilter = onEditFilter,
        onEditMount = onEditMount,
        onEditLens = onEditLens,
        onDeleteTelescope = viewModel::deleteTelescope,
        onDeleteEyepiece = viewModel::deleteEyepiece,
        onDeleteBinoculars = viewModel::deleteBinoculars,
        onDeleteCamera = viewModel::deleteCamera,
        onDeleteFilter = viewModel::deleteFilter,
        onDeleteMount = viewModel::deleteMount,
        onDeleteLens = viewModel::deleteLens,
        onEquipmentSelected = onEquipmentSelected,
        onCalculatorClick = onOpenCalculatorMenu,
        modifier = modifier,
    )
}
