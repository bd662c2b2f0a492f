/*
 * Click handler that turns the feedback form's Compose state into a submission. It reads the three
 * rating states, each holding an enum constant name or null, and converts them to
 * AppFeedbackExperience, AppFeedbackEaseOfUse and AppFeedbackPerformance. It then reads the
 * comment text and launches the view model's submitFeedback coroutine in viewModelScope. Nothing
 * is launched while the UI state is already submitting or when the form is empty.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedbackEaseOfUse;
import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedbackExperience;
import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedbackPerformance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class AppFeedbackSubmitAction implements Function0 {
    public final AppFeedbackViewModel viewModel;
    /**
     * Each rating state holds the name of an enum constant, or null when that question is
     * unanswered.
     */
    public final MutableState experienceState;
    public final MutableState easeOfUseState;
    public final MutableState performanceState;
    public final MutableState commentState;

    public AppFeedbackSubmitAction(AppFeedbackViewModel viewModel, MutableState experienceState,
            MutableState easeOfUseState, MutableState performanceState, MutableState commentState) {
        this.viewModel = viewModel;
        this.experienceState = experienceState;
        this.easeOfUseState = easeOfUseState;
        this.performanceState = performanceState;
        this.commentState = commentState;
    }

    @Override
    public final Object invoke() {
        LinearGradient gradient = AppFeedbackScreenKt.gradient;
        // valueOf throws IllegalArgumentException if the stored name matches no constant, so these
        // states must hold only exact constant names.
        String experienceName = (String) experienceState.getValue();
        AppFeedbackExperience experience;
        if (experienceName != null) {
            experience = AppFeedbackExperience.valueOf(experienceName);
        } else {
            experience = null;
        }
        String easeOfUseName = (String) easeOfUseState.getValue();
        AppFeedbackEaseOfUse easeOfUse;
        if (easeOfUseName != null) {
            easeOfUse = AppFeedbackEaseOfUse.valueOf(easeOfUseName);
        } else {
            easeOfUse = null;
        }
        String performanceName = (String) performanceState.getValue();
        AppFeedbackPerformance performance;
        if (performanceName != null) {
            performance = AppFeedbackPerformance.valueOf(performanceName);
        } else {
            performance = null;
        }
        String comment = (String) commentState.getValue();
        // With all three ratings null and the comment set to three spaces, isBlank returns true
        // and the check below fails, so nothing is sent.
        AppFeedbackViewModel viewModel = this.viewModel;
        // Submit only when nothing is being submitted and at least one answer or a comment was given
        if (!((AppFeedbackUiState) viewModel.getUiState().getValue()).isSubmitting()
                && (experience != null || easeOfUse != null || performance != null || !StringsKt.isBlank(comment))) {
            // Mask 3 makes launch use its default context and start arguments; the coroutine
            // belongs to viewModelScope, so it is cancelled when the view model is cleared.
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new AppFeedbackViewModel$submitFeedback$1(viewModel, experience, easeOfUse, performance, comment, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
