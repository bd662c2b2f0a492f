/*
 * Renders the detail page for one object from the view model's UI state. A header row with a back
 * button and title always sits on top. Below it, the screen shows one of three things: a spinner
 * while loading, a "no description" message when there is no item, or the item's own content. That
 * content is the item's icon and name, then its description, observing tips and a bulleted list of
 * fun facts. Each section appears only when it has text. If all three are empty, a single fallback
 * message takes their place.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.mobileobservatory.R

/**
 * Reads state through the view model and builds the layout from it. The default view model comes
 * from the enclosing ViewModelStoreOwner, so a caller can pass its own instance to supply
 * different state.
 */
@Composable
fun ObjectDetailScreen(
    bodyName: String?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ObjectDetailViewModel = viewModel(),
) {
    // The by-delegate on collectAsState makes this composable recompose on each new uiState
    // emission, so every branch below reflects the latest item, loading flag and description
    // fields.
    val uiState by viewModel.uiState.collectAsState()
    val item = uiState.item
    // When item is null these fall back to theme colors. textColor styles the section headings and
    // the fun-fact bullets. dividerColor is used only between fun facts, not for the divider under
    // the name row.
    val textColor =
        item?.highlightColor ?: MOColors.markerPlanetHighlightColor
    val dividerColor = (item?.lineColor ?: MOColors.surfaceLight)

    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SmartBackButton(onClick = onBackClick)
            Text(
                text = stringResource(R.string.FullDescriptionTitle),
                modifier = Modifier.padding(start = 8.dp),
                color = MOColors.textPrimary,
                style = MaterialTheme.typography.headlineMedium,
            )
        }

        // Loading is checked before the null item. A null item during a load therefore shows the
        // spinner rather than the "no description" message.
        if (uiState.isLoading) {
            // fillMaxSize with Center alignment places the spinner in the middle of the space left
            // under the header row.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = MOColors.markerPlanetHighlightColor)
            }
        } else if (item == null) {
            Text(
                text = stringResource(R.string.no_description_available),
                color = MOColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // spacedBy(12.dp) puts a fixed gap between the name row, the divider, each visible
            // section and the trailing spacer. Hidden sections add no gap.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Icon and name row
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An iconResId of 0 is treated as "no icon", and the Image is skipped. Android
                    // never assigns 0 as a valid resource ID, so painterResource could not load
                    // it.
                    if (item.iconResId != 0) {
                        Image(
                            painter = painterResource(item.iconResId),
                            contentDescription = item.name,
                            modifier = Modifier.size(48.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    // weight(1f) gives the name all the width left after the optional 48dp icon
                    // and the 10dp gap, so a long name wraps instead of overflowing the row.
                    Text(
                        text = item.name,
                        color = MOColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f),
                    )
                }

                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = MOColors.textSecondary.copy(alpha = 0.2f),
                )

                // Description section
                val descriptionText = uiState.moonDescriptionLong ?: item.description ?: ""
                // The description text on the line above prefers moonDescriptionLong over
                // item.description and falls back to an empty string. Tips and fun facts come only
                // from uiState, never from item.
                val observingTips = uiState.moonDescriptionObservingTips
                val funFacts = uiState.moonDescriptionFunFacts

                // isNotBlank also hides the heading when the text is only whitespace, not just
                // when it is empty.
                if (descriptionText.isNotBlank()) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.Description),
                            color = textColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Text(
                            text = descriptionText,
                            color = MOColors.textPrimary.copy(alpha = 0.85f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                // Observing tips
                if (observingTips != null && observingTips.isNotBlank()) {
                    // The observing-tips section needs a non-null, non-blank string. A null or
                    // whitespace-only value hides both the heading and the body.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.ObservingTips),
                            color = textColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Text(
                            text = observingTips,
                            color = MOColors.textPrimary.copy(alpha = 0.85f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                // Fun facts section
                if (funFacts.isNotEmpty()) {
                    // funFacts is used without a null check, so uiState must always supply a list.
                    // An empty list hides this section.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.fun_facts_title),
                            color = textColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // A divider follows every fact except the last. For example, with
                            // three facts lastIndex is 2, so dividers are drawn after index 0 and
                            // index 1 only.
                            funFacts.forEachIndexed { index, fact ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 4.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The bullet uses textColor so it matches the section
                                    // headings, while the fact text uses the dimmed primary color.
                                    Text(
                                        text = "\u2022",
                                        color = textColor,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                    Text(
                                        text = fact,
                                        color = MOColors.textPrimary.copy(alpha = 0.85f),
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                                if (index < funFacts.lastIndex) {
                                    HorizontalDivider(
                                        thickness = 0.5.dp,
                                        color = dividerColor,
                                    )
                                }
                            }
                        }
                    }
                }

                // Empty state
                if (descriptionText.isBlank() && (observingTips == null || observingTips.isBlank()) && funFacts.isEmpty()) {
                    // This is the negation of all three section conditions above. It appears only
                    // when the description is blank, the tips are null or blank, and the fact list
                    // is empty. Changing any section's condition requires changing this one to
                    // match.
                    Text(
                        text = stringResource(R.string.no_description_available),
                        color = MOColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Because the parent Column uses spacedBy, this spacer adds its 8dp on top of a
                // 12dp gap at the bottom of the content.
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
            }
        }
    }
}
