/*
 * Produces a square pixel store sized from the maxLength of the captured position object, built
 * either by PixelBuffer.Companion.createBitmap or as a heap IntBuffer. maxLength is read each time
 * invoke runs, not at construction.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindowJDPosition;
import com.sollazo.mobileobservatorypro.tools.PixelBuffer;

import java.nio.IntBuffer;

import kotlin.jvm.functions.Function0;

public final class IntBufferSupplier implements Function0 {
    public final int mode;

    public final CelestialObjectPopupWindowJDPosition position;

    public IntBufferSupplier(CelestialObjectPopupWindowJDPosition celestialObjectPopupWindowJDPosition, int i) {
        this.mode  = i;
        this.position  = celestialObjectPopupWindowJDPosition;
    }

    // Mode 0 creates a pixel buffer, any other mode a plain IntBuffer of maxLength squared entries.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CelestialObjectPopupWindowJDPosition celestialObjectPopupWindowJDPosition = this.position;
                int i = CelestialObjectPopupWindowJDPosition.defaultIndex;
                PixelBuffer.Companion companion = PixelBuffer.Companion;
                // Width and height are both maxLength, so a maxLength of 512 requests a 512 by 512
                // bitmap.
                int maxLength = celestialObjectPopupWindowJDPosition.maxLength;

                companion.getClass();
                return companion.createBitmap(maxLength, maxLength);
            default:
                CelestialObjectPopupWindowJDPosition celestialObjectPopupWindowJDPosition2 = this.position;
                int i2 = CelestialObjectPopupWindowJDPosition.defaultIndex;
                PixelBuffer.Companion companion2 = PixelBuffer.Companion;
                int maxLength2 = celestialObjectPopupWindowJDPosition2.maxLength;

                companion2.getClass();

                // Holds one int per pixel, so a maxLength of 512 gives 262,144 ints, about 1 MiB.
                // The product is computed in int arithmetic, and a maxLength above 46340 pushes it
                // past the int range.
                return IntBuffer.allocate(maxLength2 * maxLength2);
        }
    }
}
