package unnamed;

/**
 * Polynomial terms of the form a * b * c + rest (e.g. the T² term of a precession angle).
 */
public final class PolynomialMath {
    private PolynomialMath() {
    }

    /** Returns a * b * c + rest. */
    public static double addTripleProduct(double a, double b, double c, double rest) {
        return a * b * c + rest;
    }
}
