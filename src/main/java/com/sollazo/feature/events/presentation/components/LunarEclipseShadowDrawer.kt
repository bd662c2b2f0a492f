/*
 * Renders a lunar eclipse shadow diagram into a Compose DrawScope. The class implements
 * (DrawScope) -> Unit, so an instance can serve as a draw lambda. Each invoke builds a world
 * layout from the eclipse data and the current scope size, derives a zoomed viewport over that
 * world, and maps world positions to canvas pixels through it. Drawing is layered so that later
 * steps paint over earlier ones: shadow discs, the dashed ecliptic, the title, each visible
 * contact moon with its shading, then contact labels, the circle labels and compass letters.
 * Eclipse type "PENUMBRAL" takes its own shading path and gets no umbral fill or moon outline.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp

import com.sollazo.feature.events.presentation.LunarEclipseDiagramData

import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Zeichnet das Mondfinsternis-Schattendiagramm mit Kontakt-Positionen
 * und optionalem Mondfoto.
 */
class LunarEclipseShadowDrawer(
    private val eclipseData: LunarEclipseDiagramData,
    private val textMeasurer: TextMeasurer,
    private val contactImage: ImageBitmap?,
    private val title: String,
    private val zoom: Float,
    private val canvasSize: Size,
    private val minZoom: Float,
) : (DrawScope) -> Unit {

    /**
     * Recomputes the layout, viewport and all text measurements on every call, so nothing is
     * cached between frames.
     */
    override fun invoke(scope: DrawScope) {
        // Shadows the constructor property of the same name. The layout and pixel mapping use the
        // live scope size, while the scaledCanvasSize call below must reach the constructor value
        // through this.
        val canvasSize = scope.size
        val layout = computeShadowLayout(eclipseData, canvasSize)
        val worldSize = layout.worldSize

        // ── Kamera-Viewport ──────────────────────────────────────────────
        val effectiveZoom = zoom.coerceIn(minZoom, 6f)
        // Clamping to minZoom..6 keeps the view divisor positive as long as minZoom is positive;
        // the raw zoom is still used separately for zoomProgress below.
        val effectiveCanvasSize = scaledCanvasSize(effectiveZoom, minZoom, this.canvasSize)
        val viewWidth = worldSize.width / effectiveZoom
        val viewHeight = worldSize.height / effectiveZoom
        // World size times the scaledCanvasSize result gives the point the view is centred on, and
        // subtracting half the view size turns it into the top-left origin. For example, a world
        // width of 800 with a factor of 0.5 and a viewWidth of 400 gives originX = 400 - 200 =
        // 200.
        val originX = worldSize.width * effectiveCanvasSize.width - viewWidth / 2f
        val originY = worldSize.height * effectiveCanvasSize.height - viewHeight / 2f
        val viewport = ShadowDiagramViewport(originX, originY, viewWidth, viewHeight)

        // ── Hilfsfunktion: Welt → Canvas ─────────────────────────────────
        fun mapped(offset: Offset) = mapToCanvas(viewport, offset, canvasSize)

        val mappedCenter = mapped(layout.center)
        // Maps zoom 1..6 onto 0..1, and below 1 it goes slightly negative. Zoom 3.825 gives 0.5,
        // and zoom 0.35 gives about -0.115, so the factors below dip a little under 1 when zoomed
        // out.
        val zoomProgress = (zoom.coerceIn(0.35f, 6f) - 1f) / 5.65f

        // Pixels per world unit come from the width ratio only, so the circles stay round even if
        // the vertical scale differs. With a canvas 1000 px wide, a viewport width of 500 and a
        // world radius of 100, this gives 200 px.
        val penumbraRadiusPx = canvasSize.width / viewport.width * layout.penumbraRadius
        val umbraRadiusPx    = canvasSize.width / viewport.width * layout.umbraRadius
        val moonRadiusPx     = canvasSize.width / viewport.width * layout.moonRadius

        // Strichstärken relativ zum Zoom
        val strokeFactor = 1f + zoomProgress * 0.35f
        // At the maximum zoom of 6 the strokes grow to 1.35 times their base and the labels to 1.5
        // times.
        val labelFactor  = 1f + zoomProgress * 0.5f

        // ── Sichtbare Kontakte filtern ────────────────────────────────────
        val visibleContacts = layout.contactPlacements.filter { placement ->
            placement.center.x + layout.moonRadius >= viewport.left &&
                    placement.center.x - layout.moonRadius <= viewport.left + viewport.width &&
                    placement.center.y + layout.moonRadius >= viewport.top &&
                    placement.center.y - layout.moonRadius <= viewport.top + viewport.height
        }
        // Keeps the same order as visibleContacts, which the later zip depends on to pair each
        // world placement with its canvas position. The filter keeps a moon whose bounding box
        // only partly overlaps the viewport.
        val mappedPlacements = visibleContacts.map { placement ->
            ContactPlacement(
                contact = placement.contact,
                center = mapped(placement.center)
            )
        }

        // ── Penumbra (Halbschatten) ───────────────────────────────────────
        scope.drawCircle(
            color = penumbraFill,
            radius = penumbraRadiusPx,
            center = mappedCenter
        )
        // Outline drawn over the fill so the penumbra edge remains visible against its translucent
        // interior.
        scope.drawCircle(
            color = penumbraStroke,
            radius = penumbraRadiusPx,
            center = mappedCenter,
            style = Stroke(width = 1.5f * strokeFactor)
        )

        // ── Umbra (Kernschatten) mit radialem Verlauf ────────────────────
        val isPenumbralOnly = eclipseData.eclipseTypeName == "PENUMBRAL"

        // The radial gradient runs from umbraStart at the centre to umbraEnd at the umbra edge.
        scope.drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(umbraStart, umbraEnd),
                center = mappedCenter,
                radius = umbraRadiusPx
            ),
            radius = umbraRadiusPx,
            center = mappedCenter
        )
        scope.drawCircle(
            color = umbraEnd.copy(alpha = 0.6f),
            radius = umbraRadiusPx,
            center = mappedCenter,
            style = Stroke(width = 1.5f * strokeFactor)
        )
        // The extra dashed ring is drawn on top of the solid umbra outline.
        if (isPenumbralOnly) {
            // Bei Halbschatten-Finsternis zusätzlich ein gestrichelter Rand an der Kernschatten-Kante
            scope.drawCircle(
                color = umbraEnd.copy(alpha = 0.5f),
                radius = umbraRadiusPx,
                center = mappedCenter,
                style = Stroke(
                    width = 1.5f * strokeFactor,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f * strokeFactor, 4f * strokeFactor))
                )
            )
        }

        // ── Ekliptik-Linie ────────────────────────────────────────────────
        scope.drawLine(
            color = eclipticColor.copy(alpha = 0.85f),
            start = mapped(layout.eclipticStart),
            end   = mapped(layout.eclipticEnd),
            strokeWidth = 2f * strokeFactor,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f * strokeFactor, 4f * strokeFactor))
        )

        // ── Titel ─────────────────────────────────────────────────────────
        val titlePositionOffset = layout.penumbraRadius * 0.72f
        // Screen y grows downward, so a direction with y <= 0 points up or level. A downward
        // direction is flipped, which keeps the title on the upper side of the ecliptic, 0.72
        // penumbra radii from the centre.
        val titleDirection = if (layout.eclipticDirection.y <= 0f) {
            layout.eclipticDirection
        } else {
            Offset(-layout.eclipticDirection.x, -layout.eclipticDirection.y)
        }
        val titleWorldPos = Offset(layout.center.x + titleDirection.x * titlePositionOffset, layout.center.y + titleDirection.y * titlePositionOffset)
        val titleStyle = TextStyle(
            color = eclipticColor.copy(alpha = 0.9f),
            fontSize = (titleFontSize.value * labelFactor).sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        val titleLayout = textMeasurer.measure(title, titleStyle)
        val tlSize = titleLayout.size
        // Clamping the title position into the world bounds before the viewport test means a point
        // that lies off the world edge is tested at the nearest edge instead.
        val inViewport = titleWorldPos.x.coerceIn(0f, worldSize.width) in viewport.left..(viewport.left + viewport.width) &&
                titleWorldPos.y.coerceIn(0f, worldSize.height) in viewport.top..(viewport.top + viewport.height)
        if (inViewport) {
            val pos = mapped(titleWorldPos)
            // Centred horizontally, with the bottom of the text 6 * labelFactor px above the
            // anchor point.
            scope.drawText(
                textLayoutResult = titleLayout,
                topLeft = Offset(pos.x - tlSize.width / 2f, pos.y - tlSize.height - 6f * labelFactor)
            )
        }

        // ── Mond-Kontakte ─────────────────────────────────────────────────
        visibleContacts.zip(mappedPlacements).forEach { (placement, mappedPlacement) ->
            val cx = mappedPlacement.center.x
            val cy = mappedPlacement.center.y
            val contact = placement.contact

            val moonCenter = Offset(cx, cy)
            // Every drawing for this moon is clipped to this oval, so the image, the tints and the
            // gradients never leak outside the disc.
            val moonClipPath = Path().apply {
                addOval(Rect(moonCenter, moonRadiusPx))
            }

            scope.withTransform({
                clipPath(moonClipPath, ClipOp.Intersect)
            }) {
                if (contactImage != null) {
                    val imageSize = (moonRadiusPx * 2f).roundToInt().coerceAtLeast(1)
                    // The image is stretched into the moon's square bounding box and keeps its
                    // round shape only through the clip. The size is at least 1 px so a tiny
                    // radius never produces an empty destination.
                    scope.drawImage(
                        image = contactImage,
                        dstOffset = IntOffset(
                            x = (cx - moonRadiusPx).roundToInt(),
                            y = (cy - moonRadiusPx).roundToInt()
                        ),
                        dstSize = IntSize(imageSize, imageSize)
                    )
                    // Without an explicit size, the rectangle spans the whole draw area, but the
                    // active clip limits the faint tint to the moon disc.
                    scope.drawRect(color = moonBorder.copy(alpha = 0.10f))
                } else {
                    scope.drawCircle(
                        color = moonBorder,
                        radius = moonRadiusPx,
                        center = moonCenter
                    )
                }
            }

            // Vector from the moon centre toward the shadow centre; the shading gradients below
            // are aligned along it.
            val dirX = mappedCenter.x - cx
            val dirY = mappedCenter.y - cy
            val dirLen = sqrt(dirX * dirX + dirY * dirY)
            // A moon exactly on the shadow centre has no direction and would divide by zero, so
            // the penumbra gradient is skipped for it.
            if (dirLen > 0f) {
                val rayClip = Path().apply {
                    // The penumbra disc is enlarged by 6% of the moon radius, so the shading
                    // reaches slightly past the penumbra rim.
                    addOval(Rect(mappedCenter, penumbraRadiusPx + moonRadiusPx * 0.06f))
                }
                val ux = dirX / dirLen
                val uy = dirY / dirLen
                
                // Alpha basierend auf Schattentyp und Kontaktphase
                val penumbralAlpha = when {
                    // P1 und P4 (Anfang/Ende Halbschatteneintritt): dezenter Übergang
                    contact.id in listOf("P1", "P4") -> 0.18f
                    // Bei Penumbralfinsternis: stärkerer Halbschatten
                    eclipseData.eclipseTypeName == "PENUMBRAL" -> 0.24f
                    // Standardfall: Stärke nach Überlappung mit dem Halbschatten
                    else -> {
                        // Fraction of the moon diameter that lies inside the penumbra circle. With
                        // a penumbra of 200 px, a moon of 40 px and a distance of 180 px, this
                        // gives (240 - 180) / 80 = 0.75, so the alpha is 0.16 + 0.09 = 0.25. The
                        // value is clamped to 0..1, so the alpha stays within 0.16..0.28.
                        val overlap = ((penumbraRadiusPx + moonRadiusPx - dirLen) / (2f * moonRadiusPx)).coerceIn(0f, 1f)
                        0.16f + overlap * 0.12f
                    }
                }
                
                // The gradient is transparent on the moon's far side and fully opaque on the side
                // facing the shadow centre, which darkens the edge closest to the shadow.
                val penumbraStartPos = Offset(cx - ux * moonRadiusPx, cy - uy * moonRadiusPx)
                val penumbraEndPos   = Offset(cx + ux * moonRadiusPx, cy + uy * moonRadiusPx)
                scope.withTransform({
                    clipPath(moonClipPath, ClipOp.Intersect)
                    // Both clips intersect, so only the part of the moon inside the enlarged
                    // penumbra disc is shaded.
                    clipPath(rayClip, ClipOp.Intersect)
                }) {
                    scope.drawCircle(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color.Transparent,
                                moonColor.copy(alpha = penumbralAlpha * 0.55f),
                                moonColor.copy(alpha = penumbralAlpha)
                            ),
                            start = penumbraStartPos,
                            end   = penumbraEndPos
                        ),
                        radius = moonRadiusPx,
                        center = moonCenter
                    )
                }
            }

            // Penumbral eclipses get an extra dark gradient clipped only to the moon, not to a
            // shadow circle, and they get no umbral fill and no outline.
            if (eclipseData.eclipseTypeName == "PENUMBRAL") {
                if (dirLen > 0f) {
                    val ux = dirX / dirLen
                    val uy = dirY / dirLen
                    scope.withTransform({
                        clipPath(moonClipPath, ClipOp.Intersect)
                    }) {
                        // The alpha bytes 0x4A give about 29% black at the side facing the shadow
                        // centre, fading to nothing on the far side.
                        scope.drawCircle(
                            brush = Brush.linearGradient(
                                colors = listOf(Color.Transparent, Color(0x4A000000)),
                                start  = Offset(cx - ux * moonRadiusPx, cy - uy * moonRadiusPx),
                                end    = Offset(cx + ux * moonRadiusPx, cy + uy * moonRadiusPx)
                            ),
                            radius = moonRadiusPx,
                            center = moonCenter
                        )
                    }
                }
            } else {
                // The U1 and U4 contacts are drawn even at zero coverage, so an umbral tint
                // appears wherever their disc touches the umbra.
                if (contact.umbralCoverage > 0f || contact.id in listOf("U1", "U4")) {
                    val umbraClip = Path().apply {
                        addOval(Rect(mappedCenter, umbraRadiusPx))
                    }
                    // The umbra clip limits the tint to the part of the moon inside the umbra
                    // circle.
                    scope.withTransform({
                        clipPath(moonClipPath, ClipOp.Intersect)
                        clipPath(umbraClip, ClipOp.Intersect)
                    }) {
                        // At full coverage, a moonColor layer is covered by a stronger moonDark
                        // layer, making the fully immersed moon darker than a partial one.
                        if (contact.umbralCoverage >= 1f) {
                            scope.drawCircle(
                                color = moonColor.copy(alpha = 0.42f),
                                radius = moonRadiusPx,
                                center = moonCenter
                            )
                            scope.drawCircle(
                                color = moonDark.copy(alpha = 0.68f),
                                radius = moonRadiusPx,
                                center = moonCenter
                            )
                        } else {
                            // For partial coverage, only the overlap with the umbra is filled,
                            // with a brighter tint.
                            scope.drawCircle(
                                color = moonColor.copy(alpha = 0.82f),
                                radius = moonRadiusPx,
                                center = moonCenter
                            )
                        }
                    }
                }

                // ── Mond-Kontur ──────────────────────────────────────────
                scope.drawCircle(
                    color = Color.Black.copy(alpha = 0.3f),
                    radius = moonRadiusPx,
                    center = moonCenter,
                    style = Stroke(width = 0.8f)
                )
            }
        }

        // ── Kontakt-Labels ───────────────────────────────────────────────
        val labelOffsetBase = 10f * labelFactor
        // The label style is built once outside the loop and scaled by labelFactor like all the
        // other text.
        val contactLabelStyle = TextStyle(
            color = labelColor,
            fontSize = (labelFontSize.value * labelFactor).sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        val timeSpacing = 2f * labelFactor
        val markerSpacing = 7f * labelFactor
        val timeStyle = TextStyle(
            color = labelColor.copy(alpha = 0.88f),
            fontSize = (11f * labelFactor).sp,
            textAlign = TextAlign.Center
        )
        // Labels are drawn after every moon, so no later moon disc can paint over a label.
        mappedPlacements.forEach { mappedPlacement ->
            val contact = mappedPlacement.contact
            val cx = mappedPlacement.center.x
            val cy = mappedPlacement.center.y

            val idLayout = textMeasurer.measure(contact.id, contactLabelStyle)
            val idSize   = idLayout.size

            // Zeit-Label nur bei vorhandener Zeitangabe
            val timeLayout = if (contact.time.isNotBlank()) textMeasurer.measure(contact.time, timeStyle) else null

            // These four IDs get their labels above the moon, and every other ID gets them below.
            val showAbove = contact.id in listOf("P1", "U2", "U3", "P4")

            // Oberkante des Label-Blocks (ID und ggf. Zeit)
            val labelTop = if (showAbove) {
                // Stacks the block upward from the moon. With cy 300, a radius of 40, an offset of
                // 10, an ID height of 20, a time height of 15 and a spacing of 2, the top lies at
                // 300 - 40 - 10 - 20 - 15 - 2 = 213.
                cy - moonRadiusPx - labelOffsetBase - idSize.height -
                        (timeLayout?.size?.height ?: 0) - (if (timeLayout != null) timeSpacing else 0f)
            } else {
                cy + moonRadiusPx + labelOffsetBase
            }
            
            // Kontakt-ID zeichnen
            scope.drawText(
                textLayoutResult = idLayout,
                topLeft = Offset(cx - idSize.width / 2f, labelTop)
            )
            
            val idBottom = idSize.height + labelTop
            if (timeLayout != null) {
                scope.drawText(
                    textLayoutResult = timeLayout,
                    topLeft = Offset(cx - timeLayout.size.width / 2f, idBottom + timeSpacing)
                )
            }
            // The bottom edge of the ID plus the optional time. It only sets the marker position
            // when the label sits below the moon.
            val labelBottom = idBottom + (if (timeLayout != null) timeSpacing + timeLayout.size.height else 0f)

            // Marker-Punkt (sichtbar/unsichtbar)
            val markerY = if (showAbove) labelTop - markerSpacing
                          else labelBottom + markerSpacing
            
            // The marker colour reflects the contact's isVisible flag.
            scope.drawCircle(
                color  = if (contact.isVisible) visibleColor else hiddenColor,
                radius = 3f * labelFactor,
                center = Offset(cx, markerY)
            )
        }

        // ── "Penumbra" / "Umbra"-Labels an der mappedCenter ───────────────
        val penLabelOffsetX = mappedCenter.x
        val penLabelOffsetY = mappedCenter.y
        val penLabelStyle = TextStyle(
            color = labelColor.copy(alpha = 0.6f),
            fontSize = (titleFontSize.value * labelFactor).sp,
            textAlign = TextAlign.Center
        )
        // "Penumbra" unterhalb des Zentrums
        val penLabel = "Penumbra"
        // Each text's bottom sits 4 px inside the lower edge of its circle, so "Penumbra" labels
        // the outer ring and "Umbra" labels the inner disc, both centred under the shadow centre.
        val penLayout = textMeasurer.measure(penLabel, penLabelStyle)
        scope.drawText(
            textLayoutResult = penLayout,
            topLeft = Offset(
                penLabelOffsetX - penLayout.size.width / 2f,
                penLabelOffsetY + penumbraRadiusPx - penLayout.size.height - 4f
            )
        )
        // "Umbra" ebenfalls unten
        val umbLabel = "Umbra"
        val umbLayout = textMeasurer.measure(umbLabel, penLabelStyle)
        scope.drawText(
            textLayoutResult = umbLayout,
            topLeft = Offset(
                penLabelOffsetX - umbLayout.size.width / 2f,
                penLabelOffsetY + umbraRadiusPx - umbLayout.size.height - 4f
            )
        )

        // ── Himmelsrichtungen um das Zentrum ──────────────────────────────
        val compassStyle = TextStyle(
            color = labelColor.copy(alpha = 0.4f),
            fontSize = (titleFontSize.value * labelFactor).sp,
            textAlign = TextAlign.Center
        )
        // The compass letters sit outside the penumbra circle, separated from its edge by this
        // margin.
        val dirMargin = 6f * labelFactor
        // N = oben
        val nLayout = textMeasurer.measure("N", compassStyle)
        // N is placed above the penumbra circle, with its bottom edge dirMargin above the top of
        // the circle.
        scope.drawText(
            textLayoutResult = nLayout,
            topLeft = Offset(
                mappedCenter.x - nLayout.size.width / 2f,
                mappedCenter.y - penumbraRadiusPx - nLayout.size.height - dirMargin
            )
        )
        // S = unten
        val sLayout = textMeasurer.measure("S", compassStyle)
        // S hangs from the bottom of the circle.
        scope.drawText(
            textLayoutResult = sLayout,
            topLeft = Offset(
                mappedCenter.x - sLayout.size.width / 2f,
                mappedCenter.y + penumbraRadiusPx + dirMargin
            )
        )
        // W = rechts
        val wLayout = textMeasurer.measure("W", compassStyle)
        // W starts to the right of the circle and is centred vertically on the shadow centre.
        scope.drawText(
            textLayoutResult = wLayout,
            topLeft = Offset(
                mappedCenter.x + penumbraRadiusPx + dirMargin,
                mappedCenter.y - wLayout.size.height / 2f
            )
        )
        // E = links
        val eLayout = textMeasurer.measure("E", compassStyle)
        // E ends to the left of the circle, so its full measured width is subtracted.
        scope.drawText(
            textLayoutResult = eLayout,
            topLeft = Offset(
                mappedCenter.x - penumbraRadiusPx - eLayout.size.width - dirMargin,
                mappedCenter.y - eLayout.size.height / 2f
            )
        )
    }
}
