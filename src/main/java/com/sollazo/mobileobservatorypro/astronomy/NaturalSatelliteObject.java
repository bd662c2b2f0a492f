/*
 * Wraps a NaturalSatellite as a CelestialObject for lists and labels. Name, subtitle, label, extra
 * info and icon come from the wrapped satellite. The magnitude, distance, size and position
 * methods return fixed values or newly created Coordinates3D objects, and the fill methods leave
 * their arguments unchanged.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;

public class NaturalSatelliteObject extends CelestialObject
{
	/**
	 * Set by the BasisCelestialObject constructor; the CelestialObject constructor leaves it null
	 * until assigned.
	 */
	public NaturalSatellite satellite;

	public NaturalSatelliteObject(BasisCelestialObject object)
	{
		super(object.designation);
		// Throws ClassCastException when the object is not a NaturalSatellite.
		satellite = (NaturalSatellite)object;
	}

	public NaturalSatelliteObject(CelestialObject object)
	{
		super(object);
	}

	@Override
	public final String getDisplayName(Context context)
	{
		return satellite.physicalData.name;
	}

	@Override
	public final String getCatalogName(Context context)
	{
		return getDisplayName(context) + " (moon)";
	}

	@Override
	public final CelestialObjectFactory.Type getType()
	{
		return CelestialObjectFactory.Type.SolarSystem;
	}

	@Override
	public final byte getTypeByte()
	{
		return 0;
	}

	@Override
	public final int getKind()
	{
		return 800;
	}

	@Override
	public final float getMagnitude()
	{
		return -99.0F;
	}
	
	@Override
	public final double getSemiDiameter()
	{
		return 0.0;
	}

	@Override
	public final double getRiseSetAltitude()
	{
		return 0.0;
	}
	
	@Override
	public final double getDistance()
	{
		return -99.999000549316406;
	}

	
	public final double getPhaseFraction()
	{
		return 0.0;
	}
	
	@Override
	public final double getBrightness(double fraction)
	{
		return 0.0;
	}

	@Override
	public final String getSubtitle(Context context)
	{
		return satellite.physicalData.name;
	}
	
	@Override
	public final int getIconResId(Context context)
	{
		return satellite.getSmallImageResId(context);
	}

	@Override
	public final String getLabel(Context context)
	{
		return satellite.physicalData.name;
	}

	@Override
	public final String getExtraInfo(Context context)
	{
		return satellite.label5;
	}

	@Override
	public final Coordinates3D getEquatorialCoordinates()
	{
		return new Coordinates3D();
	}

	@Override
	public final Coordinates3D getEquatorialPosition(DatePosition datePosition)
	{
		return new Coordinates3D();
	}

	@Override
	public final Coordinates3D getHorizontalPosition(JDPosition jdPosition)
	{
		return new Coordinates3D();
	}
	
	@Override
	public final Coordinates3D computePosition(JDPosition jdPosition)
	{
		return new Coordinates3D();
	}
	
	@Override
	public final void fillCoordinates(JDPosition jdPosition, Coordinates3D coordinates)
	{
	}
	
	@Override
	public final void fillCoordinatesAt(DatePosition datePosition, Coordinates3D coordinates)
	{
	}
	
	@Override
	public final Coordinates3D getCoordinatesAt(DatePosition datePosition)
	{
		return new Coordinates3D();
	}

	@Override
	public final CelestialObject createEphemerisObject(Context context)
	{
		// The copy constructor does not carry the satellite over, so it is assigned afterwards. If
		// copying it throws, the exception is dropped and the new object keeps a null satellite.
		NaturalSatelliteObject object = new NaturalSatelliteObject(this);

		try
		{
			object.satellite = new NaturalSatellite(satellite);
		}
		catch (Exception e) {}

		return object;
	}

	@Override
	public final BasisCelestialObject getBasis()
	{
		return satellite;
	}
}
