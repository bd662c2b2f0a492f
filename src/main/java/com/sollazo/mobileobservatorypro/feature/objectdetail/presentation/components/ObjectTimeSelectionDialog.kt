/*
 * Builds a dialog for choosing the time at which to view an object. When both a best-time label
 * and value exist, it shows a highlighted best-time card; otherwise it shows a non-clickable
 * not-visible notice. A current or selected time card always follows. Tapping a card sends its
 * Double value to onTimeChanged and then calls onDismiss. The red-filter flag is read once in the
 * dialog and passed to every card, which then use theme color-scheme colors instead of fixed dark
 * colors.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.mobileobservatory.R

/**
 * The labels are shown as the card subtitles, and the Double values are what onTimeChanged
 * receives. isSelectedTime switches the current card's title and the wording of the not-visible
 * notice between "tonight" and "selected date" strings.
 */
@Composable
fun ObjectTimeSelectionDialog(modifier: Modifier = Modifier, currentTimeLabel: String, currentTimeValue: Double, bestTimeLabel: String?, bestTimeValue: Double?, isSelectedTime: Boolean = false, onTimeChanged: (Double) -> Unit, onDismiss: () -> Unit) {
    // Read here once and passed down explicitly. NotVisibleInfoCard's parameter defaults to false,
    // so leaving it out would ignore the red filter.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    MODialog(onDismissRequest = onDismiss, title = stringResource(R.string.SelectViewingTime), modifier = modifier, message = stringResource(R.string.ObjectTimeSelectionDescription)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Both must be non-null, which smart-casts bestTimeValue to Double for the lambda. A
            // label with a null value, or the reverse, falls through to the not-visible notice.
            if (bestTimeLabel != null && bestTimeValue != null) {
                // The value is delivered before the dialog is dismissed, so the caller has the new
                // time when its dismiss handler runs.
                TimeOptionCard(icon = Icons.Filled.Star, title = stringResource(R.string.BestObservingTimeObject), subtitle = bestTimeLabel, isHighlighted = true, redFilterEnabled = redFilterEnabled, onClick = {
                    onTimeChanged(bestTimeValue)
                    onDismiss()
                })
            } else {
                // The notice is informational only and takes no click, so the current time card is
                // the only choice in this branch.
                NotVisibleInfoCard(redFilterEnabled = redFilterEnabled, isSelectedDate = isSelectedTime)
            }

            // Only the title depends on isSelectedTime. The subtitle and the value sent are always
            // currentTimeLabel and currentTimeValue.
            TimeOptionCard(icon = Icons.Filled.AccessTime, title = stringResource(if (isSelectedTime) R.string.SelectedTime else R.string.CurrentTime), subtitle = currentTimeLabel, isHighlighted = false, redFilterEnabled = redFilterEnabled, onClick = {
                onTimeChanged(currentTimeValue)
                onDismiss()
            })

            // With the column's 12dp spacing this leaves 16dp below the last card, for example 12
            // + 4.
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Renders one selectable time row: an icon tile, a title and subtitle, and, when highlighted, a
 * trailing eye icon. The whole rounded card is the click target.
 */
@Composable
private fun TimeOptionCard(modifier: Modifier = Modifier, icon: ImageVector, title: String, subtitle: String, redFilterEnabled: Boolean, isHighlighted: Boolean, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography

    // The red filter takes precedence over highlighting for the background. A highlighted card
    // under red filter still differs through bold title, tile tint and the trailing icon.
    val gradient = if (redFilterEnabled) {
        Brush.horizontalGradient(colors = listOf(colorScheme.surfaceVariant, colorScheme.surface))
    } else if (isHighlighted) {
        Brush.horizontalGradient(colors = listOf(Color(0xFF2A3A4D), Color(0xFF1E2D3D)))
    } else {
        Brush.horizontalGradient(colors = listOf(Color(0xFF1A2535), Color(0xFF151D28)))
    }
    // Title and icon color follow the same precedence: red filter first, then highlighted, then
    // normal.
    val defaultContentColor = if (redFilterEnabled) colorScheme.onSurface else if (isHighlighted) Color(0xFFFFB74D) else Color(0xFF9EAFC0)
    val secondaryTextColor = if (redFilterEnabled) colorScheme.onSurfaceVariant else Color(0xFFAAB8C8)

    // Clipping before clickable keeps the touch ripple inside the rounded corners. The Surface is
    // transparent so the gradient Box below supplies the visible background.
    Surface(modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick), shape = RoundedCornerShape(12.dp), color = Color.Transparent) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(gradient, RoundedCornerShape(12.dp))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The tile is a 15% alpha wash of the title color when highlighted, or of the
                // subtitle color otherwise.
                Box(modifier = Modifier.size(44.dp).background(if (isHighlighted) defaultContentColor.copy(alpha = 0.15f) else secondaryTextColor.copy(alpha = 0.15f), RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
                    Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = defaultContentColor)
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) lets the text take the remaining width, so the trailing icon stays
                // pinned at the end even with long labels.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = title, color = defaultContentColor, fontSize = 15.sp, fontWeight = if (isHighlighted) FontWeight.Bold else FontWeight.Normal, style = typography.bodyLarge)
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(text = subtitle, color = secondaryTextColor, fontSize = 13.sp, style = typography.bodyMedium)
                }

                // Only the highlighted card gets this icon, drawn at 70% alpha of its content
                // color.
                if (isHighlighted) {
                    Icon(imageVector = Icons.Filled.Visibility, contentDescription = null, modifier = Modifier.size(20.dp), tint = defaultContentColor.copy(alpha = 0.7f))
                }
            }
        }
    }
}

/**
 * A static notice, with no click handler, shown in place of a best time. Both its texts and all
 * its colors depend on redFilterEnabled and isSelectedDate.
 */
@Composable
private fun NotVisibleInfoCard(modifier: Modifier = Modifier, redFilterEnabled: Boolean = false, isSelectedDate: Boolean = false) {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography

    // Under red filter the background is the theme surfaceVariant at 92% alpha. Otherwise a fixed
    // dark color at 80% alpha is used.
    Surface(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = if (redFilterEnabled) colorScheme.surfaceVariant.copy(alpha = 0.92f) else Color(0xFF2A2535).copy(alpha = 0.8f)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(44.dp).background(if (redFilterEnabled) colorScheme.onSurfaceVariant.copy(alpha = 0.18f) else Color(0xFF8B7355).copy(alpha = 0.2f), RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
                Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = null, modifier = Modifier.size(24.dp), tint = if (redFilterEnabled) colorScheme.onSurface else Color(0xFFB59A7C))
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                // Title and description switch together on isSelectedDate, choosing the
                // selected-date or the tonight pair of strings.
                Text(text = stringResource(if (isSelectedDate) R.string.ObjectNotVisibleSelectedDate else R.string.ObjectNotVisibleTonight), color = if (redFilterEnabled) colorScheme.onSurface else Color(0xFFD4C5B5), fontSize = 14.sp, fontWeight = FontWeight.Normal, style = typography.bodyLarge)
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = stringResource(if (isSelectedDate) R.string.ObjectNotVisibleSelectedDateDescription else R.string.ObjectNotVisibleTonightDescription), color = if (redFilterEnabled) colorScheme.onSurfaceVariant else Color(0xFFA89888), fontSize = 12.sp, lineHeight = 16.sp, style = typography.bodySmall)
            }
        }
    }
}

/**
 * Renders the full dialog layout with a best time present, using sample "22:30" and "20:15"
 * subtitles. The cards pass redFilterEnabled = true.
 */
@Composable
private fun ObjectTimeSelectionDialogPreview() {
    MOTheme(darkTheme = true) {
        MODialog(onDismissRequest = {}, title = stringResource(R.string.SelectViewingTime), message = stringResource(R.string.ObjectTimeSelectionDescription), content = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TimeOptionCard(icon = Icons.Filled.Star, title = stringResource(R.string.BestObservingTimeObject), subtitle = "22:30", isHighlighted = true, onClick = {}, redFilterEnabled = true)
                TimeOptionCard(icon = Icons.Filled.AccessTime, title = stringResource(R.string.CurrentTime), subtitle = "20:15", isHighlighted = false, onClick = {}, redFilterEnabled = true)
            }
        })
    }
}

/**
 * Renders the no-best-time layout. NotVisibleInfoCard keeps its default redFilterEnabled = false
 * while the time card passes true.
 */
@Composable
private fun ObjectTimeSelectionDialogNoBestTimePreview() {
    MOTheme(darkTheme = true) {
        MODialog(onDismissRequest = {}, title = stringResource(R.string.SelectViewingTime), message = stringResource(R.string.ObjectTimeSelectionDescription), content = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                NotVisibleInfoCard()
                TimeOptionCard(icon = Icons.Filled.AccessTime, title = stringResource(R.string.CurrentTime), subtitle = "20:15", isHighlighted = false, onClick = {}, redFilterEnabled = true)
            }
        })
    }
}

/**
 * Renders a best-time card and the selected-date notice together, a combination the dialog itself
 * never produces because its branch shows one or the other.
 */
@Composable
private fun ObjectTimeSelectionDialogSelectedDatePreview() {
    MOTheme(darkTheme = true) {
        MODialog(onDismissRequest = {}, title = stringResource(R.string.SelectViewingTime), message = stringResource(R.string.ObjectTimeSelectionDescription), content = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TimeOptionCard(icon = Icons.Filled.Star, title = stringResource(R.string.BestObservingTimeObject), subtitle = "22:30", isHighlighted = true, onClick = {}, redFilterEnabled = true)
                NotVisibleInfoCard(isSelectedDate = true)
                TimeOptionCard(icon = Icons.Filled.AccessTime, title = stringResource(R.string.SelectedTime), subtitle = "20:15", isHighlighted = false, onClick = {}, redFilterEnabled = true)
            }
        })
    }
}

/**
 * Renders the highlighted TimeOptionCard on its own inside the dark theme.
 */
@Composable
private fun TimeOptionCardHighlightedPreview() {
    MOTheme(darkTheme = true) {
        TimeOptionCard(icon = Icons.Filled.Star, title = stringResource(R.string.BestObservingTimeObject), subtitle = "22:30", isHighlighted = true, onClick = {}, redFilterEnabled = true)
    }
}

/**
 * Renders the normal, non-highlighted TimeOptionCard on its own.
 */
@Composable
private fun TimeOptionCardNormalPreview() {
    MOTheme(darkTheme = true) {
        TimeOptionCard(icon = Icons.Filled.AccessTime, title = stringResource(R.string.CurrentTime), subtitle = "20:15", isHighlighted = false, onClick = {}, redFilterEnabled = true)
    }
}

/**
 * Renders both notice wordings, tonight and selected date, stacked with 8dp spacing.
 */
@Composable
private fun NotVisibleInfoCardPreview() {
    MOTheme(darkTheme = true) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            NotVisibleInfoCard()
            NotVisibleInfoCard(isSelectedDate = true)
        }
    }
}
