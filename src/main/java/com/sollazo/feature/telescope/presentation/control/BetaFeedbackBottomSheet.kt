/*
 * Collects beta feedback about a telescope connection in a bottom sheet. The form has two required
 * single-choice questions (experience and working status), a protocol picker pre-set from the
 * caller's protocol, and two length-capped text fields. All answers live in local remembered
 * state. Submit builds a BetaFeedback, adds the app version name and API level, and passes it to
 * onSubmit. The caller does the actual sending and reports progress back through isSubmitting and
 * isSuccess. Once isSuccess is true, a success message in a shorter sheet replaces the form, and
 * onDismiss fires two seconds later. The three private chip composables share feedbackChipColors,
 * and both text fields share feedbackTextFieldColors.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.telescope.domain.model.BetaFeedback
import com.sollazo.feature.telescope.domain.model.Experience
import com.sollazo.feature.telescope.domain.model.WorkingStatus
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.BuildConfig
import android.os.Build

import kotlinx.coroutines.delay

/**
 * The caller drives isSubmitting and isSuccess; this composable only reads them to lock the
 * button, show the loading state and swap to the success view. onDismiss serves both as the
 * sheet's own dismiss request and as the timed close after success.
 */
@Composable
fun BetaFeedbackBottomSheet(
    protocol: TelescopeProtocol,
    telescopeName: String,
    isSubmitting: Boolean,
    isSuccess: Boolean,
    onSubmit: (BetaFeedback) -> Unit,
    onDismiss: () -> Unit
) {
    // Both answers start unset, so nothing is preselected. Tapping an already selected chip just
    // sets the same value again, so once chosen an answer can be changed but never cleared back to
    // null.
    var experience by remember { mutableStateOf<Experience?>(null) }
    var workingStatus by remember { mutableStateOf<WorkingStatus?>(null) }
    // Seeded from protocol only on first composition, because remember has no key here; if the
    // caller later passes another protocol, the user's chip choice is kept. All five values are
    // lost when the sheet leaves composition.
    var selectedProtocol by remember { mutableStateOf(protocol) }
    var telescopeModel by remember { mutableStateOf("") }
    var writtenText by remember { mutableStateOf("") }

    // A single accent color shared by the success text, the focused text fields and, through the
    // chip helpers, the selected chips.
    val filledColor: Color = Color(0xFFFF6B35).nightAwareNeutral(true)
    // Enabled only when both required questions are answered and nothing is in flight; for
    // example, experience GOOD with workingStatus still null keeps the button disabled.
    val canSubmit = experience != null && workingStatus != null && !isSubmitting

    // Auto-dismiss after success
    if (isSuccess) {
        // Keyed on Unit, so the two-second timer starts once when isSuccess first becomes true and
        // later recompositions do not restart it. If isSuccess drops back to false first, the
        // effect leaves composition, its coroutine is cancelled and onDismiss is not called.
        LaunchedEffect(Unit) {
            delay(2000)
            onDismiss()
        }
    }

    // The sheet takes 30 percent of the height for the short success message and 85 percent for
    // the form.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.telescope_feedback_title),
        heightFraction = if (isSuccess) 0.3f else 0.85f,
    ) {
        // On success the whole form is hidden; the typed answers stay in remembered state but are
        // no longer shown.
        if (isSuccess) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.telescope_feedback_success),
                style = MaterialTheme.typography.titleMedium,
                color = filledColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(24.dp))
        } else {
            // Subtitle
            Text(
                text = stringResource(R.string.telescope_feedback_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                color = MOColors.textSecondary
            )

            Spacer(Modifier.height(20.dp))

            // Overall experience
            Text(
                text = stringResource(R.string.telescope_feedback_experience),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each chip writes its own fixed value into the shared experience state and
                // compares against it, which makes the four chips behave as one single-choice
                // group.
                ExperienceChip(
                    experience = Experience.GREAT,
                    label = stringResource(R.string.telescope_feedback_experience_great),
                    selected = experience,
                    onSelect = { experience = it },
                )
                ExperienceChip(
                    experience = Experience.GOOD,
                    label = stringResource(R.string.telescope_feedback_experience_good),
                    selected = experience,
                    onSelect = { experience = it },
                )
                ExperienceChip(
                    experience = Experience.HAD_ISSUES,
                    label = stringResource(R.string.telescope_feedback_experience_issues),
                    selected = experience,
                    onSelect = { experience = it },
                )
                ExperienceChip(
                    experience = Experience.DIDNT_WORK,
                    label = stringResource(R.string.telescope_feedback_experience_didnt_work),
                    selected = experience,
                    onSelect = { experience = it },
                )
            }

            Spacer(Modifier.height(20.dp))

            // Did it work at all?
            Text(
                text = stringResource(R.string.telescope_feedback_did_it_work),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Same single-choice pattern for workingStatus, with three options.
                WorkingStatusChip(
                    status = WorkingStatus.YES_FULLY,
                    label = stringResource(R.string.telescope_feedback_work_yes),
                    selected = workingStatus,
                    onSelect = { workingStatus = it },
                )
                WorkingStatusChip(
                    status = WorkingStatus.PARTIALLY,
                    label = stringResource(R.string.telescope_feedback_work_partially),
                    selected = workingStatus,
                    onSelect = { workingStatus = it },
                )
                WorkingStatusChip(
                    status = WorkingStatus.NO,
                    label = stringResource(R.string.telescope_feedback_work_no),
                    selected = workingStatus,
                    onSelect = { workingStatus = it },
                )
            }

            Spacer(Modifier.height(20.dp))

            // Working protocol
            Text(
                text = stringResource(R.string.telescope_feedback_protocol),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // One chip per TelescopeProtocol entry in declaration order, so a new enum
                // constant appears here without changes; exactly one chip is always selected
                // because selectedProtocol is never null.
                TelescopeProtocol.entries.forEach { protocolOption ->
                    ProtocolChip(
                        protocol = protocolOption,
                        selected = selectedProtocol,
                        onSelect = { selectedProtocol = it },
                    )
                }
            }

            // The model field below cuts input to 120 characters in onValueChange. Pasting 150
            // characters keeps the first 120, and the counter receives 120 and 120 as its two
            // format arguments.
            Spacer(Modifier.height(20.dp))

            // Telescope model
            OutlinedTextField(
                value = telescopeModel,
                onValueChange = { telescopeModel = it.take(120) },
                label = { Text(stringResource(R.string.telescope_feedback_model)) },
                supportingText = {
                    Text(
                        text = stringResource(R.string.object_list_nav_counter, telescopeModel.length, 120),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        color = MOColors.textSecondary,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                colors = feedbackTextFieldColors(filledColor),
            )

            // The written field caps input at 2000 characters the same way and shows between three
            // and five lines.
            Spacer(Modifier.height(12.dp))

            // Written feedback
            OutlinedTextField(
                value = writtenText,
                onValueChange = { writtenText = it.take(2000) },
                label = { Text(stringResource(R.string.telescope_feedback_written)) },
                supportingText = {
                    Text(
                        text = stringResource(R.string.object_list_nav_counter, writtenText.length, 2000),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        color = MOColors.textSecondary,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                maxLines = 5,
                minLines = 3,
                colors = feedbackTextFieldColors(filledColor),
            )

            // Each null check with return@MOButton exits only the click lambda, so onSubmit is
            // skipped. The checks mirror canSubmit and also turn the delegated nullable state into
            // non-null values, since smart casts do not apply to delegated vars. The version name
            // and SDK_INT are read at click time, and both texts are sent exactly as typed.
            Spacer(Modifier.height(20.dp))

            // Submit button
            MOButton(
                text = stringResource(R.string.telescope_feedback_submit),
                onClick = {
                    onSubmit(
                        BetaFeedback(
                            overallExperience = experience ?: return@MOButton,
                            didItWork = workingStatus ?: return@MOButton,
                            protocol = selectedProtocol,
                            telescopeModel = telescopeModel,
                            writtenFeedback = writtenText,
                            appVersion = BuildConfig.VERSION_NAME,
                            androidVersion = Build.VERSION.SDK_INT,
                        )
                    )
                },
                enabled = canSubmit,
                loading = isSubmitting,
                fullWidth = true,
            )

            Spacer(Modifier.height(16.dp))

        }
    }
}

/**
 * Chip for one Experience value. selected is the group's current value and is null until the user
 * picks one, so at first no chip matches.
 */
@Composable
private fun ExperienceChip(
    experience: Experience,
    label: String,
    selected: Experience?,
    onSelect: (Experience) -> Unit,
) {
    val isSelected = selected == experience

    // The check icon is passed only while selected, so unselected chips show just the label. The
    // icon's contentDescription is null, so accessibility services announce the label alone.
    FilterChip(
        selected = isSelected,
        onClick = { onSelect(experience) },
        label = { Text(label) },
        leadingIcon = if (isSelected) {
            { Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp)) }
        } else null,
        colors = feedbackChipColors(Color(0xFFFF6B35).nightAwareNeutral(true), isSelected),
    )
}

/**
 * Same as ExperienceChip but for WorkingStatus values; the two differ only in their enum type.
 */
@Composable
private fun WorkingStatusChip(
    status: WorkingStatus,
    label: String,
    selected: WorkingStatus?,
    onSelect: (WorkingStatus) -> Unit,
) {
    val isSelected = selected == status

    FilterChip(
        selected = isSelected,
        onClick = { onSelect(status) },
        label = { Text(label) },
        leadingIcon = if (isSelected) {
            { Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp)) }
        } else null,
        colors = feedbackChipColors(Color(0xFFFF6B35).nightAwareNeutral(true), isSelected),
    )
}

/**
 * Labelled with the enum's displayName instead of a string resource; selected is non-null because
 * a protocol is always chosen.
 */
@Composable
private fun ProtocolChip(
    protocol: TelescopeProtocol,
    selected: TelescopeProtocol,
    onSelect: (TelescopeProtocol) -> Unit,
) {
    val isSelected = selected == protocol

    FilterChip(
        selected = isSelected,
        onClick = { onSelect(protocol) },
        label = { Text(protocol.displayName) },
        leadingIcon = if (isSelected) {
            { Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp)) }
        } else null,
        colors = feedbackChipColors(Color(0xFFFF6B35).nightAwareNeutral(true), isSelected),
    )
}

/**
 * Only the selected state is tinted: the container gets the accent at 20 percent alpha, while the
 * label and icon take the full accent. Unselected chips keep the default container and use the
 * secondary text color for labels.
 */
@Composable
private fun feedbackChipColors(color: Color, isSelected: Boolean): SelectableChipColors =
    FilterChipDefaults.filterChipColors(
        labelColor = MOColors.textSecondary,
        selectedContainerColor = color.copy(alpha = 0.2f),
        selectedLabelColor = color,
        selectedLeadingIconColor = color,
    )

/**
 * Focused fields use the accent for border, label and cursor. Unfocused ones fall back to the
 * subtle border and secondary label color, and the input text is onSurface in both states.
 */
@Composable
private fun feedbackTextFieldColors(color: Color): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = MaterialTheme.colorScheme.onSurface,
    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
    cursorColor = color,
    focusedBorderColor = color,
    unfocusedBorderColor = MOColors.borderSubtle,
    focusedLabelColor = color,
    unfocusedLabelColor = MOColors.textSecondary,
)

/**
 * Tooling preview showing a heading inside a full-size Column under MOTheme.
 */
@Preview(showBackground = true)
@Composable
private fun BetaFeedbackBottomSheetPreview() {
    MOTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            Text("Beta Feedback Form Preview", style = MaterialTheme.typography.titleMedium)
        }
    }
}
