package unnamed;

public final class MathHelpers {
    private MathHelpers() {}

    /** sin(h0) - sin(lat) * sin(dec): the numerator of cos H0 for rise and set. */
    public static double hourAngleNumerator(double dec, double sinLat, double sinH0) {
        return sinH0 - sinLat * Math.sin(dec);
    }

    /** sum + amplitude * cos(phase + x): one term of a periodic series (A cos(B + C t)). */
    public static double addPeriodicTerm(double x, double phase, double amplitude, double sum) {
        return sum + amplitude * Math.cos(phase + x);
    }
}
