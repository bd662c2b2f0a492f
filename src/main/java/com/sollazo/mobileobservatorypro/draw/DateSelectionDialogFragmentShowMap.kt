/*
 * Builds a dialog for one celestial object around a center time taken from the fragment arguments,
 * and offers buttons that jump to times derived from that center. onCreateDialog reads the
 * arguments, finds the first visible time and the peak with SearchBestVisibility, and runs its own
 * 10-minute scan for the closest time above the horizon. It stores these times in public fields,
 * then adds a VisibilityTimeButtonView for each one that survives the filters. Each button and the
 * Close button get a DateSelectionClickListener with its own index from 0 to 4. refreshObservation
 * pushes the object and selectedPosition into observationState.
 */
package com.sollazo.mobileobservatorypro.draw

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment
import com.sollazo.mobileobservatorypro.tools.NightLayout

import unnamed.DateSelectionClickListener

import org.joda.time.DurationFieldType

import kotlin.math.absoluteValue

class DateSelectionDialogFragmentShowMap : MyDialogFragment() {
    var celestialObject: CelestialObject? = null
    var celestialObject2: CelestialObject? = null
    @JvmField var datePosition: DatePosition? = null

    /**
     * Optional bounds of the search window, passed straight to SearchBestVisibility; either may be
     * null.
     */
    var datePositionEarliest: DatePosition? = null
    var datePositionLatest: DatePosition? = null

    /**
     * Read from the arguments; 1 and 0 select the wording of the info text and of the first
     * button, and any other value leaves both empty.
     */
    var menuClickAction: Int = 0
    var eventType: Int = 0
    var viewAction: Int = 0
    var infoTextPart: String? = null

    @JvmField var visibleTime: DatePosition? = null

    @JvmField var closestAboveHorizon: DatePosition? = null

    @JvmField var bestObservingTime: DatePosition? = null

    /**
     * Read by refreshObservation but never assigned in this class, so something outside it must
     * set it before that call.
     */
    @JvmField var selectedPosition: DatePosition? = null

    var titleRes: Int = 0

    /**
     * Clears isNow, selects celestialObject, applies selectedPosition, and only then calls
     * showInMap with both objects, eventType and viewAction, so the map is shown for the date just
     * applied.
     */
    fun refreshObservation() {
        observationState.isNow = false
        observationState.selectObject(celestialObject, null, context, true)
        observationState.applyDatePosition(context, selectedPosition, true)
        observationState.showInMap(context, selectedPosition, celestialObject, celestialObject2, eventType, null, viewAction)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val c = requireContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            datePosition = requireArguments().getParcelable("datePosition", DatePosition::class.java)
        else
            datePosition = requireArguments().getParcelable("datePosition")
        // Falls back to the current date and position when the argument is missing or fails
        // isValidForRestore, so the later !! uses of datePosition have a value.
        if (datePosition == null || datePosition?.isValidForRestore() == false) {
            val applicationContext = c.applicationContext
            datePosition = DatePosition(CurrentDate.getInstance(applicationContext),
                CurrentPosition.getInstance(applicationContext, true))
        }

        // load positions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            datePositionEarliest = requireArguments().getParcelable("datePositionEarliest", DatePosition::class.java)
        else
            datePositionEarliest = requireArguments().getParcelable("datePositionEarliest")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            datePositionLatest = requireArguments().getParcelable("datePositionLatest", DatePosition::class.java)
        else
            datePositionLatest = requireArguments().getParcelable("datePositionLatest")

        // Both objects are built at the center time; every later use of celestialObject goes
        // through !!, so the "celestialObject" argument must yield an object, while
        // celestialObject2 is only forwarded to showInMap.
        celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
            getContext(), requireArguments().getString("celestialObject"), datePosition
        )
        celestialObject2 = CelestialObjectFactory.createCelestialObjectAtDate(
            getContext(), requireArguments().getString("celestialObject2"), datePosition
        )

        infoTextPart = requireArguments().getString("infoTextPart")
        menuClickAction = requireArguments().getInt("menuClickAction")
        eventType = requireArguments().getInt("eventType")
        viewAction = requireArguments().getInt("viewAction")
        titleRes = R.string.Center
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.date_selection_dialog, null)
        val dialogBuilder = AlertDialog.Builder(getContext())
        dialogBuilder.setView(view)

        val textView = view.findViewById<TextView>(R.id.textViewTitle)

        val imageView = view.findViewById<ImageView>(R.id.imageView)

        textView.text =
            Html.fromHtml(celestialObject!!.getLabel(getContext()), Html.FROM_HTML_MODE_LEGACY)
        imageView.setImageResource(celestialObject!!.getLevel(getContext(), datePosition!!))
        // Visibility at the center time picks the info wording and decides whether the
        // not-observable text and the closest-above-horizon button are shown further down.
        val isVisible = celestialObject!!.isVisibleAtHorizon(null, datePosition!!)

        val linearLayoutContent = view.findViewById<LinearLayout>(R.id.linearLayoutContent)
        val textViewInfo = TextView(getContext())
        textViewInfo.setTextAppearance(R.style.TextViewNormal)
        var buttonTextRes = 0
        textViewInfo.setPadding(0,7,0,2)


        when (menuClickAction) {
            1 -> {
                if (isVisible) {
                    textViewInfo.text = requireContext().applicationContext.getString(
                        R.string.DescriptionObjectCurrentlyVisible,
                        infoTextPart
                    )
                } else {
                    textViewInfo.text = requireContext().applicationContext.getString(
                        R.string.DescriptionObjectCurrentlyNotVisible,
                        infoTextPart
                    )
                }
                buttonTextRes = R.string.Time
            }

            0 -> {
                if (isVisible) {
                    textViewInfo.text = requireContext().applicationContext.getString(
                        R.string.DescriptionObjectCurrentlyVisibleEvent,
                        infoTextPart
                    )
                } else {
                    textViewInfo.text = requireContext().applicationContext.getString(
                        R.string.DescriptionObjectCurrentlyNotVisibleEvent,
                        infoTextPart
                    )
                }
                buttonTextRes = R.string.EventTime
            }
        }

        // calculate visibility + visible time around center
        val kindTextRes =
            if (celestialObject!!.kind == 0) R.string.Visible else R.string.VisibilityAtNight
        val finder =
            SearchBestVisibility(datePosition!!, datePositionEarliest, datePositionLatest)
        visibleTime = finder.findFirstVisibleInRange(celestialObject!!, -10)

        // closest to horizon
        run {
            // dpVisible is stepped in place with add, so the scan starts from a copy of
            // finder.start rather than moving the finder's own start.
            val dpVisible = finder.start!!.copy()
            var coordsVisible = celestialObject!!.getCoordinates(dpVisible)
            val coords3D = Coordinates3D()
            // The Sun position is computed once, at the starting time, and is not refreshed inside
            // the loop.
            SunSingleton.getSunAt(dpVisible, coords3D)
            val rising = Coordinates3D()
            val objectHorizontal = Coordinates3D()
            var minuteoffsets = 0
            // search in 10 minute steps up to one day ahead
            while (minuteoffsets.absoluteValue <= 24 * 60) {
                // Only kind 1 gets its coordinates recomputed at each step; other kinds keep the
                // coordinates taken at the start time.
                if (celestialObject!!.kind == 1) {
                    coordsVisible = celestialObject!!.getCoordinates(dpVisible)
                }
                Ephemeris.setHorizontalFromCoords(
                    dpVisible,
                    coords3D,
                    rising,
                    ObjectCoordinatesManager.altitudeRefractionCalculator
                )
                Ephemeris.setHorizontalFromCoords(
                    dpVisible,
                    coordsVisible,
                    objectHorizontal,
                    ObjectCoordinatesManager.altitudeRefractionCalculator
                )
                // horizonAltitude is in degrees and y in radians, so -0.5° becomes about -0.0087
                // rad before the comparison.
                val visibleAtHorizon =
                    (objectHorizontal.y >= Math.toRadians(celestialObject!!.horizonAltitude))

                if (visibleAtHorizon && dpVisible.timeInMillis
                        .compareTo(finder.rangeStart.timeInMillis) >= 0 && dpVisible.timeInMillis
                        .compareTo(finder.rangeEnd.timeInMillis) <= 0
                ) {
                    // The hit is stored as dpVisible itself; break stops the loop before the next
                    // add could move the stored time.
                    closestAboveHorizon = dpVisible
                    break
                }
                dpVisible.add(DurationFieldType.minutes(), 10)
                minuteoffsets += 10
                // Reset after each miss, so the field stays null when no sample in the day
                // qualifies.
                closestAboveHorizon = null
            }
        }
        // peak
        bestObservingTime = finder.findPeakInRange(celestialObject!!, 10)

        // time button
        run {
            // The center-time button is always added, with listener index 0 and the label chosen
            // by menuClickAction.
            val visibilityTimeButtonView = VisibilityTimeButtonView(
                getContext(), datePosition, celestialObject, buttonTextRes
            )
            visibilityTimeButtonView.setLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            visibilityTimeButtonView.setOnClickListener(
                DateSelectionClickListener(
                    this,
                    0
                )
            )
            linearLayoutContent.addView(visibilityTimeButtonView)
        }

        // no visibility times for event type 38
        if (eventType == 38) {
            visibleTime = null
            closestAboveHorizon = null
            bestObservingTime = null
        }

        // The info text appears only when a visible time exists; its button is skipped when that
        // time lies within 20.0 * 60.0 = 1200 of bestObservingTime, so two nearly equal buttons
        // are not shown.
        if (visibleTime != null) {
            linearLayoutContent.addView(textViewInfo)
            if (!visibleTime!!.isClose(bestObservingTime, 20.0 * 60.0)) {
                val visibilityTimeButtonView = VisibilityTimeButtonView(
                    getContext(), visibleTime, celestialObject, kindTextRes
                )
                visibilityTimeButtonView.setLayoutParams(
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                visibilityTimeButtonView.setOnClickListener(
                    DateSelectionClickListener(
                        this,
                        1
                    )
                )
                linearLayoutContent.addView(visibilityTimeButtonView)
            }
        }

        // closest time to horizon
        if (!isVisible) {
            // With no visible time, the message separates an object that stays below its horizon
            // altitude all day at finder.start from one that is merely not observable; for the
            // latter it uses a night-specific wording unless kind is 0.
            if (visibleTime == null) {
                val textView2 = TextView(getContext())
                textView2.setTextAppearance(R.style.TextViewNormal)
                val posEpoch = finder.start
                // object below horizon whole day?
                val coordinates = celestialObject!!.getCoordinates(posEpoch!!)
                val belowHorizonAllDay = Ephemeris.isCircumpolarBelow(
                    posEpoch.geoLocation,
                    coordinates,
                    celestialObject!!.horizonAltitude
                )

                textView2.text = if (belowHorizonAllDay) {
                    requireContext().applicationContext.getString(R.string.ObjectAllDayBelowHorizon)
                } else requireContext().applicationContext.getString(
                    if (celestialObject!!.kind == 0) R.string.ObjectNotObservable
                    else R.string.ObjectNotObservableAtNight
                )
                linearLayoutContent.addView(textView2)
            }
            // Closest-above-horizon button, listener index 2; kind 0 gets the Sun wording.
            if (closestAboveHorizon != null) {
                val closestTimeRes = if (celestialObject!!.kind == 0)
                    R.string.ClosestTimeAboveHorizonSun
                else R.string.ClosestTimeAboveHorizon
                val viewClosestTime = VisibilityTimeButtonView(
                    getContext(),
                    closestAboveHorizon,
                    celestialObject,
                    closestTimeRes
                )
                viewClosestTime.setLayoutParams(
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                linearLayoutContent.addView(viewClosestTime)
                viewClosestTime.setOnClickListener(
                    DateSelectionClickListener(
                        this,
                        2
                    )
                )
            }
        }
        // Peak button, listener index 3; it is added whether or not the object is visible now.
        if (bestObservingTime != null) {
            val bestObservingTimeRes = if (celestialObject!!.kind == 0)
                R.string.BestObservingTimeSun
            else R.string.BestObservingTime
            val viewBestTime = VisibilityTimeButtonView(
                getContext(),
                bestObservingTime,
                celestialObject,
                bestObservingTimeRes
            )
            viewBestTime.setLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            linearLayoutContent.addView(viewBestTime)
            viewBestTime.setOnClickListener(
                DateSelectionClickListener(
                    this,
                    3
                )
            )
        }

        val buttonClose = view.findViewById<Button>(R.id.buttonClose)
        buttonClose.text = requireContext().applicationContext.getString(R.string.Close)
        // Close uses listener index 4.
        buttonClose.setOnClickListener(
            DateSelectionClickListener(
                this, 4
            )
        )
        val dialog = dialogBuilder.create()
        dialog.setTitle(titleRes)
        dialog.setCanceledOnTouchOutside(true)
        // The dialog is shown here, inside onCreateDialog, and NightLayout is attached afterward
        // to the dialog that is already shown.
        dialog.show()

        // night mode
        val nightLayout: NightLayout = NightLayout(
            requireContext().applicationContext,
            null
        )
        nightLayout.attachToDialog(dialog)

        return dialog
    }

    companion object
}
