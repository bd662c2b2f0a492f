/*
 * Resolves scheme-dependent values for Material dynamic colors: the selector, fixed at
 * construction, decides whether apply turns a DynamicScheme into a ToneDeltaPair of two accessors
 * from the held MaterialDynamicColors, one such accessor's result, or a boxed tone. Tone branches
 * return fixed light and dark tones in their special cases. They compute from the scheme's
 * palettes or source color only when highestSurface is true.
 */
package unnamed;

import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.android.material.color.utilities.ToneDeltaPair;
import com.google.android.material.color.utilities.TonePolarity;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicColorToneMapper implements Function {
    public final int selector;
    public final MaterialDynamicColors colors;

    public DynamicColorToneMapper(MaterialDynamicColors colors, int selector) {
        this.selector = selector;
        this.colors = colors;
    }

    /**
     * The argument is cast to DynamicScheme before the switch, so every selector, including those
     * that never read the scheme, throws ClassCastException on another type.
     */
    @Override
    public final Object apply(Object obj) {
        MaterialDynamicColors object = colors;
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (selector) {
            case 0:
                // Each pair uses delta 10.0, NEARER polarity and false; selectors 0 and 5, 1 and
                // 11, 3 and 13, and 19 and every unlisted value build pairs from the same
                // accessors with the same settings.
                return new ToneDeltaPair(object.g(), object.f(), 10.0, TonePolarity.NEARER, false);
            case 1:
                return new ToneDeltaPair(object.k(), object.j(), 10.0, TonePolarity.NEARER, false);
            case 2: {
                boolean dark = scheme.isDark;
                double standardTone = dark ? 30.0 : 90.0;
                if (scheme.variant == Variant.MONOCHROME) {
                    return dark ? 30.0 : 85.0;
                }
                if (!object.highestSurface(scheme)) {
                    return standardTone;
                }
                TonalPalette palette = scheme.f;
                double hue = palette.a;
                double desiredChroma = palette.b;
                // Light schemes step the tone down from 90, dark schemes step it up from 30.
                boolean byDecreasingTone = !scheme.isDark;
                Hct currentHct = Hct.from(hue, desiredChroma, standardTone);
                double chromaPeak = currentHct.b;
                // Nudge the tone until the palette reaches the desired chroma or stops gaining chroma
                if (chromaPeak < desiredChroma) {
                    // Example: in a light scheme with desiredChroma 40, suppose the Hct at tone 90
                    // has b 20. The loop tries 89, 88 and so on, breaking once a step's b falls
                    // below the highest b seen or comes within 0.4 of 40. currentHct moves only to
                    // a strictly closer step, and the while test reads it, so currentHct reaching
                    // the target also ends the loop; standardTone keeps the last step tried.
                    while (currentHct.b < desiredChroma) {
                        standardTone += byDecreasingTone ? -1.0 : 1.0;
                        Hct nudgedHct = Hct.from(hue, desiredChroma, standardTone);
                        double nudgedChroma = nudgedHct.b;
                        if (chromaPeak > nudgedChroma || Math.abs(nudgedChroma - desiredChroma) < 0.4) {
                            break;
                        }
                        if (Math.abs(nudgedHct.b - desiredChroma) < Math.abs(currentHct.b - desiredChroma)) {
                            currentHct = nudgedHct;
                        }
                        chromaPeak = Math.max(chromaPeak, nudgedHct.b);
                    }
                }
                return standardTone;
            }
            case 3:
                return new ToneDeltaPair(object.i(), object.h(), 10.0, TonePolarity.NEARER, false);
            case 4:
                if (object.highestSurface(scheme)) {
                    // When highestSurface is true, the source color's c is returned whatever the
                    // darkness or variant.
                    return scheme.sourceColorHct.c;
                }
                return (scheme.variant == Variant.MONOCHROME) ? Double.valueOf(scheme.isDark ? 85.0 : 25.0) : Double.valueOf(scheme.isDark ? 30.0 : 90.0);
            case 5:
                return new ToneDeltaPair(object.g(), object.f(), 10.0, TonePolarity.NEARER, false);
            case 6:
                return object.f();
            case 7:
                return object.a();
            case 8:
                if (object.highestSurface(scheme)) {
                    // Returns DynamicColor.foregroundTone at ratio 4.5 against the Double that
                    // object.g().a gives for this same scheme; selectors 15 and 17 follow this
                    // pattern with k and i.
                    return DynamicColor.foregroundTone((Double) object.g().a.apply(scheme), 4.5);
                }
                return (scheme.variant == Variant.MONOCHROME) ? Double.valueOf(scheme.isDark ? 0.0 : 100.0) : Double.valueOf(scheme.isDark ? 90.0 : 30.0);
            case 9:
                return object.g();
            case 10: {
                // Here the special case is decided by MaterialDynamicColors.e(scheme), not by
                // comparing the variant, and it is tested before highestSurface.
                boolean monochrome = MaterialDynamicColors.e(scheme);
                boolean dark = scheme.isDark;
                if (monochrome) {
                    return dark ? 60.0 : 49.0;
                }
                if (!object.highestSurface(scheme)) {
                    return dark ? 30.0 : 90.0;
                }
                TonalPalette palette = scheme.g;
                double sourceTone = scheme.sourceColorHct.c;
                // Builds an Hct from palette g's a and b at the source color's c, lets
                // DislikeAnalyzer.fixIfDisliked adjust it, and returns the resulting c.
                return DislikeAnalyzer.fixIfDisliked(Hct.from(palette.a, palette.b, sourceTone)).c;
            }
            case 11:
                return new ToneDeltaPair(object.k(), object.j(), 10.0, TonePolarity.NEARER, false);
            case 12:
                return object.h();
            case 13:
                return new ToneDeltaPair(object.i(), object.h(), 10.0, TonePolarity.NEARER, false);
            case 14:
                return object.j();
            case 15: {
                boolean monochrome = MaterialDynamicColors.e(scheme);
                boolean dark = scheme.isDark;
                if (monochrome) {
                    return dark ? 0.0 : 100.0;
                }
                if (!object.highestSurface(scheme)) {
                    return dark ? 90.0 : 30.0;
                }
                return DynamicColor.foregroundTone(((Double) object.k().a.apply(scheme)).doubleValue(), 4.5);
            }
            case 16:
                return object.k();
            case 17: {
                boolean monochrome = MaterialDynamicColors.e(scheme);
                boolean dark = scheme.isDark;
                if (monochrome) {
                    return dark ? 90.0 : 10.0;
                }
                if (!object.highestSurface(scheme)) {
                    return dark ? 90.0 : 30.0;
                }
                return DynamicColor.foregroundTone(((Double) object.i().a.apply(scheme)).doubleValue(), 4.5);
            }
            case 18:
                return object.i();
            case 19:
                return new ToneDeltaPair(object.b(), object.a(), 10.0, TonePolarity.NEARER, false);
            case 20:
                return object.b();
            default:
                return new ToneDeltaPair(object.b(), object.a(), 10.0, TonePolarity.NEARER, false);
        }
    }
}
