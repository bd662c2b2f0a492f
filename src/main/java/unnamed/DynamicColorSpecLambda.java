/*
 * Supplies the per-scheme functions that Material dynamic colors are built from. Given a
 * DynamicScheme, each instance returns, by variant, a tonal palette, a tone or other number boxed
 * as a Double, or a whole DynamicColor. Variants are used in pairs, one giving the palette and
 * another the tone, as case 15 does with 8 and 9. The return type changes with the variant, so a
 * caller that expects a palette but holds a tone variant fails at its own cast, not here.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSpecLambda implements Function {
    public final int variant;

    public DynamicColorSpecLambda(int variant) {
        this.variant = variant;
    }

    /**
     * The colors argument is not kept, so this constructor behaves exactly like the
     * single-argument one.
     */
    public DynamicColorSpecLambda(MaterialDynamicColors colors, int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.variant;
        // These locals are constants shared by several branches. For example, tone6 is the
        // dark-scheme tone in cases 3 and 9.
        double tone6 = 6.0d;
        double tone80 = 80.0d;
        double tone20 = 20.0d;
        double tone98 = 98.0d;
        double tone100 = 100.0d;
        double tone90 = 90.0d;
        switch (i) {
            case 0:
                return ((DynamicScheme) obj).neutralPalette;
            case 1:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                boolean isDark = dynamicScheme.isDark;
                double contrastLevel = dynamicScheme.contrastLevel;
                // ContrastCurve.get interpolates across its four values by contrast level. A dark
                // scheme at level 0 gets tone 10 and at level 1 gets 12, while a light scheme at
                // level 1 gets 95.
                return Double.valueOf(isDark ? new ContrastCurve(10.0d, 10.0d, 11.0d, 12.0d).get(contrastLevel) : new ContrastCurve(96.0d, 96.0d, 96.0d, 95.0d).get(contrastLevel));
            case 2:
                return ((DynamicScheme) obj).secondaryPalette;
            case 3:
                // Light schemes get 98 and dark schemes 6. Case 9 returns the same pair.
                return Double.valueOf(!((DynamicScheme) obj).isDark ? 98.0d : tone6);
            case 4:
                return ((DynamicScheme) obj).neutralPalette;
            case 5:
                return Double.valueOf(!((DynamicScheme) obj).isDark ? 0.0d : tone100);
            case 6:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 0.2d : 0.12d);
            case 7:
                return ((DynamicScheme) obj).primaryPalette;
            case 8:
                return ((DynamicScheme) obj).neutralPalette;
            case 9:
                return Double.valueOf(!((DynamicScheme) obj).isDark ? 98.0d : tone6);
            case 10:
                return ((DynamicScheme) obj).neutralPalette;
            case 11:
                return ((DynamicScheme) obj).neutralPalette;
            case 12:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                boolean isDark2 = dynamicScheme2.isDark;
                double d5 = dynamicScheme2.contrastLevel;
                // Here the light curve falls as contrast rises, from 92 at level 0 to 85 at level
                // 1, while the dark curve rises from 17 to 25.
                return Double.valueOf(isDark2 ? new ContrastCurve(17.0d, 17.0d, 21.0d, 25.0d).get(d5) : new ContrastCurve(92.0d, 92.0d, 88.0d, 85.0d).get(d5));
            case 13:
                return ((DynamicScheme) obj).neutralPalette;
            case 14:
                return Double.valueOf(!((DynamicScheme) obj).isDark ? 10.0d : tone90);
            case 15:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                // Builds a new DynamicColor on each call, named "background". Its palette comes
                // from variant 8 and its tone from variant 9. The true flag marks it as a
                // background, and the four nulls leave background, second background, contrast
                // curve and tone delta pair unset.
                return new DynamicColor("background", new DynamicColorSpecLambda(8), new DynamicColorSpecLambda(9), true, null, null, null, null);
            case 16:
                return ((DynamicScheme) obj).neutralVariantPalette;
            case 17:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 30.0d : tone80);
            case 18:
                return ((DynamicScheme) obj).neutralPalette;
            case 19:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                // Only dark schemes follow a contrast curve here, from 24 at level 0 up to 34 at
                // level 1. Light schemes are fixed at 98.
                return Double.valueOf(dynamicScheme5.isDark ? new ContrastCurve(24.0d, 24.0d, 29.0d, 34.0d).get(dynamicScheme5.contrastLevel) : tone98);
            case 20:
                return ((DynamicScheme) obj).primaryPalette;
            case 21:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                boolean e = MaterialDynamicColors.e(dynamicScheme4);
                boolean z = dynamicScheme4.isDark;
                // MaterialDynamicColors.e picks one pair of tones and isDark picks within it. The
                // four outcomes are dark 10 and light 90 when e is true, and light 100 and dark 20
                // when it is false.
                return e ? Double.valueOf(z ? 10.0d : tone90) : Double.valueOf(!z ? 100.0d : tone20);
            case 22:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 10.0d : tone90);
            case 23:
                return ((DynamicScheme) obj).primaryPalette;
            case 24:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 40.0d : tone80);
            case 25:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                // Returns the result of MaterialDynamicColors.c() whatever the scheme.
                return MaterialDynamicColors.c();
            case 26:
                return ((DynamicScheme) obj).errorPalette;
            case 27:
                return Double.valueOf(!((DynamicScheme) obj).isDark ? 100.0d : tone20);
            case 28:
                return ((DynamicScheme) obj).neutralPalette;
            default:
                // Variant 29 and any other unlisted value land here, giving 10 for dark and 90 for
                // light, the same as case 22.
                return Double.valueOf(((DynamicScheme) obj).isDark ? 10.0d : tone90);
        }
    }
}
