/*
 * Creates a polygon on the map held by a MapApplier and wraps it in a PolygonNode with its click
 * callback. Every visual option comes from the captured fields; both colours pass through
 * ColorKt.k first. The captured tag is attached to the created polygon. When the applier or its
 * map is null, it calls DeviceSurfaceProvider.throwIllegalState and adds nothing.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.PolygonNode;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PolygonNodeFactory implements Function0 {
   public final MapApplier mapApplier;
   /**
    * Stored on the created Polygon through setTag, so map code can tell this polygon apart from
    * others.
    */
   public final Object tag;
   public final Function1 onPolygonClick;
   /**
    * Vertices of the outer ring, added in list order.
    */
   public final List points;
   public final boolean clickable;
   public final long fillColor;
   public final boolean geodesic;
   /**
    * List of vertex lists. Each inner list becomes one hole cut out of the fill.
    */
   public final List holes;
   public final long strokeColor;
   public final int strokeJointType;
   public final List strokePattern;
   public final float strokeWidth;
   public final boolean visible;
   public final float zIndex;

   public PolygonNodeFactory(MapApplier mapApplier, Object tag, Function1 onPolygonClick, List points, boolean clickable, long fillColor, boolean geodesic, List holes, long strokeColor, int strokeJointType, List strokePattern, float strokeWidth, boolean visible, float zIndex) {
      this.mapApplier = mapApplier;
      this.tag = tag;
      this.onPolygonClick = onPolygonClick;
      this.points = points;
      this.clickable = clickable;
      this.fillColor = fillColor;
      this.geodesic = geodesic;
      this.holes = holes;
      this.strokeColor = strokeColor;
      this.strokeJointType = strokeJointType;
      this.strokePattern = strokePattern;
      this.strokeWidth = strokeWidth;
      this.visible = visible;
      this.zIndex = zIndex;
   }

   @Override
   public final Object invoke() {
      MapApplier mapApplier = this.mapApplier;
      if (mapApplier != null) {
         // The map must already be attached to the applier. Before that, no polygon can be added,
         // and the factory fails.
         GoogleMap googleMap = mapApplier.d;
         if (googleMap != null) {
            PolygonOptions options = new PolygonOptions();
            options.addAll(this.points);
            options.clickable(this.clickable);
            options.fillColor(ColorKt.k(this.fillColor));
            options.geodesic(this.geodesic);

            // Holes are added in list order. An empty list leaves the fill solid.
            for (List hole : (List<List>)this.holes) {
               options.addHole(hole);
            }

            options.strokeColor(ColorKt.k(this.strokeColor));
            options.strokeJointType(this.strokeJointType);
            options.strokePattern(this.strokePattern);
            options.strokeWidth(this.strokeWidth);
            options.visible(this.visible);
            options.zIndex(this.zIndex);
            // The map creates the polygon from the filled options. Options changed after this line
            // would not affect it.
            Polygon polygon = googleMap.addPolygon(options);
            // Throws NullPointerException if the map returns no polygon, before the tag or node is
            // touched.
            polygon.getClass();
            polygon.setTag(this.tag);
            // The node pairs the live polygon with the click callback.
            return new PolygonNode(polygon, this.onPolygonClick);
         }
      }

      // Reached whenever the applier or its map is null. The error message names the failed
      // polygon add.
      DeviceSurfaceProvider.throwIllegalState("Error adding polygon");
      return null;
   }
}
