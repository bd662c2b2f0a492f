/*
 * Holds one set of diagram series as parallel float lists, together with a DatePosition, a count
 * and the shifted and complete flags. readFrom and writeTo move an instance through object streams
 * in one fixed field order. copy and withShifted build new instances whose lists are fresh copies.
 * scaled builds its lists with ListTools and falls back to returning this if that throws.
 * withShifted applies offsetHalfTurn to every list except longitudes, and copyList turns null
 * lists into empty ones.
 */
package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.tools.IOTools;
import com.sollazo.mobileobservatorypro.tools.ListTools;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TwilightDiagramData {
	public boolean shifted;
	/**
	 * Final, unlike the other lists: the reference is fixed at construction, though its contents
	 * can still change. withShifted never offsets it, and scaled scales it by the width factor
	 * instead of the height factor.
	 */
	public final List<Float> longitudes;
	public List<Float> altitudes = new ArrayList<Float>();
	public List<Float> azimuths = new ArrayList<Float>();
	public List<Float> rightAscensions = new ArrayList<Float>();
	public List<Float> distances = new ArrayList<Float>();
	public List<Float> riseTimes = new ArrayList<Float>();
	public List<Float> setTimes = new ArrayList<Float>();
	public List<Float> twilightAngles = new ArrayList<Float>();
	public List<Float> moonTimes = new ArrayList<Float>();
	public List<Float> moonPhases = new ArrayList<Float>();
	public List<Float> moonAngles = new ArrayList<Float>();
	public DatePosition datePosition;
	/**
	 * Read and written as a plain int; nothing in this class derives it from the list sizes.
	 */
	public int count;
	/**
	 * False for a default-constructed instance; readFrom always sets it true, while copy and
	 * scaled carry the existing value over.
	 */
	public boolean complete = false;

	public TwilightDiagramData() {
		this.longitudes = new ArrayList<Float>();
	}

	/**
	 * Stores the given lists and DatePosition by reference without copying them, so later changes
	 * made through the caller's lists show up here. Note that rightAscensions comes right after
	 * altitudes here but last in the stream order.
	 */
	public TwilightDiagramData(DatePosition datePoisition, boolean shifted, ArrayList<Float> longitudes,
			ArrayList<Float> azimuths, ArrayList<Float> altitudes,
			ArrayList<Float> rightAscensions, ArrayList<Float> distances,
			ArrayList<Float> riseTimes, ArrayList<Float> setTimes,
			ArrayList<Float> twilightAngles, ArrayList<Float> moonTimes,
			ArrayList<Float> moonPhases,
			ArrayList<Float> moonAngles, int count, boolean complete) {
		this.datePosition = datePoisition;
		this.shifted = shifted;
		this.longitudes = longitudes;
		this.azimuths = azimuths;
		this.altitudes = altitudes;
		this.rightAscensions = rightAscensions;
		this.distances = distances;
		this.riseTimes = riseTimes;
		this.setTimes = setTimes;
		this.twilightAngles = twilightAngles;
		this.moonTimes = moonTimes;
		this.moonPhases = moonPhases;
		this.moonAngles = moonAngles;
		this.count = count;
		this.complete = complete;
	}

	/**
	 * Always returns a new mutable list: null becomes an empty list, so a copied instance never
	 * holds null lists.
	 */
	public static ArrayList<Float> copyList(List<Float> list) {
		if (list == null)
			return new ArrayList<Float>();
		return new ArrayList<Float>(list);
	}

	/** create a new instance of {@link TwilightDiagramData} whose values are
	 * read from the given stream; returns null on an I/O error */
	public static TwilightDiagramData readFrom(ObjectInputStream ois) {
		try {
			// Fields must be read in exactly the order writeTo writes them: DatePosition, count,
			// ten lists, the shifted flag, then rightAscensions. Reordering either side misreads
			// every later field.
			DatePosition datePosition = DatePosition.read(ois);
			int count = ois.readInt();
			ArrayList<Float> longitudes = IOTools.readFloatList(ois);
			ArrayList<Float> azimuths = IOTools.readFloatList(ois);
			ArrayList<Float> altitudes = IOTools.readFloatList(ois);
			ArrayList<Float> distances = IOTools.readFloatList(ois);
			ArrayList<Float> riseTimes = IOTools.readFloatList(ois);
			ArrayList<Float> setTimes = IOTools.readFloatList(ois);
			ArrayList<Float> twilightAngles = IOTools.readFloatList(ois);
			ArrayList<Float> moonTimes = IOTools.readFloatList(ois);
			ArrayList<Float> moonPhases = IOTools.readFloatList(ois);
			ArrayList<Float> moonAngles = IOTools.readFloatList(ois);
			boolean shifted = ois.readBoolean();
			ArrayList<Float> rightAscensions = IOTools.readFloatList(ois);
			return new TwilightDiagramData(datePosition, shifted, longitudes,
					azimuths, altitudes, rightAscensions, distances, riseTimes,
					setTimes, twilightAngles, moonTimes, moonPhases,
					moonAngles, count, true);
		} catch (IOException e) {
			// An IOException from a short or malformed record yields null, so callers must check
			// the result.
			return null;
		}
	}

	/** shifts each finite value by 0.5, wrapping values that reach 1 */
	public static void offsetHalfTurn(List<Float> angles) {
		if (angles == null)
			return;
		for (int i = 0; i < angles.size(); i++) {
			final Float averageAngle = angles.get(i);
			if (averageAngle == null)
				continue;
			// Example: 0.7 becomes 1.2 and is wrapped to 0.2, while 0.3 becomes 0.8. Only one turn
			// is ever subtracted, so 1.6 ends at 1.1, and -0.7 stays negative at -0.2.
			float shiftedAngle = (averageAngle.floatValue() + 0.5f);
			// NaN or infinite results leave the element unchanged, just as null elements are
			// skipped above.
			if (Float.isFinite(shiftedAngle))
			{
				if (shiftedAngle >= 1.0f)
					shiftedAngle -= 1.0f;
				angles.set(i, shiftedAngle);
			}
		}
	}

	/**
	 * The DatePosition is duplicated through its own copy method and each list through copyList,
	 * so the result can be changed without touching this instance's lists.
	 */
	public final TwilightDiagramData copy() {
		return new TwilightDiagramData(
				datePosition == null ? null : datePosition.copy(),
				shifted, copyList(longitudes), copyList(azimuths),
				copyList(altitudes), copyList(rightAscensions),
				copyList(distances), copyList(riseTimes), copyList(setTimes),
				copyList(twilightAngles), copyList(moonTimes),
				copyList(moonPhases), copyList(moonAngles), count, complete);
	}

	public final TwilightDiagramData withShifted(boolean shifted) {
		final TwilightDiagramData data = this.copy();
		// Already in the requested state: the plain copy is returned with no offsetting.
		if (data.shifted == shifted)
			return data;
		// Offsetting the copy rather than this keeps the original intact. Applying the half turn
		// twice restores values in [0, 1), e.g. 0.2 goes to 0.7 and then to 1.2, which wraps back
		// to 0.2.
		offsetHalfTurn(data.azimuths);
		offsetHalfTurn(data.altitudes);
		offsetHalfTurn(data.rightAscensions);
		offsetHalfTurn(data.distances);
		offsetHalfTurn(data.riseTimes);
		offsetHalfTurn(data.moonTimes);
		offsetHalfTurn(data.setTimes);
		offsetHalfTurn(data.moonPhases);
		offsetHalfTurn(data.twilightAngles);
		offsetHalfTurn(data.moonAngles);
		data.shifted = shifted;
		return data;
	}

	/** scales the longitudes by widthFactor and all other lists by
	 * heightFactor; returns this instance if that fails */
	public final TwilightDiagramData scaled(float widthFactor, float heightFactor) {
		try {
			// The new instance shares this instance's DatePosition reference instead of copying
			// it.
			final TwilightDiagramData data = new TwilightDiagramData(
					datePosition, shifted,
					ListTools.scaleAll(widthFactor, longitudes),
					ListTools.scaleAll(heightFactor, azimuths),
					ListTools.scaleAll(heightFactor, altitudes),
					ListTools.scaleAll(heightFactor, rightAscensions),
					ListTools.scaleAll(heightFactor, distances),
					ListTools.scaleAll(heightFactor, riseTimes),
					ListTools.scaleAll(heightFactor, setTimes),
					ListTools.scaleAll(heightFactor, twilightAngles),
					ListTools.scaleAll(heightFactor, moonTimes),
					ListTools.scaleAll(heightFactor, moonPhases),
					ListTools.scaleAll(heightFactor, moonAngles), count,
					complete);
			return data;
		} catch (Exception e) {
			return this;
		}
	}

	/** write the current values to the given stream */
	public final void writeTo(ObjectOutputStream oos) {
		try {
			// datePosition must not be null; the NullPointerException is not caught here. An
			// IOException is rethrown unchecked and can leave only part of a record in the
			// stream.
			this.datePosition.write(oos);
			oos.writeInt(this.count);
			IOTools.writeFloatList(this.longitudes, oos);
			IOTools.writeFloatList(this.azimuths, oos);
			IOTools.writeFloatList(this.altitudes, oos);
			IOTools.writeFloatList(this.distances, oos);
			IOTools.writeFloatList(this.riseTimes, oos);
			IOTools.writeFloatList(this.setTimes, oos);
			IOTools.writeFloatList(this.twilightAngles, oos);
			IOTools.writeFloatList(this.moonTimes, oos);
			IOTools.writeFloatList(this.moonPhases, oos);
			IOTools.writeFloatList(this.moonAngles, oos);
			oos.writeBoolean(this.shifted);
			// The shifted flag and rightAscensions come after the ten lists, matching the read
			// order in readFrom.
			IOTools.writeFloatList(this.rightAscensions, oos);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
