package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.tools.IOTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

/**
 * Computes one year of daily rise, transit and set times for one object and caches the result in
 * an internal file named by the caller.
 */
public class RiseSetDiagramCalculator
{
	public RiseSetDiagramData diagramData = null;
	public TextProgressBar progressBar;
	public final String cachePath;
	public final Context context;
	public DatePosition datePosition;
	public CelestialObject celestialObject = null;

	public RiseSetDiagramCalculator(Context context, String name, String objectKey)
	{
		this.context = context;
		celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, objectKey, datePosition);
		cachePath = IOTools.getInternalFilePath(context, name);
	}

	/**
	 * Replaces each negative value in the list (except the first one) with the
	 * value before it
	 */
	public static void replaceNegativesWithPrevious(List<Float> values)
	{
		// Starts at index 1, so the first entry stays as it is even if negative. Each replacement
		// is read by the next step, so a run of negatives all take the last non-negative value
		// before them.
		for (int i = 1; i < values.size(); ++i)
		{
			float value = values.get(i);
			if (value < 0)
			{
				values.set(i, values.get(i - 1));
			}
		}
	}

	/**
	 * Shifts the given hours by 12 hours (wrapping above 24) and returns the
	 * value as fraction of a day
	 */
	public static float hourAngleToFraction(float hourAngle)
	{
		// Example: 18 h becomes 30, wraps to 6 and gives 0.25. 0 h gives 0.5. Exactly 12 h gives
		// 24 / 24 = 1, not 0, because the wrap needs a value above 24.
		hourAngle += 12f;
		if (hourAngle > 24)
			hourAngle -= 24f;

		return hourAngle / 24f;
	}

	/**
	 * Updates (gets from file cache or calculates) the diagram data for the
	 * given position
	 */
	public final void updateDiagram(DatePosition position, TextProgressBar progressBarIn)
	{
		if (celestialObject == null)
			return;

		// Data is computed per year and location, so a position in the same year at the same
		// location keeps the current data.
		if (datePosition != null && datePosition.isSameYearLocation(position))
			return;

		datePosition = position.copy();

		// Without a bar from the caller a private one is created, so the progress calls below need
		// no null checks.
		progressBar = progressBarIn != null ? progressBarIn : new TextProgressBar(context);

		try
		{
			diagramData = new RiseSetDiagramData(celestialObject.getName());
			// try to read from the cache
			try
			{
				if (cachePath != null && cachePath.length() != 0
						&& new File(cachePath).exists())
				{
					FileInputStream ins = new FileInputStream(cachePath);
					try
					{
					ObjectInputStream xin = new ObjectInputStream(ins);
					RiseSetDiagramData cachedData = null;
					try
					{
						String objectKey = xin.readUTF();

						DatePosition readDateTime = DatePosition.read(xin);

						int readDayCount = xin.readInt();
						List<Float> readFractions = IOTools.readFloatList(xin);
						List<Float> readRiseTimes = IOTools.readFloatList(xin);
						List<Float> readTransitTimes = IOTools.readFloatList(xin);
						List<Float> readSetTimes = IOTools.readFloatList(xin);

						cachedData = new RiseSetDiagramData(objectKey,
								readDateTime, readFractions,
								readRiseTimes, readTransitTimes,
								readSetTimes, readDayCount, true);
					}
					catch (IOException e)
					{
						// could not read the cached data
					}
					// If reading failed part way, this is null and the fallback below starts with
					// fresh data.
					diagramData = cachedData;
					xin.close();
					}
					finally
					{
						ins.close();
					}

					// check if the loaded cached data is valid
					if (diagramData != null)
					{
						// Cached data is reused only if it is complete and matches the year, the
						// rough location, the time zone and the object. Otherwise it is
						// recalculated.
						if (diagramData.complete
								&& diagramData.datePosition.isSameYear(datePosition) // check date
								&& diagramData.datePosition.getGeoLocation().isClose(
										datePosition.getGeoLocation(), 20) // rough position
								&& diagramData.datePosition.getTimeZone().getID().equals(
														datePosition.
																getTimeZone().getID()) // timezone
								&& diagramData.objectKey.equals(celestialObject.getName())
						)
						{
							return;
						}
					}
					else
						diagramData = new RiseSetDiagramData(celestialObject.getName());
				}
			}
			catch (Exception e)
			{
				// the cache could not be used, the data is calculated again
			}

			// clean diagram data lists and cache file
			try
			{
				// The old cache file is removed first, and the new one is written only after the
				// whole year is computed.
				IOTools.deleteFile(cachePath);

				diagramData.fractions.clear();
				diagramData.riseTimes.clear();
				diagramData.transitTimes.clear();
				diagramData.setTimes.clear();
				diagramData.complete = false;

				// start calculating at the last day of the previous year
				diagramData.datePosition = datePosition.copy();
				diagramData.dayCount = datePosition.getDateTime().dayOfYear().getMaximumValue() + 1;
				DatePosition datePositionTemp = datePosition.copy();
				datePositionTemp.setDateTime(
						datePosition
								.get(DateTimeFieldType.year()) - 1, 12, 31,
						0, 0, 0);

				// The maximum equals the number of loop passes, dayCount + 1, since each pass
				// increments once.
				progressBar.setMax(
						(int) (diagramData.dayCount / 1f) + 1);
				progressBar.setText(R.string.Calculating);

				// Runs dayCount + 1 times. Pass 0 is 31 December of the previous year, so
				// fractions run from 0 to exactly 1.
				for (int progress = 0
						; progress < diagramData.dayCount + 1
						; ++progress)
				{
					// calculate rise, culmination, set
					RiseSetEvent rise, transit, set;
					rise = celestialObject.calculateRise(datePositionTemp);
					transit = celestialObject.calculateCulmination(datePositionTemp);
					set = celestialObject.calculateSet(datePositionTemp);

					// for these event types the rise and set times are derived
					// from the culmination time
					if (rise.eventType == 2)
					{
						// Rise and set are placed 12 hours from the transit, wrapped into 0 to 24.
						// For example, a transit at 5 h gives 17 h.
						double hourAngle = transit.time - 12;
						if (hourAngle < 0)
						{
							hourAngle = 24 + hourAngle;
						}
						set.time = rise.time = hourAngle;
						// Rise is offset by 0.00001 hours so that it is not exactly equal to set.
						rise.time += 0.00001;
					}
					else if (rise.eventType == 1)
					{
						// For this event type, rise and set both take the transit time.
						set.time = rise.time = transit.time;
					}

					// add current event times
					diagramData.riseTimes.add(hourAngleToFraction((float) rise.time));
					diagramData.transitTimes.add(hourAngleToFraction((float) transit.time));
					diagramData.setTimes.add(hourAngleToFraction((float) set.time));

					// Example: with dayCount 365, pass 73 gives 0.2.
					diagramData.fractions.add(
							(float) progress / diagramData.dayCount);

					// add 1 day for next iteration
					progressBar.incrementProgress();
					datePositionTemp.add(DurationFieldType.days(), 1);
				}

				// replace negative values
				replaceNegativesWithPrevious(diagramData.riseTimes);
				replaceNegativesWithPrevious(diagramData.transitTimes);
				replaceNegativesWithPrevious(diagramData.setTimes);

				// set this data to complete and save it to the cache file
				diagramData.complete = true;
				FileOutputStream f = new FileOutputStream(cachePath);
				try
				{
					ObjectOutputStream x = new ObjectOutputStream(f);
					diagramData.save(x);
					x.close();
				}
				finally
				{
					f.close();
				}


			}
			catch (Exception e)
			{
				// could not calculate or cache the data,
				// force to calculate the data again
				if (diagramData != null)
				{
					// Marks the in-memory data as unfinished so that users of it can tell it is
					// partial.
					diagramData.complete = false;
				}
			}

		}
		catch (Exception e)
		{
			// any other exception in this method
			// safety switch to prevent faulty cached files
			// after an exception happens, force to calculate the data again
			if (diagramData != null)
			{
				diagramData.complete = false;
			}
		}

	}
}
