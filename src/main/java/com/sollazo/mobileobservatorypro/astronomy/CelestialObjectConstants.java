/*
 * Pairs the seven spectral class letters O through M with seven ARGB star colors at alpha 230, so
 * index i of StarArgbSpectral is the color for SPECTRAL_CLASSES[i].
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.graphics.Color;

public class CelestialObjectConstants {
    public static final String[] SPECTRAL_CLASSES = new String[]{"O", "B", "A", "F", "G", "K", "M"};

    public static final int[] StarArgbSpectral = {
            Color.argb(230, 240, 240, 255),
            Color.argb(230, 255, 255, 255),
            Color.argb(230, 255, 255, 255),
            Color.argb(230, 255, 255, 220),
            Color.argb(230, 255, 255, 210),
            Color.argb(230, 255, 215, 160),
            Color.argb(230, 255, 180, 120)
    };
}
