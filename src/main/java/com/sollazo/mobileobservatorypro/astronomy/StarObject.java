/*
 * Wraps a Star catalog record with the extra designations and physical data used for display, and
 * answers the CelestialObject queries for it. Positions come from the record's RA/Dec, shifted
 * linearly by proper motion times the elapsed years. getLabel, getNote and getExtraInfo choose
 * among the name fields and catalog numbers so that no text is repeated. fillInformation assembles
 * the quick-info rows from these pieces plus a constellation lookup and rise/set events.
 * getWdsData loads double-star data from the stars database on first use and caches it in wdsData.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Html;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.database.WDSData;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.EventManager;
import com.sollazo.mobileobservatorypro.events.EventsObjects;
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import java.util.Objects;

import unnamed.GraphicsHelpers;
import unnamed.MiscUtils;
import unnamed.CommonHelpers;

public class StarObject extends CelestialObject
{
	public String alternateName;
	public String bayerName;
	public String flamsteedName;
	public String properName;
	public String glieseName;
	public String catalogName;
	/**
	 * Filled by getWdsData: null means no lookup has run yet, while an empty WDSData means a
	 * lookup ran and found nothing.
	 */
	public WDSData wdsData;
	public float parallax;
	public int hdNumber;
	public float minVariableMagnitude;
	public float maxVariableMagnitude;
	public float colorIndex;
	public float spectralIndex;
	public int hipNumber;
	public int hrNumber;
	public String spectralClass;
	public float radialVelocity;
	public float semiMajorAxis;

	/**
	 * -0.5667 degrees expressed in radians (about -0.00989), returned by getRiseSetAltitude.
	 */
	public final double refractionAngle = Math.toRadians(-0.5667);
	/**
	 * The wrapped record; name, magnitude, coordinates and proper motion are read from it, not
	 * from this object's own fields.
	 */
	public Star star;

	public StarObject(BasisCelestialObject pObject)
	{
		super(pObject.designation);
		alternateName = "";
		bayerName = "";
		flamsteedName = "";
		properName = "";
		glieseName = "";
		catalogName = "";
		wdsData = null;
		// The cast throws ClassCastException for any BasisCelestialObject that is not a Star.
		// Numeric fields such as parallax and hdNumber stay 0 until a caller sets them.
		star = (Star) pObject;
	}

	public StarObject(StarObject pObject)
	{
		super(pObject);
		alternateName = "";
		bayerName = "";
		flamsteedName = "";
		properName = "";
		glieseName = "";
		catalogName = "";
		wdsData = null;

		try
		{
			// If pObject.star is null, copy() throws before anything else is copied, and the empty
			// catch leaves star null and every field at the defaults set above.
			star = pObject.star.copy();

			parallax = pObject.parallax;
			colorIndex = pObject.colorIndex;
			spectralIndex = pObject.spectralIndex;
			bayerName = pObject.bayerName;
			flamsteedName = pObject.flamsteedName;
			hipNumber = pObject.hipNumber;
			hdNumber = pObject.hdNumber;
			hrNumber = pObject.hrNumber;
			spectralClass = pObject.spectralClass;
			properName = pObject.properName;
			glieseName = pObject.glieseName;
			catalogName = pObject.catalogName;
			minVariableMagnitude = pObject.minVariableMagnitude;
			maxVariableMagnitude = pObject.maxVariableMagnitude;
			radialVelocity = pObject.radialVelocity;
			semiMajorAxis = pObject.semiMajorAxis;
			alternateName = pObject.alternateName;
			// wdsData is shared with the source object, not copied.
			wdsData = pObject.wdsData;
		}
		catch (Exception ex)
		{
		}
	}

	
	public final String getShortName(Context pContext)
	{
		return star.name;
	}

	@Override
	public final String getDisplayName(Context pContext)
	{
		return star.name;
	}

	
	public final int getDrawPriority()
	{
		return 15;
	}

	@Override
	public final double getRiseSetAltitude()
	{
		return refractionAngle;
	}

	
	public final double getPhaseAngle(double pJd)
	{
		return 0.0;
	}

	@Override
	public final int getKind()
	{
		return 100;
	}

	@Override
	public final BasisCelestialObject getBasis()
	{
		return star;
	}

	@Override
	public final byte getTypeByte()
	{
		return 0;
	}

	@Override
	public final CelestialObjectFactory.Type getType()
	{
		return CelestialObjectFactory.Type.Star;
	}

	@Override
	public final float getMagnitude()
	{
		return star.magnitude;
	}

	@Override
	public final String getNote()
	{
		// Builds a comma-separated list of the other designations, skipping any that equals
		// star.name; the Gliese name is also skipped when it equals the Flamsteed name. For
		// example, flamsteedName "3 Xyz" with hrNumber 12 and hdNumber 345 gives "3 Xyz, HR 12, HD
		// 345". The name fields must be non-null; both constructors start them as empty strings.
		String lNote = "";

		if (flamsteedName.length() > 0 && !star.name.equals(flamsteedName))
			lNote = lNote + flamsteedName;

		if (bayerName.length() > 0 && !star.name.equals(bayerName))
		{
			if (lNote.length() > 0)
				lNote += ", ";
			lNote = lNote + bayerName;
		}

		if (glieseName.length() > 0 && !star.name.equals(glieseName) && !glieseName.equals(flamsteedName))
		{
			if (lNote.length() > 0)
				lNote += ", ";
			lNote = lNote + glieseName;
		}

		if (hrNumber > 0)
		{
			if (lNote.length() > 0)
				lNote += ", ";
			lNote += "HR " + Integer.toString(hrNumber);
		}

		if (hdNumber > 0)
		{
			if (lNote.length() > 0)
				lNote += ", ";
			lNote += getHdLabel();
		}

		if (hipNumber > 0)
		{
			if (lNote.length() > 0)
				lNote += ", ";

			lNote += "HIP " + Integer.toString(hipNumber);
		}

		if (catalogName.length() > 0 && !star.name.equals(catalogName))
		{
			if (lNote.length() > 0)
				lNote += ", ";
			lNote = lNote + catalogName;
		}

		// Reads the Star record's hdNumber, not this object's, and appends star.name itself when
		// that name does not contain "HD".
		if (!star.name.contains("HD") && star.hdNumber > 0)
		{
			if (lNote.length() > 0)
				lNote += ", ";
			lNote = lNote + star.name;
		}

		return lNote;
	}

	@Override
	public final String getCatalogName(Context pContext)
	{
		// The "_(star)" suffix is passed only when the current language is "en"; otherwise the
		// empty string is passed.
		String lDestignationPostFix = "";
		if (LanguageSetting.currentLanguage.equals("en"))
			lDestignationPostFix = "_(star)";
		return CommonHelpers.appendTwoToString(new StringBuilder(), star.name, lDestignationPostFix);
	}

	@Override
	public final String getLabel(Context pContext)
	{
		// Takes the first non-empty entry in the order star.name, properName, Flamsteed, Bayer, HD
		// label, HIP label. With none of them set, the label is the empty string.
		StringBuilder lLabel = new StringBuilder();
		if (star.name.length() > 0)
			lLabel.append(star.name);
		else if (properName.length() > 0)
			lLabel.append(properName);
		else if (flamsteedName.length() > 0)
			lLabel.append(flamsteedName);
		else if (bayerName.length() > 0)
			lLabel.append(bayerName);
		else if (hdNumber > 0)
			lLabel.append(getHdLabel());
		else if (hipNumber > 0)
			lLabel.append(getHipLabel());
		return lLabel.toString();
	}

	@Override
	public final String getSubtitle(Context pContext)
	{
		return getExtraInfo(pContext);
	}

	@Override
	public final double getBrightness(double q)
	{
		return 0;
	}

	@Override
	public final String getExtraInfo(Context pContext)
	{
		// Picks one secondary designation, prefixed by "<br>". The branch depends on which of
		// properName, flamsteedName and bayerName is the first non-empty one, and each candidate
		// is skipped when it repeats star.name or properName. With none of the three names set but
		// both catalog numbers present, the HIP label is used. If nothing qualifies, the result is
		// the empty string.
		final StringBuilder lLabel = new StringBuilder();
		if (properName.length() > 0)
		{
			if (flamsteedName.length() > 0 && star.name.length( ) > 0 && !Objects.equals(flamsteedName, star.name)
					&& !Objects.equals(flamsteedName, properName))
				return CommonHelpers.appendTwoToString(lLabel.append("<br>"), flamsteedName, "");
			else if (bayerName.length() > 0 && !Objects.equals(bayerName, star.name) && !Objects.equals(bayerName, properName))
				return CommonHelpers.appendTwoToString(lLabel.append("<br>"), bayerName, "");
			else if (hdNumber > 0 && !MiscUtils.appendIntAndString(hdNumber, "", new StringBuilder()).equals(star.name)
					&& !MiscUtils.appendIntAndString(hdNumber, "", new StringBuilder()).equals(properName))
				lLabel.append("<br>").append(getHdLabel()).append("");
			else if (hipNumber > 0)
				lLabel.append("<br>").append(getHipLabel()).append("");
		}
		else if (flamsteedName.length() > 0)
		{
			if (bayerName.length() > 0 && !Objects.equals(bayerName, star.name) && !Objects.equals(bayerName, properName))
				return CommonHelpers.appendTwoToString(lLabel.append("<br>"), bayerName, "");
			else if (hdNumber > 0 && !MiscUtils.appendIntAndString(hdNumber, "", new StringBuilder()).equals(star.name)
					&& !MiscUtils.appendIntAndString(hdNumber, "", new StringBuilder()).equals(properName))
				lLabel.append("<br>").append(getHdLabel()).append("");
			else if (hipNumber > 0)
				lLabel.append("<br>").append(getHipLabel()).append("");
		}
		else if (bayerName.length() > 0)
		{
			if (hdNumber > 0 && !MiscUtils.appendIntAndString(hdNumber, "", new StringBuilder()).equals(star.name)
					&& !MiscUtils.appendIntAndString(hdNumber, "", new StringBuilder()).equals(properName))
				lLabel.append("<br>").append(getHdLabel()).append("");
			else if (hipNumber > 0)
				lLabel.append("<br>").append(getHipLabel()).append("");
		}
		else if (hdNumber > 0 && hipNumber > 0)
			lLabel.append("<br>").append(getHipLabel()).append("");
		return lLabel.toString();
	}

	@Override
	public final int getCategory()
	{
		// Uses the Star's icon resource id as the category. Passing null is allowed because
		// Star.getIconId never reads its context.
		return star.getIconId(null);
	}

	@Override
	public final int getIconResId(Context pContext)
	{
		return getCategory();
	}

	@Override
	public final double getDistance()
	{
		return -99.9990005493164;
	}

	public final double getAbsoluteMagnitudeEstimate()
	{
		// empirical estimate from the color index
		double bolometricCorrection = (1 / (0.62 + 0.92 * colorIndex) + 1 / (1.7 + 0.92 * colorIndex)) * 4600;
		return bolometricCorrection;
	}

	
	public final double getPhaseFraction()
	{
		return 0;
	}

	@Override
	public final EventManager getEvents(Context pContext, DatePosition pMidnightDatePosition, boolean pAll, TextProgressBar pProgress)
	{
		// pProgress must be non-null; its maximum is set to 4 before the base class builds the
		// event list.
		pProgress.setMax(4);
		EventsObjects.getInstance(pContext, pMidnightDatePosition);
		final EventManager EventList = super.getEvents(pContext, pMidnightDatePosition, pAll, pProgress);

		// Adds one more event from CelestialObjectEventsCalculator to the list returned by the
		// base class.
		EventList.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, 2, pContext, this, null, pMidnightDatePosition, 740d));

		return EventList;
	}

	public final String getHdLabel()
	{
		return "HD " + Integer.toString(hdNumber);
	}

	public final String getHipLabel()
	{
		return "HIP " + Integer.toString(hipNumber);
	}

	@Override
	public final String toString()
	{
		return "Star";
	}

	@Override
	public final Coordinates3D getEquatorialPosition(DatePosition pDP)
	{
		// Returns the stored RA/Dec without proper motion, as getHorizontalPosition and
		// getEquatorialCoordinates also do. Only computePosition, getCoordinatesAt and the fill
		// methods apply proper motion.
		return new Coordinates3D(star.ra, star.dec);
	}

	@Override
	public final Coordinates3D getHorizontalPosition(JDPosition pJDP)
	{
		return new Coordinates3D(star.ra, star.dec);
	}

	@Override
	public final Coordinates3D getEquatorialCoordinates()
	{
		return new Coordinates3D(star.ra, star.dec);
	}

	@Override
	public final CelestialObject createEphemerisObject(Context pContext)
	{
		return new StarObject(this);
	}

	@Override
	public final double getSemiDiameter()
	{
		float lParallax = parallax;
		// Only a positive parallax is converted, as 3262 divided by it; for example, 100 gives
		// 32.62, which fillInformation formats as light years. Any other value returns the same
		// marker value as getDistance, and fillInformation then shows the type name without a
		// distance.
		if (lParallax != -99.9990005493164 && lParallax > 0)
			return 3262.0 / lParallax;
		else
			return -99.9990005493164;
	}

	@Override
	public final Coordinates3D computePosition(JDPosition pJDP)
	{
		// Shifts the position linearly by proper motion per year times pJDP.yearsSince2000; for
		// example, ra 1.0 with properMotionRa 0.001 over 20 years gives 1.02. The sums are not
		// reduced to any range.
		double ra = star.ra + pJDP.yearsSince2000 * star.properMotionRa;
		double dec = star.dec + pJDP.yearsSince2000 * star.properMotionDec;
		return new Coordinates3D(ra, dec);
	}

	@Override
	public final Coordinates3D getCoordinatesAt(DatePosition pDP)
	{
		// Applies the same linear shift, but takes the elapsed time from TimeSingleton's year
		// fraction for pDP.
		double ra = star.ra + TimeSingleton.Companion.getYearFraction(pDP) * star.properMotionRa;
		double dec = star.dec + TimeSingleton.Companion.getYearFraction(pDP) * star.properMotionDec;
		return new Coordinates3D(ra, dec);
	}

	@Override
	public final void fillCoordinatesAt(DatePosition pDatePosition, Coordinates3D pBufferCoordinates)
	{
		final double ra = star.ra + TimeSingleton.Companion.getYearFraction(pDatePosition) * star.properMotionRa;
		final double dec = star.dec + TimeSingleton.Companion.getYearFraction(pDatePosition)
				* star.properMotionDec;
		// Writes into the caller's buffer instead of allocating. Only x and y are set, so any z
		// already in pBufferCoordinates is kept.
		pBufferCoordinates.x = ra;
		pBufferCoordinates.y = dec;
	}

	@Override
	public final void fillCoordinates(JDPosition pJDP, Coordinates3D pBufferCoordinates)
	{
		final double ra = star.ra + pJDP.yearsSince2000 * star.properMotionRa;
		final double dec = star.dec + pJDP.yearsSince2000 * star.properMotionDec;
		pBufferCoordinates.x = ra;
		pBufferCoordinates.y = dec;
	}

	@Override
	public final void fillInformation(Context pContext, QuickInformationTextInterface pQuickText, JDPosition pJdp)
	{
		Star lStar = star;
		// Sternbild
		Constellation lConstellation;

		// Runs the constellation lookup under this object's lock. A Star with a label is looked up
		// by that label; otherwise the lookup uses its stored equatorial coordinates.
		synchronized (this)
		{
			final DataBaseStarsHelper lStarHelper = DataBaseStarsHelper.Companion.getInstance(pContext);
			if (lStar.label != null)
				lConstellation = lStarHelper.getConstellation(lStar.label);
			else
			{
				Coordinates3D lEqu = getEquatorialCoordinates();
				lConstellation = lStarHelper.findConstellationAt(lEqu.x, lEqu.y);
			}
		}

		// Each setTextInfo call takes the next row index, so every later row moves down by one
		// when the short-description row is present.
		int lLine = 0;
		String lShortDescription = getShortDescription(pContext);
		// The short description is parsed as HTML and added only when it contains non-whitespace
		// text.
		if (lShortDescription != null && !lShortDescription.trim().isEmpty())
			pQuickText.appendSpannedInfo(lLine++, Html.fromHtml(lShortDescription));
		// Assumes the lookup returned a constellation.
		pQuickText.setTextInfo(lLine++, lConstellation.fullName + " (" + lConstellation.abbreviation + ")");
		// Distanz (bzw. Stern Typ)
		float lDistance = (float) getSemiDiameter();
		if (lDistance > 0)
		{
			pQuickText.setTextInfo(lLine++,
					lStar.getTypeName(pContext) + " " + pContext.getString(R.string.Distance) + " "
							+ NiceLayout.formatLightYears(pContext, lDistance));
		}
		else
			pQuickText.setTextInfo(lLine++, lStar.getTypeName(pContext));
				
			
		// RA/Dec und Magnitude
		StringBuilder lText = new StringBuilder();
		NiceLayout.appendRaDec(lText, getHorizontalPosition(pJdp));
		float mag = lStar.magnitude;
		// A magnitude at or below -30 is left out of this row.
		if (mag > -30)
		{
				lText.append("mv").append("=");
			NiceLayout.appendDecimal1(lText,mag);
		}
		pQuickText.setTextInfo(lLine++, lText.toString());

		// Azimut, Höhe, Aufgang und Transit
		Coordinates3D lHorizontalCcoordinates = new Coordinates3D();
		// Azimuth and altitude come from the proper-motion-corrected position, not from
		// getHorizontalPosition, which returns plain RA/Dec.
		Ephemeris.setHorizontalFromJD(pJdp, computePosition(pJdp), lHorizontalCcoordinates, ObjectCoordinatesManager.altitudeRefractionCalculator);
		// 57.29577951308232 is degrees per radian. The int cast truncates toward zero, so 0.5 rad
		// gives 28 and -0.01 rad gives 0.
		final int a = (int) (lHorizontalCcoordinates.x * 57.29577951308232);
		final int h = (int) (lHorizontalCcoordinates.y * 57.29577951308232);

		lText.delete(0, lText.length());
		// The preference24Hour setting, defaulting to true, is passed to formatRiseSet together
		// with the rise and set events.
		lText.append("A=").append(a).append("\u00B0")
				.append(" h=").append(h).append("\u00B0")
				.append(android.text.Html.fromHtml(NiceLayout.formatRiseSet(pContext,
						getRiseEvent(pContext, pJdp), getSetEvent(pContext, pJdp),
						PreferenceManager.getDefaultSharedPreferences(pContext).getBoolean("preference24Hour", true))));

		pQuickText.setTextInfo(lLine++, lText.toString());

		// Binary, Variable
		lText.delete(0, lText.length());

		String lBinaryText = null;
		String lVariableText = null;

		if (lStar.isBinary)
			lBinaryText = pContext.getString(R.string.Binary);

		if (star.isVariable)
		{
			StringBuilder lVariableBuilder = new StringBuilder();
			GraphicsHelpers.appendResourceAndString(pContext, R.string.Variable, lVariableBuilder, " ");
			lVariableText = lVariableBuilder.append(pContext.getString(R.string.FromToVariable,minVariableMagnitude,maxVariableMagnitude)).toString();
		}

		// Joins the two texts with "/" only when both exist. With neither flag set, an empty row
		// is still written.
		if (lBinaryText != null)
			lText.append(lBinaryText);

		if (lBinaryText != null && lVariableText != null)
			lText.append("/");

		if (lVariableText != null)
			lText.append(lVariableText);

		pQuickText.setTextInfo(lLine++, lText.toString());
	}
	
	public final WDSData getWdsData(Context context) {
		// Queries the database only while wdsData is null. An empty WDSData is also cached, so a
		// star with no match is not queried again.
		WDSData value = wdsData;
		if (value == null) {
	        SQLiteOpenHelper lHelper = DataBaseStarsHelper.Companion.getInstance(context);
	        String lQuery = DataBaseStarsHelper.WDS_QUERY;
	        SQLiteDatabase lDatabase = lHelper.getReadableDatabase();
	        value = new WDSData();
	        Cursor lCursor = null;
	        try {
	        	String lColumn = "";
	        	// Chooses the identifier column: HIP if hipNumber is positive, otherwise HD, but a
	        	// positive hrNumber overrides both. For example, hip 0, hd 5, hr 7 queries HR='7',
	        	// while hip 3, hd 5, hr 0 queries HIP='3'.
	        	int lNumber = hipNumber;
	        	if (lNumber > 0) {
	        		lColumn = "HIP";
	        	} else {
	        		lNumber = hdNumber;
	        		if (lNumber > 0) {
	        			lColumn = "HD";
	        		} else {
	        			lNumber = 0;
	        		}
	        	}
	        	if (hrNumber > 0) {
	        		lColumn = "HR";
	        		lNumber = hrNumber;
	        	}

	        	// first try: primary and physical pairs only
	        	lCursor = lDatabase.rawQuery(lQuery + " WHERE WDS_ID IN (SELECT WDS_ID FROM WDS WHERE " + lColumn
	        			+ "='" + lNumber + "') AND IsPrimary='Y' AND IsPhysical='Y';", null);
	        	lCursor.moveToFirst();
	        	int lCount = 0;
	        	// Each row read replaces value, so the last row wins; lCount records whether this
	        	// stricter query matched anything.
	        	while (!lCursor.isAfterLast()) {
	        		value = DataBaseStarsHelper.Companion.readWdsData(lCursor);
	        		lCursor.moveToNext();
	        		lCount++;
	        	}
	        	lCursor.close();
	        	// The cursor is set to null after closing so the catch blocks do not close it a
	        	// second time.
	        	lCursor = null;

	        	// Runs only when the first query returned no rows, and drops the IsPhysical
	        	// condition while keeping IsPrimary='Y'.
	        	if (lCount == 0) {
	        		lCursor = lDatabase.rawQuery(lQuery + " WHERE WDS_ID IN (SELECT WDS_ID FROM WDS WHERE " + lColumn
	        				+ "='" + lNumber + "') AND IsPrimary='Y';", null);
	        		lCursor.moveToFirst();
	        		while (!lCursor.isAfterLast()) {
	        			value = DataBaseStarsHelper.Companion.readWdsData(lCursor);
	        			lCursor.moveToNext();
	        			lCount++;
	        		}
	        		lCursor.close();
	        		lCursor = null;
	        	}

	        	// Last fallback, with no flag conditions: any row whose WDS_ID matches the star's
	        	// entries. lCount is not updated because nothing reads it afterwards.
	        	if (lCount == 0) {
	        		lCursor = lDatabase.rawQuery(lQuery + " WHERE WDS_ID IN (SELECT WDS_ID FROM WDS WHERE " + lColumn
	        				+ "='" + lNumber + "');", null);
	        		lCursor.moveToFirst();
	        		while (!lCursor.isAfterLast()) {
	        			value = DataBaseStarsHelper.Companion.readWdsData(lCursor);
	        			lCursor.moveToNext();
	        		}
	        		lCursor.close();
	        		lCursor = null;
	        	}
	        } catch (Exception e) {
	        	if (lCursor != null) {
	        		lCursor.close();
	        	}
	        } catch (Throwable e) {
	        	if (lCursor != null) {
	        		lCursor.close();
	        	}
	        	throw e;
	        }
			wdsData = value;
		}
		return value;
	}
	

}
