/*
 * Provides shared composable lambdas for the help center list: intro and no-results message cards,
 * a direct actions section title and a trailing row arrow. Each is held once as a val in an
 * internal object, so callers share one lambda instance. The card and title lambdas take
 * LazyItemScope as receiver, so they serve as lazy list item content, while the arrow takes
 * RowScope and belongs inside a Row.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollazo.designsystem.theme.MOColors
import com.sollazo.mobileobservatory.R

internal object ComposableSingletonsHelpCenterScreenKt {
    // Shown when the search has no matches
    val noResultsItem: @Composable LazyItemScope.() -> Unit = {
        HelpMessageCard(stringResource(R.string.help_center_no_results_title),
            stringResource(R.string.help_center_no_results_description))
    }

    /**
     * Intro card whose title and description come from string resources, so they follow the
     * device's language.
     */
    val introItem: @Composable LazyItemScope.() -> Unit = {
        HelpMessageCard(stringResource(R.string.help_center_intro_title),
            stringResource(R.string.help_center_intro_description))
    }

    // Trailing arrow of a clickable row
    val arrowIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight,
            null,
            tint = MOColors.textSecondary)
    }

    /**
     * Heading for the direct actions section, built on HelpSectionTitle with a resource string.
     */
    val directActionsHeader: @Composable LazyItemScope.() -> Unit = {
        HelpSectionTitle(stringResource(R.string.help_center_direct_actions_title))
    }
}
