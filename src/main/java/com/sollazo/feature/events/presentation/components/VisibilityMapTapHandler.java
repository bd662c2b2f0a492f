/*
 * Turns a tap on the zoomable visibility map into a selected point of the unit map square. It
 * converts that point to latitude and longitude and computes a VisibilityZone against the
 * eclipse's sub-lunar points at P1 and P4. It then hands all of this to a coroutine task. The
 * handler shares Compose state with the map: it reads the size, center and zoom, writes the
 * selected point, increments a tap counter and clears the zone state. The task receives the new
 * count, both state objects and all the label strings.
 */
package com.sollazo.feature.events.presentation.components;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.GeneralHelpers;

public final class VisibilityMapTapHandler implements Function1 {
   public final MutableState sizeState;
   public final MutableState centerState;
   public final MutableFloatState zoomState;
   public final float baseZoom;
   public final MutableState selectedState;
   public final MutableIntState tapCountState;
   public final LunarEclipseVisibilityMapData visibilityData;
   public final MutableState zoneState;
   public final CoroutineScope coroutineScope;
   public final Context context;
   public final String startLabel;
   public final String maxLabel;
   public final String endLabel;
   public final String moonLabel;
   public final TappedVisibilityStrings tappedStrings;
   public final String firstLabel;
   public final String secondLabel;
   public final String thirdLabel;
   public final String fourthLabel;

   public VisibilityMapTapHandler(float baseZoom, LunarEclipseVisibilityMapData visibilityData, CoroutineScope coroutineScope, MutableState sizeState, MutableState centerState, MutableFloatState zoomState, MutableState selectedState, MutableIntState tapCountState, MutableState zoneState, Context context, String startLabel, String maxLabel, String endLabel, String moonLabel, TappedVisibilityStrings tappedStrings, String firstLabel, String secondLabel, String thirdLabel, String fourthLabel) {
      this.sizeState = sizeState;
      this.centerState = centerState;
      this.zoomState = zoomState;
      this.baseZoom = baseZoom;
      this.selectedState = selectedState;
      this.tapCountState = tapCountState;
      this.visibilityData = visibilityData;
      this.zoneState = zoneState;
      this.coroutineScope = coroutineScope;
      this.context = context;
      this.startLabel = startLabel;
      this.maxLabel = maxLabel;
      this.endLabel = endLabel;
      this.moonLabel = moonLabel;
      this.tappedStrings = tappedStrings;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
   }

   @Override
   public final Object invoke(Object o) {
      Offset offset = (Offset) o;
      int unusedZero = LunarEclipseVisibilityMapKt.Zero;
      State sizeState = this.sizeState;
      int sizeWidth = (int) (((IntSize) sizeState.getValue()).a >> 32);
      Unit result = Unit.INSTANCE;
      // Taps are ignored until the map has a nonzero width and height, since the conversion needs
      // a real size.
      if (sizeWidth != 0 && (int) (((IntSize) sizeState.getValue()).a & 0xffffffffL) != 0) {
         long mapPoint = LunarEclipseVisibilityMapKt.screenToMapOffset(offset.a, ((IntSize) sizeState.getValue()).a, ((Offset) centerState.getValue()).a,
               zoomState.a(), baseZoom);
         // The converted point is clamped into the unit square, so a tap outside the map selects
         // the nearest edge.
         float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (mapPoint >> 32)), 0.0F, 1.0F);
         float y = RangesKt.coerceIn(Float.intBitsToFloat((int) (mapPoint & 0xffffffffL)), 0.0F, 1.0F);
         long mapOffset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
         GeneralHelpers.setOffsetState(mapOffset, selectedState);
         // The square maps linearly to degrees, with y 0 at latitude 90 and x 0 at longitude -180;
         // x 0.75 and y 0.25 give longitude 90 and latitude 45.
         float lat = 90.0F - Float.intBitsToFloat((int) (mapOffset & 0xffffffffL)) * 180.0F;
         float lon = Float.intBitsToFloat((int) (mapOffset >> 32)) * 360.0F - 180.0F;
         double latRadians = Math.toRadians(lat);
         double sinLat = Math.sin(latRadians);
         double cosLat = Math.cos(latRadians);
         double lonRadians = Math.toRadians(lon);
         LunarEclipseVisibilityMapData visibilityData = this.visibilityData;
         // All angles are passed in radians; the tap latitude goes in as its sine and cosine, and
         // both sub-lunar points are converted from degrees.
         VisibilityZone zone = LunarEclipseVisibilityMapKt.buildVisibilityOverlayGeometry(lonRadians, sinLat, cosLat,
               Math.toRadians(visibilityData.getSubLunarP1Lat()), Math.toRadians(visibilityData.getSubLunarP1Lon()),
               Math.toRadians(visibilityData.getSubLunarP4Lat()), Math.toRadians(visibilityData.getSubLunarP4Lon()));
         MutableIntState tapCountState = this.tapCountState;
         // Each tap increments the counter, and the new number goes to the task along with
         // tapCountState, so every task gets its own count.
         int tapNumber = tapCountState.e() + 1;
         tapCountState.g(tapNumber);
         MutableState zoneState = this.zoneState;
         // Cleared before the task is created, so no zone from an earlier tap remains in zoneState
         // when the new task begins.
         zoneState.setValue(null);
         LunarEclipseVisibilityMapKt$ZoomableLunarEclipseVisibilityMap$4$1$2$1 task = new LunarEclipseVisibilityMapKt$ZoomableLunarEclipseVisibilityMap$4$1$2$1(context,
               lat, lon, tapNumber, zone, startLabel, maxLabel, endLabel, moonLabel, visibilityData, tappedStrings, firstLabel, secondLabel, thirdLabel, fourthLabel, mapOffset, tapCountState, zoneState, null);
         // The task is handed to BuildersKt.d together with the captured coroutineScope.
         BuildersKt.d(this.coroutineScope, null, null, task, 3);
      }
      return result;
   }
}
