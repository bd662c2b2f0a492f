/*
 * Orders Joda DateTimeZone objects by their offset from UTC at one fixed instant, so a zone whose
 * offset changes during the year sorts by the offset in force at that instant.
 */
package com.sollazo.mobileobservatorypro.events;

import java.util.Comparator;

import org.joda.time.DateTimeZone;

public class TimezoneComparator implements Comparator {
  public final long instant;
  public final int ascendingResult;
  public final int descendingResult;

  public TimezoneComparator(int sortBy, long instant) {
    this.instant = instant;

    // sortBy == 1: ascending by offset, otherwise descending
    if (sortBy == 1) {
      this.ascendingResult = 1;
      this.descendingResult = -1;
      return;
    }
    this.ascendingResult = -1;
    this.descendingResult = 1;
  }

  @Override // java.util.Comparator
  public final int compare(Object firstData, Object secondData) {
    // Example: with sortBy 1, offsets of 3600000 and 0 ms return 1, placing the larger offset
    // later. Any other sortBy returns -1, and equal offsets return 0.
    double zoneOffset1 = ((DateTimeZone) firstData).getOffset(this.instant);
    double zoneOffset2 = ((DateTimeZone) secondData).getOffset(this.instant);
    if (zoneOffset1 > zoneOffset2) {
      return this.ascendingResult;
    }
    return zoneOffset1 == zoneOffset2 ? 0 : this.descendingResult;
  }
}
