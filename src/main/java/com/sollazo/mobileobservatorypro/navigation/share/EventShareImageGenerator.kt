/*
 * Draws a 1080x1920 portrait share card for one event into a new bitmap. The card has a header
 * with a logo and a mode badge, a wrapped title, a sky-view image or placeholder, a caption strip,
 * up to four key facts, a shortened description and a footer with the event link. renderShareImage
 * moves down the card with a running y cursor, and each section pushes it lower. Only the footer
 * is pinned to the bottom, so the description gets whatever height is left above it. Every text
 * block goes through the greedy wrapText, and saveBitmapToCache writes the result to a fixed cache
 * file.
 */
package com.sollazo.mobileobservatorypro.navigation.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import com.sollazo.feature.events.presentation.EventShareMode
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatory.R
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injected parameter is a plain constructor argument, not a property.
 */
@Singleton
class EventShareImageGenerator @Inject constructor(
    deepLinkShareService: DeepLinkShareService
) {
    /**
     * The paints below are created once and reused by every render on this singleton, so changing
     * one at draw time would affect every later card.
     */
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF1F5F9.toInt()
        textSize = 58f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    private val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFC5D0DD.toInt()
        textSize = 32f
    }

    private val descriptionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF1F5F9.toInt()
        textSize = 30f
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFC5D0DD.toInt()
        textSize = 28f
    }

    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF1F5F9.toInt()
        textSize = 30f
    }

    private val sectionHeaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF1F5F9.toInt()
        textSize = 34f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    private val footerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF7A8B9F.toInt()
        textSize = 26f
    }

    private val linkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF64B5F6.toInt()
        textSize = 24f
    }

    /**
     * Has no anti-alias flag and a 2px stroke. It draws the key-fact row rules and the footer
     * rule.
     */
    private val dividerPaint = Paint().apply {
        color = 0xFF34425A.toInt()
        strokeWidth = 2f
    }

    /**
     * Returns a new bitmap on each call, which the caller owns. fallbackLocationLabel is used only
     * when the event's own caption location is null or blank.
     */
    fun renderShareImage(
        context: Context,
        payload: EventSharePayload,
        fallbackLocationLabel: String?
    ): Bitmap {
        val event = payload.event
        val mode = payload.shareMode

        // All coordinates below are absolute pixels in this fixed space, with 48px side margins,
        // so the content width is 984.
        val width = 1080
        val height = 1920
        // At 4 bytes per pixel this allocates 1080*1920*4 = 8,294,400 bytes on every call.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bgGradient = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            0xFF101827.toInt(),
            0xFF211C35.toInt(),
            Shader.TileMode.CLAMP
        )
        val bgPaint = Paint()
        bgPaint.shader = bgGradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        val logoLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF64B5F6.toInt()
            textSize = 28f
            letterSpacing = 0.08f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // Any exception from the drawable lookup or its draw falls back to the label alone at the
        // left margin. With the logo, the 48x48 icon sits at (48,62)-(96,110) and the label starts
        // 16px to its right.
        try {
            val logoDrawable = context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.astroid_logo_medium)
            if (logoDrawable != null) {
                logoDrawable.setBounds(48, 62, 96, 110)
                logoDrawable.draw(canvas)
                canvas.drawText("MOBILE OBSERVATORY", 112f, 96f, logoLabelPaint)
            } else {
                canvas.drawText("MOBILE OBSERVATORY", 48f, 96f, logoLabelPaint)
            }
        } catch (_: Exception) {
            canvas.drawText("MOBILE OBSERVATORY", 48f, 96f, logoLabelPaint)
        }

        // FOR_OTHERS picks the general badge, and every other mode picks the my-view badge. The
        // fill colour below uses the same test.
        val badgeText = context.getString(
            if (mode == EventShareMode.FOR_OTHERS) R.string.event_share_general_preview_badge
            else R.string.event_share_my_view_badge
        )
        val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFF1F5F9.toInt()
            textSize = 24f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // The pill is the text width plus 17px padding on each side, right-anchored at the margin.
        // For example, text measuring 200 gives a width of 234, so the rect runs from x 798 to
        // 1032 and is 42px tall.
        val badgeWidth = badgePaint.measureText(badgeText) + 34f
        val badgeRect = RectF(
            width - 48f - badgeWidth,
            70f,
            width - 48f,
            112f
        )
        val badgeFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = if (mode == EventShareMode.FOR_OTHERS) 0xFF244563.toInt() else 0xFF2F5C47.toInt()
        }
        canvas.drawRoundRect(badgeRect, 21f, 21f, badgeFill)
        canvas.drawText(badgeText, badgeRect.left + 17f, badgeRect.top + 29f, badgePaint)

        // Running vertical cursor. Each section draws relative to it and then moves it down.
        var currentY = 152f
        val maxTextWidth = (width - 96).toFloat()
        // The title keeps at most three lines and any further lines are dropped. Each line has its
        // baseline at cursor+54 and takes 64px, so three lines move the cursor from 152 to 344.
        val titleLines = wrapText(event.title, titlePaint, maxTextWidth).take(3)
        for (line in titleLines) {
            canvas.drawText(line, 48f, currentY + 54f, titlePaint)
            currentY += 64f
        }

        currentY += 24f
        // The sky frame starts 24px below the title, so a longer title pushes the frame and
        // everything under it down.
        val skyViewTop = currentY
        val skyViewHeight = 760
        val skyViewWidth = width - 96
        val skyViewBitmap = payload.skyViewBitmap
        val skyViewRect = RectF(48f, skyViewTop, width - 48f, skyViewTop + skyViewHeight)
        val skyFrame = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF0A0E1A.toInt() }
        canvas.drawRoundRect(skyViewRect, 28f, 28f, skyFrame)

        if (skyViewBitmap != null) {
            // Fit the sky view into the frame while keeping its aspect ratio, centered
            val aspectRatio = skyViewBitmap.width.toFloat() / skyViewBitmap.height
            val scaledWidth: Float
            val scaledHeight: Float
            // Compares against the frame ratio 984/760 ≈ 1.295. A 1920x1080 bitmap (ratio 1.778)
            // is wider, so it fills the width: 984 by 984/1.778 ≈ 553.5, with (760-553.5)/2 ≈
            // 103px of letterbox above it.
            if (aspectRatio > skyViewWidth.toFloat() / skyViewHeight) {
                scaledWidth = skyViewWidth.toFloat()
                scaledHeight = skyViewWidth / aspectRatio
            } else {
                scaledWidth = aspectRatio * skyViewHeight
                scaledHeight = skyViewHeight.toFloat()
            }
            val left = 48f + ((skyViewWidth - scaledWidth) / 2f)
            val top = skyViewTop + ((skyViewHeight - scaledHeight) / 2f)
            val destinationRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
            // A null source rect draws the whole bitmap, so it is scaled up or down to the
            // computed rect.
            canvas.drawBitmap(skyViewBitmap, null, destinationRect, null)
        } else {
            // The placeholder text is centred horizontally at the frame's vertical midpoint.
            val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = 0xFF7A8B9F.toInt()
                textSize = 30f
                textAlign = Paint.Align.CENTER
            }
            canvas.drawText(context.getString(R.string.SkyView), width / 2f, skyViewTop + skyViewHeight / 2f, placeholderPaint)
        }

        // The cursor depends only on the frame bottom, not on the scaled image height.
        currentY = skyViewTop + skyViewHeight + 28f

        // Captions are ordered as location, preview time, direction, then the terrain and horizon
        // notes. The notes appear only in MY_VIEW and only when their payload flag is set, and
        // blank values are skipped.
        val captionCandidates = ArrayList<String>()
        val locationText = event.skyViewCaptionLocation
            ?.takeIf { it.isNotBlank() }
            ?: fallbackLocationLabel?.takeIf { it.isNotBlank() }
        locationText?.let { captionCandidates.add(it) }
        payload.previewTimeText.takeIf { it.isNotBlank() }?.let { captionCandidates.add(it) }
        event.skyViewCaptionDirection
            ?.takeIf { it.isNotBlank() }
            ?.let { captionCandidates.add(it) }
        if (mode == EventShareMode.MY_VIEW && payload.isPreviewShiftedByTerrain) {
            captionCandidates.add(context.getString(R.string.event_share_terrain_shifted_note))
        }
        if (mode == EventShareMode.MY_VIEW && payload.isPreviewBlockedByLocalHorizon) {
            captionCandidates.add(context.getString(R.string.event_share_local_horizon_blocked_note))
        }
        if (captionCandidates.isNotEmpty()) {
            val captionStartY = currentY
            // Each caption wraps to 928px and keeps at most two lines, so any further text is
            // dropped.
            val captionLines = captionCandidates.map { caption ->
                wrapText(caption, bodyPaint, width - 152f).take(2)
            }
            // Must match the loop's advances below, which are 40px for a one-line caption and 72px
            // for a two-line one. For example, three single lines and one double line give 192px,
            // plus 30px padding makes a 222px rect.
            val blockHeight = captionLines.sumOf { if (it.size > 1) 72.0 else 40.0 }.toFloat()
            val captionRect = RectF(48f, captionStartY, width - 48f, captionStartY + blockHeight + 30f)
            val captionBg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xAA0B1220.toInt() }
            canvas.drawRoundRect(captionRect, 24f, 24f, captionBg)

            var captionY = captionStartY + 26f
            // Captions past the last color all use the last one
            val colors = listOf(0xFF9BD3FF.toInt(), 0xFFFFD166.toInt(), 0xFFA8E6A3.toInt(), 0xFFFFB566.toInt())
            // Each caption has a colour dot at x 70 and its text at x 92. A two-line caption
            // places its second baseline 34px below the first.
            captionLines.forEachIndexed { index, lines ->
                val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colors[minOf(index, colors.lastIndex)] }
                canvas.drawCircle(70f, captionY + 10f, 6f, dotPaint)
                canvas.drawText(lines.first(), 92f, captionY + 20f, bodyPaint)
                if (lines.size > 1) {
                    canvas.drawText(lines[1], 92f, captionY + 54f, bodyPaint)
                    captionY += 72f
                } else {
                    captionY += 40f
                }
            }
            // Uses the rect bottom rather than captionY, so the 30px padding is always included.
            currentY = captionRect.bottom
        }

        currentY += 28f

        // Angular distance comes first, followed by the eclipse facts in fixed order. Only the
        // first four survive, so later eclipse facts are silently dropped.
        val factCandidates = ArrayList<Pair<String, String>>()
        event.angularDistance?.takeIf { it.isNotBlank() }?.let {
            // The default label applies only when the label is null. A blank label is kept as it
            // is.
            val label = event.angularDistanceLabel ?: context.getString(R.string.AngularDistance)
            factCandidates.add(label to it)
        }
        val eclipseFacts = payload.event.eclipseDetails?.let { eclipse ->
            val facts = ArrayList<Pair<String, String>>()
            // Skips null or blank values, so missing eclipse fields leave no empty row.
            fun add(labelId: Int, value: String?) {
                if (!value.isNullOrBlank()) {
                    facts.add(context.getString(labelId) to value)
                }
            }

            add(R.string.eclipse_magnitude_global_label, eclipse.magnitude)
            // The local magnitude is shown only when it is non-blank and differs from the global
            // value, which avoids a duplicate row.
            if (eclipse.magnitudeLocal.isNotBlank() && eclipse.magnitudeLocal != eclipse.magnitude) {
                add(R.string.eclipse_magnitude_local_label, eclipse.magnitudeLocal)
            }
            add(R.string.eclipse_magnitude_penumbral_label, eclipse.penumbralMagnitude)
            add(R.string.eclipse_obscuration_label, eclipse.obscuration)
            add(R.string.eclipse_gamma_label, eclipse.gamma)
            add(R.string.eclipse_totality_duration_label, eclipse.durationTotality)
            add(R.string.eclipse_partial_duration_label, eclipse.durationPartial)
            add(R.string.eclipse_global_maximum_label, eclipse.maximumGlobal)
            add(R.string.eclipse_local_maximum_label, eclipse.maximumLocal)
            add(R.string.eclipse_local_visibility_window_label, eclipse.localVisibilityWindow)
            facts
        } ?: emptyList()
        factCandidates.addAll(eclipseFacts)
        val keyFacts = factCandidates.take(4)

        if (keyFacts.isNotEmpty()) {
            // The header baseline sits at cursor+34 and the rows start 58px lower.
            canvas.drawText(context.getString(R.string.event_share_key_facts), 48f, currentY + 34f, sectionHeaderPaint)
            currentY += 58f
            // Each row draws a divider, leaves a 16px gap and puts the label baseline at +29 on
            // the left. The value is drawn right-aligned on the same baseline.
            keyFacts.forEach { (label, value) ->
                canvas.drawLine(48f, currentY, width - 48f, currentY, dividerPaint)
                currentY += 16f
                canvas.drawText(label, 48f, currentY + 29f, labelPaint)
                // Values are right-aligned in a column of up to two lines
                val valueLines = wrapText(value, valuePaint, maxTextWidth * 0.48f).take(2)
                valueLines.forEachIndexed { index, line ->
                    val lineWidth = valuePaint.measureText(line)
                    canvas.drawText(line, width - 48f - lineWidth, currentY + 29f + index * 32f, valuePaint)
                }
                // Including the 16px gap, a row takes 64px, or 86px when the value wraps.
                currentY += if (valueLines.size > 1) 70f else 48f
            }
        }

        // Uses description unless it is blank or just repeats the title. Otherwise it uses
        // longDescription, and it skips the body when both are blank.
        val bodyText = event.description.takeIf { it.isNotBlank() && it != event.title }
            ?: event.longDescription.takeIf { it.isNotBlank() }
        if (bodyText != null) {
            val footerTop = height - 168f
            // The body fills the space down to 36px above the footer rule at y 1752, at 38px per
            // line. For example, a cursor at 1400 gives (1752-1400-36)/38 = 8.3, so 8 lines.
            val availableBodyHeight = footerTop - currentY - 36f
            val maxBodyLines = (availableBodyHeight / 38f).toInt().coerceAtLeast(0)
            // When earlier sections leave too little space, nothing is drawn and the footer is
            // unaffected.
            if (maxBodyLines > 0) {
                var bodyY = currentY + 18f
                var descLines = wrapText(bodyText, descriptionPaint, maxTextWidth)
                if (descLines.size > maxBodyLines) {
                    // Cut to the available lines and end the last one with an ellipsis that fits
                    descLines = descLines.take(maxBodyLines).toMutableList().apply {
                        val lastIndex = lastIndex
                        val truncatedSuffix = "..."
                        val lastLine = this[lastIndex]
                        val candidate = buildString {
                            append(lastLine)
                            append(truncatedSuffix)
                        }
                        // Appends "..." if it still fits. Otherwise characters are removed from
                        // the end, with trailing spaces trimmed, until "shortened..." fits. If
                        // nothing is left, the line becomes "..." alone.
                        this[lastIndex] = if (descriptionPaint.measureText(candidate) <= maxTextWidth) {
                            candidate
                        } else {
                            val trimmed = lastLine.trim()
                            var shortened = trimmed
                            while (shortened.isNotEmpty() && descriptionPaint.measureText("$shortened...") > maxTextWidth) {
                                shortened = shortened.dropLast(1).trim()
                            }
                            if (shortened.isBlank()) "..." else "$shortened..."
                        }
                    }
                }
                for (line in descLines) {
                    canvas.drawText(line, 48f, bodyY + 31f, descriptionPaint)
                    bodyY += 38f
                }
            }
        }

        // The footer is pinned 168px above the bottom at y 1752. Its three baselines are at +42,
        // +82 and +118.
        val footerY = height - 168f
        canvas.drawLine(48f, footerY, width - 48f, footerY, dividerPaint)
        canvas.drawText(context.getString(R.string.fov_created_with), 48f, footerY + 42f, footerPaint)
        canvas.drawText(context.getString(R.string.event_share_link_cue), 48f, footerY + 82f, linkPaint)

        val deepLinkText = DeepLinkShareService.toEventUrl(event)
        // Long links are cut to 61 characters plus "...", so the display never exceeds 64
        // characters.
        val linkDisplay = if (deepLinkText.length > 64) "${deepLinkText.take(61)}..." else deepLinkText
        canvas.drawText(linkDisplay, 48f, footerY + 118f, footerPaint)

        return bitmap
    }

    companion object {
        /**
         * Writes to cacheDir/images/event_share.jpg at JPEG quality 95, so each call overwrites
         * the previous file and the alpha channel is lost. The mkdirs result is ignored, and a
         * failure to open the stream surfaces as an exception. use closes the stream even if
         * compress throws.
         */
        fun saveBitmapToCache(context: Context, bitmap: Bitmap): File {
            val sharedFolder = File(context.cacheDir, "images")
            sharedFolder.mkdirs()
            val file = File(sharedFolder, "event_share.jpg")
            FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, output)
            }
            return file
        }
    }

    /**
     * Greedy wrap on single spaces: each word joins the current line while the measured line fits
     * and otherwise starts a new one. A word wider than maxWidth sits alone on its line without
     * being broken.
     */
    private fun wrapText(text: String, paint: Paint, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        val words = text.split(" ")
        var current = StringBuilder()
        for (word in words) {
            val test = if (current.isEmpty()) word else "$current $word"
            if (paint.measureText(test) <= maxWidth) {
                current = StringBuilder(test)
            } else {
                if (current.isNotEmpty()) {
                    lines.add(current.toString())
                }
                current = StringBuilder(word)
            }
        }
        if (current.isNotEmpty()) {
            lines.add(current.toString())
        }
        // Empty text gives no lines, so [""] is returned instead. This keeps callers'
        // lines.first() and take() safe.
        return lines.ifEmpty { listOf("") }
    }
}
