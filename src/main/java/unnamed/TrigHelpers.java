/*
 * One stateless helper: a cosine term scaled and offset, with the angle in radians.
 */
package unnamed;

public final class TrigHelpers {
    private TrigHelpers() {}

    /** a * cos(angle) + b. */
    public static double cosTimesPlus(double angle, double a, double b) {
        return a * Math.cos(angle) + b;
    }
}
