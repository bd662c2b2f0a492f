/*
 * Renders a year-long twilight diagram into a Compose draw scope, with the day of the year across
 * the width and the time of day down the height. Each model series is held as fractions; on every
 * call they are multiplied by the canvas width or height into a pixel copy of the model. Drawing
 * then runs in a fixed order: background, the four bands, the transit and local curves, the hour
 * grid, the month grid, the current-time dot and, while a touch is active, a crosshair with date,
 * time and event labels. A fresh TwilightDiagramPainter is built per call and supplies the sizes,
 * paints, label texts and the band and curve drawing used throughout.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.draw.DrawingTools;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DiagramTouchState;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TouchEventDetails;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.joda.time.DateTimeFieldType;
import org.joda.time.MutableDateTime;

import timber.log.Timber;

import unnamed.GraphicsHelpers;
import unnamed.CommonHelpers;
import unnamed.GeneralHelpers;

/**
 * Rysuje całą zawartość wykresu (tło, pasma zmierzchów, linie, siatkę,
 * znacznik bieżącego czasu i krzyż dotyku).
 *
 * Skaluje znormalizowane wartości na piksele canvasa (X według szerokości,
 * Y według wysokości) i tworzy z nich pomocniczy model, który rysuje
 * TwilightDiagramPainter.
 */
public final class TwilightDiagramDrawer implements Function1 {

    // ── Parametry niezmienne ───────────────────────────────────────────────
    public final Context           context;
    /**
     * Multiplies the current-time dot radius (2.5) and the event tick length (12), and is handed
     * to the painter as well.
     */
    public final float             scale;
    /**
     * Passed to the painter, whose copy is the one read: when set, hour lines and the current-time
     * dot move 12 hours down, wrapping past 24, so midnight sits at mid-height.
     */
    public final boolean           nightMode;

    // ── Parametry stanu ────────────────────────────────────────────────────
    public final TwilightDiagramModel model;
    /**
     * May be null, and then no current-time dot is drawn; the dot is also skipped when this
     * position's year differs from the diagram's year.
     */
    public final DatePosition         currentPosition;    // bieżący czas (znacznik)
    public final boolean              touchActive;        // tryb dotyku aktywowany
    /**
     * Read only when touchActive is true and this is not null; it supplies the touch offset in
     * pixels, the touched date and the event details used for the labels.
     */
    public final DiagramTouchState    touchState;         // stan dotyku

    /**
     * Stores the references as given; all drawing happens in invoke.
     */
    public TwilightDiagramDrawer(TwilightDiagramModel model,
                                 Context context,
                                 float  scale,
                                 boolean nightMode,
                                 DatePosition currentPosition,
                                 boolean touchActive,
                                 DiagramTouchState touchState) {
        this.model           = model;
        this.context         = context;
        this.scale           = scale;
        this.nightMode       = nightMode;
        this.currentPosition = currentPosition;
        this.touchActive     = touchActive;
        this.touchState      = touchState;
    }

    /**
     * Draw callback: the receiver is cast to DrawScope, so any other receiver throws a
     * ClassCastException. The painter and the pixel model are rebuilt on each call, and the method
     * returns Unit.a.
     */
    @Override
    public final Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;

        // The scope value packs two floats into one long, with the high 32 bits read as the width
        // and the low 32 bits as the height; every point built below uses the same packing, x in
        // the high half and y in the low half.
        float canvasWidth = Float.intBitsToFloat((int) (scope.m() >> 32));
        float canvasHeight = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL));

        // ── Krok 1: Skaluj znormalizowane wartości → piksele canvasa ────────
        List<Float> dateX = new ArrayList<>();
        // Day positions scale by the width: with a width of 800, a fraction of 0.5 lands at x =
        // 400. Every series below scales by the height instead, so 0.25 on a 480 px canvas gives y
        // = 120.
        for (Number item : CollectionsKt.toList(model.dayX)) {
            float f = item.floatValue() * canvasWidth;
            dateX.add(f);
        }

        List<Float> risePixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.sunrise)) {
            float f = item.floatValue() * canvasHeight;
            risePixel.add(f);
        }

        List<Float> setPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.sunset)) {
            float f3 = item.floatValue() * canvasHeight;
            setPixel.add(f3);
        }

        List<Float> sunTransitPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.sunTransit)) {
            float f5 = item.floatValue() * canvasHeight;
            sunTransitPixel.add(f5);
        }

        List<Float> antiTransitPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.antiTransit)) {
            float f7 = item.floatValue() * canvasHeight;
            antiTransitPixel.add(f7);
        }

        List<Float> astroMorningPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.astroMorning)) {
            float f8 = item.floatValue() * canvasHeight;
            astroMorningPixel.add(f8);
        }

        List<Float> astroEveningPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.astroEvening)) {
            float f9 = item.floatValue() * canvasHeight;
            astroEveningPixel.add(f9);
        }

        List<Float> nauticalMorningPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.nauticalMorning)) {
            float f10 = item.floatValue() * canvasHeight;
            nauticalMorningPixel.add(f10);
        }

        List<Float> nauticalEveningPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.nauticalEvening)) {
            float f11 = item.floatValue() * canvasHeight;
            nauticalEveningPixel.add(f11);
        }

        List<Float> civilMorningPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.civilMorning)) {
            float f12 = item.floatValue() * canvasHeight;
            civilMorningPixel.add(f12);
        }

        List<Float> civilEveningPixel = new ArrayList<>();
        for (Number item : CollectionsKt.toList(model.civilEvening)) {
            float f13 = item.floatValue() * canvasHeight;
            civilEveningPixel.add(f13);
        }

        // The local rise and set series are optional; a null series stays null, so the later steps
        // can skip the local curves and labels.
        List<Float> localRisePixel = null;
        List<Float> localRise = model.localRise;
        if (localRise != null) {
            localRisePixel = new ArrayList<>();
            for (Number item : CollectionsKt.toList(localRise)) {
                float f13 = item.floatValue() * canvasHeight;
                localRisePixel.add(f13);
            }
        }

        List<Float> localSetPixel = null;
        List<Float> localSet = model.localSet;
        if (localSet != null) {
            localSetPixel = new ArrayList<>();
            for (Number item : CollectionsKt.toList(localSet)) {
                float f13 = item.floatValue() * canvasHeight;
                localSetPixel.add(f13);
            }
        }

        // Builds the pixel model as a copy of the original with each scaled series swapped in; the
        // fields read below, such as dayCount and datePosition, are taken from this copy.
        TwilightDiagramModel pixelDiagram = TwilightDiagramModel.copy$default(model,
                dateX,
                risePixel,
                sunTransitPixel,
                antiTransitPixel,
                setPixel,
                astroMorningPixel,
                astroEveningPixel,
                nauticalMorningPixel,
                nauticalEveningPixel,
                civilMorningPixel,
                civilEveningPixel,
                localRisePixel,
                localSetPixel,
                false, false,
                253952);

        // Kept as locals for the curve and label steps; either local series may be null.
        List<Float> pixelLocalSetY = pixelDiagram.localSet;
        List<Float> pixelLocalRiseY = pixelDiagram.localRise;
        int dayCount = pixelDiagram.dayCount;
        DatePosition diagramPosition = pixelDiagram.datePosition;

        // ── Krok 2: Tło, pasma zmierzchów i linie ───────────────────────────
        TwilightDiagramPainter painter = new TwilightDiagramPainter(this.context, this.scale, canvasWidth, canvasHeight, this.nightMode);

        // Called first with the full size read at the start, so every later step draws over it.
        DrawScope.E0(scope, TwilightColors.BACKGROUND, 0L, scope.m(), 0.0f,
                null, null, 0, 120);

        // Each band is filled between its morning and evening series over the same x positions, in
        // the order daylight, civil, nautical, astronomical.
        painter.fillBetween(scope, pixelDiagram.dayX, pixelDiagram.sunrise, pixelDiagram.sunset,
                TwilightColors.DAYLIGHT);

        painter.fillBetween(scope, pixelDiagram.dayX, pixelDiagram.civilMorning, pixelDiagram.civilEvening,
                TwilightColors.CIVIL);

        painter.fillBetween(scope, pixelDiagram.dayX, pixelDiagram.nauticalMorning, pixelDiagram.nauticalEvening,
                TwilightColors.NAUTICAL);

        painter.fillBetween(scope, pixelDiagram.dayX, pixelDiagram.astroMorning, pixelDiagram.astroEvening,
                TwilightColors.ASTRONOMICAL);

        List<Float> dateX2 = pixelDiagram.dayX;

        // Transit and anti-transit share one color. Local curves are drawn only when showLocal is
        // set, and only for a series that is not null.
        painter.drawCurve(scope, dateX2, pixelDiagram.sunTransit, TwilightColors.TRANSIT);
        painter.drawCurve(scope, dateX2, pixelDiagram.antiTransit, TwilightColors.TRANSIT);
        if (pixelDiagram.showLocal) {
            if (pixelLocalRiseY != null) {
                painter.drawLocalCurve(scope, dateX2, pixelLocalRiseY, TwilightColors.LOCAL_LINE);
            }
            if (pixelLocalSetY != null) {
                painter.drawLocalCurve(scope, dateX2, pixelLocalSetY, TwilightColors.LOCAL_LINE);
            }
        }

        // ── Krok 3: Siatka godzin, co 6 h grubsza linia ────────────────────
        try {
            // 24 hour lines. In night mode hour i is drawn at (i + 12) mod 24, so i = 0 lands at
            // mid-height and i = 18 at 6/24 of the height. Lines with i divisible by 6 (0, 6, 12,
            // 18) use the major color and width 1.5; the rest use width 0.5.
            for (int i = 0; i < 24; i++) {
                float f27 = i;
                if (painter.nightMode) {
                    f27 += 12.0f;
                    if (f27 >= 24.0f) {
                        f27 -= 24.0f;
                    }
                }
                float f28 = (f27 / 24.0f) * painter.height;
                long j = i % 6 == 0 ? TwilightColors.GRID_MAJOR : TwilightColors.GRID_MINOR;
                float f29 = i % 6 == 0 ? 1.5f : 0.5f;

                // The start point is at x = 0 and the end at the painter's width, both at the
                // hour's y.
                DrawScope.A1(scope, j,
                        ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f28) & 0xffffffffL),
                        ((long) Float.floatToRawIntBits(painter.width) << 32) | (Float.floatToRawIntBits(f28) & 0xffffffffL),
                        f29, 0, null, 0, 496);

                // numery godzin: 6, 12 (albo 0 przy przesunięciu) i 18
                if (i == 6 || i == (painter.nightMode ? 0 : 12) || i == 18) {
                    // The label text is formatted from i in the diagram position's 12 or 24 hour
                    // style, while its y comes from the shifted hour. Html.fromHtml reduces the
                    // formatted result to plain text.
                    String hour = Html.fromHtml(NiceLayout.formatTime(Ephemeris.hoursToTime(i), diagramPosition.is24Hour())).toString();
                    float textSize = painter.hourPaint.getTextSize();
                    Canvas nativeCanvas = AndroidCanvas_androidKt.b(scope.W1().a());
                    // The save count is restored in finally, so whatever drawRotatedText does to
                    // the canvas at -90 degrees is undone even when it throws.
                    int save = nativeCanvas.save();
                    try {
                        DrawingTools.drawRotatedText(nativeCanvas, hour, textSize, f28, -90.0f, painter.hourPaint);
                    } finally {
                        nativeCanvas.restoreToCount(save);
                    }
                }
            }
        } catch (Exception error) {
            // A failure is logged and cuts short only the hour grid; the month grid and later
            // steps still run.
            Timber.Forest tag = Timber.a;
            tag.l("TwilightDiagramPainter");
            tag.c("Error drawing hour grid", error);
        }

        // ── Krok 4: Siatka miesięcy i ich nazwy ────────────────────────────
        try {
            // Two positions in the diagram's year. One is moved to the 1st of each month for the
            // grid lines, the other to the 15th for the month names.
            DatePosition datePosition2 = diagramPosition.copy();
            DatePosition datePosition3 = diagramPosition.copy();

            DateTimeFieldType year = DateTimeFieldType.r; // rok
            datePosition2.setDateTime(diagramPosition.get(year), 1, 1, 0, 0, 0); // początek miesiąca
            datePosition3.setDateTime(diagramPosition.get(year), 1, 15, 0, 0, 0); // środek miesiąca (15.)

            // Months 1 to 12, where x is day of year / dayCount × width: with dayCount 365 and
            // width 730, March 1 of a common year is day 60, so x = 120.
            for (int monthNumber = 1; monthNumber < 13; monthNumber++) {

                DateTimeFieldType month = DateTimeFieldType.t; // miesiąc
                datePosition2.set(month, monthNumber);

                DateTimeFieldType dayOfYear = DateTimeFieldType.s; // dzień roku
                int i2 = datePosition2.get(dayOfYear);

                float f22 = i2 / (float) dayCount * painter.width;
                DrawScope.A1(scope, TwilightColors.GRID_MAJOR,
                        ((long) Float.floatToRawIntBits(f22) << 32) | (Float.floatToRawIntBits(0.0f) & 0xffffffffL),
                        ((long) Float.floatToRawIntBits(f22) << 32) | (Float.floatToRawIntBits(painter.height) & 0xffffffffL),
                        1.0f, 0, null, 0, 496);
                // The month name is drawn at the mid-month x with its baseline one text height
                // plus 4 px below the top edge.
                datePosition3.set(month, monthNumber);
                float f23 = datePosition3.get(dayOfYear) / (float) dayCount * painter.width;
                String monthLabel = MyDateFormats.monthName(painter.context, monthNumber);
                AndroidCanvas_androidKt.b(scope.W1().a()).drawText(monthLabel, f23, painter.monthPaint.getTextSize() + 4.0f, painter.monthPaint);
            }
        } catch (Exception e2) {
            // Logged like the hour grid, so a failure here does not stop the current-time dot or
            // the touch overlay.
            Timber.Forest tag2 = Timber.a;
            tag2.l("TwilightDiagramPainter");
            tag2.c("Error drawing month grid", e2);
        }

        // ── Krok 5: Znacznik bieżącego czasu ───────────────────────────────
        float f24 = painter.scale;
        DatePosition datePosition = this.currentPosition;

        // The dot appears only for a current position that is not null and falls in the same year
        // as the diagram.
        if (datePosition != null) {
            try {
                DateTimeFieldType year2 = DateTimeFieldType.r; // rok
                if (datePosition.get(year2) == diagramPosition.get(year2)) {
                    // x uses the same day-of-year rule as the month grid. y comes from hour +
                    // minute / 60: 14:30 gives 14.5, which becomes 26.5 − 24 = 2.5 in night mode,
                    // and y = 50 on a 480 px height.
                    float f27 = (float) datePosition.get(DateTimeFieldType.s) / dayCount * painter.width;
                    int hourOfDay = datePosition.get(DateTimeFieldType.D); // godzina
                    float f26 = (float) (datePosition.get(DateTimeFieldType.F) / 60.0 + hourOfDay); // + minuty
                    if (painter.nightMode) {
                        f26 += 12.0f;
                        if (f26 >= 24.0f) {
                            f26 -= 24.0f;
                        }
                    }
                    float f28 = f26 / 24.0f * painter.height;

                    long j17 = ((long) Float.floatToRawIntBits(f27) << 32) | (Float.floatToRawIntBits(f28) & 0xffffffffL);
                    // The dot radius is 2.5 times scale, centered at the packed (x, y).
                    DrawScope.I0(scope, TwilightColors.CURRENT_TIME,
                            2.5f * f24,
                            j17, null, 0, 120);
                }
            } catch (Exception e3) {
                // Only the marker is lost on failure; the touch overlay still runs.
                Timber.Forest tag3 = Timber.a;
                tag3.l("TwilightDiagramPainter");
                tag3.c("Error drawing current time marker", e3);
            }
        }

        // ── Krok 6: Krzyż dotyku, data/godzina i etykiety zdarzeń ──────────
        if (this.touchActive && this.touchState != null) {
            DiagramTouchState touchState = this.touchState;
            long j18 = touchState.offset;

            // The touch offset is unpacked the same way as the size: high bits give x, low bits
            // give y.
            float f29 = Float.intBitsToFloat((int) (j18 >> 32));
            float f30 = Float.intBitsToFloat((int) (j18 & 0xffffffffL));
            long j = TwilightColors.TOUCH;

            float f4 = 2.0f;

            // Four segments run from the canvas edges toward the touch point, each stopping 5 px
            // short, which leaves a gap around the point. A ring of radius 5 drawn with a 2 px
            // stroke then marks the point itself.
            DrawScope.A1(scope, j,
                    ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f30) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(f29 - 5.0f) << 32) | (Float.floatToRawIntBits(f30) & 0xffffffffL),
                    f4, 0, null, 0, 496);
            DrawScope.A1(scope, j,
                    ((long) Float.floatToRawIntBits(f29 + 5.0f) << 32) | (Float.floatToRawIntBits(f30) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(painter.width) << 32) | (Float.floatToRawIntBits(f30) & 0xffffffffL),
                    f4, 0, null, 0, 496);
            DrawScope.A1(scope, j,
                    ((long) Float.floatToRawIntBits(f29) << 32) | (Float.floatToRawIntBits(0.0f) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(f29) << 32) | (Float.floatToRawIntBits(f30 - 5.0f) & 0xffffffffL),
                    f4, 0, null, 0, 496);
            DrawScope.A1(scope, j,
                    ((long) Float.floatToRawIntBits(f29) << 32) | (Float.floatToRawIntBits(painter.height) & 0xffffffffL),
                    ((long) Float.floatToRawIntBits(f29) << 32) | (Float.floatToRawIntBits(f30 + 5.0f) & 0xffffffffL),
                    f4, 0, null, 0, 496);
            DrawScope.I0(scope, j, 5.0f,
                    ((long) Float.floatToRawIntBits(f29) << 32) | (Float.floatToRawIntBits(f30) & 0xffffffffL),
                    new Stroke(2.0f, 0.0f, 0, 0, null, 30, null),
                    0, 104);

            DatePosition touchDate = touchState.datePosition;

            MutableDateTime imDateTime = touchDate.getDateTime();

            // The time uses the painter's time formatter and the date uses DateFormats, both from
            // the touched position.
            String qelTime = painter.dateFormats.timeFormatter.l(imDateTime);
            String qelDate = DateFormats.formatDate(touchDate.getDateTime());
            // The text goes right of the point while x is under 65% of the width and left of it
            // otherwise, 10 px from the point. The time sits one text height above the point and
            // the date two heights above.
            boolean leftSide = f29 < painter.width * 0.65f;

            Canvas nativeCanvas2 = GraphicsHelpers.nativeCanvas(scope);
            float qelDateTimeXOffset = leftSide ? 10.0f : -10.0f;
            float textSize2 = painter.touchTextPaint.getTextSize();
            // The paint's alignment is saved here and put back after the two drawText calls,
            // because the same paint is switched to left or right alignment in between.
            Paint.Align align = painter.touchTextPaint.getTextAlign();
            painter.touchTextPaint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float f33 = f29 + qelDateTimeXOffset;
            nativeCanvas2.drawText(qelTime, f33, f30 - textSize2, painter.touchTextPaint);
            nativeCanvas2.drawText(qelDate, f33, f30 - (2.0f * textSize2), painter.touchTextPaint);
            painter.touchTextPaint.setTextAlign(align);

            // Etykiety zdarzeń dla dnia pod punktem dotyku
            TouchEventDetails touchEvents = touchState.events;
            boolean isDate24H = touchDate.is24Hour();

            // The day under the finger is x / width × dayCount, truncated, passed together with
            // the bounds 0 and dayCount − 1. With width 730 and dayCount 365, x = 365 gives 182.
            int dayIndex = RangesKt.f(
                    (int) ((f29 / painter.width) * dayCount),
                    0,
                    dayCount - 1);

            // Collects the labels for that day. Each addEventLabel call receives the day index,
            // the touch event value and the matching pixel series.
            ArrayList arrayList = new ArrayList();

            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.astronomicalLabel, touchEvents.astroMorning, pixelDiagram.astroMorning, TwilightDiagramPainter.ASTRONOMICAL_COLOR);
            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.nauticalLabel, touchEvents.nauticalMorning, pixelDiagram.nauticalMorning, TwilightDiagramPainter.NAUTICAL_COLOR);
            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.civilLabel, touchEvents.civilMorning, pixelDiagram.civilMorning, TwilightDiagramPainter.CIVIL_COLOR);
            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.sunriseLabel, touchEvents.sunrise, pixelDiagram.sunrise, Color.f);

            String localPrefix = painter.localLabel;

            // Local rise label: getOrNull yields null for an index beyond the series. The value
            // must be finite and between 0 and the height, and NaN also fails the abs check.
            if (pixelLocalRiseY != null) {
                Float aFloat = (Float) CollectionsKt.getOrNull(pixelLocalRiseY, dayIndex);
                if (aFloat != null) {
                    float f35 = aFloat.floatValue();
                    if (Math.abs(f35) <= Float.MAX_VALUE && 0.0f <= f35 && f35 <= painter.height) {
                        arrayList.add(new TwilightDiagramPainter.EventTickLabel(GeneralHelpers.concat(localPrefix, " ↑"),
                                painter.formatTime(f35, isDate24H),
                                f35, TwilightColors.LOCAL_LINE,
                                TwilightDiagramPainter.LABEL_TEXT_COLOR,
                                TwilightDiagramPainter.LABEL_BACKGROUND_COLOR, true, 0.0f, 128, null));
                    }
                }
            }

            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.transitLabel,
                    touchEvents.sunTransit, pixelDiagram.sunTransit, TwilightColors.TRANSIT);
            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.antiTransitLabel,
                    touchEvents.antiTransit, pixelDiagram.antiTransit, TwilightColors.TRANSIT);

            // Same checks for the local set value, whose label is marked with a down arrow
            // instead.
            if (pixelLocalSetY != null) {
                Float aFloat2 = (Float) CollectionsKt.getOrNull(pixelLocalSetY, dayIndex);
                if (aFloat2 != null) {
                    float f37 = aFloat2.floatValue();
                    if (Math.abs(f37) <= Float.MAX_VALUE && 0.0f <= f37 && f37 <= painter.height) {
                        arrayList.add(new TwilightDiagramPainter.EventTickLabel(GeneralHelpers.concat(localPrefix, " ↓"),
                                painter.formatTime(f37, isDate24H),
                                f37, TwilightColors.LOCAL_LINE,
                                TwilightDiagramPainter.LABEL_TEXT_COLOR,
                                TwilightDiagramPainter.LABEL_BACKGROUND_COLOR, true, 0.0f, 128, null));
                    }
                }
            }

            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.sunsetLabel, touchEvents.sunset, pixelDiagram.sunset, Color.f);
            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.civilLabel, touchEvents.civilEvening, pixelDiagram.civilEvening, TwilightDiagramPainter.CIVIL_COLOR);
            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.nauticalLabel, touchEvents.nauticalEvening, pixelDiagram.nauticalEvening, TwilightDiagramPainter.NAUTICAL_COLOR);
            TwilightDiagramPainter.addEventLabel(dayIndex, painter, arrayList, isDate24H, painter.astronomicalLabel, touchEvents.astroEvening, pixelDiagram.astroEvening, TwilightDiagramPainter.ASTRONOMICAL_COLOR);
            // Nothing more is drawn when no event produced a label.
            if (!arrayList.isEmpty()) {

                if (arrayList.size() > 1) {
                    // The list is sorted before spreading, because the pass below compares each
                    // label only with the one before it in list order.
                    CollectionsKt.sortWith(arrayList,
                            new TwilightDiagramPainter$drawEventLabelsOnVerticalLine$$inlined$sortBy$1<>());
                }
                Paint paint = painter.labelPaint;
                // Labels need at least one text height plus 2 px between them, and each labelY
                // starts at its event's own y.
                float minGap = paint.getTextSize() + 2.0f;
                for (Object next : arrayList) {
                    ((TwilightDiagramPainter.EventTickLabel) next).labelY = ((TwilightDiagramPainter.EventTickLabel) next).y;
                }
                // rozsuń etykiety, aby się nie nakładały
                int size = arrayList.size();
                // A forward pass pushes a label down when it is too close to the previous one.
                // With minGap 22, ys of 100, 110 and 115 become 100, 122 and 144.
                for (int i12 = 1; i12 < size; i12++) {
                    TwilightDiagramPainter.EventTickLabel eventTickLabel = (TwilightDiagramPainter.EventTickLabel) arrayList.get(i12 - 1);
                    TwilightDiagramPainter.EventTickLabel eventTickLabel2 = (TwilightDiagramPainter.EventTickLabel) arrayList.get(i12);
                    float f39 = eventTickLabel2.labelY;
                    float f40 = eventTickLabel.labelY;
                    if (f39 - f40 < minGap) {
                        eventTickLabel2.labelY = f40 + minGap;
                    }
                }
                float f41 = ((TwilightDiagramPainter.EventTickLabel) CollectionsKt.last((List) arrayList)).labelY;

                // przesuń wszystkie w górę, jeśli ostatnia wychodzi poza wykres
                if (f41 > painter.height - 4.0f) {
                    // If the last label lies past height − 4, every label moves up by the
                    // overflow: with a height of 480 and a last label at 490, all shift up by 14.
                    float f42 = f41 - (painter.height - 4.0f);
                    for (Object next2 : arrayList) {
                        ((TwilightDiagramPainter.EventTickLabel) next2).labelY -= f42;
                    }
                }
                // Each labelY is then passed along with the bounds of one text height and height −
                // 2.
                for (Object next3 : arrayList) {
                    ((TwilightDiagramPainter.EventTickLabel) next3).labelY = RangesKt.e(((TwilightDiagramPainter.EventTickLabel) next3).labelY, paint.getTextSize(), painter.height - 2.0f);
                }

                // Labels go right of the touch x on the left half and left of it on the right
                // half. This uses 50% of the width, unlike the 65% used for the date text.
                // markerRadius is 12 × scale.
                boolean leftHalf = f29 < painter.width * 0.5f;
                float markerRadius = f24 * 12.0f;
                Canvas nativeCanvas3 = GraphicsHelpers.nativeCanvas(scope);

                paint.setTextAlign(leftHalf ? Paint.Align.LEFT : Paint.Align.RIGHT);
                // The text anchor x is markerRadius + 4 px away from the touch x on the chosen
                // side.
                float leftRightSide = leftHalf ? f29 + markerRadius + 4.0f : f29 - markerRadius - 4.0f;
                for (Object next4 : arrayList) {
                    TwilightDiagramPainter.EventTickLabel eventTickLabel3 = (TwilightDiagramPainter.EventTickLabel) next4;
                    float f43 = eventTickLabel3.y;
                    float f44 = eventTickLabel3.labelY;

                    // A tick of half markerRadius runs from the touch x toward the label side at
                    // the event's own y, and a dot of radius 2.5 is drawn at the touch x.
                    float textOffset;
                    if (leftHalf) {
                        textOffset = f29;
                    } else {
                        textOffset = f29 - (0.5f * markerRadius);
                    }
                    float leftRightSide2;
                    if (leftHalf) {
                        leftRightSide2 = f29 + (0.5f * markerRadius);
                    } else {
                        leftRightSide2 = f29;
                    }
                    long j33 = (long) Float.floatToRawIntBits(textOffset) << 32;
                    long j34 = Float.floatToRawIntBits(f43) & 0xffffffffL;
                    long j35 = ((long) Float.floatToRawIntBits(leftRightSide2) << 32) | (Float.floatToRawIntBits(f43) & 0xffffffffL);
                    long j36 = eventTickLabel3.color;

                    DrawScope.A1(scope, j36,
                            j33 | j34,
                            j35, 2.0f, 0, null, 0, 496);
                    DrawScope.I0(scope, eventTickLabel3.color, 2.5f,
                            ((long) Float.floatToRawIntBits(f29) << 32) | (Float.floatToRawIntBits(f43) & 0xffffffffL),
                            null, 0, 120);
                    // łącznik między znacznikiem a przesuniętą etykietą
                    if (Math.abs(f44 - f43) > 2.0f) {
                        // Drawn only when spreading moved the label more than 2 px from its event:
                        // a vertical line at the tick's outer end joins the event y to the label
                        // y.
                        float connectorX;
                        if (leftHalf) {
                            connectorX = markerRadius * 0.5f + f29;
                        } else {
                            connectorX = f29 - markerRadius * 0.5f;
                        }

                        DrawScope.A1(scope,
                                Color.c(eventTickLabel3.color, 0.4f, 0.0f, 0.0f, 0.0f, 14),
                                ((long) Float.floatToRawIntBits(connectorX) << 32) | (Float.floatToRawIntBits(f43) & 0xffffffffL),
                                ((long) Float.floatToRawIntBits(connectorX) << 32) | (Float.floatToRawIntBits(f44) & 0xffffffffL),
                                1.0f, 0, null, 0, 496);
                    }
                    // Background box: the measured text width plus 2 px on each side, from one
                    // text height above the baseline (plus 1) down to 3 px below it, with a corner
                    // radius of 3.
                    String l2 = CommonHelpers.concat(eventTickLabel3.name, " ", eventTickLabel3.time);
                    float measureText = paint.measureText(l2);
                    float textSize3 = paint.getTextSize();
                    float f46 = leftHalf ? leftRightSide - 2.0f : (leftRightSide - measureText) - 2.0f;
                    float f47 = (f44 - textSize3) + 1.0f;
                    float f48 = leftHalf ? leftRightSide + measureText + 2.0f : leftRightSide + 2.0f;

                    int iz2 = ColorKt.k(eventTickLabel3.backgroundColor);
                    Paint paint2 = painter.labelBackgroundPaint;
                    paint2.setColor(iz2);
                    nativeCanvas3.drawRoundRect(f46, f47, f48, f44 + 3.0f, 3.0f, 3.0f, paint2);
                    // Text color and bold are set per label on the shared label paint.
                    paint.setColor(ColorKt.k(eventTickLabel3.textColor));
                    paint.setFakeBoldText(eventTickLabel3.bold);
                    nativeCanvas3.drawText(l2, leftRightSide, f44, paint);
                }
                // Resets the color and bold flag that the last label left on the paint.
                paint.setColor(ColorKt.k(TwilightColors.TOUCH));
                paint.setFakeBoldText(false);
            }
        }

        // Draw callbacks return Unit; the drawing itself is the only effect.
        return Unit.a;
    }
}
