/*
 * Renders a modal sheet of tappable actions for one named object, where the favorite toggle and
 * the sky view action always appear and four more appear only when their callbacks are non-null.
 * MOObjectActionsBottomSheet counts the supplied callbacks to pick a height fraction for
 * MOBottomSheet, then stacks rows built by two private ObjectActionItem overloads, one taking an
 * ImageVector and one taking a Painter. Every row's click handler first runs its own callback and
 * then onDismiss, so each action closes the sheet. Two previews show the dark theme with four and
 * with five rows.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.PlaylistRemove
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatorypro.core.resources.R

/**
 * A reusable bottom sheet listing the actions available for a celestial object.
 * The sheet height grows with the number of optional actions shown.
 */
@Composable
fun MOObjectActionsBottomSheet(
    title: String,
    isFavorite: Boolean,
    onDismiss: () -> Unit,
    onActionSelected: () -> Unit,
    onSkyView: () -> Unit,
    onTelescope: (() -> Unit)? = null,
    onPlaylistAdd: (() -> Unit)? = null,
    favoriteLabel: String = "Add to Favorites",
    unfavoriteLabel: String = "Remove from Favorites",
    skyViewLabel: String = "Show in Sky View",
    telescopeLabel: String = "Add to Observing List",
    playlistLabel: String = "Log Observation",
    onEdit: (() -> Unit)? = null,
    editLabel: String = "Center in Telescope",
    onRemove: (() -> Unit)? = null,
    removeLabel: String = "Remove from List",
    icon: ImageVector? = null,
    iconColor: androidx.compose.ui.graphics.Color? = null
) {
    // The base of 2 counts the favorite and sky view rows, which are always shown, and each
    // non-null optional callback adds one. The result therefore ranges from 2 to 6. The first
    // preview supplies onTelescope and onPlaylistAdd, giving 4, and the second also supplies
    // onEdit, giving 5.
    val optionCount = 2 + (if (onTelescope != null) 1 else 0) + (if (onPlaylistAdd != null) 1 else 0) + (if (onEdit != null) 1 else 0) + (if (onRemove != null) 1 else 0)
    // Counts of 2 to 4 share 0.45, a count of 5 gives 0.55, and only the full set of 6 reaches
    // 0.62. A sheet with no optional actions is therefore as tall as one with two.
    val sheetFraction = when {
        optionCount <= 4 -> 0.45f
        optionCount == 5 -> 0.55f
        else -> 0.62f
    }

    // The chosen fraction goes in as heightFraction. onDismiss is used both as the sheet's own
    // dismiss request and as the closing step of every row click.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        heightFraction = sheetFraction,
    ) {
        // Rows are stacked from the top and aligned to the start. Each row fills the width, so its
        // whole width responds to taps.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                color = Color.Black.nightAwareNeutral(true),
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 20.dp)
            )

            // Favorite / Unfavorite Action
            ObjectActionItem(
                vector = icon ?: if (isFavorite) Icons.Filled.Star else Icons.Outlined.Star,
                color = iconColor ?: if (isFavorite) Color(0xFFFFD700).nightAwareNeutral(true) else Color.Black.copy(alpha = 0.9f).nightAwareNeutral(true),
                label = if (isFavorite) unfavoriteLabel else favoriteLabel,
                onClick = remember(onActionSelected, onDismiss) {
                    {
                        // The action runs before onDismiss, so the caller's callback fires while
                        // the sheet is still shown. Keying remember on both lambdas keeps one
                        // handler instance across recompositions and rebuilds it only when either
                        // callback changes.
                        onActionSelected()
                        onDismiss()
                    }
                }
            )

            // Every spacer sits before a row rather than after it, so the gaps only ever fall
            // between two shown rows and the list never ends with a trailing gap.
            Spacer(modifier = Modifier.height(4.dp))

            // Show in Sky View Action
            ObjectActionItem(
                vector = Icons.Filled.CenterFocusStrong,
                color = Color(0xFF5FD8DD).nightAwareNeutral(true),
                label = skyViewLabel,
                onClick = remember(onSkyView, onDismiss) {
                    {
                        onSkyView()
                        onDismiss()
                    }
                }
            )

            // Optional rows appear in a fixed order whenever present: onEdit, then onTelescope,
            // then onPlaylistAdd, then onRemove. This is the only row that uses the Painter
            // overload, with a drawable resource. The icon and iconColor parameters affect only
            // the favorite row.
            if (onEdit != null) {
                Spacer(modifier = Modifier.height(4.dp))

                // Center in Telescope Action
                ObjectActionItem(
                    painter = painterResource(id = R.drawable.ic_telescope),
                    color = Color(0xFFFF8A50).nightAwareNeutral(true),
                    label = editLabel,
                    onClick = remember(onEdit, onDismiss) {
                        {
                            onEdit()
                            onDismiss()
                        }
                    }
                )
            }

            // This row is shown only when onTelescope is given. It uses telescopeLabel and a
            // playlist add icon.
            if (onTelescope != null) {
                Spacer(modifier = Modifier.height(4.dp))

                // Add to Observing List Action
                ObjectActionItem(
                    vector = Icons.AutoMirrored.Filled.PlaylistAdd,
                    color = Color(0xFF7986CB).nightAwareNeutral(true),
                    label = telescopeLabel,
                    onClick = remember(onTelescope, onDismiss) {
                        {
                            onTelescope()
                            onDismiss()
                        }
                    }
                )
            }

            // This row is shown only when onPlaylistAdd is given. It uses playlistLabel and an
            // edit note icon.
            if (onPlaylistAdd != null) {
                Spacer(modifier = Modifier.height(4.dp))

                // Log Observation Action
                ObjectActionItem(
                    vector = Icons.Filled.EditNote,
                    color = Color(0xFF81C784).nightAwareNeutral(true),
                    label = playlistLabel,
                    onClick = remember(onPlaylistAdd, onDismiss) {
                        {
                            onPlaylistAdd()
                            onDismiss()
                        }
                    }
                )
            }

            // This row is shown last, after every other optional row, when onRemove is given.
            if (onRemove != null) {
                Spacer(modifier = Modifier.height(4.dp))

                // Remove Action
                ObjectActionItem(
                    vector = Icons.Outlined.PlaylistRemove,
                    color = Color(0xFFE57373).nightAwareNeutral(true),
                    label = removeLabel,
                    onClick = remember(onRemove, onDismiss) {
                        {
                            onRemove()
                            onDismiss()
                        }
                    }
                )
            }
        }
    }
}

/**
 * This overload builds one action row from an ImageVector. Its layout matches the Painter overload
 * below line for line, so a style change made to one must be copied to the other to keep all rows
 * alike.
 */
@Composable
private fun ObjectActionItem(
    vector: ImageVector,
    color: androidx.compose.ui.graphics.Color,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The order of the modifiers matters here. Clipping comes before clickable, which keeps the
    // ripple inside the 12dp rounded shape. Padding comes after clickable, so the 16dp margin
    // around the icon and label still counts as part of the tap target. Each row remembers its own
    // interaction source.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Color.Black.copy(alpha = 0.12f)),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so assistive technology relies on the label text to
        // describe the row.
        Icon(
            imageVector = vector,
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(28.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // A weight of 1f lets the label take all the width left after the 28dp icon and the 16dp
        // gap.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            fontSize = 17.sp,
            color = Color.Black.copy(alpha = 0.78f).nightAwareNeutral(true),
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * This overload is the same row built from a Painter, for icons that come from drawable resources
 * rather than vector icons.
 */
@Composable
private fun ObjectActionItem(
    painter: Painter,
    color: androidx.compose.ui.graphics.Color,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Color.Black.copy(alpha = 0.12f)),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(28.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            fontSize = 17.sp,
            color = Color.Black.copy(alpha = 0.78f).nightAwareNeutral(true),
            modifier = Modifier.weight(1f)
        )
    }
}

// ── Preview ───────────────────────────────────────────────────────────────────

@Preview(showSystemUi = true)
@Composable
private fun MOObjectActionsBottomSheetPreview() {
    MOTheme(darkTheme = true) {
        // With onTelescope and onPlaylistAdd supplied, optionCount is 4 and the sheet uses the
        // 0.45 fraction. isFavorite is false, so the outlined star and favoriteLabel are shown.
        MOObjectActionsBottomSheet(
            title = "Andromeda Galaxy (M31)",
            isFavorite = false,
            onDismiss = {},
            onActionSelected = {},
            onSkyView = {},
            onTelescope = {},
            onPlaylistAdd = {}
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun MOObjectActionsBottomSheetActivePreview() {
    MOTheme(darkTheme = true) {
        // Adding onEdit raises optionCount to 5, which selects the 0.55 fraction. isFavorite is
        // true, so the filled gold star and unfavoriteLabel are shown.
        MOObjectActionsBottomSheet(
            title = "Orion Nebula (M42)",
            isFavorite = true,
            onDismiss = {},
            onActionSelected = {},
            onSkyView = {},
            onTelescope = {},
            onPlaylistAdd = {},
            onEdit = {}
        )
    }
}
