/*
 * Holds one object's yearly rise, transit and set values, each as a list, together with the date
 * position, day count and a completeness flag. RiseSetDiagramCalculator fills these lists, calls
 * save and reads the fields back in the same order. sliceRange builds a new instance from
 * transformed copies of the lists.
 */
package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.tools.IOTools;
import com.sollazo.mobileobservatorypro.tools.ListTools;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RiseSetDiagramData
{
	/**
	 * The calculator compares this key with the celestial object's name before it reuses cached
	 * data.
	 */
	public final String objectKey;
	public DatePosition datePosition;
	public int dayCount;

	/**
	 * This list is final, while the three time lists can be replaced through the second
	 * constructor.
	 */
	public final List<Float> fractions;
	public List<Float> riseTimes = new ArrayList<>();
	public List<Float> transitTimes = new ArrayList<>();
	public List<Float> setTimes = new ArrayList<>();

	/**
	 * Not written by save; the calculator passes true when it rebuilds data from the cache.
	 */
	public boolean complete;

	/**
	 * The lists start empty, datePosition stays null and dayCount stays 0 until the calculator
	 * assigns them, and save needs datePosition to be set.
	 */
	public RiseSetDiagramData(String objectKey)
	{
		super();
		this.fractions = new ArrayList<>();
		this.complete = false;
		this.objectKey = objectKey;
	}

	public RiseSetDiagramData(String objectKey, DatePosition datePosition,
			List<Float> fractions, List<Float> riseTimes,
			List<Float> transitTimes, List<Float> setTimes, int dayCount,
			boolean complete)
	{
		super();
		new ArrayList<>();
		this.datePosition = datePosition;
		this.objectKey = objectKey;
		// The given lists become the fields themselves, so later changes to them are visible here.
		this.fractions = fractions;
		this.riseTimes = riseTimes;
		this.transitTimes = transitTimes;
		this.setTimes = setTimes;
		this.dayCount = dayCount;
		this.complete = complete;
	}

	public final RiseSetDiagramData sliceRange(float maxHoursToday,
			float maxHours)
	{
		try
		{
			// fractions goes through ListTools.scaleAll with maxHoursToday, and each time list
			// goes through it with maxHours; the other fields are passed on unchanged.
			return new RiseSetDiagramData(objectKey, datePosition,
					ListTools.scaleAll(maxHoursToday, fractions),
					ListTools.scaleAll(maxHours, riseTimes),
					ListTools.scaleAll(maxHours, transitTimes),
					ListTools.scaleAll(maxHours, setTimes),
					dayCount, complete);
		}
		catch (Exception e)
		{
			// If any step throws, the caller gets this same instance back.
			return this;
		}
	}

	/**
	 * Saves the data to the given stream
	 */
	public final void save(ObjectOutputStream ostr)
	{
		try
		{
			// The write order must match the order in which the calculator reads the data back.
			ostr.writeUTF(objectKey);
			datePosition.write(ostr);
			ostr.writeInt(dayCount);
			IOTools.writeFloatList(fractions, ostr);
			IOTools.writeFloatList(riseTimes, ostr);
			IOTools.writeFloatList(transitTimes, ostr);
			IOTools.writeFloatList(setTimes, ostr);
		}
		catch (IOException e)
		{
			// could not save the data
		}
	}
}
