package com.sollazo.mobileobservatorypro.skyrenderer;

/**
 * Holds an origin, a direction and a [tMin, tMax] range. The direction reference is final, but its
 * components can still change.
 */
public class Ray {
    public final Vec3 direction; // The direction of the ray
    public Vec3 origin;    // The origin of the ray
    public double tMin; // Minimum distance from origin
    public double tMax; // Maximum distance from origin

    public Ray() {
        origin = new Vec3();
        direction = new Vec3();
        tMin = 0;
        tMax = Double.MAX_VALUE;
    }

    /**
     * Both vectors are kept by reference, not copied.
     */
    public Ray(Vec3 origin, Vec3 direction) {
        tMin = 0;
        tMax = Double.MAX_VALUE;
        
        this.origin = origin;
        this.direction = direction;
    }

    // Get a point on the ray at a given distance t
    public final void pointAt(Vec3 result, double t) {
        result.x = origin.x + direction.x * t;
        result.y = origin.y + direction.y * t;
        result.z = origin.z + direction.z * t;
    }
}
