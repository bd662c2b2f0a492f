/*
 * Integer helpers: scaleOffsetAtLeast returns max(value*scale/denominator + offset, minimum) using
 * truncating division, and the sums add the remaining arguments to zzfc.zzy of the first.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfc;

public abstract class SizeMath {
    public static int scaleOffsetAtLeast(int value, int scale, int denominator, int offset, int minimum) {
        return Math.max((value * scale) / denominator + offset, minimum);
    }

    public static int sumOfThree(int a, int b, int c) {
        return zzfc.zzy(a) + b + c;
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return zzfc.zzy(a) + b + c + d;
    }
}
