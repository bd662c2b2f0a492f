/*
 * Handles a tap on a visibility badge. The tapped VisibilityState picks one of five captured
 * labels by its ordinal. The snackbar host state and that label are wrapped in an EventsScreenKt
 * handler object, which is passed with the captured coroutine scope to BuildersKt.d. Returns Unit
 * once that call is made.
 */
package com.sollazo.feature.events.presentation;

import androidx.compose.material3.SnackbarHostState;

import com.sollazo.feature.events.presentation.components.VisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ThrowHelper;

public final class VisibilityBadgeClickHandler implements Function1 {
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    public final String fourthLabel;
    public final String fifthLabel;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;

    public VisibilityBadgeClickHandler(String firstLabel, String secondLabel, String thirdLabel, String fourthLabel, String fifthLabel, CoroutineScope scope, SnackbarHostState snackbarHostState) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj) {
        VisibilityState visibilityState = (VisibilityState) obj;
        // A null argument throws NullPointerException here, before its ordinal is read.
        visibilityState.getClass();
        int ordinal = visibilityState.ordinal();

        // Ordinals map in order onto the label fields, 0 to firstLabel through 4 to fifthLabel;
        // for example ordinal 2 selects thirdLabel.
        String label;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Any ordinal above 4 lands here, so a sixth VisibilityState constant
                            // needs its own branch and label field.
                            ThrowHelper.throwNoWhenBranch();
                            return null;
                        }
                        label = this.fifthLabel;
                    } else {
                        label = this.fourthLabel;
                    }
                } else {
                    label = this.thirdLabel;
                }
            } else {
                label = this.secondLabel;
            }
        } else {
            label = this.firstLabel;
        }

        EventsScreenKt$EventsScreen$handleVisibilityBadgeClick$1$1$1 eventsScreenKt = new EventsScreenKt$EventsScreen$handleVisibilityBadgeClick$1$1$1(this.snackbarHostState, label, null);
        BuildersKt.d(this.scope, null, null, eventsScreenKt, 3);
        return Unit.INSTANCE;
    }
}
