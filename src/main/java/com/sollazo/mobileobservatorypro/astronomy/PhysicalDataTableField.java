/*
 * Defines the fields that a table or detail view can show for a celestial object, and turns each
 * field's value into display text. Each constant carries a short label, a long label, a keyword
 * description resource and a multi-line flag, set by one of five constructors. formatHtml computes
 * a value itself from a CelestialObject, its coordinates and optional variable-star data, and
 * returns styled HTML. updateText, and bindText through it, format a number that was computed
 * elsewhere into a NiceTextView; bindValue does the same for dates, constellations and strings.
 * createClickListener builds a popup that shows the field's description, and the report constants
 * combine several computations into one HTML block.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.PhysicalParameterText;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.database.VariableStarData;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowStarVariableCalculator;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.table.TableField;
import com.sollazo.mobileobservatorypro.tools.DescriptionPopupWindow;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import dagger.hilt.android.EntryPointAccessors;

import org.joda.time.MutableDateTime;
import org.joda.time.format.DateTimeFormat;

import unnamed.CommonHelpers;
import unnamed.MiscUtils;
import unnamed.TextBuilderHelpers;

/**
 * Constants are picked per row or column by callers; fields not handled in a given switch below
 * fall through to that switch's default.
 */
public enum PhysicalDataTableField implements TableField
{
	/**
	 * Uses the two-argument constructor, so both labels are the empty string resource, the keyword
	 * id is 0 and the field is single-line.
	 */
	EmptyField(R.string.EmptyString, false),

	/**
	 * With the four-int constructor the first argument lands in shortResId and the second in
	 * longResId, so the header string is the short label and the full name is the long label.
	 */
	Diameter(R.string.DiameterHeader, R.string.Diameter, R.string.DiameterKeywordDescription, false),
	/**
	 * Boolean-first constructor: one string serves as both short and long label, and the third
	 * argument becomes keywordResId.
	 */
	Mass(false, R.string.Mass, R.string.MassKeywordDescription),
	Density(false, R.string.Density, R.string.DensityKeywordDescription),
	Gravity(false, R.string.Gravity, R.string.GravityKeywordDescription),
	EscapeVelocity(false, R.string.EscapeVelocity, R.string.EscapeVelocityKeywordDescription),
	RotationPeriod(false, R.string.RotationPeriod, R.string.RotationPeriodKeywordDescription),
	/**
	 * Duration of a day on a planet.
	 */
	LengthOfDay(false, R.string.LengthOfDay, R.string.LengthOfDayKeywordDescription),
	/**
	 * In updateText this field, Perigee and Apogee share one branch: values of zero or below print
	 * "-", and anything larger is shown in km or miles.
	 */
	SemiMajorAxis(R.string.MajorAxisHeader, R.string.SemimajorAxis, R.string.SemimajorAxisKeywordDescription, false),
	/**
	 * Keyword id 0 and an empty label; updateText prints a positive value in AU and a value of
	 * zero or below as "-".
	 */
	SemiMajorAxisAU(false, R.string.EmptyString, 0),
	Perihelion(false, R.string.Perihelion, R.string.PerihelionKeywordDescription),
	Aphelion(false, R.string.Aphelion, R.string.AphelionKeywordDescription),
	OrbitalPeriod(R.string.OrbitalPeriodHeader, R.string.OrbitalPeriod, R.string.OrbitalPeriodKeywordDescription, false),
	/**
	 * Shares its labels and every formatting branch with OrbitalPeriod and differs only in its
	 * keyword description resource.
	 */
	OrbitalPeriodMoon(R.string.OrbitalPeriodHeader, R.string.OrbitalPeriod, R.string.OrbitalPeriodMoonKeywordDescription, false),
	OrbitalVelocity(false, R.string.OrbitalVelocity, R.string.OrbitalVelocityKeywordDescription),
	OrbitalInclination(false, R.string.Inclination, R.string.InclinationKeywordDescription),
	OrbitalEccentricity(false, R.string.Eccentricity, R.string.EccentricityKeywordDescription),
	/**
	 * Reuses the inclination keyword description, so its popup text is the same as
	 * OrbitalInclination's.
	 */
	AxialTilt(false, R.string.AxialTilt, R.string.InclinationKeywordDescription),
	MeanTemperature(false, R.string.MeanTemperature, R.string.MeanTemperatureKeywordDescription),
	SurfacePressure(false, R.string.SurfacePressure, R.string.SurfacePressureKeywordDescription),
	Moons(false, R.string.NumberMoons, R.string.MoonsKeywordDescription),
	DiscoveryYear(false, R.string.DiscoveryYear, R.string.DiscoveryYearKeywordDescription),
	PerihelionDate(false, R.string.PerihelionDate, R.string.PerihelionDate),
	Epoch(false, R.string.Epoch, R.string.Epoch),
	MeanAnomaly(false, R.string.MeanAnomaly, R.string.MeanAnomaly),
	ArgumentPerihelion(false, R.string.ArgumentPerihelion, 0),
	AscendingNode(false, R.string.AscendingNode, R.string.AscendingNode),
	AbsoluteMagnitude(false, R.string.AbsoluteMagnitude, R.string.AbsoluteMagnitude),
	SlopeParameter(false, R.string.SlopeParameter, R.string.SlopeParameter),

	/**
	 * Azimuth angle of the object
	 */
	Azimuth(R.string.AzimuthHeader, R.string.Azimuth, R.string.AzimuthKeywordDescription, true),
	/**
	 * Altitude of the object (angle above the horizon)
	 */
	Altitude(R.string.AltitudeHeader, R.string.Altitude, R.string.AltitudeKeywordDescription, true),
	/**
	 * This constant and the other variable-star and double-star constants below it are multi-line
	 * fields; formatHtml reads them from getMagnitude, starData or the WDS data of a StarObject.
	 */
	Magnitude(R.string.mag, R.string.Magnitude, R.string.MagnitudeKeywordDescription, true),
	VarMagMin(R.string.magMin, R.string.magMin, R.string.VariableMagMinKeywordDescription, true),
	VarMagMax(R.string.magMax, R.string.magMax, R.string.VariableMagMaxKeywordDescription, true),
	VarMagAmp(R.string.Amplitude, R.string.Amplitude, R.string.VariableAmplitudeKeywordDescription, true),
	VarPeriod(R.string.Period, R.string.Period, R.string.VariablePeriodKeywordDescription, true),
	VarFreq(R.string.Frequency, R.string.Frequency, R.string.VariableFrequencyKeywordDescription, true),
	VarType(R.string.VariabilityType, R.string.VariabilityType, R.string.VariabilityTypeKeywordDescription, true),
	VarClass(R.string.VariabilityClass, R.string.VariabilityClass, R.string.VariabilityClassKeywordDescription, true),
	VarName(R.string.VariabilityName, R.string.VariabilityName, R.string.VariabilityNameKeywordDescription, true),
	Magnitude1(R.string.mag1, R.string.Magnitude1, R.string.Magnitude1KeywordDescription, true),
	Magnitude2(R.string.mag2, R.string.Magnitude2, R.string.Magnitude2KeywordDescription, true),
	/**
	 * Time of rise
	 */
	Rise(R.string.RiseShort, R.string.Rise, R.string.RiseKeywordDescription, true),
	/**
	 * Labelled Transit, but formatHtml fills it from calculateCulmination, while AntiTransit below
	 * is filled from calculateTransit.
	 */
	Transit(true, R.string.Transit, R.string.TransitKeywordDescription),
	AntiTransit(true, R.string.AntiTransit, R.string.AntiTransitKeywordDescription),
	/**
	 * Time of set
	 */
	Set(R.string.SetShort, R.string.Set, R.string.SetKeywordDescription, true),
	BestVisibilityTime(R.string.BestVisibility, R.string.BestVisibility, R.string.BestVisibilityKeywordDescription,
			true),
	/**
	 * The short label is the RA abbreviation and the long label is the full RA name, again because
	 * of the swapped argument order of the four-int constructor.
	 */
	RAGeo(R.string.RAShort, R.string.RA, R.string.RAKeywordDescription, true),
	/**
	 * Declination coordinate of the object with geocentric coordinates.
	 */
	DeclinationGeo(R.string.DeclinationShort, R.string.Declination, R.string.DeclinationKeywordDescription, true),
	/**
	 * In updateText this shares the right-ascension formatter with RAGeo, and the value is taken
	 * in hours.
	 */
	RATopo(false, R.string.RATopo, R.string.RATopoKeywordDescription),
	DeclinationTopo(false, R.string.DeclinationTopo, R.string.DeclinationTopoKeywordDescription),
	Constellation(true, R.string.Constellation, R.string.ConstellationKeywordDescription),
	EclipticLongitudeGeo(false, R.string.EclipticLongitudeGeo, R.string.EclipticLongitudeGeoKeywordDescription),
	EclipticLatitudeGeo(false, R.string.EclipticLatitudeGeo, R.string.EclipticLatitudeGeoKeywordDescription),
	EclipticLongitudeHelio(false, R.string.EclipticLongitudeHelio, R.string.EclipticLongitudeHelioKeywordDescription),
	EclipticLatitudeHelio(false, R.string.EclipticLatitudeHelio, R.string.EclipticLatitudeHelioKeywordDescription),
	/**
	 * Distance from the observer
	 */
	Distance(true, R.string.Distance, R.string.DistanceKeywordDescription),
	/**
	 * Distance from the Sun
	 */
	DistanceSun(false, R.string.DistanceSun, R.string.DistanceSunKeywordDescription),
	/**
	 * Distance in AU from the Sun
	 */
	DistanceAU(R.string.EmptyString, false),
	/**
	 * Distance in AU from Earth
	 */
	DistanceEarthAU(R.string.EmptyString, false),
	HourAngle(R.string.HourAngleShort, R.string.HourAngle, R.string.HourAngleKeywordDescription, true),
	Elongation(R.string.Elongation, R.string.Elongation, R.string.ElongationKeywordDescription, true),
	AngularVelocity(false, R.string.AngularVelocity, R.string.AngularVelocityKeywordDescription),
	IlluminatedFraction(R.string.IlluminatedFraction, R.string.IlluminatedFraction,
			R.string.IlluminatedFractionKeywordDescription, false),
	AngularDiameter(R.string.DiameterHeader, R.string.Diameter, R.string.AngularDiameterKeywordDescription, false),
	/**
	 * The starting time of meteor activity.
	 */
	From(R.string.From, R.string.ActivityFrom, R.string.FromKeywordDescription, false),
	/**
	 * The date of maximum meteor activity.
	 */
	Maximum(R.string.Max, R.string.ActivityMax, R.string.MaxKeywordDescription, false),
	/**
	 * The ending time of meteor activity.
	 */
	To(R.string.To, R.string.ActivityTo, R.string.ToKeywordDescription, false),
	ZHR(false, R.string.ZHR, R.string.ZHRKeywordDescription),
	MeteorVelocity(false, R.string.Velocity, R.string.MeteorVelocityKeywordDescription),
	/**
	 * Age of the Moon (days past last new moon)
	 */
	MoonAge(false, R.string.MoonAge, R.string.MoonAgeKeywordDescription),
	/**
	 * Libration of the Moon
	 */
	Libration(false, R.string.Libration, R.string.LibrationKeywordDescription),
	/**
	 * Hour of the astronomical twilight if it exists
	 */
	AstronomicalTwilightStart(false, R.string.Astronomical, R.string.AstronomicalTwilightStartKeywordDescription),
	/**
	 * Hour of the end of the astronomical twilight if it exists
	 */
	AstronomicalTwilightEnd(false, R.string.Astronomical, R.string.AstronomicalTwilightEndKeywordDescription),
	/**
	 * Hour of the beginning of the nautical twilight
	 */
	NauticalTwilightStart(false, R.string.Nautical, R.string.NauticalTwilightStartKeywordDescription),
	/**
	 * Hour of the end of the nautical twilight
	 */
	NauticalTwilightEnd(false, R.string.Nautical, R.string.NauticalTwilightEndKeywordDescription),
	/**
	 * Hour of the beginning of the civil twilight
	 */
	CivilTwilightStart(false, R.string.Civil, R.string.CivilTwilightStartKeywordDescription),
	/**
	 * Hour of the end of the civil twilight
	 */
	CivilTwilightEnd(false, R.string.Civil, R.string.CivilTwilightEndKeywordDescription),
	LengthOfNight(false, R.string.LengthOfNight, R.string.LengthOfNightKeywordDescription),
	EquationOfTime(false, R.string.EquationOfTime, R.string.EquationOfTimeKeywordDescription),
	SunspotNumber(false, R.string.SunspotNumber, R.string.SunspotNumberKeywordDescription),
	/**
	 * Number of visible sunspots now
	 */
	VisibleSunspots(false, R.string.VisibleSunspots, R.string.VisibleSunspotsKeywordDescription),
	RadioFlux(false, R.string.RadioFlux, R.string.RadioFluxKeywordDescription),
	/**
	 * The angle between Earth, the object and the Sun
	 */
	PhaseAngle(false, R.string.PhaseAngle, R.string.PhaseAngleKeywordDescription),
	/**
	 * Julian date
	 */
	JulianDate(false, R.string.JD, R.string.JDKeywordDescription),
	SiderealTime(false, R.string.SiderialTime, R.string.SiderealTimeKeywordDescription),
	/**
	 * The name of a binary star
	 */
	BinaryName(false, R.string.BinaryName, R.string.BinaryNameKeywordDescription),
	/**
	 * The number of components of a multiple star
	 */
	NumberOfComponents(false, R.string.NumberComponents, R.string.NumberOfComponentsKeywordDescription),
	/**
	 * The angular distance between two components of a binary star
	 */
	Separation(true, R.string.Separation, R.string.SeparationKeywordDescription),
	/**
	 * The magnitude difference between two components of a binary star
	 */
	MagnitudeDifference(true, R.string.MagnitudeDifference, R.string.MagnitudeDifferenceKeywordDescription),
	/**
	 * The spectral type of a star
	 */
	SpectralType(false, R.string.SpectralType, R.string.SpectralTypeKeywordDescription),
	/**
	 * The parallax of a star
	 */
	Parallax(false, R.string.Parallax, R.string.ParallaxKeywordDescription),
	MagnitudeBV(false, R.string.magBV, R.string.MagnitudeBVKeywordDescription),
	/**
	 * Color index U-B
	 */
	MagnitudeUB(false, R.string.magUB, R.string.MagnitudeUBKeywordDescription),
	MagnitudeRI(false, R.string.magRI, R.string.MagnitudeRIKeywordDescription),
	/**
	 * Projected linear rotation velocity of a star
	 */
	vsini(false, R.string.vsini, R.string.vsiniKeywordDescription),
	/**
	 * The effective surface temperature of a star
	 */
	SurfaceTempK(false, R.string.SurfaceTemperature, R.string.SurfaceTemperatureKeywordDescription),
	RadialVelocity(false, R.string.RadialVelocity, R.string.RadialVelocityKeywordDescription),
	/**
	 * Is this star in a binary system
	 */
	Binary(false, R.string.Binary, R.string.BinaryKeywordDescription),
	Variable(false, R.string.Variable, R.string.VariableKeywordDescription),
	/**
	 * Distance in light years
	 */
	DistanceLy(false, R.string.Distance, R.string.DistanceKeywordDescription),
	/**
	 * Size of the deep sky object
	 */
	SizeDeepSky(false, R.string.Size, R.string.SizeDeepSkyKeywordDescription),
	NumberOfStars(false, R.string.NumberOfStars, R.string.NumberOfStarsKeywordDescription),
	/**
	 * Planetocentric declination of the Earth
	 */
	PlanetocentricDeclinationEarth(false, R.string.PlanetocentricDeclinationEarth,
			R.string.PlanetocentricDeclinationEarthKeywordDescription),
	/**
	 * Planetocentric declination of the Sun
	 */
	PlanetocentricDeclinationSun(false, R.string.PlanetocentricDeclinationSun,
			R.string.PlanetocentricDeclinationSunKeywordDescription),
	PositionAngle(false, R.string.PositionAngle, R.string.PositionAngleKeywordDescription),
	/*
	 * Position angle of two components of a double star
	 */
	PositionAngleBinary(false, R.string.PositionAngleBinary, R.string.PositionAngle),
	/*
	 * Longitude of Jupiter great red spot
	 */
	GreatRedSpotLongitude(false, R.string.GreatRedSpotLongitude, R.string.GreatRedSpotLongitudeDescription),
	/*
	 * System I longitude
	 */
	SystemI(false, R.string.SystemI, R.string.SystemIKeywordDescription),
	/*
	 * System II longitude
	 */
	SystemII(false, R.string.SystemII, R.string.SystemIIKeywordDescription),
	/**
	 * Only the first of the three transit slots has labels and a keyword; the other two use the
	 * no-argument constructor.
	 */
	NextGreatRedSpotTransit0(false, R.string.NextGreatRedSpotTransits,
			R.string.NextGreatRedSpotTransitsKeywordDescription),
	/**
	 * No-argument constructor: empty labels, keyword 0, single-line. bindValue writes a String
	 * value into these slots like the first one.
	 */
	NextGreatRedSpotTransit1,
	NextGreatRedSpotTransit2,

	LongitudeCentralMeridian(false, R.string.LongitudeCentralMeridian,
			R.string.LongitudeCentralMeridianKeywordDescription),

	LibrationLatitude(false, R.string.LibrationLat, R.string.LibrationLatitudeKeywordDescription),
	LibrationLongitude(false, R.string.LibrationLon, R.string.LibrationLongitudeKeywordDescription),
	SunColongitude(false, R.string.SunColongitude, R.string.SunColongitudeKeywordDescription),

	SelenographicSunLatitude(false, R.string.SelenographicSunLat, R.string.SelenographicSunLatKeywordDescription),

	SelenographicSunLongitude(false, R.string.SelenographicSunLon, R.string.SelenographicSunLonKeywordDescription),

	RingDiameterMajorAxis(false, R.string.RingDiameterMajorAxis, R.string.RingDiameterMajorAxisKeywordDescription),

	RingDiameterMinorAxis(false, R.string.RingDiameterMinorAxis, R.string.RingDiameterMinorAxisKeywordDescription),

	/**
	 * Type of an object
	 */
	Type(R.string.Type, true),
	DeepSkySubType(R.string.SubType, false),
	/**
	 * X-ray flux
	 */
	XRayFlux(false, R.string.XRayFlux, R.string.XRayFluxKeywordDescription),
	/**
	 * DistanceSatelliteTopo and AltitudeSatellite reuse the generic distance and altitude labels,
	 * and both are shown in km or miles by updateText.
	 */
	DistanceSatelliteTopo(false, R.string.Distance, R.string.DistanceKeywordDescription),
	AltitudeSatellite(false, R.string.Altitude, R.string.DistanceKeywordDescription),
	/*
	 * Speed of the satellite
	 */
	Velocitykmh(false, R.string.OrbitalVelocity, R.string.OrbitalVelocityKeywordDescription),
	Date(false, R.string.Date, R.string.DateDescription),
	SatelliteStart(false, R.string.SatelliteBegin, R.string.SatelliteBeginDescription),
	SatelliteHighest(false, R.string.SatelliteHighest, R.string.SatelliteHighestDescription),
	SatelliteEnd(false, R.string.SatelliteEnd, R.string.SatelliteEndDescription),

	CatalogNumber(false, R.string.CatalogNumber, R.string.CatalogNumberDescription),
	/*
	 * The object's name
	 */
	Name(true, R.string.Name, R.string.Name),
	LaunchDate(false, R.string.LaunchDate, R.string.LaunchDate),
	OperatorCountry(false, R.string.OperatorCountry, R.string.OperatorCountry),
	Purpose(false, R.string.Purpose, R.string.Purpose),
	OrbitType(false, R.string.OrbitType, R.string.OrbitType),
	LaunchSite(false, R.string.LaunchSite, R.string.LaunchDate),
	LaunchVehicle(false, R.string.LaunchVehicle, R.string.LaunchVehicle),
	Comments(false, R.string.Comments, R.string.Comments),
	Perigee(false, R.string.Perigee, R.string.Perigee),
	Apogee(false, R.string.Apogaeum, R.string.Apogaeum),
	/**
	 * Report about the object's visibility
	 */
	VisibilityReport(R.string.VisibilityReport, R.string.VisibilityReport, true, 0),
	Description(R.string.Description, R.string.Description, false, 0),
	DayVisibility(false, R.string.DayVisibility, R.string.DayVisibility),
	FavoriteToggler(false, R.string.FavoriteTogglers, R.string.FavoriteTogglers),
	SeenItToggler(false, R.string.SeenItToggler, R.string.SeenItToggler),
	YearVisibility(false, R.string.YearVisibility, R.string.YearVisibility),
	/**
	 * Complete report about the object containing its description
	 */
	CompleteReport(R.string.CompleteReport, R.string.CompleteReport, true, 0),
	/**
	 * Short report about the object without description
	 */
	ShortReport(R.string.CompleteReport, R.string.CompleteReport, true, 0),
	/**
	 * Very short report about the object
	 */
	CompactReport(R.string.CompactReport, R.string.CompactReport, true, 0),

	SatellitePeriod(false, R.string.Period, R.string.Period),

	NORADNumber(false, R.string.NORAD, R.string.NORADNumber),

	/**
	 * Single-label constructor with keyword 0; no switch handles it, so formatHtml returns "-" and
	 * both update methods leave the view unchanged.
	 */
	Default(R.string.Default, false);

	/**
	 * Label shown in compact table headers; getLabelResId and getTextColor(false) return it.
	 */
	public final int shortResId;
	/**
	 * Label for the details view; getTextColor(true) returns it.
	 */
	public final int longResId;
	/**
	 * Resource describing the field; 0 for constants built by the no-argument constructor, the
	 * two-argument constructor and the (int, int, boolean, int) constructor. getColumnWidth
	 * returns this value.
	 */
	public final int keywordResId;
	/**
	 * Assigned only by the no-argument constructor, so the other constants start at the int
	 * default 0; the field is not final, so it can be changed at run time.
	 */
	public int sortOrder;
	/** True for a column the table lets the user sort by a long press. */
	public boolean sortable;
	/**
	 * True marks rows that may wrap onto several lines, such as coordinates, rise and set times
	 * and the reports.
	 */
	public final boolean multiLine;

	/**
	 * Gives empty labels, keyword 0, sort order 0 and single-line; sortable keeps its default
	 * false.
	 */
	PhysicalDataTableField()
	{
		this.shortResId = R.string.EmptyString;
		this.longResId = R.string.EmptyString;
		this.keywordResId = 0;
		this.sortOrder = 0;
		this.multiLine = false;
	}

	/**
	 * The parameter named longResId is stored in shortResId and shortResId in longResId, so
	 * callers pass the header text first and the full name second.
	 */
	PhysicalDataTableField(int longResId, int shortResId, int keywordResId, boolean multiLine)
	{
		this.shortResId = longResId;
		this.longResId = shortResId;
		this.keywordResId = keywordResId;
		this.multiLine = multiLine;
	}

	/**
	 * Same swapped storage as the four-int constructor; keywordResId is always set to 0 here and
	 * never to the argument.
	 */
	PhysicalDataTableField(int longResId, int shortResId, boolean multiLine, int keywordResId)
	{
		this.shortResId = longResId;
		this.longResId = shortResId;
		this.keywordResId = 0;
		this.multiLine = multiLine;
	}

	/**
	 * One label resource serves as both short and long label.
	 */
	PhysicalDataTableField(int longResId, boolean multiLine)
	{
		this.shortResId = longResId;
		this.longResId = longResId;
		this.keywordResId = 0;
		this.multiLine = multiLine;
	}

	/**
	 * The boolean comes first so that this signature differs from the (int, boolean) one; the
	 * single label fills both label fields.
	 */
	PhysicalDataTableField(boolean multiLine, int longResId, int keywordResId)
	{
		this.shortResId = longResId;
		this.longResId = longResId;
		this.keywordResId = keywordResId;
		this.multiLine = multiLine;
	}

	/**
	 * Returns the keyword resource id as it stands, so the value is 0 for constants without a
	 * keyword description.
	 */
	@Override
	public final int getColumnWidth()
	{
		return keywordResId;
	}

	/**
	 * Picks the long label for the details view and the short one otherwise, returning a resource
	 * id, not a colour value.
	 */
	@Override
	public final int getTextColor(boolean isDetails)
	{
		if (isDetails)
			return longResId;

		return shortResId;
	}

	/**
	 * Always the short label, the same value as getTextColor(false).
	 */
	@Override
	public final int getLabelResId()
	{
		return shortResId;
	}

	/**
	 * Returns a listener only when the field has a description; callers must handle null, which
	 * means nothing is shown on a click.
	 */
	@Override
	public final View.OnClickListener createClickListener(final Context context, final LinearLayout linearLayout)
	{
		final DescriptiveSpannableString descriptiveSpannableString = new DescriptiveSpannableString(context, this);
		// fieldId is read from the DescriptiveSpannableString built for this constant; a value of
		// 0 or below means there is nothing to show.
		if (descriptiveSpannableString.fieldId > 0)
		{
			// The listener captures the context and layout given here, so the popup is anchored to
			// this linearLayout each time it is clicked.
			return new View.OnClickListener()
			{
				@Override
				public final void onClick(View v)
				{
					// Locks on the popup class so that two clicks handled on different threads
					// cannot run show at the same moment.
					synchronized (DescriptionPopupWindow.class)
					{
						DescriptionPopupWindow.show(context, linearLayout, context.getString(descriptiveSpannableString.fieldId));
					}
				}
			};
		}

		// Null, not a no-op listener, so a caller that sets it on a view leaves that view without
		// a click handler.
		return null;
	}

	/**
	 * Computes the shown value directly from objectToDisplay, date, the coordinate sets and
	 * starData and returns it as Spanned HTML; constants without a case return "-". The
	 * coordinates are in radians, and several cases cast objectToDisplay or its basis to a
	 * specific type, so a wrong object kind throws ClassCastException.
	 */
	public final Spanned formatHtml(Context context, CelestialObject objectToDisplay, DatePosition date, Coordinates3D equatorialCoordinates, Coordinates3D horizontalCoordinates, VariableStarData starData)
	{
		switch (this)
		{
			// Diameter and SemiMajorAxis read physicalData from the object's basis, which must be
			// a NaturalSatellite.
			case Diameter:
			{
				final PhysicalData physicalData = ((NaturalSatellite) objectToDisplay.getBasis()).physicalData;
				// The unit system comes from the shared preference "preferenceImperialUnits",
				// false if unset, so metric is the default.
				final boolean imperial = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preferenceImperialUnits", false);
				return PhysicalParameterText.formatDistance(physicalData.diameter, context, imperial);
			}
			case SemiMajorAxis:
			{
				final PhysicalData physicalData = ((NaturalSatellite) objectToDisplay.getBasis()).physicalData;
				final boolean imperial = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preferenceImperialUnits", false);
				return PhysicalParameterText.formatDistance(physicalData.semiMajorAxis, context, imperial);
			}
			// Both period fields read the same orbitalPeriod in days from NaturalSatellite
			// physical data.
			case OrbitalPeriod:
			case OrbitalPeriodMoon:
			{
				final double periodDays = ((NaturalSatellite) objectToDisplay.getBasis()).physicalData.orbitalPeriod;
				// This exact value is printed as "-" before any range test runs.
				if (periodDays == -9.999999E06)
					return Html.fromHtml("-");
				// The unit is chosen by size: 686.98 days passes 365 and is shown as years and
				// days, 27.32 days passes 2 and is shown as days and hours, and 1.77 days is shown
				// as hours and minutes. Math.abs makes negative periods follow the same
				// thresholds.
				if (Math.abs(periodDays) > 365.0)
					return Html.fromHtml(NiceLayout.formatYearsDays(periodDays));
				if (Math.abs(periodDays) > 2.0)
					return Html.fromHtml(NiceLayout.formatDaysHours(periodDays));
				return Html.fromHtml(NiceLayout.formatHoursMinutes(periodDays));
			}
			// horizontalCoordinates.x is an azimuth in radians, multiplied by 180/π to get
			// degrees.
			case Azimuth:
			{
				final double azimuthDegrees = horizontalCoordinates.x * 57.29577951308232;
				final StringBuilder builder = new StringBuilder();
				// The value is rounded to whole degrees, followed by the degree sign, a line break
				// and the direction in small grey text.
				CommonHelpers.appendRounded(azimuthDegrees, 0, builder, "\u00b0<br><small><font color=\"#AAAAAA\">");
				// The direction name is taken from the unrounded degrees converted back to
				// radians, so it does not depend on the rounding above.
				return Html.fromHtml(builder.append(Ephemeris.getDirectionName(context, Math.toRadians(azimuthDegrees))).toString());
			}
			// y is the altitude in radians; π/6 becomes 30° and prints with no decimals.
			case Altitude:
				return Html.fromHtml(NiceLayout.formatByPrecision(horizontalCoordinates.y * 57.29577951308232, 0) + "\u00b0");
			// All three constants format objectToDisplay.getMagnitude() with two decimals and no
			// unit.
			case Magnitude:
			case VarMagMin:
			case VarMagMax:
				return PhysicalParameterText.formatValueWithUnit(objectToDisplay.getMagnitude(), 2, "");
			// Three decimals for the amplitude, again from getMagnitude().
			case VarMagAmp:
				return PhysicalParameterText.formatValueWithUnit(objectToDisplay.getMagnitude(), 3, "");
			// starData is cast through Object to the calculator's data type: a different type
			// throws ClassCastException and null throws NullPointerException at getClass.
			// Otherwise the result is always the "unknown" string.
			case VarPeriod:
			case VarFreq:
				// the variable star data has to be the calculator's data
				((ShowStarVariableCalculator.StarVariableData) (Object) starData).getClass();
				return Html.fromHtml(context.getString(R.string.unknown));
			case VarType:
			{
				// The raw type code from starData is turned into a VariabilityType, whose
				// nameResId gives the localised name; starData must not be null here.
				final VariabilityType type = VariabilityTypeMap.Companion.parseType(starData.getType());
				return Html.fromHtml(context.getString(type.nameResId));
			}
			case VarClass:
			case VarName:
				((ShowStarVariableCalculator.StarVariableData) (Object) starData).getClass();
				return Html.fromHtml(context.getString(R.string.unknown));
			// Magnitude1 and Magnitude2 need a StarObject and take the primary or secondary
			// magnitude from its WDS data, with two decimals.
			case Magnitude1:
				return PhysicalParameterText.formatValueWithUnit(((StarObject) objectToDisplay).getWdsData(context).getPrimaryMagnitude(), 2, "");
			case Magnitude2:
				return PhysicalParameterText.formatValueWithUnit(((StarObject) objectToDisplay).getWdsData(context).getSecondaryMagnitude(), 2, "");
			// Rise and Set also show the azimuth of the event; the is24Hour flag of the date
			// chooses the clock style.
			case Rise:
				return PhysicalParameterText.formatRiseSetWithAzimuth(context, objectToDisplay.calculateRise(date), date.is24Hour());
			case Transit:
				// calculateCulmination is the meridian crossing; calculateTransit the lower one (hour angle ±π).
				return PhysicalParameterText.formatRiseSetTime(objectToDisplay.calculateCulmination(date), date.is24Hour());
			case AntiTransit:
				return PhysicalParameterText.formatRiseSetTime(objectToDisplay.calculateTransit(date), date.is24Hour());
			case Set:
				return PhysicalParameterText.formatRiseSetWithAzimuth(context, objectToDisplay.calculateSet(date), date.is24Hour());
			case BestVisibilityTime:
			{
				// findBestVisibleTime returns a new DatePosition, and its decimal hour and 24-hour
				// flag are used, not those of the given date.
				DatePosition dateTemp = SearchBestVisibility.findBestVisibleTime(10, date, objectToDisplay);
				double hourInt = dateTemp.getDecimalHour();
				boolean isDefaultOption24Hour = dateTemp.is24Hour();
				// The search result uses this value for no time found, which is printed as "-".
				if (hourInt == -9.999999E06)
					return Html.fromHtml("-");
				return Html.fromHtml(NiceLayout.formatTime(hourInt, isDefaultOption24Hour));
			}
			// Equatorial coordinates
			case RAGeo:
				// Radians are turned into degrees by 180/π and then into hours by dividing by 15:
				// π rad gives 180°, which gives 12 h.
				return PhysicalParameterText.formatRAHMSPositive(equatorialCoordinates.x * 57.29577951308232 / 15.0);
			case DeclinationGeo:
				// Declination in radians becomes degrees and is printed as degrees and minutes.
				return Html.fromHtml(NiceLayout.formatDegreesMinutes(equatorialCoordinates.y * 57.29577951308232));
			case RATopo:
				return PhysicalParameterText.formatRAHMSPositive(Ephemeris.getHourAngle(date, equatorialCoordinates.x) * 57.29577951308232 / 15.0);
			// The constellation is looked up in the star database for this object, and its
			// fullName is shown as it stands.
			case Constellation:
				return Html.fromHtml(DataBaseStarsHelper.Companion.getConstellationFor(context, objectToDisplay).fullName);
			// getDistance is read first, but only objects whose name is a solar-system body id get
			// a number.
			case Distance:
			{
				final double distance = objectToDisplay.getDistance();
				if (!CelestialObjectFactory.isSolarSystemBodyId(objectToDisplay.getName()))
					return Html.fromHtml("-");
				// Zero and positive infinity are both treated as having no distance and print "-";
				// other values print with precision 3.
				if (distance != 0.0 && distance != Double.POSITIVE_INFINITY)
					return Html.fromHtml(NiceLayout.formatByPrecision(distance, 3));
				return Html.fromHtml("-");
			}
			case DistanceSun:
			{
				// For a SolarSystemObject the z field of its heliocentric coordinates is shown as
				// the distance; any other object gets 0.0, which prints "-".
				final double distanceSun = objectToDisplay instanceof SolarSystemObject ? ((SolarSystemObject) objectToDisplay).heliocentricCoordinates.z : 0.0;
				if (!CelestialObjectFactory.isSolarSystemBodyId(objectToDisplay.getName()))
					return Html.fromHtml("-");
				if (distanceSun != 0.0 && distanceSun != Double.POSITIVE_INFINITY)
					return Html.fromHtml(NiceLayout.formatByPrecision(distanceSun, 3));
				return Html.fromHtml("-");
			}
			case HourAngle:
			{
				double t1 = Ephemeris.getHourAngle(date, equatorialCoordinates.x) * 57.29577951308232 / 15.0;
				if (t1 == -9.999999E06)
					return Html.fromHtml("-");
				return Html.fromHtml(NiceLayout.formatHms(t1));
			}
			// Elongation is defined only for solar-system bodies; other objects return "-" before
			// getElongation is called.
			case Elongation:
			{
				if (!CelestialObjectFactory.isSolarSystemBodyId(objectToDisplay.getName()))
					return Html.fromHtml("-");
				// getElongation is in radians; a value of -0.5 becomes about -28.6°.
				final double elongation = objectToDisplay.getElongation() * 57.29577951308232;
				if (Math.toRadians(elongation) == -99.9990005493164)
					return Html.fromHtml("-");
				final String east = context.getString(R.string.DirectionE);
				// The sign sets the side: below zero is west, zero or above is east, and the
				// magnitude is printed with no decimals, so -0.5 rad shows as 29° or so with W.
				final String directionText = elongation < 0.0 ? context.getString(R.string.DirectionW) : east;
				return Html.fromHtml(NiceLayout.formatByPrecision(Math.abs(elongation), 0) + "\u00b0 " + directionText);
			}
			case IlluminatedFraction:
			{
				if (!CelestialObjectFactory.isSolarSystemBodyId(objectToDisplay.getName()))
					return Html.fromHtml("-");
				// getPhase gives a fraction that is multiplied by 100: 0.42 becomes 42%. A
				// non-SolarSystemObject gets 0, which prints "-".
				final double percent = (objectToDisplay instanceof SolarSystemObject ? ((SolarSystemObject) objectToDisplay).getPhase() : 0.0) * 100.0;
				// A fraction of zero or below means nothing lit or no data, and both print "-".
				if (percent <= 0.0)
					return Html.fromHtml("-");
				return PhysicalParameterText.formatValueWithUnit(percent, 0, "%");
			}
			// The angular diameter is shown only for solar-system bodies and only when it is above
			// zero.
			case AngularDiameter:
			{
				if (!CelestialObjectFactory.isSolarSystemBodyId(objectToDisplay.getName()))
					return Html.fromHtml("-");
				// The angular diameter (radians) in degrees.
				final double diameterDegrees = Math.toDegrees(objectToDisplay.getAngularDiameter());
				if (diameterDegrees <= 0.0)
					return Html.fromHtml("-");
				return PhysicalParameterText.formatAngle(diameterDegrees);
			}
			// From, Maximum and To all need a MeteorShower basis and read the start, peak or end
			// date from it.
			case From:
			{
				final MeteorShower shower = (MeteorShower) objectToDisplay.getBasis();
				MyDateFormats.getInstance(context);
				final MutableDateTime dateTime = shower.startDate.getDateTime();
				// Printed as day and month in the DateFormats time zone, so a date of 12 August
				// prints as 12/08; the year is left out.
				return Html.fromHtml(DateTimeFormat.forPattern("dd/MM").withZone(DateFormats.getTimeZone()).print(dateTime));
			}
			case Maximum:
			{
				final MeteorShower shower = (MeteorShower) objectToDisplay.getBasis();
				MyDateFormats.getInstance(context);
				final MutableDateTime dateTime = shower.peakDate.getDateTime();
				return Html.fromHtml(DateTimeFormat.forPattern("dd/MM").withZone(DateFormats.getTimeZone()).print(dateTime));
			}
			case To:
			{
				final MeteorShower shower = (MeteorShower) objectToDisplay.getBasis();
				MyDateFormats.getInstance(context);
				final MutableDateTime dateTime = shower.endDate.getDateTime();
				return Html.fromHtml(DateTimeFormat.forPattern("dd/MM").withZone(DateFormats.getTimeZone()).print(dateTime));
			}
			// The zenithal hourly rate of the shower; zero or below shows the localised "var"
			// text.
			case ZHR:
			{
				final float zhr = ((MeteorShower) objectToDisplay.getBasis()).zenithHourlyRate;
				if (zhr > 0.0F)
					return Html.fromHtml(NiceLayout.formatByPrecision(zhr, 0));
				else
					return Html.fromHtml(context.getString(R.string.var));
			}
			// The WDS separation is divided by 3600, the factor from arcseconds to degrees, before
			// formatAngle gets it: 4.5 becomes 0.00125°.
			case Separation:
				return PhysicalParameterText.formatAngle(((StarObject) objectToDisplay).getWdsData(context).getSeparation() / 3600.0);
			// Secondary minus primary magnitude, so a 3.4 primary and a 5.1 secondary give 1.70;
			// the WDS data is fetched twice.
			case MagnitudeDifference:
				return PhysicalParameterText.formatValueWithUnit((((StarObject) objectToDisplay).getWdsData(context).getSecondaryMagnitude() - ((StarObject) objectToDisplay).getWdsData(context).getPrimaryMagnitude()), 2, "");
			// The type name comes from the object's basis, localised through the context.
			case Type:
				return Html.fromHtml(objectToDisplay.getBasis().getTypeName(context));
			// compute(date) must run before getLongVisibilityText, which reads what the
			// computation produced.
			case VisibilityReport:
			{
				VisibilityReport visibilityReport = new VisibilityReport(context, objectToDisplay);
				visibilityReport.compute(date);
				return Html.fromHtml(visibilityReport.getLongVisibilityText());
			}
			// Uses only the locally stored description; if it is null the field shows "-".
			case Description:
			{
				final String description = ObjectDescriptionsServiceHelper.getDescription(context, objectToDisplay.getName());
				if (description != null)
					return Html.fromHtml(description);
				return Html.fromHtml("-");
			}
			// Builds a full report: best-visibility heading, rise and set, magnitude, equatorial
			// and horizontal coordinates, an optional description paragraph and the visibility
			// text last.
			case CompleteReport:
			{
				// The report's own context and object are used for every later step, not the
				// method arguments.
				CompleteReport completeReport = new CompleteReport(context, objectToDisplay);
				final Context reportContext = completeReport.context;
				final CelestialObject reportObject = completeReport.celestialObject;
				// The visibility report is computed for the requested date before its text is read
				// at the end.
				completeReport.visibility = new VisibilityReport(reportContext, reportObject);
				completeReport.visibility.compute(date);
				// The short description is first read through the download service obtained from
				// the Hilt entry point; any exception on that path falls back to the helper below.
				try
				{
					ObjectDescriptionsDownloadService downloadService = EntryPointAccessors.fromApplication(reportContext.getApplicationContext(),
							ObjectDescriptionsEntryPoint.class).getObjectDescriptionsDownloadService();
					completeReport.description = downloadService.databaseManager.getShortDescriptionFromObjectID(reportObject.getName());
				} catch (Exception e)
				{
					// fall back to the locally stored description
					completeReport.description = ObjectDescriptionsServiceHelper.getDescription(reportContext, reportObject.getName());
				}
				// Rise and set are computed separately for the date and combined into one text in
				// the date's clock style.
				completeReport.riseSetText = NiceLayout.formatRiseSet(reportContext, reportObject.calculateRise(date),
						reportObject.calculateSet(date), date.is24Hour());
				final Coordinates3D equatorial = reportObject.getEquatorialCoordinates();
				final Coordinates3D horizontal = new Coordinates3D();
				// Horizontal coordinates are derived from the object's current equatorial ones for
				// this date, using the shared refraction calculator for altitude.
				Ephemeris.setHorizontalFromCoords(date, equatorial, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
				completeReport.equatorialText = NiceLayout.formatRaDec(equatorial.toDegrees()).toString();
				completeReport.horizontalText = NiceLayout.formatAzimuthAltitude(reportContext, horizontal.toDegrees()).toString();
				final float magnitude = reportObject.getMagnitude();
				completeReport.brightness = magnitude;
				// A magnitude of -99 or below counts as unknown, so no mv text is built and the
				// html below gets only a line break in its place.
				if (magnitude > -99.0F)
					completeReport.magnitudeText = reportContext.getString(R.string.mvequals, NiceLayout.formatByPrecision(magnitude, 1));
				final DatePosition bestDate = SearchBestVisibility.findBestVisibleTime(10, date, reportObject);
				completeReport.bestVisibilityText = reportContext.getString(R.string.BestVisibility) + ": "
						+ NiceLayout.formatTime(bestDate.getDecimalHour(), bestDate.is24Hour());
				// The html grows in this order: heading, rise/set followed by two non-breaking
				// spaces, magnitude or a bare break, equatorial line, horizontal line.
				String html = MiscUtils.appendAll(new StringBuilder("<h1>"), completeReport.bestVisibilityText, "</h1>");
				html = MiscUtils.appendAll(new StringBuilder(html), completeReport.riseSetText, " &nbsp;&nbsp; ");
				// The same -99 test decides between adding the magnitude text and adding a plain
				// break, which keeps the lines after it aligned either way.
				html = completeReport.brightness > -99.0F
						? MiscUtils.appendAll(new StringBuilder(html), completeReport.magnitudeText, "<br>")
						: html.concat("<br>");
				html = MiscUtils.appendAll(new StringBuilder(html), completeReport.equatorialText, "<br>");
				html = MiscUtils.appendAll(new StringBuilder(html), completeReport.horizontalText, "<br>");
				// The description paragraph is added only when one was found, so the report still
				// renders when both lookups yield null.
				if (completeReport.description != null)
					html = MiscUtils.appendAll(CommonHelpers.builderOf(html, "<p>"), completeReport.description, "</p>");
				// The visibility text always closes the report in its own paragraph.
				return Html.fromHtml(CommonHelpers.builderOf(html, "<p>")
						.append(completeReport.visibility.getLongVisibilityText()).append("</p>").toString());
			}
			// Same steps as CompleteReport but without any description lookup; the visibility
			// report is still computed and appended.
			case ShortReport:
			{
				// ShortReport keeps its visibility report in the report field, which must be
				// computed before the final text is built.
				ShortReport shortReport = new ShortReport(context, objectToDisplay);
				final Context reportContext = shortReport.context;
				final CelestialObject reportObject = shortReport.celestialObject;
				shortReport.report = new VisibilityReport(reportContext, reportObject);
				shortReport.report.compute(date);
				shortReport.riseSetText = NiceLayout.formatRiseSet(reportContext, reportObject.calculateRise(date),
						reportObject.calculateSet(date), date.is24Hour());
				final Coordinates3D equatorial = reportObject.getEquatorialCoordinates();
				final Coordinates3D horizontal = new Coordinates3D();
				Ephemeris.setHorizontalFromCoords(date, equatorial, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
				shortReport.equatorialText = NiceLayout.formatRaDec(equatorial.toDegrees()).toString();
				shortReport.horizontalText = NiceLayout.formatAzimuthAltitude(reportContext, horizontal.toDegrees()).toString();
				final float magnitude = reportObject.getMagnitude();
				shortReport.brightness = magnitude;
				if (magnitude > -99.0F)
					shortReport.magnitudeText = reportContext.getString(R.string.mvequals, NiceLayout.formatByPrecision(magnitude, 1));
				final DatePosition bestDate = SearchBestVisibility.findBestVisibleTime(10, date, reportObject);
				shortReport.bestVisibilityText = reportContext.getString(R.string.BestVisibility) + ": "
						+ NiceLayout.formatTime(bestDate.getDecimalHour(), bestDate.is24Hour());
				// Heading, rise/set, magnitude or break, and equatorial text are added in the same
				// order as in CompleteReport.
				String html = MiscUtils.appendAll(new StringBuilder("<h1>"), shortReport.bestVisibilityText, "</h1>");
				html = MiscUtils.appendAll(new StringBuilder(html), shortReport.riseSetText, " &nbsp;&nbsp; ");
				html = shortReport.brightness > -99.0F
						? MiscUtils.appendAll(new StringBuilder(html), shortReport.magnitudeText, "<br>")
						: html.concat("<br>");
				html = MiscUtils.appendAll(new StringBuilder(html), shortReport.equatorialText, "<br>");
				// The horizontal line and its break come next, then the visibility paragraph
				// closes the text.
				return Html.fromHtml(CommonHelpers.builderOf(MiscUtils.appendAll(new StringBuilder(html),
						shortReport.horizontalText, "<br>"), "<p>")
						.append(shortReport.report.getLongVisibilityText()).append("</p>").toString());
			}
			// The shortest report: rise/set, coordinates, magnitude and best time, with no
			// visibility computation and no description.
			case CompactReport:
			{
				CompactReport compactReport = new CompactReport(context, objectToDisplay);
				final CelestialObject reportObject = compactReport.celestialObject;
				final RiseSetEvent riseEvent = reportObject.calculateRise(date);
				final RiseSetEvent setEvent = reportObject.calculateSet(date);
				final boolean is24Hour = date.is24Hour();
				final Context reportContext = compactReport.context;
				compactReport.riseSetText = NiceLayout.formatRiseSet(reportContext, riseEvent, setEvent, is24Hour);
				final Coordinates3D equatorial = reportObject.getEquatorialCoordinates();
				final Coordinates3D horizontal = new Coordinates3D();
				Ephemeris.setHorizontalFromCoords(date, equatorial, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
				compactReport.equatorialText = NiceLayout.formatRaDec(equatorial.toDegrees()).toString();
				compactReport.horizontalText = NiceLayout.formatAzimuthAltitude(reportContext, horizontal.toDegrees()).toString();
				final float magnitude = reportObject.getMagnitude();
				compactReport.brightness = magnitude;
				if (magnitude > -99.0F)
					compactReport.magnitudeText = reportContext.getString(R.string.mvequals, NiceLayout.formatByPrecision(magnitude, 1));
				final DatePosition bestDate = SearchBestVisibility.findBestVisibleTime(10, date, reportObject);
				compactReport.bestVisibilityText = reportContext.getString(R.string.BestVisibility) + ": "
						+ NiceLayout.formatTime(bestDate.getDecimalHour(), bestDate.is24Hour());
				String html = MiscUtils.appendAll(new StringBuilder("<h1>"), compactReport.bestVisibilityText, "</h1>");
				html = MiscUtils.appendAll(new StringBuilder(html), compactReport.riseSetText, " &nbsp;&nbsp; ");
				html = compactReport.brightness > -99.0F
						? MiscUtils.appendAll(new StringBuilder(html), compactReport.magnitudeText, "<br>")
						: html.concat("<br>");
				html = MiscUtils.appendAll(new StringBuilder(html), compactReport.equatorialText, "<br>");
				// Ends after the horizontal coordinates and their break; nothing else is added.
				return Html.fromHtml(new StringBuilder(html).append(compactReport.horizontalText).append("<br>").toString());
			}
			default:
				return Html.fromHtml("-");
		}
	}

	/**
	 * Same as updateText with isOminousValue false, so every field gets its short form.
	 */
	@Override
	public final void bindText(Context context, NiceTextView niceTextView, double value)
	{
		updateText(context, niceTextView, value, false);
	}

	/**
	 * Handles values that are not plain numbers; the runtime type of value must match the field
	 * (DatePosition, Constellation or String) or the cast throws ClassCastException. Other fields
	 * leave the view as it is.
	 */
	@Override
	public final void bindValue(NiceTextView niceTextView, Object value)
	{
		switch (this)
		{
			// The date is shown on one line, and the weekday goes on the next after a break.
			case PerihelionDate:
			{
				final DatePosition datePosition = (DatePosition) value;
				final MyDateFormats formats = MyDateFormats.getInstance(niceTextView.getContext());
				final StringBuilder builder = new StringBuilder(DateFormats.formatDate(datePosition.getDateTime())).append("<br>");
				final MutableDateTime dateTime = datePosition.getDateTime();
				// The weekday is upper-cased in the app's current locale, not the system default.
				niceTextView.setTextHtml(builder.append(formats.dateFormats.formatDayOfWeek(dateTime).toUpperCase(LanguageSetting.currentLocale)).toString());
				break;
			}
			// The view formats the Constellation itself; value must be a Constellation.
			case Constellation:
				niceTextView.setTextConstellation((Constellation) value);
				break;
			// Every one of these fields takes a ready-made string that is shown unchanged; a null
			// value is passed on to setText as is.
			case VarType:
			case VarClass:
			case VarName:
			case From:
			case Maximum:
			case To:
			case BinaryName:
			case SpectralType:
			case Binary:
			case Variable:
			case SizeDeepSky:
			case NextGreatRedSpotTransit0:
			case NextGreatRedSpotTransit1:
			case NextGreatRedSpotTransit2:
			case Type:
			case DeepSkySubType:
			case XRayFlux:
			case Name:
			case OperatorCountry:
			case Purpose:
			case OrbitType:
			case LaunchSite:
			case LaunchVehicle:
			case Comments:
				niceTextView.setText((String) value);
				break;
			// Date only, with no weekday line, unlike PerihelionDate.
			case LaunchDate:
			{
				final DatePosition datePosition = (DatePosition) value;
				MyDateFormats.getInstance(niceTextView.getContext());
				niceTextView.setTextHtml(DateFormats.formatDate(datePosition.getDateTime()));
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Formats a precomputed number for this field into the view. isOminousValue picks a longer
	 * form for some fields, such as DMS instead of DM or HMS instead of HM; fields without a case
	 * leave the view unchanged.
	 */
	@Override
	public final void updateText(Context context, NiceTextView niceTextView, double value, boolean isOminousValue)
	{
		switch (this)
		{
			// Value in km; the view decides between kilometres and miles.
			case Diameter:
				niceTextView.setTextKmMi(value);
				break;
			case Mass:
				// These physical quantities are narrowed to float before the unit formatters get
				// them.
				niceTextView.setText1024kgEarthUnits((float) value);
				break;
			case Density:
				niceTextView.setTextDensitykgm3((float) value);
				break;
			case Gravity:
				niceTextView.setTextUnitms2((float) value);
				break;
			case EscapeVelocity:
				niceTextView.setTextUnitkms((float) value);
				break;
			case RotationPeriod:
				// hours to days
				niceTextView.setTextYDHMAuto(value / 24.0);
				break;
			// Value in hours; 24 becomes 1.0 day before the automatic years/days/hours formatting.
			case LengthOfDay:
				niceTextView.setTextYDHMAuto(value / 24.0);
				break;
			// A size of zero or below is treated as missing and shows "-".
			case SemiMajorAxis:
			case Perigee:
			case Apogee:
				if (value <= 0)
					niceTextView.setText("-");
				else
					niceTextView.setTextKmMi(value);
				break;
			// Value already in AU, with the same zero-or-below rule.
			case SemiMajorAxisAU:
				if (value <= 0)
					niceTextView.setText("-");
				else
					niceTextView.setTextAU(value);
				break;
			// Unlike Aphelion below, no zero check is made, so a zero perihelion is shown as a
			// distance.
			case Perihelion:
				niceTextView.setTextKmMi(value);
				break;
			case Aphelion:
				if (value <= 0)
					niceTextView.setText("-");
				else
					niceTextView.setTextKmMi(value);
				break;
			// Value in days, passed without conversion, while RotationPeriod above is divided by
			// 24 first.
			case OrbitalPeriod:
			case OrbitalPeriodMoon:
				if (value <= 0)
					niceTextView.setText("-");
				else
					niceTextView.setTextYDHMAuto(value);
				break;
			case OrbitalVelocity:
				niceTextView.setTextUnitkms((float) value);
				break;
			case OrbitalInclination:
				niceTextView.setTextDegrees(value, 1);
				break;
			// Four decimals for the eccentricity, with no unit.
			case OrbitalEccentricity:
				niceTextView.setTextValueWithUnit(value, 4, "");
				break;
			case AxialTilt:
				niceTextView.setTextDegrees(value, 1);
				break;
			case MeanTemperature:
				niceTextView.setTextUnitCelsius((float) value);
				break;
			case SurfacePressure:
				niceTextView.setTextUnitBar((float) value);
				break;
			case Moons:
				niceTextView.setTextValueWithUnit(value, 0, "");
				break;
			case DiscoveryYear:
				niceTextView.setTextDiscoveryYear((float) value);
				break;
			case Epoch:
				niceTextView.setTextNumber(value, 5);
				break;
			case MeanAnomaly:
				niceTextView.setTextDegrees(value, 6);
				break;
			case ArgumentPerihelion:
				niceTextView.setTextDegrees(value, 4);
				break;
			case AscendingNode:
				niceTextView.setTextDegrees(value, 4);
				break;
			case AbsoluteMagnitude:
				niceTextView.setTextNumber(value, 2);
				break;
			case SlopeParameter:
				niceTextView.setTextNumber(value, 2);
				break;
			// The long form prints degrees, minutes and seconds, and the short form rounds to
			// whole degrees; both add the direction name in brackets.
			case Azimuth:
				if (isOminousValue)
				{
					// The direction name is found by converting the degree value back to radians.
					niceTextView.setText(Html.fromHtml(NiceLayout.formatDegreesMinutesSeconds(value) + "  <small>(" + Ephemeris.getDirectionName(niceTextView.getContext(), Math.toRadians(value)) + ")"));
				} else
				{
					final StringBuilder builder = new StringBuilder();
					// Rounded to no decimals and followed by the degree sign, two spaces and the
					// opening of the small bracketed direction.
					CommonHelpers.appendRounded(value, 0, builder, "\u00b0  <small>(");
					niceTextView.setText(Html.fromHtml(builder.append(Ephemeris.getDirectionName(niceTextView.getContext(), Math.toRadians(value))).append(")").toString()));
				}
				break;
			// The long form is left to the view's own altitude formatter, and the short form is
			// the rounded degrees with a degree sign.
			case Altitude:
				if (isOminousValue)
				{
					niceTextView.setTextAltitudeLong(value);
				} else
				{
					final StringBuilder builder = new StringBuilder();
					CommonHelpers.appendRounded(value, 0, builder, "\u00b0");
					niceTextView.setText(builder);
				}
				break;
			// Magnitude, Magnitude1 and Magnitude2 are all shown with one decimal.
			case Magnitude:
			case Magnitude1:
			case Magnitude2:
				if (isOminousValue)
					niceTextView.setTextNumber(value, 1);
				else
					niceTextView.setTextNumber(value, 1);
				break;
			case VarMagMin:
			case VarMagMax:
				niceTextView.setTextNumber(value, 2);
				break;
			case VarMagAmp:
				niceTextView.setTextNumber(value, 3);
				break;
			// A period of 0 counts as unknown; otherwise the value is shown with three decimals
			// and a "d" unit.
			case VarPeriod:

				if (value == 0)
				{
					niceTextView.setText(context.getString(R.string.unknown));
				} else
				{

					niceTextView.setTextValueWithUnit(value, 3, "d");
				}

				break;
			// Shows the reciprocal of value with the unit c/d: 0.5 gives 2.000.
			case VarFreq:

				if (value == 0)
				{
					niceTextView.setText(context.getString(R.string.unknown));
				} else
				{

					// The zero test above keeps this from producing an infinite reciprocal.
					niceTextView.setTextValueWithUnit(1 / value, 3, "c/d");
				}

				break;
			// Value in hours for both geocentric and topocentric right ascension.
			case RAGeo:
			case RATopo:
				if (isOminousValue)
					niceTextView.setTextRAHMSPositive(value);
				else
					niceTextView.setTextRAHMSPositive(value);
				break;
			// The long form prints degrees, minutes and seconds, and the short form degrees and
			// minutes.
			case DeclinationGeo:
			case DeclinationTopo:
			case EclipticLongitudeGeo:
			case EclipticLatitudeGeo:
			case EclipticLongitudeHelio:
			case EclipticLatitudeHelio:
				// All six angle fields here are taken in degrees.
				if (isOminousValue)
					niceTextView.setTextDegreesDMS(value);
				else
					niceTextView.setTextDegreesDM(value);
				break;
			// Value in AU; the view converts it to km or miles.
			case Distance:
			case DistanceSun:
				niceTextView.setTextKmMiFromAU(value);
				break;
			// Value stays in AU for display.
			case DistanceAU:
			case DistanceEarthAU:
				niceTextView.setTextAU(value);
				break;
			// Value in hours; the long form adds seconds.
			case HourAngle:
				if (isOminousValue)
					niceTextView.setTextRAHMS(value);
				else
					niceTextView.setTextRAHM(value);
				break;
			case Elongation:
				if (isOminousValue)
					niceTextView.setTextDegrees(value, 0);
				else
					niceTextView.setTextDegrees(value, 0);
				break;
			case AngularVelocity:
				niceTextView.setTextAngularVelocity(value);
				break;
			// A fraction of zero or below shows "-", and anything else is shown as a percentage
			// with one decimal.
			case IlluminatedFraction:

				if (isOminousValue)
				{
					if (value <= 0)
						niceTextView.setText("-");
					else
						niceTextView.setTextValueWithUnit(value, 1, "%");
				} else
				{
					if (value <= 0)
						niceTextView.setText("-");
					else
						niceTextView.setTextValueWithUnit(value, 1, "%");
				}
				break;
			case AngularDiameter:

				if (isOminousValue)
					niceTextView.setTextAngle(value, 1);
				else
					niceTextView.setTextAngle(value, 1);
				break;
			case ZHR:
				niceTextView.setTextZHRUnit(value);
				break;
			// Velocities are rounded to whole numbers and followed by the localised km/s unit.
			case MeteorVelocity:
			case vsini:
			case RadialVelocity:
			{
				// This exact value is shown as "-" and nothing else is written.
				if (value == -99.9990005493164)
				{
					niceTextView.setText("-");
					break;
				}
				final StringBuilder builder = new StringBuilder();
				// The rounded value is followed by a space and then the unit.
				CommonHelpers.appendRounded(value, 0, builder, " ");
				niceTextView.setText(Html.fromHtml(builder.append(niceTextView.getContext().getString(R.string.kms)).toString()));
				break;
			}
			// Equation of time is shown in minutes and seconds.
			case EquationOfTime:
				niceTextView.setTextMS(value);
				break;
			case SunspotNumber:
			case VisibleSunspots:
			case RadioFlux:
			case NumberOfStars:
				niceTextView.setTextValueWithUnit(value, 0, "");
				break;
			case PhaseAngle:
				if (isOminousValue)
					niceTextView.setTextDegrees(value, 1);
				else
					niceTextView.setTextDegrees(value, 1);
				break;
			// Six decimals for the Julian date.
			case JulianDate:
				niceTextView.setTextValueWithUnit(value, 6, "");
				break;
			// Value in decimal hours, printed as hours:minutes:seconds.
			case SiderealTime:
			{
				// This value shows "-" and leaves the case early.
				if (value == -9.999999E06)
				{
					niceTextView.setText("-");
					break;
				}
				// split decimal hours into hours, minutes and seconds
				String text = "-";
				if (value != -9.999999E06)
				{
					// Each part is truncated toward zero: 1.765625 h gives 1 h, 45.9375 min gives
					// 45 min, and 0.9375 × 60 = 56.25 gives 56 s, so the quarter second is
					// dropped.
					final int hours = (int) value;
					// The remainder is scaled to minutes, and below to seconds, keeping the sign
					// of value.
					final double minutesDecimal = (value - hours) * 60.0;
					final int minutes = (int) minutesDecimal;
					final int seconds = (int) ((minutesDecimal - minutes) * 60.0);
					// For -0.5 the hours truncate to 0 and only the minutes are negative (-30), so
					// the sign is taken from any of the three parts and the digits from their
					// absolute values.
					final String sign = hours < 0 || minutes < 0 || seconds < 0 ? "-" : "";
					final int absHours = Math.abs(hours);
					final int absMinutes = Math.abs(minutes);
					final int absSeconds = Math.abs(seconds);
					// Hours come after the sign, then two-digit minutes and seconds joined by
					// colons.
					text = TextBuilderHelpers.prefixedBuilder(absHours, sign, ":").append(NiceLayout.twoDigits(absMinutes))
							.append(":").append(NiceLayout.twoDigits(absSeconds)).toString();
				}
				niceTextView.setText(Html.fromHtml(text));
				break;
			}
			case NumberOfComponents:
				niceTextView.setTextValueWithUnit(value, 0, "");
				break;
			case Separation:
				niceTextView.setTextAngle(value, 2);
				break;
			case MagnitudeDifference:
			case MagnitudeBV:
			case MagnitudeUB:
			case MagnitudeRI:
				niceTextView.setTextNumber(value, 2);
				break;
			case Parallax:
				niceTextView.setTextValueWithUnit(value, 2, "mas");
				break;
			case SurfaceTempK:
				niceTextView.setTextValueWithUnit(value, 0, "K");
				break;
			// Value in light years, formatted by the view.
			case DistanceLy:
				niceTextView.setTextLightyears(value);
				break;
			// Planetary angles and central meridian longitudes are all shown in degrees with one
			// decimal.
			case PlanetocentricDeclinationEarth:
			case PlanetocentricDeclinationSun:
			case PositionAngle:
			case PositionAngleBinary:
			case GreatRedSpotLongitude:
			case SystemI:
			case SystemII:
			case LongitudeCentralMeridian:
				niceTextView.setTextDegrees(value, 1);
				break;
			// Latitude and longitude formatters that use the view's context for the hemisphere
			// text.
			case LibrationLatitude:
				niceTextView.setText(NiceLayout.formatLatitude(niceTextView.getContext(), value));
				break;
			case LibrationLongitude:
				niceTextView.setText(NiceLayout.formatLongitude(niceTextView.getContext(), value));
				break;
			case SunColongitude:
			case SelenographicSunLatitude:
			case SelenographicSunLongitude:
				niceTextView.setTextDegrees(value, 1);
				break;
			// Ring axes are angles with one decimal.
			case RingDiameterMajorAxis:
			case RingDiameterMinorAxis:
				niceTextView.setTextAngle(value, 1);
				break;
			// Satellite distance and altitude are in km, shown in km or miles by the view.
			case DistanceSatelliteTopo:
			case AltitudeSatellite:
				niceTextView.setTextKmMi(value);
				break;
			// Speed in km/h, narrowed to float; the view's imperialUnits flag picks the unit.
			case Velocitykmh:
			{
				final float fValue = (float) value;
				if (niceTextView.imperialUnits)
				{
					// Kilometres to miles by 0.621371192237: 27600 km/h becomes about 17150 mi/h,
					// with no decimals.
					niceTextView.setTextValueWithUnit(fValue * 0.621371192237, 0, niceTextView.getContext().getString(R.string.Unitmih));
				} else
				{
					niceTextView.setTextValueWithUnit(fValue, 0, niceTextView.getContext().getString(R.string.Unitkmh));
				}
				break;
			}
			// Catalog numbers are printed with no decimals.
			case CatalogNumber:
				niceTextView.setTextNumber(value, 0);
				break;
			// A period of zero or below shows "-"; otherwise it is shown as a duration in hours,
			// minutes and seconds.
			case SatellitePeriod:
				if (value <= 0)
					niceTextView.setText("-");
				else
					niceTextView.setTextHMSDuration(value);
				break;
			// NORAD numbers are printed as whole numbers with no unit.
			case NORADNumber:
				niceTextView.setTextValueWithUnit(value, 0, "");
				break;
			// Fields with no numeric form, such as the string and report fields, leave the view's
			// text unchanged.
			default:
				break;
		}
	}
}
