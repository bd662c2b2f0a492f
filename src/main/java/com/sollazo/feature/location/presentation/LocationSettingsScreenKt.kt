/*
 * Renders the location settings screen from view-model state and sends user actions back to the
 * view model. LocationSettingsScreen collects the model's state flow and passes its fields, along
 * with method references to the model, into a stateless content composable. The content composable
 * lays out three settings sections in a scrolling column: auto-fetch and sky-quality toggles, a
 * location-priority row, and a local-horizon toggle. It also shows a bottom sheet of priority
 * options while the state flag for it is true. Every change flows out through callbacks and
 * returns as new state.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOSettingsItemFlat
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Connects the view model to the UI; onBack comes from the caller, and every other callback is a
 * method reference on the model.
 */
@Composable
public fun LocationSettingsScreen(onBack: () -> Unit, model: LocationViewModel=hiltViewModel()) {
    // collectAsState subscribes to the flow, and the by delegate reads its latest value, so each
    // new emission recomposes the content with fresh fields.
    val state by model.state.collectAsState()
    // The first five arguments are positional Booleans and one enum, so their order must match the
    // parameter list; swapping two Booleans still compiles and silently wires the wrong setting.
    LocationSettingsScreenContent(
        state.autoFetchLocationAtStartup,
        state.autoDetermineSkyQualityForNewLocations,
        state.locationPriority,
        state.showLocationPriorityBottomSheet,
        state.useLocalHorizonRiseSet,
        onAutoFetchLocationChanged=model::toggleAutoFetchLocationAtStartup,
        onAutoSkyQualityChanged=model::toggleAutoDetermineSkyQualityForNewLocations,
        onShowPriorityBottomSheet=model::showLocationPrioritySelector,
        onLocationPrioritySelected=model::selectLocationPriority,
        onHidePriorityBottomSheet=model::hideLocationPrioritySelector,
        onUseLocalHorizonRiseSetChanged=model::toggleUseLocalHorizonRiseSet,
        onBack=onBack
    )
}

/**
 * Takes every value and callback as a parameter and holds no state, which lets the preview render
 * it with fixed inputs.
 */
@Composable
private fun LocationSettingsScreenContent(
    autoFetchLocationAtStartup: Boolean,
    autoDetermineSkyQualityForNewLocations: Boolean,
    locationPriority: LocationPriority,
    showLocationPriorityBottomSheet: Boolean,
    useLocalHorizonRiseSet: Boolean,
    onAutoFetchLocationChanged: (Boolean) -> Unit,
    onAutoSkyQualityChanged: (Boolean) -> Unit,
    onShowPriorityBottomSheet: () -> Unit,
    onLocationPrioritySelected: (LocationPriority) -> Unit,
    onHidePriorityBottomSheet: () -> Unit,
    onUseLocalHorizonRiseSetChanged: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // Window width class read from the design system's composition local; the two values below
    // depend on it.
    val info=LocalMOAdaptiveInfo.current
    // Dp.Unspecified leaves the content width unconstrained
    val maxContentWidth=when (info.windowWidthClass) {
        MOWindowWidthClass.Compact -> Dp.Unspecified
        MOWindowWidthClass.Medium -> 960.dp
        MOWindowWidthClass.Expanded -> 1100.dp
    }
    // Side padding around the content, growing with the window; for example, Expanded gives 20.dp
    // on each side and pairs with the 1100.dp cap.
    val horizontalPadding=when (info.windowWidthClass) {
        MOWindowWidthClass.Compact -> 0.dp
        MOWindowWidthClass.Medium -> 8.dp
        MOWindowWidthClass.Expanded -> 20.dp
    }
    // Remembered so the scroll position survives recomposition, for instance after a toggle
    // changes state.
    val scrollState=rememberScrollState()
    // One translucent white is shared by all four dividers between settings rows.
    val itemDivider=Color.White.copy(alpha=0.2f)
    Column(
        modifier=Modifier.fillMaxSize().background(Color(0xFF1A202C))
    ) {
        // Status-bar padding is applied here, while the navigation-bar inset is added on the inner
        // column, so the two insets are handled in different places.
        MOTopAppBar(
            title=stringResource(R.string.location_settings_title),
            modifier=Modifier.statusBarsPadding(),
            showNavigationIcon=true,
            onNavigationClick=onBack
        )
        // TopCenter alignment centres the content column horizontally whenever it ends up narrower
        // than the box.
        Box(
            modifier=Modifier.fillMaxSize().padding(horizontal=horizontalPadding),
            contentAlignment=Alignment.TopCenter
        ) {
            // widthIn is added only when a cap was chosen, so Compact leaves the width
            // unconstrained. navigationBarsPadding sits before verticalScroll, so it pads the
            // scroll viewport rather than the scrolled content.
            Column(
                modifier=Modifier
                    .then(if (maxContentWidth!=Dp.Unspecified) Modifier.widthIn(max=maxContentWidth) else Modifier)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .verticalScroll(scrollState)
            ) {
                Spacer(modifier=Modifier.height(24.dp))
                // The first section holds the two location toggles and the priority row.
                SectionHeader(stringResource(R.string.location_settings_section))
                // Auto-fetch toggle: it shows the state's flag and reports the new checked value
                // through its callback.
                MOSettingsItemFlat(
                    title=stringResource(R.string.settings_auto_fetch_location_title),
                    subtitle=stringResource(R.string.settings_auto_fetch_location_description),
                    icon=Icons.Filled.LocationOn,
                    checked=autoFetchLocationAtStartup,
                    onCheckedChange=onAutoFetchLocationChanged,
                    enabled=true
                )
                HorizontalDivider(
                    modifier=Modifier.padding(horizontal=16.dp),
                    color=itemDivider
                )
                // Sky-quality toggle for new locations, wired the same way as the toggle above.
                MOSettingsItemFlat(
                    title=stringResource(R.string.settings_auto_sky_quality_new_locations_title),
                    subtitle=stringResource(R.string.settings_auto_sky_quality_new_locations_description),
                    icon=Icons.Filled.AutoAwesome,
                    checked=autoDetermineSkyQualityForNewLocations,
                    onCheckedChange=onAutoSkyQualityChanged,
                    enabled=true
                )
                HorizontalDivider(
                    modifier=Modifier.padding(horizontal=16.dp),
                    color=itemDivider
                )
                // Resources are read here, in composable scope, because stringResource can only be
                // called during composition.
                val locPriority=stringResource(R.string.settings_location_priority_title)
                // This when has no else, so it compiles only while these three branches cover
                // every LocationPriority; a new value needs a branch here and a matching option in
                // the sheet.
                val text=when (locationPriority) {
                    LocationPriority.WIFI_THEN_GPS -> stringResource(R.string.settings_location_priority_wifi_then_gps)
                    LocationPriority.WIFI_ONLY -> stringResource(R.string.settings_location_priority_wifi_only)
                    LocationPriority.GPS_ONLY -> stringResource(R.string.settings_location_priority_gps_only)
                }
                // This row has no checked value; tapping it only calls the show callback, and its
                // description shows the label of the current priority.
                MOSettingsItemFlat(
                    title=locPriority, subtitle=text,
                    icon=Icons.Filled.GpsFixed,
                    onClick=onShowPriorityBottomSheet
                )
                HorizontalDivider(
                    modifier=Modifier.padding(horizontal=16.dp),
                    color=itemDivider
                )
                Spacer(modifier=Modifier.height(24.dp))
                // The second section holds only the local-horizon rise/set toggle.
                SectionHeader(stringResource(R.string.settings_horizon_section))
                MOSettingsItemFlat(
                    title=stringResource(R.string.settings_local_horizon_rise_set_title),
                    subtitle=stringResource(R.string.settings_local_horizon_rise_set_description),
                    icon=Icons.Filled.Landscape,
                    checked=useLocalHorizonRiseSet,
                    onCheckedChange=onUseLocalHorizonRiseSetChanged,
                    enabled=true
                )
                HorizontalDivider(
                    modifier=Modifier.padding(horizontal=16.dp),
                    color=itemDivider
                )
                // Trailing space keeps the last divider clear of the bottom edge when scrolled to
                // the end.
                Spacer(modifier=Modifier.height(24.dp))
            }
        }
    }
    // The sheet is placed outside the scrolling column and appears only while the flag is true.
    // Picking an option only calls onLocationPrioritySelected; nothing here clears the flag, so
    // the sheet stays open until the state turns it false or the hide callback runs.
    if (showLocationPriorityBottomSheet) {
        // The first positional argument is the hide callback; heightFraction sets the sheet's
        // share of the screen height.
        MOBottomSheet(
            onHidePriorityBottomSheet,
            title=stringResource(R.string.settings_location_priority_title),
            heightFraction=0.45f,
            content={
                LocationPriorityOption(
                    title=stringResource(R.string.settings_location_priority_wifi_then_gps),
                    description=stringResource(R.string.settings_location_priority_wifi_then_gps_description),
                    selected=(locationPriority==LocationPriority.WIFI_THEN_GPS),
                    onClick={ onLocationPrioritySelected(LocationPriority.WIFI_THEN_GPS) }
                )
                HorizontalDivider(
                    modifier=Modifier.padding(vertical=8.dp),
                    color=Color.White.copy(alpha=0.1f)
                )
                LocationPriorityOption(
                    title=stringResource(R.string.settings_location_priority_wifi_only),
                    description=stringResource(R.string.settings_location_priority_wifi_only_description),
                    selected=(locationPriority==LocationPriority.WIFI_ONLY),
                    onClick={ onLocationPrioritySelected(LocationPriority.WIFI_ONLY) }
                )
                HorizontalDivider(
                    modifier=Modifier.padding(vertical=8.dp),
                    color=Color.White.copy(alpha=0.1f)
                )
                LocationPriorityOption(
                    title=stringResource(R.string.settings_location_priority_gps_only),
                    description=stringResource(R.string.settings_location_priority_gps_only_description),
                    selected=(locationPriority==LocationPriority.GPS_ONLY),
                    onClick={ onLocationPrioritySelected(LocationPriority.GPS_ONLY) }
                )
            }
        )
    }
}

/**
 * Full-width white title over a section, inset 16.dp horizontally to line up with the divider
 * insets.
 */
@Composable
private fun SectionHeader(title: String) {
    Text(
        text=title,
        style=MaterialTheme.typography.titleMedium,
        color=Color.White,
        modifier=Modifier.fillMaxWidth().padding(horizontal=16.dp,vertical=8.dp)
    )
}

/**
 * One selectable row in the priority sheet. Because each option compares its own value with the
 * single current priority, exactly one row is marked at a time.
 */
@Composable
private fun LocationPriorityOption(
    title: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area also responds to taps.
    Column(
        modifier=Modifier.fillMaxWidth()
            .clickable(onClick=onClick)
            .padding(horizontal=4.dp,vertical=12.dp)
    ) {
        Row(verticalAlignment=Alignment.CenterVertically) {
            // weight(1f) gives the text column all space left over after the optional check icon,
            // which stays at the row's end.
            Column(modifier=Modifier.weight(1f)) {
                Text(
                    text=title,
                    style=MaterialTheme.typography.bodyLarge,
                    color=MaterialTheme.colorScheme.onSurface,
                    fontWeight=(if (selected) FontWeight.Bold else FontWeight.Normal)
                )
                Text(
                    text=description,
                    style=MaterialTheme.typography.bodySmall,
                    color=MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier=Modifier.padding(top=4.dp)
                )
            }
            // A selected row gets both a bold title and this check badge; unselected rows get
            // neither.
            if (selected) {
                Icon(
                    imageVector=Icons.Filled.Check,
                    contentDescription="Selected",
                    tint=MaterialTheme.colorScheme.primary,
                    modifier=Modifier.size(32.dp).clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha=0.45f))
                        .padding(6.dp)
                )
            }
        }
    }
}

/**
 * The preview passes no-op callbacks and keeps the sheet hidden, so only the main list is
 * rendered.
 */
@Composable
@Preview(name="Location Settings",showBackground=true)
private fun LocationSettingsScreenPreview() {
    MOTheme {
        // Display default state for preview
        LocationSettingsScreenContent(
            autoFetchLocationAtStartup=true,
            autoDetermineSkyQualityForNewLocations=true,
            locationPriority=LocationPriority.WIFI_THEN_GPS,
            showLocationPriorityBottomSheet=false,
            useLocalHorizonRiseSet=false,
            onAutoFetchLocationChanged={  },
            onAutoSkyQualityChanged={  },
            onShowPriorityBottomSheet={  },
            onLocationPrioritySelected={  },
            onHidePriorityBottomSheet={  },
            onUseLocalHorizonRiseSetChanged={  },
            onBack={  }
        )
    }
}
