/*
 * Reads one value from a Material DynamicScheme. Depending on kind, apply either returns one of
 * the scheme's fields unchanged or computes a tone as a Double. That tone comes from the scheme's
 * boolean c, its d value and, for some kinds, a fixed ContrastCurve or MaterialDynamicColors.e.
 * Only kind is stored, so one instance can serve any number of calls.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Maps a dynamic scheme to one of its palettes, a tone or a contrast-dependent tone, chosen by kind.
public final class SchemeTokenFunction implements Function {
    public final int kind;

    public SchemeTokenFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 20, the branch that returns MaterialDynamicColors.c() for any input.
     */
    public SchemeTokenFunction(MaterialDynamicColors colors) {
        kind = 20;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        // Several branches reuse these tones. Each numeric branch autoboxes its result to Double,
        // because apply returns Object.
        double tone40 = 40.0;
        double tone100 = 100.0;
        double tone20 = 20.0;
        double tone90 = 90.0;
        switch (kind) {
            case 0:
                return ((DynamicScheme) input).e;
            case 1:
                return ((DynamicScheme) input).g;
            case 2:
                return ((DynamicScheme) input).i;
            case 3:
                return ((DynamicScheme) input).c ? 30.0 : tone90;
            case 4:
                return ((DynamicScheme) input).h;
            case 5:
                return ((DynamicScheme) input).c ? 10.0 : tone90;
            case 6:
                return ((DynamicScheme) input).h;
            case 7: {
                DynamicScheme scheme = (DynamicScheme) input;
                boolean dark = scheme.c;
                double contrast = scheme.d;
                // ContrastCurve.get interpolates between its four values as the contrast level
                // runs from -1 through 0 and 0.5 to 1. For example, with c true and d = 0.25 the
                // result is halfway from 22 to 26, which is 24. With c false and d = 1 it is 80.
                return dark ? new ContrastCurve(22.0, 22.0, 26.0, 30.0).get(contrast)
                        : new ContrastCurve(90.0, 90.0, 84.0, 80.0).get(contrast);
            }
            case 8:
                return ((DynamicScheme) input).g;
            case 9: {
                DynamicScheme scheme = (DynamicScheme) input;
                boolean flag = MaterialDynamicColors.e(scheme);
                boolean dark = scheme.c;
                // There are four outcomes. When e returns true, the result is 10 if c is set, else
                // 90. When e returns false, it is 20 if c is set, else 100.
                return flag ? Double.valueOf(dark ? 10.0 : tone90) : Double.valueOf(dark ? 20.0 : tone100);
            }
            case 10:
                return ((DynamicScheme) input).f;
            case 11: {
                DynamicScheme scheme = (DynamicScheme) input;
                boolean flag = MaterialDynamicColors.e(scheme);
                boolean dark = scheme.c;
                // Unlike case 9, the result when e is true and c is false is 100. So whenever c is
                // false, this branch returns 100 either way.
                return flag ? Double.valueOf(dark ? 10.0 : tone100) : Double.valueOf(dark ? 20.0 : tone100);
            }
            case 12:
                return ((DynamicScheme) input).f;
            case 13:
                return ((DynamicScheme) input).c ? 80.0 : tone40;
            case 14:
                return ((DynamicScheme) input).h;
            case 15: {
                DynamicScheme scheme = (DynamicScheme) input;
                // When c is false the curve is never built, and the tone is 100.
                return scheme.c ? new ContrastCurve(4.0, 4.0, 2.0, 0.0).a(scheme.d) : tone100;
            }
            case 16:
                return ((DynamicScheme) input).i;
            case 17:
                return ((DynamicScheme) input).c ? 60.0 : 50.0;
            case 18:
                return ((DynamicScheme) input).h;
            case 19:
                return !((DynamicScheme) input).c ? 95.0 : tone20;
            case 20: {
                DynamicScheme scheme = (DynamicScheme) input;
                return MaterialDynamicColors.c();
            }
            case 21:
                return ((DynamicScheme) input).g;
            case 22:
                return ((DynamicScheme) input).f;
            case 23:
                return ((DynamicScheme) input).h;
            case 24:
                return ((DynamicScheme) input).j;
            case 25:
                return ((DynamicScheme) input).c ? 80.0 : tone40;
            case 26:
                return ((DynamicScheme) input).h;
            case 27:
                return ((DynamicScheme) input).c ? 10.0 : tone90;
            case 28:
                return ((DynamicScheme) input).h;
            default: {
                DynamicScheme scheme = (DynamicScheme) input;
                boolean dark = scheme.c;
                double contrast = scheme.d;
                return dark ? new ContrastCurve(12.0, 12.0, 16.0, 20.0).get(contrast)
                        : new ContrastCurve(94.0, 94.0, 92.0, 90.0).get(contrast);
            }
        }
    }
}
