/*
 * Renders one card for a single TonightsBestObjectUiModel: an altitude pill and best-time row, the
 * name, a square image beside the description and visibility text, magnitude and altitude pills,
 * rise/transit/set lines and a nighttime visibility bar. Its colours switch as a set when the
 * red-filter state from LocalRedFilterState is enabled. For solar-system and comet ids, a
 * background effect calls loadDynamicImage, which gets the image service and the current date
 * position through Hilt entry points and returns a bitmap or null. Strings that carry markup go
 * through HtmlText, which wraps an Android TextView, and short labels use InfoPill. When the model
 * has no visibility bar data, the card draws a placeholder and passes the object id to the caller
 * through onNavigate.
 */
package com.sollazo.mobileobservatorypro.presentation.shared

import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.NightsStay
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.component.SkeletonBox
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.di.DynamicImageServiceEntryPoint
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityCanvas
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.VisibilityBarMode
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestObjectUiModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Detail card for celestial objects.
 * Shows altitude pill, best visibility, icon, name, visibility report, detail pills,
 * transit times, and a visibility bar — all on a single card.
 */
@Composable
fun CelestialObjectDetailCard(
    model: TonightsBestObjectUiModel,
    onClick: () -> Unit,
    visibilityScore: Double,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    onNavigate: ((String) -> Unit)? = null,
    onShare: (() -> Unit)? = null
) {
    val objectId = model.objectId
    // view holds the haptic feedback handle used by the long-press handler, not an Android View.
    val view = LocalHapticFeedback.current
    val context = LocalContext.current
    val redFilterState = LocalRedFilterState.current
    val isRedNightTheme = redFilterState.enabled

    // Each colour below comes from the red-night palette or the colour scheme when the red filter
    // is on, and is a fixed colour otherwise, so every part of the card changes together when the
    // filter is toggled.
    val backgroundColor =
        if (isRedNightTheme) RedNightPalette.paletteColor03 else Color(0xFF1E2A3A)
    val pillBackgroundColor =
        if (isRedNightTheme) RedNightPalette.paletteColor02 else Color(0xFF101622)
    val textColor =
        if (isRedNightTheme) MaterialTheme.colorScheme.onSurface else Color(0xFFE0E0E0)
    val subTextColor =
        if (isRedNightTheme) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFFB0BEC5)
    val accentColor =
        if (isRedNightTheme) MaterialTheme.colorScheme.onSurface else Color(0xFF90CAF9)
    val iconTintColor =
        if (isRedNightTheme) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFF7986CB)

    // Keyed on objectId, so a new object starts from null and never shows the previous object's
    // image; the bitmap stays null for ids that the effect below does not load.
    var imageBitmap by remember(objectId) { mutableStateOf<Bitmap?>(null) }

    // Restarts whenever objectId changes, which cancels an unfinished load for the old id. Only
    // ids accepted by isSolarSystemId or isCometId are loaded. The work runs on
    // Dispatchers.Default, so object creation and bitmap generation stay off the main thread. A
    // null result leaves the card on its icon fallback.
    LaunchedEffect(objectId) {
        // Cleared first, so an id that is not loaded, or a load that returns null, never leaves a
        // stale bitmap in place.
        imageBitmap = null
        if (CelestialObjectFactory.isSolarSystemId(objectId) ||
            CelestialObjectFactory.isCometId(objectId)
        ) {
            imageBitmap = withContext(Dispatchers.Default) {
                loadDynamicImage(context, model)
            }
        }
    }

    // Long click gives haptic feedback before calling the handler
    val longClickHandler: (() -> Unit)? = if (onLongClick != null) {
        // Remembered against the haptic handle and the callback, so the same lambda is reused
        // until one of them changes. When onLongClick is null, null is passed to combinedClickable
        // and only plain clicks are handled.
        remember(view, onLongClick) {
            {
                view.performHapticFeedback(HapticFeedbackType.LongPress)
                onLongClick()
            }
        }
    } else null

    // The whole card is the touch target: combinedClickable sends taps to onClick and long presses
    // to the wrapped handler.
    Card(
        modifier = modifier
            .fillMaxWidth(1F)
            .padding(vertical = 4.dp)
            .combinedClickable(onLongClick = longClickHandler, onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)
        ) {
                // SpaceBetween puts the altitude pill at the start and the best-time and share
                // group at the end. When the altitude is null, the group is the only child and
                // sits at the start.
                Row(
                    modifier = Modifier.fillMaxWidth(1F),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Altitude pill
                    if (model.altitude != null) {
                        // Both colours are passed explicitly and depend only on isAboveHorizon, so
                        // this pill ignores InfoPill's highlighted and red-night fallbacks.
                        InfoPill(
                            text = stringResource(
                                R.string.tonights_best_now_altitude,
                                model.altitude
                            ),
                            containerColor = if (model.isAboveHorizon) Color(0xFF274B3E) else Color(
                                0xFF4B2727
                            ),
                            color = if (model.isAboveHorizon) Color(0xFF9AE6B4) else Color(0xFFE69A9A)
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Best visibility
                        if (model.bestVisibilityTime != null) {
                            // Goes through HtmlText, so markup in the formatted resource string is
                            // rendered instead of being shown as literal tags.
                            HtmlText(
                                html = stringResource(
                                    R.string.tonights_best_best_time,
                                    model.bestVisibilityTime
                                ),
                                style = MaterialTheme.typography.labelLarge,
                                color = accentColor,
                                modifier = Modifier
                            )
                        }

                        // The menu button appears only when a share callback is supplied, and its
                        // icon has no content description.
                        if (onShare != null) {
                            IconButton(onClick = onShare, modifier = Modifier.size(32.dp)) {
                                Icon(
                                    imageVector = Icons.Filled.MoreVert,
                                    contentDescription = null,
                                    tint = subTextColor,
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                        }

                    }
                }

                Spacer(modifier = Modifier.height(6.dp))

                // Object name header
                Text(
                    text = model.name,
                    modifier = Modifier.fillMaxWidth(1F),
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Icon + visibility report
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(1F)
                ) {
                    // Image/Icon box
                    Box(
                        modifier = Modifier
                            .weight(1F).aspectRatio(1F)
                            .background(
                                pillBackgroundColor,
                                RoundedCornerShape(12.dp)
                            )
                            .clip(RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The box has weight 1 against the text column's weight 2, so it takes a
                        // third of the width left after the 12 dp spacer, and aspectRatio(1) makes
                        // it square. The loaded bitmap takes priority, then a non-zero iconResId,
                        // then the NightsStay icon.
                        val stableImageBitmap = rememberMOStableImageBitmap(imageBitmap)
                        when {
                            stableImageBitmap != null -> Image(
                                bitmap = stableImageBitmap,
                                contentDescription = model.name,
                                modifier = Modifier.fillMaxSize(1F).padding(6.dp),
                                contentScale = ContentScale.Fit
                            )
                            // Android never issues resource id 0, so 0 is treated here as having
                            // no icon.
                            model.iconResId != 0 -> Image(
                                painter = painterResource(id = model.iconResId),
                                contentDescription = model.name,
                                modifier = Modifier.fillMaxSize(1F).padding(6.dp),
                                contentScale = ContentScale.Fit
                            )
                            else -> Icon(
                                Icons.Filled.NightsStay,
                                contentDescription = null,
                                modifier = Modifier.size(36.dp),
                                tint = iconTintColor
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    Column(
                        modifier = Modifier
                            .weight(2F)
                            .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.spacedBy(6f.dp)
                    ) {
                        // Description and report are both optional, and the column's
                        // spacedBy(6.dp) only puts gaps between the ones that are present.
                        if (model.description != null) {
                            HtmlText(
                                html = model.description,
                                style = MaterialTheme.typography.bodyMedium,
                                color = subTextColor
                            )
                        }

                        // Visibility report
                        if (model.visibilityReport != null && model.visibilityReport.isNotBlank()) {
                            HtmlText(
                                html = model.visibilityReport!!,
                                style = MaterialTheme.typography.bodyMedium,
                                color = accentColor
                            )
                        }
                    }

                }
                // Detail pills (magnitude, best altitude)
                Spacer(modifier = Modifier.height(4.dp))
                // Pills wrap onto further lines when they do not fit, with 8 dp between them in
                // both directions.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    CelestialObjectDetailCardPills(
                        model = model
                    )
                }

                // Transit / rise / set times
                val transitText = buildString {
                    // Each part is added only when its time is non-null, and the separator only
                    // when text already comes before it, so the string never starts with a
                    // separator. With riseTime and setTime set and transitTime null, the result is
                    // the RiseShort string, a space, the rise time, the separator, then the
                    // SetShort string, a space and the set time.
                    if (model.riseTime != null) {
                        append(stringResource(R.string.RiseShort))
                        append(" ")
                        append(model.riseTime)
                    }
                    if (model.transitTime != null) {
                        if (isNotEmpty()) append("   •   ")
                        append(stringResource(R.string.Transit))
                        append(" ")
                        append(model.transitTime)
                    }
                    if (model.setTime != null) {
                        if (isNotEmpty()) append("   •   ")
                        append(stringResource(R.string.SetShort))
                        append(" ")
                        append(model.setTime)
                    }
                }
                // When all three times are null the string is empty, and neither the spacer nor
                // the text is emitted.
                if (transitText.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    HtmlText(
                        html = transitText,
                        style = MaterialTheme.typography.labelMedium,
                        color = subTextColor
                    )
                }

                // Local-horizon rise/set times, shown only when local-horizon mode is on
                val localRiseLabel = model.localHorizonRiseTime
                val localSetLabel = model.localHorizonSetTime
                // Requires both the local-horizon flag and at least one local time. This line has
                // no transit part, so with only a set time it holds just the SetShort string and
                // that time.
                if (model.hasLocalHorizon && (localRiseLabel != null || localSetLabel != null)) {
                    val localTransitText = buildString {
                        if (localRiseLabel != null) {
                            append(stringResource(R.string.RiseShort))
                            append(" ")
                            append(localRiseLabel)
                        }
                        if (localSetLabel != null) {
                            if (isNotEmpty()) append("   •   ")
                            append(stringResource(R.string.SetShort))
                            append(" ")
                            append(localSetLabel)
                        }
                    }
                    if (localTransitText.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label and the times use one fixed colour whether or not the red
                            // filter is on. The label is wrapped in parentheses and ends with a
                            // space before the times.
                            HtmlText(
                                html = "(${stringResource(R.string.local_horizon_label)}) ",
                                style = MaterialTheme.typography.labelSmall,
                                color = Color(0xFFE8C547)
                            )
                            HtmlText(
                                html = localTransitText,
                                style = MaterialTheme.typography.labelMedium,
                                color = Color(0xFFE8C547)
                            )

                        }
                        }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // Visibility bar (responsive to the card's full width)
                val visibilityModel = model.visibilityBarData
                // The placeholder has the same 135 dp height as the bar, so the card keeps its
                // height when the data arrives.
                if (visibilityModel != null) {
                    // NIGHTTIME_ONLY and showLabels are fixed here, and visibilityScore is passed
                    // through from the caller unchanged.
                    DayVisibilityCanvas(
                        visibilityModel,
                        visibilityScore = visibilityScore,
                        modifier = Modifier.fillMaxWidth(1F),
                        height = 135.dp,
                        showLabels = true,
                        visibilityBarMode = VisibilityBarMode.NIGHTTIME_ONLY
                    )
                } else {
                    SkeletonBox(modifier = Modifier.fillMaxWidth(1F), height = 135.dp, cornerRadius = 4.dp)
                }

                // Fallback lazy load
                LaunchedEffect(model.objectId, model.visibilityBarData) {
                    // Keyed on the id and the bar data, so it runs again when either changes. It
                    // calls onNavigate with the id only while the data is still null, and does
                    // nothing once data has arrived or when onNavigate is absent.
                    if (model.visibilityBarData == null) {
                        onNavigate?.invoke(model.objectId)
                    }
                }
            }

    }
}

/**
 * Emits the optional detail pills directly into the caller's FlowRow; when both values are null,
 * nothing is drawn.
 */
@Composable
private fun CelestialObjectDetailCardPills(
    model: TonightsBestObjectUiModel
) {
    if (model.magnitude != null) {
        InfoPill(text = stringResource(R.string.tonights_best_magnitude, model.magnitude))
    }
    if (model.bestVisibilityAltitude != null) {
        // A missing direction becomes an empty string, so the resource format still receives both
        // arguments.
        val formattedDirection = model.bestVisibilityDirection ?: ""
        InfoPill(
            text = stringResource(
                R.string.tonights_best_best_altitude,
                model.bestVisibilityAltitude,
                formattedDirection
            )
        )
    }
}

/** HTML-text composable using AndroidView to render html formatting tags. */
@Composable
fun HtmlText(
    html: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    serif: Boolean = false,
    bold: Boolean = false
) {
    // An unspecified font size falls back to 14. Otherwise the numeric value of the style's size
    // is used, and assigning textSize applies it in sp.
    val fontSize = if (style.fontSize.isUnspecified) 14f else style.fontSize.value
    // factory builds the TextView once. update runs on recomposition, applies colour and size
    // again, and is the only place the text is set, so a new html value reaches the view only
    // through it. The legacy fromHtml mode parses the string again on every update.
    AndroidView(
        factory = { ctx ->
            TextView(ctx).apply {
                setTextColor(color.toArgb())
                this.textSize = fontSize
                if (bold) setTypeface(typeface, android.graphics.Typeface.BOLD)
                if (serif) setTypeface(android.graphics.Typeface.SERIF)
            }
        },
        update = { tv ->
            tv.setTextColor(color.toArgb())
            tv.textSize = fontSize
            if (bold) tv.setTypeface(tv.typeface, android.graphics.Typeface.BOLD)
            if (serif) tv.setTypeface(android.graphics.Typeface.SERIF)
            tv.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        },
        modifier = modifier
    )
}

/**
 * Returns a bitmap for the object or null. Any failure is logged and also gives null, so the
 * caller only ever receives a bitmap or nothing.
 */
private suspend fun loadDynamicImage(
    context: Context,
    model: TonightsBestObjectUiModel
): Bitmap? {
    val id = model.objectId
    return try {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            DynamicImageServiceEntryPoint::class.java
        )
        // Without a current date position, the function returns null before any image service
        // call.
        val datedPosition: DatePosition =
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                WidgetEntryPoint::class.java
            ).jdPositionManager().currentDatePosition() ?: return null

        val celestialService = entryPoint.dynamicImageService()
        // The exact id is tested first, so it always goes to loadSunImage and never reaches the
        // general celestial-id branch below.
        when {
            id == "ID10SolarSystem0" -> {
                celestialService.loadSunImage()
            }

            DynamicImageService.isCelestialObjectId(id) -> {
                val celestialObject =
                    CelestialObjectFactory.createCelestialObjectAtDate(
                        context.applicationContext,
                        id,
                        datedPosition
                    )
                // Only a SolarSystemObject produces a bitmap; any other object created for the id
                // gives null.
                if (celestialObject is SolarSystemObject) {
                    celestialService.generatePlanetBitmap(celestialObject, datedPosition, 256)
                } else null
            }

            CelestialObjectFactory.isCometId(id) -> {
                val cometObject =
                    CelestialObjectFactory.createCelestialObjectAtDate(
                        context.applicationContext,
                        id,
                        datedPosition
                    )
                        // The safe cast gives null when the created object is not a CometObject,
                        // and a null or blank English name skips the comet image lookup.
                        as? CometObject
                val englishCometName = cometObject?.getEnglishName()
                if (englishCometName != null && englishCometName.isNotBlank()) {
                    celestialService.loadCometImage(englishCometName)
                } else null
            }

            else -> null
        }
    } catch (e: Exception) {
        // Failures from the entry-point lookups, object creation or image generation all end here
        // and are logged with the object id.
        Timber.tag("CelestialObjectCard").e(e, "Failed to load dynamic image for $id")
        null
    }
}

@Composable
fun InfoPill(
    text: String,
    highlighted: Boolean = false,
    containerColor: Color? = null,
    color: Color? = null
) {
    val redFilterState = LocalRedFilterState.current
    val isRedNightTheme = redFilterState.enabled
    // An explicit containerColor or color always takes priority. Otherwise highlighted selects
    // fixed colours, then the red-night theme applies, then the defaults. For example, highlighted
    // = true with no colours passed uses the highlighted pair even in red-night mode.
    Surface(
        shape = RoundedCornerShape(20.dp),
        color = containerColor
            ?: if (highlighted) Color(0xFF274B3E)
            else if (isRedNightTheme) RedNightPalette.paletteColor06
            else Color(0xFF243347)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = color
                ?: if (highlighted) Color(0xFF9AE6B4)
                else if (isRedNightTheme) MaterialTheme.colorScheme.onSurface
                else Color(0xFFE0E0E0),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
