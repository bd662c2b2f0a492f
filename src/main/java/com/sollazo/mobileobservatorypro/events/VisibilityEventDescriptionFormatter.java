/*
 * Builds user-facing text for visibility events. getVisibilityGuidance states the object's time,
 * compass direction, altitude and, where valid, magnitude. It then samples the object's angular
 * distance from the Sun over four days, classifies that trend, and uses the trend with the
 * requested boundary to pick one of twelve guidance strings. getVisibilityOfObjectName maps an
 * object's kind to a fixed label, or builds one from its display name and constellation extra
 * info.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;

import java.text.DecimalFormat;

import org.joda.time.DurationFieldType;
import org.joda.time.MutableDateTime;

import unnamed.FloatBufferFiller;
import unnamed.GraphicsHelpers;
import unnamed.ThrowHelper;

public final class VisibilityEventDescriptionFormatter {

  public static String getVisibilityGuidance(Context context, CelestialObject celestialObject, DatePosition datePosition, int titleWithMagnitudeResId, int titleResId, VisibilityBoundary visibilityBoundary) {
    int format;
    SolarSeparationTrend separationTrend;

    // 计算天体在该时刻的地平坐标：x 为方位，y 为高度
    Coordinates3D horizontal = new Coordinates3D();
    // Altitude includes refraction through the shared ObjectCoordinatesManager calculator.
    Ephemeris.setHorizontalFromCoords(datePosition, celestialObject.getCoordinatesAt(datePosition), horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
    MyDateFormats instance = MyDateFormats.getInstance(context);
    MutableDateTime dateTime = datePosition.getDateTime();
    String time = instance.dateFormats.formatTime(dateTime);
    // The direction name is derived from the azimuth in horizontal.x; the altitude below is
    // converted from radians and rounded to whole degrees with a degree sign.
    String direction = Ephemeris.getDirectionName(context, horizontal.x);
    double altitudeDegrees = Math.toDegrees(horizontal.y);
    DecimalFormat decimalFormat = NiceLayout.format2Digits;
    String altitude = NiceLayout.formatByPrecision(altitudeDegrees, 0) + "\u00b0";
    // The magnitude is shown only when it is finite, strictly between -80 and 90, and the object
    // is not a constellation. For example, NaN or 95 falls back to titleResId, which gets three
    // arguments instead of four.
    float magnitude = celestialObject.getMagnitude();

    // 输出到界面的描述性字符串；星座或星等无效时不带星等
    String description = !(celestialObject instanceof ConstellationObject) && Float.isFinite(magnitude) && magnitude > -80.0f && magnitude < 90.0f
        ? context.getString(titleWithMagnitudeResId, time, direction, altitude, NiceLayout.formatByPrecision(magnitude, 1))
        : context.getString(titleResId, time, direction, altitude);

    // 之后四天内天体与太阳的角距（度）
    double[] previousSeparations = new double[4];
    // Works on a copy so that stepping forward by days leaves the caller's DatePosition untouched.
    DatePosition pastPosition = datePosition.copy();
    SolarSystemObject sunObject = new SunObject();
    try {
      // Samples fall at +0, +1, +2 and +3 days. The first pass keeps the original time and each
      // later pass adds one day before measuring.
      for (int daysOffset = 0; daysOffset < 4; daysOffset++) {
        if (daysOffset > 0) {
          pastPosition.add(DurationFieldType.days(), 1);
        }
        // Converts the separation from radians to degrees, so the thresholds below are in degrees.
        previousSeparations[daysOffset] = Math.toDegrees(SphericalMath.angularSeparationOf(celestialObject.getCoordinatesAt(pastPosition).copy(), sunObject.getCoordinatesAt(pastPosition).copy()));
      }
    } finally {
      // 恢复天体在原时刻的坐标
      celestialObject.getCoordinatesAt(datePosition);
    }

    // The net change from the first to the last sample.
    double separationChange = previousSeparations[3] - previousSeparations[0];
    // Day-to-day steps within 1e-9 degrees count as neither rising nor falling, which keeps
    // rounding noise from flagging a turn.
    double deltaTolerance = 1.0E-9d;
    boolean solarDistanceIsDecreasing1 = false;
    boolean solarDistanceIsIncreasing1 = false;
    for (int dayOffset = 1; dayOffset < 4; dayOffset++) {
      double stepChange = previousSeparations[dayOffset] - previousSeparations[dayOffset - 1];
      solarDistanceIsDecreasing1 |= stepChange < -deltaTolerance;
      solarDistanceIsIncreasing1 |= stepChange > deltaTolerance;
    }

    // The trend is INCREASING when the net gain is at least about half a degree and no step fell.
    // For example, 20.0, 20.3, 20.6, 20.9 gives +0.9 and counts as INCREASING.
    if (separationChange >= 0.499999999d && !solarDistanceIsDecreasing1) {
      separationTrend = SolarSeparationTrend.INCREASING;
    } else if (separationChange > -0.499999999d || solarDistanceIsIncreasing1) {
      separationTrend = SolarSeparationTrend.TURNING_OR_STABLE;
    } else {
      separationTrend = SolarSeparationTrend.DECREASING;
    }

    // The result starts from the description plus a separating space, and the chosen guidance
    // resource is added by appendStringResource at the end.
    StringBuilder stringBuilder = FloatBufferFiller.concatToBuilder(description, " ");

    // Both switches depend on enum declaration order. Boundaries run 0 to 3 as MORNING_START,
    // EVENING_START, MORNING_END, EVENING_END, and trends run INCREASING = 0, DECREASING = 1,
    // otherwise TURNING_OR_STABLE. Reordering either enum silently swaps the texts.
    switch (visibilityBoundary.ordinal()) {
      case 0: {
        switch (separationTrend.ordinal()) {
          case 0: {
            format = R.string.VisibilityMorningStartGuidanceIncreasing;
            break;
          }
          case 1: {
            format = R.string.VisibilityMorningStartGuidanceDecreasing;
            break;
          }
          default: {
            format = R.string.VisibilityMorningStartGuidanceTurningStable;
            break;
          }
        }
        break;
      }
      case 1: {
        switch (separationTrend.ordinal()) {
          case 0: {
            format = R.string.VisibilityEveningStartGuidanceIncreasing;
            break;
          }
          case 1: {
            format = R.string.VisibilityEveningStartGuidanceDecreasing;
            break;
          }
          default: {
            format = R.string.VisibilityEveningStartGuidanceTurningStable;
            break;
          }
        }
        break;
      }
      case 2: {
        switch (separationTrend.ordinal()) {
          case 0: {
            // 距离增加
            format = R.string.VisibilityMorningEndGuidanceIncreasing;
            break;
          }
          case 1: {
            format = R.string.VisibilityMorningEndGuidanceDecreasing;
            break;
          }
          default: {
            format = R.string.VisibilityMorningEndGuidanceTurningStable;
            break;
          }
        }
        break;
      }
      case 3: {
        switch (separationTrend.ordinal()) {
          case 0: {
            format = R.string.VisibilityEveningEndGuidanceIncreasing;
            break;
          }
          case 1: {
            format = R.string.VisibilityEveningEndGuidanceDecreasing;
            break;
          }
          default: {
            format = R.string.VisibilityEveningEndGuidanceTurningStable;
            break;
          }
        }
        break;
      }
      // Only a VisibilityBoundary constant beyond the current four could reach this branch.
      default:
        ThrowHelper.throwIllegalArgument(visibilityBoundary, "Unsupported visibility boundary: ");
        return null;
    }
    return GraphicsHelpers.appendStringResource(context, format, stringBuilder);
  }

  public static String getVisibilityOfObjectName(Context context, CelestialObject celestialObject) {
    String string;
    // Kinds 0 to 9 pick the dedicated Sun, Moon and planet-through-Pluto strings; every other kind
    // builds a generic label.
    switch (celestialObject.getKind()) {
      case 0: {
        string = context.getString(R.string.EventVisibilityOfSun);
        break;
      }
      case 1: {
        string = context.getString(R.string.EventVisibilityOfMoon);
        break;
      }
      case 2: {
        string = context.getString(R.string.EventVisibilityOfMercury);
        break;
      }
      case 3: {
        string = context.getString(R.string.EventVisibilityOfVenus);
        break;
      }
      case 4: {
        string = context.getString(R.string.EventVisibilityOfMars);
        break;
      }
      case 5: {
        string = context.getString(R.string.EventVisibilityOfJupiter);
        break;
      }
      case 6: {
        string = context.getString(R.string.EventVisibilityOfSaturn);
        break;
      }
      case 7: {
        string = context.getString(R.string.EventVisibilityOfUranus);
        break;
      }
      case 8: {
        string = context.getString(R.string.EventVisibilityOfNeptune);
        break;
      }
      case 9: {
        string = context.getString(R.string.EventVisibilityOfPluto);
        break;
      }
      default: {
        String displayName = celestialObject.getDisplayName(context);
        // A null display name becomes an empty label instead of failing on trim.
        String label = displayName == null ? "" : displayName.trim();
        String extraInfo = celestialObject instanceof ConstellationObject ? ((ConstellationObject) celestialObject).getExtraInfo(context) : "";

        if (extraInfo == null) {
          extraInfo = "";
        } else {
          extraInfo = extraInfo.trim();
        }

        // Extra info is added in parentheses only when it is non-empty and differs from the label
        // ignoring case. For example, "Orion" with "Ori" gives "Orion (Ori)", while "Orion" with
        // "orion" stays "Orion".
        if (!extraInfo.isEmpty() && !extraInfo.equalsIgnoreCase(label)) {
          label = label + " (" + extraInfo + ")";
        }

        string = context.getString(R.string.EventVisibilityOfObject, label);
        break;
      }
    }
    return string;
  }

  /*
  * 天体可观测期的边界：晨见开始、昏见开始、晨见结束、昏见结束
  * */
  public enum VisibilityBoundary {
    /**
     * Ordinal order is relied on by the outer switch in getVisibilityGuidance.
     */
    MORNING_START,
    EVENING_START,
    MORNING_END,
    EVENING_END
  }

  public enum SolarSeparationTrend {
    /**
     * Ordinal order is relied on by the inner switches in getVisibilityGuidance.
     */
    INCREASING,
    DECREASING,
    TURNING_OR_STABLE
  }
}
