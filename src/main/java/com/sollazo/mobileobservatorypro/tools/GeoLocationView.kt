package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.draw.EarthMapViewSmall
import com.sollazo.mobileobservatorypro.draw.LatitudeView
import com.sollazo.mobileobservatorypro.draw.LongitudeView
import com.sollazo.mobileobservatorypro.format.DateFormats

/**
 * GeoLocationView is a custom view that displays information about a geographic location,
 * including name, country, longitude, latitude, altitude, and current date/time.
 *
 * It inflates a layout and sets up various TextViews and other views to show the data.
 */
class GeoLocationView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /* DatePosition instance to handle time and location data */
    var datePosition: DatePosition? = null
        /**
         * Assigned only in setGeoLocation, so it is null until the first call.
         */
        private set

    /* Current time in milliseconds */
    private val dateMillis: Long

    /**
     * One holder per view; its fields are looked up again on every setGeoLocation call.
     */
    private val viewHolder = MyViewHolder()


    class MyViewHolder {
        lateinit var nameView: TextView
        lateinit var altitudeView: TextView
        lateinit var currentTimeView: TextView
        lateinit var currentDateView: TextView
        lateinit var countryView: TextView
        lateinit var timeZoneView: TextView

        lateinit var longitudeView: LongitudeView
        lateinit var latitudeView: LatitudeView

        // Nullable, unlike the other fields, so mapView can be read before setGeoLocation and then
        // returns null.
        var earthMapView: EarthMapViewSmall? = null
    }

    /**
     * Initializes the GeoLocationView by inflating its layout
     * and setting up necessary variables such as the current date/time.
     */
    init {
        /* Inflate layout */
        LayoutInflater.from(context).inflate(R.layout.location_list_view, this)

        // Fixed at construction and used only for the GMT offset shown in the time zone view.
        dateMillis = CurrentDate.getInstance(context).dateTime.millis
    }

    /**
     * Updates the view with data from the given GeoLocation object.
     *
     * @param geoLocation The geographic location to display. If null, the fields are cleared.
     */
    fun setGeoLocation(geoLocation: GeoLocation?) {
        // A new DatePosition is created on every call, even for a null location, so datePosition
        // is non-null after any call.
        datePosition = DatePosition()

        val layout = findViewById<RelativeLayout>(R.id.relativeLayout)
        viewHolder.nameView = findViewById(R.id.textViewName)
        viewHolder.countryView = findViewById(R.id.textViewCountry)
        viewHolder.timeZoneView = findViewById(R.id.textViewTimezone)
        viewHolder.longitudeView = findViewById(R.id.longitudeView)
        viewHolder.latitudeView = findViewById(R.id.latitudeView)
        viewHolder.currentTimeView = findViewById(R.id.textViewCurrentTime)
        viewHolder.currentDateView = findViewById(R.id.textViewCurrentDate)
        viewHolder.altitudeView = findViewById(R.id.textViewAltitude)

        val mViewMenu = findViewById<AppCompatImageView>(R.id.imageViewMenu)
        // Throws ClassCastException if the layout's earthMapView is not an EarthMapViewSmall.
        viewHolder.earthMapView = findViewById<View>(R.id.earthMapView) as EarthMapViewSmall

        /* Handle the case when no geoLocation is provided */
        if (geoLocation == null) {
            // A null location clears the texts and zeroes the coordinates, but leaves visibilities
            // and the map as they were.
            viewHolder.nameView.setText(R.string.EmptyString)
            viewHolder.countryView.setText(R.string.EmptyString)
            viewHolder.timeZoneView.setText(R.string.EmptyString)
            viewHolder.longitudeView.setValueDegrees(0f)
            viewHolder.latitudeView.setValueDegrees(0f)
            viewHolder.currentTimeView.setText(R.string.EmptyString)
            viewHolder.currentDateView.setText(R.string.EmptyString)
            viewHolder.altitudeView.setText(R.string.EmptyString)
            return
        }

        // datePosition was assigned earlier in this call, so !! does not throw here.
        datePosition!!.setDatePosition(CurrentDate.getInstance(getContext()), geoLocation)

        /**
         * Display location details on UI
         */
        viewHolder.nameView.setText(geoLocation.name)

        /* Show time zone offset */
        TimeZoneAdapter.showGmtOffset(getContext(), viewHolder.timeZoneView, geoLocation.dateTimeZone, dateMillis)
        if (geoLocation.hasTimeZone()) {
            viewHolder.timeZoneView.setVisibility(View.VISIBLE)
            TextViewTools.applyTextStyle(getContext(), viewHolder.timeZoneView, R.style.TextViewSmall)
        }

        val length = geoLocation.country.length
        // An empty country hides the view with GONE so it takes no space.
        if (length > 0) {
            viewHolder.countryView.setText(geoLocation.country)
            viewHolder.countryView.setVisibility(View.VISIBLE)
        } else {
            viewHolder.countryView.setVisibility(View.GONE)
        }

        viewHolder.longitudeView.setValueDegrees(geoLocation.longitudeDeg)
        viewHolder.longitudeView.setTextAppearance(R.style.TextViewSmall)
        viewHolder.latitudeView.setValueDegrees(geoLocation.latitudeDeg)
        viewHolder.latitudeView.setTextAppearance(R.style.TextViewSmall)

        // Elevation is truncated toward zero, e.g. -4.7 m shows as "-4".
        viewHolder.altitudeView.setText(getContext().getString(R.string.Altitude_m, Integer.toString(geoLocation.elevation.toInt())))

        /**
         * Update date fields
         */
        try {
            if (this.datePosition != null) {
                /* Update map to show the location */
                val mapPosition = datePosition!!.copy()
                geoLocation.copyTo(mapPosition.geoLocation)
                val mapView = viewHolder.earthMapView!!
                mapView.zoomOnLocation = true
                mapView.showNight = false
                mapView.onDatePositionChanged(mapPosition, mapView.jdPosition, true)

                val df = MyDateFormats.getInstance(getContext())
                // The text is uppercased with the app's current language locale, not Locale.ROOT
                // as in the list adapter.
                val strTime = df.dateFormats.formatTime(datePosition!!.dateTime).uppercase(LanguageSetting.currentLocale)

                var strDate = DateFormats.formatDate(datePosition!!.dateTime)

                viewHolder.currentTimeView.setText(strTime)
                viewHolder.currentDateView.setText(strDate)

                viewHolder.currentTimeView.setVisibility(View.VISIBLE)
                viewHolder.currentDateView.setVisibility(View.VISIBLE)
                viewHolder.earthMapView!!.setVisibility(View.VISIBLE)
            } else {
                viewHolder.currentTimeView.setVisibility(View.GONE)
                viewHolder.currentDateView.setVisibility(View.GONE)
                viewHolder.earthMapView!!.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            // Fields set before a failure keep their new values; the trace is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Returns the EarthMapViewSmall instance for access from outside the class.
     *
     * @return The EarthMapViewSmall instance, or null before a location was set.
     */
    val mapView: EarthMapViewSmall?
        get() = viewHolder.earthMapView
}
