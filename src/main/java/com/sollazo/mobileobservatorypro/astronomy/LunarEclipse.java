/*
 * Predicts the next lunar eclipse after a date and works out where it can be seen. findEvent steps
 * through full moons from MoonPhase and applies periodic series to those near a node. These series
 * give the time of greatest eclipse, the shadow offset and two magnitudes, from which it picks the
 * eclipse type and fills the contact times. It then wraps the result in a typed Event if its
 * maximum falls in the requested window. describeVisibility reads those contact dates, checks the
 * Moon's altitude at each for a location and sets per-contact visibility flags. The object is
 * passed between components as a Parcelable.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.Event;
import com.sollazo.mobileobservatorypro.events.LunarEclipsePartialEvent;
import com.sollazo.mobileobservatorypro.events.LunarEclipsePenumbralEvent;
import com.sollazo.mobileobservatorypro.events.LunarEclipseTotalEvent;

import org.joda.time.DurationFieldType;

import unnamed.GraphicsHelpers;
import unnamed.CommonHelpers;
import unnamed.GeneralHelpers;

public class LunarEclipse
implements Parcelable
{
	/**
	 * Restores fields in exactly the order writeToParcel writes them; the per-contact visibility
	 * flags are not in the parcel and come back false.
	 */
	public static final Parcelable.Creator<LunarEclipse> CREATOR = new  Parcelable.Creator<LunarEclipse>() {
		@Override
		public LunarEclipse createFromParcel(Parcel source)
		{
			// The int constructor leaves every field at its Java default, so the no-arg
			// constructor's defaults are set by hand before reading.
			LunarEclipse e = new LunarEclipse(0);
			e.type = 0;
			e.visible = true;
			e.penumbralStartVisible = false;
			e.umbralStartVisible = false;
			e.maxVisible = false;
			e.shadowInnerStartVisible = false;
			e.shadowInnerEndVisible = false;
			e.umbralEndVisible = false;
			e.penumbralEndVisible = false;

			e.type = source.readInt();
			e.maxDate = source.readParcelable(DatePosition.class.getClassLoader());
			e.penumbralStart = source.readParcelable(DatePosition.class.getClassLoader());
			e.umbralStart = source.readParcelable(DatePosition.class.getClassLoader());
			e.shadowInnerStart = source.readParcelable(DatePosition.class.getClassLoader());
			e.shadowInnerEnd = source.readParcelable(DatePosition.class.getClassLoader());
			e.umbralEnd = source.readParcelable(DatePosition.class.getClassLoader());
			e.penumbralEnd = source.readParcelable(DatePosition.class.getClassLoader());
			e.umbralMagnitude = source.readDouble();
			e.penumbralMagnitude = source.readDouble();
			e.offsetFromShadowCenter = source.readDouble();
			e.shadowRadiusSum = source.readDouble();
			e.penumbralStartTime = source.readDouble();
			e.penumbralEndTime = source.readDouble();
			// visible travels as one byte, where any nonzero value means true.
			e.visible = source.readByte() != 0;
			return e;
		}

		@Override
		public LunarEclipse[] newArray(int size)
		{
			return new LunarEclipse[size];
		}
	};

	/**
	 * Values for type, ordered from no eclipse to total; findEvent chooses one from the
	 * magnitudes.
	 */
	public final static int ECLIPSE_NONE = 0;
	public final static int ECLIPSE_PENUMBRAL = 1;
	public final static int ECLIPSE_PARTIAL = 2;
	public final static int ECLIPSE_TOTAL = 3;

	/**
	 * visible starts true and turns false only when describeVisibility finds no visible part.
	 */
	public LunarEclipse()
	{
		this.type = ECLIPSE_NONE;
		this.visible = true;
		this.penumbralStartVisible = false;
		this.umbralStartVisible = false;
		this.maxVisible = false;
		this.shadowInnerStartVisible = false;
		this.shadowInnerEndVisible = false;
		this.umbralEndVisible = false;
		this.penumbralEndVisible = false;
	}

	// Leaves all fields at their defaults; used when restoring from a parcel.
	public LunarEclipse(int ignored)
	{
	}
	
	/**
	 * Returns an Event for the first candidate eclipse after startDate whose maximum lies between
	 * the day of startDate and startDate plus days, or null otherwise. It also returns null at
	 * once when the exclusion check rejects this index. The results are stored in this object's
	 * fields, and the event is built from this object.
	 */
	public final Event findEvent(Context context, int index, DatePosition startDate, double days)
	{
		if (!CelestialObjectEventsCalculator.isEventExcluded(context, 35, index, null, null))
		{
			DatePosition date = startDate.copy();
			// The search backs up one day so that a full moon falling on startDate itself can
			// still be returned.
			date.add(DurationFieldType.days(), -1);

			MoonPhase moonPhase = new MoonPhase();
			while (true)
			{
				// 0.5 asks MoonPhase for a full-moon date; the moonPhase fields read below come
				// from this call.
				date = moonPhase.computePhaseDate(0.5, date, true).copy();
				// The date moves 20 days ahead so the next pass searches past this full moon; the
				// loop ends only through a return once type is non-zero.
				date.add(DurationFieldType.days(), 20);

				// an eclipse is only possible when the full moon is close to a node
				if (!(Math.abs(Math.sin(moonPhase.argumentOfLatitude)) > 0.36))
				{
					double cosd = moonPhase.nodeCorrection;
					double cosl = moonPhase.periapsisLongitude;
					double sunM = moonPhase.meanAnomalySun;
					double sunL = moonPhase.meanAnomalyMoon;
					double cose = moonPhase.eccentricity;
					double sind = moonPhase.ascendingNode;
					double jd = moonPhase.julianDate;

					// periodic terms for the time of maximum eclipse
					double d = GeneralHelpers.addSinProduct(sunM, 0.1727 * cose, Math.sin(sunL) * -0.4065);
					// Each step folds one more periodic term, with the listed coefficient, into
					// the running sum d; the final step adds jd, giving the Julian day of greatest
					// eclipse.
					d = GeneralHelpers.addSinProduct(sunL * 2.0, 0.0161, d);
					d = GeneralHelpers.subtractSinProduct(cosd * 2.0, 0.0097, d);
					d = GeneralHelpers.addSinProduct(sunL - sunM, cose * 0.0073, d);
					d = GeneralHelpers.subtractSinProduct(sunL + sunM, cose * 0.005, d);
					d = GraphicsHelpers.subtractSineScaled(sunL, cosd * 2.0, 0.0023, d);
					d = GeneralHelpers.addSinProduct(sunM * 2.0, cose * 0.0021, d);
					d = GraphicsHelpers.sineSumScaled(sunL, cosd * 2.0, 0.0012, d);
					d = GraphicsHelpers.sineSumScaled(sunL * 2.0, sunM, cose * 0.0006, d)
							- Math.sin(3.0 * sunL) * 0.0004 - Math.sin(sunM + cosd * 2.0) * (cose * 0.0003);
					d = GeneralHelpers.addSinProduct(cosl, 0.0003, d);
					d = GraphicsHelpers.subtractSineScaled(sunM, cosd * 2.0, cose * 0.0002, d);
					d = GraphicsHelpers.subtractSineScaled(sunL * 2.0, sunM, cose * 0.0002, d)
							- Math.sin(sind) * 0.0002 + jd;

					// getDeltaT's result is divided by 86400 to turn seconds into days, so 69
					// subtracts about 0.0008 days; time is the base for every contact below.
					double time = d - Ephemeris.getDeltaT(d) / 86400.0;

					// terms for the least distance of the moon from the shadow axis
					double p = GeneralHelpers.addSinProduct(sunM * 2.0, cose * 0.0024, Math.sin(sunM) * (0.207 * cose));
					p = GeneralHelpers.subtractSinProduct(sunL, 0.0392, p);
					p = GeneralHelpers.addSinProduct(sunL * 2.0, 0.0116, p);
					p = GeneralHelpers.subtractSinProduct(sunL + sunM, cose * 0.0073, p);
					p = GeneralHelpers.addSinProduct(sunL - sunM, cose * 0.0067, p);
					p = GeneralHelpers.addSinProduct(cosd * 2.0, 0.0118, p);

					// q starts from the constant 5.2207 and, together with p, feeds
					// offsetFromShadowCenter.
					double q = GeneralHelpers.subtractCosProduct(sunM, cose * 0.0048, 5.2207);
					q = CommonHelpers.cosineTerm(sunM * 2.0, cose * 0.002, q);
					q = GeneralHelpers.subtractCosProduct(sunL, 0.3299, q);
					q = GeneralHelpers.subtractCosProduct(sunL + sunM, cose * 0.006, q);
					q = CommonHelpers.cosineTerm(sunL - sunM, cose * 0.0041, q);

					// The offset is signed; the magnitudes and semi-durations use only its
					// absolute value or its square.
					this.offsetFromShadowCenter = GraphicsHelpers.scaledDifference(Math.abs(Math.cos(cosd)), 0.0048, 1.0,
							GeneralHelpers.addSinProduct(cosd, q, Math.cos(cosd) * p));

					this.shadowRadiusSum = GeneralHelpers.subtractCosProduct(sunL + sunM, 0.0005,
							CommonHelpers.cosineTerm(sunL * 2.0, 0.0004,
							GeneralHelpers.subtractCosProduct(sunL, 0.0182,
							CommonHelpers.cosineTerm(sunM, cose * 0.0046, 0.0059))));
					// Example: shadowRadiusSum 0.01 and offset 0.7 give (1.0157 − 0.01 − 0.7) /
					// 0.545 ≈ 0.561 umbral and (0.01 + 1.571 − 0.7) / 0.545 ≈ 1.617 penumbral,
					// which is a partial eclipse.
					this.umbralMagnitude = (1.0157 - this.shadowRadiusSum - Math.abs(this.offsetFromShadowCenter)) / 0.545;
					this.penumbralMagnitude = (this.shadowRadiusSum + 1.571 - Math.abs(this.offsetFromShadowCenter)) / 0.545;

					// The checks run deepest first and leave type unchanged when none matches, as
					// with an umbral magnitude of exactly 0 or both magnitudes at or below 0. With
					// the same radius sum, offset 1.2 gives umbral ≈ −0.357 and penumbral ≈ 0.699,
					// a penumbral eclipse.
					if ((this.umbralMagnitude > 0.0) && (this.umbralMagnitude < 1.0))
						this.type = ECLIPSE_PARTIAL;
					else if (this.umbralMagnitude >= 1.0)
						this.type = ECLIPSE_TOTAL;
					else if ((this.umbralMagnitude < 0.0) && (this.penumbralMagnitude > 0.0))
						this.type = ECLIPSE_PENUMBRAL;

					if (this.type != ECLIPSE_NONE)
					{
						// semi-durations of the phases, in days
						double umbraRadius = 1.0157 - this.shadowRadiusSum;
						double innerRadius = 0.4707 - this.shadowRadiusSum;
						// The 0.5458 + 0.04 cos term is multiplied by 24, so dividing a chord of
						// the shadow by dailyMotion gives a semi-duration in days.
						double dailyMotion = (Math.cos(sunL) * 0.04 + 0.5458) * 24.0;
						double penumbraRadius = this.shadowRadiusSum + 1.571;
						double scale = 1.0 / dailyMotion;

						// Example: penumbraRadius 1.581 and offset 1.2 give sqrt(2.4996 − 1.44) ≈
						// 1.029; with cos = 1, dailyMotion is 14.06, so dha ≈ 0.0732 days, about
						// 1.76 hours either side of maximum.
						double dha = Math.sqrt(penumbraRadius * penumbraRadius - this.offsetFromShadowCenter * this.offsetFromShadowCenter) * scale;
						// dhb and dhc are NaN when the offset exceeds the umbra or inner radius,
						// which is why the switch converts them only for types that reach those
						// phases. Because 0.4707 = 1.0157 − 0.545, an umbral magnitude of at least
						// 1 guarantees innerRadius ≥ |offset|.
						double dhb = Math.sqrt(umbraRadius * umbraRadius - this.offsetFromShadowCenter * this.offsetFromShadowCenter) * scale;
						double dhc = Math.sqrt(innerRadius * innerRadius - this.offsetFromShadowCenter * this.offsetFromShadowCenter) * scale;

						// A penumbral eclipse sets only the two penumbral times; contact
						// DatePositions for phases that the type doesn't reach keep whatever they
						// held before.
						switch (this.type)
						{
							case ECLIPSE_PENUMBRAL:
								this.penumbralStartTime = time - dha;
								this.penumbralEndTime = time + dha;
								break;
							case ECLIPSE_PARTIAL:
								this.penumbralStartTime = time - dha;
								this.penumbralEndTime = time + dha;
								this.umbralStart = JulianDate.withJulianDate(startDate, time - dhb);
								this.umbralEnd = JulianDate.withJulianDate(startDate, time + dhb);
								break;
							case ECLIPSE_TOTAL:
								this.penumbralStartTime = time - dha;
								this.penumbralEndTime = time + dha;
								this.umbralStart = JulianDate.withJulianDate(startDate, time - dhb);
								this.umbralEnd = JulianDate.withJulianDate(startDate, time + dhb);
								this.shadowInnerStart = JulianDate.withJulianDate(startDate, time - dhc);
								this.shadowInnerEnd = JulianDate.withJulianDate(startDate, time + dhc);
								break;
						}

						this.maxDate = JulianDate.withJulianDate(startDate, time);
						// The penumbral bounds are kept both as Julian days and as DatePositions
						// built against startDate.
						this.penumbralStart = JulianDate.withJulianDate(startDate, this.penumbralStartTime);
						this.penumbralEnd = JulianDate.withJulianDate(startDate, this.penumbralEndTime);

						DatePosition endDate = startDate.copy();
						// The (int) cast truncates fractional days: days = 7.9 puts the window end
						// 7 days after startDate.
						endDate.add(DurationFieldType.days(), (int)days);

						// Only this first candidate is tested; if its maximum lies before the
						// start day or after endDate, null is returned and no later full moon is
						// searched.
						if (!this.maxDate.after(endDate) && !CelestialObject.isBeforeDay(startDate, this.maxDate))
						{
							switch (this.type)
							{
							case ECLIPSE_PENUMBRAL:
								return new LunarEclipsePenumbralEvent(context, this);
							case ECLIPSE_PARTIAL:
								return new LunarEclipsePartialEvent(context, this);
							// Any other non-zero type falls through to the total-eclipse event.
							default:
							case ECLIPSE_TOTAL:
								return new LunarEclipseTotalEvent(context, this);
							}
						}
						return null;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Sets the per-contact visibility flags and returns a localized sentence for location. A
	 * contact counts as visible when the Moon's altitude at that moment is above MoonObject's
	 * rise/set altitude. The contact dates must already hold values for this type, either from
	 * findEvent or from a parcel.
	 */
	public final String describeVisibility(Context context, GeoLocation location)
	{
		MoonObject pObject = new MoonObject();
		Coordinates3D htCoord = new Coordinates3D();
		Coordinates3D eqCoord;

		// All flags are reset so results from an earlier location don't linger.
		this.visible = true;
		this.penumbralStartVisible = false;
		this.umbralStartVisible = false;
		this.maxVisible = false;
		this.shadowInnerStartVisible = false;
		this.shadowInnerEndVisible = false;
		this.umbralEndVisible = false;
		this.penumbralEndVisible = false;

		DatePosition dp = new DatePosition(this.penumbralStart, location);
		pObject.update(dp);

		eqCoord = pObject.getEquatorialCoordinates();
		Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
		boolean visiblePenumbralStart = (htCoord.y > pObject.getRiseSetAltitude());
		if (visiblePenumbralStart)
			this.penumbralStartVisible = true;

		dp = new DatePosition(this.penumbralEnd, location);
		pObject.update(dp);
		eqCoord = pObject.getEquatorialCoordinates();
		Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
		boolean visiblePenumbralEnd = (htCoord.y > pObject.getRiseSetAltitude());
		if (visiblePenumbralEnd)
			this.penumbralEndVisible = true;

		dp = new DatePosition(this.maxDate, location);
		pObject.update(dp);
		eqCoord = pObject.getEquatorialCoordinates();
		Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
		boolean visibleMax = (htCoord.y > pObject.getRiseSetAltitude());
		if (visibleMax)
			this.maxVisible = true;

		// Returning here skips the inner checks, so for partial and total eclipses the umbral and
		// inner-shadow flags stay false even though those contacts fall in between.
		if (visiblePenumbralStart && visibleMax && visiblePenumbralEnd)
		{
			return context.getString(R.string.CompleteEclipseVisible);
		}
		else
		{
			// Each branch tests pairs of neighbouring contacts in source order and returns the
			// first match. A hidden contact followed by a visible one gives "only visible after",
			// and a visible one followed by a hidden one gives "only visible before".
			switch (this.type)
			{
				case ECLIPSE_PARTIAL:
					dp = new DatePosition(this.umbralStart, location);
					pObject.update(dp);
					eqCoord = pObject.getEquatorialCoordinates();
					Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
					boolean visibleUmbralStart = (htCoord.y > pObject.getRiseSetAltitude());
					if (visibleUmbralStart)
						this.umbralStartVisible = true;

					dp = new DatePosition(this.umbralEnd, location);
					pObject.update(dp);
					eqCoord = pObject.getEquatorialCoordinates();
					Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
					boolean visibleUmbralEnd = (htCoord.y > pObject.getRiseSetAltitude());
					if (visibleUmbralEnd)
						this.umbralEndVisible = true;

					// Example: with only the penumbral start visible, none of the "after" tests
					// match and the visiblePenumbralStart && !visibleUmbralStart test returns
					// "only visible before" the first umbral contact.
					if (!visiblePenumbralStart && visibleUmbralStart)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.firstContactPenumbra));
					}
					else if (!visibleUmbralStart && visibleMax)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.firstContactUmbra));
					}
					else if (!visibleMax && visibleUmbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.maximumEclipse));
					}
					else if (!visibleUmbralEnd && visiblePenumbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.lastContactUmbra));
					}
					else if (visiblePenumbralStart && !visibleUmbralStart)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.firstContactUmbra));
					}
					else if (visibleUmbralStart && !visibleMax)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.maximumEclipse));
					}
					else if (visibleMax && !visibleUmbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.lastContactUmbra));
					}
					else if (visibleUmbralEnd && !visiblePenumbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.lastContactPenumbra));
					}
					break;
				case ECLIPSE_TOTAL:
					dp = new DatePosition(this.umbralStart, location);
					pObject.update(dp);
					eqCoord = pObject.getEquatorialCoordinates();
					Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
					boolean umbralStartVisible2 = (htCoord.y > pObject.getRiseSetAltitude());
					if (umbralStartVisible2)
						this.umbralStartVisible = true;

					dp = new DatePosition(this.umbralEnd, location);
					pObject.update(dp);
					eqCoord = pObject.getEquatorialCoordinates();
					Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
					boolean umbralEndVisible2 = (htCoord.y > pObject.getRiseSetAltitude());
					if (umbralEndVisible2)
						this.umbralEndVisible = true;

					dp = new DatePosition(this.shadowInnerStart, location);
					pObject.update(dp);
					eqCoord = pObject.getEquatorialCoordinates();
					Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
					boolean shadowInnerStartVisible2 = (htCoord.y > pObject.getRiseSetAltitude());
					if (shadowInnerStartVisible2)
						this.shadowInnerStartVisible = true;

					dp = new DatePosition(this.shadowInnerEnd, location);
					pObject.update(dp);
					eqCoord = pObject.getEquatorialCoordinates();
					Ephemeris.setHorizontalFromCoords(dp, eqCoord, htCoord, ObjectCoordinatesManager.altitudeCalculator);
					boolean shadowInnerEndVisible2 = (htCoord.y > pObject.getRiseSetAltitude());
					if (shadowInnerEndVisible2)
						this.shadowInnerEndVisible = true;

					if (!visiblePenumbralStart && umbralStartVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.firstContactPenumbra));
					}
					else if (!umbralStartVisible2 && shadowInnerStartVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.firstContactUmbra));
					}
					else if (!shadowInnerStartVisible2 && visibleMax)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.startTotalPhase));
					}
					else if (!visibleMax && shadowInnerEndVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.maximumEclipse));
					}
					else if (!shadowInnerEndVisible2 && umbralEndVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.endTotalPhase));
					}
					else if (!umbralEndVisible2 && visiblePenumbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.lastContactUmbra));
					}
					else if (umbralEndVisible2 && !visiblePenumbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.lastContactPenumbra));
					}
					else if (shadowInnerEndVisible2 && !umbralEndVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.lastContactUmbra));
					}
					else if (visibleMax && !shadowInnerEndVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.endTotalPhase));
					}
					else if (shadowInnerStartVisible2 && !visibleMax)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.maximumEclipse));
					}
					else if (umbralStartVisible2 && !shadowInnerStartVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.startTotalPhase));
					}
					else if (visiblePenumbralStart && !umbralStartVisible2)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.firstContactUmbra));
					}
					break;
				// A penumbral eclipse needs no further altitude checks and reuses the three
				// penumbral results.
				case ECLIPSE_PENUMBRAL:
					if (!visiblePenumbralStart && visibleMax)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.firstContactPenumbra));
					}
					else if (!visibleMax && visiblePenumbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleAfter,
								context.getString(R.string.maximumEclipse));
					}
					else if (visiblePenumbralStart && !visibleMax)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.maximumEclipse));
					}
					else if (visibleMax && !visiblePenumbralEnd)
					{
						return context.getString(R.string.EclipseOnlyVisibleBefore,
								context.getString(R.string.lastContactPenumbra));
					}
					break;
			}

			// Reached when no pair matched, for example when every checked contact is below the
			// rise/set altitude, or when type has no branch.
			this.visible = false;
			return context.getString(R.string.EclipseNotVisible);
		}
	}

	@Override
	public final int describeContents()
	{
		// No file descriptors are written, so the content flags are 0.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// This order is the layout createFromParcel reads back, so changing one without the other
		// shifts every later field; the per-contact flags are not written.
		dest.writeInt(this.type);
		dest.writeParcelable(this.maxDate, flags);
		dest.writeParcelable(this.penumbralStart, flags);
		dest.writeParcelable(this.umbralStart, flags);
		dest.writeParcelable(this.shadowInnerStart, flags);
		dest.writeParcelable(this.shadowInnerEnd, flags);
		dest.writeParcelable(this.umbralEnd, flags);
		dest.writeParcelable(this.penumbralEnd, flags);
		dest.writeDouble(this.umbralMagnitude);
		dest.writeDouble(this.penumbralMagnitude);
		dest.writeDouble(this.offsetFromShadowCenter);
		dest.writeDouble(this.shadowRadiusSum);
		dest.writeDouble(this.penumbralStartTime);
		dest.writeDouble(this.penumbralEndTime);
		dest.writeByte((byte)(this.visible ? 1 : 0));
	}

	/**
	 * One of the ECLIPSE_ constants.
	 */
	public int type;
	public DatePosition maxDate;
	public DatePosition penumbralStart;
	public DatePosition penumbralEnd;
	public DatePosition umbralStart;
	public DatePosition umbralEnd;
	public DatePosition shadowInnerStart;
	public DatePosition shadowInnerEnd;
	public double umbralMagnitude;
	public double penumbralMagnitude;
	public double offsetFromShadowCenter;
	public double shadowRadiusSum;
	/**
	 * Julian days of the first and last penumbral contact, after the getDeltaT correction.
	 */
	public double penumbralStartTime;
	public double penumbralEndTime;
	/**
	 * Set false by describeVisibility when no part is visible, or read from a parcel.
	 */
	public boolean visible;
	/**
	 * Per-contact flags written by describeVisibility; they are not written to the parcel.
	 */
	public boolean penumbralStartVisible;
	public boolean umbralStartVisible;
	public boolean maxVisible;
	public boolean shadowInnerStartVisible;
	public boolean shadowInnerEndVisible;
	public boolean umbralEndVisible;
	public boolean penumbralEndVisible;
}
