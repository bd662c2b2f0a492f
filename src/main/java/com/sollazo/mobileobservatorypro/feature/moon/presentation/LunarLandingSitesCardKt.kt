/*
 * Renders a card listing lunar landing sites as a table with two parts: a fixed-width column
 * holding a thumbnail and the site name, and a horizontally scrolling area with year, longitude
 * and latitude. One ScrollState is shared by the header and every row, so all data columns scroll
 * together. Thumbnails are loaded once on a background coroutine into a map keyed by normalized
 * site name, and each row reads from that map. The list starts collapsed to ten rows and has a
 * toggle to expand it. Tapping a row sets the state that opens the feature info dialog, and the
 * help icon opens a separate explanatory dialog.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.common.extensions.detachForCompose
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Thumbnail edge in dp; the header also uses it, plus 8, for the spacer before its name label.
 */
private val thumbnailSize = 36f

// Bounds for the width of the site name column
private val minListHeight = 164f
/**
 * Upper bound applied together with minListHeight when computing fixedWidth, so the name column
 * stays between 164 and 200 dp.
 */
private val maxListHeight = 200f

// Column widths
private val columnWidth = 74f

/**
 * Despite its name, this colour is given to every even-indexed row to produce striping; it is not
 * tied to any selection.
 */
private val selectedRowColor = Color(0xFF242424)
private val rowColor = Color(0xFF2E2E2E)

@Composable
fun LunarLandingSitesCard(
    modifier: Modifier = Modifier,
    widthDp: Float = 0f,
    heightDp: Float = 0f,
    spacing: Float = 0f,
    image: Bitmap? = null,
    dialogSize: Float = 0.5833333f,
) {
    val context = LocalContext.current
    // Hoisted here and passed to the header and to each row, so a swipe in any of them moves every
    // data column by the same offset.
    val horizontalScrollState = rememberScrollState()
    // Remembered so the site list is read once for as long as the card stays in composition.
    val allSites = remember { LunarLandingSite.sites }
    var showInfo by remember { mutableStateOf(false) }
    // A non-null value opens MoonFeatureInfoDialog; a row click sets it and the dialog's dismiss
    // callback resets it to null.
    var selectedInfo by remember {
        mutableStateOf<MoonFeatureInfo?>(null)
    }
    // Saveable so the expanded or collapsed choice survives activity recreation, unlike the dialog
    // flags above it.
    var showLandingSites by rememberSaveable { mutableStateOf(false) }

    // When collapsed, only the first ten sites are shown; take returns the whole list if it holds
    // ten or fewer.
    val visibleSites = if (showLandingSites) allSites else allSites.take(10)
    // The show more/less toggle is composed only when there are more than ten sites.
    val hasMoreSites = allSites.size > 10

    // Load thumbnails on IO thread
    var thumbnails by remember { mutableStateOf<Map<String, ImageBitmap>>(emptyMap()) }
    // Keyed on Unit, so this runs once when the card enters composition and is not restarted on
    // recomposition. The map is assigned in a single step after the loop, so all thumbnails appear
    // together rather than one by one.
    LaunchedEffect(Unit) {
        thumbnails = withContext(Dispatchers.IO) {
            val loaded = LinkedHashMap<String, ImageBitmap>()
            for (site in allSites) {
                // Normalizing the name here must match the lookup made for each row, or a row will
                // not find its thumbnail.
                val imageName = normalizeFeatureName(site.name)
                // A site whose bitmap fails to load or detach is skipped, and its row then shows
                // the empty black thumbnail box.
                val bitmap = loadLunarBitmap(context, 8, imageName) ?: continue
                val detached = bitmap.detachForCompose() ?: continue
                // If two sites normalize to the same name, the later site's bitmap overwrites the
                // earlier one.
                loaded[imageName] = detached.asImageBitmap()
            }
            loaded
        }
    }

    MOCard(
        modifier = modifier,
        title = stringResource(R.string.lunar_landings_title),
        subtitle = stringResource(R.string.lunar_landings_description),
        headerActions = {
            IconButton(
                onClick = { showInfo = true },
                modifier = Modifier.size(32.dp)
            ) {
                // A 16 dp icon inside a 32 dp button keeps the touch target larger than the glyph.
                Icon(
                    Icons.AutoMirrored.Filled.Help,
                    contentDescription = stringResource(R.string.lunar_feature_info_content_description),
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    ) {
        // BoxWithConstraints supplies maxWidth, which sizes the fixed name column.
        BoxWithConstraints {
            // The name column takes 44% of the available width, clamped to 164–200 dp. For
            // example, 360 dp gives 158.4, which is raised to 164; 420 dp gives 184.8, which is
            // kept; 500 dp gives 220, which is capped at 200.
            val fixedWidth = (maxWidth * 0.44f).coerceIn(minListHeight.dp, maxListHeight.dp).value
            // Every visible row is composed eagerly inside a plain Column, so expanding the list
            // composes all of the sites.
            Column {
                // Header row
                LunarLandingSitesHeader(
                    scrollState = horizontalScrollState,
                    totalWidth = fixedWidth
                )

                // Site rows
                visibleSites.forEachIndexed { index, site ->
                    val thumb = thumbnails[normalizeFeatureName(site.name)]
                    // Parity is counted within visibleSites, so the striping restarts from the top
                    // whenever the list is expanded or collapsed.
                    val isEven = index % 2 == 0
                    // On click, the site is converted to a MoonFeatureInfo using the caller's
                    // widthDp, heightDp and spacing, and assigning it opens the info dialog.
                    LunarLandingSiteRow(
                        site = site,
                        thumbnail = thumb,
                        isEven = isEven,
                        horizontalScrollState = horizontalScrollState,
                        totalWidth = fixedWidth,
                        onRowClick = { clicked ->
                            selectedInfo = landingSiteToMoonFeatureInfo(clicked, context, widthDp, heightDp, spacing)
                        }
                    )
                }

                // Show more / less toggle
                if (hasMoreSites) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFF1E1E1E))
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Flipping the flag recomputes visibleSites on the next recomposition.
                        TextButton(
                            onClick = { showLandingSites = !showLandingSites }
                        ) {
                            // While the list is expanded the label reads show_less; otherwise it
                            // reads show_more.
                            Text(
                                text = stringResource(
                                    if (showLandingSites) R.string.show_less
                                    else R.string.show_more
                                ),
                                color = Color(0xFF81C784)
                            )
                        }
                    }
                }
            }
        }
    }

    // Visibility is driven by showInfo; both dismissing and confirming clear that flag.
    MOAlertDialog(
        isVisible = showInfo,
        onDismiss = { showInfo = false },
        title = stringResource(R.string.lunar_landings_info_title),
        subtitle = stringResource(R.string.lunar_landings_info_body),
        confirmText = stringResource(android.R.string.ok),
        onConfirm = { showInfo = false },
        textAlign = TextAlign.Start,
        isScrollable = true,
        maxContentHeight = 400
    )
    // Receives selectedInfo, which may be null, together with the card's bitmap and dialogSize for
    // the illumination view.
    MoonFeatureInfoDialog(
        selectedInfo,
        { selectedInfo = null },
        illuminationBitmap = image,
        illuminationMapFov = dialogSize)
}

/**
 * Header row whose layout mirrors LunarLandingSiteRow: a name area of totalWidth followed by a
 * weighted, scrollable area that uses the shared ScrollState.
 */
@Composable
private fun LunarLandingSitesHeader(
    scrollState: ScrollState,
    totalWidth: Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .padding(horizontal = 4.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .width(totalWidth.dp)
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Space for thumbnail
            Spacer(Modifier.width((thumbnailSize + 8f).dp))

            Text(
                text = stringResource(R.string.lunar_landing_site_column),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = MOTextSizes.textSize15
                ),
            )
        }

        // Uses the same ScrollState as the rows, so the column titles move with the data beneath
        // them.
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val headers = listOf(
                stringResource(R.string.lunar_landing_year_column),
                stringResource(R.string.lunar_feature_lon_column),
                stringResource(R.string.lunar_feature_lat_column)
            )
            // A divider of 1 dp by 20 dp is drawn before every label except the first, which gives
            // two dividers for the three labels.
            headers.forEachIndexed { index, label ->
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(20.dp)
                            .background(Color.Black.copy(alpha = 0.3f))
                    )
                }
                Box(
                    modifier = Modifier.width(columnWidth.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = MOTextSizes.textSize15
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * One table row. The name area has a fixed width of totalWidth, and the remaining width scrolls
 * horizontally with the shared state.
 */
@Composable
private fun LunarLandingSiteRow(
    site: LunarLandingSite,
    thumbnail: ImageBitmap?,
    isEven: Boolean,
    horizontalScrollState: ScrollState,
    totalWidth: Float,
    onRowClick: (LunarLandingSite) -> Unit,
    modifier: Modifier = Modifier
) {
    // Even indices get the darker of the two colours.
    val backgroundColor = if (isEven) selectedRowColor else rowColor

    // Background is applied before clickable, and padding after it, so the whole row including its
    // padding responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable { onRowClick(site) }
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed column — thumbnail + name (single line)
        Row(
            modifier = Modifier
                .width(totalWidth.dp)
                .padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The black clipped box is always drawn, so the layout stays the same when no
            // thumbnail is available.
            Box(
                modifier = Modifier
                    .size(thumbnailSize.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                // Crop fills the 36 dp square without distorting the image.
                thumbnail?.let { bmp ->
                    Image(
                        bitmap = bmp,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Spacer(Modifier.width(8.dp))

            // The weight makes the name take whatever remains of totalWidth after the thumbnail
            // and spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Long names are cut to one line with an ellipsis so that every row keeps the same
                // height.
                Text(
                    text = site.name,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = MOTextSizes.textSize16
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // Scrollable columns (year, lon, lat)
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(horizontalScrollState),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The year is shown exactly as stored, with no formatting.
            LandingDataCell(site.year.toString())
            // Locale.US forces a dot as the decimal separator; for example, 23.47 becomes "23.5°".
            LandingDataCell(String.format(Locale.US, "%.1f°", site.selenographicLonDeg))
            LandingDataCell(String.format(Locale.US, "%.1f°", site.selenographicLatDeg))
        }
    }
}

/**
 * Emits a 1 dp spacer and then a 74 dp box directly into the caller's Row, so each of the three
 * cells adds 75 dp of width.
 */
@Composable
private fun LandingDataCell(text: String) {
    Spacer(modifier = Modifier.width(1.dp))
    Box(
        modifier = Modifier.width(columnWidth.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = MOTextSizes.textSize16
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Preview with default arguments: zero sizes, no illumination bitmap, and the default dialog size.
 */
@Preview
@Composable
private fun LunarLandingSitesCardPreview() {
    MOTheme(darkTheme = true) {
        LunarLandingSitesCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
