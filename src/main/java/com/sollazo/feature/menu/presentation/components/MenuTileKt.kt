/*
 * Renders one square menu tile in Jetpack Compose. MenuTile first picks a color filter from the
 * item's enabled state, the red-filter setting and the icon name. It then dispatches on the
 * celestial id, icon type and title to one of five private layouts, and adds a lock badge for
 * locked premium items. All five draw a black bordered square with a 7dp padded, 4dp rounded image
 * area and a bold title of at most two lines. Every layout except EarthMapLayout fills that area
 * through MenuIcon, which loads the drawable by name via loadSampledBitmap inside remember and can
 * override the filter for a few names.
 */
package com.sollazo.feature.menu.presentation.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.common.extensions.detachForCompose
import com.sollazo.designsystem.component.MOBadge
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.feature.menu.domain.model.CelestialCategory
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.presentation.LegacyMenuIcons
import com.sollazo.mobileobservatorypro.core.resources.R
import sh.calvin.reorderable.ReorderableCollectionItemScope
import timber.log.Timber

/**
 * Each of the first three rows gives one output channel as the same weighted sum 0.299R + 0.587G +
 * 0.114B, so red, green and blue come out equal and the image turns gray. The last row copies
 * alpha, and the fifth column adds no offset. Example: pure red (1, 0, 0) becomes (0.299, 0.299,
 * 0.299).
 */
private val grayscaleFilter = ColorFilter.colorMatrix(
    ColorMatrix(
        floatArrayOf(
            0.299f, 0.587f, 0.114f, 0f, 0f,
            0.299f, 0.587f, 0.114f, 0f, 0f,
            0.299f, 0.587f, 0.114f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
    )
)

/**
 * Modulate multiplies each source pixel by this color, so bright parts take the tint and dark
 * parts stay dark. MenuTile uses it in red-filter mode for every enabled icon not matched by the
 * sun or favorite rules.
 */
private val disabledTintFilter = ColorFilter.tint(Color(0xFF8A1A14), BlendMode.Modulate)
/**
 * Shared by the tint filters below and by MenuIcon's accent-tint path and fallback star.
 */
private val accentColor = Color(0xFFB5261A)
/**
 * SrcIn keeps only the icon's alpha and paints every visible pixel in the accent color, turning
 * the icon into a flat silhouette. MenuTile picks this for the dynamic "icon_sun" icon in red
 * mode.
 */
private val sunTintFilter = ColorFilter.tint(accentColor, BlendMode.SrcIn)

/**
 * Built the same way as sunTintFilter. MenuTile selects it in red mode for resource icons whose
 * name is in favoriteIconNames.
 */
private val favoriteTintFilter = ColorFilter.tint(accentColor, BlendMode.SrcIn)

/**
 * Resource icon names that get the accent color in red-filter mode. They are checked both in
 * MenuTile's filter choice and in MenuIcon, which then draws them with its own accent tint.
 */
private val favoriteIconNames = setOf(
    "icon_search",
    "icon_settings",
    "icon_rate"
)

/**
 * Accent at 62% alpha. In red mode it replaces the full accent for disabled items, both for
 * accent-tinted icons and for the fallback star.
 */
private val dimmedAccentColor = accentColor.copy(alpha = 0.62f)

/**
 * Resource names that StandardLayout checks; a match switches its icon scaling from Crop to
 * Inside.
 */
private val plainIconNames = emptySet<String>()

/**
 * Resource names whose icon StandardLayout aligns to the bottom center instead of the center.
 */
private val equipmentIconNames = setOf("icon_my_equipment")

/**
 * A Compose display tile for menu items.
 * Uses MOBadge for notification counts.
 */
@Composable
fun MenuTile(
    item: MenuItem,
    modifier: Modifier = Modifier,
    notificationCount: Int? = null,
    celestialInfo: CelestialObjectInfo? = null,
    celestialObjectBitmap: Bitmap? = null,
    isEditMode: Boolean = false,
    isPremiumUnlocked: Boolean = false,
    onClick: () -> Unit,
    reorderableScope: ReorderableCollectionItemScope? = null
) {
    // Read from a composition local, so a change of the red-filter state recomposes the tile and
    // recomputes the filter below.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    // Branches are tried in order, so a disabled item is always grayscale even in red mode, and in
    // normal mode every enabled item gets no filter. Example: an enabled Resource "icon_settings"
    // in red mode passes the first three branches and gets favoriteTintFilter. An enabled Dynamic
    // icon other than "icon_sun" falls through to the last branch.
    val colorFilter = when {
        // Disabled items are rendered in grayscale.
        !item.isEnabled -> grayscaleFilter

        // For enabled items, normal mode stays uncolored/default.
        !redFilterEnabled -> null

        // In red mode: the sun icon gets the accent tint.
        item.iconType is MenuItemIconType.Dynamic &&
            item.iconType.resourceName == "icon_sun" ->
            sunTintFilter

        // In red mode: favorite-menu items get the accent tint, other
        // resource icons the red tint.
        item.iconType is MenuItemIconType.Resource ->
            if (item.iconType.resourceName in favoriteIconNames) {
                favoriteTintFilter
            } else {
                disabledTintFilter
            }

        // Fallback for other menu item types: also red tint in red mode.
        else ->
            disabledTintFilter
    }

    // The notification count goes to MOBadge; the whole tile body is its content.
    MOBadge(
        count = notificationCount,
        modifier = modifier
    ) {
        // This Box gives PremiumIndicator a BoxScope, so it can align to the top end over
        // whichever layout is drawn.
        Box(modifier = Modifier) {
            // Null for every item type other than CelestialObject, so those items skip the first
            // branch.
            val celestialId = (item.type as? MenuItemType.CelestialObject)?.celestialObjectId
            // Dispatch order matters. A sun or moon object uses CelestialObjectLayout whatever its
            // icon. The title test for "Save" only runs for items that the photo and earth-map
            // tests did not catch.
            if (celestialId == "sun" || celestialId == "moon") {
                // Each missing celestialInfo field falls back to a fixed display string. Only the
                // moon receives celestialObjectBitmap, so the sun always draws its iconType
                // through MenuIcon.
                CelestialObjectLayout(
                    item = item,
                    riseTime = celestialInfo?.riseTime ?: "06:30",
                    setTime = celestialInfo?.setTime ?: "18:45",
                    altitude = celestialInfo?.altitude ?: "45°",
                    direction = celestialInfo?.direction ?: "N",
                    celestialObjectBitmap = if (celestialId == "moon") celestialObjectBitmap else null,
                    colorFilter = colorFilter
                )
            } else if (item.iconType is MenuItemIconType.Resource && item.iconType.resourceName.startsWith("photo_icon_")) {
                // Resource icons whose name begins with "photo_icon_" are cropped to fill the
                // image area, centered.
                PhotoLayout(
                    item = item,
                    colorFilter = colorFilter
                )
            } else if (item.iconType is MenuItemIconType.Custom && item.iconType.customType == "earth_map") {
                // EarthMapLayout draws no image and takes no colorFilter, so neither the grayscale
                // nor the red-mode tint reaches its body.
                EarthMapLayout(
                    item = item
                )
            } else if (item.title.contains("Save", ignoreCase = true)
                && !item.title.contains("Predefined", ignoreCase = true)
                && !item.title.contains("Exciting", ignoreCase = true)
                && !item.title.contains("Besondere", ignoreCase = true)
            ) {
                // Chosen by title text, matched case-insensitively. A title containing "Save"
                // qualifies unless it also contains one of the three excluded words, so the choice
                // depends on the title, not the item type. Example: "save view" qualifies, while
                // "Predefined saves" goes on to StandardLayout.
                SkySaveLayout(
                    item = item,
                    colorFilter = colorFilter
                )
            } else {
                // Reached by every item that no earlier branch matched, including Custom icons
                // whose customType is not "earth_map".
                StandardLayout(
                    item = item,
                    colorFilter = colorFilter
                )
            }

            // Premium indicator
            if (!isPremiumUnlocked && item.isPremiumFeature) {
                // Shown only while premium is locked. It is declared after the layout, so it draws
                // on top of it.
                PremiumIndicator(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(2.dp)
                )
            }
        }
    }
}

/**
 * Draws the generic tile. The alignment chosen here goes both to the inner Box and to MenuIcon's
 * Image. With Crop scaling, that alignment decides which part of an oversized drawable stays
 * visible, so for the equipment icon BottomCenter keeps the bottom edge and cuts from the top.
 */
@Composable
private fun StandardLayout(
    item: MenuItem,
    modifier: Modifier = Modifier,
    colorFilter: androidx.compose.ui.graphics.ColorFilter? = null
) {
    // True only for names in plainIconNames. It switches scaling to Inside, which shrinks a large
    // drawable to fit whole rather than filling the area and cutting it.
    val isPlainXmlIcon = item.iconType is MenuItemIconType.Resource &&
        item.iconType.resourceName in plainIconNames

    val iconAlignment = if (
        item.iconType is MenuItemIconType.Resource &&
        item.iconType.resourceName in equipmentIconNames
    ) {
        Alignment.BottomCenter
    } else {
        Alignment.Center
    }

    // Both colors pass through nightAwareNeutral with true; the tile background stays black in
    // every mode.
    val tileBorder = Color(0xFF213751).nightAwareNeutral(true)
    val tileTitleColor = Color.White.nightAwareNeutral(true)
    // aspectRatio(1f) makes the tile as tall as the width its parent grid gives it.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.Black, RectangleShape)
            .border(0.25.dp, tileBorder, RectangleShape)
    ) {
        // The title is measured first and the weighted box gets the rest, so SpaceBetween has no
        // spare height to spread. A two-line title therefore shrinks the icon area rather than the
        // text.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon area takes the remaining space above the title.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Padding comes before clip, so the 4dp rounded corners cut the icon itself,
                // inside a 7dp margin.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(7.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentAlignment = iconAlignment
                ) {
                    val alignment = iconAlignment

                    // The icon fills the padded box, so the contentScale and alignment arguments
                    // decide placement rather than the Box's contentAlignment.
                    MenuIcon(
                        type = item.iconType,
                        contentDescription = item.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = if (isPlainXmlIcon) ContentScale.Inside else ContentScale.Crop,
                        item = item,
                        colorFilter = colorFilter,
                        alignment = alignment
                    )
                }
            }
            // Only the icon receives colorFilter; the title keeps its color when the icon is
            // grayscale or tinted.
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = MOTextSizes.textSize11,
                    fontWeight = FontWeight.Bold
                ),
                color = tileTitleColor,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * Uses the same frame as StandardLayout, but always crops the image to fill, centered, and gives
 * the title 4dp horizontal padding instead of 2dp. The column sets no horizontal alignment because
 * both children fill the width.
 */
@Composable
private fun PhotoLayout(
    item: MenuItem,
    modifier: Modifier = Modifier,
    colorFilter: androidx.compose.ui.graphics.ColorFilter? = null
) {
    val tileBorder = Color(0xFF213751).nightAwareNeutral(true)
    val tileTitleColor = Color.White.nightAwareNeutral(true)
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.Black, RectangleShape)
            .border(0.25.dp, tileBorder, RectangleShape)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Photo fills the area above the title, cropped to fit
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .padding(7.dp)
                        .clip(RoundedCornerShape(4.dp))
                ) {
                    // No alignment is passed, so MenuIcon's default Center applies and the crop
                    // cuts evenly from both sides.
                    MenuIcon(
                        type = item.iconType,
                        contentDescription = item.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        item = item,
                        colorFilter = colorFilter,
                    )
                }
            }
            // Menu title at the bottom.
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = MOTextSizes.textSize11,
                    fontWeight = FontWeight.Bold
                ),
                color = tileTitleColor,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * Draws the same tile frame with a three-color radial gradient in place of an image. No drawable
 * is loaded and no color filter applies, so the body looks the same in every mode and enabled
 * state.
 */
@Composable
private fun EarthMapLayout(
    item: MenuItem,
    modifier: Modifier = Modifier
) {
    val tileBorder = Color(0xFF213751).nightAwareNeutral(true)
    val tileTitleColor = Color.White.nightAwareNeutral(true)
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.Black, RectangleShape)
            .border(0.25.dp, tileBorder, RectangleShape)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Map body fills the area above the title, padded + rounded.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .padding(7.dp)
                        .clip(RoundedCornerShape(4.dp))
                ) {
                    // With no center or radius given, the gradient is centered on this box, so the
                    // first color sits in the middle and the last toward the edges.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.radialGradient(
                                    colors = listOf(
                                        Color(0xFF1E3C72), // Dark Blue
                                        Color(0xFF2A5298), // Blue
                                        Color(0xFF0F2027)  // Near-black
                                    )
                                )
                            )
                    )
                }
            }
            // Menu title at the bottom.
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = MOTextSizes.textSize11,
                    fontWeight = FontWeight.Bold
                ),
                color = tileTitleColor,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * Mirrors PhotoLayout: a cropped, centered image through MenuIcon with the tile's color filter,
 * and the title below it.
 */
@Composable
private fun SkySaveLayout(
    item: MenuItem,
    modifier: Modifier = Modifier,
    colorFilter: androidx.compose.ui.graphics.ColorFilter? = null
) {
    val tileBorder = Color(0xFF213751).nightAwareNeutral(true)
    val tileTitleColor = Color.White.nightAwareNeutral(true)
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.Black, RectangleShape)
            .border(0.25.dp, tileBorder, RectangleShape)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Image body fills the area above the title, padded + rounded.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .padding(7.dp)
                        .clip(RoundedCornerShape(4.dp))
                ) {
                    MenuIcon(
                        type = item.iconType,
                        contentDescription = item.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        item = item,
                        colorFilter = colorFilter,
                    )
                }
            }
            // Menu title at the bottom.
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = MOTextSizes.textSize11,
                    fontWeight = FontWeight.Bold
                ),
                color = tileTitleColor,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * Stacks three layers in one Box: the dimmed image, an info column at the top start and the title
 * at the bottom center. Later children draw on top, so the text overlays the image. The four
 * strings are shown as given, with altitude and direction joined by one space: "45°" and "N"
 * display as "45° N".
 */
@Composable
private fun CelestialObjectLayout(
    item: MenuItem,
    riseTime: String,
    setTime: String,
    altitude: String,
    direction: String,
    modifier: Modifier = Modifier,
    celestialObjectBitmap: Bitmap? = null,
    colorFilter: androidx.compose.ui.graphics.ColorFilter? = null
) {
    val tileBorder = Color(0xFF213751).nightAwareNeutral(true)
    // Info lines use a lighter gray than the white title, both passed through nightAwareNeutral.
    val infoTextColor = Color(0xFFCCCCCC).nightAwareNeutral(true)
    val tileTitleColor = Color.White.nightAwareNeutral(true)

    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.Black, RectangleShape)
            .border(0.25.dp, tileBorder, RectangleShape)
    ) {
        // fillMaxSize(1f) equals fillMaxSize(). It gives the align() calls in the children the
        // whole tile to place against.
        Box(modifier = Modifier.fillMaxSize(1f)) {
            // Object image, dimmed behind the info text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(7.dp)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                // When this yields null, MenuIcon draws the item's icon instead, with the same 40%
                // alpha and crop.
                val stableBitmap = rememberMOStableImageBitmap(celestialObjectBitmap)
                if (stableBitmap != null) {
                    // The image is marked decorative; the title text below carries the object's
                    // name.
                    Image(
                        bitmap = stableBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(0.40f),
                        contentScale = ContentScale.Crop,
                        colorFilter = colorFilter
                    )
                } else {
                    MenuIcon(
                        type = item.iconType,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(0.40f),
                        contentScale = ContentScale.Crop,
                        item = item,
                        colorFilter = colorFilter
                    )
                }
            }

            // Info column (rise, set, altitude and direction) at the top left
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(4.dp)
            ) {
                // Rise time
                Row(
                    modifier = Modifier.padding(vertical = 1.dp, horizontal = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The content descriptions "Rise" and "Set" let screen readers tell the two
                    // time rows apart.
                    Icon(
                        Icons.Filled.ArrowDropUp,
                        contentDescription = "Rise",
                        modifier = Modifier.size(10.dp),
                        tint = infoTextColor
                    )
                    Text(
                        text = riseTime,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = MOTextSizes.textSize11
                        ),
                        color = infoTextColor,
                    )
                }

                // Set time
                Row(
                    modifier = Modifier.padding(vertical = 1.dp, horizontal = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        contentDescription = "Set",
                        modifier = Modifier.size(10.dp),
                        tint = infoTextColor
                    )
                    Text(
                        text = setTime,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = MOTextSizes.textSize11
                        ),
                        color = infoTextColor,
                    )
                }

                // Combined altitude and direction
                Text(
                    text = "$altitude $direction",
                    modifier = Modifier.padding(vertical = 1.dp, horizontal = 0.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = MOTextSizes.textSize11
                    ),
                    color = infoTextColor,
                )
            }

            // Object name at the bottom
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Drawn over the lower part of the image without its own background, so its
                // contrast rests on the image's 40% alpha.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = MOTextSizes.textSize11,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    ),
                    color = tileTitleColor,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Draws one icon according to its type. Resource and Dynamic icons get a drawable id by name from
 * LegacyMenuIcons, decode it once per id and fall back to a star when the id is 0 or decoding
 * fails. Custom icons always draw the icon_earth_map drawable over a gradient. Work inside
 * remember runs on the first composition and again only when its keys change.
 */
@Composable
private fun MenuIcon(
    type: MenuItemIconType,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    item: MenuItem? = null,
    colorFilter: ColorFilter? = null,
    alignment: Alignment = Alignment.Center
) {
    val context = LocalContext.current
    // Read here as well as in MenuTile because the Resource branch chooses accent tints itself,
    // apart from the colorFilter argument.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    when (type) {
        is MenuItemIconType.Resource -> {
            // Tint for the star fallback, in priority order: disabled in red mode gives the dimmed
            // accent, red mode gives the accent, disabled gives white at 42%, and otherwise white
            // at 86%. With item null, only the red-mode check decides.
            val fallbackTint = remember(item?.isEnabled, redFilterEnabled) {
                when {
                    item != null && !item.isEnabled && redFilterEnabled -> dimmedAccentColor
                    redFilterEnabled -> accentColor
                    item != null && !item.isEnabled -> Color.White.copy(alpha = 0.42f)
                    else -> Color.White.copy(alpha = 0.86f)
                }
            }
            val resourceName = type.resourceName
            // A result of 0 marks a name that was not found; the next step treats it as missing
            // instead of passing it to the decoder.
            val resId = remember(resourceName) {
                LegacyMenuIcons.getDrawableId(context, resourceName)
            }
            // Keyed on resId, so two names mapping to the same id share one decode. Decoding runs
            // synchronously during composition.
            val imageBitmap = remember(resId) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. Both
                // catches log and yield null, which leads to the star fallback.
                try {
                    if (resId != 0) {
                        loadSampledBitmap(context, resId)
                    } else {
                        Timber.tag("MenuTile").w("Invalid resource name: ${type.resourceName}")
                        null
                    }
                } catch (e: OutOfMemoryError) {
                    Timber.tag("MenuTile").e(e, "OutOfMemoryError loading bitmap resource $resourceName")
                    null
                } catch (e: Exception) {
                    Timber.tag("MenuTile").e(e, "Error loading bitmap resource $resourceName")
                    null
                }
            }
            // Keyed on the whole type value together with the red-filter state.
            val useAccentTint = remember(type, redFilterEnabled) {
                redFilterEnabled && type.resourceName in favoriteIconNames
            }
            // This path ignores the caller's colorFilter entirely. Example: a disabled
            // "icon_search" item in red mode gets grayscaleFilter from MenuTile, but here it draws
            // with dimmedAccentColor through ColorFilter.tint. Its default SrcIn blend paints
            // every visible pixel in that color.
            if (resId != 0 && useAccentTint) {
                val tint = if (item == null || item.isEnabled) accentColor else dimmedAccentColor
                if (imageBitmap != null) {
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = contentDescription,
                        modifier = modifier,
                        alignment = alignment,
                        contentScale = contentScale,
                        colorFilter = ColorFilter.tint(tint)
                    )
                } else {
                    // A nonzero id whose decode failed still gets the accent tint on the star, not
                    // fallbackTint.
                    MenuFallbackIcon(contentDescription, modifier, tint)
                }
            } else if (imageBitmap != null) {
                Image(
                    bitmap = imageBitmap,
                    contentDescription = contentDescription,
                    modifier = modifier,
                    alignment = alignment,
                    contentScale = contentScale,
                    colorFilter = colorFilter
                )
            } else {
                // Reached when resId is 0 or decoding failed, and the accent path did not apply.
                MenuFallbackIcon(contentDescription, modifier, fallbackTint)
            }
        }

        is MenuItemIconType.Dynamic -> {
            // Dynamic icons have no accent override. They always draw with the caller's
            // colorFilter, which MenuTile sets to sunTintFilter for "icon_sun" in red mode.
            val fallbackTint = remember(item?.isEnabled, redFilterEnabled) {
                when {
                    item != null && !item.isEnabled && redFilterEnabled -> dimmedAccentColor
                    redFilterEnabled -> accentColor
                    item != null && !item.isEnabled -> Color.White.copy(alpha = 0.42f)
                    else -> Color.White.copy(alpha = 0.86f)
                }
            }
            val resourceName = type.resourceName
            val resId = remember(resourceName) {
                LegacyMenuIcons.getDrawableId(context, resourceName)
            }
            val imageBitmap = remember(resId) {
                try {
                    if (resId != 0) {
                        loadSampledBitmap(context, resId)
                    } else {
                        Timber.tag("MenuTile").w("Invalid resource name: ${type.resourceName}")
                        null
                    }
                } catch (e: OutOfMemoryError) {
                    Timber.tag("MenuTile").e(e, "OutOfMemoryError loading dynamic bitmap $resourceName")
                    null
                } catch (e: Exception) {
                    Timber.tag("MenuTile").e(e, "Error loading dynamic bitmap $resourceName")
                    null
                }
            }
            if (imageBitmap != null) {
                Image(
                    bitmap = imageBitmap,
                    contentDescription = contentDescription,
                    modifier = modifier,
                    alignment = alignment,
                    contentScale = contentScale,
                    colorFilter = colorFilter
                )
            } else {
                MenuFallbackIcon(contentDescription, modifier, fallbackTint)
            }
        }

        is MenuItemIconType.Custom -> {
            // The type's own fields are not read; every Custom icon draws the same drawable over
            // the same gradient.
            Box(
                modifier = modifier.background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFF1E3C72),
                            Color(0xFF2A5298),
                            Color(0xFF0F2027)
                        )
                    )
                )
            ) {
                val painter = painterResource(R.drawable.icon_earth_map)
                // Any non-null filter, grayscale or red, selects light gray; the filter itself is
                // never applied in this branch.
                val tint = if (colorFilter != null) {
                    Color.LightGray
                } else {
                    Color.White.copy(alpha = 0.8f).nightAwareNeutral(true)
                }
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    tint = tint
                )
            }
        }
    }
}

@Composable
private fun MenuFallbackIcon(
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.White.copy(alpha = 0.86f)
) {
    // A Material star that fills whatever size the modifier gives, standing in for an icon that
    // could not be loaded.
    Icon(
        imageVector = Icons.Filled.Star,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

// Decodes a drawable, downsampled so that neither side stays far above 512px.
private fun loadSampledBitmap(context: Context, resId: Int): ImageBitmap? {
    // The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight without
    // allocating pixels. A resource that cannot be decoded leaves them at -1, which skips the
    // loop.
    val options = BitmapFactory.Options()
    var inSampleSize = 1
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(context.resources, resId, options)
    val (height, width) = options.outHeight to options.outWidth
    // The sample size doubles while both halves, divided by it, are still at least 512, so it
    // stays a power of two. Example: 4096×4096 has halves of 2048, which pass at 1, 2 and 4,
    // giving 8 and a 512×512 result. For 2048×1536, 768/2 = 384 stops the loop at 2, giving
    // 1024×768. Both sides must pass, so 4000×300 keeps 1 and decodes at full size.
    if (height > 512 || width > 512) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while (halfHeight / inSampleSize >= 512 && halfWidth / inSampleSize >= 512) {
            inSampleSize *= 2
        }
    }
    options.inSampleSize = inSampleSize
    options.inJustDecodeBounds = false
    // RGB_565 stores two bytes per pixel and has no alpha channel, half the memory of ARGB_8888.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    // A failed full decode returns null, and MenuIcon turns that into the star fallback. A null
    // from detachForCompose leads to the same result.
    val bitmap = BitmapFactory.decodeResource(context.resources, resId, options) ?: return null
    return bitmap.detachForCompose()?.asImageBitmap()
}

/**
 * A 16dp circular surface holding a 12dp lock icon, described as "Premium". MenuTile places it at
 * the top end with 2dp padding.
 */
@Composable
private fun PremiumIndicator(
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.size(16.dp),
        shape = CircleShape,
        color = Color(0xFFFFD700),
        content = {
            Icon(
                imageVector = Icons.Outlined.Lock,
                contentDescription = "Premium",
                modifier = Modifier.size(12.dp),
                tint = Color.White
            )
        }
    )
}

/**
 * Preview of a plain resource item with no badge count or celestial data, so it renders through
 * StandardLayout.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview(
    name = "Sky View Tile (Standard)",
    backgroundColor = 0xFF121212,
    showBackground = true
)
private fun MenuTilePreview() {
    MOTheme {
        MenuTile(
            item = MenuItem(
                id = "sky_view",
                title = "Sky View",
                iconType = MenuItemIconType.Resource("icon_sky_view"),
                type = MenuItemType.SkyView
            ),
            onClick = { },
            modifier = Modifier
        )
    }
}

/**
 * Preview of a premium feature with premium locked, so the lock indicator appears at the top end
 * of the tile.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview(
    name = "Solar System Tile (Edit Mode)",
    backgroundColor = 0xFF121212,
    showBackground = true
)
private fun MenuTileEditModePreview() {
    MOTheme {
        MenuTile(
            item = MenuItem(
                id = "solar_system",
                title = "Solar System",
                iconType = MenuItemIconType.Resource("icon_sun_with_planets"),
                type = MenuItemType.Planetarium,
                isPremiumFeature = true
            ),
            onClick = { },
            modifier = Modifier,
            isEditMode = true,
            isPremiumUnlocked = false
        )
    }
}

/**
 * Only sun and moon use the data layout, so this Mars item goes through StandardLayout and its
 * celestialInfo is not drawn.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview(
    name = "Calculated Object Tile (Data Display)",
    backgroundColor = 0xFF121212,
    showBackground = true
)
private fun MenuTileDataDisplayPreview() {
    val mars = MenuItem(
        id = "mars_obj",
        title = "Mars",
        iconType = MenuItemIconType.Resource("mars"),
        type = MenuItemType.CelestialObject(
            celestialObjectId = "mars",
            category = CelestialCategory.PLANET
        )
    )

    MOTheme {
        MenuTile(
            item = mars,
            onClick = { },
            modifier = Modifier,
            celestialInfo = CelestialObjectInfo(
                riseTime = "02:15",
                setTime = "14:30",
                altitude = "18°",
                direction = "SW"
            )
        )
    }
}
