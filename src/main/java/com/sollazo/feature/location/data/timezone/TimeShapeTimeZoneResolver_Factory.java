/*
 * Supplies TimeShapeTimeZoneResolver objects to Dagger from one shared factory: create() always
 * returns the single INSTANCE, while get() and newInstance() build a new resolver on every call.
 */
package com.sollazo.feature.location.data.timezone;

import dagger.internal.Factory;

public final class TimeShapeTimeZoneResolver_Factory implements Factory<TimeShapeTimeZoneResolver> {
  @Override
  public TimeShapeTimeZoneResolver get() {
    return newInstance();
  }

  public static TimeShapeTimeZoneResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeShapeTimeZoneResolver newInstance() {
    return new TimeShapeTimeZoneResolver();
  }

  public static final class InstanceHolder {
    public static final TimeShapeTimeZoneResolver_Factory INSTANCE = new TimeShapeTimeZoneResolver_Factory();
  }
}
