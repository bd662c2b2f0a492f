/*
 * Stateless helpers that multiply four doubles, or subtract a three-factor product from a base.
 */
package unnamed;

public final class ScaleHelpers {
    private ScaleHelpers() {}

    public static double product(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    /** base - a * b * c. */
    public static double subtractProduct(double a, double b, double c, double base) {
        return base - a * b * c;
    }
}
