/*
 * Deep-sky draw object holding two private constants: a dash effect of 2-unit dashes and 2-unit
 * gaps, and a green RGB color.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class OpenClusterSymbol extends DeepSkyDrawObject {

    private static final DashPathEffect pathEffectOpenCluster = new DashPathEffect(new float[]{2, 2}, 0);
    private static final int openClusterColor = Color.rgb(50, 180, 50);

}
