/*
 * Records each projected object's id, screen position and disc radius, then turns a tap into a
 * short ranked list of nearby objects and hands it to a selection callback, the observation model
 * or a pick-list dialog. addObject fills parallel lists and, once setViewSize has built the grid,
 * the grid cell holding the position. A tap scans only the cells within reach, keeps objects whose
 * squared distance minus squared radius is below maxDistanceSquare, and buildCollection ranks
 * them. The scan runs on the caller's thread when useSpatialGrid is set, and otherwise in
 * UpdateContentTaskNew, which locks the manager the same way addObject, clear and setViewSize do.
 * findClosestObject and its task separately pick the on-screen object nearest the view centre for
 * a popup.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import androidx.annotation.WorkerThread
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.skyviewopengl.ObjectSelectionCallback
import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindow
import com.sollazo.skyview.Stopwatch
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import timber.log.Timber

open class CelestialObjectClickManager @JvmOverloads constructor(
    context: Context,
    radius: Float,
    val observationModel: ObservationStateModel,
    /** The screen's selection callback (SkyViewOpenGLContent's): it selects, lists a tap's candidates and rings them. */
    val objectSelectionCallback: ObjectSelectionCallback? = null
)
    {
        companion object {
            /**
             * Squared Euclidean distance in pixels, with no square root. For example, (0,0) to
             * (30,40) gives 2500; callers subtract the disc's squared radius before comparing with
             * maxDistanceSquare.
             */
            fun distanceSquared(x1: Float, y1: Float, x2: Float, y2: Float) =
                (x1 - x2).pow(2) + (y1 - y2).pow(2)

        }

        // Compare objects by magnitude.
        inner class ObjectListMagComparator : Comparator<ObjectList> {
            override fun compare(
                objectList: ObjectList,
                objectList1: ObjectList
            ): Int {
                // Orders ascending by distanceSquare, so the nearest candidates come first and an
                // object whose disc holds the tap (negative distanceSquare) leads.
                return objectList.distanceSquare.compareTo(objectList1.distanceSquare)
            }
        }

        // Compare objects by distance.
        inner class ObjectListComparator(xTap: Float, yTap: Float) : Comparator<ObjectList> {
            override fun compare(
                objectList: ObjectList,
                objectList1: ObjectList
            ): Int {
                return (objectList.distanceSquare - objectList1.distanceSquare).toInt()
            }
        }

        // Maximum squared distance from touch point.
        private val maxDistanceSquare = 5000.0

        private val stopwatch = Stopwatch()
        private val radiusSquare = radius.toDouble().pow(2.0)

        // Parallel arrays
        private val pendingObjects = ArrayList<Any>()
        /**
         * objectIds, objectXs, objectYs, objectMags and objectRadii are appended together in
         * addObject and emptied together in clear, so one index names one object across all five;
         * that index is what the grid cells store.
         */
        private val objectIds = ArrayList<String>()
        private val objectXs = ArrayList<Float>()
        private val objectYs = ArrayList<Float>()
        private val objectMags = ArrayList<Float>()
        private val objectRadii = ArrayList<Float>()

        // Optimized click data - only what's needed for click detection
        private val objectClickData = ArrayList<ObjectClickData>()

        // Lightweight data class for click detection
        data class ObjectClickData(
            val objectID: String,
            val xs: Float,
            val ys: Float,
            val mag: Float,
            val radius: Float,
            var distance: Float
        )

        // Data class for details.
        data class ObjectList(val objectID: String, val distanceSquare: Float, val mag: Float)

        // Spatial Grid for performance optimization
        private class SpatialGrid(val cellSize: Float = 50f) {
            // Indexed cells[row][column]. It stays null until setViewSize gets a positive width
            // and height; while it is null a tap finds nothing and addObject skips the grid.
            var cells: Array<Array<ArrayList<Int>>>? = null
            var columns = 0
            var rows = 0
            // Cells searched on each side of the tap's cell.
            var reach = 1

            // Get nearby object iterates through cells
            fun findNearby(x: Float, y: Float): List<Int> {
                val c = cells ?: return emptyList()

                // Clamping searches from the border cell for taps beyond the view. With width 300
                // there are 7 columns, so a tap at x = 400 (column 8) is searched from column 6.
                val colCenter = (x / cellSize).toInt().coerceIn(0, columns - 1)
                val rowCenter = (y / cellSize).toInt().coerceIn(0, rows - 1)

                val results = ArrayList<Int>()
                // Searches the cells within reach of the tap's cell on each axis, so any object
                // that can pass the distance test is included. At the border the block shrinks.
                val rowStartIdx = (rowCenter - reach).coerceAtLeast(0)
                val rowEndIdx = (rowCenter + reach).coerceAtMost(rows - 1)
                for (j in rowStartIdx..rowEndIdx) {
                    val colStartIdx = (colCenter - reach).coerceAtLeast(0)
                    val colEndIdx = (colCenter + reach).coerceAtMost(columns - 1)
                    for (i in colStartIdx..colEndIdx) {
                        results.addAll(c[j][i])
                    }
                }

                return results
            }
        }

        // Optional: Grid-basierte Spatial Optimization
        private val spatialGrid = SpatialGrid(50f)  // 50px Zellen
        /**
         * When false, as set here, taps go through UpdateContentTaskNew. Both paths still search
         * through the grid.
         */
        private var useSpatialGrid = false  // Toggle

        /**
         * The new index equals the list size before the append, so the grid entry points at this
         * object's slot in every parallel list. The magnitude slot and ObjectClickData.mag start
         * at 0.
         */
        @Synchronized
        fun addObject(objectId: String, xs: Float, ys: Float, radiusOfProjection: Float) {
            val index = objectIds.size
            objectIds.add(objectId)
            objectXs.add(xs)
            objectYs.add(ys)
            objectMags.add(0f)  // Placeholder
            objectRadii.add(radiusOfProjection)

            objectClickData.add(ObjectClickData(
                objectId, xs, ys, 0f, radiusOfProjection, 0f
            ))

            // Fülle Grid
            spatialGrid.apply {
                // reach grows until the searched block covers sqrt(maxDistanceSquare + radius²),
                // the farthest centre distance that can still pass the tap test. Radius 0 gives
                // ceil(70.7 / 50) = 2 cells; radius 100 gives ceil(122.5 / 50) = 3. It grows even
                // before the cells exist, and only clear lowers it.
                reach = maxOf(reach, ceil(sqrt(maxDistanceSquare + radiusOfProjection.toDouble().pow(2)) / cellSize).toInt())
                // Objects added before setViewSize builds the cells are not placed in the grid,
                // and setViewSize replaces the cells with empty ones. For a tap to find an object,
                // setViewSize must therefore come before that object's addObject.
                val c = cells ?: return@apply  // Grid noch nicht initialisiert
                val col = (xs / cellSize).toInt().coerceIn(0, columns - 1)
                val row = (ys / cellSize).toInt().coerceIn(0, rows - 1)
                c[row][col].add(index)
            }
        }

        private var currentTask: UpdateContentTaskNew? = null
        private var viewWidth = 0f
        private var viewHeight = 0f

        /**
         * Cancels any running calculation task and clears data.
         */
        @Synchronized
        fun clear() {
            // cancel(true) may interrupt the task's thread. The task's scan holds the manager's
            // monitor, so this synchronized clear waits for a running scan before emptying the
            // lists.
            currentTask?.cancel(true)

            pendingObjects.clear()
            objectIds.clear()
            objectXs.clear()
            objectYs.clear()
            objectMags.clear()
            objectRadii.clear()
            objectClickData.clear()

            // Grid-Zellen leeren; das Grid selbst bleibt bestehen.
            spatialGrid.apply {
                // reach returns to its starting value and grows again with the next addObject.
                reach = 1
                val c = cells ?: return@apply
                for (row in c) for (cell in row) cell.clear()
            }
        }

        /**
         * Set on the UI thread when the pick list is built, and reset to null by its dismiss
         * listener.
         */
        var currentDialog: AlertDialog? = null

        /** Set while a screen shows the candidates of a tap for the user to pick from. */
        var isSelecting = false

        fun dismissDialog() {
            currentDialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Shows all objects around the screen position specified by xTap and yTap. Unless the spatial
         * grid is used, the calculation runs in the background.
         * @param xTap x-position of screen position.
         * @param yTap y-position of screen position.
         * @param context Current Activity's context.
         */
        fun showObjectsAt(xTap: Float, yTap: Float, context: Context) {
            // Toggle: Wenn schon offen → schließen
            currentDialog?.let { dialog ->
                if (dialog.isShowing) {
                    // A tap while the pick list is open only closes it; no search runs.
                    dialog.dismiss()
                    return
                }
            }

            // This branch runs the scan and buildCollection on the caller's thread without taking
            // the manager's lock. Any exception is printed and no dialog appears.
            if (useSpatialGrid) {
                val coords = floatArrayOf(xTap, yTap)
                val radiusOfProjections = objectRadii

                // Synchronous calculation - use existing buildCollection() code
                try {
                    val objects = ArrayList<ObjectList>()

                    val xTap = coords[0]
                    val yTap = coords[1]

                    // Use your existing code to process objects
                    val nearbyIndices = spatialGrid.findNearby(xTap, yTap)

                    for (i in nearbyIndices) {
                        val x = objectXs[i]
                        val y = objectYs[i]
                        // For example, an object at (100,100) with radius 20 and a tap at
                        // (110,100) give 100 − 400 = −300. A tap inside a disc therefore yields a
                        // negative value, which passes the < 5000 test and sorts first.
                        val distanceSquare = distanceSquared(x, y, xTap, yTap) - radiusOfProjections[i]*radiusOfProjections[i]

                        if (distanceSquare < maxDistanceSquare) {
                            val magnitude = objectMags[i]
                            // The weight is 10^(0.4·mag) divided by distanceSquare. It is stored
                            // in ObjectList.mag, but buildCollection orders by distanceSquare
                            // alone.
                            val weight = ((10.0.pow(magnitude*.4)/distanceSquare).toFloat())
                            // Use your existing object list structure
                            try {
                                val objectId = objectIds[i]
                                objects.add(ObjectList(objectId, distanceSquare, weight))
                            } catch (e: Exception) {
                            }
                        }
                    }
                    showDialog(buildCollection(objects, context), false, context)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {

                // cancel(false) lets a running scan finish, but AsyncTask then calls onCancelled
                // instead of onPostExecute, so only the latest tap's result is shown.
                currentTask?.cancel(false)

                // showProgress and showOnlyBest are false, so a tap with several candidates gets
                // the full list and no progress dialog.
                val task = UpdateContentTaskNew(this, showProgress = false, showOnlyBest = false, context)
                currentTask = task
                task.execute(Pair(xTap, yTap))
            }
        }

        /**
         * Needs setViewSize first: only objects inside 0..width and 0..height compete, and the one
         * nearest the view centre wins. The filter writes each entry's distance as it goes,
         * including entries it then drops. With no on-screen object, closest is null and a null id
         * goes to the factory.
         */
        @WorkerThread
        fun findClosestObject(context: Context): CelestialObject {
            val centerX = viewWidth / 2f
            val centerY = viewHeight / 2f

            val closest = objectClickData
                .asSequence()
                .filter { data ->
                    val dx = data.xs - centerX
                    val dy = data.ys - centerY
                    data.distance = dx * dx + dy * dy
                    data.xs in 0f..viewWidth && data.ys in 0f..viewHeight
                }
                .minByOrNull { it.distance }

            return CelestialObjectFactory.createCelestialObjectAtDate(
                context, closest?.objectID, observationModel.datePosition)
        }

        /**
         * Holds only weak references, so a manager, popup or context that is gone ends the task
         * without output. Any exception from the search yields null.
         */
        class ClosestToCenterCelestialObjectTask(
            cocManager: CelestialObjectClickManager,
            popupWindow: CelestialObjectPopupWindow,
            dp: DatePosition,
            context: Context
        ) : AsyncTask<Void, Void, CelestialObject?>() {

            private val managerRef = WeakReference(cocManager)
            private val popupRef = WeakReference(popupWindow)
            private val contextRef = WeakReference(context)

            override fun doInBackground(vararg voids: Void): CelestialObject? {
                val manager = managerRef.get() ?: return null
                val ctx = contextRef.get() ?: return null
                return try {
                    manager.findClosestObject(ctx)
                } catch (ex: Exception) {
                    null
                }
            }

            /**
             * A cancelled search closes the popup instead of filling it.
             */
            override fun onCancelled() {
                popupRef.get()?.dismissPopup()
            }

            override fun onPostExecute(centralCentralCelestialObject: CelestialObject?) {
                val manager = managerRef.get() ?: return
                val popup = popupRef.get() ?: return
                val ctx = contextRef.get() ?: return
                if (isCancelled) return

                val centralEphemerisObject =
                    centralCentralCelestialObject?.createEphemerisObject(ctx)

                // showQuickPopup decides whether the popup gets the task's context or its own. In
                // either case a missing anchor view throws.
                if (popup.showQuickPopup)
                    popup.setFocusableAndShow(
                        centralCentralCelestialObject,
                        centralEphemerisObject,
                        ctx,
                        popup.currentAnchorView ?: throw NullPointerException()
                    )
                else
                    popup.setFocusableAndShow(
                        centralCentralCelestialObject,
                        centralEphemerisObject,
                        popup.context,
                        popup.currentAnchorView ?: throw NullPointerException()
                    )
            }
        }

        /**
         * Task that finds the closest objects to a screen position in the background.
         * Shows them when finished.
         */
        private class UpdateContentTaskNew internal constructor(
            cocManager: CelestialObjectClickManager,
            private val showProgress: Boolean,
            private val showOnlyBest: Boolean,
            context: Context
        ) : AsyncTask<Pair<Float, Float>, Void, CelestialObjectCollection>() {

            private val managerRef = WeakReference(cocManager)
            private val contextRef = WeakReference(context)
            private var progressDialogRef: WeakReference<Dialog>? = null

            /**
             * Returns an empty collection when the manager or context is gone.
             */
            override fun doInBackground(vararg pair: Pair<Float, Float>): CelestialObjectCollection {
                val manager = managerRef.get() ?: return CelestialObjectCollection()
                val radiusOfProjections = manager.objectRadii
                val objectIds = manager.objectIds
                val context = contextRef.get() ?: return CelestialObjectCollection()

                val objects = ArrayList<ObjectList>()

                // Spatial Grid Optimization
                val first = pair[0]
                val xTap = first.first
                val yTap = first.second

                // Takes the same monitor as the synchronized addObject, clear and setViewSize, so
                // the lists and grid cannot change during the scan. buildCollection runs after the
                // lock is released.
                synchronized(manager) {
                // Hole nur Objekte aus nahen Grid-Zellen
                val nearbyIndices = manager.spatialGrid.findNearby(xTap, yTap)

                val totalObjects = objectIds.size
                val searchedObjects = nearbyIndices.size
                Timber.tag("CelestialObjectClickManager")
                // With no objects, 0/0 gives NaN, which toInt turns into 0%.
                Timber.d(
                    "Spatial grid optimization: Searched $searchedObjects/$totalObjects objects (" +
                            "${(searchedObjects.toFloat() / totalObjects * 100f).toInt()}%)"
                )

                for (i in nearbyIndices) {
                    val x = manager.objectXs[i]
                    val y = manager.objectYs[i]
                    val distanceSquare = distanceSquared(x, y, xTap, yTap) - radiusOfProjections[i]*radiusOfProjections[i]

                    if (distanceSquare < manager.maxDistanceSquare) {
                        val magnitude = manager.objectMags[i]
                        val weight = ((10.0.pow(magnitude*.4)/distanceSquare).toFloat())
                        // Use your existing object list structure
                        try {
                            val objectId = objectIds[i]
                            objects.add(ObjectList(objectId, distanceSquare, weight))
                        } catch (e: Exception) {
                        }
                    }
                }
                }

                return manager.buildCollection(objects, context)
            }

            override fun onPostExecute(objects: CelestialObjectCollection) {
                val manager = managerRef.get() ?: return
                val context = contextRef.get() ?: return
                Timber.d("onPostExecute %s", "${objects.objects.size}")

                // The progress dialog is closed before the cancel check, so it cannot stay open.
                if (showProgress) {
                    progressDialogRef?.get()?.cancel()
                }
                if (isCancelled) return

                manager.showDialog(objects, showOnlyBest, context)
            }

            override fun onPreExecute() {
                if (showProgress) {
                    val context = contextRef.get() ?: return
                    val dialog = ProgressDialog(context)
                    progressDialogRef = WeakReference(dialog)
                    dialog.show()
                }
            }
        }

        /**
         * Called from onPostExecute on the main thread, or from the synchronous path on the
         * caller's thread. Replaces any open pick list.
         */
        private fun showDialog(
            collection: CelestialObjectCollection,
            showOnlyBest: Boolean,
            context: Context
        ) {
            Timber.d("showDialog %s", "${collection.objects.size}")
            // Dismiss old dialog first
            currentDialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            val objects = collection.objects

            // A screen that handed its callback selects through it: several objects go to its
            // list (a pick there selects the object) and each listed one gets its numbered ring.
            objectSelectionCallback?.let { callback ->
                if (objects.size == 0 || objects.size == 1 || showOnlyBest) {
                    callback.onObjectLongPressed(context, objects.firstOrNull())
                } else {
                    callback.onSelectionCleared()
                    val candidates = ArrayList(objects)
                    if (callback.onCandidatesFound(candidates) { callback.onObjectLongPressed(context, it) }) {
                        candidates.forEach(callback::onObjectSelected)
                    }
                }
                return
            }

            if (objects.size == 0) {
                // No object found: clear the selection
                observationModel.selectObject(null, null, context, true)
            } else if (objects.size == 1 || showOnlyBest) {
                // One object: no menu needed; open its details directly
                observationModel.selectObject(collection.get(0), null, context, true)
            } else if (objects.size > 1) {
                // Several candidates without a callback require an Activity context; any other
                // Context makes this cast throw.
                val activity = context as Activity

                activity.runOnUiThread {
                    // CRITICAL ORDER: Info entry FIRST, then objects!
                    val menuItems = buildList {
                        // Entry 0 is Info, so item `which` maps to objects[which − 1]. With three
                        // objects, which = 2 picks objects[1]. Info selects collection.get(0), the
                        // best-ranked object.
                        add("Info")
                        addAll(objects.map { it.getDisplayName(context) })
                    }.toTypedArray()

                    currentDialog = AlertDialog.Builder(context)
                        .setTitle(activity.getString(R.string.SelectedObjects,
                            objects.size.toString()))
                        .setItems(menuItems) { _, which ->
                            if (which == 0) {
                                // Info: open details of all objects
                                observationModel.selectObject(
                                    collection.get(0), null, context, true
                                )
                            } else {
                                // Object clicked (index -1 because of "Info" at position 0)
                                val selectedObject = objects[which - 1]
                                observationModel.selectObject(selectedObject, null, context, true)
                            }
                        }
                        .setOnDismissListener {
                            currentDialog = null
                        }
                        .create()

                    currentDialog?.show()
                }
            }
        }

        // Separate build collection function. (So it can be reused.)
        open fun buildCollection(
            objects: ArrayList<ObjectList>, context: Context
        ): CelestialObjectCollection {
            // Sorted nearest first. At most 10 objects are built, and the list is cut where a
            // candidate's squared distance exceeds three times the previous one. For 100, 250, 900
            // it keeps two (300 ≥ 250, 750 < 900). A negative first entry, a tap inside its disc,
            // is always returned alone, because three times it is below anything that can follow.
            objects.sortWith(ObjectListMagComparator())
            val collection = CelestialObjectCollection()
            for (i in 0 until min(10, objects.size)) {
                if (i>0 && objects[i-1].distanceSquare*3 < objects[i].distanceSquare) break
                val object7 = CelestialObjectFactory.createCelestialObjectAtDate(
                    context, objects[i].objectID, observationModel.datePosition
                )
                collection.add(object7)
            }
            return collection
        }

        /**
         * Rebuilds empty cells on each call with a positive size; 300 × 200 px gives 7 columns and
         * 5 rows of 50 px. A zero or negative size only stores the width and height and leaves the
         * old cells.
         */
        @Synchronized
        fun setViewSize(width: Float, height: Float) {
            this.viewWidth = width
            this.viewHeight = height

            // Reset spatial grid für neue View-Größe
            spatialGrid.apply {
                if (width <= 0 || height <= 0) return@apply
                columns = (width / cellSize).toInt() + 1
                rows = (height / cellSize).toInt() + 1
                cells = Array(rows) { Array(columns) { ArrayList<Int>() } }
            }
        }
    }
