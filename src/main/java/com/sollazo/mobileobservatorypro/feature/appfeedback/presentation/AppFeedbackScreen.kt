/*
 * Renders an in-app feedback form where the user writes an optional comment and picks one of four
 * answers for each of three questions, then submits them through AppFeedbackViewModel. The
 * stateful entry point keeps the answers in saveable local state and reads submission status from
 * the view model's uiState. On submit it packs the answers into an AppRatingDraft, and it shows
 * any error message as a snackbar. A stateless content composable switches between the form list
 * and a success panel based on hasSubmitted. It also enables submitting only when something is
 * filled in and no submission is running. Both views offer a button to the public feedback board,
 * which the caller handles or which is opened directly.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.flow.update

/**
 * Background drawn behind the scaffold content; the colors in this group are shared by the cards
 * and fields below.
 */
private val backgroundColor = Color(0xFF09111E)
/**
 * Gradient behind the hero card's content; with no start or end given, linearGradient spans the
 * whole area of the Box that draws it.
 */
private val heroGradient = Brush.linearGradient(
    colors = listOf(
        Color(0xFF172A45),
        Color(0xFF203A54),
        Color(0xFF2B5360)
    )
)
/**
 * Container color shared by the written, question and success cards.
 */
private val cardColor = Color(0xFF121C2A)
/**
 * Used only as the unfocused border of the comment field.
 */
private val accentColor = Color(0xFF2A425F)
/**
 * Used for the success check icon and for the comment field's cursor, focused border and focused
 * label.
 */
private val successColor = Color(0xFF7BD0BF)

/**
 * Stateful entry point: the three chip answers and the comment are held in rememberSaveable here,
 * so they survive configuration changes. The view model only sees them when submit is pressed and
 * they are packed into one draft.
 */
@Composable
fun AppFeedbackScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    onPublicBoardClick: (() -> Unit)? = null,
    viewModel: AppFeedbackViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates are read only while the screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = androidx.compose.runtime.remember { SnackbarHostState() }
    // Each answer holds a choice's code, for example "GOOD", never its localized label; null means
    // the question is unanswered.
    var experienceSelected by rememberSaveable { mutableStateOf<String?>(null) }
    var easeOfUseSelected by rememberSaveable { mutableStateOf<String?>(null) }
    var performanceSelected by rememberSaveable { mutableStateOf<String?>(null) }
    var commentText by rememberSaveable { mutableStateOf("") }

    // Keyed on the message, so the effect restarts whenever it changes. showSnackbar suspends
    // until the snackbar is dismissed or times out, and only then is errorMessage cleared. That
    // makes the key null, so the same text can be shown again if it reappears later. If a
    // different message arrives while one is showing, the running effect is cancelled and
    // restarted with the new one.
    LaunchedEffect(uiState.errorMessage) {
        val message = uiState.errorMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.mutableUiState.update { it.copy(errorMessage = null) }
    }
    // The performance answer is passed as stabilityRating in the draft, and the comment is sent as
    // typed. "Submit another" clears all four local answers before asking the view model to reset,
    // so the form reopens empty.
    AppFeedbackScreenContent(
        state = uiState,
        experienceSelected = experienceSelected,
        onExperienceSelected = { experienceSelected = it },
        easeOfUseSelected = easeOfUseSelected,
        onEaseOfUseSelected = { easeOfUseSelected = it },
        performanceSelected = performanceSelected,
        onPerformanceSelected = { performanceSelected = it },
        commentText = commentText,
        onCommentChange = { commentText = it },
        onBackClick = onBackClick,
        onSubmit = {
            viewModel.submitRating(
                AppRatingDraft(
                    experienceRating = experienceSelected,
                    easeOfUseRating = easeOfUseSelected,
                    stabilityRating = performanceSelected,
                    writtenRating = commentText
                )
            )
        },
        onSubmitAnother = {
            experienceSelected = null
            easeOfUseSelected = null
            performanceSelected = null
            commentText = ""
            viewModel.prepareSubmitAnother()
        },
        snackbarHostState = snackbarHostState,
        modifier = modifier,
        onPublicBoardClick = onPublicBoardClick
    )
}

/**
 * Stateless body: all state and events arrive as parameters, which lets the preview drive it with
 * fixed values.
 */
@Composable
private fun AppFeedbackScreenContent(
    state: AppFeedbackUiState,
    experienceSelected: String?,
    onExperienceSelected: (String) -> Unit,
    easeOfUseSelected: String?,
    onEaseOfUseSelected: (String) -> Unit,
    performanceSelected: String?,
    onPerformanceSelected: (String) -> Unit,
    commentText: String,
    onCommentChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onSubmit: () -> Unit,
    onSubmitAnother: () -> Unit,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onPublicBoardClick: (() -> Unit)? = null
) {
    // remember keyed on context keeps the same fallback opener lambda across recompositions and
    // rebuilds it only when the context changes.
    val context = LocalContext.current
    // Without a handler from the caller, the public board is opened directly from here.
    val openPublicBoard = onPublicBoardClick ?: remember(context) { { openPublicFeedbackBoard(context) } }
    // Submit is enabled when at least one question is answered or the comment has non-whitespace
    // text, and no submission is in flight. Example: no chips picked and a comment of "   " makes
    // isNotBlank false, so the button stays disabled. Picking "SOLID" alone enables it.
    val canSubmit = (experienceSelected != null || easeOfUseSelected != null || performanceSelected != null || commentText.isNotBlank()) && !state.isSubmitting
    // Each AppFeedbackChoice pairs the code kept in state and sent in the draft with the localized
    // label shown on the chip; list order is chip order.
    val experienceChoices = listOf(
        AppFeedbackChoice("EXCELLENT", stringResource(R.string.app_feedback_option_excellent)),
        AppFeedbackChoice("GOOD", stringResource(R.string.app_feedback_option_good)),
        AppFeedbackChoice("MIXED", stringResource(R.string.app_feedback_option_mixed)),
        AppFeedbackChoice("NEEDS_WORK", stringResource(R.string.app_feedback_option_needs_work))
    )
    val easeChoices = listOf(
        AppFeedbackChoice("VERY_EASY", stringResource(R.string.app_feedback_option_very_easy)),
        AppFeedbackChoice("MOSTLY_EASY", stringResource(R.string.app_feedback_option_mostly_easy)),
        AppFeedbackChoice("SOME_FRICTION", stringResource(R.string.app_feedback_option_some_friction)),
        AppFeedbackChoice("CONFUSING", stringResource(R.string.app_feedback_option_confusing))
    )
    // These stability options back the question whose answer is held in performanceSelected.
    val stabilityChoices = listOf(
        AppFeedbackChoice("SOLID", stringResource(R.string.app_feedback_option_solid)),
        AppFeedbackChoice("MOSTLY_STABLE", stringResource(R.string.app_feedback_option_mostly_stable)),
        AppFeedbackChoice("OCCASIONAL_ISSUES", stringResource(R.string.app_feedback_option_occasional_issues)),
        AppFeedbackChoice("FREQUENT_ISSUES", stringResource(R.string.app_feedback_option_frequent_issues))
    )

    // The snackbar host uses the same SnackbarHostState that the error effect in AppFeedbackScreen
    // posts to.
    MOScaffold(
        title = stringResource(R.string.app_feedback_title),
        modifier = modifier,
        subtitle = stringResource(R.string.app_feedback_screen_subtitle),
        onNavigationClick = onBackClick,
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data -> Snackbar(snackbarData = data) }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(padding)
        ) {
            // After a successful submission the form, including its list scroll state, leaves
            // composition and the success panel replaces it. The answers stay in the caller's
            // saved state until "submit another" clears them.
            if (state.hasSubmitted) {
                AppFeedbackSuccessState(
                    onSubmitAnother = onSubmitAnother,
                    onPublicBoardClick = openPublicBoard,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Items run hero card, comment card, the three question cards, then the submit
                    // button; none has a key, so each is identified by its position.
                    item {
                        AppFeedbackHeroCard(
                            onPublicBoardClick = openPublicBoard
                        )
                    }

                    item {
                        AppFeedbackWrittenCard(
                            value = commentText,
                            onValueChange = onCommentChange
                        )
                    }

                    item {
                        AppFeedbackQuestionCard(
                            title = stringResource(R.string.app_feedback_question_overall),
                            selected = experienceSelected,
                            choices = experienceChoices,
                            onSelect = onExperienceSelected
                        )
                    }

                    item {
                        AppFeedbackQuestionCard(
                            title = stringResource(R.string.app_feedback_question_ease_of_use),
                            selected = easeOfUseSelected,
                            choices = easeChoices,
                            onSelect = onEaseOfUseSelected
                        )
                    }

                    item {
                        AppFeedbackQuestionCard(
                            title = stringResource(R.string.app_feedback_question_stability),
                            selected = performanceSelected,
                            choices = stabilityChoices,
                            onSelect = onPerformanceSelected
                        )
                    }

                    // While isSubmitting is true the button shows loading and canSubmit is false,
                    // so enabled is false at the same time.
                    item {
                        MOButton(
                            onClick = onSubmit,
                            text = stringResource(R.string.app_feedback_submit),
                            enabled = canSubmit,
                            loading = state.isSubmitting,
                            fullWidth = true
                        )
                    }
                }
            }
        }
    }
}

/**
 * Intro card at the top of the form, explaining the feedback and offering a button to the public
 * board.
 */
@Composable
private fun AppFeedbackHeroCard(
    onPublicBoardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The transparent container lets the gradient Box supply the visible background inside the
    // card's rounded shape and elevation.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Box(
            modifier = Modifier
                .background(heroGradient)
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    text = stringResource(R.string.app_feedback_intro_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
                Text(
                    text = stringResource(R.string.app_feedback_intro_body),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.copy(alpha = 0.88f)
                )
                // The same hint appears on the success panel, so the board button is explained in
                // both states.
                Text(
                    text = stringResource(R.string.app_feedback_public_board_hint),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.White.copy(alpha = 0.78f)
                )
                MOButton(
                    onClick = onPublicBoardClick,
                    text = stringResource(R.string.app_feedback_public_board_button),
                    variant = MOButtonVariant.Secondary,
                    fullWidth = true
                )
            }
        }
    }
}

/**
 * Shown in place of the form once hasSubmitted is true; offers a fresh form or the public board.
 */
@Composable
private fun AppFeedbackSuccessState(
    onSubmitAnother: () -> Unit,
    onPublicBoardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // contentAlignment centers the card vertically within the full-size area passed in by the
    // caller.
    Box(
        modifier = modifier.padding(vertical = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(containerColor = cardColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier.padding(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // contentDescription is null, so the icon is treated as decorative; the title
                // below carries the meaning.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = successColor
                )
                Text(
                    text = stringResource(R.string.app_feedback_success_title),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.app_feedback_success_body),
                    style = MaterialTheme.typography.bodyLarge,
                    color = Color(0xFFBDCAD7),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.app_feedback_public_board_hint),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color(0xFF9CB0C3),
                    textAlign = TextAlign.Center
                )
                // The column already spaces children 16dp apart, so this spacer makes the gap
                // between the last text and the first button 16 + 4 + 16 = 36dp.
                Spacer(modifier = Modifier.height(4.dp))
                MOButton(
                    onClick = onSubmitAnother,
                    text = stringResource(R.string.app_feedback_submit_another),
                    fullWidth = true
                )
                MOButton(
                    onClick = onPublicBoardClick,
                    text = stringResource(R.string.app_feedback_public_board_button),
                    variant = MOButtonVariant.Outlined,
                    fullWidth = true
                )
            }
        }
    }
}

/**
 * Free-text comment card; the text is owned by the caller through value and onValueChange.
 */
@Composable
private fun AppFeedbackWrittenCard(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.app_feedback_written_label),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
            // The supporting text formats the current length against 2000 through a string
            // resource; for example, five typed characters pass 5 and 2000. The field grows from
            // four lines to seven and then scrolls internally.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                    Text(text = stringResource(R.string.app_feedback_written_placeholder))
                },
                supportingText = {
                    Text(
                        text = stringResource(
                            R.string.object_list_nav_counter,
                            value.length,
                            2000
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF8CA0B5),
                        textAlign = TextAlign.End
                    )
                },
                maxLines = 7,
                minLines = 4,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF0D1622),
                    unfocusedContainerColor = Color(0xFF0D1622),
                    cursorColor = successColor,
                    focusedBorderColor = successColor,
                    unfocusedBorderColor = accentColor,
                    focusedLabelColor = successColor,
                    unfocusedLabelColor = Color(0xFF8CA0B5),
                    focusedPlaceholderColor = Color(0xFF8CA0B5),
                    unfocusedPlaceholderColor = Color(0xFF8CA0B5)
                )
            )
        }
    }
}

/**
 * Shows one question with its choices as chips that wrap onto new rows when a row is full.
 */
@Composable
private fun AppFeedbackQuestionCard(
    title: String,
    selected: String?,
    choices: List<AppFeedbackChoice>,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A chip is selected when its code equals the current answer, so a null answer
                // leaves every chip unselected. Tapping an already selected chip sends the same
                // code again, so an answer can be changed here but not cleared.
                choices.forEach { choice ->
                    AppFeedbackChoiceChip(
                        value = choice.label,
                        selected = choice.value == selected,
                        onChoiceSelected = { onSelect(choice.value) }
                    )
                }
            }
        }
    }
}

/**
 * Thin wrapper over FilterChip; value is the label text shown on the chip, not the choice code.
 */
@Composable
private fun AppFeedbackChoiceChip(
    value: String,
    selected: Boolean,
    onChoiceSelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // leadingIcon is null when unselected, so only the chosen chip shows a check mark.
    FilterChip(
        selected = selected,
        onClick = onChoiceSelected,
        label = { Text(value) },
        modifier = modifier,
        leadingIcon = if (selected) {
            { Icon(imageVector = Icons.Filled.Check, contentDescription = null) }
        } else {
            null
        }
    )
}

/**
 * Renders the form with a default ui state and a preset answer for each question. No
 * onPublicBoardClick is passed, so the board buttons use the fallback opener.
 */
@Preview(showBackground = false)
@Composable
private fun AppFeedbackScreenPreview() {
    MOTheme {
        AppFeedbackScreenContent(
            state = AppFeedbackUiState(),
            experienceSelected = "GOOD",
            onExperienceSelected = {},
            easeOfUseSelected = "MOSTLY_EASY",
            onEaseOfUseSelected = {},
            performanceSelected = "MOSTLY_STABLE",
            onPerformanceSelected = {},
            commentText = "",
            onCommentChange = {},
            onBackClick = {},
            onSubmit = {},
            onSubmitAnother = {},
            snackbarHostState = SnackbarHostState()
        )
    }
}
