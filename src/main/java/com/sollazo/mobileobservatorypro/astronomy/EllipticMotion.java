/*
 * Computes the position of a body on an elliptic, hyperbolic or near-parabolic orbit from one set
 * of orbital elements. update picks the element set and builds six rotation coefficients from
 * node, perihelion argument, inclination and obliquity. It can also fill basePosition through
 * SunSingleton.getEquatorialJ2000, then runs computePosition twice. computePosition solves for the
 * anomaly, turns it into helioVector via computeVector, and adds basePosition to fill the
 * spherical fields. All results sit in shared mutable fields, so update must run first.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.JDPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class EllipticMotion {
	// Properties
	public double epoch, radius, latitude, longitude, radiusVector, vectorA,
			vectorB, vectorC, vectorD, vectorE, vectorF;

	public List parameterList = new ArrayList<>();

	public EllipticMotionParameters parameters = new EllipticMotionParameters();
	public final Coordinates3D basePosition = new Coordinates3D();
	public final Coordinates3D sphericalPosition = new Coordinates3D();
	public final Coordinates3D equatorialPosition = new Coordinates3D();
	/**
	 * One-based position of the chosen element set: 2 when the list holds three entries, otherwise
	 * 1.
	 */
	public int parameterIndex = 1;
	/**
	 * When false, update leaves basePosition untouched, so it keeps its initial or copied value.
	 */
	public boolean useSunCorrection = true;

	public final Coordinates3D helioVector = new Coordinates3D();

	/**
	 * A three-entry list selects its middle entry, and any other non-empty list its first. A null
	 * or empty list keeps the default parameters, but update reads the list again and needs it to
	 * be non-empty.
	 */
	public EllipticMotion(List<EllipticMotionParameters> list)
	{
		parameterList = list;
		if (list == null || list.isEmpty())
			return;
		if (list.size() == 3)
			parameters = list.get(1);
		else
			parameters = list.get(0);
	}

	public EllipticMotion()
	{
	}

	public void update(JDPosition jdPosition) {
		epoch = jdPosition.getJd();
		if (parameterList.size() == 3) {
			parameters = (EllipticMotionParameters) parameterList.get(1);
			parameterIndex = 2;
		} else {
			parameters = (EllipticMotionParameters) parameterList.get(0);
			parameterIndex = 1;
		}

		double ecliptic = Ecliptic.getObliquity(epoch);
		double se = Math.sin(ecliptic);
		double ce = Math.cos(ecliptic);
		double s2 = Math.sin(parameters.argumentOfPerihelion);
		double c2 = Math.cos(parameters.argumentOfPerihelion);
		double s1 = Math.sin(parameters.longitudeOfNode);
		double c1 = Math.cos(parameters.longitudeOfNode);
		double cp = Math.cos(parameters.inclination);
		double sp = Math.sin(parameters.inclination);

		// Rotation from the orbital plane into equatorial coordinates
		vectorA = c2 * c1 - s2 * s1 * cp;
		vectorB = ce * (s2 * c1 * cp + c2 * s1) - se * s2 * sp;
		vectorC = ce * s2 * sp + se * (s2 * c1 * cp + c2 * s1);
		vectorD = -s2 * c1 - c2 * s1 * cp;
		vectorE = ce * (c2 * c1 * cp - s2 * s1) - se * c2 * sp;
		vectorF = ce * c2 * sp + se * (c2 * c1 * cp - s2 * s1);

		if (useSunCorrection) {
			SunSingleton.Companion.getEquatorialJ2000(jdPosition, basePosition);
		}

		// computePosition subtracts jdOffset from the epoch, so the second pass places the body at
		// an earlier moment and overwrites every output of the first pass.
		computePosition(0);

		// Repeat with the light time of the first result
		computePosition(radius * 0.0057755183);
	}

	// Calculates the position of the object at epoch - jdOffset
	public void computePosition(double jdOffset) {
		// The elliptic branch runs when eccentricity is below 0.999, or whenever type is 0.
		// Otherwise, eccentricity above 1.01 is treated as a hyperbola and 0.999 to 1.01 as a
		// near-parabola.
		if ((parameters.eccentricity < 0.999) || (parameters.type == 0)) {
			// Mean anomaly
			double M = parameters.meanAnomaly
					+ (epoch - parameters.meanAnomalyEpoch - jdOffset)
							* parameters.meanMotion;
			// First approximation
			double E = M + parameters.eccentricity * 0.85
					* Math.signum(Math.sin(M));
			double En = E;
			// Refine E
			for (int e = 0; e < 10; e++) {
				// Function
				double f = E - parameters.eccentricity * Math.sin(E) - M;
				// First derivative
				double fprime = 1 - parameters.eccentricity * Math.cos(E);
				// Second derivative
				double fsecond = parameters.eccentricity * Math.sin(E);
				// Next value
				En = E + (-5 * f / (fprime + Math.signum(fprime) * Math.sqrt(Math.abs(16 * fprime * fprime - 20 * f * fsecond))));
				// Each step is a Laguerre-style correction of order 5. The loop stops once the
				// change is at most 1e-8 or after 10 passes, and En carries the final value
				// forward.
				if (Math.abs(En - E) > 0.00000001)
					E = En;
				else
					break;
			}
			// Calculation of vector radius and angle
			double a = parameters.semiMajorAxis;
			double x = a * (Math.cos(En) - parameters.eccentricity);
			double y = Math.sin(En)
					* Math.sqrt(1.0 - parameters.eccentricity
							* parameters.eccentricity) * a;
			double cv = Math.atan2(y, x);
			computeVector(cv, Math.sqrt(x * x + y * y), helioVector);
		} else {
			// Special cases: Parabola or hyperbola

			if (parameters.eccentricity > 1.01) {
				// Hyperbola
				// Parameters: q (perihelion distance), e eccentrity

				// Simplify parameters
				double q = parameters.perihelionDistance;
				double e = parameters.eccentricity;

				// Mean motion, n
				double n = Math.abs(q / (1 - e));
				// Gaussian gravitational constant divided by a^(3/2)
				n = 0.01720209895 / (n * Math.sqrt(n));
				// Mean anomaly
				double M = n * (epoch - parameters.meanAnomalyEpoch - jdOffset);
				// F = hyperbolic anomaly
				double F = M;
				// Refine F
				for (int i = 0; i < 100; i++) {
					// Newton steps on e·sinh F − F = M, stopping once a step falls below 1e-12 or
					// after 100 steps.
					double dF = (M - e * Math.sinh(F) + F)
							/ (e * Math.cosh(F) - 1);
					F += dF;
					if (Math.abs(dF) < 0.000000000001)
						break;
				}
				double tanu2 = Math.sqrt((e + 1) / (e - 1)) * Math.tanh(F / 2);
				// f = true anomaly
				double f = 2 * Math.atan(tanu2);
				// Radius vector
				double r = q * (e + 1) / (1 + e * Math.cos(f));
				// Position vector
				computeVector(f, r, helioVector);
			} else {
				// Parabola
				// Parameters: q (perihelion distance), e eccentrity
				double k = Math.sqrt((1.0 + parameters.eccentricity) / parameters.perihelionDistance) * (0.01720209895 / (2 * parameters.perihelionDistance));
				double g = (1 - parameters.eccentricity)/(1 + parameters.eccentricity);
				double M = (epoch - parameters.meanAnomalyEpoch - jdOffset);
				double kM = k * M;
				// 1. Step compute B = tan(f/2)
				double B = 2 / Math.tan(2 * Math.atan(Math.pow(Math.tan(0.5 * Math.atan(2 / (3 * Math.abs(kM)))), 1.0 / 3.0)));
				if (M < 0) B = -B;

				// For eccentricity not exactly 1, B is corrected with a series in g. The series
				// stops at a term of 1e-12 or less; more than 50 terms, or a term larger than
				// 10000, ends the whole correction. The outer loop gives up after 50 rounds and
				// keeps the previous B.
				if (parameters.eccentricity != 1) {
					int iterx = 0;
					boolean exitCalculation = false;
					double tanualt;
					do {
						tanualt = B;
						double Btada = tanualt * tanualt;
						double Uterm = -Btada * tanualt;
						double Mc = g * 2 * tanualt * Btada / 3 + kM;
						// Series correction, stopped when it diverges
						for (int U = 1; ; U++) {
							int term = U + 1;
							Uterm = -Uterm * g * Btada;
							double d = (term - (U + 2) * g) / (term * 2.0 + 1.0);
							double dx = d * Uterm;
							Mc += dx;
							if ((term > 50) || (Math.abs(dx) > 10000)) {
								exitCalculation = true;
							}
							if ((exitCalculation) || !(Math.abs(dx) > 1E-12)) {
								break;
							}
						}
						if (++iterx <= 50) {
							double tandel = tanualt;
							while (true) {
								B = (tandel * 2 * tandel * tandel / 3 + Mc) / (tandel * tandel + 1);
								if (!(Math.abs(B - tandel) > 1E-12)) break;
								tandel = B;
							}
						} else {
							B = tanualt;
							exitCalculation = true;
						}
					} while (!exitCalculation && Math.abs(B - tanualt) > 1E-12);
				}
				double f = 2*Math.atan(B);
				double r = parameters.perihelionDistance * (1 + parameters.eccentricity) / (1 + parameters.eccentricity*Math.cos(f));
				computeVector(f, r, helioVector);
			}

		}

		// Sum for spherical system: Helio vector + Base position
		double x = basePosition.x + helioVector.x;
		double y = basePosition.y + helioVector.y;
		double z = basePosition.z + helioVector.z;

		// atan2 returns values from −π to π, so adding 2π to negative results keeps longitude
		// within 0 to 2π.
		longitude = Math.atan2(y, x);
		if (longitude < 0)
			longitude = longitude + 2 * Math.PI;
		radius = Math.sqrt(x * x + y * y + z * z);
		latitude = Math.asin(z / radius);

		radiusVector = Math.sqrt(helioVector.x * helioVector.x + helioVector.y
				* helioVector.y + helioVector.z * helioVector.z);

		// Transfer into coordinates object
		double lon = (float) longitude;
		double lat = (float) latitude;
		double rad = (float) radius;
		sphericalPosition.set(lon, lat,rad);
		SphericalMath.cartesianToSpherical(helioVector.x, helioVector.y,helioVector.z, equatorialPosition);
	}

	/**
	 * Rotates a point at angle u from perihelion and distance r out of the orbital plane using
	 * vectorA to vectorF. The result is written into the given target rather than a new object.
	 */
	public void computeVector(double u, double r, Coordinates3D helioVector) {
		helioVector.set(
				(vectorA * Math.cos(u) + vectorD * Math.sin(u)) * r, 
				(vectorB * Math.cos(u) + vectorE * Math.sin(u)) * r, 
				(vectorC * Math.cos(u) + vectorF * Math.sin(u)) * r);
	}

	/**
	 * Element values go into the target's own parameters object, so the two do not share it.
	 * parameterList becomes a new list holding the same elements. helioVector and parameterIndex
	 * are not copied, and a failure copying any of the three positions is ignored individually.
	 */
	public void copyTo(EllipticMotion ellipticMotion)
	{
		ellipticMotion.epoch = epoch;
		ellipticMotion.parameters.semiMajorAxis = parameters.semiMajorAxis;
		ellipticMotion.parameters.eccentricity = parameters.eccentricity;
		ellipticMotion.parameters.inclination = parameters.inclination;
		ellipticMotion.parameters.argumentOfPerihelion = parameters.argumentOfPerihelion;
		ellipticMotion.parameters.longitudeOfNode = parameters.longitudeOfNode;
		ellipticMotion.parameters.meanMotion = parameters.meanMotion;
		ellipticMotion.parameters.meanAnomaly = parameters.meanAnomaly;
		ellipticMotion.parameters.meanAnomalyEpoch = parameters.meanAnomalyEpoch;
		ellipticMotion.parameters.type = parameters.type;
		ellipticMotion.parameters.perihelionDistance = parameters.perihelionDistance;
		ellipticMotion.parameterList = (List) parameterList.stream().collect(Collectors.toList());
		ellipticMotion.radius = radius;
		ellipticMotion.latitude = latitude;
		ellipticMotion.longitude = longitude;
		ellipticMotion.radiusVector = radiusVector;
		ellipticMotion.useSunCorrection = useSunCorrection;
		ellipticMotion.vectorA = vectorA;
		ellipticMotion.vectorB = vectorB;
		ellipticMotion.vectorC = vectorC;
		ellipticMotion.vectorD = vectorD;
		ellipticMotion.vectorE = vectorE;
		ellipticMotion.vectorF = vectorF;
		try
		{
			this.basePosition.copyTo(ellipticMotion.basePosition);
		}
		catch (Exception ignored)
		{
		}
		try
		{
			this.sphericalPosition.copyTo(ellipticMotion.sphericalPosition);
		}
		catch (Exception ignored)
		{
		}
		try
		{
			this.equatorialPosition.copyTo(ellipticMotion.equatorialPosition);
		}
		catch (Exception ignored)
		{
		}
	}

	/**
	 * Returns 0 unless type is 0; otherwise semiMajorAxis·(1 + eccentricity), so a = 2 and e = 0.5
	 * give 3.
	 */
	public float getPerihelion() {
		if (parameters.type != 0) {
			return 0;
		}

		return parameters.semiMajorAxis * (1 + parameters.eccentricity);
	}

	public float getEccentricity() {
		return parameters.eccentricity;
	}

	/**
	 * Returns 0 unless type is 0. Otherwise meanMotion is taken in radians per day, so
	 * 0.01720209895 gives about 365.26 days.
	 */
	public float getMeanMotion() {
		if (parameters.type != 0) {
			return 0;
		}

		// Orbital period
		return (float) (6.2831854820251465 / parameters.meanMotion);
	}
}
