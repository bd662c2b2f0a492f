package unnamed;

public final class FloatLerpHelpers {
    private FloatLerpHelpers() {}

    /** (end - start) * t + base; with base = start this is the linear interpolation from start to end. */
    public static float lerp(float end, float start, float t, float base) {
        return (end - start) * t + base;
    }
}
