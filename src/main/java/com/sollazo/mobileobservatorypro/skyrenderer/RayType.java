/*
 * Labels a ray's role, separating camera rays from shadow rays.
 */
package com.sollazo.mobileobservatorypro.skyrenderer;

public enum RayType {
    kUnknownRay,
    kCameraRay,
    kShadowRay
}
