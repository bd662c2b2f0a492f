/*
 * Drives a set of sound items from the observed sky. It listens to the model, forwards date and
 * zoom changes to every SoundScapeItem, and plays the PlayOnRequest items when an object is marked
 * or changes. On a date change it copies the date, recomputes sunrise and sunset only when the
 * whole-day part of the Julian day changes, writes sun altitude and hours since sunrise and sunset
 * into one shared DayNightValues, then hands that object to each item. registerModel and
 * unregisterModel attach and detach the player; cleanSoundPool releases the pool and
 * initializeSoundPool rebuilds it and gives it to every item.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionLiveTimeObserver;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.interfaces.ZoomObserver;
import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import timber.log.Timber;

public class SoundScapePlayerNew
  implements DatePositionObserver, ZoomObserver, ObjectMarkerObserver, CelestialObjectPopupWindow.OnMarkedObjectChangedListener, DatePositionLiveTimeObserver
{
  public DatePosition datePosition;
  /**
   * A single instance changed in place and passed by reference to every item on each date update.
   */
  public final DayNightValues dayNightValues = new DayNightValues();
  public final ArrayList<SoundScapeItem> soundScapeItems = new ArrayList();
  /**
   * Julian day of the last rise/set calculation; the starting 0 makes the first date update
   * calculate, since its integer part differs.
   */
  public double riseSetJD = 0.0D;
  /**
   * Julian day of the last date update that reached the items; calls within 0.00002 days of it
   * (about 1.7 seconds) are skipped.
   */
  public double lastUpdateJD = 0.0D;
  /**
   * Passed by play() to onDatePositionChanged.
   */
  public final JDPosition jdPosition = new JDPosition();
  /**
   * Name of the last object reported to onObjectChanged; the empty string stands for none.
   */
  public String currentObjectName = "";
  public ObservationStateModel model;
  public final Context context;
  public final SunObject sun;
  public SoundPool soundPool;
  
  public SoundScapePlayerNew(Context context, ObservationStateModel observationStateModel)
  {
    model = observationStateModel;
    this.context = context;
    sun = new SunObject();
    AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
    
    
    // Up to 10 sounds can play at once across all items; initializeSoundPool builds the same pool
    // again after a release.
    soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(10).build();
  }
  
  // Updates sun altitude, day/night lengths and the hours elapsed since sunrise and sunset
  public final void updateDayNightValues()
  {
    // Needs datePosition set and sunrise/sunset already in dayNightValues, which
    // onDatePositionChanged ensures by calling updateRiseSetTimes first.
    double d = datePosition.getDecimalHour();
    dayNightValues.timeNow = d;
    Coordinates3D coordinates3D = new Coordinates3D();
    
    
    Coordinates3D sunCoords = sun.getCoordinatesAt(datePosition);
    // Converts the sun's position to horizontal coordinates with refraction; y holds the altitude
    // in radians, turned into degrees below.
    Ephemeris.setHorizontalFromCoords(datePosition, sunCoords, coordinates3D, ObjectCoordinatesManager.altitudeRefractionCalculator);


    dayNightValues.sunAltitude = ((float)Math.toDegrees(coordinates3D.y));
    double sunset = dayNightValues.sunset;
    double sunrise = dayNightValues.sunrise;
    double dayLength = sunset - sunrise;
    dayNightValues.dayLength = dayLength;
    // A sunset earlier on the clock than sunrise means the day wraps midnight: sunrise 6.0 and
    // sunset 2.0 give -4, plus 24 = 20 hours of day.
    if (dayLength <= 0.0D) {
      dayLength += 24.0D;
      dayNightValues.dayLength = dayLength;
    }
    double nightLength = 24.0D - dayLength;
    dayNightValues.nightLength = nightLength;
    double timeNow = dayNightValues.timeNow;
    double dayHour = timeNow - sunrise;
    dayNightValues.dayHour = dayHour;
    // Example with sunrise 6, sunset 18 (12 hours each of day and night) at 3.0: -3 becomes 21,
    // which is at least 6 + 12 = 18, so dayHour ends as -3, three hours before sunrise.
    if (timeNow < sunrise) {
      dayHour += 24.0D;
      dayNightValues.dayHour = dayHour;
    }
    // past the middle of the following night, count hours towards the next sunrise
    if (dayHour >= nightLength / 2.0D + dayLength) {
      dayNightValues.dayHour = dayHour - 24.0D;
    }
    // nightHour mirrors dayHour around sunset: with the same times, at 20.0 it is 2; at 17.0 it
    // becomes -1 + 24 = 23, at least 6 + 12 = 18, so it ends as -1.
    double nightHour = timeNow - sunset;
    dayNightValues.nightHour = nightHour;
    if (timeNow < sunset) {
      nightHour += 24.0D;
      dayNightValues.nightHour = nightHour;
    }
    if (nightHour >= dayLength / 2.0D + nightLength) {
      dayNightValues.nightHour = nightHour - 24.0D;
    }
  }
  
  public void addSoundScapeItem(SoundScapeItem paramSoundScapeItem)
  {
    soundScapeItems.add(paramSoundScapeItem);
  }
  
  // Recalculates sunrise and sunset once the day number changes
  public final void updateRiseSetTimes()
  {
    double d = datePosition.getJD();
    // Truncates both Julian days and compares the integer parts, so sunrise and sunset are
    // recalculated at most once per whole day number.
    if (Math.abs((int)riseSetJD - (int)d) > 0)
    {
      
      CelestialObject sunObject = sun;
      RiseSetEvent riseSet = sunObject.calculateRise(datePosition);
      RiseSetEvent sunSet = sunObject.calculateSet(datePosition);
      dayNightValues.sunrise = riseSet.time;
      dayNightValues.sunset = sunSet.time;
      // The full JD is stored, but only its integer part matters for the next check.
      riseSetJD = d;
    }
  }
  
  public void cleanSoundPool()
  {
    // Items are stopped before the pool is released; null then tells initializeSoundPool to build
    // a new one.
    stop();
    if (soundPool != null) {
      soundPool.release();
    }
    soundPool = null;
  }
  
  public void clearSoudScapeItems()
  {
    soundScapeItems.clear();
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject != null)
    {
      if (getClass() != paramObject.getClass()) {
        return false;
      }
      paramObject = (SoundScapePlayerNew)paramObject;
      // Equality rests only on the item lists, compared element by element; hashCode hashes the
      // same list, so the two agree.
      return Objects.equals(soundScapeItems, ((SoundScapePlayerNew)paramObject).soundScapeItems);
    }
    return false;
  }
  
  public ObservationStateModel getModel()
  {
    return model;
  }
  
  @Override
  public int hashCode()
  {
    return Objects.hash(new Object[] { soundScapeItems });
  }
  
  public void initializeSoundPool()
  {
    // A new pool is built only after cleanSoundPool has released the old one; the loop then gives
    // the current pool to every item, including ones added since construction.
    if (soundPool == null)
    {
      AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

      
      soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(10).build();
    }
    Iterator localIterator = soundScapeItems.iterator();
    while (localIterator.hasNext()) {
      ((SoundScapeItem)localIterator.next()).setSoundPool(soundPool);
    }
  }
  
  @Override
  public void onDatePositionChanged(DatePosition paramDatePosition, JDPosition paramJDPosition, boolean paramBoolean)
  {
    double d = paramDatePosition.getJD();
    DayNightValues localDayNightValues = dayNightValues;
    // timeNow is refreshed on every call, even when the rest is skipped.
    localDayNightValues.timeNow = paramDatePosition.getDecimalHour();
    // With lastUpdateJD 100.0, a JD of 100.00001 is skipped and 100.00003 goes through.
    if (Math.abs(d - lastUpdateJD) > 0.00002D)
    {
      datePosition = paramDatePosition.copy();
      // Must precede updateDayNightValues, which reads the sunrise and sunset set here.
      updateRiseSetTimes();
      updateDayNightValues();
      Iterator localIterator = soundScapeItems.iterator();
      while (localIterator.hasNext()) {
        ((SoundScapeItem)localIterator.next()).onDatePositionChanged(context, localDayNightValues);
      }
      // Set only after the items are notified, so skipped calls leave the reference point
      // unchanged.
      lastUpdateJD = d;
    }
  }
  
  @Override
  public void onDatePositionChangedLiveTime(DatePosition paramDatePosition)
  {
    // Same steps as onDatePositionChanged; both share lastUpdateJD, so an update through either
    // one throttles the other.
    double d = paramDatePosition.getJD();
    DayNightValues localDayNightValues = dayNightValues;
    localDayNightValues.timeNow = paramDatePosition.getDecimalHour();
    if (Math.abs(d - lastUpdateJD) > 0.00002D)
    {
      datePosition = paramDatePosition.copy();
      updateRiseSetTimes();
      updateDayNightValues();
      Iterator localIterator = soundScapeItems.iterator();
      while (localIterator.hasNext()) {
        ((SoundScapeItem)localIterator.next()).onDatePositionChanged(context, localDayNightValues);
      }
      lastUpdateJD = d;
    }
  }
  
  public void onObjectChanged(CelestialObject paramCelestialObject)
  {
    Timber.Forest forest = Timber.Forest;
    forest.tag("SoundScapePlayer");
    forest.d("onObjectChanged %s", new Object[] { paramCelestialObject });
    // Clearing the name makes the next non-null object count as a change even if it carries the
    // earlier name.
    if (paramCelestialObject == null) {
      currentObjectName = "";
    }
    // Playback starts only when the name differs from the last one; repeated reports of the same
    // object stay silent.
    if ((paramCelestialObject != null) && (!currentObjectName.equals(paramCelestialObject.getName())))
    {
      currentObjectName = paramCelestialObject.getName();
      Iterator localIterator = soundScapeItems.iterator();
      while (localIterator.hasNext())
      {
        SoundScapeItem item = (SoundScapeItem)localIterator.next();
        if (item.getSoundScapeType() == SoundScapeType.PlayOnRequest) {
          item.play();
        }
      }
    }
  }
  
  @Override
  public void onObjectMarked(CelestialObject paramCelestialObject, Context paramContext, boolean paramBoolean)
  {
    Timber.Forest forest = Timber.Forest;
    forest.tag("SoundScapePlayer");
    forest.d("onObjectMarked %s", new Object[] { paramCelestialObject });
    // Unlike onObjectChanged, every non-null mark plays the PlayOnRequest items, with no
    // comparison to the previous object.
    if (paramCelestialObject != null)
    {
      Iterator localIterator = soundScapeItems.iterator();
      while (localIterator.hasNext())
      {
        SoundScapeItem item = (SoundScapeItem)localIterator.next();
        if (item.getSoundScapeType() == SoundScapeType.PlayOnRequest) {
          item.play();
        }
      }
    }
  }
  
  public void onObjectMarkerDatePositionChanged(Context paramContext, DatePosition paramDatePosition) {}
  
  @Override
  public void onZoomLevelChanged(float paramFloat, boolean paramBoolean)
  {
    // Only the zoom value is forwarded to each item.
    Iterator localIterator = soundScapeItems.iterator();
    while (localIterator.hasNext()) {
      ((SoundScapeItem)localIterator.next()).onZoomLevelChanged(paramFloat);
    }
  }
  
  public void pause()
  {
    Iterator localIterator = soundScapeItems.iterator();
    while (localIterator.hasNext()) {
      ((SoundScapeItem)localIterator.next()).pause();
    }
  }
  
  public void play()
  {
    // Resets the throttle so the items are always notified, even when the model's JD is within
    // 0.00002 days of the last update.
    lastUpdateJD = 0.0D;
    // Uses the model's current date position, so the items are brought to the model's time.
    onDatePositionChanged(model.datePosition, jdPosition, false);
  }
  
  public void registerModel()
  {
    Timber.Forest forest = Timber.Forest;
    forest.tag("SoundScapePlayer");
    forest.d("registerModel", new Object[0]);
    model.addDatePositionObserver(this);
    model.zoomObservers.add(this);
    model.addObjectMarkerObserver(this);

    ArrayList observerList = model.currentDateObservers;
    // The indexOf check keeps at most one entry for this player in currentDateObservers.
    if (observerList.indexOf(this) < 0){
      observerList.add(this);
    }
  }
  
  public void setModel(ObservationStateModel model)
  {
    this.model = model;
  }
  
  public void stop()
  {
    Iterator localIterator = soundScapeItems.iterator();
    while (localIterator.hasNext()) {
      ((SoundScapeItem)localIterator.next()).stop();
    }
  }
  
  public void unregisterModel()
  {
    Timber.Forest forest = Timber.Forest;
    forest.tag("SoundScapePlayer");
    forest.d("unregisterModel", new Object[0]);
    model.removeDatePositionObserver(this);
    ArrayList observerList = model.currentDateObservers;
    // Removes by index after indexOf, so only the first entry for this player goes and an absent
    // one is skipped; the same holds for zoomObservers below.
    int index = observerList.indexOf(this);
    if (index >= 0) {
      observerList.remove(index);
    }
    ArrayList localObject = model.zoomObservers;
    index = localObject.indexOf(this);
    if (index >= 0) {
      localObject.remove(index);
    }
    model.removeObjectMarkerObserver(this);
  }
  
  /**
   * Values shared with the items: clock times and lengths in hours, sunAltitude in degrees, and
   * dayHour and nightHour as hours since sunrise and sunset, negative when the next one is nearer.
   */
  public class DayNightValues
  {
    public double dayHour;
    public double dayLength;
    public double nightHour;
    public double nightLength;
    public double sunAltitude;
    public double sunrise;
    public double sunset;
    public double timeNow;
  }
}
