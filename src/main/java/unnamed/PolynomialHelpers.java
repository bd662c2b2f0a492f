package unnamed;

public final class PolynomialHelpers {
    private PolynomialHelpers() {}

    /** (rest + coefficient * power) * scale: the last term of a polynomial, then the unit scale. */
    public static double addProductScaled(double power, double coefficient, double rest, double scale) {
        return (rest + coefficient * power) * scale;
    }
}
