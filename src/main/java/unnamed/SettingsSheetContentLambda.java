/*
 * Supplies settings sheet content as a Function3 taking a content receiver, a Composer and a
 * changed value, and picks one of three composables by variant. Each constructor sets variant and
 * puts its object arguments in first and second and its longs in three slots. invoke casts these
 * back, passes the changed value through unboxed, and returns whatever the chosen composable
 * returns.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsBottomSheetKt;
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsSheetContentLambda implements Function3 {
    // Selects which settings content this lambda forwards to.
    public final int variant;
    /**
     * A PagerState for variant 0, a MutableState for variant 1 and a SkyViewPresentationMode for
     * variant 2.
     */
    public final Object first;
    /**
     * A CoroutineScope for variant 0, a String for variant 1 and a Function1 callback for variant
     * 2.
     */
    public final Object second;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    public SettingsSheetContentLambda(PagerState pagerState, long firstValue, long secondValue, CoroutineScope coroutineScope, long thirdValue) {
        this.variant = 0;
        this.first = pagerState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.second = coroutineScope;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                PagerState pagerState = (PagerState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                // Here the first argument must be a ColumnScope. It is passed after all captured
                // values and before the composer.
                return AugmentedSettingsBottomSheetKt.augmentedSettingsSheetContent(pagerState, this.firstValue, this.secondValue, coroutineScope, this.thirdValue, (ColumnScope) contentArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                MutableState mutableState = (MutableState) this.first;
                String text = (String) this.second;
                // For variant 1 the first argument is cast to Function2, not ColumnScope. A caller
                // passing a scope here gets a ClassCastException.
                return FovFrameSettingsContentKt.fovFrameSettingsRow(this.firstValue, this.secondValue, mutableState, text, this.thirdValue, (Function2) contentArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                SkyViewPresentationMode skyViewPresentationMode = (SkyViewPresentationMode) this.first;
                Function1 callback = (Function1) this.second;
                // In both other branches thirdValue goes just before the content argument.
                long value = this.thirdValue;
                return SkyViewSettingsMenuKt.skyViewSettingsMenuContent(skyViewPresentationMode, callback, this.firstValue, this.secondValue, value, (ColumnScope) contentArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Sets variant 1. The two longs come first, then state and text, then thirdValue, matching
     * fovFrameSettingsRow.
     */
    public SettingsSheetContentLambda(long firstValue, long secondValue, MutableState mutableState, String text, long thirdValue) {
        this.variant = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.first = mutableState;
        this.second = text;
        this.thirdValue = thirdValue;
    }

    public SettingsSheetContentLambda(SkyViewPresentationMode skyViewPresentationMode, Function1 callback, long firstValue, long secondValue, long thirdValue) {
        this.variant = 2;
        this.first = skyViewPresentationMode;
        this.second = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
