/*
 * Draws a small orbital illustration onto the DrawScope passed to invoke, using the palette list
 * and the accent colour from colors. Radii are worked out once from the two float halves of the
 * long from scope.m(). Layers are then issued in a fixed order, so each later one paints over the
 * earlier ones: an accent glow, a back arc and a front arc on the outer ellipse, two planet discs,
 * nine coloured dots on the two orbits, and two satellites, each a faint halo under a solid core.
 * Every offset and size is packed into a long by hand before its call.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class IndexedKeyLambda implements Function1 {
    /**
     * Read by index: entry 3 for both arcs, with the accent used when the list is shorter than
     * four. Entries 0 and 1 colour the two satellites, with Color.f used when they are missing.
     * The dots take every entry in turn.
     */
    public final List palette;
    public final SatelliteOverviewColors colors;

    public IndexedKeyLambda(SatelliteOverviewColors colors, List palette) {
        this.colors = colors;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        // getClass() throws NullPointerException at once when no scope is passed, before anything
        // is drawn.
        scope.getClass();
        long center = scope.h2();
        float planetRadius = Size.c(scope.m()) * 0.13F;
        // The high 32 bits of scope.m() are read as the x extent and the low 32 bits as the y
        // extent. For example, 400 by 200 gives outer radii of 168 and 56, and the next lines give
        // inner radii of 92 and 30.
        float outerRadiusX = Float.intBitsToFloat((int) (scope.m() >> 32)) * 0.42F;
        float outerRadiusY = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL)) * 0.28F;
        float innerRadiusX = Float.intBitsToFloat((int) (scope.m() >> 32)) * 0.23F;
        float innerRadiusY = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL)) * 0.15F;
        long accent = this.colors.accent;
        long orbitGlowColor = Color.c(accent, 0.18F, 0.0F, 0.0F, 0.0F, 14);
        Object strokeCompanion = Stroke.f;
        Dp.Companion dpCompanion = Dp.o;
        float orbitGlowWidth = scope.S1(2.0F);
        StrokeCap.b.getClass();
        int strokeCap = StrokeCap.c;
        // The glow is issued first, so every later layer covers it; it gets outerRadiusY, a stroke
        // built from S1(2.0F) and the shared cap.
        DrawScope.I0(scope, orbitGlowColor, outerRadiusY, center, new Stroke(orbitGlowWidth, 0.0F, strokeCap, 0, null, 26, null), 0, 104);
        List palette = this.palette;
        // The accent stands in when the palette has fewer than four entries. 0.72 is the value
        // passed with this base for the back arc, and the front arc below uses 0.58.
        long backArcColor = Color.c(((Color) (3 < palette.size() ? palette.get(3) : new Color(accent))).a, 0.72F, 0.0F, 0.0F, 0.0F, 14);
        // Offsets and sizes are packed as two float bit patterns in one long (x high, y low)
        int centerXBits = (int) (center >> 32);
        float backArcLeft = Float.intBitsToFloat(centerXBits) - outerRadiusX;
        int centerYBits = (int) (center & 0xffffffffL);
        float backArcTop = Float.intBitsToFloat(centerYBits) - outerRadiusY;
        // Masking the low word with 0xffffffffL stops the sign-extended bits of a negative top
        // value from overwriting the left value in the high word.
        long backArcTopLeft = (long) Float.floatToRawIntBits(backArcLeft) << 32 | Float.floatToRawIntBits(backArcTop) & 0xffffffffL;
        Offset.Companion offsetCompanion = Offset.b;
        float arcWidth = outerRadiusX * 2.0F;
        float arcHeight = outerRadiusY * 2.0F;
        long backArcWidthBits = Float.floatToRawIntBits(arcWidth);
        // Width and height are twice the outer radii, so the box is centred on center; radii of
        // 168 and 56 give a box of 336 by 112.
        long backArcSize = Float.floatToRawIntBits(arcHeight) & 0xffffffffL | backArcWidthBits << 32;
        float backArcStrokeWidth = scope.S1(1.4F);
        // The back arc passes 182 and 166 with a 1.4 stroke argument, while the front arc passes
        // 18 and 134 with 1.0. The two arcs differ only in these values and their colour strength.
        DrawScope.V1(scope, backArcColor, 182.0F, 166.0F, false, backArcTopLeft, backArcSize, 0.0F, new Stroke(backArcStrokeWidth, 0.0F, strokeCap, 0, null, 26, null), 832);
        Object frontArcBase;
        if (3 < palette.size()) {
            frontArcBase = palette.get(3);
        } else {
            frontArcBase = new Color(accent);
        }
        long frontArcColor = Color.c(((Color) frontArcBase).a, 0.58F, 0.0F, 0.0F, 0.0F, 14);
        // Recomputed from the same center and radii as the back arc, so both arcs share one
        // bounding box.
        float frontArcLeft = Float.intBitsToFloat(centerXBits) - outerRadiusX;
        float frontArcTop = Float.intBitsToFloat(centerYBits) - outerRadiusY;
        long frontArcTopLeft = (long) Float.floatToRawIntBits(frontArcLeft) << 32 | Float.floatToRawIntBits(frontArcTop) & 0xffffffffL;
        long frontArcWidthBits = Float.floatToRawIntBits(arcWidth);
        long frontArcSize = Float.floatToRawIntBits(arcHeight) & 0xffffffffL | frontArcWidthBits << 32;
        float frontArcStrokeWidth = scope.S1(1.0F);
        DrawScope.V1(scope, frontArcColor, 18.0F, 134.0F, false, frontArcTopLeft, frontArcSize, 0.0F, new Stroke(frontArcStrokeWidth, 0.0F, strokeCap, 0, null, 26, null), 832);
        // Both planet discs come after the arcs, so they are painted over them.
        DrawScope.I0(scope, ColorKt.d(4283343600L), planetRadius, center, null, 0, 120);
        // The second disc gets 0.72 of planetRadius and an x moved left by a quarter of
        // planetRadius; with planetRadius 26 that is 18.72, shifted 6.5 to the left.
        DrawScope.I0(scope, Color.c(ColorKt.d(4284473511L), 0.55F, 0.0F, 0.0F, 0.0F, 14), planetRadius * 0.72F,
                Offset.a(Float.intBitsToFloat(centerXBits) - 0.25F * planetRadius, 0.0F, center, 2), null, 0, 120);
        Iterator iterator = CollectionsKt.listOf(new Float[]{Float.valueOf(8.0F), Float.valueOf(38.0F),
                Float.valueOf(76.0F), Float.valueOf(126.0F), Float.valueOf(173.0F), Float.valueOf(218.0F),
                Float.valueOf(267.0F), Float.valueOf(311.0F), Float.valueOf(336.0F)}).iterator();
        int satelliteIndex = 0;
        int dotIndex = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Reset to 1 on every pass, so only the modulo test below can clear it.
            int onOuterOrbit = 1;
            if (!hasNext) {
                break;
            }
            Object angle = iterator.next();
            int nextDotIndex = dotIndex + 1;
            // This fires only if the counter wraps past Integer.MAX_VALUE, in which case
            // throwIndexOverflow throws instead of going on with a negative index.
            if (dotIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            double radians = Math.toRadians(((Number) angle).floatValue());
            // Every third dot sits on the outer orbit, the rest on the inner one
            if (dotIndex % 3 != 0) {
                onOuterOrbit = 0;
            }
            // Indices 0, 3 and 6 (angles 8, 126 and 267 degrees) take the outer radii; the other
            // six dots take the inner radii.
            float radiusX = onOuterOrbit != 0 ? outerRadiusX : innerRadiusX;
            float radiusY = onOuterOrbit != 0 ? outerRadiusY : innerRadiusY;
            // The modulo cycles through the palette, so the palette must hold at least one colour.
            // With four colours the nine dots take entries 0,1,2,3,0,1,2,3,0.
            long dotColor = ((Color) palette.get(dotIndex % palette.size())).a;
            float dotRadius = scope.S1(2.8F);
            float centerX = Float.intBitsToFloat(centerXBits);
            // Cosine times the horizontal radius and sine times the vertical radius place the dot
            // on an ellipse. At 8 degrees with radii 168 and 56, the dot lands about 166.4 right
            // of the centre and 7.8 below it.
            float dotX = (float) Math.cos(radians) * radiusX + centerX;
            float centerY = Float.intBitsToFloat(centerYBits);
            float dotY = (float) Math.sin(radians) * radiusY + centerY;
            long dotXBits = Float.floatToRawIntBits(dotX);
            DrawScope.I0(scope, dotColor, dotRadius, Float.floatToRawIntBits(dotY) & 0xffffffffL | dotXBits << 32, null, 0, 120);
            dotIndex = nextDotIndex;
        }
        Float firstAngle = 260.0F;
        Object firstColor;
        // A palette with fewer than two entries gets Color.f for each satellite whose entry is
        // missing.
        if (palette.size() > 0) {
            firstColor = palette.get(0);
        } else {
            Color.b.getClass();
            long fallbackColor = Color.f;
            firstColor = new Color(fallbackColor);
        }
        Pair firstSatellite = new Pair<>(firstAngle, firstColor);
        Float secondAngle = 322.0F;
        Object secondColor;
        if (1 < palette.size()) {
            secondColor = palette.get(1);
        } else {
            Color.b.getClass();
            long fallbackColor = Color.f;
            secondColor = new Color(fallbackColor);
        }
        for (Object item : CollectionsKt.listOf(new Pair[]{firstSatellite, new Pair(secondAngle, secondColor)})) {
            int nextSatelliteIndex = satelliteIndex + 1;
            if (satelliteIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair satellite = (Pair) item;
            float angle = ((Number) satellite.getFirst()).floatValue();
            long satelliteColor = ((Color) satellite.getSecond()).a;
            double radians = Math.toRadians(angle);
            float centerX = Float.intBitsToFloat(centerXBits);
            // Satellites sit at 0.72 of the inner radii. At 260 degrees with inner radii 92 and
            // 30, that is about 11.5 left of the centre and 21.3 above it.
            float satelliteX = (float) Math.cos(radians) * innerRadiusX * 0.72F + centerX;
            float centerY = Float.intBitsToFloat(centerYBits);
            float satelliteY = (float) Math.sin(radians) * innerRadiusY * 0.72F + centerY;
            long satelliteXBits = Float.floatToRawIntBits(satelliteX);
            long satellitePosition = Float.floatToRawIntBits(satelliteY) & 0xffffffffL | satelliteXBits << 32;
            // The halo is issued before the core and is larger, so the core covers its middle. As
            // satelliteIndex goes from 0 to 1, S1 gets 13 then 16 for the halo and 7.5 then 8.5
            // for the core; the halo colour is the satellite colour passed with 0.22.
            DrawScope.I0(scope, Color.c(satelliteColor, 0.22F, 0.0F, 0.0F, 0.0F, 14), scope.S1(satelliteIndex * 3 + 13), satellitePosition, null, 0, 120);
            DrawScope.I0(scope, satelliteColor, scope.S1(satelliteIndex + 7.5F), satellitePosition, null, 0, 120);
            satelliteIndex = nextSatelliteIndex;
        }
        return Unit.INSTANCE;
    }
}
