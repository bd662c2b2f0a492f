/*
 * Renders two cards for the solar system database screen: one shows body counts from a
 * SolarSystemDatabaseContextSnapshot, and the other gives observing advice built only from string
 * resources. Both take a SolarSystemOverviewColors, so the text, card backgrounds and dividers all
 * draw on one palette passed down by the caller. CurrentPictureCard formats each count once per
 * use and feeds the same formatter to both the fact grid and the summary paragraph.
 * HowToObserveCard stacks DescriptionRow entries and turns off the divider on the last one.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseContextSnapshot

/**
 * Applies the palette's primaryText colour and the bodyMedium style, and passes the modifier
 * through so callers control layout.
 */
@Composable
private fun BodyText(
    text: String,
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colors.primaryText,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
private fun CurrentPictureCard(
    snapshot: SolarSystemDatabaseContextSnapshot,
    colors: SolarSystemOverviewColors,
) {
    // The formatter is obtained once, before MOCard, and every count in both the grid and the body
    // paragraph goes through it, so each number reads the same in both places.
    val formatter = rememberCountFormatter()
    MOCard(
        title = stringResource(R.string.solar_system_database_current_title),
        subtitle = stringResource(R.string.solar_system_database_current_subtitle),
        titleBackgroundColor = colors.cardTitleBackground,
        containerColor = colors.cardBackground,
    ) {
        // Planets and dwarf planets show bare formatted numbers, while asteroids and comets are
        // wrapped in the about_count template, so only those two carry that extra wording.
        val facts = listOf(
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_planets_label),
                formatter.format(snapshot.planetCount),
            ),
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_dwarf_planets_label),
                formatter.format(snapshot.dwarfPlanetCount),
            ),
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_asteroids_label),
                stringResource(
                    R.string.solar_system_database_about_count,
                    formatter.format(snapshot.asteroidCount),
                ),
            ),
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_comets_label),
                stringResource(
                    R.string.solar_system_database_about_count,
                    formatter.format(snapshot.cometCount),
                ),
            ),
        )

        // The grid gets the facts in list order: planets, dwarf planets, asteroids, comets.
        SolarSystemFactGrid(
            stringResource(R.string.solar_system_database_key_numbers_title),
            facts,
            colors,
        )
        // A 12dp gap separates the grid from the summary paragraph.
        Spacer(modifier = Modifier.height(12.dp))
        // The body template receives four arguments in a fixed order (planets, dwarf planets,
        // asteroids, comets), and its placeholders must follow that order or the numbers land in
        // the wrong sentences.
        BodyText(
            text = stringResource(
                R.string.solar_system_database_current_body,
                formatter.format(snapshot.planetCount),
                formatter.format(snapshot.dwarfPlanetCount),
                formatter.format(snapshot.asteroidCount),
                formatter.format(snapshot.cometCount),
            ),
            colors = colors,
        )
    }
}

/**
 * A titled paragraph, optionally followed by a divider separating it from the next row.
 */
@Composable
private fun DescriptionRow(
    title: String,
    body: String,
    colors: SolarSystemOverviewColors,
    showDivider: Boolean = true,
) {
    Column {
        Text(
            text = title,
            color = colors.primaryText,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
        )
        // A 3dp gap keeps the body close to its heading.
        Spacer(modifier = Modifier.height(3.dp))
        SourceText(body, colors)
        // When shown, the divider has 10dp above and below, so 20dp plus the line separate this
        // row from the next title.
        if (showDivider) {
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider(color = colors.outline)
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Takes only colours, so its content never changes with the snapshot.
 */
@Composable
private fun HowToObserveCard(colors: SolarSystemOverviewColors) {
    MOCard(
        title = stringResource(R.string.solar_system_database_observe_title),
        subtitle = stringResource(R.string.solar_system_database_observe_subtitle),
        titleBackgroundColor = colors.cardTitleBackground,
        containerColor = colors.cardBackground,
    ) {
        // Rows run planets, inner, outer, Moon, then Sun, and all but the last keep the default
        // divider.
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_planets_title),
            stringResource(R.string.solar_system_database_observe_planets_body),
            colors,
        )
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_inner_title),
            stringResource(R.string.solar_system_database_observe_inner_body),
            colors,
        )
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_outer_title),
            stringResource(R.string.solar_system_database_observe_outer_body),
            colors,
        )
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_moon_title),
            stringResource(R.string.solar_system_database_observe_moon_body),
            colors,
        )
        // The last row disables its divider so the card ends on the paragraph, without a trailing
        // line.
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_sun_title),
            stringResource(R.string.solar_system_database_observe_sun_body),
            colors,
            showDivider = false,
        )
    }
}
