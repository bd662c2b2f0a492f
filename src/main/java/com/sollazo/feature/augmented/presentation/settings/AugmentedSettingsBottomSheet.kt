/*
 * Shows the augmented-view settings as a bottom sheet with one tab and one pager page for each
 * AugmentedSettingsCategory entry, in enum order. A single pager state holds the selection. The
 * tab row reads its current page to highlight a tab and place the indicator. Tab clicks animate
 * the pager through a coroutine scope, and swiping the pager moves the highlight. Each page's body
 * comes from its category's content(), and the two previews render the sheet inside MOTheme.
 */
package com.sollazo.feature.augmented.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSettingsBottomSheet
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

import kotlinx.coroutines.launch

@Composable
fun AugmentedSettingsBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    category: AugmentedSettingsCategory = AugmentedSettingsCategory.STARS,
) {
    // The initial page is the chosen category's ordinal, so page indices follow enum order.
    // Because the page count is read from entries.size, a new enum entry adds both a tab and a
    // page.
    val pagerState = rememberPagerState(
        initialPage = category.ordinal,
        pageCount = { AugmentedSettingsCategory.entries.size },
    )
    // animateScrollToPage is a suspend function and tab onClick is not, so clicks launch it in
    // this composition-bound scope.
    val scope = rememberCoroutineScope()
    val neutral = Color(0xFF5FD8DD).nightAwareNeutral(true)
    val primaryColor = MaterialTheme.colorScheme.primary
    val surfaceColor = MaterialTheme.colorScheme.surface

    // These arguments are positional and bind in the declared parameter order of
    // MOSettingsBottomSheet. Reordering that signature would silently reassign the literal values.
    MOSettingsBottomSheet(
        onDismiss,
        modifier,
        stringResource(R.string.Settings),
        0.4f,
        false,
        true,
        false,
        false,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // selectedTabIndex comes from pagerState.currentPage rather than separate state, so
            // tab selection and pager position cannot drift apart.
            SecondaryScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.Transparent,
                contentColor = primaryColor,
                edgePadding = 0.dp,
                indicator = {
                    if (pagerState.currentPage < AugmentedSettingsCategory.entries.size) {
                        // The indicator is drawn only while currentPage is a valid entry index.
                        // With matchContentSize = false, tabIndicatorOffset sizes it to the whole
                        // tab rather than its icon and label.
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(
                                pagerState.currentPage,
                                matchContentSize = false,
                            ),
                            color = neutral,
                        )
                    }
                },
                divider = {},
            ) {
                // forEachIndexed yields the same index the pager uses for that category's page,
                // because both follow entries order.
                AugmentedSettingsCategory.entries.forEachIndexed { index, cat ->
                    val selected = pagerState.currentPage == index
                    Tab(
                        selected = selected,
                        onClick = {
                            scope.launch {
                                // Clicking the tab that is already selected animates to the
                                // current page, so the pager stays where it is.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        modifier = Modifier.padding(horizontal = 4.dp),
                        content = {
                            Row(
                                modifier = Modifier.padding(
                                    horizontal = 8.dp,
                                    vertical = 12.dp,
                                ),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon has no content description because the label text
                                // beside it names the tab. It takes the neutral tint only on the
                                // selected tab.
                                Icon(
                                    painter = painterResource(cat.iconRes),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = if (pagerState.currentPage == index) neutral else surfaceColor,
                                )
                                Spacer(Modifier.width(6.dp))
                                // Long labels are cut to one line with an ellipsis, so tab heights
                                // stay equal in the scrollable row.
                                Text(
                                    text = stringResource(cat.labelRes),
                                    color = if (pagerState.currentPage == index) primaryColor else surfaceColor,
                                    fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                                    style = MaterialTheme.typography.labelLarge,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        },
                    )
                }
            }

            Spacer(Modifier.height(12.dp))

            // weight(1f) gives the pager the Column height left after the tab row and spacer.
            // Indexing entries[page] stays in range because pageCount is entries.size.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) { page ->
                AugmentedSettingsCategory.entries[page].content()
            }
        }
    }
}

/**
 * Renders the sheet with default arguments, so it opens on the STARS category.
 */
@Preview
@Composable
private fun AugmentedSettingsBottomSheetPreview() {
    MOTheme(true) {
        AugmentedSettingsBottomSheet(onDismiss = {})
    }
}

/**
 * Passes STARS explicitly, which matches the default, so this preview opens on the same page as
 * the one above.
 */
@Preview
@Composable
private fun AugmentedSettingsBottomSheetStarsPreview() {
    MOTheme(true) {
        AugmentedSettingsBottomSheet(
            onDismiss = {},
            category = AugmentedSettingsCategory.STARS,
        )
    }
}
