/*
 * Restart lambda for three Google Maps Compose marker composables, each replayed from the same set
 * of stored marker properties. Each constructor fixes first to 0, 1 or 2, and invoke switches on
 * it to call MarkerComposable_Khg_OnI, MarkerInfoWindow_jYtn1XM or
 * MarkerInfoWindowComposable_LZmgDss. The icons, label and content fields are shared slots whose
 * runtime type depends on the variant, so invoke casts them separately in each branch. In every
 * branch the first changed mask gets bit 0 set, the second is re-encoded with nothing added, and
 * defaultFlags is passed as stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MarkerComposableContent implements Function2 {
  // Selects which marker composable this lambda invokes.
  public final int first;
  /**
   * Holds an Object[] for variants 0 and 2 and a single BitmapDescriptor for variant 1; the cast
   * in invoke must match the constructor that was used.
   */
  public final Object icons;
  public final MarkerState markerState;
  public final String title;
  public final float alpha;
  public final long zIndex;
  public final boolean visible;
  public final boolean draggable;
  public final long rotation;
  public final float anchorX;
  public final String snippet;
  public final Object tag;
  /**
   * A String in variants 0 and 1, a Function3 in variant 2.
   */
  public final Object label;
  public final boolean flat;
  public final float infoAnchorX;
  public final Function1 onClick;
  public final Function1 onInfoWindowClick;
  public final Function1 onDragStart;
  public final Function1 onDragEnd;
  /**
   * A Function2 in variants 0 and 2 and a Function3 in variant 1, typed as the common Function
   * supertype so one field serves all three.
   */
  public final Function content;
  /**
   * First changed mask; invoke ORs in bit 0 before updateChangedFlags.
   */
  public final int changedFlags;
  /**
   * Second changed mask, re-encoded by updateChangedFlags without any bit added.
   */
  public final int changedFlags2;
  /**
   * Default mask, forwarded as stored to every target.
   */
  public final int defaultFlags;

  /**
   * Variant 0 keeps an Object[] in icons, a String label and a Function2 content for
   * MarkerComposable_Khg_OnI.
   */
  public MarkerComposableContent(Object[] icons, MarkerState markerState, String title, float alpha, long zIndex, boolean visible, boolean draggable, long rotation, float anchorX, String snippet, Object tag, String label, boolean flat, float infoAnchorX, Function1 onClick, Function1 onInfoWindowClick, Function1 onDragStart, Function1 onDragEnd, Function2 content, int changedFlags, int changedFlags2, int defaultFlags) {
    this.first = 0;
    this.icons = icons;
    this.markerState = markerState;
    this.title = title;
    this.alpha = alpha;
    this.zIndex = zIndex;
    this.visible = visible;
    this.draggable = draggable;
    this.rotation = rotation;
    this.anchorX = anchorX;
    this.snippet = snippet;
    this.tag = tag;
    this.label = label;
    this.flat = flat;
    this.infoAnchorX = infoAnchorX;
    this.onClick = onClick;
    this.onInfoWindowClick = onInfoWindowClick;
    this.onDragStart = onDragStart;
    this.onDragEnd = onDragEnd;
    this.content = content;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Variant 1 stores one BitmapDescriptor in icons and a Function3 content, and takes title after
   * visible, in the order MarkerInfoWindow_jYtn1XM is later called with.
   */
  public MarkerComposableContent(MarkerState markerState, float alpha, long zIndex, boolean visible, String title, boolean draggable, BitmapDescriptor icon, long rotation, float anchorX, String snippet, Object tag, String label, boolean flat, float infoAnchorX, Function1 onClick, Function1 onInfoWindowClick, Function1 onDragStart, Function1 onDragEnd, Function3 content, int changedFlags, int changedFlags2, int defaultFlags) {
    this.first = 1;
    this.markerState = markerState;
    this.alpha = alpha;
    this.zIndex = zIndex;
    this.visible = visible;
    this.title = title;
    this.draggable = draggable;
    this.icons = icon;
    this.rotation = rotation;
    this.anchorX = anchorX;
    this.snippet = snippet;
    this.tag = tag;
    this.label = label;
    this.flat = flat;
    this.infoAnchorX = infoAnchorX;
    this.onClick = onClick;
    this.onInfoWindowClick = onInfoWindowClick;
    this.onDragStart = onDragStart;
    this.onDragEnd = onDragEnd;
    this.content = content;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Variant 2 takes label as a Function3 instead of a String, and title and snippet come after
   * anchorX and tag, in the order the call in invoke uses.
   */
  public MarkerComposableContent(Object[] icons, MarkerState markerState, float alpha, long zIndex, boolean visible, boolean draggable, long rotation, float anchorX, String title, Object tag, String snippet, boolean flat, float infoAnchorX, Function1 onClick, Function1 onInfoWindowClick, Function1 onDragStart, Function1 onDragEnd, Function3 label, Function2 content, int changedFlags, int changedFlags2, int defaultFlags) {
    this.first = 2;
    this.icons = icons;
    this.markerState = markerState;
    this.alpha = alpha;
    this.zIndex = zIndex;
    this.visible = visible;
    this.draggable = draggable;
    this.rotation = rotation;
    this.anchorX = anchorX;
    this.title = title;
    this.tag = tag;
    this.snippet = snippet;
    this.flat = flat;
    this.infoAnchorX = infoAnchorX;
    this.onClick = onClick;
    this.onInfoWindowClick = onInfoWindowClick;
    this.onDragStart = onDragStart;
    this.onDragEnd = onDragEnd;
    this.label = label;
    this.content = content;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int firstArg = this.first;
    Unit unit = Unit.INSTANCE;
    int secondFlags = this.changedFlags2;
    int firstFlags = this.changedFlags;
    Function content = this.content;
    Object label = this.label;
    Object icons = this.icons;
    Composer composer = (Composer) composerArg;
    // No constructor sets first outside 0 to 2, so the default branch handles exactly variant 2.
    switch (firstArg) {
      case 0: {
        Object[] iconArgs = (Object[]) icons;
        String labelText = (String) label;
        Function2 content2 = (Function2) content;
        ((Integer) changedArg).getClass();
        // Example: firstFlags 4 becomes 5 before re-encoding, while secondFlags 4 reaches its own
        // updateChangedFlags call as 4.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(secondFlags);
        MarkerKt.MarkerComposable_Khg_OnI(iconArgs, this.markerState, this.title, this.alpha, this.zIndex, this.visible, this.draggable, this.rotation, this.anchorX, this.snippet, this.tag, labelText, this.flat, this.infoAnchorX, this.onClick, this.onInfoWindowClick, this.onDragStart, this.onDragEnd, content2, composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return unit;
      }
      case 1: {
        // A BitmapDescriptor here; if icons held an array, this cast would throw
        // ClassCastException.
        BitmapDescriptor icon = (BitmapDescriptor) icons;
        String labelText = (String) label;
        Function3 content3 = (Function3) content;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(secondFlags);
        MarkerKt.MarkerInfoWindow_jYtn1XM(this.markerState, this.alpha, this.zIndex, this.visible, this.title, this.draggable, icon, this.rotation, this.anchorX, this.snippet, this.tag, labelText, this.flat, this.infoAnchorX, this.onClick, this.onInfoWindowClick, this.onDragStart, this.onDragEnd, content3, composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return unit;
      }
      default: {
        Object[] iconArgs = (Object[]) icons;
        // Only this branch treats label as composable content rather than text.
        Function3 label2 = (Function3) label;
        Function2 content4 = (Function2) content;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(secondFlags);
        // Unlike the other branches, title and snippet are passed after anchorX, with tag between
        // them.
        MarkerKt.MarkerInfoWindowComposable_LZmgDss(iconArgs, this.markerState, this.alpha, this.zIndex, this.visible, this.draggable, this.rotation, this.anchorX, this.title, this.tag, this.snippet, this.flat, this.infoAnchorX, this.onClick, this.onInfoWindowClick, this.onDragStart, this.onDragEnd, label2, content4, composer, updatedFlags, updatedFlags2, this.defaultFlags);
        return unit;
      }
    }
  }
}
