package unnamed;

/**
 * Polynomial terms of the form rest - a * b * c (e.g. the T² term of a precession angle).
 */
public final class ProductMath {
    private ProductMath() {
    }

    /** Returns rest - a * b * c. */
    public static double subtractTripleProduct(double a, double b, double c, double rest) {
        return rest - a * b * c;
    }
}
