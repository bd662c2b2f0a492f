/*
 * Stateless helpers: plain string concatenation and three sine or cosine forms, a scaled term
 * added to or taken from a base. Angles go straight to Math.sin and Math.cos, so they are radians.
 */
package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {}

    public static String concat(String a, String b) {
        return a + b;
    }

    /** a * sin(angle) + b. */
    public static double combineWithAngle(double angle, double a, double b) {
        return a * Math.sin(angle) + b;
    }

    /** base - a * cos(angle). */
    public static double subtractCosProduct(double angle, double a, double base) {
        return base - a * Math.cos(angle);
    }

    /** base - a * sin(angle). */
    public static double subtractSinProduct(double angle, double a, double base) {
        return base - a * Math.sin(angle);
    }
}
