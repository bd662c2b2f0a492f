/*
 * Holds the view state shared by sky drawers: the projection center, scale and zoom, canvas size,
 * field of view, exposure, sky brightness and the magnitude limits for stars and deep-sky objects.
 * Subclasses supply star and comet sizing, the projection type and the on-screen tests. Setters
 * that change exposure, light pollution or magnitude limits end by calling setZoomLevel, through
 * onSunAltitudeChanged for light pollution, so that a subclass can recompute the zoom-dependent
 * values from the new settings. Screen points are turned back into sky angles by inverting the
 * stereographic projection held in the projection field.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Projection;
import com.sollazo.mobileobservatorypro.astronomy.StereographicProjection;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import unnamed.MathUtils;
import unnamed.CommonHelpers;

public abstract class SkyViewDrawer {
	public Coordinates3D coordCenterAzAlt;
	public PointF coordCenterXY;
	public float scale;
	public float projectionScale;
	public StereographicProjection projection;
	public float zoomLevel;

	/**
	 * The user's star magnitude limit, kept apart from magnitudeLimitStars, which a subclass may
	 * recompute from star size; getMagnitudeLimitStars returns the smaller of the two.
	 */
	public float magLimitStarsUser;
	public float magnitudeLimitStars;
	public float labelLimitStars;
	public float magnitudeLimitDeepSky;
	public float magLimitDeepSkyLabels;

	public float radiusFactor;
	public float cometRadiusScale;
	public float radiusLimit;
	public float cometRadiusLimit;

	public boolean realisticStarBrightness;
	public float[] fov;
	public float fovRadius;
	public int canvasHeight;
	public int canvasWidth;

	public float extinctionCoefficient;

	public float absoluteStarSize;
	public float relativeStarSize;
	public float lightPollutionFactor;

	public double exposureTime;
	public double exposureTimeForLandscape;
	public double exposureCompensation;
	public double maxExposureTime;

	public double meanSkyBrightness;
	/**
	 * Set by setMeanSkyBrightness to (1e-06 / meanSkyBrightness)^0.25, or to 1 when brightness is
	 * not applied.
	 */
	public double meanSkyBrightnessFactor;
	public double solarEclipseDepth;

	public float radiusExponent;

	public boolean alwaysShowFaintDeepSky;

	public static final int ZENITH = 0;
	public static final int STEREOGRAPHIC = 1;
	public static final int LIVE_VIEW = 99;

	public boolean showLandscape;
	public boolean showAtmosphere;

	public ObservationStateModel observationState;

	/**
	 * The range is half-open, so x equal to canvasWidth or y equal to canvasHeight is already off
	 * the canvas.
	 */
	public boolean isOnCanvas(double x, double y) {
		return x >= 0.0 && x < this.canvasWidth && y >= 0.0
				&& y < this.canvasHeight;
	}

	public abstract void drawStar(Canvas canvas, BasisCelestialObject object);

	public double getExposureCompensation() {
		return this.exposureCompensation;
	}

	public double getExposureTime() {
		return this.exposureTime;
	}

	public double getExposureTimeForLandscape() {
		return this.exposureTimeForLandscape;
	}

	public double getExposureTimeForPaint() {
		// When star brightness is not realistic, drawing uses the maximum exposure.
		return this.realisticStarBrightness ? this.exposureTime
				: this.maxExposureTime;
	}

	public float getExtinctionCoefficient() {
		return this.extinctionCoefficient;
	}

	public float[] getFOV() {
		return this.fov;
	}

	public float getFOVRadius() {
		return this.fovRadius;
	}

	public SkyViewDrawer setFlip(float flipX, float flipY) {
		return this;
	}

	// Inverse stereographic projection: undo the screen rotation, then recover azimuth and altitude.
	public void getInverseProjection(float x, float y, float[] dest) {
		StereographicProjection projection = this.projection;
		double sinRotation = projection.sinCenterLon;
		PointF centerXY = projection.origin;
		// Offsets from the projection origin are rotated by the center longitude, which undoes the
		// screen rotation before the angles are recovered.
		double dx = x - centerXY.x;
		double cosRotation = projection.cosCenterLon;
		double dy = y - centerXY.y;
		double rotatedY = cosRotation * dy + sinRotation * dx;
		double rotatedX = cosRotation * dx - sinRotation * dy;
		// At the origin itself rho is zero, so the center coordinates are returned as they are.
		if (rotatedY == 0.0 && rotatedX == 0.0) {
			Coordinates3D center = projection.center;
			dest[0] = (float) center.x;
			dest[1] = (float) center.y;
			return;
		}
		double rho = Math.sqrt(rotatedX * rotatedX + rotatedY * rotatedY);
		// The angular distance from the center is 2 * atan(rho / (2 * scale)); for example rho
		// equal to 2 * scale gives 2 * atan(1), a right angle.
		double angle = Math.atan2(rho, projection.scale * 2.0F) * 2.0;
		double sin = Math.sin(angle);
		double cos = Math.cos(angle);
		double cosTerm = cos * projection.sinCenterLat;
		// dest[1] receives the latitude-like angle and dest[0] the longitude-like one, offset by
		// the center's x.
		dest[1] = (float) Math.asin(MathUtils.addScaledRatio(rotatedX * sin,
				projection.cosCenterLat, rho, cosTerm));
		double azimuthOffset = projection.center.x;
		double term = projection.cosCenterLat * rho * cos;
		dest[0] = (float) (Math.atan2(rotatedY * sin, CommonHelpers.subtractProduct(
				rotatedX, projection.sinCenterLat, sin, term)) + azimuthOffset);
	}

	public float getLabelLimitStars() {
		return this.labelLimitStars;
	}

	public float getLightPollutionFactor() {
		return this.lightPollutionFactor;
	}

	public abstract float getMagFromStarRadius(float radius);

	public float getMagLimitDeepSkyLabels() {
		return this.magLimitDeepSkyLabels;
	}

	public float getMagLimitStarsUser() {
		return this.magLimitStarsUser;
	}

	public float getMagnitudeLimitDeepSky() {
		return this.magnitudeLimitDeepSky;
	}

	public float getMagnitudeLimitStars() {
		// The user limit caps the computed limit, so raising the user value never shows stars
		// fainter than the size-derived limit.
		return Math.min(this.magnitudeLimitStars, this.magLimitStarsUser);
	}

	public double getMeanSkyBrightness() {
		return this.meanSkyBrightness;
	}

	public double getMeanSkyBrightnessForPaint() {
		// 1e-06 is the baseline brightness, the same value setMeanSkyBrightness stores when
		// brightness is not applied.
		return this.realisticStarBrightness ? this.meanSkyBrightness : 1e-06;
	}

	public void setMeanSkyBrightness(double value, boolean apply) {
		if (apply) {
			this.meanSkyBrightness = value;
			// Example: value 1e-02 gives (1e-04)^0.25 = 0.1, and value 1e-06 gives 1; a value of 0
			// makes the ratio and the factor infinite.
			this.meanSkyBrightnessFactor = Math.pow(1e-06 / value, 0.25);
		} else {
			this.meanSkyBrightness = 1e-06;
			this.meanSkyBrightnessFactor = 1.0;
		}
	}

	public boolean isSkyDark() {
		return this.meanSkyBrightness < 1;
	}

	/**
	 * Returns 2 * distance / size - 1, clamped at 0: points within size / 2 of the center give 0,
	 * and a point size away gives 1.
	 */
	public double getRelativeCenterDistance(double x, double y, double size) {
		double a = Math.pow(this.coordCenterXY.x - x, 2);
		return Math.max(0,
				-1.0 + 2.0
						* Math.sqrt(a
								+ Math.pow(this.coordCenterXY.y - y, 2))
						/ size);
	}

	public float getScale() {
		return this.scale;
	}

	public double getSolarEclipseDepth() {
		return this.solarEclipseDepth;
	}

	public float getAltitude(float x, float y) {
		StereographicProjection projection = this.projection;
		double sinRotation = projection.sinCenterLon;
		PointF centerXY = projection.origin;
		double dx = x - centerXY.x;
		double cosRotation = projection.cosCenterLon;
		double dy = y - centerXY.y;
		double rotatedY = cosRotation * dy + sinRotation * dx;
		double rotatedX = cosRotation * dx - sinRotation * dy;
		double rho = Math.sqrt(rotatedX * rotatedX + rotatedY * rotatedY);
		// Unlike getInverseProjection, the angle is rounded to float before sin and cos, and there
		// is no separate branch for the origin.
		double angle = (float) (Math.atan2(rho, projection.scale * 2.0F) * 2.0);
		double sin = Math.sin(angle);
		double cosTerm = Math.cos(angle) * projection.sinCenterLat;
		return (float) Math.asin(MathUtils.addScaledRatio(rotatedX * sin,
				projection.cosCenterLat, rho, cosTerm));
	}

	public float getAzimuth(float x, float y) {
		StereographicProjection projection = this.projection;
		double sinRotation = projection.sinCenterLon;
		PointF centerXY = projection.origin;
		double dx = x - centerXY.x;
		double cosRotation = projection.cosCenterLon;
		double dy = y - centerXY.y;
		double rotatedY = cosRotation * dy + sinRotation * dx;
		double rotatedX = cosRotation * dx - sinRotation * dy;
		double rho = Math.sqrt(rotatedX * rotatedX + rotatedY * rotatedY);
		double angle = (float) (Math.atan2(rho, projection.scale * 2.0F) * 2.0);
		double sin = Math.sin(angle);
		double cos = Math.cos(angle);
		double azimuthOffset = projection.center.x;
		double term = rho * projection.cosCenterLat * cos;
		return (float) (Math.atan2(rotatedY * sin, CommonHelpers.subtractProduct(
				rotatedX, projection.sinCenterLat, sin, term)) + azimuthOffset);
	}

	public abstract float getCometRadius(float magnitude);

	public Coordinates3D getCoordCenterAzAlt() {
		return this.coordCenterAzAlt;
	}

	public PointF getCoordCenterXY() {
		return this.coordCenterXY;
	}

	public Projection getProjection() {
		return this.projection;
	}

	public void getProjection(float x, float y, float[] dest) {
		this.projection.project(x, y, dest);
	}

	public void getProjection(Coordinates3D coordXY, float[] dest) {
		this.projection.project(coordXY.x, coordXY.y, dest);
	}

	public float getProjectionScale() {
		return this.projectionScale;
	}

	public float getProjectionScale(double x, double y) {
		return this.projection.measureScale(x, y);
	}

	public abstract int getProjectionType();

	public float getRadiusFactor() {
		return this.radiusFactor;
	}

	public float getRadiusLimit() {
		return this.radiusLimit;
	}

	public double getRadiusPower() {
		// With the default exponent -0.18 and relative size 1 this is -0.18, so each magnitude
		// step scales a star radius by 10^-0.18.
		return this.radiusExponent * this.relativeStarSize;
	}

	public abstract float getStarRadius(float magnitude);

	public abstract SkyViewDrawer copy();

	public float getZoomLevel() {
		return this.zoomLevel;
	}

	public abstract boolean isOnScreen(double x, double y);

	public boolean isOnScreen(double x, double y, float scale) {
		// The base version ignores the scale and falls back to the two-argument test.
		return isOnScreen(x, y);
	}

	public abstract boolean isOnScreen(BasisCelestialObject object);

	public boolean isShowAtmosphere() {
		return this.showAtmosphere;
	}

	public boolean isShowLandscape() {
		return this.showLandscape;
	}

	public boolean isTotalEclipse() {
		return this.solarEclipseDepth >= 1;
	}

	public void onSunAltitudeChanged() {
		// Re-applies the current zoom so that a subclass recomputes values derived from exposure
		// and brightness.
		setZoomLevel(this.zoomLevel);
	}

	public void set(Coordinates3D coordCenter, PointF coordCenterXY,
					float scale) {
		this.coordCenterAzAlt = coordCenter;
		this.coordCenterXY = coordCenterXY;
		this.scale = scale;
		// The projection is configured before projectionScale is measured, so the measured scale
		// is taken at the new center.
		this.projection.configure(coordCenter, coordCenterXY, scale);
		this.projectionScale = this.projection.measureScale(coordCenter.x,
				coordCenter.y);
	}

	public void setAbsoluteStarSize(Context context, float factor) {
		// The star size is the factor times 3 times the StarSizeFactor integer resource.
		this.absoluteStarSize = factor * 3.0F * context.getResources().getInteger(
				R.integer.StarSizeFactor);
	}

	public SkyViewDrawer setAlwaysShowFaintDeepSky(boolean alwaysShowFaintDeepSky) {
		this.alwaysShowFaintDeepSky = alwaysShowFaintDeepSky;
		return this;
	}

	public void setCanvasDimensions(int canvasWidth, int canvasHeight) {
		this.canvasHeight = canvasHeight;
		this.canvasWidth = canvasWidth;
	}

	public void setCoordCenterXY(PointF coordXY) {
		this.coordCenterXY = coordXY;
	}

	public void setExposureCompensation(double value) {
		this.exposureCompensation = value;
	}

	public void setExposureTime(double value) {
		// The value is clamped to [0.05, maxExposureTime] before compensation is applied, so a
		// positive compensation can push the result past the maximum; for example 10 with
		// compensation 1 gives 20, while 5000 with compensation 0 and maximum 3000 gives 3000.
		this.exposureTime = (Math.min(
				Math.max(0.05D, value),
				this.maxExposureTime) * Math.pow(2, this.exposureCompensation));
		setZoomLevel(this.zoomLevel);
	}

	public void setFOV(float[] fov) {
		// Copies into the existing array rather than keeping the caller's, so both arrays must
		// hold at least two elements.
		this.fov[0] = fov[0];
		this.fov[1] = fov[1];
	}

	public void setFOVRadius(float fovRadius) {
		this.fovRadius = fovRadius;
	}

	public void setFieldOfView(float fieldOfView) {
	}

	public void setLightPollutionFactor(float value) {
		// Example: value 0 gives factor 1 and coefficient -0.15, value 0.75 gives 0.5 and -0.3,
		// and value 1.5 gives factor 0, so the float division makes the coefficient negative
		// infinity.
		this.lightPollutionFactor = (1 - value / 1.5f);
		this.extinctionCoefficient = -(1.0F / this.lightPollutionFactor) * 0.15F;
		onSunAltitudeChanged();
	}

	public SkyViewDrawer setLunarEclipse(boolean lunarEclipse) {
		return this;
	}

	public void setMagnitudeLimits(float magLimitStarsUser, float radiusLimitStars, float labelLimitStars, float magLimitDeepSky) {
		this.magLimitStarsUser = magLimitStarsUser;
		// The last term is the magnitude at which a star radius falls to 0.626, taken from the
		// current radiusFactor; the setZoomLevel call at the end may recompute it.
		this.magnitudeLimitStars = Math.min(magLimitStarsUser, Math.min(radiusLimitStars, (float) (Math.log10(0.626 / this.radiusFactor) / getRadiusPower())));
		this.labelLimitStars = labelLimitStars;
		if (this.alwaysShowFaintDeepSky) {
			// Labels usually stop 2 magnitudes brighter than the deep-sky limit; with
			// alwaysShowFaintDeepSky and a limit of 10 or more they reach 2 fainter, so a limit of
			// 12 gives 14, while 8 gives 6.
			if (magLimitDeepSky < 10) {
				this.magLimitDeepSkyLabels = (magLimitDeepSky - 2);
			} else {
				this.magLimitDeepSkyLabels = (2 + magLimitDeepSky);
			}
		} else {
			this.magLimitDeepSkyLabels = (magLimitDeepSky - 2);
		}
		this.magnitudeLimitDeepSky = magLimitDeepSky;
		setZoomLevel(this.zoomLevel);
	}

	public void setMaxExposureTime() {
		// Unlike setExposureTime, this sets the maximum with no exposure compensation.
		this.exposureTime = this.maxExposureTime;
		setZoomLevel(this.zoomLevel);
	}

	public void setRealisticStarBrightness(boolean realisticStarBrightness) {
		this.realisticStarBrightness = realisticStarBrightness;
	}

	public void setRelativeStarSize(float relativeStarSize) {
		this.relativeStarSize = relativeStarSize;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public SkyViewDrawer setShowAtmosphere(boolean showAtmosphere) {
		this.showAtmosphere = showAtmosphere;
		return this;
	}

	public SkyViewDrawer setShowLandscape(boolean showLandscape) {
		this.showLandscape = showLandscape;
		return this;
	}

	public void setSolarEclipseDepth(double solarEclipseDepth) {
		this.solarEclipseDepth = solarEclipseDepth;
	}

	public void setStarDrawer(StarDrawer drawer) {
	}

	public void setStellarFieldDepthDifference(float difference) {
	}

	public void setZoomLevel(float zoomLevel) {
		// The base version only stores the level; subclasses override it to recompute star and
		// comet sizes.
		this.zoomLevel = zoomLevel;
	}

	public int getCanvasHeight() {
		return this.canvasHeight;
	}

	public int getCanvasWidth() {
		return this.canvasWidth;
	}

	public float getAlphaPaint(double value) {
		double skyBrightness = this.realisticStarBrightness ? this.meanSkyBrightness : 1e-06;
		double exposure = this.realisticStarBrightness ? this.exposureTime : this.maxExposureTime;
		// The sky term min(1, 1e-06 / brightness^2) dims faint objects in a bright sky: brightness
		// 1e-03 gives 1, and 1e-02 gives 0.01. Without realistic brightness the term is 1 and
		// exposure is 3000 by default, so a value of 1 gives 3000 / 2800, clamped to 1.
		return (float) Math.min(1.0,
				Math.max(0.0, Math.min(1.0, 1e-06 / (skyBrightness * skyBrightness))
						* value * exposure / 2800.0));
	}

}
