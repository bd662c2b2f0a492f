package unnamed;

/** Linear angle terms: (rate * t + offset) * scale, scale turning degrees into radians. */
public final class AngleHelpers {
    private AngleHelpers() {}

    public static double linearAngle(double rate, double t, double offset, double scale) {
        return (rate * t + offset) * scale;
    }

    public static double multiplyAddScale(double t, double rate, double offset, double scale) {
        return (rate * t + offset) * scale;
    }
}
