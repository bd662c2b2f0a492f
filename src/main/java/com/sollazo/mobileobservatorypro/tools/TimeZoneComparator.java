/*
 * Sorts java.util TimeZone objects by their UTC offset at one fixed instant, smallest offset
 * first; any other element type fails the cast.
 */
package com.sollazo.mobileobservatorypro.tools;

import java.util.Comparator;
import java.util.TimeZone;

class TimeZoneComparator implements Comparator
{

  public final long time;

  public TimeZoneComparator( final long time )
  {
    super();
    this.time = time;
  }

  @Override
  public final int compare( final Object t1, final Object t2 )
  {
    final TimeZone tz1 = ( TimeZone )t1;
    final TimeZone tz2 = ( TimeZone )t2;

    return tz1.getOffset( time ) - tz2.getOffset( time );
  }
}
