/*
 * Shows the downloads bottom sheet. DownloadsDialog collects the view model's UI state, starts one
 * load, and passes that state plus view-model method references into DownloadsBottomSheetContent.
 * The sheet stacks a description, a weighted region and the auto-update toggles. DownloadsContent
 * fills the weighted region with exactly one of four views: loading, error, empty or the item
 * list. The list works out which bulk buttons to show from each item's download state. When the
 * state sets showPremiumLockedDialog, a feature-locked dialog is composed as well, and its upgrade
 * action both closes the sheet and calls the caller's upgrade callback.
 */
package com.sollazo.mobileobservatorypro.draw

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.designsystem.component.DownloadItem
import com.sollazo.designsystem.component.DownloadState
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOFeatureLockedDialog
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel

/**
 * Compact auto-update toggles for downloads panel
 */
@Composable
private fun CompactAutoUpdateToggles(
    autoUpdateEnabled: Boolean,
    wifiOnlyEnabled: Boolean,
    onAutoUpdateToggle: (Boolean) -> Unit,
    onWifiOnlyToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The panel background follows the red filter flag from the composition local. When the flag
    // is on, a palette color is used; otherwise it is black at 3% alpha, which only faintly tints
    // whatever lies behind the panel.
    val redFilterState = LocalRedFilterState.current
    val backgroundColor = if (redFilterState.enabled) {
        RedNightPalette.paletteColor03
    } else {
        Color.Black.copy(alpha = 0.03f)
    }

    // All five colors start from a fixed base and go through nightAwareNeutral(true). Both switch
    // rows share these values, so the two rows look the same however that mapping behaves.
    val switchTextColor = Color.Black.copy(alpha = 0.8f).nightAwareNeutral(true)
    val subTextColor = Color.Black.nightAwareNeutral(true)
    val switchTrackColor = Color(0xFF336699).nightAwareNeutral(true)
    val switchThumbColor = Color.Black.copy(alpha = 0.7f).nightAwareNeutral(true)
    val uncheckedTrackColor = Color.Black.copy(alpha = 0.2f).nightAwareNeutral(true)

    Column(
        modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Main auto-update toggle
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and the switch sit at opposite ends of the fixed 32 dp row because of
            // SpaceBetween. Longer translated labels therefore push toward the switch and do not
            // wrap the row taller.
            Text(
                stringResource(R.string.auto_update_enabled),
                color = switchTextColor,
                style = MaterialTheme.typography.bodySmall
            )

            // The switch is controlled. It shows autoUpdateEnabled as given by the caller and only
            // reports flips through onAutoUpdateToggle, so it moves only after the caller's state
            // changes.
            Switch(
                checked = autoUpdateEnabled,
                onCheckedChange = onAutoUpdateToggle,
                modifier = Modifier.height(24.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = subTextColor,
                    checkedTrackColor = switchTrackColor,
                    uncheckedThumbColor = switchThumbColor,
                    uncheckedTrackColor = uncheckedTrackColor
                )
            )
        }

        // WiFi-only toggle (only visible when auto-update is enabled)
        AnimatedVisibility(
            visible = autoUpdateEnabled,
            enter = fadeIn(tween(200)) + expandVertically(tween(200)),
            exit = fadeOut(tween(150)) + shrinkVertically(tween(150))
        ) {
            // This row is in the layout only while autoUpdateEnabled is true. It appears with a
            // 200 ms fade and expand and leaves with a 150 ms fade and shrink. While it is hidden,
            // wifiOnlyEnabled is still passed in but is not shown.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text color and style match the main toggle's label, so the two rows read as
                // one group.
                Text(
                    stringResource(R.string.auto_update_wifi_only),
                    color = switchTextColor,
                    style = MaterialTheme.typography.bodySmall
                )

                // This switch is controlled in the same way as the main one and uses the same four
                // colors. It reports through onWifiOnlyToggle and shows only the wifiOnlyEnabled
                // value it receives.
                Switch(
                    checked = wifiOnlyEnabled,
                    onCheckedChange = onWifiOnlyToggle,
                    modifier = Modifier.height(24.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = subTextColor,
                        checkedTrackColor = switchTrackColor,
                        uncheckedThumbColor = switchThumbColor,
                        uncheckedTrackColor = uncheckedTrackColor
                    )
                )
            }
        }
    }
}

/**
 * Empty state for no downloads available
 */
@Composable
private fun CosmicEmptyState() {
    // Three alphas set the emphasis: the icon is lightest at 0.4, the title strongest at 0.7 and
    // the subtitle in between at 0.5. Each color then goes through nightAwareNeutral(true).
    val textColor2 = Color.Black.copy(alpha = 0.4f).nightAwareNeutral(true)
    val textColor3 = Color.Black.copy(alpha = 0.7f).nightAwareNeutral(true)
    val textColor4 = Color.Black.copy(alpha = 0.5f).nightAwareNeutral(true)

    // fillMaxSize takes the bounds given by the caller, which is the weighted box inside the
    // sheet. The message is therefore centered in the space left for content, not on the whole
    // screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = textColor2
            )
            // The title and subtitle are both center-aligned, so lines that wrap stay centered
            // under the icon.
            Text(
                stringResource(R.string.NoDownloadsAvailable),
                color = textColor3,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Text(
                stringResource(R.string.CosmosQuietToday),
                color = textColor4,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Error state with cosmic theme
 */
@Composable
private fun CosmicErrorState(onRetry: () -> Unit) {
    // The icon and the title share one base color, and the icon uses 80% alpha of it. The hint
    // text uses a separate neutral color at 0.7 alpha.
    val textColor = Color(0xFFF2B8B5).nightAwareNeutral(true)
    val textColor3 = Color.Black.copy(alpha = 0.7f).nightAwareNeutral(true)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = textColor.copy(alpha = 0.8f)
            )
            // Bold weight is set over the titleMedium style, so this title stands out more than
            // the titles of the empty and loading states.
            Text(
                stringResource(R.string.FailedToLoadDownloads),
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                stringResource(R.string.CheckInternetConnectionAndTryAgain),
                color = textColor3,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            // This spacer adds 8 dp on top of the column's 20 dp spacing. The retry button
            // therefore sits 28 dp below the hint text, not 20 dp.
            Spacer(Modifier.height(8.dp))
            // onRetry arrives from the sheet's onRefresh. In DownloadsDialog that is
            // loadDownloadItems, so retrying runs the same load that the initial effect starts.
            MOButton(
                onClick = onRetry,
                text = stringResource(R.string.Retry),
                variant = MOButtonVariant.Secondary,
                icon = Icons.Filled.Refresh
            )
        }
    }
}

/**
 * Loading state with cosmic theme
 */
@Composable
private fun CosmicLoadingState() {
    // textColor and textColor2 share a base. The spinner uses it at full alpha, the subtitle at
    // 70% alpha, and the star uses it with the animated alpha below.
    val textColor = Color(0xFF5FD8DD).nightAwareNeutral(true)
    val textColor3 = Color.Black.copy(alpha = 0.9f).nightAwareNeutral(true)
    val textColor2 = Color(0xFF5FD8DD).copy(alpha = 0.7f).nightAwareNeutral(true)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The Box stacks its children. The 20 dp star is aligned to the center, so it sits
            // inside the 48 dp spinner ring instead of beside it.
            Box {
                // Animated loading spinner with cosmic sparkles
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = textColor,
                    strokeWidth = 3.dp
                )

                // Add some cosmic sparkle effect with Star icon
                val sparklePulse by rememberInfiniteTransition(label = "sparkle").animateFloat(
                    initialValue = 0.3f,
                    targetValue = 0.8f,
                    animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
                    label = "sparkle"
                )

                // The star's alpha follows sparklePulse and moves back and forth between 0.3 and
                // 0.8, taking 1000ms each way.
                Icon(
                    Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    tint = textColor.copy(alpha = sparklePulse)
                )
            }

            // The title is the strongest text in this state at 0.9 alpha, above the tinted
            // subtitle.
            Text(
                stringResource(R.string.LoadingDownloads),
                color = textColor3,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )

            Text(
                stringResource(R.string.ScanningCosmicDatabase),
                color = textColor2,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Main downloads bottom sheet composable
 */
@Composable
fun DownloadsBottomSheetContent(
    state: DownloadsUiState,
    onDismiss: () -> Unit,
    onDownloadClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onDownloadAll: () -> Unit,
    onUpdateAll: () -> Unit,
    onAutoUpdateToggle: (Boolean) -> Unit,
    onWifiOnlyToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Because weight is used on the Box below, the sheet's content lambda must provide a Column or
    // Row scope. The 0.85 height fraction and the 640 dp maximum width go straight to
    // MOBottomSheet.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = stringResource(R.string.Downloads),
        heightFraction = 0.85f,
        showHandle = true,
        showCloseButton = true,
        maxWidth = 640.dp
    ) {
        // The description is padded by 20 dp on each side, the same as the content box and the
        // toggles, so all three sections line up.
        Text(
            stringResource(R.string.DownloadsDescription),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.Black.copy(alpha = 0.6f).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodyMedium
        )
        // This 16 dp gap separates the fixed description from the weighted region below it.
        Spacer(Modifier.height(16.dp))
        // weight(1f) gives this box all the height left after the description, spacers and
        // toggles. The toggles therefore stay at the bottom while the list scrolls inside this
        // region.
        Box(Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)) {
            // onRefresh is renamed onRetry here, and only the error state uses it. No view here
            // reloads the list while it is already showing.
            DownloadsContent(
                state = state,
                onDownloadClick = onDownloadClick,
                onRetry = onRefresh,
                onDownloadAll = onDownloadAll,
                onUpdateAll = onUpdateAll
            )
        }

        // Auto-update settings
        CompactAutoUpdateToggles(
            autoUpdateEnabled = state.autoUpdateEnabled,
            wifiOnlyEnabled = state.wifiOnlyEnabled,
            onAutoUpdateToggle = onAutoUpdateToggle,
            onWifiOnlyToggle = onWifiOnlyToggle,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
        )

        // This final spacer keeps the toggles 8 dp away from the sheet's bottom edge, in addition
        // to their own vertical padding.
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Downloads content with state handling
 */
@Composable
private fun DownloadsContent(
    state: DownloadsUiState,
    onDownloadClick: (String) -> Unit,
    onRetry: () -> Unit,
    onDownloadAll: () -> Unit,
    onUpdateAll: () -> Unit
) {
    // The order of these checks decides which view wins. For example, with isLoading true and
    // error set, the spinner shows; with isLoading false, error set and no items, the retry view
    // shows rather than the empty message.
    when {
        state.isLoading -> {
            CosmicLoadingState()
        }

        // Only whether error is null matters here. Its content is never shown, so every error
        // looks the same to the user.
        state.error != null -> {
            CosmicErrorState(onRetry = onRetry)
        }

        state.downloadItems.isEmpty() -> {
            CosmicEmptyState()
        }

        else -> {
            // This branch is reached only when the state is not loading, has no error and holds at
            // least one item.
            DownloadsList(
                state = state,
                onDownloadClick = onDownloadClick,
                onDownloadAll = onDownloadAll,
                onUpdateAll = onUpdateAll
            )
        }
    }
}

/**
 * Downloads list with bulk actions
 */
@Composable
private fun DownloadsList(
    state: DownloadsUiState,
    onDownloadClick: (String) -> Unit,
    onDownloadAll: () -> Unit,
    onUpdateAll: () -> Unit
) {
    // The scroll state lives inside DownloadsList. When DownloadsContent switches to the loading
    // view during a refresh and then back, the list starts again at the top.
    val listState = rememberLazyListState()

    // Both flags are recomputed only when the downloadItems value changes, not on every
    // recomposition. For example, items in the states [NotStarted, UpdateAvailable] make both
    // flags true.
    val hasNotStartedItems = remember(state.downloadItems) {
        state.downloadItems.any { it.downloadState is DownloadState.NotStarted }
    }
    val hasUpdateAvailableItems = remember(state.downloadItems) {
        state.downloadItems.any { it.downloadState is DownloadState.UpdateAvailable }
    }

    // Main container column
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Bulk actions row with enter/exit animations
        AnimatedVisibility(
            visible = hasNotStartedItems || hasUpdateAvailableItems,
            enter = expandVertically(tween(300)) + fadeIn(tween(300)),
            exit = shrinkVertically(tween(300)) + fadeOut(tween(300))
        ) {
            // Each shown button has weight 1f. A single button fills the row, and two buttons
            // split it evenly, such as the two buttons from the [NotStarted, UpdateAvailable]
            // example.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The row is visible whenever at least one flag is true. Each button checks its
                // own flag, so an update-only list shows just Update All.
                if (hasNotStartedItems) {
                    MOButton(
                        onClick = onDownloadAll,
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.DownloadAll),
                        variant = MOButtonVariant.Secondary,
                        icon = Icons.Filled.Download
                    )
                }

                if (hasUpdateAvailableItems) {
                    MOButton(
                        onClick = onUpdateAll,
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.UpdateAll),
                        variant = MOButtonVariant.Secondary,
                        icon = Icons.Filled.Refresh
                    )
                }
            }
        }

        // Download items list
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The key is the item's id, so rows keep their identity when states change. Ids must
            // be unique within downloadItems, because LazyColumn throws on duplicate keys.
            items(
                items = state.downloadItems,
                key = { it.id }
            ) { item ->
                DownloadItem(
                    title = item.title,
                    subtitle = item.description,
                    detail = item.fileSize,
                    state = item.downloadState,
                    onClick = { onDownloadClick(item.id) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Preview of the downloads bottom sheet
 */
@Composable
private fun DownloadsBottomSheetPreviewSuccess() {
    MOTheme(darkTheme = true) {
    }
}

/**
 * Function to display the downloads dialog
 */
@Composable
fun DownloadsDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onUpgradeClick: () -> Unit = {},
    viewModel: DownloadsViewModel,
) {
    // By default, collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED and pauses otherwise. Every read of uiState below reflects the latest value emitted.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The Unit key runs this effect once each time DownloadsDialog enters composition. It does not
    // rerun on recomposition, only after the dialog leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.loadDownloadItems()
    }

    // Show feature locked dialog when user tries to access blocked feature
    if (uiState.showPremiumLockedDialog) {
        // Dismissing the dialog only clears the flag and leaves the sheet open. Upgrading first
        // clears the flag, then closes the sheet, then calls the caller's upgrade callback, in
        // that order.
        MOFeatureLockedDialog(
            title = uiState.blockedFeatureName,
            description = uiState.blockedFeatureDescription,
            onDismiss = viewModel::dismissPremiumLockedDialog,
            onUpgradeClick = {
                viewModel.dismissPremiumLockedDialog()
                onDismiss() // Close downloads sheet
                onUpgradeClick() // Navigate to upgrade screen
            },
            upgradeButtonText = stringResource(R.string.upgrade_to_premium),
            dismissButtonText = stringResource(R.string.maybe_later),
            customMessage = stringResource(R.string.premium_unlock_message)
        )
    }

    // The sheet is composed whether or not the locked dialog is showing. Each callback is a
    // view-model method reference: requestDownload receives an item id, and the two toggle methods
    // receive the new switch value.
    DownloadsBottomSheetContent(
        state = uiState,
        onDismiss = onDismiss,
        onDownloadClick = viewModel::requestDownload,
        onRefresh = viewModel::loadDownloadItems,
        onDownloadAll = viewModel::downloadAll,
        onUpdateAll = viewModel::updateAll,
        onAutoUpdateToggle = viewModel::toggleAutoUpdate,
        onWifiOnlyToggle = viewModel::toggleWifiOnly,
        modifier = modifier
    )
}
