package unnamed;

public final class ProductHelpers {
    private ProductHelpers() {}

    /** a * b * c + d. */
    public static double productPlus(double a, double b, double c, double d) {
        return a * b * c + d;
    }

    /** a * b * c + d. */
    public static double multiply(double a, double b, double c, double d) {
        return a * b * c + d;
    }
}
