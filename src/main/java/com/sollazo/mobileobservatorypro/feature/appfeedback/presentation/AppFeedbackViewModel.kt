/*
 * Drives the feedback form. It turns a form draft into enum ratings, sends one AppFeedback through
 * AppFeedbackService inside viewModelScope, and exposes progress, success and error through a
 * StateFlow. A submission first sets isSubmitting and clears any old error. When the reply arrives
 * it replaces the whole state with either a sent state or an error state whose text comes from
 * resources. prepareSubmitAnother resets the state to its defaults.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.appfeedback.data.service.AppFeedbackService
import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedback
import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedbackEaseOfUse
import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedbackExperience
import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedbackPerformance
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AppFeedbackViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val feedbackService: AppFeedbackService,
) : ViewModel() {
    /**
     * Writable only within the module; screens observe the read-only uiState below.
     */
    internal val mutableUiState = MutableStateFlow(AppFeedbackUiState())
    val uiState = mutableUiState.asStateFlow()

    /** Sends the form's answers; a key that names no choice counts as unanswered. */
    fun submitRating(draft: AppRatingDraft) = submitFeedback(
        AppFeedbackExperience.entries.firstOrNull { it.name == draft.experienceRating },
        AppFeedbackEaseOfUse.entries.firstOrNull { it.name == draft.easeOfUseRating },
        AppFeedbackPerformance.entries.firstOrNull { it.name == draft.stabilityRating },
        draft.writtenRating,
    )

    /** Back to the empty form after a sent feedback. */
    fun prepareSubmitAnother() {
        mutableUiState.value = AppFeedbackUiState()
    }

    fun submitFeedback(
        overallExperience: AppFeedbackExperience?,
        easeOfUse: AppFeedbackEaseOfUse?,
        performanceStability: AppFeedbackPerformance?,
        writtenFeedback: String,
    ) {
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(isSubmitting = true, errorMessage = null)
            }

            // Surrounding whitespace is dropped, and blank text becomes null. For example, "  hi "
            // becomes "hi", while "   " becomes null, which the service then sends as an empty
            // string.
            val trimmedFeedback = writtenFeedback.trim().takeIf { it.isNotBlank() }
            // The package lookup can throw or return a null versionName; either case falls back to
            // the fixed string.
            val appVersion = runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }.getOrNull() ?: "4.7.5"

            // Suspends until the service returns; the service reports failure as false instead of
            // throwing.
            val success = feedbackService.submitFeedback(
                AppFeedback(
                    overallExperience = overallExperience,
                    easeOfUse = easeOfUse,
                    performanceStability = performanceStability,
                    writtenFeedback = trimmedFeedback,
                    appVersion = appVersion,
                    androidVersion = Build.VERSION.SDK_INT,
                ),
            )

            // Builds a fresh state instead of copying the old one, so stale flags and errors never
            // carry over. A successful send clears the form state, and a failed one shows the
            // error with hasSubmitted left false.
            mutableUiState.update {
                if (success) {
                    AppFeedbackUiState(isSubmitting = false, hasSubmitted = true)
                } else {
                    AppFeedbackUiState(
                        isSubmitting = false,
                        hasSubmitted = false,
                        errorMessage = context.getString(R.string.app_feedback_error),
                    )
                }
            }
        }
    }
}
