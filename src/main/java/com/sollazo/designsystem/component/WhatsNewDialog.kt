/*
 * Shows a full-screen Compose dialog that walks the user through one or more release-note pages,
 * each drawn in one of four layouts chosen by the page's type. WhatsNewDialog builds a dark colour
 * scheme, swapped when the red filter is on, and sizes the card from the window width class. It
 * hands each page to WhatsNewPageContent, which dispatches to the hero, screenshot, thumbnail-grid
 * or feature-list layout, and those layouts draw their items through WhatsNewItemRow. One
 * PagerState is shared by the HorizontalPager and WhatsNewBottomNavigation, so the dots, the
 * last-page check and the next button all read and move the same current page. Skip, get-started,
 * back press and taps around the card all end in the caller's onDismiss.
 */
package com.sollazo.designsystem.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.launch
import timber.log.Timber

private val NoResourceId = 0

/**
 * Card background used when the red filter is off; it also becomes the surface and surfaceVariant
 * of the dialog's colour scheme.
 */
private val DialogBackground = Color(0xFF1A1F2E)

/**
 * Card background that replaces DialogBackground while LocalRedFilterState reports the filter as
 * enabled.
 */
private val RedFilterDialogBackground = Color(0xFF170607)

/**
 * What's-new dialog. Shown only while [dismissible] is true and [pages] is not empty.
 *
 * One page: a single scrollable page. Several pages: a HorizontalPager with animated
 * page indicator dots. The bottom bar holds a skip button and a next / get-started button.
 */
@Composable
fun WhatsNewDialog(
    dismissible: Boolean,
    onDismiss: () -> Unit,
    version: String,
    pages: List<WhatsNewPage>,
    modifier: Modifier = Modifier,
    style: WhatsNewDialogStyle = WhatsNewDialogStyle.UPDATE,
    showVersionBadge: Boolean = true,
    iconResId: Int? = null,
    icon: ImageVector = Icons.Filled.NewReleases,
) {
    // Returning before anything is composed is how the dialog is hidden: the caller flips
    // dismissible to false, and an empty page list can never reach pages.first() or a zero-page
    // pager below.
    if (!dismissible || pages.isEmpty()) return

    // The page-count lambda is read by the pager on demand, so the count follows pages.size even
    // if the list changes after the state was first remembered.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    // Compared against the pager's current page, so it is recomputed on every recomposition caused
    // by a swipe or by onNext. With one page, currentPage is 0 and pages.size - 1 is 0, so a
    // single-page dialog starts on its last page and shows the get-started button at once.
    val isLastPage = pagerState.currentPage == pages.size - 1
    val isMultiPage = pages.size > 1
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    val redFilterActive = LocalRedFilterState.current.enabled
    // The card's width cap grows with the window class: 640, 720 or 780 dp for Compact, Medium and
    // Expanded. The when has no else branch, so a new width class will not compile until it gets a
    // value here and in horizontalPadding.
    val maxWidth =
        when (adaptiveInfo.windowWidthClass) {
            MOWindowWidthClass.Compact -> 640.dp
            MOWindowWidthClass.Medium -> 720.dp
            MOWindowWidthClass.Expanded -> 780.dp
        }
    // Side inset between the screen edge and the card, chosen from the same width class as
    // maxWidth so that wider windows get wider margins.
    val horizontalPadding =
        when (adaptiveInfo.windowWidthClass) {
            MOWindowWidthClass.Compact -> 20.dp
            MOWindowWidthClass.Medium -> 32.dp
            MOWindowWidthClass.Expanded -> 48.dp
        }
    val backgroundColor = if (redFilterActive) RedFilterDialogBackground else DialogBackground
    // Copies the app's colour scheme and overrides only the surface, variant and outline roles, so
    // every child that reads MaterialTheme.colorScheme inside the dialog gets light content on the
    // fixed dark background, whatever the app theme is. The other roles, such as primary, are kept
    // from the app theme.
    val dialogColorScheme =
        MaterialTheme.colorScheme.copy(
            surface = backgroundColor,
            onSurface = Color.White.nightAwareNeutral(true),
            surfaceVariant = backgroundColor,
            onSurfaceVariant = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
            outline = Color.White.copy(alpha = 0.24f).nightAwareNeutral(true),
            outlineVariant = Color.White.copy(alpha = 0.18f).nightAwareNeutral(true),
        )

    // usePlatformDefaultWidth = false lets the dialog window span the whole screen, so the Box
    // below can fill it, catch taps around the card and apply its own width and padding rules.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
    ) {
        MORedFilterWrapper {
            // The full-screen Box dismisses on any tap that reaches it. Its pointerInput is keyed
            // on onDismiss, so the gesture handler restarts with the new callback if the caller
            // passes a different lambda.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
                        .padding(horizontal = horizontalPadding, vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The height cap of 620 dp is applied to the caller's modifier. The empty
                // detectTapGestures consumes taps that land on the card, so they never reach the
                // outer Box's dismiss handler; without it, a tap on any text in the card would
                // close the dialog.
                MOStyledDialogContainer(
                    modifier.heightIn(max = 620.dp).pointerInput(Unit) { detectTapGestures { } },
                    maxWidth,
                    RoundedCornerShape(22.dp),
                    0.dp,
                    0.dp,
                    backgroundColor.copy(alpha = 0.96f),
                    dialogColorScheme.outline.copy(alpha = 0.25f),
                    shadowElevation = 20.dp,
                ) {
                    // Installed inside the container so that the Card, the pages and the bottom
                    // bar all resolve colours from dialogColorScheme instead of the app theme.
                    MaterialTheme(colorScheme = dialogColorScheme) {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(22.dp),
                            colors =
                                CardDefaults.cardColors(
                                    containerColor = backgroundColor.copy(alpha = 0.98f),
                                ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // Only a list of two or more pages gets a pager. Because the pager
                                // takes weight(1f), it fills whatever height is left above the
                                // bottom bar under the 620 dp cap. A single page is instead
                                // composed directly with its own 460 dp cap and the natural height
                                // of its content.
                                if (isMultiPage) {
                                    HorizontalPager(
                                        state = pagerState,
                                        modifier = Modifier.fillMaxWidth().weight(1f),
                                    ) { page ->
                                        WhatsNewPageContent(
                                            page = pages[page],
                                            version = version,
                                            style = style,
                                            showVersionBadge = showVersionBadge,
                                            iconResId = iconResId,
                                            icon = icon,
                                            modifier = Modifier.fillMaxSize(),
                                        )
                                    }
                                } else {
                                    WhatsNewPageContent(
                                        page = pages.first(),
                                        version = version,
                                        style = style,
                                        showVersionBadge = showVersionBadge,
                                        iconResId = iconResId,
                                        icon = icon,
                                        modifier = Modifier.fillMaxWidth().heightIn(max = 460.dp),
                                    )
                                }

                                // Receives the same pagerState that drives the HorizontalPager.
                                // For a single page that state is never attached to a pager; it
                                // only reports page 0, which the bottom bar does not show dots
                                // for.
                                WhatsNewBottomNavigation(
                                    pagerState = pagerState,
                                    pageCount = pages.size,
                                    isLastPage = isLastPage,
                                    isMultiPage = isMultiPage,
                                    onBack = onDismiss,
                                    onNext = {
                                        scope.launch {
                                            // onNext is only wired to the button while isLastPage
                                            // is false, so currentPage + 1 is always a valid
                                            // index. On page 0 of 3, the pager animates to page 1.
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        }
                                    },
                                    onFinish = onDismiss,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps one page in a vertically scrollable, centred column and picks the layout from the page's
 * type. The caller's modifier goes first, so in the pager it is fillMaxSize, and in the
 * single-page case it is the 460 dp height cap.
 */
@Composable
private fun WhatsNewPageContent(
    page: WhatsNewPage,
    version: String,
    style: WhatsNewDialogStyle,
    showVersionBadge: Boolean,
    iconResId: Int?,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The when is exhaustive over WhatsNewPageType with no else branch, so adding a page type
        // forces a new layout branch here. Only the hero and feature-list layouts receive the
        // dialog style.
        when (page.type) {
            WhatsNewPageType.HERO ->
                HeroPageContent(
                    page = page,
                    version = version,
                    style = style,
                    showVersionBadge = showVersionBadge,
                    iconResId = iconResId,
                    icon = icon,
                )

            WhatsNewPageType.SCREENSHOT ->
                ScreenshotPageContent(page = page)

            WhatsNewPageType.THUMBNAIL_GRID ->
                ThumbnailGridPageContent(page = page)

            WhatsNewPageType.FEATURE_LIST ->
                FeatureListPageContent(
                    page = page,
                    style = style,
                )
        }
    }
}

/**
 * Feature list page — headline, subtitle, screenshot image, then item rows.
 */
@Composable
private fun FeatureListPageContent(
    page: WhatsNewPage,
    style: WhatsNewDialogStyle,
) {
    // In the WELCOME style, the title and subtitle are centred; in any other style they are
    // start-aligned. The item rows below receive the same style.
    val isWelcome = style == WhatsNewDialogStyle.WELCOME
    val textAlign = if (isWelcome) TextAlign.Center else TextAlign.Start
    val fillWidth = Modifier.fillMaxWidth()

    Text(
        text = page.title,
        modifier = fillWidth,
        style =
            MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold,
            ),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = textAlign,
    )
    // The subtitle and its 4 dp gap are skipped together when the page has no subtitle, so the
    // title goes straight to the 12 dp gap.
    if (page.subtitle != null) {
        Spacer(Modifier.height(4.dp))
        Text(
            text = page.subtitle,
            modifier = fillWidth,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = textAlign,
        )
    }
    Spacer(Modifier.height(12.dp))
    // The screenshot is optional. It is capped at 90% of the width and 260 dp in height and scaled
    // with Fit, so the whole image stays visible. Its trailing 12 dp gap appears only when the
    // image does.
    page.screenshotResId?.let { resId ->
        Image(
            painter = painterResource(resId),
            contentDescription = page.title,
            modifier =
                Modifier
                    .fillMaxWidth(0.9f)
                    .heightIn(max = 260.dp)
                    .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(12.dp))
    }
    // Every item is followed by an 8 dp gap, including the last one, which adds space above the
    // bottom navigation.
    page.items.forEach { item ->
        WhatsNewItemRow(item = item, style = style)
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Hero page content — icon badge, version caption, title, subtitle, then item rows.
 */
@Composable
private fun HeroPageContent(
    page: WhatsNewPage,
    version: String,
    style: WhatsNewDialogStyle,
    showVersionBadge: Boolean,
    iconResId: Int?,
    icon: ImageVector,
) {
    // WELCOME enlarges the title and subtitle line height and widens the spacing between items,
    // compared with the other style.
    val isWelcome = style == WhatsNewDialogStyle.WELCOME

    // Hero icon: use the drawable only when it resolves, else the vector icon
    val context = LocalContext.current
    // Keyed on iconResId and context, so the drawable lookup runs again only when one of them
    // changes. An id of null or 0, a lookup that returns null, or one that throws, such as
    // Resources.NotFoundException for an unknown id, all yield null, and the code below then draws
    // the vector icon instead. Resolving the id here up front means painterResource later only
    // receives an id that loaded once.
    val drawableResId =
        remember(iconResId, context) {
            if (iconResId != null && iconResId != 0) {
                try {
                    iconResId.takeIf { resId -> context.getDrawable(resId) != null }
                } catch (e: Exception) {
                    Timber
                        .tag("MONavigationDrawer")
                        .e(e, "Failed to load drawer icon resource (ID: $iconResId). Falling back.")
                    null
                }
            } else {
                null
            }
        }

    // A resolved drawable gets an 88 dp rounded tile with a border; otherwise the vector icon is
    // drawn 36 dp inside a 64 dp tinted circle. Both branches start with the same 8 dp top gap.
    if (drawableResId != null) {
        Spacer(Modifier.height(8.dp))
        Box(
            modifier =
                Modifier
                    .size(88.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f))
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
                        RoundedCornerShape(24.dp),
                    ).padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(drawableResId),
                contentDescription = page.title,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
    } else {
        Spacer(Modifier.height(8.dp))
        Box(
            modifier =
                Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(
                        Color(0xFF4A90E2).copy(alpha = 0.3f),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.White,
            )
        }
    }

    // The total gap between the icon and the title is 12 dp + badge + 16 dp when the badge is
    // shown, and 20 dp when it is hidden.
    if (showVersionBadge) {
        Spacer(Modifier.height(12.dp))

        // Version badge
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        Color(0xFF3B82F6),
                    ).padding(horizontal = 12.dp, vertical = 4.dp),
        ) {
            // The version string is passed as a format argument to the WhatsNewVersion string
            // resource, so the resource decides where the version appears in the caption.
            Text(
                text = stringResource(R.string.WhatsNewVersion, version),
                color = Color.White,
                style =
                    MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                    ),
            )
        }

        Spacer(Modifier.height(16.dp))
    } else {
        Spacer(Modifier.height(20.dp))
    }

    // Hero title
    Text(
        text = page.title,
        modifier = Modifier.fillMaxWidth(),
        style =
            MaterialTheme.typography.headlineSmall.copy(
                fontWeight = FontWeight.Bold,
                fontSize = if (isWelcome) MOTextSizes.textSize24 else MOTextSizes.textSize20,
            ),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
    )

    // Hero subtitle
    if (page.subtitle != null) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = page.subtitle,
            modifier = Modifier.fillMaxWidth(),
            style =
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = if (isWelcome) MOTextSizes.textSize18 else MOTextSizes.textSize16,
                ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }

    // Gap between the header block and the first item: 16 dp for WELCOME and 12 dp otherwise,
    // matching the wider per-item spacing below.
    Spacer(Modifier.height(if (isWelcome) 16.dp else 12.dp))

    // Item rows
    page.items.forEach { item ->
        WhatsNewItemRow(item = item, style = style)
        // As in the feature list, the gap also follows the last item: 10 dp in WELCOME and 6 dp
        // otherwise.
        Spacer(Modifier.height(if (isWelcome) 10.dp else 6.dp))
    }
}

/**
 * Screenshot page — shows a full screenshot image with title and subtitle.
 */
@Composable
private fun ScreenshotPageContent(page: WhatsNewPage) {
    // Kept in a local so that the title and subtitle share one alignment; unlike the feature list,
    // this page ignores the dialog style and is always start-aligned.
    val textAlign = TextAlign.Start

    Text(
        text = page.title,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = textAlign,
    )
    if (page.subtitle != null) {
        Spacer(Modifier.height(6.dp))
        Text(
            text = page.subtitle,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = textAlign,
        )
    }
    Spacer(Modifier.height(8.dp))
    // Same 90% width and Fit scaling as the feature list, but with a taller 400 dp cap, since the
    // screenshot is the page's main content. With no screenshot, the page shows only its text.
    page.screenshotResId?.let { resId ->
        Image(
            painter = painterResource(resId),
            contentDescription = page.title,
            modifier =
                Modifier
                    .fillMaxWidth(0.9f)
                    .heightIn(max = 400.dp)
                    .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Single thumbnail card: icon image on top, label below, description below that.
 */
@Composable
private fun ThumbnailCard(
    thumbnail: WhatsNewThumbnail,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, a weight(1f) from the grid row, comes first, so the rounded
    // background and padding apply within the card's share of the row.
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is cropped to fill a 56 dp square, so images with other aspect ratios are
        // trimmed rather than letterboxed. iconResId is non-null here, so the card always tries to
        // load an image.
        Image(
            painter = painterResource(thumbnail.iconResId),
            contentDescription = thumbnail.label,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(6.dp))
        // The label and description are each limited to two lines, so long text is cut off instead
        // of making one card in a row much taller than the other.
        Text(
            text = thumbnail.label,
            style =
                MaterialTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight.Bold,
                ),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            maxLines = 2,
        )
        if (thumbnail.description != null) {
            Text(
                text = thumbnail.description,
                style =
                    MaterialTheme.typography.labelSmall.copy(
                        fontSize = 9.sp,
                    ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                maxLines = 2,
            )
        }
    }
}

/**
 * Thumbnail grid page — headline, subtitle, then 2-column grid of thumbnail cards.
 */
@Composable
private fun ThumbnailGridPageContent(page: WhatsNewPage) {
    Text(
        text = page.title,
        modifier = Modifier.fillMaxWidth(),
        style =
            MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold,
            ),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
    )
    if (page.subtitle != null) {
        Spacer(Modifier.height(4.dp))
        Text(
            text = page.subtitle,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Start,
        )
    }
    Spacer(Modifier.height(12.dp))

    // Thumbnails are laid out two per row. For example, five thumbnails become rows of 2, 2 and 1;
    // an empty list draws no rows and leaves only the header.
    page.thumbnails.chunked(2).forEach { rowThumbnails ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            rowThumbnails.forEach { thumb ->
                ThumbnailCard(
                    thumbnail = thumb,
                    modifier = Modifier.weight(1f),
                )
            }
            // A lone card in the last row would otherwise take the full width through its weight.
            // The weighted Spacer claims the other half, so it keeps the same width as the cards
            // above it.
            if (rowThumbnails.size < 2) {
                Spacer(Modifier.weight(1f))
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Bottom navigation: animated page indicator dots (multi-page only), then a skip button
 * and a next / get-started button.
 */
@Composable
private fun WhatsNewBottomNavigation(
    pagerState: PagerState,
    pageCount: Int,
    isLastPage: Boolean,
    isMultiPage: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit,
) {
    // Uses the shared PagerState for the dots, while isLastPage is computed by the caller from
    // that same state, so the dots and the button label change on the same recomposition.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 8.dp, bottom = 16.dp),
    ) {
        if (isMultiPage) {
            // Animated page indicator dots
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Draws one dot per page. The current dot animates its colour and grows from 6 to
                // 8 dp; the size change is immediate, not animated.
                for (pos in 0 until pageCount) {
                    // animateColorAsState is called once per loop turn, so each dot keeps its own
                    // animation state by its position in the loop. The pageCount passed in matches
                    // pages.size, so there is one dot for each pager page.
                    val dotColor by animateColorAsState(
                        targetValue =
                            if (pos == pagerState.currentPage) {
                                Color(0xFF3B82F6)
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
                            },
                        label = "dotColor",
                    )
                    Box(
                        modifier =
                            Modifier
                                .padding(horizontal = 3.dp)
                                .size(if (pos == pagerState.currentPage) 8.dp else 6.dp)
                                .clip(CircleShape)
                                .background(dotColor),
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Skip is wired to onBack, which the dialog sets to onDismiss, so it closes the whole
            // dialog from any page rather than stepping back one page.
            TextButton(onClick = onBack) {
                Text(stringResource(R.string.whats_new_skip))
            }

            // On the last page the primary button calls onFinish and reads get-started; before
            // that it calls onNext and reads next. A single-page dialog therefore only ever shows
            // get-started.
            MOButton(
                onClick = if (isLastPage) onFinish else onNext,
                text =
                    if (isLastPage) {
                        stringResource(R.string.whats_new_get_started)
                    } else {
                        stringResource(R.string.whats_new_next)
                    },
                variant = MOButtonVariant.Primary,
            )
        }
    }
}

/**
 * Draws one item row in one of two looks. The WELCOME style draws a gradient card with an optional
 * image and exits early. Every other style draws a flat row with an optional FIX or NEW badge;
 * that style ignores iconResId.
 */
@Composable
fun WhatsNewItemRow(
    item: WhatsNewItem,
    modifier: Modifier = Modifier,
    style: WhatsNewDialogStyle = WhatsNewDialogStyle.UPDATE,
) {
    val isNew = item.isNew
    val isFix = item.isFix
    val iconResId = item.iconResId

    // The WELCOME branch never shows the isNew or isFix badge; it shows the item's image or an
    // accent dot instead.
    if (style == WhatsNewDialogStyle.WELCOME) {
        val cardShape = RoundedCornerShape(18.dp)
        val imageShape = RoundedCornerShape(16.dp)
        // The gradient runs from a faint surfaceVariant to a nearly opaque surface. Inside the
        // dialog both come from dialogColorScheme, so the row blends with the card background.
        val gradient =
            Brush.linearGradient(
                listOf(
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                    MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
                ),
            )

        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .clip(cardShape)
                    .background(brush = gradient, shape = cardShape)
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.35f),
                        cardShape,
                    ).padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An item image is cropped into a 74 dp rounded tile. With no image, a 10 dp dot with
            // 4 dp side padding keeps the text from sitting against the card edge.
            if (iconResId != null) {
                Box(
                    modifier =
                        Modifier
                            .size(74.dp)
                            .clip(imageShape)
                            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.78f))
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.28f),
                                imageShape,
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = item.title,
                        modifier = Modifier.fillMaxSize().clip(imageShape),
                        contentScale = ContentScale.Crop,
                    )
                }
            } else {
                // Small accent dot when the item has no image
                Box(
                    modifier =
                        Modifier
                            .padding(start = 4.dp, end = 4.dp)
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF3B82F6).copy(alpha = 0.85f)),
                )
            }
            Spacer(Modifier.width(14.dp))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = item.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                if (item.description != null) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = item.description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall.copy(lineHeight = MOTextSizes.textSize14),
                    )
                }
            }
        }
        // The return keeps the flat layout below from also being drawn for WELCOME rows.
        return
    }

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                .padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // isFix is tested before isNew, so an item flagged as both gets the FIX badge and its
        // colour.
        val badgeColor =
            when {
                isFix -> Color(0xFFEF4444)
                isNew -> Color(0xFF3B82F6)
                else -> Color(0xFF10B981)
            }
        val label =
            when {
                isFix -> "FIX"
                isNew -> "NEW"
                else -> ""
            }

        // When neither flag is set, the label is blank, so no badge and no 8 dp spacer are drawn
        // and the text column starts at the row's padding.
        if (label.isNotEmpty()) {
            Box(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(badgeColor)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
            ) {
                Text(
                    text = label,
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) lets the text take all width left after the badge, so long titles wrap
        // instead of pushing past the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = item.title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            if (item.description != null) {
                Text(
                    text = item.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun WelcomeDialogPreview() {
    // The preview passes a single HERO page in the WELCOME style, so it shows the no-pager path,
    // the icon tile from iconResId, and an immediate get-started button.
    MOTheme {
        WhatsNewDialog(
            dismissible = true,
            onDismiss = {},
            version = "1.2-preview",
            pages =
                listOf(
                    WhatsNewPage(
                        type = WhatsNewPageType.HERO,
                        title = stringResource(R.string.whats_new_welcome_title),
                        subtitle = stringResource(R.string.whats_new_welcome_subtitle),
                        items =
                            listOf(
                                WhatsNewItem(
                                    title = stringResource(R.string.whats_new_feature_monitor_title),
                                    description = stringResource(R.string.whats_new_feature_monitor_desc),
                                    isNew = true,
                                ),
                                WhatsNewItem(
                                    title = stringResource(R.string.whats_new_feature_analysis_title),
                                    description = stringResource(R.string.whats_new_feature_analysis_desc),
                                    isNew = true,
                                ),
                                WhatsNewItem(
                                    title = stringResource(R.string.whats_new_feature_alignment_title),
                                    description = stringResource(R.string.whats_new_feature_alignment_desc),
                                    isNew = true,
                                ),
                                WhatsNewItem(
                                    title = stringResource(R.string.whats_new_feature_tts_title),
                                    description = stringResource(R.string.whats_new_feature_tts_desc),
                                    isNew = true,
                                ),
                            ),
                    ),
                ),
            style = WhatsNewDialogStyle.WELCOME,
            iconResId = R.drawable.ic_googleplaygraphics_main,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun WhatsNewPagerDialogPreview() {
    MOTheme {
        // The text above and below the dialog renders in the preview's own layout; the dialog
        // itself is composed in a separate window.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.whats_new_feature_page_title),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(20.dp))

            val version = "2.0.0"

            // The preview has two pages and gives neither one a type, so both use WhatsNewPage's
            // default type. Two pages enable the pager, the indicator dots and the next button on
            // the first page.
            WhatsNewDialog(
                dismissible = true,
                onDismiss = {},
                version = version,
                pages =
                    listOf(
                        WhatsNewPage(
                            title = stringResource(R.string.whats_new_monitor_page_title),
                            subtitle = stringResource(R.string.whats_new_monitor_page_subtitle),
                            items =
                                listOf(
                                    WhatsNewItem(
                                        title = stringResource(R.string.whats_new_monitor_observation_tracking_title),
                                        description = stringResource(R.string.whats_new_monitor_observation_tracking_desc),
                                        isNew = true,
                                    ),
                                    WhatsNewItem(
                                        title = stringResource(R.string.whats_new_monitor_drift_detection_title),
                                        description = stringResource(R.string.whats_new_monitor_drift_detection_desc),
                                        isNew = true,
                                    ),
                                    WhatsNewItem(
                                        title = stringResource(R.string.whats_new_monitor_guiding_quality_title),
                                        description = stringResource(R.string.whats_new_monitor_guiding_quality_desc),
                                        isNew = true,
                                    ),
                                ),
                            screenshotResId = null,
                        ),
                        WhatsNewPage(
                            title = stringResource(R.string.whats_new_analysis_page_title),
                            subtitle = stringResource(R.string.whats_new_analysis_page_subtitle),
                            items =
                                listOf(
                                    WhatsNewItem(
                                        title = stringResource(R.string.whats_new_analysis_fwhm_title),
                                        description = stringResource(R.string.whats_new_analysis_fwhm_desc),
                                        isNew = true,
                                    ),
                                    WhatsNewItem(
                                        title = stringResource(R.string.whats_new_analysis_eccentricity_title),
                                        description = stringResource(R.string.whats_new_analysis_eccentricity_desc),
                                        isNew = true,
                                    ),
                                ),
                        ),
                    ),
            )

            Spacer(Modifier.height(16.dp))
            Text(
                text = "⬇ Dialog rendered as Dialog overlay",
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
