/*
 * Shows a swipeable showcase of premium features: one list of slides drives an image pager, a
 * title and benefit line, a row of progress segments and a page counter. The pager state's current
 * page is the one shared value. Every text, segment and the counter read it, so they all follow
 * the user's swipes together. The same position string is both the visible counter and the pager's
 * accessibility description.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.premium.R

/**
 * List order is page order, index 0 to 5. The pager, the segments and the counter all take their
 * count from this list. Each titleRes must differ from the others because it is used as the pager
 * key.
 */
val carouselSlides = listOf(
    CarouselSlide(
        imageRes = R.drawable.premium_carousel_horizon,
        titleRes = com.sollazo.mobileobservatory.R.string.premium_carousel_horizon,
        benefitRes = com.sollazo.mobileobservatory.R.string.premium_carousel_horizon_benefit,
        contentDescriptionRes = com.sollazo.mobileobservatory.R.string.premium_carousel_horizon_content_description,
    ),
    CarouselSlide(
        imageRes = R.drawable.premium_carousel_aurora,
        titleRes = com.sollazo.mobileobservatory.R.string.premium_carousel_aurora,
        benefitRes = com.sollazo.mobileobservatory.R.string.premium_carousel_aurora_benefit,
        contentDescriptionRes = com.sollazo.mobileobservatory.R.string.premium_carousel_aurora_content_description,
    ),
    CarouselSlide(
        imageRes = R.drawable.premium_carousel_moon_map,
        titleRes = com.sollazo.mobileobservatory.R.string.premium_carousel_moon_map,
        benefitRes = com.sollazo.mobileobservatory.R.string.premium_carousel_moon_map_benefit,
        contentDescriptionRes = com.sollazo.mobileobservatory.R.string.premium_carousel_moon_map_content_description,
    ),
    CarouselSlide(
        imageRes = R.drawable.premium_carousel_fov_simulator,
        titleRes = com.sollazo.mobileobservatory.R.string.premium_carousel_fov_simulator,
        benefitRes = com.sollazo.mobileobservatory.R.string.premium_carousel_fov_simulator_benefit,
        contentDescriptionRes = com.sollazo.mobileobservatory.R.string.premium_carousel_fov_simulator_content_description,
    ),
    CarouselSlide(
        imageRes = R.drawable.premium_carousel_telescope,
        titleRes = com.sollazo.mobileobservatory.R.string.premium_carousel_telescope,
        benefitRes = com.sollazo.mobileobservatory.R.string.premium_carousel_telescope_benefit,
        contentDescriptionRes = com.sollazo.mobileobservatory.R.string.premium_carousel_telescope_content_description,
    ),
    CarouselSlide(
        imageRes = R.drawable.premium_carousel_observing_plans,
        titleRes = com.sollazo.mobileobservatory.R.string.premium_carousel_observing_plans,
        benefitRes = com.sollazo.mobileobservatory.R.string.premium_carousel_observing_plans_benefit,
        contentDescriptionRes = com.sollazo.mobileobservatory.R.string.premium_carousel_observing_plans_content_description,
    ),
)

/**
 * Draws the carousel inside a fixed-height card at most 400dp wide. The list must not be empty,
 * since the title and benefit index it by the current page even when there are no pages.
 */
@Composable
fun PremiumFeatureCarousel(modifier: Modifier = Modifier) {
    // The page count is a lambda over the list size, so the pager's page range always matches
    // carouselSlides (six pages here).
    val pagerState = rememberPagerState(pageCount = { carouselSlides.size })
    // Read once and reused below so the texts, the highlighted segment and the counter all show
    // the same page in one composition.
    val currentPage = pagerState.currentPage
    // Converts the zero-based page to one-based for display: on index 2 of six slides the
    // arguments are 3 and 6.
    val pageAnnouncement =
        stringResource(
            com.sollazo.mobileobservatory.R.string.premium_carousel_page_position,
            currentPage + 1,
            carouselSlides.size,
        )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // widthIn comes before fillMaxWidth, so the card fills the width but stops at 400dp on
        // wide screens. The 540dp height is fixed whatever the text below contains.
        Surface(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth()
                .height(540.dp),
            shape = RoundedCornerShape(20.dp),
            color = PremiumColors.secondaryBorderColor.copy(alpha = 0.35f),
            border = BorderStroke(1.dp, PremiumColors.glowShadowColor.copy(alpha = 0.25f)),
        ) {
            // The 12dp vertical padding is taken out of the card's 540dp before the pager's weight
            // shares out what remains.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives the pager all the height left after the spacers, the two
                // one-line texts and the progress row. Images therefore shrink or grow with the
                // card, not with the text.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .semantics { contentDescription = pageAnnouncement }
                        .testTag("premium_showcase_pager"),
                    contentPadding = PaddingValues(start = 12.dp, end = 44.dp),
                    beyondViewportPageCount = 1,
                    pageSpacing = 10.dp,
                    key = { page -> carouselSlides[page].titleRes },
                ) { page ->
                    Image(
                        painter = painterResource(carouselSlides[page].imageRes),
                        contentDescription = stringResource(carouselSlides[page].contentDescriptionRes),
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Keeps a gap between the pager and the title below it.
                Spacer(Modifier.height(12.dp))

                // Reads the shared current page, so the title switches as soon as the pager's
                // current page changes. Long translations are cut with an ellipsis and never wrap,
                // so the pager height stays stable.
                Text(
                    text = stringResource(carouselSlides[currentPage].titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = PremiumColors.accentColor,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )

                // Keeps the title and the benefit line close together, 4dp apart.
                Spacer(Modifier.height(4.dp))

                // Follows the same single-line rule as the title, so a long benefit string cannot
                // push the progress row down or squeeze the images.
                Text(
                    text = stringResource(carouselSlides[currentPage].benefitRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = PremiumColors.accentColorMuted,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )

                // Separates the benefit line from the progress row.
                Spacer(Modifier.height(12.dp))

                // The segment row takes the leftover width through its weight. The counter text
                // keeps its natural width on the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One progress segment per slide; the current one is highlighted
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Each segment has weight 1f, so the six bars split the width equally
                        // after the five 4dp gaps.
                        carouselSlides.forEachIndexed { index, _ ->
                            Box(
                                Modifier
                                    .weight(1f)
                                    .height(3.dp)
                                    .clip(RoundedCornerShape(2.dp))
                                    .background(
                                        if (index == currentPage) {
                                            // Used only for the segment whose index equals the
                                            // current page, so exactly one bar is highlighted.
                                            PremiumColors.glowShadowColor
                                        } else {
                                            // Every other segment gets the muted color at 25%
                                            // alpha, making the current segment stand out.
                                            PremiumColors.accentColorMuted.copy(alpha = 0.25f)
                                        },
                                    )
                                    .testTag("premium_showcase_progress_segment"),
                            )
                        }
                    }

                    // Shows the same string the pager announces to accessibility services, so what
                    // is seen and what is read aloud stay the same.
                    Text(
                        text = pageAnnouncement,
                        modifier = Modifier.testTag("premium_showcase_page_counter"),
                        color = PremiumColors.accentColorMuted,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * Renders the carousel with its default modifier inside MOTheme.
 */
@Composable
private fun PremiumFeatureCarouselPreview() {
    MOTheme {
        PremiumFeatureCarousel()
    }
}
