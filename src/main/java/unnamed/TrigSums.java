package unnamed;

/**
 * Rotation-matrix terms of the form base + factor * cos(angle).
 */
public final class TrigSums {
    private TrigSums() {
    }

    /** Returns base + factor * cos(angle). */
    public static double addCosProduct(double angle, double factor, double base) {
        return base + factor * Math.cos(angle);
    }
}
