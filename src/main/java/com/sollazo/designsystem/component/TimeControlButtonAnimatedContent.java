/*
 * Adapts a three-argument lambda into a call to TimeControlButtonsKt.NowConfirmationSurface and
 * returns that call's result. It forwards the palette, label, width and height captured at
 * construction, together with the scope, composer and int flags it receives.
 */
package com.sollazo.designsystem.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class TimeControlButtonAnimatedContent implements Function3 {
    public final float $width;
    public final TimeControlButtonPalette $palette;
    public final float $height;
    public final String $label;

    public TimeControlButtonAnimatedContent(final float $width, final float $height, final TimeControlButtonPalette $palette, final String $label) {
        this.$width = $width;
        this.$height = $height;
        this.$palette = $palette;
        this.$label = $label;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final AnimatedVisibilityScope p4 = (AnimatedVisibilityScope) p1;
        final Composer p5 = (Composer) p2;
        // The third argument is unboxed to int, so a null or non-Integer value makes this cast
        // throw.
        final int p6 = (int) p3;
        final TimeControlButtonPalette $palette = this.$palette;
        final String $label = this.$label;
        final float $width = this.$width;
        final float $height = this.$height;
        return TimeControlButtonsKt.NowConfirmationSurface($palette, $label, $width, $height, p4, p5, p6);
    }
}
