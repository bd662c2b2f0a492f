package unnamed;

public final class InterpolationHelpers {
    private InterpolationHelpers() {}

    /** (b - a * t) * t2; with a = 2, b = 3 and t2 = t * t this is the smoothstep t²(3 - 2t). */
    public static double cubicBlend(double t, double a, double b, double t2) {
        return (b - a * t) * t2;
    }

    /** (x - from) / (to - from), clamped to [min, max]. */
    public static float normalizeClamped(float x, float from, float to, float min, float max) {
        return Math.max(min, Math.min(max, (x - from) / (to - from)));
    }
}
