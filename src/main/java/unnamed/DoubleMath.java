package unnamed;

public final class DoubleMath {
    private DoubleMath() {}

    /** The product of the four factors. */
    public static double combine(double a, double b, double c, double d) {
        return a * b * c * d;
    }
}
