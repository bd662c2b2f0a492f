package unnamed;

/**
 * Rotation-matrix terms of the form base - factor * trig(angle).
 */
public final class TrigMath {
    private TrigMath() {
    }

    /** Returns base - factor * sin(angle). */
    public static double subtractSinProduct(double angle, double factor, double base) {
        return base - factor * Math.sin(angle);
    }

    /** Returns base - factor * cos(angle). */
    public static double subtractCosProduct(double angle, double factor, double base) {
        return base - factor * Math.cos(angle);
    }
}
