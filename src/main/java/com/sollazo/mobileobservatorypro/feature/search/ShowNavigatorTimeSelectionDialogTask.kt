/*
 * Rebuilds an object at a date taken from a help date spec and opens the time selection dialog in
 * Navigator mode. The date is resolved first, the object is then created at that position, and the
 * dialog opens only when creation succeeds.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDateSpec

import timber.log.Timber

/**
 * Show the date-and-time selection dialog in Navigator mode for the object with the
 * given id, positioned at the date resolved from the help date spec.
 */
internal class ShowNavigatorTimeSelectionDialogTask(
    private val viewModel: SearchViewModelImpl,
    private val dateSpec: HelpDateSpec,
    private val dateText: String,
    private val objectId: String
) {
    fun run() {
        try {
            // The date must be resolved before the object is built, because creation needs that
            // position.
            val datePosition = viewModel.resolveHelpDate(dateSpec, dateText)

            val celestialObject =
                CelestialObjectFactory.createCelestialObjectAtDate(viewModel.context, objectId, datePosition)

            // A null object ends the task without opening the dialog.
            if (celestialObject == null) {
                Timber.tag("SearchViewModelImpl")
                Timber.k("Cannot show Navigator time dialog: failed to create object for id=%s", objectId)
                return
            }

            // Navigator mode here always passes imaging off.
            viewModel.showTimeSelectionDialog(
                celestialObject = celestialObject,
                datePosition = datePosition,
                allowImaging = false,
                isNavigator = true
            )

            Timber.tag("SearchViewModelImpl")
            Timber.b("Showing Navigator time selection dialog for %s at JD=%s", objectId, datePosition.jd)
        } catch (e: Exception) {
            // Any Exception from resolving, creating or showing is caught here, so run does not
            // propagate it.
            Timber.tag("SearchViewModelImpl")
            Timber.c("Error showing Navigator time selection dialog", e)
        }
    }
}
