/*
 * Draws a region of the bitmap, chosen by the crop, stretched over the whole drawing area of the
 * DrawScope it receives. It returns Unit so it can serve as a Kotlin draw callback.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import unnamed.ComposeJvmBridge;

public final class MoonLocationBitmapDraw implements Function1 {

    public final ImageBitmap bitmap;

    public final MoonLocationBitmapCrop crop;

    public MoonLocationBitmapDraw(ImageBitmap imageBitmap, MoonLocationBitmapCrop moonLocationBitmapCrop) {
        this.bitmap = imageBitmap;
        this.crop = moonLocationBitmapCrop;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        MoonLocationBitmapCrop moonLocationBitmapCrop = this.crop;
        long j = ComposeJvmBridge.cropOffset(moonLocationBitmapCrop);
        long j2 = ComposeJvmBridge.cropSize(moonLocationBitmapCrop);
        // Destination size in whole pixels, at least 1x1, packed as an IntSize
        int b = MathKt.roundToInt(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)));
        if (b < 1) {
            b = 1;
        }
        int b2 = MathKt.roundToInt(Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L)));
        // Width goes back in the high half and height in the low half. For example, an area 0.3
        // pixels tall gives b2 = 0, which is raised to 1.
        long j3 = ((long) (b2 >= 1 ? b2 : 1) & 4294967295L) | (((long) b) << 32);
        ImageBitmap imageBitmap = this.bitmap;
        IntSize.Companion companion = IntSize.Companion;
        // The destination offset 0L puts the image at the scope's top-left corner, so the cropped
        // region fills the entire rounded area.
        ComposeJvmBridge.drawImage(drawScope, imageBitmap, j, j2, 0L, j3, 0.0f, null, null, 0, 0, 1000);
        return Unit.INSTANCE;
    }
}
