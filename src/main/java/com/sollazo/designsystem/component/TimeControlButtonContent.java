/*
 * Adapts a two-argument lambda into a call to TimeControlButtonsKt.NowConfirmationText and returns
 * its result. The captured label, width, height and palette are passed ahead of the composer and
 * the int flags.
 */
package com.sollazo.designsystem.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimeControlButtonContent implements Function2 {
    public final TimeControlButtonPalette $palette;
    public final String $label;
    public final float $width;
    public final float $height;

    public TimeControlButtonContent(final float $width, final float $height, final TimeControlButtonPalette $palette, final String $label) {
        this.$label = $label;
        this.$width = $width;
        this.$height = $height;
        this.$palette = $palette;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer p3 = (Composer) p1;
        // A null or non-Integer second argument makes this unboxing cast throw.
        final int p4 = (int) p2;
        final float $width = this.$width;
        final float $height = this.$height;
        final TimeControlButtonPalette $palette = this.$palette;
        final String $label = this.$label;
        return TimeControlButtonsKt.NowConfirmationText($label, $width, $height, $palette, p3, p4);
    }
}
