/*
 * Computes, for a whole year at one location, the daily times of sunrise, culmination, transit and
 * sunset, plus sunrise and sunset at the -18°, -12° and -6° twilight altitudes. Each time is
 * stored as a fraction of a day in a TwilightDiagramData. update() is the entry point. It reuses
 * the in-memory cachedData if that still matches the year, location and time zone. Otherwise it
 * looks for a matching binary file in internal storage, and only if none is found does it run
 * computeData and save a complete result. data always holds the halfDayShift-adjusted copy used
 * for drawing, while cachedData holds the unshifted one. getMarkerPoint maps a position into the
 * same diagram coordinates.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.PointF;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.tools.IOTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTimeFieldType;


public class TwilightDiagramCalculator {

	public TextProgressBar progressBar;
	/**
	 * Drawing copy, shifted by halfDayShift. It is null until the first successful update.
	 */
	public TwilightDiagramData data = null;
	/**
	 * Unshifted copy that is written to and compared against the cache files.
	 */
	public TwilightDiagramData cachedData = null;
	public final String locationName;
	public DatePosition position;
	public final SunObject sunObject;
	public final SunObject twilightSunObject;
	/**
	 * When set, the next update ignores the skip checks and all matching cache files, recomputes,
	 * and then clears the flag.
	 */
	public boolean forceRefresh = false;
	
	public boolean halfDayShift = false;
	
	public TwilightDiagramCalculator(Context context, String name)
	{
		locationName = name;
		sunObject = new SunObject();
		// -0.8333° is the usual altitude used for sunrise and sunset. The twilight object has its
		// altitude passed per call instead.
		sunObject.horizonAltitude = Math.toRadians(-0.8333);
		twilightSunObject = new SunObject();
	}

	// Event types 1 and 2 carry no usable time; they are replaced by times derived from the middle event
	public static void adjustEventTimes(RiseSetEvent eventUp, RiseSetEvent eventDown, RiseSetEvent eventMid) {
		// For type 1, both times become the middle time shifted by 12 hours and wrapped into
		// 0..24. For example, a mid time of 1.5 gives -10.5, which becomes 13.5: down = 13.5 and
		// up = 13.50001, a tiny step later. Type 2 collapses both times onto the middle time. Any
		// other type leaves the events unchanged.
		if (eventUp.eventType == 1) {
			double altitudeUp = eventMid.time -  12.0;
			if  (altitudeUp < 0.0) 
				altitudeUp += 24.0;
			eventUp.time = altitudeUp + 0.00001;
			eventDown.time = altitudeUp;
		} else if (eventUp.eventType == 2) {
			eventUp.time = eventMid.time;
			eventDown.time = eventMid.time;
		}
	}
	
	/**
	 * Forward fill starts at index 1, so a negative first value stays. Because each step reads the
	 * already-updated previous entry, [0.3, -1, -1] becomes [0.3, 0.3, 0.3].
	 */
	public static void fillNegativeValues(List<Float> list) {
	    for (int i = 1; i < list.size(); ++i) {
	        if (list.get(i) < 0) {
	            list.set(i, list.get(i - 1));
	        }
	    }
	}
	
	/**
	 * Returns null for a null or empty name, a missing file, or any read or parse failure, because
	 * exceptions are swallowed. Callers must handle null.
	 */
	public static TwilightDiagramData loadData(String fileName)
	{
		TwilightDiagramData tdd = null;
		
		if ((fileName != null) && (fileName.length() != 0)) {
			try {
				File cacheFile = new File(fileName);
				if (cacheFile.exists()) {
					FileInputStream fis = new FileInputStream(fileName);
					try {
						ObjectInputStream ois = new ObjectInputStream(fis);
						TwilightDiagramData loaded = TwilightDiagramData.readFrom(ois);
						ois.close();
						tdd = loaded;
					} finally {
						fis.close();
					}
				}
			}
			 catch (Exception ex) {}
		}

		return tdd;
	}
	
	public final String buildCacheName(DatePosition position) {
		int year = position.get(DateTimeFieldType.year());
		// The cache name has the form "<location with dots replaced by
		// underscores>_year_<year>_v_3". It is also used as the prefix when update scans for
		// sibling cache files of the same year.
		return locationName.replace(".", "_") + "_year_" + year + "_v_3";
	}
	
	public final TwilightDiagramData computeData(Context context) {
		TwilightDiagramData Mydata = new TwilightDiagramData();
		
		Mydata.longitudes.clear();
		Mydata.azimuths.clear();
		Mydata.altitudes.clear();
		Mydata.rightAscensions.clear();
		Mydata.distances.clear();
		Mydata.riseTimes.clear();
		Mydata.setTimes.clear();
		Mydata.twilightAngles.clear();
		Mydata.moonTimes.clear();
		Mydata.moonPhases.clear();
		Mydata.moonAngles.clear();
		
		Mydata.complete = false;
		Mydata.datePosition = position.copy();
		Mydata.shifted = false;
		
		// One more than the number of days in the year: 366 for a 365-day year. The loop below
		// runs count + 1 times, starting at 00:00 on January 1.
		Mydata.count = position.getDateTime().dayOfYear().getMaximumValue() + 1;
		
		DatePosition resetPosition = position.copy();
		resetPosition.setDateTime(position.get(DateTimeFieldType.year()), 1, 1, 0, 0, 0);
		JDPosition Mydate = new JDPosition(resetPosition);
		// The progress bar maximum equals the number of loop iterations. progressBar must have
		// been set beforehand, which update ensures.
		progressBar.setMax((int)((Mydata.count/(float)1.0)+1));
		progressBar.setText(R.string.Calculating);
		for (int i = 0; i < Mydata.count + 1; i++) {
			// Honouring interruption returns a result marked incomplete. update then shows it but
			// never writes it to disk.
			if (Thread.currentThread().isInterrupted()) {
				Mydata.complete = false;
				return Mydata;
			}
			RiseSetEvent rseAzimuthMax = sunObject.getRiseEvent(context, Mydate);
			RiseSetEvent rseAzimuthMaxCenter = sunObject.getCulminationEvent(context, Mydate);
			RiseSetEvent rseAtitude0 = sunObject.getTransitEvent(context, Mydate);
			RiseSetEvent rseAltitudeMax = sunObject.getSetEvent(context, Mydate);
			RiseSetEvent altitudeRiseSetAltJD = twilightSunObject.computeRiseForAltitude(Mydate, Math.toRadians(-18.0), context);
			RiseSetEvent altitudeRiseSetJD = twilightSunObject.computeSetForAltitude(Mydate, Math.toRadians(-18.0), context);
			RiseSetEvent altitudeRiseSetAltJD12 = twilightSunObject.computeRiseForAltitude(Mydate, Math.toRadians(-12.0), context);
			RiseSetEvent altitudeRiseSetJD12 = twilightSunObject.computeSetForAltitude(Mydate, Math.toRadians(-12.0), context);
			RiseSetEvent altitudeRiseSetAltJD6 = twilightSunObject.computeRiseForAltitude(Mydate, Math.toRadians(-6.0), context);
			RiseSetEvent altitudeRiseSetJD6 = twilightSunObject.computeSetForAltitude(Mydate, Math.toRadians(-6.0), context);
			// Every pair is patched against the same culmination event, so rise/set pairs of type
			// 1 or 2 become times relative to the culmination.
			adjustEventTimes(rseAzimuthMax, rseAltitudeMax, rseAzimuthMaxCenter);
			adjustEventTimes(altitudeRiseSetAltJD6, altitudeRiseSetJD6, rseAzimuthMaxCenter);
			adjustEventTimes(altitudeRiseSetAltJD12, altitudeRiseSetJD12, rseAzimuthMaxCenter);
			adjustEventTimes(altitudeRiseSetAltJD, altitudeRiseSetJD, rseAzimuthMaxCenter);
			// Each hour value divided by 24 becomes a day fraction, so 6.0 h is stored as 0.25.
			Mydata.azimuths.add((float) rseAzimuthMax.time / 24);
			Mydata.altitudes.add((float) rseAzimuthMaxCenter.time / 24);
			Mydata.rightAscensions.add((float) rseAtitude0.time / 24);
			Mydata.distances.add((float) rseAltitudeMax.time / 24);
			Mydata.riseTimes.add((float) altitudeRiseSetAltJD.time / 24);
			Mydata.moonTimes.add((float) altitudeRiseSetJD.time / 24);
			Mydata.setTimes.add((float) altitudeRiseSetAltJD12.time / 24);
			Mydata.moonPhases.add((float) altitudeRiseSetJD12.time / 24);
			Mydata.twilightAngles.add((float) altitudeRiseSetAltJD6.time / 24);
			Mydata.moonAngles.add((float) altitudeRiseSetJD6.time / 24);

			// The x fraction runs from 0 at i = 0 to exactly 1.0 at i = count.
			Mydata.longitudes.add(i / (float)Mydata.count);
			progressBar.incrementProgress();
			Mydate.addDays(1.0);
		}
		
		// Runs after the loop, so a negative entry is replaced by the previous day's final value.
		fillNegativeValues(Mydata.azimuths);
		fillNegativeValues(Mydata.altitudes);
		fillNegativeValues(Mydata.rightAscensions);
		fillNegativeValues(Mydata.distances);
		fillNegativeValues(Mydata.riseTimes);
		fillNegativeValues(Mydata.moonTimes);
		fillNegativeValues(Mydata.setTimes);
		fillNegativeValues(Mydata.moonPhases);
		fillNegativeValues(Mydata.twilightAngles);
		fillNegativeValues(Mydata.moonAngles);

		Mydata.complete = true;
		return Mydata;
	}

	public final String getCacheFilePath(Context context, DatePosition position) {
		// Latitude and longitude are encoded through their raw float bits, and the zone through
		// its ID's hashCode, all in hex. Any change in those exact values gives a different file
		// name.
		int latitudeHash = Float.floatToIntBits(position.getGeoLocation().getLatitudeDeg());
		int longitudeHash = Float.floatToIntBits(position.getGeoLocation().getLongitudeDeg());
		int timeZoneHash = position.getGeoLocation().getDateTimeZone().getID().hashCode();

		StringBuilder sb = new StringBuilder();
		sb.append(buildCacheName(position));
		sb.append("_lat_");
		sb.append(Integer.toHexString(latitudeHash));
		sb.append("_lon_");
		sb.append(Integer.toHexString(longitudeHash));
		sb.append("_tz_");
		sb.append(Integer.toHexString(timeZoneHash));
		sb.append(".bin");

		return IOTools.getInternalFilePath(context, sb.toString());
	}
	
	public final PointF getMarkerPoint(DatePosition position, float width, float height) {
		
		int day = position.get(DateTimeFieldType.dayOfYear());
		float x = 0;
		if(data != null) {
			// x is the day of year divided by data.count, scaled to the width. With no data yet,
			// the marker sits at x = 0.
			x = (day / (float)data.count) * width;
		} else {
			x =  0;
		}
    	float y = (float)position.getDecimalHour();
    	// Moves the hour by 12 to match a shifted diagram. For example, 18.5 becomes 30.5 and then
    	// 6.5. Exactly 24 is not wrapped, so it maps to the bottom edge.
    	if (halfDayShift) {
    		y = y + 12;
    		if (y > 24)
    			y = y - 24;
    	}
		return new PointF(x, y / 24 * height);
	}
	
	public final boolean matchesPosition(TwilightDiagramData Mydata) {
        // A cache entry is accepted only if it is complete, is for the same year, lies within the
        // isClose tolerance of 20, and uses an identical time-zone ID.
        return Mydata != null
			&& Mydata.complete
			&& Mydata.datePosition != null
			&& Mydata.datePosition.isSameYear(position)
			&& Mydata.datePosition.getGeoLocation().isClose(position.getGeoLocation(), 20)
			&& Mydata.datePosition.getTimeZone().getID().equals(position.getTimeZone().getID());
    }
	
	public final void update(Context context, DatePosition position, TextProgressBar progressBar1) {

		// Same year and location with no forced refresh means data is already current, so nothing
		// is recomputed.
		if(this.position != null && this.position.isSameYearLocation(position) && !forceRefresh)
        	return;

        this.position = position.copy();
        // A fallback bar is created so computeData can report progress even when the caller passes
        // null.
        progressBar = progressBar1 != null ? progressBar1 : new TextProgressBar(context);
        try {
	        if (forceRefresh || !matchesPosition(cachedData)) {
	
	            TwilightDiagramData cachedFile = null;
	            final String Myname = getCacheFilePath(context, this.position);
	        	
	        	// A forced refresh deletes the exact cache file and any other matching file with
	        	// this year's prefix, then falls through to recompute.
	        	if (forceRefresh) {
	        		IOTools.deleteFile(Myname);
	        		
	        		File dir = context.getFilesDir();
	        		File[] files = dir != null ? dir.listFiles((d, n) -> n.startsWith(buildCacheName(this.position)) && n.endsWith(".bin")) : null;
	        		
	        		if (files != null) {
	        			for (File file : files) {
	        				TwilightDiagramData data = loadData(file.getAbsolutePath());
			    			if (matchesPosition(data))
			    				IOTools.deleteFile(file.getAbsolutePath());
	        			}
	        		}
	        	} else {
		        	TwilightDiagramData data = loadData(Myname);
		
		        	if(matchesPosition(data)) {
		        		cachedFile = data;
		        	} else {
	        			File dir = context.getFilesDir();
	            		File[] filesTmp = dir != null ? dir.listFiles((d, n) -> n.startsWith(buildCacheName(this.position)) && n.endsWith(".bin")) : null;
	            		
	            		if (filesTmp != null) {
		            		File myFile = new File(Myname);
		            		// The newest files are tried first, and the first matching one is
		            		// used. The exact file was already tried above, so it is skipped here.
		            		Arrays.sort(filesTmp, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
		            		
	            			for (File file : filesTmp) {
	            				if(!file.equals(myFile)) {
	            					TwilightDiagramData mFile = loadData(file.getAbsolutePath());
	
	            					if(matchesPosition(mFile)) {
	            						cachedFile = mFile;
	                					break;
	                				}
	            				}
	            			}
	            		}
                	}
	            	if(matchesPosition(cachedFile)) {
	            		// A file hit fills both fields and returns early. forceRefresh is already
	            		// false on this path.
	            		this.cachedData = cachedFile.withShifted(false);
	            		this.data = cachedData.withShifted(halfDayShift);
	            		return;
	            	}
	        	}
	            TwilightDiagramData d = computeData(context);
	            cachedData = d;
	            final boolean testComplete = d.complete;
	        	
	        	// Both branches set data, but only a complete result is saved, so an interrupted
	        	// run never overwrites the cache.
	        	if (!testComplete) {
	            	this.data = d.withShifted(halfDayShift);
	            } else {
		        	this.data = d.withShifted(halfDayShift);
		            FileOutputStream fos = new FileOutputStream(Myname);
		            try {
		                ObjectOutputStream oos = new ObjectOutputStream(fos);
		                cachedData.writeTo(oos);
		                oos.close();
		            } finally {
		                fos.close();
		            }
	            }
	        } else {
	        	this.data = cachedData.withShifted(halfDayShift);
	        }
        } catch (Exception ex) {
        	// Any failure, such as a write error, leaves the previous or new data in place but
        	// marks it incomplete.
        	if (data != null) {
        		data.complete = false;
        	}
        }
        // Reached after every compute or in-memory hit, so a forced refresh applies only once.
        forceRefresh = false;
	}

}
