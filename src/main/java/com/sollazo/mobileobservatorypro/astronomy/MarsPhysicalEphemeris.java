/*
 * Computes angles of Mars for a Julian date. Earth's heliocentric position is taken at t, and
 * Mars' position is taken at t and again at t minus the light time. The offset between Mars at t'
 * and Earth at t becomes the ecliptic vector x, y, z. Its direction, the angles L0 and Omega, and
 * a rotation angle that grows with the date are combined by spherical trigonometry into
 * semiMajorAxis, eccentricity, inclination and longitude.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import com.sollazo.mobileobservatorypro.JDPosition;

import unnamed.CommonHelpers;
import unnamed.GeneralHelpers;

public class MarsPhysicalEphemeris extends PhysicalEphemeris {
	
	public void calculatePosition(JDPosition jdPosition) {
		
		this.radius = jdPosition.getJd();
		
		// T is read once from the caller's position, and the shifted copy made below does not
		// touch it, so every T term uses the unshifted date.
		final double T = jdPosition.centuriesSince2000;
		
		// L0 and Omega are in degrees and linear in T. For T = 0.25, L0 is 352.9065 + 0.2933 =
		// 353.1998. Both are turned into radians before use.
		final double L0 = 352.9065 + 1.1733 * T;
		final double Omega = 63.2818 - 0.00394 * T;
		
		//earth
		EarthObject earthTrajectory = new EarthObject();
		earthTrajectory.computePosition(jdPosition);
		Coordinates3D earthCoordinates = earthTrajectory.heliocentricCoordinates;
		
		//mars at time (t)
		MarsObject marsTrajectory = new MarsObject();
		// This first computation at time t only supplies the Earth-Mars distance for the light
		// time; the call at t' overwrites it.
		marsTrajectory.computePosition(jdPosition);
		
		//lightTime
		Coordinates3D marsAtT = marsTrajectory.heliocentricCoordinates;
		double dx = GeneralHelpers.subtractCosProduct(earthCoordinates.x, earthCoordinates.z, marsAtT.z * cos(marsAtT.y) * cos(marsAtT.x));
		double dy = GeneralHelpers.subtractSinProduct(earthCoordinates.x, earthCoordinates.z, marsAtT.z * cos(marsAtT.y) * sin(marsAtT.x));
		double dz = GeneralHelpers.subtractSinProduct(earthCoordinates.y, earthCoordinates.z, marsAtT.z * sin(marsAtT.y));
		final double earthMarsDistance = sqrt(dx * dx + dy * dy + dz * dz);
		// The light time is in whole milliseconds at 499004.7811 ms per AU, truncated by the int
		// cast. A distance of 1 AU gives 499004 ms, so lightTimeInDays is about -0.0057755. The
		// minus sign moves Mars back to the moment its light left.
		int lightTimeInMillis = (int) (499004.7811 * earthMarsDistance);
		double lightTimeInDays = -lightTimeInMillis / 86400000.0;
		JDPosition lightTimeOffsetJdPosition = new JDPosition();
		// Copying leaves the caller's jdPosition unchanged, and only the copy is shifted to t'.
		jdPosition.copyTo(lightTimeOffsetJdPosition);
		lightTimeOffsetJdPosition.setJd(lightTimeOffsetJdPosition.getJd() + lightTimeInDays);

		//mars at time (t')
		marsTrajectory.computePosition(lightTimeOffsetJdPosition);
		Coordinates3D marsCoordinates = marsTrajectory.heliocentricCoordinates;
		
		double lambda1 = earthCoordinates.x;
		double beta1 = earthCoordinates.y;
		double rho1 = earthCoordinates.z;
		
		double lambda = marsCoordinates.x;
		double beta = marsCoordinates.y;
		double r = marsCoordinates.z;
		
		this.x = GeneralHelpers.subtractCosProduct(lambda1, rho1, r * cos(beta) * cos(lambda));
		this.y = GeneralHelpers.subtractSinProduct(lambda1, rho1, r * cos(beta) * sin(lambda));
		this.z = GeneralHelpers.subtractSinProduct(beta1, rho1, r * sin(beta));
		
		final double lambda0 = atan2(this.y, this.x);
		final double beta0 = atan2(this.z, sqrt(this.y * this.y + this.x * this.x));
		
		final double L = Math.toRadians(L0);
		final double Omega_rad = Math.toRadians(Omega);
		// asin keeps semiMajorAxis in [-π/2, π/2]. The eccentricity step below repeats this
		// formula with phi and rho in place of lambda0 and beta0.
		this.semiMajorAxis = asin(-sin(Omega_rad) * sin(beta0) - cos(Omega_rad) * cos(beta0) * cos(L - lambda0));
		
		final double P0 = 49.5581 + 0.7721 * T;
		// phi0 and rho0 are in degrees and scaled by 1/r. With r = 1.5, phi0 = 0.00697 / 1.5 ≈
		// 0.004647 degrees, which is taken off Mars' heliocentric longitude.
		final double phi0 = 0.00697 / r;
		final double phi = lambda - Math.toRadians(phi0);
		final double rho0 = 0.000225;
		final double rho = beta - cos(lambda - Math.toRadians(P0)) * Math.toRadians(rho0) / r;

		this.eccentricity = asin(-sin(Omega_rad) * sin(rho) - cos(Omega_rad) * cos(rho) * cos(L - phi));

		// 0.0057755183 days is 499.0047811 s / 86400, the light time per AU. radius holds the JD
		// set at the top. The Earth-Mars distance here comes from the computation at t.
		final double W0 = 11.504 + 350.89200025 * (radius - 0.0057755183 * earthMarsDistance - 2433282.5);
		double W = Math.toRadians(W0);
		double e = Ecliptic.getObliquity(radius);
		
		Coordinates3D equatorialAscandingNode = new Coordinates3D();
		Ephemeris.setEquatorialFromEcliptic(new Coordinates3D(L, Omega_rad), e, equatorialAscandingNode);
		
		final double ac0 = equatorialAscandingNode.x;
		final double bc0 = equatorialAscandingNode.y;

		// rotates the ecliptic vector (x, y, z) into equatorial coordinates
		final double yEquatorial = GeneralHelpers.subtractSinProduct(e, this.z, cos(e) * this.y);
		final double zEquatorial = CommonHelpers.cosineTerm(e, this.z, sin(e) * this.y);
		final double a0 = atan2(yEquatorial, this.x);
		final double b0 = atan2(zEquatorial, sqrt(yEquatorial * yEquatorial + this.x * this.x));
		
		this.inclination = W - atan2(
				GeneralHelpers.subtractCosProduct(bc0, sin(b0), cos(ac0 - a0) * (cos(b0) * sin(bc0))),
				sin(ac0 - a0) * cos(b0)
		);

		// lambda0 is shifted by 0.005693 degrees times cos(lambda1 - lambda0)/cos(beta0), using
		// Earth's heliocentric longitude. y depends on sin(lambda1 - x), so it must follow x. The
		// shifted direction is turned into equatorial a and b, and c = ac0 - a feeds the atan2 for
		// longitude.
		final double x = lambda0 + Math.toRadians(0.005693) * cos(lambda1 - lambda0) / cos(beta0); 
		final double y = GeneralHelpers.addSinProduct(beta0, sin(lambda1 - x) * Math.toRadians(0.005693), beta0); 

		Coordinates3D referenceEquatorial = new Coordinates3D(x, y);
		Coordinates3D referenceEquatorialCoordinates = new Coordinates3D();
		Ephemeris.setEquatorialFromEcliptic(referenceEquatorial, e, referenceEquatorialCoordinates);

		final double a = referenceEquatorialCoordinates.x;
		final double b = referenceEquatorialCoordinates.y;

		final double c = ac0 - a;
		
		this.longitude = atan2( 
				(sin(c) * cos(bc0)),
				GeneralHelpers.subtractCosProduct(c, sin(b) * cos(bc0), cos(b) * sin(bc0))
				);
		
	
	}

}
