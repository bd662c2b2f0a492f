/*
 * Names the eclipses screen's view model as an EventsScreenViewModel with no added members.
 */
package com.sollazo.feature.eclipses.presentation

import com.sollazo.feature.events.presentation.EventsScreenViewModel

interface EclipsesViewModel : EventsScreenViewModel
