/*
 * Models an atmosphere as an inner planet sphere and an outer shell, with per-channel scattering
 * and absorption vectors and scale heights that are fixed at construction. The static
 * raySphereIntersect solves a ray's quadratic against a sphere centred on the coordinate origin
 * and writes both hit distances into the caller's array. It reads only the ray and the radius, not
 * the center field.
 */
package com.sollazo.mobileobservatorypro.skyrenderer;

import timber.log.Timber;

public class Atmosphere {

    public Vec3 betaRayleigh = new Vec3(
            3.8e-6,
            1.35e-5,
            3.31e-5
            );

    public Vec3 betaMie = new Vec3(2.1e-5);
    public Vec3 betaAbsorption = new Vec3(1e-4, 1e-4, 1e-6);
    public Vec3 center = new Vec3();

    public final double rayleighScaleHeight;
    public final double mieScaleHeight;

    public final double planetRadius; // Earth radius in meters
    public final double atmosphereRadius; // Atmosphere radius (slightly larger)

    public Atmosphere() {
        rayleighScaleHeight = 7994;
        mieScaleHeight = 1100;

        planetRadius = 6360000.0;
        atmosphereRadius = 6420000.0;
    }

    /**
     * Copies every vector field rather than sharing it, so editing the copy's coefficients or
     * center leaves the source unchanged.
     */
    public Atmosphere(Atmosphere a) {
        betaRayleigh = a.betaRayleigh.copy();
        betaMie      = a.betaMie.copy();
        betaAbsorption   = a.betaAbsorption.copy();

        rayleighScaleHeight = a.rayleighScaleHeight;
        mieScaleHeight      = a.mieScaleHeight;

        planetRadius        = a.planetRadius;
        atmosphereRadius    = a.atmosphereRadius;

        center = a.center.copy();
    }

    /**
     * Stores the caller's Vec3 itself, so later changes to that vector move this atmosphere's
     * center.
     */
    public Atmosphere(Vec3 center) {
        rayleighScaleHeight = 7994;
        mieScaleHeight = 1100;

        planetRadius = 6360000.0;
        atmosphereRadius = 6420000.0;

        this.center = center;
    }

    /**
     * Returns false with t untouched when there is no real root; otherwise t, which needs at least
     * two slots, holds the near and far distances. For example, origin (-5,0,0), direction (1,0,0)
     * and radius 2 give a=1, b=-10, c=21 and discriminant 16, then q=7, t0=7, t1=3, swapped to 3
     * and 7.
     */
    public static boolean raySphereIntersect(Ray ray, double sphereRadius, double[] t) {
        double a = ray.direction.x * ray.direction.x + ray.direction.y * ray.direction.y + ray.direction.z * ray.direction.z;
        double b = 2.0 * (ray.direction.x * ray.origin.x + ray.direction.y * ray.origin.y + ray.direction.z * ray.origin.z);
        double c = ray.origin.x * ray.origin.x + ray.origin.y * ray.origin.y + ray.origin.z * ray.origin.z - sphereRadius * sphereRadius;
        double discriminant = b * b - 4.0 * a * c;

        // Quadratic equation
        if (b == 0.0) {
            // A zero-length direction gives a=0, and there is nothing to solve.
            if (a == 0.0) {
                return false;
            }
            if (discriminant < 0.0) {
                return false;
            }
            // With b=0 the roots are ±sqrt(-c/a); origin at the center, unit direction and radius
            // 2 give -2 and 2.
            t[1] = Math.sqrt(-c / a);  // Corresponds to x1 = Math.sqrt(-c/a) when b == 0
            t[0] = -t[1];  // Corresponds to x0 = -Math.sqrt(-c/a)
            Timber.Forest forest = Timber.Forest;
            forest.tag("x");
            forest.d("%s, %s", t[0], t[1]);
        } else {
            if (discriminant < 0.0) {
                return false;
            }

            // Picking q's sign to match b adds two like-signed terms, avoiding cancellation; the
            // second root comes from c/q, since the roots multiply to c/a.
            double q;
            if (b < 0.0) {
                q = -0.5 * (b - Math.sqrt(discriminant));
            } else {
                q = -0.5 * (b + Math.sqrt(discriminant));
            }

            t[0] = q / a;  // Corresponds to x0 = q/a
            t[1] = c / q;  // Corresponds to x1 = c/q
        }

        // Swap the values so that t[0] holds the smaller one
        if (t[0] > t[1]) {
            double temp = t[0];
            t[0] = t[1];
            t[1] = temp;
        }
        return true;
    }

}
