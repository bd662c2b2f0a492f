/*
 * Draws the square, clickable tiles of a menu grid, one public composable per kind of menu entry:
 * celestial objects with rise, set and azimuth text, earth maps, photos, sky view saves and
 * standard items. Every tile uses the same black bordered square shell, a bold uppercase title
 * capped at two lines, and a translucent overlay drawn last when isSelected is true. The icon
 * comes from a caller-supplied Bitmap when one is given and usable. Otherwise the shared private
 * MenuIcon picks a drawable from the item's MenuItemIconType, falling back to bundled drawables
 * when a name does not resolve. Premium tiles add a small lock badge over the top-end corner of
 * the image area.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.presentation.LegacyMenuIcons
import com.sollazo.mobileobservatorypro.core.resources.R

/**
 * Tile for a sky object: the item's icon fills the square at 40% opacity as a backdrop, with rise,
 * set and azimuth text stacked at the top-left and the title at the bottom centre. The time and
 * azimuth parameters are plain strings shown as given, so any formatting is the caller's job. When
 * the caller omits them, the defaults "06:30", "18:45", "45°" and "N" appear on screen.
 */
@Composable
public fun CelestialObjectMenuItem(
  item: MenuItem,
  modifier: Modifier = Modifier,
  riseTime: String = "06:30",
  setTime: String = "18:45",
  azimuth: String = "45°",
  direction: String = "N",
  isSelected: Boolean = false,
  onClick: () -> Unit = {}
) {
  // Shell shared by every tile: aspectRatio(1f) makes the height equal the width granted by the
  // parent, so a 96dp wide grid cell gives a 96x96 tile. The 0.25dp border is drawn over the black
  // fill. Because clickable is applied to this outer modifier, the whole square reacts to taps,
  // not just the icon.
  Box(
    modifier =
      modifier
        .aspectRatio(1f)
        .padding(0.dp)
        .background(Color.Black, RectangleShape)
        .border(0.25.dp, Color(0xFF213751), RectangleShape)
        .clickable { onClick() }
  ) {
    // Box stacks its children in declaration order, so the faded icon is painted first and the
    // text columns on top of it. The title column is aligned separately to BottomCenter, so a long
    // two-line title can overlap the rise and set text on a small tile.
    Box(modifier = Modifier.fillMaxSize()) {
      // Faded icon in the background
      MenuIcon(
        type = item.iconType,
        contentDescription = null,
        modifier = Modifier.fillMaxSize().padding(5.dp).alpha(0.4f),
        item = item
      )

      // Info
      Column(
        modifier = Modifier.align(Alignment.TopStart).padding(4.dp),
        verticalArrangement = Arrangement.Top
      ) {
        // Rise row: an up-arrow glyph sized 10dp followed by riseTime, vertically centred so the
        // glyph lines up with the 9-size text.
        Row(
          modifier = Modifier.padding(vertical = 1.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Icon(
            imageVector = Icons.Filled.ArrowDropUp,
            contentDescription = "Rise",
            modifier = Modifier.size(10.dp),
            tint = Color(0xFFCCCCCC)
          )
          Text(
            text = riseTime,
            color = Color(0xFFCCCCCC),
            fontSize = MOTextSizes.textSize9,
            style = MaterialTheme.typography.bodyLarge
          )
        }

        // Set info
        Row(
          modifier = Modifier.padding(vertical = 1.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Down-arrow glyph marks the set time, mirroring the rise row above.
          Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = "Set",
            modifier = Modifier.size(10.dp),
            tint = Color(0xFFCCCCCC)
          )
          Text(
            text = setTime,
            color = Color(0xFFCCCCCC),
            fontSize = MOTextSizes.textSize9,
            style = MaterialTheme.typography.bodyLarge
          )
        }
        // Azimuth info
        Text(
          text = "$azimuth $direction",
          modifier = Modifier.padding(vertical = 1.dp),
          color = Color(0xFFCCCCCC),
          fontSize = MOTextSizes.textSize9,
          style = MaterialTheme.typography.bodyLarge
        )
      }

      // Title at Bottom (centered)
      Column(
        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The title is uppercased at render time and limited to two centred lines, with an
        // ellipsis when it is longer. The same title block appears in every tile in this file.
        Text(
          text = item.title.uppercase(),
          color = Color.White,
          fontSize = MOTextSizes.textSize9,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = MaterialTheme.typography.bodyLarge
        )
      }
    }

    // Drawn after all other content in the outer Box, so it sits on top and tints the whole tile.
    // The 0.3 alpha keeps the icon and text readable underneath.
    if (isSelected) {
      Box(
        modifier =
          Modifier.fillMaxSize()
            .background(Color(0xFF003F5C).copy(alpha = 0.3f), RectangleShape)
      )
    }
  }
}

@Composable
private fun CelestialObjectMenuItemPreview() {
  MOTheme {}
}

/**
 * Tile for an earth map. It shows the supplied bitmap scaled to fit when one is available, or the
 * item's icon otherwise. When isPremium is true, a lock badge is added over the image area.
 */
@Composable
public fun EarthMapMenuItem(
  item: MenuItem,
  modifier: Modifier = Modifier,
  bitmap: Bitmap? = null,
  isPremium: Boolean = false,
  isSelected: Boolean = false,
  onClick: () -> Unit = {}
) {
  Box(
    modifier =
      modifier
        .aspectRatio(1f)
        .padding(0.dp)
        .background(Color.Black, RectangleShape)
        .border(0.25.dp, Color(0xFF213751), RectangleShape)
        .clickable { onClick() }
  ) {
    // SpaceBetween together with the weight(1f) image box below means the title is measured first
    // at its natural height. The image area then takes all remaining height.
    Column(
      modifier = Modifier.fillMaxSize().padding(0.dp),
      verticalArrangement = Arrangement.SpaceBetween
    ) {
      // Image area
      Box(
        modifier = Modifier.weight(1f).fillMaxWidth().padding(5.dp),
        contentAlignment = Alignment.Center
      ) {
        // The bitmap goes through rememberMOStableImageBitmap before use. Only a non-null result
        // from that call is drawn, so a null bitmap argument leads to the icon fallback.
        val imageBitmap = rememberMOStableImageBitmap(bitmap)
        if (imageBitmap != null) {
          // ContentScale.Fit keeps the whole map visible inside the 5dp-padded area, letterboxing
          // it when its aspect ratio differs from the box.
          Image(
            bitmap = imageBitmap,
            contentDescription = "Earth Map",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
          )
        } else {
          // Fallback to icon
          MenuIcon(
            type = item.iconType,
            contentDescription = "Earth Map",
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Fit,
            item = item
          )
        }

        // Premium Lock Overlay
        if (isPremium) {
          // Declared after the image or icon, so it paints over them. TopEnd alignment is only
          // available because this call sits inside the image Box's scope.
          PremiumLockOverlay(Modifier.align(Alignment.TopEnd))
        }
      }

      // Title at Bottom
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = item.title.uppercase(),
          color = Color.White,
          fontSize = MOTextSizes.textSize9,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = MaterialTheme.typography.bodyLarge
        )
      }
    }

    if (isSelected) {
      Box(
        modifier =
          Modifier.fillMaxSize()
            .background(Color(0xFF003F5C).copy(alpha = 0.3f), RectangleShape)
      )
    }
  }
}

/**
 * Turns a MenuItemIconType into an image. Resource and Dynamic types look up a drawable by name
 * through LegacyMenuIcons.resolveDrawableId and fall back to a bundled drawable when the lookup
 * returns 0. Custom types always draw the earth map icon over a radial gradient. The caller's
 * modifier goes to the outermost element in every branch, so tiles control size and padding.
 */
@Composable
private fun MenuIcon(
  type: MenuItemIconType,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  scale: ContentScale = ContentScale.Fit,
  item: MenuItem? = null
) {
  val context = LocalContext.current
  val configuration = LocalConfiguration.current
  when (type) {
    is MenuItemIconType.Resource -> {
      // remember is keyed on the resource name, so the name lookup runs again only when the name
      // changes, not on every recomposition. The context read above is captured by this lambda at
      // the time it runs.
      val resId = remember(type.resourceName) { LegacyMenuIcons.resolveDrawableId(context, type.resourceName) }
      // The code treats an id of 0 as a name that did not resolve and switches to icon_sky_view
      // instead, so the tile never ends up without an image.
      if (resId != 0) {
        val painter = painterResource(id = resId)
        Image(
          painter = painter,
          contentDescription = contentDescription,
          modifier = modifier,
          contentScale = scale
        )
      } else {
        // Fallback if resource not found
        val fallback = painterResource(id = R.drawable.icon_sky_view)
        Image(
          painter = fallback,
          contentDescription = contentDescription,
          modifier = modifier,
          contentScale = scale
        )
      }
    }
    is MenuItemIconType.Custom -> {
      // Custom icon: earth map icon over a gradient background
      val gradientColors =
        listOf(
          Color(0xFF1E3C72),
          Color(0xFF2A5298),
          Color(0xFF0F2027)
        )
      // The caller's modifier gets the gradient background, so the gradient covers whatever area
      // the tile assigns to the icon. The icon inside is inset by 16dp from that area.
      Box(
        modifier =
          modifier.background(
            Brush.radialGradient(gradientColors)
          )
      ) {
        // Icon applies the tint to the painter, so the earth map drawable shows as white at 80%
        // alpha over the gradient whatever its own colours are.
        Icon(
          painter = painterResource(id = R.drawable.icon_earth_map),
          contentDescription = contentDescription,
          modifier =
            Modifier.fillMaxSize()
              .padding(16.dp),
          tint = Color.White.copy(alpha = 0.8f)
        )
      }
    }
    is MenuItemIconType.Dynamic -> {
      // Fallback for dynamic icons (moon etc)
      val fallbackResource =
        remember(type.baseResourceName) { LegacyMenuIcons.resolveDrawableId(context, type.baseResourceName) }
      // Non-zero id means the base drawable resolved. When it is 0, icon_moon is shown instead.
      if (fallbackResource != 0) {
        val painter = painterResource(id = fallbackResource)
        Image(
          painter = painter,
          contentDescription = contentDescription,
          modifier = modifier,
          contentScale = scale
        )
      } else {
        // Default fallback
        Image(
          painter = painterResource(id = R.drawable.icon_moon),
          contentDescription = contentDescription,
          modifier = modifier,
          contentScale = scale
        )
      }
    }
  }
}

/**
 * Tile for a photo entry: the item's icon is inset by 7dp and clipped to 8dp rounded corners, with
 * the title below and an optional lock badge.
 */
@Composable
public fun PhotoMenuItem(
  item: MenuItem,
  modifier: Modifier = Modifier,
  isPremium: Boolean = false,
  isSelected: Boolean = false,
  onClick: () -> Unit = {}
) {
  Box(
    modifier =
      modifier
        .aspectRatio(1f)
        .padding(0.dp)
        .background(Color.Black, RectangleShape)
        .border(0.25.dp, Color(0xFF213751), RectangleShape)
        .clickable { onClick() }
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.SpaceBetween
    ) {
      Box(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        contentAlignment = Alignment.Center
      ) {
        // Icon content
        Box(modifier = Modifier.fillMaxSize().padding(7.dp).clip(RoundedCornerShape(8.dp))) {
          // The clip on the enclosing Box rounds the icon's corners. The item title doubles as the
          // icon's accessibility description.
          MenuIcon(
            type = item.iconType,
            contentDescription = item.title,
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Fit,
            item = item
          )
        }
        Box(modifier = Modifier.fillMaxSize().padding(5.dp).clip(RoundedCornerShape(8.dp)))

        // Premium Lock Overlay
        if (isPremium) {
          // Aligned to the image area's top-end corner and drawn after the icon, so the badge
          // overlaps it.
          PremiumLockOverlay(Modifier.align(Alignment.TopEnd))
        }
      }

      Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = item.title.uppercase(),
          color = Color.White,
          fontSize = MOTextSizes.textSize9,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = MaterialTheme.typography.bodyLarge
        )
      }
    }

    // Translucent selection tint, drawn after the content so it covers the whole tile.
    if (isSelected) {
      Box(
        modifier =
          Modifier.fillMaxSize()
            .background(Color(0xFF003F5C).copy(alpha = 0.3f), RectangleShape)
      )
    }
  }
}

@Composable
private fun PhotoMenuItemPreview() {
  MOTheme {}
}

/**
 * Lock badge for premium entries. The caller passes an alignment modifier, and the badge's own
 * padding and size are appended after it.
 */
@Composable
private fun PremiumLockOverlay(
  modifier: Modifier = Modifier
) {
  // padding(4.dp) comes before size(20.dp), so the badge occupies 28dp including the inset, while
  // the dark rounded background covers only the inner 20dp. The 14dp icon centred in that area
  // leaves 3dp on each side.
  Box(
    modifier =
      modifier
        .padding(4.dp)
        .size(20.dp)
        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(4.dp)),
    contentAlignment = Alignment.Center
  ) {
    Icon(
      imageVector = Icons.Default.Lock,
      contentDescription = "Premium feature",
      modifier = Modifier.size(14.dp),
      tint = Color(0xFFFFD700)
    )
  }
}

// === SKY VIEW MENU ITEM COMPONENTS ===

/** Sky view save menu item - Can show saved bitmap */
@Composable
public fun SkySaveMenuItem(
  item: MenuItem,
  modifier: Modifier = Modifier,
  savedBitmap: Bitmap? = null,
  isPremium: Boolean = false,
  isSelected: Boolean = false,
  onClick: () -> Unit = {}
) {
  // Same square shell as the other tiles: sized to the parent width, black with a thin border,
  // tappable over its full area.
  Box(
    modifier =
      modifier
        .aspectRatio(1f)
        .padding(0.dp)
        .background(Color.Black, RectangleShape)
        .border(0.25.dp, Color(0xFF213751), RectangleShape)
        .clickable { onClick() }
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.SpaceBetween
    ) {
      Box(
        modifier = Modifier.weight(1f).fillMaxWidth().padding(0.dp),
        contentAlignment = Alignment.Center
      ) {
        // The 18dp inset and 15dp rounded clip apply to both the saved bitmap and the fallback
        // icon, so the two look the same shape.
        Box(
          modifier =
            Modifier.fillMaxSize()
              .padding(18.dp)
              .clip(RoundedCornerShape(15.dp))
        ) {
          // If we have a saved bitmap, show it
          val stableBitmap = rememberMOStableImageBitmap(savedBitmap)
          // A non-null result from rememberMOStableImageBitmap selects the saved image. Otherwise
          // the item's icon is drawn.
          if (stableBitmap != null) {
            // Crop fills the rounded area completely and trims whatever overflows. For example, a
            // wide screenshot in a square slot loses its left and right edges.
            Image(
              bitmap = stableBitmap,
              contentDescription = "Sky View Save",
              modifier = Modifier.fillMaxSize(),
              contentScale = ContentScale.Crop
            )
          } else {
            // Show icon if no saved bitmap
            MenuIcon(
              type = item.iconType,
              contentDescription = item.title,
              modifier = Modifier.fillMaxSize(),
              scale = ContentScale.Crop,
              item = item
            )
          }
        }

        // Premium Lock Overlay
        if (isPremium) {
          // The lock badge is a sibling of the padded image box, so it sits in the corner of the
          // unpadded area, outside the 18dp inset.
          PremiumLockOverlay(Modifier.align(Alignment.TopEnd))
        }
      }

      Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = item.title.uppercase(),
          color = Color.White,
          fontSize = MOTextSizes.textSize9,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = MaterialTheme.typography.bodyLarge
        )
      }
    }

    // Selection tint covering the whole tile, drawn after its content.
    if (isSelected) {
      Box(
        modifier =
          Modifier.fillMaxSize()
            .background(Color(0xFF003F5C).copy(alpha = 0.3f), RectangleShape)
      )
    }
  }
}
// === STANDARD MENU ITEM COMPONENTS ===

/** Standard menu item - Centered for general items */
@Composable
public fun StandardMenuItem(
  item: MenuItem,
  modifier: Modifier = Modifier,
  isSelected: Boolean = false,
  onClick: () -> Unit = {}
) {
  // Square shell shared with the other tiles.
  Box(
    modifier =
      modifier
        .aspectRatio(1f)
        .padding(0.dp)
        .background(Color.Black, RectangleShape)
        .border(0.25.dp, Color(0xFF213751), RectangleShape)
        .clickable { onClick() }
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The weighted box takes the height left over after the title, and the icon fills it with no
      // inset.
      Box(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        contentAlignment = Alignment.Center
      ) {
        MenuIcon(
          type = item.iconType,
          contentDescription = item.title,
          modifier = Modifier.fillMaxSize().padding(0.dp),
          item = item
        )
      }
      // The title sits directly in the Column with a 2dp horizontal inset, centred with a two-line
      // cap like the other tiles.
      Text(
        text = item.title.uppercase(),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
        color = Color.White,
        fontSize = MOTextSizes.textSize9,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodyLarge
      )
    }

    // Drawn after the content, so it tints both the icon and the title when selected.
    if (isSelected) {
      Box(
        modifier =
          Modifier.fillMaxSize()
            .background(Color(0xFF003F5C).copy(alpha = 0.3f), RectangleShape)
      )
    }
  }
}

@Composable
private fun StandardMenuItemPreview() {
  MOTheme {}
}
