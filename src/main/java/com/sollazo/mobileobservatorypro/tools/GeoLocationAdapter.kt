package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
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
import java.util.Locale

/**
 * GeoLocationAdapter is a custom ArrayAdapter for GeoLocation items.
 *
 * This adapter handles the view and logic for each row in a list view that displays information
 * about a geographic location, such as name, country, longitude, latitude, altitude, and current date/time.
 * It also sets a menu icon which is interactive.
 *
 * Constructor parameters:
 * - adapterContext: the context in which the adapter is running.
 * - geoLocations: list of GeoLocation objects to display.
 * - nameStyle: resource ID of the text style for the name, applied if greater than 0.
 */
class GeoLocationAdapter(val adapterContext: Context, val geoLocations: List<GeoLocation>, val nameStyle: Int) :
    ArrayAdapter<GeoLocation>(adapterContext, R.layout.location_list_view, geoLocations) {
    /* DatePosition instance to handle time and location data */
    private val datePosition = DatePosition()

    /* Current time in milliseconds */
    private val dateMillis: Long

    /**
     * Returns a view for each object in the data set.
     *
     * This method references views in a view holder so that they don't continually need
     * to check their IDs. The view holder is attached to the view as a tag.
     */
    override fun getView(position: Int, view: View?, container: ViewGroup): View {
        /* Set up views (code in this if block will only execute once for each layout) */
        var rowView = view
        // The holder is built only when no recycled row is passed in; recycled rows reuse the one
        // stored in their tag.
        val viewHolder: MyViewHolder
        if (rowView == null) {
            viewHolder = MyViewHolder()

            val inflater = LayoutInflater.from(adapterContext)

            // The parent is passed so the row's layout params resolve against it, but attachToRoot
            // is false because the ListView adds the row itself.
            rowView = inflater.inflate(R.layout.location_list_view, container, false)

            viewHolder.layout = rowView.findViewById(R.id.relativeLayout)
            viewHolder.nameView = rowView.findViewById(R.id.textViewName)
            viewHolder.currentTimeView = rowView.findViewById(R.id.textViewCurrentTime)
            viewHolder.currentDateView = rowView.findViewById(R.id.textViewCurrentDate)
            viewHolder.countryView = rowView.findViewById(R.id.textViewCountry)
            viewHolder.timeZoneView = rowView.findViewById(R.id.textViewTimezone)
            viewHolder.longitudeView = rowView.findViewById(R.id.longitudeView)
            viewHolder.latitudeView = rowView.findViewById(R.id.latitudeView)
            viewHolder.altitudeView = rowView.findViewById(R.id.textViewAltitude)
            viewHolder.menuIconView = rowView.findViewById(R.id.imageViewMenu)
            viewHolder.earthMapView = rowView.findViewById(R.id.earthMapView)

            // Storing the holder in the tag lets recycled rows skip every findViewById lookup.
            rowView.setTag(viewHolder)
        }

        /* Get the holder with the references to the views */
        val holder = rowView.getTag() as MyViewHolder

        /* Get current location data */
        val geoLocation: GeoLocation = geoLocations[position]

        /* Update the date position for this location */
        val tempDate = CurrentDate.getInstance(getContext())
        // One datePosition is shared by all rows and overwritten here for each row, so its values
        // are only valid within this call.
        datePosition.setDatePosition(tempDate, geoLocation)

        /* Set name and name style */
        val searchDisplayName = geoLocation.searchDisplayName
        // searchDisplayName takes precedence; the plain name is shown only when it is null.
        holder.nameView.setText(searchDisplayName ?: geoLocation.name)


        // A nameStyle of 0 or less keeps the style from the layout.
        if (nameStyle > 0) TextViewTools.applyTextStyle(this.adapterContext, holder.nameView, nameStyle)

        /* Set timezone information */
        TimeZoneAdapter.showGmtOffset(this.adapterContext, holder.timeZoneView, geoLocation.dateTimeZone, dateMillis)
        // The offset text is written for every row; visibility and the small style are applied
        // only when the location has a time zone.
        if (geoLocation.hasTimeZone()) {
            holder.timeZoneView.setVisibility(View.VISIBLE)
            TextViewTools.applyTextStyle(this.adapterContext, holder.timeZoneView, R.style.TextViewSmall)
        }

        /* Set country information and visibility */
        val numRows = geoLocation.country.length

        // Both branches set visibility because rows are recycled; an empty country collapses the
        // view so it takes no space.
        if (numRows > 0) {
            holder.countryView.setText(geoLocation.country)
            holder.countryView.setVisibility(View.VISIBLE)
        } else {
            holder.countryView.setVisibility(View.GONE)
        }

        /* Set longitude, altitude, and latitude */
        holder.longitudeView.setValueDegrees(geoLocation.longitudeDeg)
        holder.longitudeView.setTextAppearance(R.style.TextViewSmall)
        holder.latitudeView.setValueDegrees(geoLocation.latitudeDeg)
        holder.latitudeView.setTextAppearance(R.style.TextViewSmall)
        // Elevation is truncated toward zero, e.g. 123.9 m shows as "123".
        holder.altitudeView.setText(getContext().getString(R.string.Altitude_m, geoLocation.elevation.toInt().toString()))

        /* Clear background */
        holder.layout.setBackgroundResource(0)

        /* Handle date and time */
        try {
            /* Format the current time and date */
            val df = MyDateFormats.getInstance(getContext())
            // Locale.ROOT keeps the uppercasing independent of the device locale, e.g. Turkish
            // dotted i.
            val strTime = df.dateFormats.formatTime(datePosition.dateTime).uppercase(Locale.ROOT)

            val strDate = DateFormats.formatDate(datePosition.dateTime)

            /* Show the location on the earth map */
            val mapPosition = datePosition.copy()
            // The row's location is written into the map's own position object, not into the
            // shared datePosition.
            geoLocation.copyTo(mapPosition.geoLocation)
            val mapView = holder.earthMapView
            mapView.zoomOnLocation = true
            mapView.showNight = false
            mapView.onDatePositionChanged(mapPosition, mapView.jdPosition, true)

            /* Set date/time texts and make views visible */
            holder.currentTimeView.setText(strTime)
            holder.currentDateView.setText(strDate)

            // These views become visible only if formatting and the map update all succeed; any
            // exception above skips this.
            holder.currentTimeView.setVisibility(View.VISIBLE)
            holder.currentDateView.setVisibility(View.VISIBLE)

            holder.earthMapView.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            // Swallow exception
        }

        /* Forward clicks on the menu icon to the list as item clicks */
        holder.menuIconView.setOnClickListener(View.OnClickListener { v ->
            val list = container as ListView
            // The icon click is forwarded as an item click at this position with id 0, so the
            // list's item listener handles it. The container must be a ListView or the cast
            // throws.
            list.performItemClick(v, position, 0)
        })

        return rowView
    }

    /**
     * View holder class to hold references to UI elements for each list item.
     */
    class MyViewHolder {
        /**
         * Set once when a row is inflated; reading one before that throws.
         */
        lateinit var nameView: TextView
        lateinit var altitudeView: TextView
        lateinit var currentTimeView: TextView
        lateinit var currentDateView: TextView
        lateinit var countryView: TextView
        lateinit var timeZoneView: TextView

        lateinit var longitudeView: LongitudeView
        lateinit var latitudeView: LatitudeView

        lateinit var menuIconView: AppCompatImageView

        lateinit var earthMapView: EarthMapViewSmall

        lateinit var layout: RelativeLayout
    }

    /**
     * Initializes the GeoLocationAdapter with the current time of the provided context.
     */
    init {
        // Captured once at construction, so every row's GMT offset uses the time the adapter was
        // created, while the date and time texts use the current date on each getView.
        dateMillis = CurrentDate.getInstance(adapterContext).dateTime.millis
    }
}
