/*
 * Displays five quantities from a GeneralData value as a labelled table inside an MOCard. The
 * public composable gives the card its localized title and subtitle and forwards an optional
 * RowScope lambda as header actions, while the body is always an MODataTable. The table's rows
 * come from a private composable helper that pairs each GeneralData field with a localized label
 * and description. The helper has to run in composition because stringResource reads the current
 * resources.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import kotlin.collections.listOf

// --- Main Composable ---
@Composable
fun GeneralDataCard(
    data: GeneralData,
    modifier: Modifier = Modifier,
    content: (@Composable (RowScope.() -> Unit))? = null
) {
    // The caller's content lambda becomes the card's header actions, not its body, and a null
    // lambda is passed on unchanged as headerActions; the body is always the data table, passed
    // with zero content padding.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.general_data_card_title),
        subtitle = stringResource(R.string.general_data_card_subtitle),
        headerActions = content,
        contentPadding = 0.dp,
        content = {
            MODataTable(
                items = buildGeneralDataTableItems(data)
            )
        }
    )
}

// --- Helper Function ---
@Composable
private fun buildGeneralDataTableItems(data: GeneralData): List<MODataTableItem> {
    // Labels and descriptions are looked up separately from string resources, so each row's text
    // follows the current configuration's locale.
    val julianDateName = stringResource(R.string.general_data_julian_date)
    val siderealTimeName = stringResource(R.string.general_data_sidereal_time)
    val equationOfTimeName = stringResource(R.string.general_data_equation_of_time)
    val deltaTName = stringResource(R.string.general_data_delta_t)
    val obliquityName = stringResource(R.string.general_data_obliquity)

    val julianDateDesc = stringResource(R.string.general_data_julian_date_description)
    val siderealTimeDesc = stringResource(R.string.general_data_sidereal_time_description)
    val equationOfTimeDesc = stringResource(R.string.general_data_equation_of_time_description)
    val deltaTDesc = stringResource(R.string.general_data_delta_t_description)
    val obliquityDesc = stringResource(R.string.general_data_obliquity_description)

    // Rows keep this fixed order: Julian date, sidereal time, equation of time, delta T,
    // obliquity. This helper passes each value through from data unchanged.
    return listOf(
        MODataTableItem(label = julianDateName, value = data.julianDate, description = julianDateDesc),
        MODataTableItem(label = siderealTimeName, value = data.localSiderealTime, description = siderealTimeDesc),
        MODataTableItem(label = equationOfTimeName, value = data.equationOfTime, description = equationOfTimeDesc),
        MODataTableItem(label = deltaTName, value = data.deltaT, description = deltaTDesc),
        MODataTableItem(label = obliquityName, value = data.obliquity, description = obliquityDesc)
    )
}

// --- Previews ---
@Preview(name = "Dark Mode", showBackground = true)
@Composable
private fun GeneralDataCardPreview() {
    MOTheme(darkTheme = true) {

    }
}
