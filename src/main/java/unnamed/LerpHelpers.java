package unnamed;

public final class LerpHelpers {
    private LerpHelpers() {}

    /** (end - start) * t + base; with base = start this is the linear interpolation from start to end. */
    public static double lerp(double end, double start, double t, double base) {
        return (end - start) * t + base;
    }
}
