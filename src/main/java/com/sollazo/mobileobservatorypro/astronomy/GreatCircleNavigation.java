/*
 * Builds a great-circle route between two points given in radians and samples positions along it.
 * computeRoute first reflects any latitude lying past a pole back into range, turning its
 * longitude by π and recording that turn in longitudeFlip. It then stores the arc length and three
 * angles that fix the circle in public fields. pointAlong reads those fields to turn a fraction t
 * of the route into longitude and latitude. Both constructors run computeRoute, and calling it
 * again replaces the route.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import unnamed.CommonHelpers;
import unnamed.SharedHelpers;

public class GreatCircleNavigation
{
	public GreatCircleNavigation(double startLatitude, double startLongitude, double endLatitude, double endLongitude)
	{
		this.longitudeFlip = 0.0;
		computeRoute(startLatitude, startLongitude, endLatitude, endLongitude);
	}

	/**
	 * Each Coordinates3D is read as x = longitude and y = latitude, the same layout pointAlong
	 * writes back.
	 */
	public GreatCircleNavigation(Coordinates3D start, Coordinates3D end)
	{
		this.longitudeFlip = 0.0;
		computeRoute(start.y, start.x, end.y, end.x);
	}

	// Point at fraction t of the route; result.z receives the remaining part of the longitude flip.
	public final void pointAlong(double t, Coordinates3D result)
	{
		// theta runs from startCourse at t = 0 to startCourse + angularDistance at t = 1, so t
		// outside 0..1 extends the circle past the endpoints.
		double theta = this.startCourse + (t * this.angularDistance);
		double latitude = Math.asin(Math.sin(theta) * Math.cos(this.vertexLatitude));
		double longitude = Math.atan2(Math.sin(theta) * Math.sin(this.vertexLatitude), Math.cos(theta))
				+ this.vertexLongitude;
		// z falls linearly from longitudeFlip to zero: with a mirrored endpoint it is π at t = 0,
		// π/2 at t = 0.5 and 0 at t = 1.
		double flip = (1.0 - t) * this.longitudeFlip;
		result.x = longitude;
		result.y = latitude;
		result.z = flip;
	}

	public final void computeRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude)
	{
		// Reset first so a reused route keeps no flip from an earlier call; any mirrored endpoint
		// sets it to π.
		this.longitudeFlip = 0.0;
		// latitudes beyond a pole are mirrored back and the longitude is turned by half a circle
		if (startLatitude < -Math.PI / 2.0)
		{
			// Example: -1.8 becomes -π + 1.8 ≈ -1.3416; one reflection brings any latitude in
			// -π..-π/2 back into range.
			startLatitude = -Math.PI - startLatitude;
			startLongitude += Math.PI;
			this.longitudeFlip = Math.PI;
		}
		else if (startLatitude > Math.PI / 2.0)
		{
			startLatitude = Math.PI - startLatitude;
			startLongitude += Math.PI;
			this.longitudeFlip = Math.PI;
		}
		if (endLatitude < -Math.PI / 2.0)
		{
			endLatitude = -Math.PI - endLatitude;
			endLongitude += Math.PI;
			this.longitudeFlip = Math.PI;
		}
		else if (endLatitude > Math.PI / 2.0)
		{
			endLatitude = Math.PI - endLatitude;
			endLongitude += Math.PI;
			this.longitudeFlip = Math.PI;
		}
		// u mixes the longitude difference with both latitudes and is used only to derive
		// vertexLatitude and startCourse.
		double u = Math.atan2(Math.sin(endLongitude - startLongitude), SharedHelpers.subtractCosProduct(
				endLongitude - startLongitude,
				Math.sin(startLatitude),
				Math.tan(endLatitude) * Math.cos(startLatitude)));

		// The first atan2 argument is a non-negative square root, so angularDistance lies in 0..π.
		this.angularDistance = Math.atan2(Math.sqrt(Math.pow(
				SharedHelpers.subtractCosProduct((endLongitude - startLongitude),
						Math.cos(endLatitude) * Math.sin(startLatitude),
						Math.sin(endLatitude) * Math.cos(startLatitude)),
				2.0)
				+ Math.pow(Math.cos(endLatitude) * Math.sin((endLongitude - startLongitude)), 2.0)),
				CommonHelpers.cosineTerm(endLongitude - startLongitude,
						Math.cos(endLatitude) * Math.cos(startLatitude),
						(Math.sin(endLatitude) * Math.sin(startLatitude))));

		this.vertexLatitude = Math.atan2(Math.cos(startLatitude) * Math.sin(u),
				Math.sqrt(Math.pow(Math.cos(u), 2.0) + Math.pow(Math.sin(u) * Math.sin(startLatitude), 2.0)));

		this.startCourse = Math.atan2(Math.tan(startLatitude), Math.cos(u));

		// Subtracting the offset pointAlong adds at theta = startCourse makes pointAlong(0) return
		// startLongitude exactly.
		this.vertexLongitude = startLongitude
				- Math.atan2(Math.sin(this.startCourse) * Math.sin(this.vertexLatitude), Math.cos(this.startCourse));
	}

	public double vertexLongitude;
	public double vertexLatitude;
	public double startCourse;
	public double angularDistance;
	public double longitudeFlip;
}
