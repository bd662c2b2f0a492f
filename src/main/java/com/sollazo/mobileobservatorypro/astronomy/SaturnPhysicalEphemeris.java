/*
 * Computes Saturn's ring geometry and apparent position for one moment, in radians. It first fixes
 * the ring plane from polynomials in centuries, then finds Saturn's position relative to the Earth
 * after a light-time step. From that position it derives the ring axes, the Earth's and Sun's
 * latitudes on the ring plane and an aberration correction, and finally rotates through the
 * obliquity. computeEphemeris must run before any field is read; it also overwrites the inherited
 * x, y, z, radius and longitude.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.JDPosition;

import unnamed.GeneralHelpers;
import unnamed.MiscUtils;

public class SaturnPhysicalEphemeris extends PhysicalEphemeris {
	public double ringMajorAxis;
	public double ringMinorAxis;
	public double ringInclination;
	public double correctedLatitude;
	public double correctedLongitude;
	public double ringNodeLongitude;
	public double latitude;
	public double longitude2;
	public double apparentLongitude;
	public double apparentLatitude;
	public double ringPositionAngle;
	public double ringOpeningAngle;
	/** Saturnicentric latitudes of the Earth and of the Sun referred to the ring plane (radians). */
	public double earthLatitude;
	public double sunLatitude;

	public final void computeEphemeris(JDPosition pos)
	{
		// The inherited radius field holds the Julian day here; the obliquity lookup further down
		// reads it back.
		radius = pos.getJd();
		double centuries = pos.centuriesSince2000;
		// Both polynomials are in Julian centuries since 2000 and are turned from degrees to
		// radians by the π/180 factor; at centuries 0 the inclination is 28.075216 degrees.
		ringInclination = (28.075216 - 0.012998*centuries + 4e-6*centuries*centuries)*0.017453292519943295;
		ringNodeLongitude = (169.50847 + 1.394681*centuries + 0.000412*centuries*centuries)*0.017453292519943295; /* ascending node of the ring plane */
		SunObject sun = new SunObject();
		sun.setPosition(pos);
		// Adding π and reducing modulo 2π turns the Sun's geocentric longitude into the Earth's
		// longitude seen from the Sun; the latitude flips sign for the same reason.
		double sLon = sun.geocentricEclipticCoordinates.x + Math.PI;
		sLon %= (Math.PI * 2);
		double sLat = - sun.geocentricEclipticCoordinates.y;
		double sRad = sun.geocentricEclipticCoordinates.z;

		// Saturn's heliocentric position, corrected for light-time
		SaturnObject saturn = new SaturnObject();
		// Works on a copy so the caller's pos is not shifted.
		JDPosition posCopy = new JDPosition();
		pos.copyTo(posCopy);
		posCopy.addDays(-0.0519796647);
		saturn.setPosition(posCopy);
		// The second step leaves a net offset of -0.0057755183 × heliocentric radius days from
		// pos, e.g. radius 9.5 gives about -0.0549 days, so the first setPosition only serves to
		// get a radius.
		posCopy.addDays(0.0519796647 - 0.0057755183*saturn.heliocentricCoordinates.z);
		saturn.setPosition(posCopy);

		double PLon = saturn.heliocentricCoordinates.x;
		double PLat = saturn.heliocentricCoordinates.y;
		double PRad = saturn.heliocentricCoordinates.z;

		/*     Geocentric rectangular ecliptic coordinates.                    */
		x = GeneralHelpers.subtractCosProduct(sLon, sRad, PRad*Math.cos(PLat)*Math.cos(PLon));
		y = GeneralHelpers.subtractSinProduct(sLon, sRad, PRad*Math.cos(PLat)*Math.sin(PLon));
		z = GeneralHelpers.subtractSinProduct(sLat, sRad, PRad*Math.sin(PLat));

		/*     Compute auxiliary quantities.                                    */
		double distance = Math.sqrt(x*x + y*y + z*z);
		// longitude2 and latitude are Saturn's geocentric ecliptic angles taken from the
		// rectangular vector; distance stays local and only scales the ring size.
		longitude2 = Math.atan2(y,x);
		latitude = Math.atan2(z,Math.sqrt(x*x + y*y));

		// Saturnicentric latitude of the Earth referred to the ring plane
		earthLatitude = Math.asin(GeneralHelpers.subtractSinProduct(latitude, Math.cos(ringInclination), Math.sin(ringInclination)*Math.cos(latitude)*Math.sin(longitude2 - ringNodeLongitude)));
		// The size falls inversely with distance: at distance 10 the major axis is about 0.000182.
		ringMajorAxis = 6.551093347360716 / (3600.0 * distance);
		// The minor axis shrinks with the Earth's ring-plane latitude; at latitude 0 the ring is
		// edge-on and the minor axis is 0.
		ringMinorAxis = Math.sin(Math.abs(earthLatitude)) * ringMajorAxis;

		double orbitNode = MiscUtils.scaledLinear(centuries, 0.8771, 113.6655, 0.017453292519943295);
		correctedLongitude = PLon - 0.0003070034154258026 / PRad;
		correctedLatitude = PLat - Math.cos(PLon - orbitNode) * 1.3334315485236678e-05 / PRad;
		// Saturnicentric latitude of the Sun referred to the ring plane
		sunLatitude = Math.asin(GeneralHelpers.subtractSinProduct(correctedLatitude, Math.cos(ringInclination), Math.sin(ringInclination)*Math.cos(correctedLatitude)*Math.sin(correctedLongitude - ringNodeLongitude)));

		// Ecliptic coordinates of the ring pole
		double poleLongitude = ringNodeLongitude - 1.5707963705062866;
		// The pole lies a quarter turn back from the ascending node in longitude and at the
		// complement of the inclination in latitude.
		double poleLatitude = 1.5707963705062866 - ringInclination;

		// Aberration
		longitude2 = 9.936159431603718e-5*Math.cos(sLon - longitude2)/Math.cos(latitude) + longitude2;
		// This uses the longitude2 already corrected on the line above, so swapping the two lines
		// changes the result.
		latitude = GeneralHelpers.addSinProduct(latitude, 9.936159431603718e-5*Math.sin(sLon - longitude2), latitude);

		double eclip = Ecliptic.getObliquity(radius);

		double lam = Math.atan2(GeneralHelpers.subtractSinProduct(eclip, Math.tan( latitude ), Math.cos(eclip)*Math.sin( longitude2 )), Math.cos( longitude2 ));

		apparentLongitude = lam;

		// Normalizes to 0..2π: an atan2 result of -0.5 becomes about 5.783.
		if (lam < 0)
			apparentLongitude = lam + 2*Math.PI;

		apparentLatitude  = Math.asin(GeneralHelpers.addSinProduct(longitude2, Math.sin(eclip) * Math.cos(latitude), Math.cos(eclip) * Math.sin(latitude)));

    double ring_positionAngle=Math.atan2(GeneralHelpers.subtractSinProduct(eclip, Math.tan(poleLatitude), Math.cos(eclip)*Math.sin(poleLongitude)), Math.cos(poleLongitude));

    ringPositionAngle = ring_positionAngle;
    // Same normalization as for apparentLongitude; the opening angle below is left as asin returns
    // it.
    if (ring_positionAngle < 0)
    	ringPositionAngle = ring_positionAngle + 2*Math.PI;

    double ring_openingAngle=Math.asin(GeneralHelpers.addSinProduct(poleLongitude, Math.sin(eclip) * Math.cos(poleLatitude), Math.cos(eclip) * Math.sin(poleLatitude)));

    ringOpeningAngle = ring_openingAngle;

	double p=Math.sin(ringPositionAngle-apparentLongitude)*Math.cos(ringOpeningAngle);
	double q=Math.cos(apparentLatitude)*Math.sin(ringOpeningAngle)-Math.cos(ringPositionAngle-apparentLongitude)*(Math.sin(apparentLatitude)*Math.cos(ringOpeningAngle));
	// The inherited longitude gets the angle built from p and q, which combine the ring pole
	// direction with Saturn's apparent direction.
	longitude=Math.atan2(p,q);
	}
}
