/*
 * Click callback for one feedback choice. When invoked, it passes the choice's value, not the
 * choice object, to onChoiceSelected, then returns Unit as a Kotlin no-argument function must.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation;

import androidx.compose.ui.graphics.LinearGradient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppFeedbackChoiceClickAction implements Function0 {
    public final AppFeedbackChoice $choice;
    public final Function1 $onChoiceSelected;

    public AppFeedbackChoiceClickAction(Function1 function1, AppFeedbackChoice appFeedbackChoice) {
        this.$onChoiceSelected = function1;
        this.$choice = appFeedbackChoice;
    }

    @Override
    public final Object invoke() {
        LinearGradient gradient = AppFeedbackScreenKt.gradient;
        // The callback receives getValue() of the stored choice.
        this.$onChoiceSelected.invoke(this.$choice.getValue());
        return Unit.INSTANCE;
    }
}
