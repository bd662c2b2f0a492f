/*
 * Deep-sky draw object with no fields of its own.
 */
package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class DrawDeepSkySymbolImage extends DeepSkyDrawObject {

    public DrawDeepSkySymbolImage(int frame) {
    }

}
