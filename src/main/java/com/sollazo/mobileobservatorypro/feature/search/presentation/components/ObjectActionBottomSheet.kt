/*
 * Renders a bottom sheet of actions for one selected celestial object, topped by a header with its
 * thumbnail, name, magnitude, type line and coordinates. ObjectActionBottomSheet composes nothing
 * for a null object. Otherwise it places ObjectHeader and a stack of ActionItem rows inside
 * MOBottomSheet. Each row's tap becomes an ObjectAction sent to onAction, except the telescope
 * row, which calls its own callback. Which optional rows appear depends on that callback, the
 * object's type and the showAddToList flag.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.Secondary
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.defaultImageResource
import com.sollazo.mobileobservatorypro.astronomy.findGeometry
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction

/**
 * Builds one full-width tappable row: a 24dp icon, then a single-line label that takes the rest of
 * the width through weight(1f) and ends in an ellipsis when too long. Because clickable comes
 * before padding in the modifier chain, the padded area around the icon and text also responds to
 * taps.
 */
@Composable
private fun ActionItem(
  iconPainter: Painter,
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconTint: Color = Color(0xFF5EC8F2).nightAwareNeutral(true),
): Unit = Row(
  modifier = modifier
    .fillMaxWidth()
    .clickable(onClick = onClick)
    .padding(horizontal = 20.dp, vertical = 14.dp),
  verticalAlignment = Alignment.CenterVertically,
  horizontalArrangement = Arrangement.spacedBy(16.dp),
) {
  // The label beside the icon already names the action, so the icon gets no content description of
  // its own.
  androidx.compose.material3.Icon(
    painter = iconPainter,
    contentDescription = null,
    tint = iconTint,
    modifier = Modifier.size(24.dp),
  )

  Text(
    text = text,
    modifier = Modifier.weight(1f),
    style = MaterialTheme.typography.bodyLarge,
    color = MaterialTheme.colorScheme.onSurface,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
  )
}

/**
 * Same row layout as the Painter overload, but for an ImageVector icon. Spacing, padding and text
 * style are duplicated, so a change to one overload has to be copied to the other to keep the rows
 * aligned.
 */
@Composable
private fun ActionItem(
  icon: androidx.compose.ui.graphics.vector.ImageVector,
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconTint: Color = Color(0xFF5EC8F2).nightAwareNeutral(true),
): Unit = Row(
  modifier = modifier
    .fillMaxWidth()
    .clickable(onClick = onClick)
    .padding(horizontal = 20.dp, vertical = 14.dp),
  verticalAlignment = Alignment.CenterVertically,
  horizontalArrangement = Arrangement.spacedBy(16.dp),
) {
  androidx.compose.material3.Icon(
    imageVector = icon,
    contentDescription = null,
    tint = iconTint,
    modifier = Modifier.size(24.dp),
  )

  Text(
    text = text,
    modifier = Modifier.weight(1f),
    style = MaterialTheme.typography.bodyLarge,
    color = MaterialTheme.colorScheme.onSurface,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
  )
}

/**
 * A compact action bottom sheet for a selected celestial object.
 *
 * Uses [MOBottomSheet]. The Solar System 3D action is gated by object type.
 *
 * @param celestialObject The currently selected celestial object, or `null` if none.
 * @param onClose Callback invoked when the sheet is dismissed.
 * @param onAction Callback invoked when the user taps an action.
 * @param modifier Compose [Modifier].
 * @param onSlewTelescope Callback invoked when the user taps "Slew Telescope"; the action is hidden when `null`.
 * @param isFavorite Whether the object is currently in the favorites set.
 * @param showAddToList Whether to show the "Add to list" action.
 */
@Composable
public fun ObjectActionBottomSheet(
  celestialObject: CelestialObject?,
  onClose: () -> Unit,
  onAction: (ObjectAction) -> Unit,
  modifier: Modifier = Modifier,
  onSlewTelescope: (() -> Unit)? = null,
  isFavorite: Boolean? = null,
  showAddToList: Boolean = true,
) {
  val context = LocalContext.current
  // A null object composes nothing, so the caller shows or hides the sheet just by passing or
  // clearing the object.
  if (celestialObject != null) {
    // Solar System 3D action: only for certain object types
    val showSolarSystem3D = celestialObject.type?.let { objectType ->
            objectType == CelestialObjectFactory.Type.SolarSystem ||
              objectType == CelestialObjectFactory.Type.Comet ||
              objectType == CelestialObjectFactory.Type.MinorPlanet
          } ?: false

    // Dismissal only forwards to onClose. The sheet does not clear the object itself, so the
    // caller must stop passing it for the sheet to go away.
    MOBottomSheet(
      onDismissRequest = onClose,
      modifier = modifier,
    ) {
      Column(modifier = Modifier.fillMaxWidth()) {
        ObjectHeader(celestialObject)

        Spacer(modifier = Modifier.height(12.dp))

        HorizontalDivider(
          thickness = 0.5.dp,
          color = Color.White.copy(alpha = 0.2f).nightAwareNeutral(true),
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The plain actions build their ObjectAction inside the lambda, so onAction receives a
        // fresh value on every tap.
        ActionItem(
          icon = Icons.Filled.Info,
          text = stringResource(R.string.ViewDetails),
          onClick = { onAction(ObjectAction.ViewDetails) },
        )

        ActionItem(
          icon = Icons.Filled.Map,
          text = stringResource(R.string.CenterInSkyMap),
          onClick = { onAction(ObjectAction.CenterInSkyMap) },
        )

        // This row exists only when a slew callback is supplied. Its tap calls that callback
        // directly rather than going through onAction, and it overrides the default icon tint.
        if (onSlewTelescope != null) {
          ActionItem(
            iconPainter = painterResource(com.sollazo.mobileobservatorypro.core.resources.R.drawable.ic_telescope),
            text = stringResource(R.string.telescope_slew_telescope),
            onClick = onSlewTelescope,
            iconTint = Color(0xFFFF8A50).nightAwareNeutral(true),
          )
        }

        ActionItem(
          icon = Icons.Filled.LocationOn,
          text = stringResource(R.string.CenterInLiveMode),
          onClick = { onAction(ObjectAction.CenterInLiveMode) },
        )

        // Shown only for Planet, Comet or Asteroid. For example, a Comet gets the row, while an
        // object whose type is null is treated as false and does not.
        if (showSolarSystem3D) {
          ActionItem(
            icon = Icons.Filled.Public,
            text = stringResource(R.string.CenterInSolarSystem3D),
            onClick = { onAction(ObjectAction.CenterInSolarSystem3D) },
          )
        }

        Spacer(modifier = Modifier.height(4.dp))

        HorizontalDivider(
          thickness = 0.5.dp,
          color = Color.White.copy(alpha = 0.15f).nightAwareNeutral(true),
        )

        Spacer(modifier = Modifier.height(4.dp))

        // isFavorite is tri-state, but null is treated like false, so an unknown state shows the
        // add text.
        val favoritesText = if (isFavorite == true) {
          stringResource(R.string.RemoveFromFavorites)
        } else {
          stringResource(R.string.AddToFavorites)
        }
        // Both the icon and the text follow the same isFavorite check. Either way the tap sends
        // AddToFavorites; the view model removes an object already in favorites.
        val favoritesIcon = if (isFavorite == true) {
          Icons.Filled.Favorite
        } else {
          Icons.Filled.FavoriteBorder
        }

        ActionItem(
          icon = favoritesIcon,
          text = favoritesText,
          onClick = { onAction(ObjectAction.AddToFavorites) },
        )

        // The tap sends AddToObservingList; the view model then opens the list sheet.
        if (showAddToList) {
          ActionItem(
            icon = Icons.AutoMirrored.Filled.PlaylistAdd,
            text = stringResource(R.string.observing_lists_add_to_list),
            onClick = { onAction(ObjectAction.AddToObservingList) },
          )
        }
      }
    }
  }
}

/**
 * Shows only a single ViewDetails row inside MOTheme, not the whole sheet.
 */
@Composable
private fun ObjectActionBottomSheetPreview() {
  MOTheme {
    Column {
      ActionItem(
        icon = Icons.Filled.Info,
        text = stringResource(R.string.ViewDetails),
        onClick = {},
      )
    }
  }
}

/**
 * Lays out a 48dp visual on the left and a weighted info column on the right. The column holds up
 * to three lines: name with magnitude, type with common name, and coordinates. Each line is left
 * out when its data is missing.
 */
@Composable
private fun ObjectHeader(
  celestialObject: CelestialObject,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 4.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(14.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // Thumbnail
    val imageId = try {
      // Any exception here is turned into 0. Later, 0 is treated as having no image, so the header
      // falls back instead of failing.
      defaultImageResource(context, celestialObject)
    } catch (_: Exception) {
      0
    }
    val asterismGeom = celestialObject.findGeometry()
    val displayName = celestialObject.getDisplayName(context)
    // The visual is chosen in order: asterism geometry first, then the image resource, then a gray
    // circle.
    if (asterismGeom != null) {
      Box(
        modifier = Modifier.size(48.dp).padding(top = 2.dp),
        contentAlignment = Alignment.TopStart,
      ) {
        MOAsterismCompactVisual(
          modifier = Modifier.fillMaxSize(),
          name = displayName,
          geometry = asterismGeom,
        )
      }
    } else if (imageId != 0) {
      // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it.
      androidx.compose.material3.Icon(
        painter = painterResource(imageId),
        contentDescription = displayName,
        tint = Color.Unspecified,
        modifier = Modifier.size(48.dp).padding(top = 2.dp),
      )
    } else {
      // Fallback icon
      val typeColor = Color.Gray
      // Used when there is no geometry and the image lookup returned 0 or failed.
      androidx.compose.material3.Icon(
        imageVector = Icons.Filled.Circle,
        contentDescription = displayName,
        tint = typeColor,
        modifier = Modifier.size(48.dp).padding(top = 2.dp),
      )
    }

    // Info column
    Column(
      modifier = Modifier.weight(1f),
    ) {
      // Row 1: Object name + magnitude badge
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f, fill = false) lets a long name shrink and ellipsize so the magnitude badge
        // stays visible, without pushing a short name's badge to the far edge.
        Text(
          text = displayName,
          modifier = Modifier.weight(1f, fill = false),
          style = MaterialTheme.typography.titleMedium,
          color = MaterialTheme.colorScheme.onSurface,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
        // Magnitude badge (subtle)
        val magnitude = celestialObject.magnitude
        // The magnitude is shown only when it is finite, strictly between -30 and 30, and not
        // exactly -99.999f. For example, 4.2 passes, while NaN, 35 or -99.999 hide the badge.
        val showMagnitude = (magnitude != -99.999f && magnitude > -30 && magnitude < 30) &&
          !magnitude.isNaN() &&
          !magnitude.isInfinite()
        if (showMagnitude) {
          // The value is widened to Double and passed to formatByPrecision with 1, then prefixed
          // with "mag ".
          Text(
            text = "mag ${NiceLayout.formatByPrecision(magnitude.toDouble(), 1)}",
            style = MaterialTheme.typography.bodySmall,
            color = Secondary.nightAwareNeutral(true),
            maxLines = 1,
            modifier = Modifier.padding(start = 8.dp),
          )
        }
      }

      // Row 2: Type / common name
      val typeLabel = try {
        // A missing basis or a failing lookup both leave typeLabel null, which only drops it from
        // the subtitle.
        celestialObject.basis?.getTypeName(context)
      } catch (_: Exception) {
        null
      }
      val commonName = try {
        // A blank note counts as absent. A non-blank note is parsed with Html.fromHtml using flags
        // 0, converted to plain text and trimmed, so markup tags do not reach the label.
        celestialObject.note?.takeIf { it.isNotBlank() }?.let { Html.fromHtml(it, 0).toString().trim() }
      } catch (_: Exception) {
        null
      }
      // Joins the parts with " · " only when both are present. For example, type "Galaxy" and note
      // "Whirlpool" give "Galaxy · Whirlpool", while a type alone gives just "Galaxy".
      val subInfo = buildString {
        if (!typeLabel.isNullOrBlank()) append(typeLabel)
        if (!commonName.isNullOrBlank()) {
          if (isNotEmpty()) append(" · ")
          append(commonName)
        }
      }
      // When both parts are blank the string is empty and the whole line is skipped, so no empty
      // gap is left.
      if (subInfo.isNotBlank()) {
        Text(
          text = subInfo,
          modifier = Modifier.padding(top = 2.dp),
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 2,
          overflow = TextOverflow.Ellipsis,
        )
      }

      // Row 3: Coordinates
      val coords = resolveCoordinates(celestialObject)
      // A null pair drops the coordinates line. Otherwise the pair's first and second values are
      // passed to formatCoordinates in that order.
      if (coords != null) {
        Text(
          text = formatCoordinates(coords.first, coords.second),
          modifier = Modifier.padding(top = 2.dp),
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
          maxLines = 1,
        )
      }
    }
  }
}
