/*
 * Renders a titled, horizontally scrolling row in which each solar system object gets a tappable
 * circular icon and a single-line name. SolarSystemRow lays out the list and gives each item a
 * closure that calls onItemClick with that item. SolarSystemObjectItem holds the per-item state: a
 * remembered Animatable scale and a coroutine scope that runs the tap bounce. solarSystemIconRes
 * picks the icon drawable from the object's id, and a tint filter is applied to the icon whenever
 * the red filter state from the composition local is enabled.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import kotlinx.coroutines.launch

/**
 * Items appear in list order, and an empty list still shows the title above an empty row; the row
 * scrolls when the items are wider than the screen, and its scroll position is remembered across
 * recompositions.
 */
@Composable
fun SolarSystemRow(
    items: List<SolarSystemObject>,
    onItemClick: (SolarSystemObject) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(com.sollazo.mobileobservatory.R.string.SolarSystem),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items.forEach { item ->
                SolarSystemObjectItem(
                    solarSystemObject = item,
                    onClick = { onItemClick(item) }
                )
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun SolarSystemObjectItem(
    solarSystemObject: SolarSystemObject,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so the scale survives recomposition; it rests at 1 and only
    // animateSolarSystemBounce changes it.
    val bounceScale = remember { Animatable(1f) }
    val redFilterState = LocalRedFilterState.current
    // Modulate multiplies the icon's colors by the tint, so enabling the filter recolors every
    // icon, while null leaves the artwork as drawn.
    val filter =
        if (redFilterState.enabled) ColorFilter.tint(Color(0xFF8A1A14), BlendMode.Modulate) else null
    Column(
        modifier = modifier
            .widthIn(min = 64.dp)
            .clickable {
                // launch returns at once, so onClick below runs without waiting for the bounce to
                // finish.
                scope.launch {
                    animateSolarSystemBounce(bounceScale)
                }
                onClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The scale value is read here during composition, so each animation frame recomposes this
        // item; percent 50 makes the 56 dp surface a circle.
        Surface(
            modifier = Modifier
                .size(56.dp)
                .scale(bounceScale.value),
            shape = RoundedCornerShape(percent = 50),
            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f)
        ) {
            SolarSystemObjectItemContent(
                solarSystemObject = solarSystemObject,
                context = context,
                filter = filter
            )
        }
        // getDisplayName can return null, and then the label is empty; long names are cut to one
        // line with an ellipsis.
        Text(
            text = solarSystemObject.getDisplayName(context) ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun SolarSystemObjectItemContent(
    solarSystemObject: SolarSystemObject,
    context: android.content.Context,
    filter: ColorFilter?
) {
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The display name also serves as the accessibility description, and a null name leaves
        // the image undescribed.
        Image(
            painter = painterResource(solarSystemIconRes(solarSystemObject.id)),
            contentDescription = solarSystemObject.getDisplayName(context),
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit,
            colorFilter = filter
        )
    }
}

/**
 * Maps an object id to its drawable, so "ID10SolarSystem4" gives small_image_mars; any id not
 * listed falls back to icon_solarsystem3d instead of failing.
 */
private fun solarSystemIconRes(id: String): Int =
    when (id) {
        "ID10SolarSystem0" -> R.drawable.small_image_sun
        "ID10SolarSystem1" -> R.drawable.small_image_earth_moon_luna
        "ID10SolarSystem2" -> R.drawable.small_image_mercury
        "ID10SolarSystem3" -> R.drawable.small_image_venus
        "ID10SolarSystem4" -> R.drawable.small_image_mars
        "ID10SolarSystem5" -> R.drawable.small_image_jupiter
        "ID10SolarSystem6" -> R.drawable.small_image_saturn
        "ID10SolarSystem7" -> R.drawable.small_image_uranus
        "ID10SolarSystem8" -> R.drawable.small_image_neptune
        "ID10SolarSystem9" -> R.drawable.small_image_pluto
        "ID10SolarSystem10" -> R.drawable.small_image_earth
        else -> R.drawable.icon_solarsystem3d
    }

/**
 * Each animateTo suspends until its spring settles, so the icon shrinks to 85 percent and then
 * springs back to full size. A tap during a bounce starts a new animation that cancels the running
 * one, so the older coroutine never reaches its second step and the new bounce starts from the
 * current scale.
 */
private suspend fun animateSolarSystemBounce(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0.85f, spring(dampingRatio = 0.5f, stiffness = 1500f))
    animatable.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 1500f))
}

@Preview
@Composable
private fun SolarSystemRowPreview() {
    MOTheme { }
}
