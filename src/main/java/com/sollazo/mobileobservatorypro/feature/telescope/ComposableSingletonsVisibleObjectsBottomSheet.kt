/*
 * Defines one header lambda for each section of an object grid: deep sky, stars, planets and
 * search results. Each lambda passes a localized title to SectionHeader.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

/**
 * The LazyGridItemScope receiver limits these lambdas to use as the content of a lazy grid item.
 */
internal val deepSkySectionHeader: @Composable LazyGridItemScope.() -> Unit =
    { 
        SectionHeader(
            stringResource(R.string.telescope_section_deep_sky)
        )
    }

internal val starsSectionHeader: @Composable LazyGridItemScope.() -> Unit =
    { 
        SectionHeader(
            stringResource(R.string.telescope_section_stars)
        )
    }

internal val planetsSectionHeader: @Composable LazyGridItemScope.() -> Unit =
    { 
        SectionHeader(
            stringResource(R.string.telescope_section_planets)
        )
    }

internal val searchResultsSectionHeader: @Composable LazyGridItemScope.() -> Unit =
    { 
        SectionHeader(
            stringResource(R.string.telescope_section_search_results)
        )
    }
