/*
 * Finds upcoming passes of an artificial satellite starting from the calculator's position.
 * getData collects passCount passes, and computePasses keeps searching while the search start lies
 * inside a window of a given number of days, optionally reporting progress to a bar. For each
 * pass, both methods ask SatelliteTools.findNextPass for the pass and pick the three events used
 * as the displayed times. They turn those events into dates relative to position, then restart the
 * search 60 minutes after the chosen transit event. Results are held in SatelliteNextPassesData,
 * and setData stores a copy of such a result.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.MyDate;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.satellites.SatellitePass;
import com.sollazo.mobileobservatorypro.satellites.SatelliteTools;

import java.util.ArrayList;

import org.joda.time.DurationFieldType;

public class ShowSatelliteNextPassesCalculator extends ShowEphemerisCalculator<ShowSatelliteNextPassesCalculator.SatelliteNextPassesData> {

  /**
   * Number of passes getData collects; with 1 its loop runs once.
   */
  public final int passCount = 1;
  /**
   * Passed as the last argument to findNextPass by both getData and computePasses.
   */
  public final int minimumAltitude = 30;

  public ShowSatelliteNextPassesCalculator(Context context, CelestialObject celestialObject, ObservationStateModel observationState) {
    super(context, celestialObject);
  }

  /**
   * Returns null, discarding any passes already found, when findNextPass finds nothing or when
   * turning an event into a date throws.
   */
  @Override
  public final Object getData() {
    SatelliteNextPassesData satellitePasses = new SatelliteNextPassesData();
    DatePosition calculationDate = this.position.copy();
    for (int i = 0; i < passCount; i++) {
      SatellitePass satellitePass = SatelliteTools.findNextPass(calculationDate, (ArtificialSatelliteObject) celestialObject, 0.0F, minimumAltitude);
      if (satellitePass == null) {
        return null;
      }
      SatellitePassData pass = new SatellitePassData();
      pass.maxAltitudeEvent = satellitePass.maxAltitudeEvent;
      pass.civilTwilightEvent = satellitePass.civilTwilightEvent;
      pass.nauticalTwilightEvent = satellitePass.nauticalTwilightEvent;
      RiseSetEvent passSetEvent = satellitePass.setEvent;
      pass.minAltitudeEvent = satellitePass.minAltitudeEvent;
      // The start event is civil twilight when present, otherwise the max altitude event; the
      // middle event below is nautical twilight when present, otherwise the min altitude event.
      if (pass.civilTwilightEvent == null) {
        pass.riseEvent = pass.maxAltitudeEvent;
      } else {
        pass.riseEvent = pass.civilTwilightEvent;
      }
      // Keep the middle event within the bounds of the first and last events
      if (pass.civilTwilightEvent != null && passSetEvent != null && pass.civilTwilightEvent.datePosition.after(passSetEvent.datePosition)) {
        // Example: civil twilight at 20:15 with set at 20:10 makes civil twilight the end event;
        // with civil twilight at 20:05, nautical twilight at 20:08 and set at 20:10, the second
        // test picks nautical twilight.
        pass.setEvent = pass.civilTwilightEvent;
      } else if (pass.nauticalTwilightEvent != null && passSetEvent != null && pass.nauticalTwilightEvent.datePosition.before(passSetEvent.datePosition)) {
        pass.setEvent = pass.nauticalTwilightEvent;
      } else {
        // Reached when neither twilight test holds or the pass has no set event, so setEvent may
        // be null here.
        pass.setEvent = passSetEvent;
      }
      if (pass.nauticalTwilightEvent == null) {
        pass.transitEvent = pass.minAltitudeEvent;
      } else {
        pass.transitEvent = pass.nauticalTwilightEvent;
      }
      // Holds three dates in the order rise, set, transit, each computed against position rather
      // than the advancing search start.
      pass.positions = new ArrayList<>();
      DatePosition eventdate;
      try {
        eventdate = MyDate.getEventDate(this.position, pass.riseEvent);
        pass.positions.add(eventdate);
        eventdate = MyDate.getEventDate(this.position, pass.setEvent);
        pass.positions.add(eventdate);
        eventdate = MyDate.getEventDate(this.position, pass.transitEvent);
        pass.positions.add(eventdate);
      } catch (Exception e) {
        // One failing conversion drops the whole result, not just this pass.
        return null;
      }
      satellitePasses.passes.add(pass);
      // The next search starts 60 minutes after the transit event's date, computed from the
      // current search start; a transit at 21:10 moves the start to 22:10.
      calculationDate = MyDate.getEventDate(calculationDate, pass.transitEvent).copy();
      calculationDate.add(DurationFieldType.minutes(), 60);
    }
    return satellitePasses;
  }

  @Override
  public final void setData(Object o) {
    SatelliteNextPassesData data = (SatelliteNextPassesData) o;
    if (data != null) {
      this.data = new SatelliteNextPassesData(data);
    }
  }

  /**
   * Collects passes while the search start is before position plus i days; an i of zero or less
   * skips the loop, returns an empty result and sets the bar to i. Returns null on the same
   * failures as getData. Unlike getData, it passes 1.0F to findNextPass and records maxElevation.
   */
  public final SatelliteNextPassesData computePasses(int i, TextProgressBar progressBar) {
    SatelliteNextPassesData satelliteNextPassesData = new SatelliteNextPassesData();
    DatePosition calculationDate = this.position.copy();
    DatePosition stopDate = this.position.copy().add(DurationFieldType.days(), i);
    long startTime = calculationDate.getTimeInMillis();
    while (calculationDate.before(stopDate)) {
      SatellitePass satellitePass = SatelliteTools.findNextPass(calculationDate, (ArtificialSatelliteObject) celestialObject, 1.0F, minimumAltitude);
      if (satellitePass == null) {
        return null;
      }
      SatellitePassData pass = new SatellitePassData();
      pass.maxAltitudeEvent = satellitePass.maxAltitudeEvent;
      pass.civilTwilightEvent = satellitePass.civilTwilightEvent;
      pass.nauticalTwilightEvent = satellitePass.nauticalTwilightEvent;
      RiseSetEvent passSetEvent = satellitePass.setEvent;
      pass.minAltitudeEvent = satellitePass.minAltitudeEvent;
      if (pass.civilTwilightEvent == null) {
        pass.riseEvent = pass.maxAltitudeEvent;
      } else {
        pass.riseEvent = pass.civilTwilightEvent;
      }
      // Keep the middle event within the bounds of the first and last events
      if (pass.civilTwilightEvent != null && passSetEvent != null && pass.civilTwilightEvent.datePosition.after(passSetEvent.datePosition)) {
        pass.setEvent = pass.civilTwilightEvent;
      } else if (pass.nauticalTwilightEvent != null && passSetEvent != null && pass.nauticalTwilightEvent.datePosition.before(passSetEvent.datePosition)) {
        pass.setEvent = pass.nauticalTwilightEvent;
      } else {
        pass.setEvent = passSetEvent;
      }
      // getData does not set maxElevation on its passes.
      pass.maxElevation = satellitePass.maxElevation;
      if (pass.nauticalTwilightEvent == null) {
        pass.transitEvent = pass.minAltitudeEvent;
      } else {
        pass.transitEvent = pass.nauticalTwilightEvent;
      }
      pass.positions = new ArrayList<>();
      DatePosition eventdate;
      try {
        eventdate = MyDate.getEventDate(this.position, pass.riseEvent);
        pass.positions.add(eventdate);
        eventdate = MyDate.getEventDate(this.position, pass.setEvent);
        pass.positions.add(eventdate);
        eventdate = MyDate.getEventDate(this.position, pass.transitEvent);
        pass.positions.add(eventdate);
      } catch (Exception e) {
        return null;
      }
      satelliteNextPassesData.passes.add(pass);
      calculationDate = MyDate.getEventDate(calculationDate, pass.transitEvent).copy();
      calculationDate.add(DurationFieldType.minutes(), 60);
      if (progressBar != null) {
        long currentTime = calculationDate.getTimeInMillis();
        int j;
        // Progress is the number of whole days covered so far, clamped to [0, i]
        if (i > 0) {
          // With i = 3, a search start 30 hours past the beginning gives 1.25 days, rounded up to
          // 2; 100 hours gives 5, clamped to 3; a start before the beginning gives 0.
          j = Math.max(0, Math.min(i, (int) Math.ceil(Math.max(0, (currentTime - startTime)) / (double) (24 * 60 * 60 * 1000))));
        } else {
          j = 0;
        }
        progressBar.setProgress(j);
      }
    }
    // The bar is set to its full value i only when the loop ends normally; an early null return
    // leaves it at the last progress set.
    if (progressBar != null) {
      progressBar.setProgress(i);
    }
    return satelliteNextPassesData;
  }

  /**
   * Result holder shared by both search methods and by setData; passes is a raw list whose entries
   * are SatellitePassData objects.
   */
  public class SatelliteNextPassesData extends EphemerisData {

    public ArrayList passes = new ArrayList<>();

    public SatelliteNextPassesData() {
    }

    /**
     * Copies the list but not its elements, so both holders refer to the same pass objects.
     */
    public SatelliteNextPassesData(SatelliteNextPassesData data) {
      passes = new ArrayList<>(data.passes.size());
      passes.addAll(data.passes);
    }
  }

}
