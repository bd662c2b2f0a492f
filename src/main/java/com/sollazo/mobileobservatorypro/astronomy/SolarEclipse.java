/*
 * Models one solar eclipse. It finds the next new moon close enough to a lunar node, estimates the
 * global eclipse kind and the time of greatest eclipse from periodic series, then works out the
 * local circumstances by repeatedly stepping the shared Sun and Moon ephemeris objects.
 * findNextEclipse fills nearly every public field in place and returns an Event that wraps this
 * object. addDetailsView and getVisibilityText only read those fields, so they are meaningful only
 * after a successful search. The Parcel constructor and writeToParcel must keep one identical
 * field order.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.Event;
import com.sollazo.mobileobservatorypro.events.SolarEclipseAnnularEvent;
import com.sollazo.mobileobservatorypro.events.SolarEclipseAnnularTotalEvent;
import com.sollazo.mobileobservatorypro.events.SolarEclipsePartialEvent;
import com.sollazo.mobileobservatorypro.events.SolarEclipseTotalEvent;
import com.sollazo.mobileobservatorypro.table.TableView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DurationFieldType;

import unnamed.GraphicsHelpers;
import unnamed.CommonHelpers;
import unnamed.GeneralHelpers;

/**
 * Result holder whose public fields are written by findNextEclipse and computeGeometry and read by
 * the display methods and by the Event subclasses that receive this instance.
 */
public class SolarEclipse implements Parcelable {
	/**
	 * Span of Julian days during which the Sun is above the local horizon, clipped to the contact
	 * window. It is used only inside findNextEclipse to pick the window that is reported as
	 * visible.
	 */
	public static class LocalVisibilityInterval {
		public final double start;
		public final double end;

		public LocalVisibilityInterval(double start, double end) {
			this.start = start;
			this.end = end;
		}
	}

	/**
	 * Global kind as set by findNextEclipse: 1 for a candidate, 2 partial, 3 annular, 4 total, 5
	 * mapped to SolarEclipseAnnularTotalEvent. It is only raised from 0 inside the search loop.
	 */
	public int eclipseType = 0;
	/**
	 * Kind at the observer: 0 none, 2 partial, 3 annular (Sun disk larger), 4 total. These codes
	 * choose the rows in addDetailsView and the wording in getVisibilityText.
	 */
	public int localEclipseType = 0;
	/**
	 * Global greatest eclipse from the series, converted from dynamical time by subtracting delta
	 * T.
	 */
	public DatePosition maxDate;
	/**
	 * Local maximum at the observer's location, or null when the local event search finds nothing.
	 */
	public DatePosition centerDate;
	public DatePosition firstContactDate;
	public DatePosition lastContactDate;
	public DatePosition secondContactDate;
	public DatePosition thirdContactDate;
	/**
	 * Bounds of the chosen Sun-above-horizon interval inside the contact window; if either is
	 * null, hasEclipseAtLocation is cleared.
	 */
	public DatePosition visibleStartDate;
	public DatePosition visibleEndDate;
	/**
	 * Hours between second and third contact; set only for local annular or total eclipses.
	 */
	public double totalityDuration;
	/**
	 * Hours between first and last contact.
	 */
	public double eclipseDuration;
	/**
	 * For a global partial eclipse (1.5433 + s2 - |distance|) / (0.5461 + 2 s2); otherwise the
	 * Moon-to-Sun semi-diameter ratio at latitude and longitude zero.
	 */
	public double extraDuration;
	/**
	 * Local overlap fraction: for a partial eclipse (moon + sun - separation) / (2 sun), for
	 * annular or total the radius ratio. getVisibilityText prints it with two digits.
	 */
	public double obscuration;
	/**
	 * Series value whose magnitude decides the global kind and whose sign and size choose the
	 * hemisphere text.
	 */
	public double shadowAxisDistance;
	/**
	 * These flags start false and are only ever set to true, when the Sun's altitude at that
	 * contact exceeds sun.horizonAltitude.
	 */
	public boolean firstContactVisible = false;
	public boolean secondContactVisible = false;
	public boolean maxEclipseVisible = false;
	public boolean thirdContactVisible = false;
	public boolean lastContactVisible = false;
	/**
	 * Written by computeGeometry at each step; every contact search compares separation with the
	 * sum or difference of these radii.
	 */
	public double sunRadius;
	public double moonRadius;
	public double centerSeparation;
	/**
	 * Percentage, 0 to 100, of the solar disk area covered at the local maximum.
	 */
	public double maxObscuration = 0;
	/**
	 * Starts true; cleared when no local maximum is found, when the disks do not overlap there, or
	 * when no visible interval remains.
	 */
	public boolean hasEclipseAtLocation = true;
	/**
	 * Shared mutable ephemerides; every update or computeGeometry call overwrites their state, so
	 * the order of calls in findNextEclipse matters.
	 */
	public final SunObject sun = new SunObject();
	public final MoonObject moon = new MoonObject();

	public SolarEclipse() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Each boolean is one byte, and
	 * any nonzero value means true. sun and moon are not parcelled and start fresh.
	 */
	public SolarEclipse(Parcel in) {
		eclipseType = in.readInt();
		localEclipseType = in.readInt();
		maxDate = in.readParcelable(DatePosition.class.getClassLoader());
		centerDate = in.readParcelable(DatePosition.class.getClassLoader());
		firstContactDate = in.readParcelable(DatePosition.class.getClassLoader());
		lastContactDate = in.readParcelable(DatePosition.class.getClassLoader());
		secondContactDate = in.readParcelable(DatePosition.class.getClassLoader());
		thirdContactDate = in.readParcelable(DatePosition.class.getClassLoader());
		visibleStartDate = in.readParcelable(DatePosition.class.getClassLoader());
		visibleEndDate = in.readParcelable(DatePosition.class.getClassLoader());
		totalityDuration = in.readDouble();
		eclipseDuration = in.readDouble();
		extraDuration = in.readDouble();
		obscuration = in.readDouble();
		shadowAxisDistance = in.readDouble();
		firstContactVisible = in.readByte() != 0;
		secondContactVisible = in.readByte() != 0;
		maxEclipseVisible = in.readByte() != 0;
		thirdContactVisible = in.readByte() != 0;
		lastContactVisible = in.readByte() != 0;
		sunRadius = in.readDouble();
		moonRadius = in.readDouble();
		centerSeparation = in.readDouble();
		maxObscuration = in.readDouble();
		hasEclipseAtLocation = in.readByte() != 0;
	}

	/**
	 * Parcelable factory that rebuilds instances through the Parcel constructor.
	 */
	public static final Creator<SolarEclipse> CREATOR = new Creator<SolarEclipse>() {
		@Override
		public SolarEclipse createFromParcel(Parcel in) {
			return new SolarEclipse(in);
		}

		@Override
		public SolarEclipse[] newArray(int size) {
			return new SolarEclipse[size];
		}
	};

	/**
	 * Builds a two-column table of contact times, durations and obscuration and adds it to
	 * RootLayout. Nothing is added unless the local maximum had the Sun above the horizon. Labels
	 * are added in order and the value cells are then addressed by row index starting at 1, so
	 * inserting a label means shifting every later index.
	 */
	public final void addDetailsView(Context actContext, LinearLayout RootLayout) {
		if (!this.maxEclipseVisible)
			return;
		final SunObject localSun = this.sun;
		SpannableStringCollection dataPointerCol = new SpannableStringCollection(actContext);
		SpannableStringCollection dataValueCol = new SpannableStringCollection(actContext);
		TableView table = new TableView(actContext, null);
		table.setPadding(4, 4, 4, 4);
		table.setCellGravity(1);
		switch (this.localEclipseType) {
			// With no local eclipse an empty table is still added.
			case 0:
				break;
			case 2:
				dataPointerCol.addHtml(actContext.getString(R.string.FirstContact));
				dataPointerCol.addHtml(actContext.getString(R.string.MaximumEclipse));
				dataPointerCol.addHtml(actContext.getString(R.string.LastContact));
				dataPointerCol.addHtml(actContext.getString(R.string.Duration));
				dataPointerCol.addHtml(actContext.getString(R.string.MaxObscuration));
				dataValueCol.addHtml(actContext.getString(R.string.EmptyString));
				table.setVerticalFieldPadding(1);
				table.setRows(dataPointerCol, dataValueCol, R.style.TextViewNormal, R.style.TextViewSmall, null);

				// Each contact row takes its background and its text from the contact date and the
				// Sun object.
				table.updateRowBackground(1, this.firstContactDate, localSun);
				table.cells[1][0].setTextObjectPosition(this.firstContactDate, localSun);
				table.updateRowBackground(2, this.centerDate, localSun);
				table.cells[2][0].setTextObjectPosition(this.centerDate, localSun);
				table.updateRowBackground(3, this.lastContactDate, localSun);
				table.cells[3][0].setTextObjectPosition(this.lastContactDate, localSun);
				table.cells[4][0].setTextHMSDuration(this.eclipseDuration);
				// Percentage shown with one decimal.
				table.cells[5][0].setTextValueWithUnit(this.maxObscuration, 1, "%");
				break;
			case 3:
				dataPointerCol.addHtml(actContext.getString(R.string.FirstContact));
				dataPointerCol.addHtml(actContext.getString(R.string.SecondContact));
				dataPointerCol.addHtml(actContext.getString(R.string.MaximumEclipse));
				dataPointerCol.addHtml(actContext.getString(R.string.ThirdContact));
				dataPointerCol.addHtml(actContext.getString(R.string.LastContact));
				dataPointerCol.addHtml(actContext.getString(R.string.DurationAnnular));
				dataPointerCol.addHtml(actContext.getString(R.string.Duration));
				dataPointerCol.addHtml(actContext.getString(R.string.MaxObscuration));
				dataValueCol.addHtml(actContext.getString(R.string.EmptyString));
				table.setVerticalFieldPadding(1);
				table.setRows(dataPointerCol, dataValueCol, R.style.TextViewNormal, R.style.TextViewSmall, null);
				// The annular branch passes a new SunObject to the row calls, so this.sun's state
				// is not read here.
				SunObject localSun2 = new SunObject();
				table.updateRowBackground(1, this.firstContactDate, localSun2);
				table.cells[1][0].setTextObjectPosition(this.firstContactDate, localSun2);
				table.updateRowBackground(2, this.secondContactDate, localSun2);
				table.cells[2][0].setTextObjectPosition(this.secondContactDate, localSun2);
				table.updateRowBackground(3, this.centerDate, localSun2);
				table.cells[3][0].setTextObjectPosition(this.centerDate, localSun2);
				table.updateRowBackground(4, this.thirdContactDate, localSun2);
				table.cells[4][0].setTextObjectPosition(this.thirdContactDate, localSun2);
				table.updateRowBackground(5, this.lastContactDate, localSun2);
				table.cells[5][0].setTextObjectPosition(this.lastContactDate, localSun2);
				// For annular eclipses the central-phase length is stored in totalityDuration.
				table.cells[6][0].setTextHMSDuration(this.totalityDuration);
				table.cells[7][0].setTextHMSDuration(this.eclipseDuration);
				table.cells[8][0].setTextValueWithUnit(this.maxObscuration, 1, "%");
				break;
			case 4:
				dataPointerCol.addHtml(actContext.getString(R.string.FirstContact));
				dataPointerCol.addHtml(actContext.getString(R.string.StartTotalPhase));
				dataPointerCol.addHtml(actContext.getString(R.string.MaximumEclipse));
				dataPointerCol.addHtml(actContext.getString(R.string.EndTotalPhase));
				dataPointerCol.addHtml(actContext.getString(R.string.LastContact));
				dataPointerCol.addHtml(actContext.getString(R.string.DurationTotality));
				dataPointerCol.addHtml(actContext.getString(R.string.Duration));
				dataPointerCol.addHtml(actContext.getString(R.string.MaxObscuration));
				dataValueCol.addHtml(actContext.getString(R.string.EmptyString));
				table.setVerticalFieldPadding(1);
				table.setRows(dataPointerCol, dataValueCol, R.style.TextViewNormal, R.style.TextViewSmall, null);

				table.updateRowBackground(1, this.firstContactDate, localSun);
				table.cells[1][0].setTextObjectPosition(this.firstContactDate, localSun);
				table.updateRowBackground(2, this.secondContactDate, localSun);
				table.cells[2][0].setTextObjectPosition(this.secondContactDate, localSun);
				table.updateRowBackground(3, this.centerDate, localSun);
				table.cells[3][0].setTextObjectPosition(this.centerDate, localSun);
				table.updateRowBackground(4, this.thirdContactDate, localSun);
				table.cells[4][0].setTextObjectPosition(this.thirdContactDate, localSun);
				table.updateRowBackground(5, this.lastContactDate, localSun);
				table.cells[5][0].setTextObjectPosition(this.lastContactDate, localSun);
				table.cells[6][0].setTextHMSDuration(this.totalityDuration);
				table.cells[7][0].setTextHMSDuration(this.eclipseDuration);
				table.cells[8][0].setTextValueWithUnit(this.maxObscuration, 1, "%");
				break;
		}
		RootLayout.addView(table);
	}

	/**
	 * Moves moon and sun to date and stores their semi-diameters and the angular distance between
	 * their centers. The contact searches call it once per step and then read sunRadius,
	 * moonRadius and centerSeparation, so all three are refreshed together on every call.
	 */
	public final void computeGeometry(DatePosition date) {
		this.moon.getClass();
		this.moon.update(date);
		final Coordinates3D moonPos = this.moon.getEquatorialCoordinates();
		this.sun.getClass();
		this.sun.update(date);
		final Coordinates3D sunPos = this.sun.getEquatorialCoordinates();
		Coordinates3D moonHorizontal = new Coordinates3D();
		Ephemeris.setHorizontalFromCoords(date, moonPos, moonHorizontal, ObjectCoordinatesManager.altitudeCalculator);
		// Apparent (topocentric) semi-diameters in radians; about 0.00465 rad for the Sun.
		this.sunRadius = this.sun.getSemiDiameter();
		this.moonRadius = this.moon.getSemiDiameter();
		this.centerSeparation = SphericalMath.centralAngleBetween(moonPos, sunPos);
	}

	/**
	 * Returns the next eclipse as an Event, or null when the event kind is excluded or the maximum
	 * falls outside the window from currentDate to latestDayDiff days later. The loop only ends
	 * through a return, so it walks forward one lunation at a time until a new moon passes the
	 * distance test. All fields are filled before the window check, even when null is returned.
	 */
	public final Event findNextEclipse(Context actContext, int eclipseIndex, DatePosition currentDate, double latestDayDiff) {
		if (CelestialObjectEventsCalculator.isEventExcluded(actContext, 37, eclipseIndex, null, null))
			return null;
		this.sun.computing = false;
		this.moon.computing = false;
		// Starting one day early keeps a new moon on or just before currentDate from being
		// skipped.
		DatePosition startdate = currentDate.copy();
		startdate.add(DurationFieldType.days(), -1);
		MoonPhase moonPhase = new MoonPhase();
		while (true) {
			// Takes the phase date found from startdate, then moves 20 days past it so the next
			// pass finds the following lunation.
			startdate = moonPhase.computePhaseDate(0, startdate, true).copy();
			startdate.add(DurationFieldType.days(), 20);
			// only new moons close enough to a node can give an eclipse
			if (Math.abs(Math.sin(moonPhase.argumentOfLatitude)) > 0.36)
				continue;
			// Short local names for the orbital arguments computed by the phase calculation.
			final double mo = moonPhase.meanAnomalyMoon;
			final double su = moonPhase.meanAnomalySun;
			final double lo = moonPhase.ascendingNode;
			final double e = moonPhase.eccentricity;
			final double jde = moonPhase.julianDate;
			final double mai = moonPhase.nodeCorrection;
			final double per = moonPhase.periapsisLongitude;

			// time of greatest eclipse from the periodic terms
			double jdem = GeneralHelpers.addSinProduct(su, 0.1721 * e, Math.sin(mo) * (-0.4075));
			jdem = GeneralHelpers.addSinProduct(2 * mo, 0.0161, jdem);
			jdem = GeneralHelpers.subtractSinProduct(2 * mai, 0.0097, jdem);
			jdem = GeneralHelpers.addSinProduct(mo - su, 0.0073 * e, jdem);
			jdem = GraphicsHelpers.subtractSineScaled(mo, 2 * mai, 0.0023,
					GeneralHelpers.subtractSinProduct(mo + su, 0.005 * e, jdem));
			jdem = GeneralHelpers.addSinProduct(per, 0.0003,
					GraphicsHelpers.sineSumScaled(2 * mo, su, 0.0006 * e,
							GraphicsHelpers.sineSumScaled(mo, 2 * mai, 0.0012,
									GeneralHelpers.addSinProduct(2 * su, 0.0021 * e, jdem)))
							- 0.0004 * Math.sin(3 * mo) - 0.0003 * e * Math.sin(su + 2 * mai));
			// The last step adds jde, the phase time, to the summed periodic corrections.
			jdem = GraphicsHelpers.subtractSineScaled(2 * mo, su, 0.0002 * e,
					GraphicsHelpers.subtractSineScaled(su, 2 * mai, 0.0002 * e, jdem))
					- 0.0002 * Math.sin(lo) + jde;

			// ft, s1 and s2 are further periodic sums; ft and s1 feed shadowAxisDistance, and s2
			// widens the limits used below.
			final double ft = GeneralHelpers.addSinProduct(2 * mai, 0.0118,
					GeneralHelpers.addSinProduct(mo - su, 0.0067 * e,
							GeneralHelpers.subtractSinProduct(mo + su, 0.0073 * e,
									GeneralHelpers.addSinProduct(2 * mo, 0.0116,
											GeneralHelpers.subtractSinProduct(mo, 0.0392,
													GeneralHelpers.addSinProduct(2 * su, 0.0024 * e, 0.207 * e * Math.sin(su)))))));

			final double s1 = CommonHelpers.cosineTerm(mo - su, 0.0041 * e,
					GeneralHelpers.subtractCosProduct(mo + su, 0.006 * e,
							GeneralHelpers.subtractCosProduct(mo, 0.3299,
									CommonHelpers.cosineTerm(2 * su, 0.002 * e,
											GeneralHelpers.subtractCosProduct(su, 0.0048 * e, 5.2207)))));

			shadowAxisDistance = GraphicsHelpers.scaledDifference(Math.abs(Math.cos(mai)), 0.0048, 1,
					GeneralHelpers.addSinProduct(mai, s1, ft * Math.cos(mai)));
			final double s2 = GeneralHelpers.subtractCosProduct(mo + su, 0.0005,
					CommonHelpers.cosineTerm(2 * mo, 0.0004,
							GeneralHelpers.subtractCosProduct(mo, 0.0182,
									CommonHelpers.cosineTerm(su, 0.0046 * e, 0.0059))));
			// A candidate needs |distance| at most 1.5433 + s2; otherwise the loop moves on to the
			// next new moon.
			final boolean mayBeEclipse = Math.abs(shadowAxisDistance) <= 1.5433 + s2;
			if (mayBeEclipse)
				eclipseType = 1;
			if (eclipseType != 0) {
				// getDeltaT is in seconds and 86400 converts it to days; for example 69 s gives
				// about 0.000799 days.
				double jdemt = jdem - Ephemeris.getDeltaT(jdem) / 86400.0;
				this.maxDate = JulianDate.withJulianDate(currentDate, jdemt);

				// Partial globally when |distance| lies between 0.9972 and the limit. For example,
				// distance 1.2 and s2 0 give extraDuration (1.5433 - 1.2) / 0.5461 ≈ 0.629.
				boolean bD = Math.abs(shadowAxisDistance) > 0.9972
						&& Math.abs(shadowAxisDistance) <= 1.5433 + s2;
				if (bD) {
					double dF = Math.abs(shadowAxisDistance);
					extraDuration = (1.5433 + s2 - dF) / (0.5461 + 2 * s2);
					eclipseType = 2;
				} else {
					// Central case: both bodies are evaluated at the greatest-eclipse time for
					// latitude and longitude zero.
					GeoLocation loc = new GeoLocation("...", "NOTIMEZONE", (float) 0.0, (float) 0.0);
					DatePosition positionDate = this.maxDate.copy();
					positionDate.setGeoLocation(loc);
					this.sun.update(positionDate);
					this.moon.update(positionDate);
					double diskLarge = this.sun.getSemiDiameter();
					double diskSmall = this.moon.getSemiDiameter();
					extraDuration = diskSmall / diskLarge;
					// Both tests give 4, and the s2 checks below may override it. s2 above 0.0047
					// gives 3. With s2 between 0 and 0.0047, for example s2 0.003 and distance
					// 0.5, the bound 0.00464·√0.75 ≈ 0.00402 exceeds s2, so the type becomes 5.
					// Otherwise it becomes 3. s2 ≤ 0 or exactly 0.0047 leaves 4.
					if (0.9972 < Math.abs(shadowAxisDistance) && Math.abs(shadowAxisDistance) < 0.9972 + Math.abs(s2))
						eclipseType = 4;
					if (Math.abs(shadowAxisDistance) <= 0.9972)
						eclipseType = 4;
					if (s2 > 0.0047)
						eclipseType = 3;
					else if (s2 > 0 && s2 < 0.0047) {
						double yx = shadowAxisDistance;
						if (s2 < 0.00464 * Math.sqrt(1 - yx * yx))
							eclipseType = 5;
						else
							eclipseType = 3;
					}
				}

				// Keeps the global maximum for the final window check, whatever happens to the
				// local search.
				final DatePosition positionDate2 = this.maxDate;
				final GeoLocation loc2 = currentDate.getGeoLocation();
				this.obscuration = 0.0;
				// Reset so a window from an earlier search cannot survive into this one.
				visibleStartDate = visibleEndDate = null;
				final Coordinates3D horizontal = new Coordinates3D();
				DatePosition tdate = this.maxDate.copy();
				tdate.add(DurationFieldType.days(), -1);
				tdate.setGeoLocation(loc2);
				SunObject locSun = new SunObject();
				// The local maximum is searched at the user's location, starting one unit of
				// DurationFieldType.days() before the global maximum. If no event is found, there is no
				// local eclipse.
				Event event = CelestialObjectEventsCalculator.calculateEvent(37, 0, actContext, this.moon, locSun, tdate, (double)10);
				if (null == event) {
					this.centerDate = null;
				} else {
					this.centerDate = event.getDatePosition();
				}
				if (this.centerDate == null) {
					this.hasEclipseAtLocation = false;
				} else {
					DatePosition positionDate3 = this.centerDate.copy();
					positionDate3.setGeoLocation(loc2);
					// Geometry at the local maximum: disks that do not overlap mean no local
					// eclipse.
					this.computeGeometry(positionDate3);
					if (this.centerSeparation >= this.sunRadius + this.moonRadius) {
						this.hasEclipseAtLocation = false;
						this.localEclipseType = 0;
					} else {
						// Separation above |sun - moon| means partial; otherwise the Moon lies
						// inside the Sun disk (annular) or covers it (total). For example, with
						// equal radii 0.00465 and separation 0.00465, obscuration is (0.0093 -
						// 0.00465) / 0.0093 = 0.5.
						if (this.centerSeparation > Math.abs(this.sunRadius - this.moonRadius)) {
							this.localEclipseType = 2;
							this.obscuration = (this.moonRadius + this.sunRadius - this.centerSeparation)
									/ (this.sunRadius * 2.0);
						} else if (this.sunRadius > this.moonRadius) {
							this.localEclipseType = 3;
							this.obscuration = this.moonRadius / this.sunRadius;
						} else {
							this.localEclipseType = 4;
							this.obscuration = this.moonRadius / this.sunRadius;
						}

						DatePosition positionDate4 = this.centerDate.copy();
						positionDate4.setGeoLocation(loc2);
						final DurationFieldType dt = DurationFieldType.seconds();

						// step away from maximum until the disks no longer overlap
						do {
							computeGeometry(positionDate4);
							positionDate4.add(dt, -5);
						} while (centerSeparation < this.sunRadius + this.moonRadius);

						this.firstContactDate = positionDate4.copy();
						positionDate4 = this.centerDate.copy();
						positionDate4.setGeoLocation(loc2);

						// Same walk forward in time to find last contact.
						do {
							this.computeGeometry(positionDate4);
							positionDate4.add(dt, 5);
						} while (this.centerSeparation < this.sunRadius + this.moonRadius);

						this.lastContactDate = positionDate4.copy();
						// Milliseconds to hours: 9,000,000 ms gives 2.5.
						this.eclipseDuration = (this.lastContactDate.getTimeInMillis()
								- this.firstContactDate.getTimeInMillis()) / 3600000.0;
						// Each contact is marked visible only if the Sun's altitude at that moment
						// exceeds horizonAltitude; this.sun is updated again for each check.
						positionDate4 = this.firstContactDate.copy();
						positionDate4.setGeoLocation(loc2);
						this.sun.update(positionDate4);
						Coordinates3D sunHorizontal = this.sun.getEquatorialCoordinates();
						Ephemeris.setHorizontalFromCoords(positionDate4, sunHorizontal, horizontal, ObjectCoordinatesManager.altitudeCalculator);
						if (horizontal.y > this.sun.horizonAltitude)
							this.firstContactVisible = true;
						positionDate4 = this.centerDate.copy();
						positionDate4.setGeoLocation(loc2);
						this.sun.update(positionDate4);
						sunHorizontal = this.sun.getEquatorialCoordinates();
						Ephemeris.setHorizontalFromCoords(positionDate4, sunHorizontal, horizontal, ObjectCoordinatesManager.altitudeCalculator);
						if (horizontal.y > this.sun.horizonAltitude)
							this.maxEclipseVisible = true;
						positionDate4 = this.lastContactDate.copy();
						positionDate4.setGeoLocation(loc2);
						this.sun.update(positionDate4);
						sunHorizontal = this.sun.getEquatorialCoordinates();
						Ephemeris.setHorizontalFromCoords(positionDate4, sunHorizontal, horizontal, ObjectCoordinatesManager.altitudeCalculator);
						if (horizontal.y > this.sun.horizonAltitude)
							this.lastContactVisible = true;

						// Only annular and total eclipses get second and third contacts, found by
						// the same 5-second walk against |sun - moon|.
						if (this.localEclipseType > 2) {
							positionDate4 = this.centerDate.copy();
							positionDate4.setGeoLocation(loc2);

							do {
								this.computeGeometry(positionDate4);
								positionDate4.add(dt, -5);
							} while (this.centerSeparation < Math.abs(this.sunRadius - this.moonRadius));

							this.secondContactDate = positionDate4.copy();
							positionDate4 = this.centerDate.copy();
							positionDate4.setGeoLocation(loc2);
							do {
								this.computeGeometry(positionDate4);
								positionDate4.add(dt, 5);
							} while (this.centerSeparation < Math.abs(this.sunRadius - this.moonRadius));

							this.thirdContactDate = positionDate4.copy();
							this.totalityDuration = (this.thirdContactDate.getTimeInMillis()
									- this.secondContactDate.getTimeInMillis()) / 3600000.0;
							positionDate4 = this.secondContactDate.copy();
							positionDate4.setGeoLocation(loc2);
							this.sun.update(positionDate4);
							sunHorizontal = this.sun.getEquatorialCoordinates();
							Ephemeris.setHorizontalFromCoords(positionDate4, sunHorizontal, horizontal, ObjectCoordinatesManager.altitudeCalculator);
							if (horizontal.y > this.sun.horizonAltitude)
								this.secondContactVisible = true;
							positionDate4 = this.thirdContactDate.copy();
							positionDate4.setGeoLocation(loc2);
							this.sun.update(positionDate4);
							sunHorizontal = this.sun.getEquatorialCoordinates();
							Ephemeris.setHorizontalFromCoords(positionDate4, sunHorizontal, horizontal, ObjectCoordinatesManager.altitudeCalculator);
							if (horizontal.y > this.sun.horizonAltitude)
								this.thirdContactVisible = true;
						}

						// percentage of the solar disk covered at maximum
						double mD;
						double j = 100.0;
						// An overlap fraction of at least 1 counts as full coverage.
						if (this.obscuration >= 1.0) {
							mD = 100;
						} else {
							// Recovers the center distance by inverting the partial formula: d =
							// (1 - 2·obscuration)·sun + moon. The next test substitutes the
							// internal-tangency distance sun - moon when the Moon is the smaller
							// disk.
							double d = (1.0 - 2.0 * this.obscuration) * sunRadius + moonRadius;
							if (moonRadius < sunRadius && Math.abs(d + moonRadius) < sunRadius)
								d = sunRadius - moonRadius;
							// Lens area of two overlapping circles: xf is the distance from the
							// Sun's center to the common chord, g1 and g2 are the chord angles,
							// and af sums the two circular segments. For example, radii 1 and 1 at
							// distance 1 give g ≈ 2.094, af ≈ 1.228, and coverage ≈ 39.1%.
							double xf = (d * d + (sunRadius * sunRadius - moonRadius * moonRadius)) / (2 * d);
							double g1 = 2 * Math.acos(xf / sunRadius);
							double g2 = 2 * Math.acos((d - xf) / moonRadius);
							double af = 0.5
									* ((g2 - Math.sin(g2)) * (moonRadius * moonRadius)
									+ (g1 - Math.sin(g1)) * (sunRadius * sunRadius));
							mD = af * j / (sunRadius * sunRadius * Math.PI);
						}
						this.maxObscuration = mD;

						// Picks the Sun-up interval that best overlaps the contact window,
						// checking each local calendar day from the day of first contact to the
						// day of last contact.
						if (firstContactDate != null && lastContactDate != null) {
							double f = firstContactDate.getJd();
							double l = lastContactDate.getJd();
							if (l > f) {
								DatePosition firstContactLocal = this.firstContactDate.copy();
								firstContactLocal.setGeoLocation(loc2);
								// Midnight of each day, so dayStart is the Julian date of the
								// local day's start.
								firstContactLocal.setTime(0, 0, 0, 0);
								DatePosition lastContactLocal = lastContactDate.copy();
								lastContactLocal.setGeoLocation(loc2);
								lastContactLocal.setTime(0, 0, 0, 0);

								// centerDate is non-null on this path, so it is the reference time
								// in practice.
								final DatePosition phaseReference = (centerDate == null) ? maxDate : centerDate;
								final double jMid = phaseReference.getJd();
								LocalVisibilityInterval bestLocalInterval = null;
								DatePosition iterDay = firstContactLocal.copy();
								DurationFieldType dayUnit = DurationFieldType.days();
								while (!iterDay.after(lastContactLocal)) {
									List<LocalVisibilityInterval> dayVisibility = new ArrayList<LocalVisibilityInterval>();
									final double dayStart = iterDay.getJd();
									final double dayEnd = dayStart + 1.0D;
									RiseSetEvent localRise = sun.calculateRise(iterDay);
									RiseSetEvent localSet = sun.calculateSet(iterDay);

									if (localRise.isRise() || localSet.isRise()) {
										// Sun is always above local horizon during this day.
										dayVisibility.add(new LocalVisibilityInterval(dayStart, dayEnd));
									} else if (localRise.isSet() || localSet.isSet()) {
										// Sun is always below local horizon during this day.
									} else {
										double localRiseJd = Double.NaN;
										double localSetJd = Double.NaN;
										if (localRise.isValid()) {
											// Rise and set times are in hours from dayStart; 6.0 h
											// gives dayStart + 0.25.
											localRiseJd = dayStart + localRise.time / 24.0D;
										}
										if (localSet.isValid()) {
											localSetJd = dayStart + localSet.time / 24.0D;
										}
										if (localRise.isValid() && localSet.isValid()) {
											// A set before the rise splits the day into two sunlit
											// pieces.
											if (localRiseJd < localSetJd) {
												// Sun is above local horizon between its rise and its set.
												dayVisibility.add(new LocalVisibilityInterval(localRiseJd, localSetJd));
											} else {
												// Sun is above local horizon during the day up till the time of its daily set.
												// Sun is above local horizon during the day after time of its daily rise.
												dayVisibility.add(new LocalVisibilityInterval(dayStart, localSetJd));
												dayVisibility.add(new LocalVisibilityInterval(localRiseJd, dayEnd));
											}
										} else if (localRise.isValid()) {
											// Sun is above local horizon during the day after time of its daily rise.
											dayVisibility.add(new LocalVisibilityInterval(localRiseJd, dayEnd));
										} else if (localSet.isValid()) {
											// Sun is above local horizon during the day up till the time of its daily set.
											dayVisibility.add(new LocalVisibilityInterval(dayStart, localSetJd));
										}
									}

									// Each piece is clipped to [first, last] contact, and empty
									// results are dropped. A piece that contains the reference
									// time beats one that does not. Between equals the longer one
									// wins, and a tie keeps the earlier one.
									for (LocalVisibilityInterval candidate : dayVisibility) {
										double clampedStart = Math.max(f, candidate.start);
										double clampedEnd = Math.min(l, candidate.end);
										if (clampedEnd <= clampedStart) {
											continue;
										}

										LocalVisibilityInterval clamped = new LocalVisibilityInterval(clampedStart, clampedEnd);
										boolean candidateContainsMid = jMid >= clampedStart && jMid <= clampedEnd;
										if (bestLocalInterval == null) {
											bestLocalInterval = clamped;
											continue;
										}

										boolean bestContainsMid = jMid >= bestLocalInterval.start && jMid <= bestLocalInterval.end;
										if (candidateContainsMid != bestContainsMid) {
											if (candidateContainsMid) {
												bestLocalInterval = clamped;
											}
											continue;
										}

										double candidateDuration = clampedEnd - clampedStart;
										double bestDuration = bestLocalInterval.end - bestLocalInterval.start;
										if (candidateDuration > bestDuration) {
											bestLocalInterval = clamped;
										}
									}

									iterDay.add(dayUnit, 1);
								}

								if (bestLocalInterval != null) {
									// The chosen Julian days are turned back into dates using the
									// contact dates as templates.
									visibleStartDate = JulianDate.withJulianDate(this.firstContactDate, bestLocalInterval.start);
									visibleEndDate = JulianDate.withJulianDate(lastContactDate, bestLocalInterval.end);
								}
							}
						}
						if (visibleStartDate == null || visibleEndDate == null)
							this.hasEclipseAtLocation = false;
					}
				}

				// latestDayDiff is truncated to whole days before being added.
				DatePosition finalDate = currentDate.copy();
				finalDate.add(DurationFieldType.days(), (int)latestDayDiff);
				if (positionDate2.after(finalDate) || CelestialObject.isBeforeDay(currentDate, positionDate2))
					return null;

				// Codes 0 and 4 give a total event, 3 annular, 5 annular-total and 2 partial; any
				// other code, including 1, falls through to a total event.
				switch (eclipseType) {
					case 4:
					case 0: {
						return new SolarEclipseTotalEvent(actContext, this);
					}
					case 3: {
						return new SolarEclipseAnnularEvent(actContext, this);
					}
					case 5: {
						return new SolarEclipseAnnularTotalEvent(actContext, this);
					}
					case 2: {
						return new SolarEclipsePartialEvent(actContext, this);
					}
				}
				return new SolarEclipseTotalEvent(actContext, this);
			}
		}
	}

	/**
	 * A value above 0.2 means northern, within ±0.2 equatorial, and below -0.2 southern; for
	 * example -0.5 gives the southern text.
	 */
	public final int getHemisphereNameId() {
		if (this.shadowAxisDistance > 0.2) {
			return R.string.northernHemisphere;
		} else if (Math.abs(this.shadowAxisDistance) <= 0.2) {
			return R.string.equatorialRegion;
		} else {
			return R.string.southernHemisphere;
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Builds a sentence that begins with a space. If neither first nor last contact is visible,
	 * only the not-visible text is returned. If both are visible, it says the complete eclipse is
	 * visible. Otherwise the first matching rule is used: rules that append continue to the detail
	 * sentence, and the others return only the partial-visibility sentence. Case 5 adds nothing,
	 * and findNextEclipse never sets localEclipseType to 5.
	 */
	public final String getVisibilityText(Context actContext) {
		StringBuilder sb = new StringBuilder(" ");
		if(this.firstContactVisible || this.lastContactVisible) {
			if(this.firstContactVisible && this.lastContactVisible) {
				GraphicsHelpers.appendResourceAndString(actContext, R.string.CompleteEclipseVisible, sb, " ");
			} else {
				switch(this.localEclipseType) {
					case 0:
						break;
					case 2:
						if(!this.firstContactVisible && this.maxEclipseVisible) {
							sb.append(actContext.getString(R.string.EclipseOnlyVisibleAfter, actContext.getString(R.string.firstContact)));
						}
						else if(!this.maxEclipseVisible && this.lastContactVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleAfter, actContext.getString(R.string.maximumEclipse));
						}
						else if(this.maxEclipseVisible && !this.lastContactVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleBefore, actContext.getString(R.string.lastContact));
						}
						else if(this.firstContactVisible && !this.maxEclipseVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleBefore, actContext.getString(R.string.maximumEclipse));
						}
						break;
					case 3:
					case 4:
						if(!this.firstContactVisible && this.secondContactVisible) {
							sb.append(actContext.getString(R.string.EclipseOnlyVisibleAfter, actContext.getString(R.string.firstContact)));
						}
						else if(!this.secondContactVisible && this.maxEclipseVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleAfter, actContext.getString(R.string.secondContact));
						}
						else if(!this.maxEclipseVisible && this.thirdContactVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleAfter, actContext.getString(R.string.maximumEclipse));
						}
						else if(!this.thirdContactVisible && this.lastContactVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleAfter, actContext.getString(R.string.thirdContact));
						}
						else if(this.thirdContactVisible && !this.lastContactVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleBefore, actContext.getString(R.string.lastContact));
						}
						else if(this.maxEclipseVisible && !this.thirdContactVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleBefore, actContext.getString(R.string.thirdContact));
						}
						else if(this.secondContactVisible && !this.maxEclipseVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleBefore, actContext.getString(R.string.maximumEclipse));
						}
						else if(this.firstContactVisible && !this.secondContactVisible) {
							return actContext.getString(R.string.EclipseOnlyVisibleBefore, actContext.getString(R.string.secondContact));
						}
						break;
				}
			}
		} else {
			return GraphicsHelpers.appendStringResource(actContext, R.string.EclipseNotVisible, sb);
		}

		// Reaching here needs a visible first or last contact, and findNextEclipse sets those
		// flags only after centerDate is known, so centerDate is non-null.
		sb.append(" ");
		MyDateFormats mDF = MyDateFormats.getInstance(actContext);
		String stringDate = mDF.dateFormats.formatDateTime(this.centerDate.getDateTime());
		// The overlap fraction is printed with two significant digits and the covered area as a
		// whole percent.
		String magStr = NiceLayout.formatByPrecision(this.obscuration, 2);
		String obscurationStr = NiceLayout.formatNumberWithUnit(this.maxObscuration, 0, "%");
		switch (this.localEclipseType) {
			case 0: {
				return GraphicsHelpers.appendStringResource(actContext, R.string.NoEclipseAtYourLocation, sb);
			}
			case 4: {
				sb.append(actContext.getString(R.string.SolarEclipseAtYourLocation, actContext.getString(R.string.solarEclipseTotal), stringDate, magStr, obscurationStr));
				break;
			}
			case 5: {
				break;
			}
			case 3: {
				sb.append(actContext.getString(R.string.SolarEclipseAtYourLocation, actContext.getString(R.string.solarEclipseAnnular), stringDate, magStr, obscurationStr));
				break;
			}
			case 2: {
				sb.append(actContext.getString(R.string.SolarEclipseAtYourLocation, actContext.getString(R.string.solarEclipsePartial), stringDate, magStr, obscurationStr));
				break;
			}
		}
		return sb.toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(eclipseType);
		dest.writeInt(localEclipseType);
		dest.writeParcelable(maxDate, flags);
		dest.writeParcelable(centerDate, flags);
		dest.writeParcelable(firstContactDate, flags);
		dest.writeParcelable(lastContactDate, flags);
		dest.writeParcelable(secondContactDate, flags);
		dest.writeParcelable(thirdContactDate, flags);
		dest.writeParcelable(visibleStartDate, flags);
		dest.writeParcelable(visibleEndDate, flags);
		dest.writeDouble(totalityDuration);
		dest.writeDouble(eclipseDuration);
		dest.writeDouble(extraDuration);
		dest.writeDouble(obscuration);
		dest.writeDouble(shadowAxisDistance);
		dest.writeByte((byte) (firstContactVisible ? 1 : 0));
		dest.writeByte((byte) (secondContactVisible ? 1 : 0));
		dest.writeByte((byte) (maxEclipseVisible ? 1 : 0));
		dest.writeByte((byte) (thirdContactVisible ? 1 : 0));
		dest.writeByte((byte) (lastContactVisible ? 1 : 0));
		dest.writeDouble(sunRadius);
		dest.writeDouble(moonRadius);
		dest.writeDouble(centerSeparation);
		dest.writeDouble(maxObscuration);
		dest.writeByte((byte) (hasEclipseAtLocation ? 1 : 0));
	}
}
