/*
 * Compose content callback that renders one picker option. It chooses between two content
 * composables in SkyAreaSearchFormKt based on an integer fixed at construction.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PickerOptionContentLambda implements Function2 {
    // Selects which option content composable invoke() renders
    public final int kind;
    public final PickerOption option;

    public PickerOptionContentLambda(PickerOption option, int kind) {
        this.kind = kind;
        this.option = option;
    }

    /**
     * The fields are copied to locals and the Composer is cast before branching, and both branches
     * pass the same option, composer and unboxed Integer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        PickerOption option = this.option;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            // Only kind 0 picks the compact content; any other value, such as 1 or -1, falls
            // through to the area preset content.
            case 0:
                return SkyAreaSearchFormKt.compactOptionContent(option, composer, ((Integer) changedArg).intValue());
            default:
                return SkyAreaSearchFormKt.areaPresetOptionContent(option, composer, ((Integer) changedArg).intValue());
        }
    }
}
