/*
 * Draws the Moon overlay's feature labels and landing-site markers into a Compose DrawScope, as a
 * Function1 whose fields capture the view state when it is built. invoke projects each feature's
 * latitude and longitude to screen space with MoonOverlayProjection.project and drops points more
 * than 50 px outside the canvas. Each kept feature becomes a FeatureRenderCandidate holding its
 * position, tint and padded label box. The candidates are sorted, then greedily selected up to a
 * limit set by the field of view, skipping overlaps, and only then drawn. Landing sites are drawn
 * after that with no limit or overlap test, and both passes change the text size and fill colour
 * of the shared stroke and fill Paints.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.sollazo.mobileobservatorypro.astronomy.LunarFeature;
import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType;
import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import unnamed.ThrowHelper;

public final class MoonFeatureOverlayDraw implements Function1 {
    /**
     * Read as degrees: invoke clamps it to at least 0.01 and converts it with Math.toRadians to
     * get the pixel scale.
     */
    public final float fieldOfView;
    public final List<LunarLandingSite> landingSites;
    public final float labelOffset;
    /**
     * When true, labels use largeTextSize and the feature label limit drops to 10.
     */
    public final boolean isCompact;
    public final boolean showLandingSites;
    public final boolean showFeatureLabels;
    public final float extent;
    public final float centerY;
    public final float originY;
    public final float originX;
    /**
     * Read as degrees: invoke halves it and converts it to radians before passing it to the
     * projection.
     */
    public final float diameter;
    public final List<LunarFeature> features;
    public final float smallTextSize;
    public final float largeTextSize;
    public final Paint fillPaint;
    public final float dotRadius;
    public final float rotation;
    /**
     * Half the diagonal of a landing-site diamond, the distance from the site to each corner.
     */
    public final float siteMarkerOffset;
    public final Paint strokePaint;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must match
     * this signature and not the field list.
     */
    public MoonFeatureOverlayDraw(float fieldOfView, float originX, float originY, float centerY, float extent, float diameter, boolean isCompact, float largeTextSize, float smallTextSize, boolean showFeatureLabels, List features, float rotation, Paint strokePaint, Paint fillPaint, float dotRadius, float labelOffset, boolean showLandingSites, List landingSites, float siteMarkerOffset) {
        this.fieldOfView = fieldOfView;
        this.originX = originX;
        this.originY = originY;
        this.centerY = centerY;
        this.extent = extent;
        this.diameter = diameter;
        this.isCompact = isCompact;
        this.largeTextSize = largeTextSize;
        this.smallTextSize = smallTextSize;
        this.showFeatureLabels = showFeatureLabels;
        this.features = features;
        this.rotation = rotation;
        this.strokePaint = strokePaint;
        this.fillPaint = fillPaint;
        this.dotRadius = dotRadius;
        this.labelOffset = labelOffset;
        this.showLandingSites = showLandingSites;
        this.landingSites = landingSites;
        this.siteMarkerOffset = siteMarkerOffset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float dp = MoonFeatureOverlayKt.markerRadius;
        drawScope.getClass();
        // Offsets and sizes are packed as two float bit patterns in one long (x high, y low).
        float width = Float.intBitsToFloat((int) (drawScope.m() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.m() & 4294967295L));
        // Half width and half height are packed like the size, then unpacked again for every
        // project call so each point is placed relative to the canvas centre.
        long center = ((long) Float.floatToRawIntBits(width / 2.0f) << 32) | (Float.floatToRawIntBits(height / 2.0f) & 4294967295L);
        float fov = this.fieldOfView;
        // Clamping avoids dividing by zero below. For example, fov 0 becomes 0.01 degrees, and
        // with height 1000 that gives about 5.73 million pixels per radian.
        if (fov < 0.01f) {
            fov = 0.01f;
        }
        // The vertical field of view spans the canvas height. For example, fov 0.5 degrees and
        // height 1000 give 1000 / 0.008727 ≈ 114,592 px per radian.
        float pixelsPerRadian = height / ((float) Math.toRadians(fov));
        float originX = this.originX;
        // originDifference and centerExtent are computed once here and passed unchanged to every
        // project call, for features and for landing sites.
        float originDifference = originX - this.originY;
        float centerY = this.centerY;
        float centerExtent = centerY + this.extent;
        // For example, a diameter of 0.5 gives 0.25 degrees, or about 0.004363 radians.
        float halfDiameter = (float) Math.toRadians(this.diameter / 2.0d);
        boolean compact = this.isCompact;
        float textSize = compact ? this.largeTextSize : this.smallTextSize;
        float rotation = this.rotation;
        Paint stroke = this.strokePaint;
        Paint fill = this.fillPaint;
        float labelOffset = this.labelOffset;
        if (this.showFeatureLabels) {
            // The text size is set before measureText and getFontMetrics run, so the measured
            // widths and heights match the drawn text.
            stroke.setTextSize(textSize);
            fill.setTextSize(textSize);
            ArrayList candidates = new ArrayList();
            Paint.FontMetrics fontMetrics = fill.getFontMetrics();
            for (LunarFeature lunarFeature : this.features) {
                LunarFeatureType lunarFeatureType = lunarFeature.type;
                Offset projected = MoonOverlayProjection.project(Math.toRadians(lunarFeature.latitude), Math.toRadians(lunarFeature.longitude), rotation, originX, centerY, originDifference, centerExtent, Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), pixelsPerRadian, halfDiameter);
                // A null projection skips the feature entirely.
                if (projected != null) {
                    long position = projected.a;
                    float x = Float.intBitsToFloat((int) (position >> 32));
                    float y = Float.intBitsToFloat((int) (position & 4294967295L));
                    float maxX = width + 50.0f;
                    float maxY = height + 50.0f;
                    // A 50 px margin keeps points just off the edge, because their labels may
                    // still reach into view.
                    if (!(x < -50.0f) && !(x > maxX) && !(y < -50.0f) && !(y > maxY)) {
                        // Area features get a centred label without a dot.
                        boolean areaLabel;
                        switch (lunarFeatureType.ordinal()) {
                            case 1:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 12:
                            case 14:
                            case 15:
                            case 16:
                                areaLabel = true;
                                break;
                            default:
                                areaLabel = false;
                                break;
                        }
                        String name = lunarFeature.name;
                        float textWidth = fill.measureText(name);
                        // Area labels are centred on the point, and point labels start labelOffset
                        // to the right. For example, x = 100 and textWidth = 60 put an area
                        // label's left edge at 70.
                        float textLeft = areaLabel ? x - (textWidth / 2.0f) : x + labelOffset;
                        // Area labels sit textSize/3 below the point. Point labels sit labelOffset
                        // above it.
                        float textBaseline = areaLabel ? (textSize / 3.0f) + y : y - labelOffset;
                        float top = (fontMetrics.ascent + textBaseline) - 8.0f;
                        float bottom = fontMetrics.descent + textBaseline + 8.0f;
                        // The box spans ascent to descent around the baseline and is padded by 8
                        // px on every side. The selection loop tests overlap against this padded
                        // box.
                        FeatureLabelLayout featureLabelLayout = new FeatureLabelLayout(textLeft, textBaseline, new RectF(textLeft - 8.0f, top, textLeft + textWidth + 8.0f, bottom));
                        RectF rectF = featureLabelLayout.bounds;
                        // A second cull uses the padded label box, so a point inside the margin
                        // can still be dropped when its whole label falls outside.
                        if (!(rectF.right < -50.0f) && !(rectF.left > maxX) && !(rectF.bottom < -50.0f) && !(rectF.top > maxY)) {
                            long color;
                            // The tint comes from the type's ordinal. Any ordinal not listed goes
                            // to ThrowHelper.throwNoWhenBranch instead of producing a colour.
                            switch (lunarFeatureType.ordinal()) {
                                case 0:
                                    color = MoonFeatureOverlayKt.featureTintDefault;
                                    break;
                                case 1:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 9:
                                case 14:
                                case 15:
                                case 16:
                                    color = MoonFeatureOverlayKt.featureTintSea;
                                    break;
                                case 2:
                                case 12:
                                case 13:
                                    color = MoonFeatureOverlayKt.featureTintBright;
                                    break;
                                case 3:
                                case 8:
                                case 10:
                                case 11:
                                case 17:
                                    color = MoonFeatureOverlayKt.featureTintWarm;
                                    break;
                                default:
                                    ThrowHelper.throwNoWhenBranch();
                                    return null;
                            }
                            candidates.add(new FeatureRenderCandidate(lunarFeature, position, color, areaLabel, featureLabelLayout, null));
                        }
                    }
                }
            }
            // fov here is the clamped value. Compact mode allows 10 labels, otherwise fov ≥ 1.2
            // allows 20 and fov ≥ 0.7 allows 30; for example fov 0.9 allows 30 and fov 0.3 allows
            // 45.
            int limit = compact ? 10 : fov >= 1.2f ? 20 : fov >= 0.7f ? 30 : 45;
            ArrayList selected = new ArrayList();
            ArrayList placedBounds = new ArrayList();
            ArrayList markerPositions = new ArrayList();
            MoonFeatureOverlayKt$selectVisibleFeatureCandidates$$inlined$compareByDescending$1 firstOrder = new MoonFeatureOverlayKt$selectVisibleFeatureCandidates$$inlined$compareByDescending$1();
            MoonFeatureOverlayKt$selectVisibleFeatureCandidates$$inlined$thenByDescending$1 secondOrder = new MoonFeatureOverlayKt$selectVisibleFeatureCandidates$$inlined$thenByDescending$1(firstOrder);
            MoonFeatureOverlayKt$selectVisibleFeatureCandidates$$inlined$thenBy$1 thirdOrder = new MoonFeatureOverlayKt$selectVisibleFeatureCandidates$$inlined$thenBy$1(secondOrder);
            // Candidates are sorted through a four-stage comparator chain: two descending keys,
            // then two ascending ones. Earlier candidates claim screen space first, so this order
            // decides which labels survive crowding.
            Iterator it = CollectionsKt.sortedWith(candidates, new MoonFeatureOverlayKt$selectVisibleFeatureCandidates$$inlined$thenBy$2(thirdOrder)).iterator();
            // Keep the highest-ranked labels that neither overlap placed labels nor crowd placed dots.
            selection: while (it.hasNext()) {
                FeatureRenderCandidate featureRenderCandidate = (FeatureRenderCandidate) it.next();
                // The limit is checked before the overlap tests, so rejected candidates never
                // count toward it.
                if (selected.size() >= limit) {
                    break;
                }
                if (!placedBounds.isEmpty()) {
                    Iterator boundsIterator = placedBounds.iterator();
                    while (boundsIterator.hasNext()) {
                        // Any intersection with a label box already placed rejects the candidate.
                        if (RectF.intersects((RectF) boundsIterator.next(), featureRenderCandidate.labelLayout.bounds)) {
                            continue selection;
                        }
                    }
                }
                long screenPos = featureRenderCandidate.screenPos;
                if (!featureRenderCandidate.areaLabel) {
                    if (!markerPositions.isEmpty()) {
                        Iterator markerIterator = markerPositions.iterator();
                        while (markerIterator.hasNext()) {
                            long marker = ((Offset) markerIterator.next()).a;
                            // A point feature is rejected when it lies within 24 px of an accepted
                            // marker. For example, markers at (100,100) and (110,115) are about
                            // 18.03 px apart, so the second is dropped.
                            if (((float) Math.hypot(Float.intBitsToFloat((int) (marker >> 32)) - Float.intBitsToFloat((int) (screenPos >> 32)), Float.intBitsToFloat((int) (marker & 4294967295L)) - Float.intBitsToFloat((int) (screenPos & 4294967295L)))) < 24.0f) {
                                continue selection;
                            }
                        }
                    }
                    // Only point features record a marker position, so area labels never block
                    // markers.
                    markerPositions.add(new Offset(screenPos));
                }
                selected.add(featureRenderCandidate);
                placedBounds.add(featureRenderCandidate.labelLayout.bounds);
            }
            // Drawing starts only after selection is complete, in sorted order.
            Iterator drawIterator = selected.iterator();
            while (drawIterator.hasNext()) {
                FeatureRenderCandidate featureRenderCandidate = (FeatureRenderCandidate) drawIterator.next();
                boolean areaLabel = featureRenderCandidate.areaLabel;
                FeatureLabelLayout featureLabelLayout = featureRenderCandidate.labelLayout;
                float textLeft = featureLabelLayout.textLeft;
                String name = featureRenderCandidate.feature.name;
                if (!areaLabel) {
                    Color.Companion.getClass();
                    long outlineColor = Color.c;
                    float radius = this.dotRadius;
                    // Point features get two calls at the same position: first the outline colour
                    // at dotRadius + 1, then the tint at dotRadius, leaving a one-pixel ring.
                    DrawScope.I0(drawScope, outlineColor, 1.0f + radius, featureRenderCandidate.screenPos, null, 0, 120);
                    DrawScope.I0(drawScope, featureRenderCandidate.color, radius, featureRenderCandidate.screenPos, null, 0, 120);
                }
                Canvas canvas = drawScope.W1().a();
                // The stroke pass is drawn before the fill pass at the same coordinates, so the
                // tinted fill sits on an outline. Only the fill colour changes per label.
                stroke.setTextSize(textSize);
                fill.setTextSize(textSize);
                fill.setColor(MoonFeatureOverlayKt.toArgb(featureRenderCandidate.color));
                float textBaseline = featureLabelLayout.textBaseline;
                AndroidCanvas_androidKt.getNativeCanvas(canvas).drawText(name, textLeft, textBaseline, stroke);
                ((AndroidCanvas) canvas).a.drawText(name, textLeft, textBaseline, fill);
            }
        }
        // Landing sites ignore the feature limit and the overlap tests, and their labels are drawn
        // even when a feature label occupies the same spot.
        if (this.showLandingSites) {
            for (LunarLandingSite lunarLandingSite : this.landingSites) {
                String siteName = lunarLandingSite.name;
                Offset projected = MoonOverlayProjection.project(Math.toRadians(lunarLandingSite.latitude), Math.toRadians(lunarLandingSite.longitude), rotation, originX, centerY, originDifference, centerExtent, Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), pixelsPerRadian, halfDiameter);
                if (projected != null) {
                    long position = projected.a;
                    float x = Float.intBitsToFloat((int) (position >> 32));
                    float y = Float.intBitsToFloat((int) (position & 4294967295L));
                    if (!(x < -50.0f) && !(x > width + 50.0f) && !(y < -50.0f) && !(y > height + 50.0f)) {
                        Color.Companion.getClass();
                        long shadowColor = Color.c(Color.c, 0.6f, 0.0f, 0.0f, 0.0f, 14);
                        float markerSize = this.siteMarkerOffset;
                        // The diamond's four corners lie markerSize from the site. For example, x
                        // = 200, y = 300 and markerSize 6 give top (200,294), right (206,300),
                        // bottom (200,306) and left (194,300).
                        long topPoint = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y - markerSize) & 4294967295L);
                        long rightPoint = ((long) Float.floatToRawIntBits(x + markerSize) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                        long bottomPoint = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y + markerSize) & 4294967295L);
                        long leftPoint = ((long) Float.floatToRawIntBits(x - markerSize) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                        // Diamond marker: a wide dark shadow first, then the thin coloured outline on top.
                        DrawScope.A1(drawScope, shadowColor, topPoint, rightPoint, 3.0f, 0, null, 0, 496);
                        DrawScope.A1(drawScope, shadowColor, rightPoint, bottomPoint, 3.0f, 0, null, 0, 496);
                        DrawScope.A1(drawScope, shadowColor, bottomPoint, leftPoint, 3.0f, 0, null, 0, 496);
                        DrawScope.A1(drawScope, shadowColor, leftPoint, topPoint, 3.0f, 0, null, 0, 496);
                        // One colour serves both the diamond outline and the site label fill.
                        long siteColor = MoonFeatureOverlayKt.landingSiteColor;
                        DrawScope.A1(drawScope, siteColor, topPoint, rightPoint, 1.5f, 0, null, 0, 496);
                        DrawScope.A1(drawScope, siteColor, rightPoint, bottomPoint, 1.5f, 0, null, 0, 496);
                        DrawScope.A1(drawScope, siteColor, bottomPoint, leftPoint, 1.5f, 0, null, 0, 496);
                        DrawScope.A1(drawScope, siteColor, leftPoint, topPoint, 1.5f, 0, null, 0, 496);
                        // Site labels use the same up-and-right offset as point-feature labels.
                        float textX = x + labelOffset;
                        float textY = y - labelOffset;
                        Canvas canvas = drawScope.W1().a();
                        stroke.setTextSize(textSize);
                        AndroidCanvas_androidKt.getNativeCanvas(canvas).drawText(siteName, textX, textY, stroke);
                        fill.setTextSize(textSize);
                        // The shared fill Paint keeps this colour after invoke returns. Feature
                        // labels set their own colour before each draw, so they never rely on it.
                        fill.setColor(MoonFeatureOverlayKt.toArgb(siteColor));
                        ((AndroidCanvas) canvas).a.drawText(siteName, textX, textY, fill);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
