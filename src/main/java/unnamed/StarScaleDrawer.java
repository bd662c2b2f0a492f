/*
 * Draws one frame of a circular star chart on a Compose canvas. invoke scales the star list so its
 * farthest star sits within a circle around the canvas center. It then draws the crosshair and the
 * stars inside a saved, clipped canvas state, and adds two axis labels, four edge ticks and a
 * scale bar. All settings arrive through the constructor and are final. Positions are passed as
 * longs with the x float in the high 32 bits and the y float in the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextPainterKt;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.ResolvedStar;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Acts as a Function1 whose single argument must be a DrawScope, since invoke casts it straight
 * away.
 */
public final class StarScaleDrawer implements Function1 {
   /**
    * Elements are cast to ResolvedStar. Only their x and y feed the fit here, and the whole list
    * is passed on to DoubleStarCardKt.drawStars.
    */
   public final List stars;
   /**
    * Packed x/y value that Offset.i combines with the circle center to give the origin passed to
    * drawStars.
    */
   public final long pivotOffset;
   /**
    * Multiplies the fitted scale, so 2.0 doubles the pixels per star unit and shrinks the longest
    * scale step that fits.
    */
   public final float zoom;
   /**
    * Scales the 14-pixel margin subtracted from the radius and is passed on to drawStars.
    */
   public final float sizeScale;
   public final boolean dimmed;
   /**
    * Above zero puts the horizontal label left of the circle, otherwise right. The value is also
    * passed to drawStars.
    */
   public final float horizontalLabelSide;
   /**
    * Above zero puts the vertical label above the circle, otherwise below. The value is also
    * passed to drawStars.
    */
   public final float verticalLabelSide;
   public final String horizontalLabel;
   public final String verticalLabel;
   /**
    * Used for both axis labels. valueStyle is used for the scale text, and starStyle is used only
    * inside drawStars.
    */
   public final TextStyle labelStyle;
   public final TextStyle valueStyle;
   public final TextStyle starStyle;
   public final TextMeasurer textMeasurer;

   public StarScaleDrawer(float sizeScale, List stars, float zoom, long pivotOffset, String verticalLabel, String horizontalLabel, TextMeasurer textMeasurer, TextStyle labelStyle, float horizontalLabelSide, float verticalLabelSide, TextStyle valueStyle, TextStyle starStyle, boolean dimmed) {
      this.sizeScale = sizeScale;
      this.stars = stars;
      this.zoom = zoom;
      this.pivotOffset = pivotOffset;
      this.verticalLabel = verticalLabel;
      this.horizontalLabel = horizontalLabel;
      this.textMeasurer = textMeasurer;
      this.labelStyle = labelStyle;
      this.horizontalLabelSide = horizontalLabelSide;
      this.verticalLabelSide = verticalLabelSide;
      this.valueStyle = valueStyle;
      this.starStyle = starStyle;
      this.dimmed = dimmed;
   }

   /**
    * Does all drawing in one pass. The star list must be non-empty: an empty list draws nothing
    * and ends at IterationErrors.noSuchElement(), returning null instead of Unit.
    */
   @Override
   public final Object invoke(Object $this$Canvas) {
      TextMeasurer textMeasurer = this.textMeasurer;
      float horizontalLabelSide = this.horizontalLabelSide;
      float verticalLabelSide = this.verticalLabelSide;
      TextStyle starStyle = this.starStyle;
      boolean dimmed = this.dimmed;
      DrawScope drawScope = (DrawScope)$this$Canvas;
      // Halves each packed float from m(): the high 32 bits give x, the low 32 bits give y, and
      // orbitCenter repacks them in the same layout.
      float x = Float.intBitsToFloat((int)(drawScope.m() >> 32)) / 2.0F;
      float y = Float.intBitsToFloat((int)(drawScope.m() & 4294967295L)) / 2.0F;
      long orbitCenter = (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
      // Half of the smaller float from m(), less a margin of 14 × sizeScale. For floats 300 and
      // 200 with sizeScale 1, this gives 200 / 2 − 14 = 86.
      float outerRadius = Math.min(Float.intBitsToFloat((int)(drawScope.m() >> 32)), Float.intBitsToFloat((int)(drawScope.m() & 4294967295L))) / 2.0F - 14.0F * this.sizeScale;
      List stars = this.stars;
      Iterator iterator = stars.iterator();
      if (iterator.hasNext()) {
         // Largest distance of any star from the center
         ResolvedStar firstStar = (ResolvedStar)iterator.next();
         // Seeded from the first star because the iterator has already consumed it. Distance is
         // measured from the star coordinate origin, not from the pivot.
         float maxDistance = (float)Math.sqrt(firstStar.y * firstStar.y + firstStar.x * firstStar.x);
         while (iterator.hasNext()) {
            ResolvedStar star = (ResolvedStar)iterator.next();
            maxDistance = Math.max(maxDistance, (float)Math.sqrt(star.y * star.y + star.x * star.x));
         }

         // Before zoom, the farthest star lands 0.65 × outerRadius from the origin. For example,
         // radius 86 and maxDistance 2 give 27.95 pixels per unit. When every star sits at the
         // origin, the divisor is dropped so the value stays finite.
         float fitScale = maxDistance > 0.0F ? 0.65F * outerRadius / maxDistance : 0.65F * outerRadius;
         // With zoom 1 this stays 27.95, and zoom 2 gives 55.9.
         float pixelsPerUnit = this.zoom * fitScale;
         // pivotCenter is used only as the origin handed to drawStars.
         long pivotCenter = Offset.i(orbitCenter, this.pivotOffset);
         // Both I0 calls take outerRadius and orbitCenter, and the second also passes a Stroke 1.5
         // pixels wide.
         DrawScope.I0(drawScope, DoubleStarCardKt.accentColor, outerRadius, orbitCenter, null, 0, 120);
         DrawScope.I0(drawScope, DoubleStarCardKt.highlightColor, outerRadius, orbitCenter, new Stroke(1.5F, 0.0F, 0, 0, null, 30, null), 0, 104);
         long shadeColor = DoubleStarCardKt.shadeColor;
         // Crosshair arms reach 85% of the radius, which is 73.1 pixels for radius 86, so they
         // stop short of outerRadius.
         float crossHalf = 0.85F * outerRadius;
         float centerX = Float.intBitsToFloat((int)(orbitCenter >> 32));
         float centerY = Float.intBitsToFloat((int)(orbitCenter & 4294967295L));

         // Crosshair
         DrawScope.A1(drawScope, shadeColor,
               (long)Float.floatToRawIntBits(centerX - crossHalf) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L,
               (long)Float.floatToRawIntBits(centerX + crossHalf) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L,
               0.5F, 0, null, 0, 496);
         DrawScope.A1(drawScope, shadeColor,
               (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY - crossHalf) & 4294967295L,
               (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY + crossHalf) & 4294967295L,
               0.5F, 0, null, 0, 496);

         // Stars are drawn clipped to the bounds of the circle
         AndroidPath clipPath = AndroidPath_androidKt.Path();
         // The Rect is the square that bounds a circle of outerRadius around the center.
         Path.p(clipPath, new Rect(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius));
         int clipOp = ClipOp.b;
         CanvasDrawScope$drawContext$1 drawContext = drawScope.W1();
         // The value saved here is handed back after the stars are drawn, through h() on success
         // or CanvasStateHelper.restore on failure. On failure the exception is rethrown, so
         // callers still see it.
         long previousSize = drawContext.d();
         drawContext.a().r();
         try {
            drawContext.a.a(clipPath, clipOp);
            DoubleStarCardKt.drawStars(drawScope, stars, pivotCenter, pixelsPerUnit, this.sizeScale, textMeasurer, starStyle, horizontalLabelSide, verticalLabelSide, dimmed);
         } catch (Throwable e) {
            CanvasStateHelper.restore(drawContext, previousSize);
            throw e;
         }
         drawContext.a().j();
         drawContext.h(previousSize);

         // Pick the largest scale step that fits into the available width
         float maxScaleSeconds = 0.45F * (outerRadius / pixelsPerUnit);
         // The array must stay ascending, because the search starts at the last entry and takes
         // the first one not above the limit, which is the largest that fits.
         float[] scaleSteps = {0.05F, 0.1F, 0.2F, 0.5F, 1.0F, 2.0F, 5.0F, 10.0F, 20.0F, 30.0F, 60.0F, 120.0F, 300.0F, 600.0F, 1200.0F, 1800.0F, 3600.0F, 7200.0F};
         Float fittingStep = null;
         // 17 is the last index of the 18 entries. For a limit of 1.385, the walk passes from 7200
         // down through 2.0 and stops at 1.0.
         int index = 17;
         while (true) {
            int nextIndex = index - 1;
            float step = scaleSteps[index];
            if (step <= maxScaleSeconds) {
               fittingStep = step;
               break;
            }
            // Index 0 was checked and also exceeded the limit, so no step fits.
            if (nextIndex < 0) {
               break;
            }
            index = nextIndex;
         }

         float seconds;
         if (fittingStep != null) {
            seconds = fittingStep;
         } else {
            // Falls back to the smallest step, 0.05, even though it exceeds the limit in this
            // case.
            seconds = ArraysKt.first(scaleSteps);
         }

         // Values of 60 or more are divided by 60 and shown with a prime, so 120 becomes "2′".
         // Values from 1 up to 60 get a double prime and no decimals, so 1.0 becomes "1″". Values
         // below 1 keep two decimals, so 0.05 becomes "0.05″". Locale.US keeps the decimal point a
         // period.
         String scaleText = seconds >= 60.0F
               ? String.format(Locale.US, "%.0f\u2032", Arrays.copyOf(new Object[]{Float.valueOf(seconds / 60.0F)}, 1))
               : seconds >= 1.0F
               ? String.format(Locale.US, "%.0f\u2033", Arrays.copyOf(new Object[]{Float.valueOf(seconds)}, 1))
               : String.format(Locale.US, "%.2f\u2033", Arrays.copyOf(new Object[]{Float.valueOf(seconds)}, 1));
         Float boxedSeconds = seconds;
         // The Pair only carries the step and its text, so worldUnits ends up equal to seconds.
         Pair pair = new Pair<>(boxedSeconds, scaleText);
         float worldUnits = ((Number)pair.first).floatValue();
         String unitText = (String)pair.second;

         // Label above or below the circle
         TextLayoutResult verticalLayout = TextMeasurer.a(textMeasurer, this.verticalLabel, this.labelStyle);
         long verticalSize = verticalLayout.size;
         // On the positive side, the label's bottom sits 4 pixels above the circle top, using the
         // layout height from the low 32 bits of size. Otherwise its top sits 4 pixels below the
         // circle bottom. Half the width, from the high 32 bits, centers it on the circle.
         float verticalY = verticalLabelSide > 0.0F ? centerY - outerRadius - (int)(verticalSize & 4294967295L) - 4.0F
               : centerY + outerRadius + 4.0F;
         TextPainterKt.a(drawScope, verticalLayout,
               (long)Float.floatToRawIntBits(centerX - (int)(verticalSize >> 32) / 2.0F) << 32 | (long)Float.floatToRawIntBits(verticalY) & 4294967295L);

         // Label left or right of the circle
         TextLayoutResult horizontalLayout = TextMeasurer.a(textMeasurer, this.horizontalLabel, this.labelStyle);
         long horizontalSize = horizontalLayout.size;
         // On the positive side, the label ends 4 pixels left of the circle, using its width from
         // the high 32 bits. Otherwise it starts 4 pixels right of the circle.
         float horizontalX = horizontalLabelSide > 0.0F ? centerX - outerRadius - (int)(horizontalSize >> 32) - 4.0F
               : centerX + outerRadius + 4.0F;
         // Centers the label vertically on the circle center by half its height.
         float horizontalY = centerY - (int)(horizontalSize & 4294967295L) / 2.0F;
         TextPainterKt.a(drawScope, horizontalLayout,
               (long)Float.floatToRawIntBits(horizontalX) << 32 | (long)Float.floatToRawIntBits(horizontalY) & 4294967295L);

         // Tick marks on the circle at top, left, bottom and right
         float tickLength = 0.05F * outerRadius;
         long highlightColor = DoubleStarCardKt.highlightColor;
         DrawScope.A1(drawScope, highlightColor,
               (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY - outerRadius) & 4294967295L,
               (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY - outerRadius + tickLength) & 4294967295L,
               1.5F, 0, null, 0, 496);
         DrawScope.A1(drawScope, highlightColor,
               (long)Float.floatToRawIntBits(centerX - outerRadius) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L,
               (long)Float.floatToRawIntBits(centerX - outerRadius + tickLength) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L,
               1.5F, 0, null, 0, 496);
         DrawScope.A1(drawScope, highlightColor,
               (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY + outerRadius) & 4294967295L,
               (long)Float.floatToRawIntBits(centerX) << 32 | (long)Float.floatToRawIntBits(centerY + outerRadius - tickLength) & 4294967295L,
               1.5F, 0, null, 0, 496);
         DrawScope.A1(drawScope, highlightColor,
               (long)Float.floatToRawIntBits(centerX + outerRadius) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L,
               (long)Float.floatToRawIntBits(centerX + outerRadius - tickLength) << 32 | (long)Float.floatToRawIntBits(centerY) & 4294967295L,
               1.5F, 0, null, 0, 496);

         // Scale bar with end caps and its value
         if (maxDistance > 0.0F) {
            // Reached only when some star lies off the origin. The bar sits 78% of the radius
            // below the center.
            float barY = centerY + outerRadius * 0.78F;
            // The bar length is the chosen step in pixels, centered on the circle. Step 1.0 at
            // 27.95 pixels per unit gives 27.95 pixels, or 13.975 on each side.
            float halfBar = worldUnits * pixelsPerUnit / 2.0F;
            float barStart = centerX - halfBar;
            float barEnd = centerX + halfBar;
            long mapLabelColor = DoubleStarCardKt.mapLabelColor;
            DrawScope.A1(drawScope, mapLabelColor,
                  (long)Float.floatToRawIntBits(barStart) << 32 | (long)Float.floatToRawIntBits(barY) & 4294967295L,
                  (long)Float.floatToRawIntBits(barEnd) << 32 | (long)Float.floatToRawIntBits(barY) & 4294967295L,
                  1.0F, 0, null, 0, 496);
            // End caps reach 3 pixels above and below the bar line.
            float capTop = barY - 3.0F;
            float capBottom = 3.0F + barY;
            DrawScope.A1(drawScope, mapLabelColor,
                  (long)Float.floatToRawIntBits(barStart) << 32 | (long)Float.floatToRawIntBits(capTop) & 4294967295L,
                  (long)Float.floatToRawIntBits(barStart) << 32 | (long)Float.floatToRawIntBits(capBottom) & 4294967295L,
                  1.0F, 0, null, 0, 496);
            DrawScope.A1(drawScope, mapLabelColor,
                  (long)Float.floatToRawIntBits(barEnd) << 32 | (long)Float.floatToRawIntBits(capTop) & 4294967295L,
                  (long)Float.floatToRawIntBits(barEnd) << 32 | (long)Float.floatToRawIntBits(capBottom) & 4294967295L,
                  1.0F, 0, null, 0, 496);
            // The value text is centered under the bar, with its top 4 pixels below the bar line.
            TextLayoutResult unitLayout = TextMeasurer.a(textMeasurer, unitText, this.valueStyle);
            TextPainterKt.a(drawScope, unitLayout,
                  (long)Float.floatToRawIntBits(centerX - (int)(unitLayout.size >> 32) / 2.0F) << 32 | (long)Float.floatToRawIntBits(barY + 4.0F) & 4294967295L);
         }

         return Unit.INSTANCE;
      }
      // Reached only for an empty star list, before anything has been drawn.
      IterationErrors.noSuchElement();
      return null;
   }
}
