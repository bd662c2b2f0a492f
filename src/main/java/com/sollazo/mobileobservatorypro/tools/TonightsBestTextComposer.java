/*
 * Builds HTML-formatted evening summaries from the solar-system collection, whose entries 0 and 1
 * are cast to the sun and the moon. Both compose methods recompute the sun's set and its -6, -12
 * and -18 degree crossings into the shared fields, then call appendSunEvents, which reads those
 * fields. The basic text adds only the sun events and the moon description; the detailed text also
 * adds twilight ends, low-sun notes and local midnight. Every calculation takes the public
 * position field, which the constructor does not assign.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;

import unnamed.GraphicsHelpers;

public class TonightsBestTextComposer
{

	/**
	 * setSun comes from calculateSet; domeDawn is the next rise through -18 degrees.
	 */
	public RiseSetEvent setSun, domeDawn;
	/**
	 * Sets of the sun through -6, -12 and -18 degrees; when isValid is false the event is left out
	 * or replaced by a note on how low the sun gets.
	 */
	public RiseSetEvent civilTwilight, nauticalTwilight, astroTwilight;

	public DatePosition position;

	public final Context context;
	public final CelestialObjectCollection objects;

	public final SpannableString composeBasicText()
	{
		StringBuilder sb = new StringBuilder();

		// Index 0 must hold the sun and index 1 the moon, or these casts fail.
		SunObject sun = (SunObject) objects.get(0);
		sun.updatePosition(position);
		setSun = sun.calculateSet(position);
		sun.calculateRise(position);
		sun.calculateCulmination(position);
		sun.calculateTransit(position);
		// Math.toRadians shows that the altitude arguments are in radians.
		domeDawn = sun.computeRiseAfterForAltitude(position, Math.toRadians(-18.0));
		sun.computeRiseAfterForAltitude(position, Math.toRadians(-6.0));
		civilTwilight = sun.computeSetAfterForAltitude(position, Math.toRadians(-6.0));
		nauticalTwilight = sun.computeSetAfterForAltitude(position, Math.toRadians(-12.0));
		astroTwilight = sun.computeSetAfterForAltitude(position, Math.toRadians(-18.0));

		double dawnTime = domeDawn.time;

		// Must come after the assignments above, because appendSunEvents reads setSun,
		// civilTwilight and astroTwilight.
		appendSunEvents(sb);

		final MoonObject moonObject = (MoonObject) objects.get(1);

		sb.append(moonObject.getDescription(context, position)).append(" ");

		// fromHtml parses the assembled text, so markup from the string resources and the moon
		// description renders as styled text.
		return new SpannableString(Html.fromHtml(sb.toString()));
	}

	public final SpannableString composeDetailedText()
	{
		StringBuilder sb = new StringBuilder();


		SunObject sun = (SunObject) objects.get(0);
		sun.updatePosition(position);
		setSun = sun.calculateSet(position);
		sun.calculateRise(position);
		sun.calculateCulmination(position);
		sun.calculateTransit(position);
		domeDawn = sun.computeRiseAfterForAltitude(position, Math.toRadians(-18.0));
		sun.computeRiseAfterForAltitude(position, Math.toRadians(-6.0));
		civilTwilight = sun.computeSetAfterForAltitude(position, Math.toRadians(-6.0));
		nauticalTwilight = sun.computeSetAfterForAltitude(position, Math.toRadians(-12.0));
		astroTwilight = sun.computeSetAfterForAltitude(position, Math.toRadians(-18.0));

		double dawnTime = domeDawn.time;

		appendSunEvents(sb);

		// altitude of the sun at local midnight, radians to degrees
		double altitude = sun.calculateTransit(position).altitude * 57.29577951308232;

		// Twilight details are added only when the sun has a valid set.
		if (this.setSun.isValid())
		{
			// If civil dusk exists its time is printed; otherwise, if the sun at midnight stays
			// above -6 degrees, its depth is reported instead, for example -4.2 passes 4.2 to
			// formatDegrees.
			if (civilTwilight.isValid())
			{
				sb.append(context.getString(R.string.TonightsBestGeneralTextCivilTwilight,
						NiceLayout.formatTime(civilTwilight.time, position.is24Hour())));
				sb.append(" ");
			}
			else if (altitude > -6.0)
			{
				sb.append(context.getString(R.string.TonightsBestGeneralTextNoCivilTwilight,
						NiceLayout.formatDegrees(Math.abs(altitude))));
				sb.append(" ");
			}

			// This covers nights when the sun passes -6 degrees but not -12, with a midnight
			// altitude above -12.
			if (civilTwilight.isValid() && !nauticalTwilight.isValid() && altitude > -12.0)
			{
				sb.append(context.getString(R.string.TonightsBestGeneralTextNoNautTwilightEnds,
						NiceLayout.formatDegrees(Math.abs(altitude))));
				sb.append(" ");
			}

			// The time of astronomical dusk is printed if it exists; otherwise, if nautical dusk
			// exists and the midnight altitude is above -18, the depth is reported; with neither,
			// nothing is added.
			if (astroTwilight.isValid())
			{
				sb.append(context.getString(R.string.TonightsBestGeneralTextTwilightEnds,
						NiceLayout.formatTime(astroTwilight.time, position.is24Hour())));
				sb.append(" ");
			}
			else if (nauticalTwilight.isValid() && altitude > -18.0)
			{
				sb.append(context.getString(R.string.TonightsBestGeneralTextNoTwilightEnds,
						NiceLayout.formatDegrees(Math.abs(altitude))));
				sb.append(" ");
			}
		}

		// Local midnight is the time of calculateTransit's event, and it is added even when setSun
		// is invalid.
		sb.append(context.getString(R.string.TonightsBestGeneralTextLocalMidnight,
				NiceLayout.formatTime(sun.calculateTransit(position).time, position.is24Hour()))).append(" ");

		MoonObject moonObject = (MoonObject) objects.get(1);

		sb.append(moonObject.getDescription(context, position)).append(" ");

		return new SpannableString(Html.fromHtml(sb.toString()));
	}

	/**
	 * The solar-system collection is created once here and shared by every later compose call.
	 */
	public TonightsBestTextComposer(Context context)
	{
		this.context = context;
		ObjectCoordinatesManager.getInstance(context, position);
		objects = ObjectCoordinatesManager.createSolarSystemCollection();
	}

	/**
	 * Adds exactly one of three outcomes: no sunset, or no sunrise followed by the civil and
	 * astronomical dusk times when they are valid, or the sunset time. neverSets is checked first,
	 * so it wins if both flags hold.
	 */
	public final void appendSunEvents(StringBuilder sb)
	{
		if (setSun.neverSets())
		{
			GraphicsHelpers.appendResourceAndString(context, R.string.TonightsBestGeneralTextNoSunset, sb, " ");
			return;
		}
		if (setSun.neverRises())
		{
			GraphicsHelpers.appendResourceAndString(context, R.string.TonightsBestGeneralTextNoSunrise, sb, " ");
			if (civilTwilight.isValid())
			{
				sb.append(context.getString(R.string.TonightsBestGeneralTextCivilTwilight,
						NiceLayout.formatTime(civilTwilight.time, position.is24Hour())));
				sb.append(" ");
			}

			if (astroTwilight.isValid())
			{
				sb.append(context.getString(R.string.TonightsBestGeneralTextTwilightEnds,
						NiceLayout.formatTime(astroTwilight.time, position.is24Hour())));
				sb.append(" ");
			}
			return;
		}

		sb.append(context.getString(R.string.TonightsBestGeneralTextSunset,
				NiceLayout.formatTime(setSun.time, position.is24Hour())));
		sb.append(" ");
	}

}
