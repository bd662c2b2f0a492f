/*
 * Turns a tap on a visibility badge into a snackbar message. It chooses one of five labels from
 * the VisibilityState ordinal and hands a message block, the SnackbarHostState and the chosen text
 * to BuildersKt.d on the stored coroutine scope. The labels and scope are fixed at construction,
 * so the same handler reuses them for every tap. The variant chooses which screen-level block
 * class is built: 0 uses the FavoriteEventsScreen one, and any other value uses the
 * FavoriteEventsContent one.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

import unnamed.ThrowHelper;

public final class VisibilityBadgeClickHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;
    /**
     * Labels are matched to ordinals in parameter order: first to 0, second to 1, third to 2,
     * fourth to 3, and fallback to 4.
     */
    public final java.lang.String firstLabel;
    public final java.lang.String secondLabel;
    public final java.lang.String thirdLabel;
    public final java.lang.String fourthLabel;
    public final java.lang.String fallbackLabel;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.material3.SnackbarHostState snackbarHostState;

    public VisibilityBadgeClickHandler(java.lang.String firstLabel, java.lang.String secondLabel, java.lang.String thirdLabel, java.lang.String fourthLabel, java.lang.String fallbackLabel, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.material3.SnackbarHostState snackbarHostState, int variant) {
        this.variant = variant;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fallbackLabel = fallbackLabel;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
    }

    // Shows the label that belongs to the clicked visibility state in a snackbar.
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        String message;
        int variant = this.variant;
        com.sollazo.feature.events.presentation.components.VisibilityState visibilityState = (com.sollazo.feature.events.presentation.components.VisibilityState) p0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        java.lang.String fallback = this.fallbackLabel;
        java.lang.String fourth = this.fourthLabel;
        java.lang.String third = this.thirdLabel;
        java.lang.String second = this.secondLabel;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        java.lang.String first = this.firstLabel;
        androidx.compose.material3.SnackbarHostState snackbarHostState = this.snackbarHostState;
        switch (variant) {
            case 0:
                // For example, a state with ordinal 2 sends thirdLabel, and ordinal 4 sends
                // fallbackLabel.
                switch (visibilityState.ordinal()) {
                    case 0:
                        message = first;
                        break;
                    case 1:
                        message = second;
                        break;
                    case 2:
                        message = third;
                        break;
                    case 3:
                        message = fourth;
                        break;
                    case 4:
                        message = fallback;
                        break;
                    default:
                        // An ordinal above 4 goes to ThrowHelper.throwNoWhenBranch, and no block
                        // is built. The null after it, not Unit, is returned only if that call
                        // returns.
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
                kotlinx.coroutines.BuildersKt.d(coroutineScope, null, null, new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsScreen$handleVisibilityBadgeClick$1$1$1(snackbarHostState, message, null), 3);
                break;
            // Non-zero variants choose the label the same way and differ only in the block class
            // built below.
            default:
                switch (visibilityState.ordinal()) {
                    case 0:
                        message = first;
                        break;
                    case 1:
                        message = second;
                        break;
                    case 2:
                        message = third;
                        break;
                    case 3:
                        message = fourth;
                        break;
                    case 4:
                        message = fallback;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
                // The same message and SnackbarHostState reach this block, so both variants pass
                // identical text for a given state.
                kotlinx.coroutines.BuildersKt.d(coroutineScope, null, null, new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsContent$handleVisibilityBadgeClick$1$1$1(snackbarHostState, message, null), 3);
                break;
        }
        // Both variants return Unit once a label has been chosen and its block handed off.
        return unit;
    }
}
