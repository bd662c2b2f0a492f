/*
 * Creates one ground overlay on the GoogleMap taken from the captured MapApplier and returns it
 * wrapped in a GroundOverlayNode together with onClick. The captured anchor, bearing,
 * clickability, image, position, transparency, visibility and z-index are copied into a
 * GroundOverlayOptions, the options are added to the map, and the resulting overlay is tagged. If
 * the applier or the GoogleMap read from it is null, or addGroundOverlay returns null, control
 * reaches Preconditions2.fail and then returns null.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.compose.GroundOverlayNode;
import com.google.maps.android.compose.GroundOverlayPosition;
import com.google.maps.android.compose.MapApplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroundOverlayFactory implements Function0 {

   public final MapApplier mapApplier;
   public final Object tag;
   public final Function1 onClick;
   public final long anchor;
   public final float bearing;
   public final boolean clickable;
   public final BitmapDescriptor image;
   public final GroundOverlayPosition position;
   public final float transparency;
   public final boolean visible;
   public final float zIndex;

   public GroundOverlayFactory(
         MapApplier mapApplier,
         Object tag,
         Function1 onClick,
         long anchor,
         float bearing,
         boolean clickable,
         BitmapDescriptor image,
         GroundOverlayPosition position,
         float transparency,
         boolean visible,
         float zIndex
   ) {
      super();
      this.mapApplier = mapApplier;
      this.tag = tag;
      this.onClick = onClick;
      this.anchor = anchor;
      this.bearing = bearing;
      this.clickable = clickable;
      this.image = image;
      this.position = position;
      this.transparency = transparency;
      this.visible = visible;
      this.zIndex = zIndex;
   }

   @Override
   public final Object invoke() {
      MapApplier applier = this.mapApplier;
      if (applier != null) {
         GoogleMap map = applier.d;
         if (map != null) {
            GroundOverlayOptions options = new GroundOverlayOptions();
            // For example, an anchor of 0x3F0000003F000000 unpacks to (0.5, 0.5), because
            // 0x3F000000 is the bit pattern of 0.5f.
            long anchor = this.anchor;
            // The anchor packs two floats: x in the high 32 bits, y in the low 32 bits.
            options.anchor(Float.intBitsToFloat((int)(anchor >> 32)), Float.intBitsToFloat((int)(anchor & 0xffffffffL)));
            options.bearing(this.bearing);
            options.clickable(this.clickable);
            options.image(this.image);
            GroundOverlayPosition position = this.position;
            LatLngBounds bounds = position.a;
            Float height = position.d;
            // When bounds are present they decide the position outright. Otherwise both location
            // and width are required, and height is optional.
            if (bounds == null) {
               LatLng location = position.b;
               if (location == null) {
                  // throwIllegalState always throws an IllegalStateException whose message ends
                  // with the position's text, so the return below only ends the path for the
                  // compiler.
                  ThrowHelper.throwIllegalState(position, "Invalid position ");
                  return null;
               }

               Float width = position.c;
               if (width == null) {
                  ThrowHelper.throwIllegalState(position, "Invalid position ");
                  return null;
               }

               // A width with no height, such as 500 with a null height, uses the two-argument
               // position form. When both are set, the three-argument form is used.
               if (height == null) {
                  options.position(location, width.floatValue()).getClass();
               } else {
                  options.position(location, width.floatValue(), height.floatValue()).getClass();
               }
            } else {
               options.positionFromBounds(bounds).getClass();
            }

            options.transparency(this.transparency);
            options.visible(this.visible);
            options.zIndex(this.zIndex);
            GroundOverlay overlay = map.addGroundOverlay(options);
            if (overlay != null) {
               // The tag is set on the overlay after addGroundOverlay rather than through the
               // options, so the node returned below carries it.
               overlay.setTag(this.tag);
               return new GroundOverlayNode(overlay, this.onClick);
            }
         }
      }

      Preconditions2.fail("Error adding ground overlay");
      return null;
   }
}
