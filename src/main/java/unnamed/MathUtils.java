package unnamed;

public final class MathUtils {
    private MathUtils() {}

    /** base + scale * numerator / denominator (as JDE = JDE0 + 0.00001 S / Δλ). */
    public static double addScaledRatio(double numerator, double scale, double denominator, double base) {
        return base + scale * numerator / denominator;
    }
}
