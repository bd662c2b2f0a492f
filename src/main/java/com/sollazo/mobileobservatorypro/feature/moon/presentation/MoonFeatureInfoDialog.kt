/*
 * Shows a dialog about one lunar feature or landing site: an optional photo from the app assets, a
 * text body, and a square map with a marker at the site. toMoonFeatureInfo and
 * landingSiteToMoonFeatureInfo turn domain data into a MoonFeatureInfo, and MoonFeatureInfoDialog
 * renders it. The map crops a supplied illumination bitmap when one is given, and otherwise embeds
 * a GL view; SingleFeatureMarkerOverlay draws the marker on top in both cases. Photo lookup runs
 * from normalizeFeatureName through lunarImageKey to loadLunarBitmap.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.LunarFeature
import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType
import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.MoonMarkerDrawer

/**
 * Marker colours for each feature type. White is also used, at reduced alpha, for the dialog's
 * text.
 */
private val colorWhite = Color.White
private val colorLightBlue = Color(0xFFAAD4FF)
private val colorCream = Color(0xFFFFE0A0)
private val colorLightGray = Color(0xFFE0E0E0)
private val colorAmber = Color(0xFFFFD54F)


/**
 * The dialog is visible only while info is non-null, and the title falls back to an empty string
 * when it is null. The modifier parameter goes to the inner content column, not to the dialog
 * itself; the dialog's own width comes from the orientation and size checks below.
 */
@Composable
fun MoonFeatureInfoDialog(
    info: MoonFeatureInfo?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    illuminationBitmap: Bitmap? = null,
    illuminationMapFov: Float = 0.7f,
) {

    val context = androidx.compose.ui.platform.LocalContext.current
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    val windowSize = LocalWindowInfo.current.containerDpSize
    val landscape = configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    // A window counts as a tablet when its smaller side is at least 600dp. The tablet check comes
    // before the landscape check in every branch below.
    val tablet = minOf(windowSize.width, windowSize.height) >= 600.dp

    val dialogModifier = if (tablet) {
        Modifier.widthIn(max = 520.dp)
    } else if (landscape) {
        Modifier.widthIn(max = 380.dp)
    } else {
        Modifier
    }
    // On tablets, the maximum content height is the window height minus 180, clamped to 450..640.
    // For example, a 900dp window gives 720, which clamps to 640, and a 560dp window gives 380,
    // which rises to 450. Phones use a fixed 250 in landscape and 450 in portrait.
    val screenHeight = if (tablet) {
        (windowSize.height.value.roundToInt() - 180).coerceIn(450, 640)
    } else if (landscape) 250 else 450
    val mapMaxWidth = if (tablet) 360.dp else if (landscape) 220.dp else 320.dp

    MOAlertDialog(
        isVisible = info != null,
        onDismiss = onDismiss,
        title = info?.title ?: "",
        modifier = dialogModifier,
        dismissText = stringResource(android.R.string.ok),
        isScrollable = true,
        maxContentHeight = screenHeight,
        content = {
            info?.let { i ->
                val contentModifier = modifier
                    .fillMaxWidth()
                Column(
                    modifier = contentModifier,
                    verticalArrangement = Arrangement.Top,
                ) {
                    i.imageAsset?.let { asset ->
                        val lunarBitmap = remember(asset) { loadLunarBitmap(context, 1, asset) }
                        val lunarImage = rememberMOStableImageBitmap(lunarBitmap)
                        lunarImage?.let { img ->
                            Image(
                                bitmap = img,
                                contentDescription = i.title,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(Color.Black, RectangleShape)
                            )
                            // The NASA credit appears only under a photo that actually loaded.
                            Text(
                                text = stringResource(R.string.lunar_image_credit_nasa),
                                style = MaterialTheme.typography.labelSmall,
                                color = colorWhite.copy(alpha = 0.5f),
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            Spacer(Modifier.height(12.dp))
                        }
                    }

                    Text(
                        text = i.body,
                        style = MaterialTheme.typography.bodySmall,
                        color = colorWhite.copy(alpha = 0.8f),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )

                    // The map needs both selenographic coordinates. If either one is null, the
                    // heading and the map are both left out.
                    if (i.selenographicLonDeg != null && i.selenographicLatDeg != null) {
                        Spacer(Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.lunar_location_on_moon),
                            style = MaterialTheme.typography.labelMedium,
                            color = colorWhite.copy(alpha = 0.6f)
                        )
                        Spacer(Modifier.height(6.dp))
                        // The map is centred, capped at mapMaxWidth, and forced square, so its
                        // height follows its width.
                        MoonLocationMap(
                            lon = i.selenographicLonDeg,
                            lat = i.selenographicLatDeg,
                            name = i.title,
                            featureType = i.featureType,
                            wDeg = i.wDeg,
                            moonRADeg = i.moonRADeg,
                            moonDecDeg = i.moonDecDeg,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .widthIn(max = mapMaxWidth)
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(8.dp)),
                            illuminationBitmap = illuminationBitmap,
                            illuminationMapFov = illuminationMapFov
                        )
                    }
                }
            }
        }
    )
}

/**
 * Has two modes. With an illumination bitmap, it draws a centred square crop of that bitmap.
 * Without one, it hosts a GL view built by createMoonGLView. In both modes the same marker overlay
 * is drawn over the result.
 */
@Composable
private fun MoonLocationMap(
    lon: Double,
    lat: Double,
    name: String,
    featureType: LunarFeatureType?,
    wDeg: Float,
    moonRADeg: Float,
    moonDecDeg: Float,
    modifier: Modifier = Modifier,
    illuminationBitmap: Bitmap? = null,
    illuminationMapFov: Float = 0.7f,
) {
    if (illuminationBitmap != null) {
        // 2D illumination map mode
        val mapFov = illuminationMapFov
        val bitmap = illuminationBitmap
        val stableBitmap = rememberMOStableImageBitmap(bitmap)

        // Takes the largest centred square from the bitmap and scales the field of view by
        // side/height. For a 1200x800 bitmap with mapFov 0.7, side is 800, offset is (200,0) and
        // fov is 0.7. For 800x1200, offset is (0,200) and fov is 800*0.7/1200 ≈ 0.467. Clamping to
        // 1 keeps the side above zero for an empty bitmap.
        val squareCrop = remember(bitmap, mapFov) {
            val bitmapWidth = maxOf(bitmap.width, 1)
            val bitmapHeight = maxOf(bitmap.height, 1)
            val side = minOf(bitmapWidth, bitmapHeight)
            MoonLocationBitmapCrop(
                srcOffset = IntOffset((bitmapWidth - side) / 2, (bitmapHeight - side) / 2),
                srcSize = IntSize(side, side),
                fovDeg = side * mapFov / bitmapHeight,
            )
        }

        Box(
            modifier = modifier
                .aspectRatio(1f)
                .background(Color.Black, RectangleShape)
        ) {
            // The bitmap layer is drawn only once a stable image exists. The marker overlay below
            // is drawn either way, over the black background.
            if (stableBitmap != null) {
                // Draw only the centered square crop of the illumination bitmap.
                androidx.compose.foundation.Canvas(modifier = Modifier.fillMaxSize(), onDraw = remember<DrawScope.() -> Unit>(stableBitmap, squareCrop) {
                    val draw = MoonLocationBitmapDraw(
                        stableBitmap,
                        squareCrop,
                    )
                    val block: DrawScope.() -> Unit = { draw.invoke(this) }
                    block
                })
            }
            // Feature marker on top
            SingleFeatureMarkerOverlay(
                lon,
                lat,
                name,
                featureType,
                wDeg,
                moonRADeg,
                moonDecDeg,
                squareCrop.fovDeg,
            )
        }
    } else {
        // OpenGL globe mode
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        // Remembered with no keys, so the view is built once, with the RA/Dec values present when
        // this branch first composes. Later changes to moonRADeg or moonDecDeg reach only the
        // marker overlay, not the view.
        val glView = remember {
            createMoonGLView(context, scope, moonRADeg, moonDecDeg, false, 0.7f)
        }

        // When the map leaves composition, the GL view is paused so its rendering stops along with
        // it.
        androidx.compose.runtime.DisposableEffect(Unit) {
            onDispose {
                glView.onPause()
            }
        }

        Box(
            modifier = modifier
                .aspectRatio(1f)
                .background(Color.Black, RectangleShape)
        ) {
            // The factory hands over the remembered view instead of creating a new one. The update
            // block is empty, so recomposition never reconfigures the view.
            androidx.compose.ui.viewinterop.AndroidView(
                factory = { glView },
                modifier = Modifier.fillMaxSize(),
                update = { }
            )
            // Feature marker on top
            SingleFeatureMarkerOverlay(lon, lat, name, featureType, wDeg, moonRADeg, moonDecDeg, fieldOfView = 0.7f)
        }
    }
}

/**
 * Chooses a colour from the feature type; a null type, as set for landing sites, gives amber. Then
 * it draws the marker with MoonMarkerDrawer over the full size of its parent.
 */
@Composable
private fun SingleFeatureMarkerOverlay(
    lon: Double, lat: Double, name: String, type: LunarFeatureType?,
    wDeg: Float, moonRADeg: Float, moonDecDeg: Float, fieldOfView: Float,
) {
    val density = androidx.compose.ui.platform.LocalDensity.current
    val color = when (type) {
        LunarFeatureType.CRATER -> colorWhite
        LunarFeatureType.MARE, LunarFeatureType.SINUS, LunarFeatureType.LACUS,
        LunarFeatureType.PALUS, LunarFeatureType.OCEANUS, LunarFeatureType.BASIN, LunarFeatureType.PLAIN, LunarFeatureType.REGION,
        LunarFeatureType.SWIRL -> colorLightBlue
        LunarFeatureType.MONS, LunarFeatureType.PLATEAU, LunarFeatureType.DOME -> colorCream
        LunarFeatureType.VALLIS, LunarFeatureType.RUPES, LunarFeatureType.RILLE, LunarFeatureType.RIDGE, LunarFeatureType.RAY -> colorLightGray
        null -> colorAmber
    }

    // Remembered with no keys, so the text size and shadow radius are converted to pixels with the
    // density in effect at first composition.
    val paint = remember {
        with(density) { Paint().apply {
            this.color = android.graphics.Color.WHITE
            textSize = 11.dp.toPx()
            isAntiAlias = true
            setShadowLayer(3.dp.toPx(), 0f, 0f, android.graphics.Color.BLACK)
        } }
    }

    androidx.compose.foundation.Canvas(modifier = Modifier.fillMaxSize(), onDraw = remember<DrawScope.() -> Unit>(
        fieldOfView, lon, lat, wDeg, moonRADeg, moonDecDeg, color, name, paint
    ) {
        // The drawer is rebuilt whenever any of the keyed inputs changes. The colour is passed as
        // the packed bits of the Compose Color, converted to Long.
        val draw = MoonMarkerDrawer(
            fieldOfView,
            lon,
            lat,
            wDeg,
            moonRADeg,
            moonDecDeg,
            color.value.toLong(),
            name,
            paint
        )
        val block: DrawScope.() -> Unit = { draw.invoke(this) }
        block
    })
}

/**
 * Builds the body in a fixed order: optional description, type label, optional diameter, optional
 * Lunar 100 code, a blank line, coordinates, then optional sun data. Illumination is matched by
 * exact name equality, and the first match is used. With no match, the sun lines are left out.
 */
fun toMoonFeatureInfo(
    feature: LunarFeature,
    illuminations: List<LunarFeatureIllumination>,
    context: Context,
    wDeg: Float,
    moonRADeg: Float,
    moonDecDeg: Float,
): MoonFeatureInfo {
    val name = feature.name
    val lat = feature.selenographicLatDeg
    val lon = feature.selenographicLonDeg
    val illum = illuminations.find { it.name == name }

    val body = buildString {
        // A resource id of 0 means the feature has no description, and the blank-line separator is
        // skipped with it.
        if (feature.descriptionResId != 0) {
            append(context.getString(feature.descriptionResId))
            append("\n\n")
        }
        append(
            context.getString(
                when (feature.type) {
                    LunarFeatureType.CRATER -> R.string.lunar_type_crater
                    LunarFeatureType.MARE -> R.string.lunar_type_mare
                    LunarFeatureType.SINUS -> R.string.lunar_type_sinus
                    LunarFeatureType.LACUS -> R.string.lunar_type_lacus
                    LunarFeatureType.PALUS -> R.string.lunar_type_palus
                    LunarFeatureType.OCEANUS -> R.string.lunar_type_oceanus
                    LunarFeatureType.VALLIS -> R.string.lunar_type_vallis
                    LunarFeatureType.RUPES -> R.string.lunar_type_rupes
                    LunarFeatureType.MONS -> R.string.lunar_type_mons
                    LunarFeatureType.BASIN -> R.string.lunar_type_basin
                    LunarFeatureType.RILLE -> R.string.lunar_type_rille
                    LunarFeatureType.RAY -> R.string.lunar_type_ray
                    LunarFeatureType.RIDGE -> R.string.lunar_type_ridge
                    LunarFeatureType.PLATEAU -> R.string.lunar_type_plateau
                    LunarFeatureType.DOME -> R.string.lunar_type_dome
                    LunarFeatureType.PLAIN -> R.string.lunar_type_plain
                    LunarFeatureType.REGION -> R.string.lunar_type_region
                    LunarFeatureType.SWIRL -> R.string.lunar_type_swirl
                }
            )
        )
        // The diameter is rounded to a whole number, so 93.4 gives " (93 km)". Locale.US keeps the
        // decimal point independent of the device locale.
        feature.diameterKm?.let { d ->
            append(" (${"%.0f".format(Locale.US, d)} km)")
        }
        feature.lunar100Code?.let { code ->
            appendLine()
            append(context.getString(R.string.lunar_popup_lunar_100, code))
        }
        // Two line breaks leave a blank line between the type block and the coordinates.
        appendLine()
        appendLine()
        append(context.getString(R.string.lunar_popup_coordinates,
            "%.1f".format(Locale.US, lon),
            "%.1f".format(Locale.US, lat),
        ))
        illum?.let { il ->
            val sunrise = il.nextEventIsSunrise
            val days = il.nextEventDays
            append("\n")
            append(context.getString(R.string.lunar_popup_sun_altitude,
                "%.1f".format(Locale.US, il.sunAltitudeDeg)))
            if (days != null) {
                val arrow = if (sunrise) "↑" else "↓"
                // Waits shorter than one day are shown in hours, so 0.25 days prints "6.0h".
                // Longer waits are shown in days, so 3.0 prints "3.0d".
                val daysStr = if (days < 1.0) {
                    "%.1fh".format(Locale.US, days * 24)
                } else {
                    "%.1fd".format(Locale.US, days)
                }
                val eventLabel = if (sunrise) {
                    context.getString(R.string.lunar_popup_next_sunrise)
                } else {
                    context.getString(R.string.lunar_popup_next_sunset)
                }
                append("\n$eventLabel: $arrow $daysStr")
                // The formatted date is appended in brackets only when the illumination data
                // provides one.
                il.nextEventDateFormatted?.let { date -> append(" ($date)") }
            }
        }
    }

    // The photo key goes through lunarImageKey, so aliased names resolve to their alternate asset.
    return MoonFeatureInfo(
        title = name,
        body = body,
        imageAsset = lunarImageKey(name),
        selenographicLonDeg = lon,
        selenographicLatDeg = lat,
        featureType = feature.type,
        wDeg = wDeg,
        moonRADeg = moonRADeg,
        moonDecDeg = moonDecDeg,
    )
}

/**
 * The body holds the year, coordinates to two decimals, and an optional description. featureType
 * is null, which gives an amber marker. The image key uses normalizeFeatureName directly, so the
 * alias table in lunarImageKey does not apply to landing sites.
 */
fun landingSiteToMoonFeatureInfo(
    site: LunarLandingSite,
    context: Context,
    wDeg: Float,
    moonRADeg: Float,
    moonDecDeg: Float,
): MoonFeatureInfo {
    val body = buildString {
        append(context.getString(R.string.lunar_popup_landing_site_year, site.year))
        appendLine()
        appendLine()
        append(context.getString(R.string.lunar_popup_coordinates,
            "%.2f".format(Locale.US, site.selenographicLonDeg),
            "%.2f".format(Locale.US, site.selenographicLatDeg),
        ))
        if (site.descriptionResId != 0) {
            appendLine()
            appendLine()
            append(context.getString(site.descriptionResId))
        }
    }
    return MoonFeatureInfo(
        title = site.name,
        body = body,
        imageAsset = normalizeFeatureName(site.name),
        selenographicLonDeg = site.selenographicLonDeg,
        selenographicLatDeg = site.selenographicLatDeg,
        featureType = null,
        wDeg = wDeg,
        moonRADeg = moonRADeg,
        moonDecDeg = moonDecDeg,
    )
}

// ── Image loading helpers ─────────────────────────────────────────────────────

/** Try to load bitmap for [name], checking webp, jpg, jpeg, png extensions */
internal fun loadLunarBitmap(context: Context, sampleSize: Int, name: String): Bitmap? {
    // Extensions are tried in this order, and the first one that opens and decodes wins. A missing
    // file throws and is caught as null. A decode that returns null also moves on to the next
    // extension.
    val extensions = listOf(".webp", ".jpg", ".jpeg", ".png")
    return extensions.firstNotNullOfOrNull { ext ->
        try {
            context.assets.open("lunar_images/$name$ext").use { stream ->
                BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            }
        } catch (e: Exception) { null }
    }
}

/** Map feature name to display asset name, with aliases for alternate naming. */
internal fun lunarImageKey(name: String): String {
    // For example, "Plato Craterlets" normalizes to "plato_craterlets", which then maps to
    // "plato_craterlets_nasa". Every other name is used as it normalized.
    val normalized = normalizeFeatureName(name)
    return when (normalized) {
        "plato_craterlets" -> "plato_craterlets_nasa"
        else -> normalized
    }
}

/**
 * Lowercases, turns each plain space into an underscore, and drops apostrophes, so "Mare Nubium"
 * becomes "mare_nubium". Other whitespace and punctuation are left as they are.
 */
internal fun normalizeFeatureName(name: String): String =
    name.lowercase(Locale.US).replace(" ", "_").replace("'", "")
