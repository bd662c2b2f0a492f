package unnamed;

public final class MathHelpers {
    private MathHelpers() {}

    /** sin(h0) - sin(lat) * sin(dec): the numerator of cos H0 for rise and set. */
    public static double hourAngleNumerator(double dec, double sinLat, double sinH0) {
        return sinH0 - sinLat * Math.sin(dec);
    }
}
