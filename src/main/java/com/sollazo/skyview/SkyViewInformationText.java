/*
 * Draws a block of overlay text on the sky view canvas with the time and date, sidereal time, the
 * RA/Dec and azimuth/altitude of the view center, the field of view, the sun's position and a
 * twilight phase. onDatePositionChanged caches the date strings, sidereal time, sun angles and
 * twilight text, and draw combines these with the model's current projection angles on every
 * frame. draw reads datePosition, so onDatePositionChanged must have run at least once before it.
 * Each line drawn moves the shared y baseline through advanceTextY, so draw resets x, y and
 * alignment first. The visibility flag follows a shared preference through the change listener and
 * setVisibility, and registerModelInterface and unregisterModelInterface add and remove this
 * object on the model's observer lists.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.TimeSingleton;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.FullScreenObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.interfaces.ProjectionModeObserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class SkyViewInformationText implements
        FullScreenObserver,
        ProjectionModeObserver,
        SharedPreferences.OnSharedPreferenceChangeListener {
    public DatePosition datePosition;
    public MyDateFormats dateFormats;
    public String dateString;
    public final Paint paint = new Paint();
    public String timeString;
    public String twilightText = "";
    public boolean visible = false;
    /**
     * Baseline of the last line drawn. advanceTextY moves it down before each line, so it is reset
     * at the start of every draw.
     */
    public float y = 0;
    public float x = 4;
    public final SharedPreferences preferences;
    public final Context context;
    public boolean fullScreen = false;
    public boolean showOnlyTimeDate = false;
    /**
     * Pixel text size, used as the line pitch: each line advances 1.2 times this value.
     */
    public final float lineHeight;
    /**
     * Scratch coordinates reused on every draw to pass the computed RA and Dec to
     * NiceLayout.appendRaDec.
     */
    public final Coordinates3D tempC = new Coordinates3D();
    public final StringBuilder textBuilder = new StringBuilder();
    public ObservationStateModel model;
    public final String siderealLabel;
    public final String azimuthLabel;
    public final String altitudeLabel;
    /**
     * Ordered N, NE, E, SE, S, SW, W, NW to match the index (az + 22.5) / 45 % 8 that draw
     * computes in degrees.
     */
    public final String[] directionLabels;
    public boolean showFOV = true;
    /**
     * In radians. draw turns it into hours with toDegrees(x / 15), so pi gives 12 hours.
     */
    public float siderealTime;
    /**
     * Sun azimuth and altitude are in radians. They are set only by onDatePositionChanged.
     */
    public float sunAzimuth;
    public float sunAltitude;

    public SkyViewInformationText(Context argContext, ObservationStateModel argModel) {
        context = argContext;
        model = argModel;
        dateFormats = MyDateFormats.getInstance(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Keeps visible in step with later edits of the show-information preference.
        preferences.registerOnSharedPreferenceChangeListener(this);
        visible = preferences.getBoolean("preferenceShowDisplayInformation", true);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0f);
        paint.setAntiAlias(true);
        // draw always switches this to LEFT before drawing, so this RIGHT setting does not reach
        // the screen.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.argb(150, 200, 200, 200));
        final Resources r = context.getResources();
        paint.setTextSize(
                r
                        .getDimensionPixelSize(R.dimen.SkyViewTextInformation));
        lineHeight = paint.getTextSize();
        showOnlyTimeDate = false;
        directionLabels = new String[]{
                argContext.getString(R.string.DirectionN),
                argContext.getString(R.string.DirectionNE),
                argContext.getString(R.string.DirectionE),
                argContext.getString(R.string.DirectionSE),
                argContext.getString(R.string.DirectionS),
                argContext.getString(R.string.DirectionSW),
                argContext.getString(R.string.DirectionW),
                argContext.getString(R.string.DirectionNW),
        };
        siderealLabel = argContext.getString(R.string.SiderialTime);
        azimuthLabel = argContext.getString(R.string.AzimuthAbbrev) + "=";
        altitudeLabel = argContext.getString(R.string.AltitudeAbbrev) + "=";

    }

    public static void defaultPreferences(SharedPreferences.Editor editor) {
        editor.putBoolean("preferenceShowDisplayInformation", true);
    }

    /**
     * Reads the single boolean that savePreferences writes, and must stay in the same position
     * within the stream.
     */
    public static void restorePreferences(ObjectInputStream in,
                                          SharedPreferences.Editor edit, int objectVersion, int currentVersion)
            throws IOException {
        edit.putBoolean("preferenceShowDisplayInformation", in.readBoolean());
    }

    public static void savePreferences(ObjectOutputStream out, SharedPreferences prefs)
            throws IOException {
        // Writes the stored flag, or true if it was never set, which matches defaultPreferences.
        out.writeBoolean(prefs.getBoolean("preferenceShowDisplayInformation", true));
    }

    public final void drawDateTime(Canvas argCanvas) {
        // When neither full screen nor time-and-date-only mode is active, returns before advancing
        // y, so the remaining lines start one line higher.
        if (!fullScreen && !showOnlyTimeDate)
            return;
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append(timeString).append("  ").append(dateString);
        argCanvas.drawText(textBuilder.toString(), x, advanceTextY(), paint);
    }

    public final float advanceTextY() {
        // Advances before returning, so the first baseline falls 1.2 lines below the start. With y
        // = 4 and lineHeight 20, it lands at 28.
        y += lineHeight * 1.2f;
        return y;
    }

    public void draw(Canvas argCanvas) {
        if (!visible)
            return;
        if (showOnlyTimeDate) {
            y = 4;
            x = 4;
            paint.setTextAlign(Paint.Align.LEFT);
        } else {
            // Reserves 8 or 7 line pitches above the bottom edge, one more when a twilight line
            // follows. For a canvas 1000 high with lineHeight 20, that gives 1000 - 8 * 24 = 808.
            if (twilightText.length() > 0)
                y = argCanvas.getHeight()
                        - lineHeight * 8f * 1.2f;
            else
                y = argCanvas.getHeight()
                        - lineHeight * 7f * 1.2f;
            x = 4;
            paint.setTextAlign(Paint.Align.LEFT);
        }
        drawDateTime(argCanvas);
        if (showOnlyTimeDate)
            return;
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append(siderealLabel);
        textBuilder.append(" ");
        // Converts radians to hours. For example, pi / 2 gives 90 / 15 = 6 hours.
        double siderealHours = Math.toDegrees(siderealTime / 15.0d);
        // this special value is shown as a dash only
        if (siderealHours == -9.999999E06) {
            textBuilder.append("-");
        } else {
            if (siderealHours < 0.0)
                textBuilder.append("-");
            double absHours = Math.abs(siderealHours);
            int hours = (int) absHours;
            // Floors the fraction into whole minutes, so 6.75 hours prints as 6:45. Seconds are
            // dropped.
            int minutes = (int) Math.floor((absHours - hours) * 60.0);
            textBuilder.append(hours);
            textBuilder.append(":");
            NiceLayout.appendMinutes(minutes, textBuilder);
        }
        argCanvas.drawText(textBuilder.toString(), x, advanceTextY(), paint);

        // RaDec of the view center from its azimuth and altitude
        double siderealTimeRad = TimeSingleton.Companion.getSiderealTimeForWithDefaultLocation(datePosition);
        double az = model.projectionAz;
        double alt = model.projectionAlt;
        // The formulas below measure azimuth from south, and the model's azimuth is shifted by pi
        // to match.
        double azFromSouth = az - 3.141592653589793;
        double sinLat = datePosition.getSinLat();
        double cosLat = datePosition.getCosLat();
        double cosAz = Math.cos(azFromSouth);
        // Horizontal-to-equatorial conversion. Dec comes from asin(sin alt sin lat - cos alt cos
        // lat cos A), and RA is the sidereal time minus the hour angle atan2(sin A, tan alt cos
        // lat + cos A sin lat).
        double dec = Math.asin(Math.sin(alt) * sinLat - Math.cos(alt) * cosLat * cosAz);
        double ra = siderealTimeRad - Math.atan2(Math.sin(azFromSouth), Math.tan(alt) * cosLat + cosAz * sinLat);
        // Applies a single 2 pi correction, so an RA of -0.5 becomes about 5.783.
        if (ra < 0.0)
            ra += 6.2831854820251465;
        else if (ra > 6.2831854820251465)
            ra -= 6.2831854820251465;
        tempC.longitude = ra;
        tempC.latitude = dec;
        textBuilder.delete(0, textBuilder.length());
        NiceLayout.appendRaDec(textBuilder, tempC);
        argCanvas.drawText(textBuilder.toString(), x, advanceTextY(), paint);

        // Converts radians to whole degrees, truncating toward zero.
        int azInt = (int) (model.projectionAz * 57.295776f);
        int altInt = (int) (model.projectionAlt * 57.295776f);
        // Picks the nearest of 8 compass points. Azimuth 100 gives 122.5 / 45 = 2, which is E.
        // Azimuth 350 gives 372 / 45 = 8, and % 8 folds it back to N.
        int direction = (int) (azInt + 22.5) / 45 % 8;
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append(azimuthLabel);
        textBuilder.append(azInt);
        textBuilder.append("° ");
        textBuilder.append(altitudeLabel);
        textBuilder.append(altInt);
        textBuilder.append("° ");
        textBuilder.append(directionLabels[direction]);
        argCanvas.drawText(textBuilder.toString(), x, advanceTextY(), paint);

        if (showFOV) {
            // centerOffset is read as the field of view, with width at index 0 and height at index
            // 1.
            float[] fov = model.centerOffset;
            textBuilder.delete(0, textBuilder.length());
            textBuilder.append("FOV ");
            NiceLayout.appendAngle(textBuilder, fov[0]);
            textBuilder.append(" x ");
            NiceLayout.appendAngle(textBuilder, fov[1]);
            argCanvas.drawText(textBuilder.toString(), x, advanceTextY(), paint);
        }

        // sun
        azInt = (int) (sunAzimuth * 57.295776f);
        altInt = (int) (sunAltitude * 57.295776f);
        // Uses the same 8-way compass bucketing for the sun as for the view center above.
        direction = (int) (azInt + 22.5) / 45 % 8;
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append(context.getString(R.string.Sun) + " ");
        textBuilder.append(azimuthLabel);
        textBuilder.append(azInt);
        textBuilder.append("° ");
        textBuilder.append(altitudeLabel);
        textBuilder.append(altInt);
        textBuilder.append("° ");
        textBuilder.append(directionLabels[direction]);
        argCanvas.drawText(textBuilder.toString(), x, advanceTextY(), paint);

        // Draws this line only when there is twilight text, which matches the extra line reserved
        // when y was chosen.
        if (twilightText.length() > 0)
            argCanvas.drawText(twilightText, x, advanceTextY(), paint);
    }

    public void onDatePositionChanged(Context argContext, DatePosition argDatePosition, float sunAzimuth, float sunAltitude) {
        // If the position equals the stored one, the call returns early and the sun angles passed
        // in are ignored, even if they differ.
        if (datePosition != null && datePosition.equals(argDatePosition))
            return;
        // Stores the result of copy(), and the equality check above compares against this stored
        // value.
        datePosition = argDatePosition.copy();
        this.sunAzimuth = sunAzimuth;
        this.sunAltitude = sunAltitude;
        siderealTime = (float) TimeSingleton.Companion.getSiderealTimeForWithDefaultLocation(argDatePosition);
        dateString = dateFormats.formats.formatDate(argDatePosition.getDateTime());
        timeString = DateFormats.formatTime(argDatePosition.getDateTime());

        // twilight text from the sun altitude; an azimuth below 180 degrees means morning
        StringBuilder twilight = new StringBuilder();
        double altitude = sunAltitude;
        // Sun altitude bands: -18..-12° astronomical, -12..-6° nautical, -6..-1° civil, -1..4°
        // sunrise or sunset. Outside -18..4° the text is empty. An azimuth below 180° selects the
        // morning strings.
        if (altitude >= Math.toRadians(-18.0) && altitude < Math.toRadians(4.0)) {
            if (altitude >= Math.toRadians(-18.0) && altitude < Math.toRadians(-12.0)) {
                twilight.append(argContext.getResources().getString(sunAzimuth < 3.1415927f
                        ? R.string.AstronomicalTwilightMorning : R.string.AstronomicalTwilight));
            } else if (altitude >= Math.toRadians(-12.0) && altitude < Math.toRadians(-6.0)) {
                twilight.append(argContext.getResources().getString(sunAzimuth < 3.1415927f
                        ? R.string.NauticalTwilightMorning : R.string.NauticalTwilight));
            } else if (altitude >= Math.toRadians(-6.0) && altitude < Math.toRadians(-1.0)) {
                twilight.append(argContext.getResources().getString(sunAzimuth < 3.1415927f
                        ? R.string.CivilTwilightMorning : R.string.CivilTwilight));
            } else if (altitude >= Math.toRadians(-1.0) && altitude < Math.toRadians(4.0)
                    && sunAzimuth > 0.0f && sunAzimuth < Math.toRadians(180.0)) {
                twilight.append(argContext.getResources().getString(R.string.SunRise));
            } else if (altitude >= Math.toRadians(-1.0) && altitude < Math.toRadians(4.0)
                    && sunAzimuth > Math.toRadians(180.0) && sunAzimuth < Math.toRadians(360.0)) {
                twilight.append(argContext.getResources().getString(R.string.SunSet));
            }
            twilightText = twilight.toString();
        } else {
            twilightText = "";
        }
    }

    @Override
    public void onFullScreenModeChanged(boolean argFullScreen) {
        this.fullScreen = argFullScreen;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Objects.equals also accepts a null key without throwing.
        if (Objects.equals(key, "preferenceShowDisplayInformation")) {
            // Resets visible from the preference alone, which overrides an earlier
            // setVisibility(false).
            visible = preferences.getBoolean("preferenceShowDisplayInformation", true);
        }
    }

    public void registerModelInterface() {
        // Each call adds another entry to each list. unregisterModelInterface removes only one
        // occurrence, so calls need to pair up.
        model.pendingObservers.add(this);
        model.timeObservers.add(this);

        // Applies the model's current projection type and full-screen flag right away instead of
        // waiting for a change notification.
        setProjectionMode(model.projectionType);
        this.onFullScreenModeChanged(model.fullScreen);
    }

    public void setModel(ObservationStateModel argModel) {
        // Only swaps the reference. The observer lists of the old and new models are not touched
        // here.
        model = argModel;
        dateFormats = MyDateFormats.getInstance(context);
    }

    @Override
    public void setProjectionMode(int argProjectionType) {
    }

    public SkyViewInformationText setShowFOV(boolean showFOV) {
        this.showFOV = showFOV;
        // Returns this so calls can be chained.
        return this;
    }

    public void setShowOnlyTimeDate(boolean showOnlyTimeDate) {
        this.showOnlyTimeDate = showOnlyTimeDate;
    }

    public void setVisibility(boolean on) {
        // Both the caller's flag and the stored preference must be true for the text to show.
        visible = on && preferences.getBoolean("preferenceShowDisplayInformation", true);
    }

    public void unregisterModelInterface() {
        ArrayList po = model.pendingObservers;
        // Removes only the first occurrence from each list, and does nothing when this object is
        // absent.
        int i = po.indexOf(this);
        if (i >= 0)
            po.remove(i);
        ArrayList no = model.timeObservers;
        i = no.indexOf(this);
        if (i >= 0)
            no.remove(i);
    }

}
