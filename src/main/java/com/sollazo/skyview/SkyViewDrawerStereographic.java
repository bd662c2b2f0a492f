/*
 * Implements the stereographic sky drawer. Star and comet radii grow as powers of ten of the
 * magnitude, scaled by a factor that setZoomLevel derives from zoom, exposure, star size and sky
 * brightness. The same call sets the radius limits and the star magnitude limit at which a star
 * shrinks to radius 0.626. On-screen tests compare the angular separation from the projection
 * center held in the observation state with half the field-of-view radius.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.astronomy.StereographicProjection;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class SkyViewDrawerStereographic extends SkyViewDrawer {
	public SkyViewDrawerStereographic(Context context, ObservationStateModel observationState) {
		// meanSkyBrightnessFactor stays 0 here, so with realistic brightness radiusFactor is 0
		// until setMeanSkyBrightness has been called.
		this.coordCenterAzAlt = new Coordinates3D();
		this.coordCenterXY = new PointF();
		this.realisticStarBrightness = true;
		this.fov = new float[2];
		this.extinctionCoefficient = -0.2f;
		this.exposureTime = 1;
		this.exposureTimeForLandscape = 1;
		this.exposureCompensation = 0;
		this.absoluteStarSize = 1f;
		this.relativeStarSize = 1f;
		this.lightPollutionFactor = 1;
		this.solarEclipseDepth = 0;
		this.maxExposureTime = 3 * 1000;
		this.radiusExponent = -0.18f;
		this.alwaysShowFaintDeepSky = false;
		this.showLandscape = true;
		this.showAtmosphere = true;
		this.observationState = observationState;
		this.projection = new StereographicProjection();
	}

	/**
	 * Leaves every field at its default; copy fills them in.
	 */
	public SkyViewDrawerStereographic() {
	}

	@Override
	public SkyViewDrawerStereographic copy() {
		// The defaults below match the context constructor. Fields not assigned afterward, such as
		// the sky brightness pair, solar eclipse depth and realisticStarBrightness, keep these
		// defaults rather than the source values.
		SkyViewDrawerStereographic copy = new SkyViewDrawerStereographic();
		copy.coordCenterAzAlt = new Coordinates3D();
		copy.coordCenterXY = new PointF();
		copy.realisticStarBrightness = true;
		copy.fov = new float[2];
		copy.extinctionCoefficient = -0.2f;
		copy.exposureTime = 1;
		copy.exposureTimeForLandscape = 1;
		copy.exposureCompensation = 0;
		copy.absoluteStarSize = 1f;
		copy.relativeStarSize = 1f;
		copy.lightPollutionFactor = 1;
		copy.solarEclipseDepth = 0;
		copy.maxExposureTime = 3 * 1000;
		copy.radiusExponent = -0.18f;
		copy.alwaysShowFaintDeepSky = false;
		copy.showLandscape = true;
		copy.showAtmosphere = true;

		copy.observationState = observationState;

		copy.coordCenterAzAlt = coordCenterAzAlt.copy();
		copy.coordCenterXY.set(coordCenterXY.x, coordCenterXY.y);
		copy.scale = scale;
		copy.projectionScale = projectionScale;
		copy.projection = projection;// Only a reference
		copy.zoomLevel = zoomLevel;
		copy.magnitudeLimitStars = magnitudeLimitStars;
		copy.labelLimitStars = labelLimitStars;
		copy.magnitudeLimitDeepSky = magnitudeLimitDeepSky;
		copy.radiusFactor = radiusFactor;
		copy.cometRadiusScale = cometRadiusScale;
		copy.radiusLimit = radiusLimit;
		copy.cometRadiusLimit = cometRadiusLimit;
		copy.fov[0] = fov[0];
		copy.fov[1] = fov[1];
		copy.fovRadius = fovRadius;
		copy.canvasHeight = canvasHeight;
		copy.canvasWidth = canvasWidth;
		copy.extinctionCoefficient = extinctionCoefficient;
		copy.absoluteStarSize = absoluteStarSize;
		copy.relativeStarSize = relativeStarSize;
		copy.lightPollutionFactor = lightPollutionFactor;
		copy.exposureTime = exposureTime;
		copy.exposureCompensation = exposureCompensation;
		copy.exposureTimeForLandscape = exposureTimeForLandscape;
		copy.showLandscape = showLandscape;
		copy.showAtmosphere = showAtmosphere;
		copy.magLimitStarsUser = magLimitStarsUser;
		copy.alwaysShowFaintDeepSky = alwaysShowFaintDeepSky;
		copy.magLimitDeepSkyLabels = magLimitDeepSkyLabels;
		return copy;
	}

	@Override
	public void drawStar(Canvas canvas, BasisCelestialObject star) {
	}

	@Override
	public float getCometRadius(float mag) {
		// The radius is clamped to [0, cometRadiusLimit]; at zoom 2 the scale is 7, so magnitude 0
		// gives 7, below the limit 14.5.
		return Math.min(this.cometRadiusLimit,
				Math.max(0.0F,
						(float) Math.pow(10.0D, this.radiusExponent * mag
								* this.relativeStarSize)
								* this.cometRadiusScale));
	}

	@Override
	public float getMagFromStarRadius(float radius) {
		// Returns the magnitude at which getStarRadius gives radius.
		return (float) (Math.log10(radius / this.radiusFactor)
				/ (this.radiusExponent * this.relativeStarSize));
	}

	@Override
	public int getProjectionType() {
		// Matches the STEREOGRAPHIC constant of the base class.
		return 1;
	}

	@Override
	public float getStarRadius(float mag) {
		// Example: with radiusFactor 1 and relative size 1, magnitude 0 gives 1 and magnitude 5
		// gives 10^-0.9, about 0.126; no radius limit is applied here.
		return (float) Math.pow(10.0D, this.radiusExponent * this.relativeStarSize * mag)
				* this.radiusFactor;
	}

	@Override
	public boolean isOnScreen(double ra, double dec) {
		return SphericalMath.angularSeparationAtRadius(ra, dec,
				observationState.projectionAz,
				observationState.sinProjectionAlt,
				observationState.cosProjectionAlt) < this.fovRadius / 2.0F;
	}

	@Override
	public boolean isOnScreen(double ra, double dec, float sizeFactor) {
		double distanceToCenterGreatCircle = SphericalMath.angularSeparationAtRadius(ra,
				dec, this.observationState.projectionAz,
				this.observationState.sinProjectionAlt,
				this.observationState.cosProjectionAlt);
		// && binds tighter than ||, so anything closer than 1.0 counts as on screen, and beyond
		// that it must be inside the scaled half-radius and also below 2.2.
		return distanceToCenterGreatCircle < 1.0D
				|| distanceToCenterGreatCircle < this.fovRadius * sizeFactor / 2.0F
				&& distanceToCenterGreatCircle < 2.2F;
	}

	@Override
	public boolean isOnScreen(BasisCelestialObject star) {
		return SphericalMath.angularSeparationAtRadius(star.distance, star.altitude,
				observationState.projectionAz,
				observationState.sinProjectionAlt,
				observationState.cosProjectionAlt) < this.fovRadius / 2.0F;
	}

	@Override
	public void setZoomLevel(float z) {
		super.setZoomLevel(z);
		// Example: zoom 1, exposure 2, absolute size 1 and sky factor 1 give sqrt(1) * 0.1 = 0.1.
		if (this.realisticStarBrightness)
			this.radiusFactor = ((float) (Math
					.sqrt(Math.pow(this.zoomLevel, 1.2D) * this.exposureTime / 2.0D)
					* (this.absoluteStarSize * this.meanSkyBrightnessFactor * 0.1D)));
		else
			this.radiusFactor = ((float) (Math
					.sqrt(Math.pow(this.zoomLevel, 1.2D) * this.maxExposureTime / 2.0D)
					* (this.absoluteStarSize * 1.0F * 0.1D)));
		// Both radius limits grow with zoom, for example 14.5 at zoom 2.
		float tmpRadiusLimit = 14.0F + z / 4.0F;
		this.cometRadiusScale = ((float) (7.0D * Math.pow(z / 2.0F, 0.5D)));
		this.radiusLimit = tmpRadiusLimit;
		this.cometRadiusLimit = tmpRadiusLimit;
		// This inverts getStarRadius at radius 0.626 and overwrites any user cap stored by
		// setMagnitudeLimits; getMagnitudeLimitStars applies the cap again. With radiusFactor 0.1
		// and power -0.18 the limit is log10(6.26) / -0.18, about -4.43.
		float magnitudeLimitStars = (float) (Math.log10(0.626 / this.radiusFactor)
				/ getRadiusPower());
		this.magnitudeLimitStars = magnitudeLimitStars;
	}
}
