/*
 * Wraps a DeepSky catalog record as a CelestialObject, so the sky view, the quick-info panel and
 * the event lists can treat nebulae, clusters and galaxies like other bodies. Positions come
 * straight from the record's fixed right ascension and declination, and the coordinate methods
 * ignore the date they are given. Names are built from three sources: the record's catalog code
 * and number, the NGC/IC cross-reference numbers held in this class, and a name looked up again in
 * the deep-sky database. fillInformation gathers these pieces into numbered text lines.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.EventManager;
import com.sollazo.mobileobservatorypro.events.EventsObjects;
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface;

public class DeepSkyObject extends CelestialObject {
	public String catalogName;

	public String customName;

	public int ngcNumber;

	public int icNumber;

	public String description;

	public int catalogIndex;

	public float size;

	public float distance;

	/**
	 * Source record: the first constructor stores the passed basis itself and the copy constructor
	 * stores a copy. Coordinates, magnitude and icons are all read from it.
	 */
	public DeepSky deepSky;

	/**
	 * The basis must be a DeepSky, or the cast throws ClassCastException. catalogName, ngcNumber
	 * and the other fields keep their defaults of null or zero.
	 */
	public DeepSkyObject(BasisCelestialObject deepSkyBasis)
	{
		super(deepSkyBasis.designation);
		this.deepSky = (DeepSky)deepSkyBasis;
	}

	/**
	 * The record is duplicated with copy(). Any exception in the block is swallowed, so a failure
	 * leaves the failing field and every later one at its default instead of stopping
	 * construction.
	 */
	public DeepSkyObject(DeepSkyObject other) {
		super(other);
		try {
			this.deepSky = other.deepSky.copy();
			this.catalogName = other.catalogName;
			this.customName = other.customName;
			this.ngcNumber = other.ngcNumber;
			this.icNumber = other.icNumber;
			this.description = other.description;
			this.catalogIndex = other.catalogIndex;
			this.size = other.size;
			this.distance = other.distance;
		} catch (Exception ignored) {}
	}

	/**
	 * Shifts the magnitude by 1.5 and picks the message for the band it falls in. For example,
	 * magnitude 3.0 becomes 4.5, which lands in the 4-to-5 band and uses Visibilityp4p5. A shifted
	 * value below -12 (magnitude under -13.5) leaves the text empty, and 10 or more falls through
	 * to the last message.
	 */
	@Override
	public String getVisibilityText(float magnitude, Context context)
	{
		String visibility = "";
		if ((magnitude + 1.5F) < -12)
		{
			visibility = "";
		}
		else if ((magnitude + 1.5F) < -2)
		{
			visibility = context.getString(R.string.Visibilitym6m2, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else if ((magnitude + 1.5F) >= -2 && (magnitude + 1.5F) < 0)
		{
			visibility = context.getString(R.string.Visibilitym2m0, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else if ((magnitude + 1.5F) >= 0 && (magnitude + 1.5F) < 2)
		{
			visibility = context.getString(R.string.Visibilitym0p2, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else if ((magnitude + 1.5F) >= 2 && (magnitude + 1.5F) < 4)
		{
			visibility = context.getString(R.string.Visibilityp2p4, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else if ((magnitude + 1.5F) >= 4 && (magnitude + 1.5F) < 5)
		{
			visibility = context.getString(R.string.Visibilityp4p5, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else if ((magnitude + 1.5F) >= 5 && (magnitude + 1.5F) < 6)
		{
			visibility = context.getString(R.string.Visibilityp5p6, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else if ((magnitude + 1.5F) >= 6 && (magnitude + 1.5F) < 8)
		{
			visibility = context.getString(R.string.Visibilityp6p8, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else if ((magnitude + 1.5F) >= 8 && (magnitude + 1.5F) < 10)
		{
			visibility = context.getString(R.string.Visibilityp8p10, NiceLayout.formatByPrecision(magnitude, 1));
		}
		else
		{
			visibility = context.getString(R.string.Visibilityp10p15, NiceLayout.formatByPrecision(magnitude, 1));
		}
		return visibility;
	}

	@Override
	public String getDisplayName(Context context)
	{
		if (deepSky.name.length() > 0)
			return deepSky.name;
		return deepSky.getDefaultName();
	}

	@Override
	public CelestialObjectFactory.Type getType() {
		return CelestialObjectFactory.Type.DeepSky;
	}

	// Fills the quick information lines one after another
	@Override
	public void fillInformation(Context context, QuickInformationTextInterface quickInfoTextView, JDPosition jdPosition) {
		// Old lines are cleared first. linePosition then counts rows, so the optional description
		// and distance rows each push every later row down by one.
		quickInfoTextView.clearInfo();
		Constellation c = DataBaseStarsHelper.Companion
				.getConstellationFor(context, this);
		String shortDescription = getShortDescription(context);
		int linePosition = 0;
		if (shortDescription != null && !shortDescription.trim().isEmpty()) {
			quickInfoTextView.appendSpannedInfo(linePosition,
					Html.fromHtml(shortDescription));
			linePosition++;
		}
		quickInfoTextView.appendSpannedInfo(linePosition,
				Html.fromHtml(deepSky.getTypeName(context)));
		linePosition++;
		// The default distance of zero, or any negative value, skips this row.
		if (distance > 0)
		{
			quickInfoTextView.appendSpannedInfo(linePosition, Html
					.fromHtml(context.getString(R.string.Distance) + " "
							+ NiceLayout.formatLightYears(context, distance)));
			linePosition++;
		}
		Spanned coordinatesText = NiceLayout.formatRaDec(getHorizontalPosition(jdPosition).toDegrees());
		// Magnitudes of -30 or lower, and records whose object type is 7, get only the coordinates
		// row. Otherwise the magnitude text is also written, through setSpannedInfo, at the same
		// row index as the coordinates.
		if (deepSky.magnitude > -30 && !isSpecialType()) {
			quickInfoTextView.appendSpannedInfo(linePosition, coordinatesText);
			quickInfoTextView.setSpannedInfo(linePosition, Html
					.fromHtml(context.getString(R.string.mag) + "="
							+ NiceLayout.formatByPrecision(deepSky.magnitude, 1)));
			linePosition++;
		} else {
			quickInfoTextView.appendSpannedInfo(linePosition, coordinatesText);
			linePosition++;
		}
		// Azimuth and altitude are computed here from the fixed RA/Dec using the shared refraction
		// calculator. The rise and set times are appended to the same HTML line.
		Coordinates3D horizontal = new Coordinates3D();
		Ephemeris.setHorizontalFromJD(jdPosition,
				computePosition(jdPosition), horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
		Spanned text = NiceLayout.formatAzAlt(horizontal.toDegrees());
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The clock format for rise and set times comes from preference24Hour, which defaults to
		// 24-hour when unset.
		boolean is24Hour = sharedPreferences.getBoolean("preference24Hour", true);
		StringBuilder result = new StringBuilder();
		result.append(text);
		result.append(NiceLayout.formatRiseSet(context,
				getRiseEvent(context, jdPosition),
				getSetEvent(context, jdPosition),
				is24Hour));
		quickInfoTextView.appendSpannedInfo(linePosition,
				Html.fromHtml(result.toString()));
		linePosition++;
		// The last row shows the constellation that the star database returns for this object, as
		// its full name followed by the abbreviation in parentheses.
		quickInfoTextView.appendSpannedInfo(linePosition,
				Html.fromHtml(c.fullName + " (" + c.abbreviation + ")"));
	}

	/**
	 * With no stored name, the subtitle is a catalog prefix followed by the number: catalog 2 with
	 * number 7000 gives "NGC 7000", and catalog 0 with 42 gives "M42". Catalog 6 gives "Ast " plus
	 * the number, while catalog 5 and unknown codes give the bare number.
	 */
	@Override
	public String getSubtitle(Context context) {
		String text = "";

		if (deepSky.name.length() == 0) {
			switch (deepSky.catalog) {
				case 0:
					text = "M";
					break;
				case 1:
					text = "C";
					break;
				case 2:
					text = "NGC ";
					break;
				case 3:
					text = "IC ";
					break;
				case 4:
					text = "X ";
					break;
				case 5:
					text = deepSky.name;
					break;
				case 6:
					if (deepSky.name.length() > 0)
						return deepSky.name;
					else
						return "Ast " + deepSky.catalogNumber;
				default:
					break;
			}
			return text + deepSky.catalogNumber;
		} else {
			return deepSky.name;
		}
	}

	@Override
	public int getCategory() {
		return deepSky.getLargeIconId();
	}

	/**
	 * The threshold is -12 degrees expressed in radians, about -0.209.
	 */
	@Override
	public double getAltitudeThreshold()
	{
		return Math.toRadians(-12);
	}

	@Override
	public int getIconResId(Context context)
	{
		return deepSky.getLargeIconId();
	}

	/**
	 * The database name is used when the lookup returns non-empty text; otherwise the record's
	 * default name is used.
	 */
	@Override
	public String getLabel(Context context)
	{
		String label = lookupDatabaseName(context);
		if (label == null || label.length() <= 0)
		{
			label = deepSky.getDefaultName();
		}
		return label;
	}

	/**
	 * Builds the catalog designation, then adds at most one cross-reference. NGC is added when the
	 * record is not itself NGC and ngcNumber is positive; failing that, IC is added under the same
	 * rule. When a database name exists the whole list is returned, e.g. catalog 0, number 31,
	 * ngcNumber 224 gives "M31, NGC 224". Without one, only the NGC or IC reference is returned,
	 * and null otherwise.
	 */
	@Override
	public String getExtraInfo(Context context)
	{
		String label = lookupDatabaseName(context);
		boolean hasCustomName = label != null && label.length() > 0;

		StringBuilder namesBuilder = new StringBuilder();
		// Full information
		switch (deepSky.catalog)
		{
			case 0:
				namesBuilder.append("M");
				namesBuilder.append(deepSky.catalogNumber);
				break;
			case 1:
				namesBuilder.append("C");
				namesBuilder.append(deepSky.catalogNumber);
				break;
			case 2:
				namesBuilder.append("NGC ");
				namesBuilder.append(deepSky.catalogNumber);
				break;
			case 3:
				namesBuilder.append("IC ");
				namesBuilder.append(deepSky.catalogNumber);
				break;
			case 4:
				namesBuilder.append("HT ");
				namesBuilder.append(deepSky.catalogNumber);
				break;
		}
		// Add NGC number if necessary
		if (deepSky.catalog != 2 && ngcNumber > 0)
		{
			if (namesBuilder.length() > 0)
				namesBuilder.append(", ");

			namesBuilder.append("NGC ");
			namesBuilder.append(ngcNumber);
		}
		// Add IC number if necessary
		else if (deepSky.catalog != 3 && icNumber > 0)
		{
			if (namesBuilder.length() > 0)
				namesBuilder.append(", ");

			namesBuilder.append("IC ");
			namesBuilder.append(icNumber);
		}
		// With a custom name, the catalog designations are the extra information
		if (hasCustomName && namesBuilder.length() > 0)
		{
			return namesBuilder.toString();
		}

		if (!hasCustomName)
		{
			if (deepSky.catalog != 2 && ngcNumber > 0)
			{
				return "NGC " + ngcNumber;
			}
			else if (deepSky.catalog != 3 && icNumber > 0)
			{
				return "IC " + icNumber;
			}
		}
		return null;
	}

	@Override
	public Coordinates3D getEquatorialCoordinates()
	{
		return new Coordinates3D(deepSky.ra, deepSky.dec);
	}

	@Override
	public CelestialObject createEphemerisObject(Context context)
	{
		return new DeepSkyObject(this);
	}

	@Override
	public Coordinates3D computePosition(JDPosition jd)
	{
		return new Coordinates3D(deepSky.ra, deepSky.dec);
	}

	/**
	 * Only x and y (RA and Dec) are written; result.z keeps whatever value it already held.
	 */
	@Override
	public void fillCoordinatesAt(DatePosition datePosition, Coordinates3D result)
	{
		double ra = deepSky.ra;
		double dec = deepSky.dec;
		result.x = ra;
		result.y = dec;
	}

	@Override
	public void fillCoordinates(JDPosition jdPosition, Coordinates3D result)
	{
		double ra = deepSky.ra;
		double dec = deepSky.dec;
		result.x = ra;
		result.y = dec;
	}

	@Override
	public Coordinates3D getCoordinatesAt(DatePosition datePosition)
	{
		return new Coordinates3D(deepSky.ra, deepSky.dec);
	}

	@Override
	public BasisCelestialObject getBasis()
	{
		return deepSky;
	}

	@Override
	public byte getTypeByte()
	{
		return 0;
	}

	@Override
	public float getMagnitude()
	{
		return deepSky.magnitude;
	}

	@Override
	public String getNote()
	{
		return customName != null ? customName : "";
	}

	/**
	 * NGC takes precedence over IC, so ngcNumber 224 gives "NGC_224". When neither number is
	 * positive the result is an empty string.
	 */
	@Override
	public String getCatalogName(Context context)
	{
		if (ngcNumber > 0)
			return "NGC_" + ngcNumber;
		if (icNumber > 0)
			return "IC_" + icNumber;
		return "";
	}

	@Override
	public int getSortOrder()
	{
		return 15;
	}

	@Override
	public double getSemiDiameter()
	{
		return 0;
	}

	@Override
	public double getRiseSetAltitude()
	{
		return 0;
	}

	@Override
	public double getDistance()
	{
		return -99.999F;
	}


	/**
	 * Sets the progress maximum to 4 before the base class collects its events.
	 * EventsObjects.getInstance is called first with the same context and date, and one extra
	 * event from CelestialObjectEventsCalculator is appended to the base list.
	 */
	@Override
	public EventManager getEvents(Context context, DatePosition datePosition, boolean flag, TextProgressBar textProgressBar)
	{
		textProgressBar.setMax(2 + 2);
		EventsObjects.getInstance(context, datePosition);
		EventManager eventManager = super.getEvents(context, datePosition, flag, textProgressBar);
		eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, 2, context, this, null, datePosition, 740.0));

		return eventManager;
	}

	
	/**
	 * Worked example: an angular size of 3600 gives 1800 / 57.2958 / 3600 ≈ 0.008727.
	 */
	public double getPhaseFraction()
	{
		// Half of the angular size, converted from arc seconds to radians
		return deepSky.getAngularSize() / 2.0 / 57.29577951308232 / 3600.0;
	}

	@Override
	public double getBrightness(double q)
	{
		return 0;
	}

	// Looks up the object in the database
	public String lookupDatabaseName(Context context)
	{
		try
		{
			// Re-reads the object by catalog code and number, using a freshly constructed
			// JDPosition. A record found with a null name yields "". A miss or any exception falls
			// back to this record's own name.
			DataBaseDeepSkyHelper dataBaseDSO = DataBaseDeepSkyHelper
					.getInstance(context);

			DeepSkyObject deepSkyObject = dataBaseDSO.findObjectByJd(deepSky.catalog, deepSky.catalogNumber, new JDPosition());
			if (deepSkyObject != null && deepSkyObject.deepSky != null)
			{
				return deepSkyObject.deepSky.name != null ? deepSkyObject.deepSky.name : "";
			}
		}
		catch (Exception ignored)
		{
		}
		return deepSky.name;
	}

	@Override
	public Coordinates3D getEquatorialPosition(DatePosition datePosition)
	{
		return new Coordinates3D(deepSky.ra, deepSky.dec);
	}

	/**
	 * True only when the record's object type code is 7; fillInformation then leaves out the
	 * magnitude text.
	 */
	public boolean isSpecialType()
	{
		return deepSky.getObjectType() == 7;
	}

	@Override
	public Coordinates3D getHorizontalPosition(JDPosition jdPosition)
	{
		return new Coordinates3D(deepSky.ra, deepSky.dec);
	}

	@Override
	public String toString() {
		return "DeepSky";
	}

	@Override
	public int getKind()
	{
		return 200;
	}

	/**
	 * Both level methods pass null, rather than the given context, to getIconId.
	 */
	@Override
	public int getLevel(Context context, DatePosition datePosition)
	{
		return deepSky.getIconId(null);
	}

	@Override
	public int getLevelAt(Context context, JDPosition jdPosition)
	{
		return deepSky.getIconId(null);
	}
}
