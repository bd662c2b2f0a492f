/*
 * Builds the Compose list of Galilean-moon events and their rows. MoonEventsSection draws a header
 * that can be tapped to collapse the section, with a spinner or an event count, and below it
 * either a loading message, an empty message or a LazyColumn. The list has one date header per
 * MoonEventDay, followed by a MoonEventItem for each of that day's events. Each MoonEventItem
 * turns its event into a MoonEventDisplay once per event, holding the description, date, time, two
 * icons and visibility, and then styles the card for day or red-night mode. Clicks are passed back
 * to the caller as lambdas, so neither composable keeps any state of its own.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.MoonEventDay
import com.sollazo.mobileobservatorypro.tools.DateFormatsEntryPoint
import com.sollazo.mobileobservatorypro.tools.GreatRedSpotEvent
import com.sollazo.mobileobservatorypro.tools.MoonConjunctionEvent
import com.sollazo.mobileobservatorypro.tools.MoonEclipseEvent
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import com.sollazo.mobileobservatorypro.tools.MoonEventDisplay
import com.sollazo.mobileobservatorypro.tools.MoonOccultationEvent
import com.sollazo.mobileobservatorypro.tools.MoonShadowEvent
import com.sollazo.mobileobservatorypro.tools.MoonTransitEvent
import com.sollazo.mobileobservatorypro.tools.MoonsOnSameSideEvent
import com.sollazo.mobileobservatorypro.tools.formatStringOrDefault
import com.sollazo.mobileobservatorypro.tools.moonName
import com.sollazo.mobileobservatorypro.tools.stringOrDefault
import dagger.hilt.android.EntryPointAccessors

/**
 * Draws one event as a clickable card: two icons, then the description with date and time, then a
 * jump button at the end. The whole card calls onClick and the arrow button calls onJumpClick.
 * isExpanded selects a compact layout with smaller icons, padding and text, icons stacked
 * vertically and only the time shown. For example, with isExpanded set the icons are 24.dp instead
 * of 32.dp and the card padding is 4.dp instead of 8.dp. The text and colours come from the
 * MoonEventDisplay built in the remember block, so that block is the place to change what a given
 * event type shows.
 */
@Composable
fun MoonEventItem(
    event: MoonEvent,
    onClick: () -> Unit,
    onJumpClick: () -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false
) {
    // The context is read here, outside remember, because CompositionLocals can only be read in
    // composable scope and the remember lambda below is not one.
    val context = androidx.compose.ui.platform.LocalContext.current
    // Keyed only on event, so the formatting, string lookup and icon choice run once per event
    // instance and are reused on every recomposition, including when isExpanded changes.
    val display = remember(event) {
        val moon = event.moon
        val otherMoon = event.otherMoon
        val datePosition = event.datePosition
        // Fall back to MyDateFormats, then to fixed patterns
        val (date, time) =
            runCatching {
                // First choice: the date formatter from the Hilt graph. If the entry point cannot
                // be resolved, for example in a preview with no Hilt application, the exception is
                // caught and control moves to recoverCatching.
                val formats =
                    EntryPointAccessors.fromApplication(
                        context.applicationContext,
                        DateFormatsEntryPoint::class.java
                    ).dateFormats()
                formats.formatDate(datePosition.dateTime) to formats.formatTime(datePosition.dateTime)
            }.recoverCatching {
                // Second choice: the MyDateFormats singleton. It runs only when the Hilt lookup
                // threw, and any exception here falls through to getOrElse.
                val myDateFormats = MyDateFormats.getInstance(context.applicationContext)
                myDateFormats.dateFormats.formatDate(datePosition.dateTime) to
                    myDateFormats.dateFormats.formatTime(datePosition.dateTime)
            }.getOrElse {
                // Last choice: fixed patterns. An event at 14:05 would show its date as
                // year-month-day and its time as "14:05", with no locale formatting.
                datePosition.dateTime.toString("yyyy-MM-dd") to datePosition.dateTime.toString("HH:mm")
            }
        // A null planet is treated as Jupiter, so every branch below has a planet for names and
        // icons.
        val planet = event.planet ?: SolarSystemObject.Planet.Jupiter
        // The first icon is the moon's own icon. When the event has no moon, the planet's icon is
        // used instead, so the first image always has a resource.
        val moonIcon = moon?.iconRes ?: planet.iconRes
        when (event) {
            is MoonEclipseEvent -> {
                // Only SubEvent.END counts as an end. Any other sub-event value gets the start
                // wording and the start string resource.
                val isEnd = event.subEvent == MoonEvent.SubEvent.END
                val titleRes = if (isEnd) R.string.EndOfEclipse else R.string.StartOfEclipse
                val moonName = moonName(moon, context)
                val planetName = stringOrDefault(context, planet.nameRes, planet.name)
                // The string resource, an English sentence and the names are passed together. Both
                // names are supplied because the eclipse text mentions both the moon and the
                // planet.
                val description =
                    formatStringOrDefault(
                        context,
                        titleRes,
                        if (isEnd) {
                            "$moonName leaves the shadow of $planetName"
                        } else {
                            "$moonName enters the shadow of $planetName"
                        },
                        moonName,
                        planetName
                    )
                // Only Jupiter has a dedicated eclipse drawable; other planets reuse their plain
                // icon. Drawables come from the com.sollazo.mobileobservatorypro R class, while
                // strings come from com.sollazo.mobileobservatory.R.
                val eventIcon =
                    if (planet == SolarSystemObject.Planet.Jupiter) {
                        com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter_eclipse
                    } else {
                        planet.iconRes
                    }
                // Argument order matters: description, date, time, the first (moon) icon, the
                // second (event) icon, then visibility. The card reads them back by name.
                MoonEventDisplay(description, date, time, moonIcon, eventIcon, event.isVisible)
            }
            is MoonTransitEvent -> {
                val isEnd = event.subEvent == MoonEvent.SubEvent.END
                // The transit, occultation and shadow branches all follow the eclipse pattern. END
                // picks the end string, anything else picks the start string, and only the moon
                // name is formatted in.
                val titleRes = if (isEnd) R.string.EndTransitMoon else R.string.StartTransitMoon
                val moonName = moonName(moon, context)
                val description =
                    formatStringOrDefault(
                        context,
                        titleRes,
                        if (isEnd) "$moonName ends its transit" else "$moonName starts its transit",
                        moonName
                    )
                // Jupiter gets the transit drawable. Other planets show their plain icon as the
                // second image.
                val eventIcon =
                    if (planet == SolarSystemObject.Planet.Jupiter) {
                        com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter_transit
                    } else {
                        planet.iconRes
                    }
                MoonEventDisplay(description, date, time, moonIcon, eventIcon, event.isVisible)
            }
            is MoonOccultationEvent -> {
                val isEnd = event.subEvent == MoonEvent.SubEvent.END
                val titleRes = if (isEnd) R.string.EndOccultationMoon else R.string.StartOccultationMoon
                val moonName = moonName(moon, context)
                val description =
                    formatStringOrDefault(
                        context,
                        titleRes,
                        if (isEnd) "$moonName ends its occultation" else "$moonName starts its occultation",
                        moonName
                    )
                // As with the other moon-on-planet events, the occultation drawable is used only
                // for Jupiter.
                val eventIcon =
                    if (planet == SolarSystemObject.Planet.Jupiter) {
                        com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter_occultation
                    } else {
                        planet.iconRes
                    }
                MoonEventDisplay(description, date, time, moonIcon, eventIcon, event.isVisible)
            }
            is MoonShadowEvent -> {
                val isEnd = event.subEvent == MoonEvent.SubEvent.END
                val titleRes = if (isEnd) R.string.EndOfShadowTransit else R.string.StartOfShadowTransit
                val moonName = moonName(moon, context)
                val description =
                    formatStringOrDefault(
                        context,
                        titleRes,
                        if (isEnd) "$moonName ends its shadow transit" else "$moonName starts its shadow transit",
                        moonName
                    )
                // Shadow transits use their own Jupiter drawable. For any other planet the plain
                // planet icon is shown.
                val eventIcon =
                    if (planet == SolarSystemObject.Planet.Jupiter) {
                        com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter_shadow
                    } else {
                        planet.iconRes
                    }
                MoonEventDisplay(description, date, time, moonIcon, eventIcon, event.isVisible)
            }
            is MoonConjunctionEvent -> {
                // Conjunctions pair two moons, so both names are looked up and passed to the
                // string.
                val moonName = moonName(moon, context)
                val otherMoonName = moonName(otherMoon, context)
                val description =
                    formatStringOrDefault(
                        context,
                        R.string.MoonConjunction,
                        "$moonName and $otherMoonName are in conjunction",
                        moonName,
                        otherMoonName
                    )
                // The second icon is the other moon's icon here rather than an event drawable. If
                // otherMoon is null it falls back to the Jupiter image, whatever the planet is.
                val eventIcon = otherMoon?.iconRes ?: com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter
                MoonEventDisplay(description, date, time, moonIcon, eventIcon, event.isVisible)
            }
            is MoonsOnSameSideEvent -> {
                // Only WEST gives the west wording. Every other sub-event is shown as the east
                // side.
                val isWest = event.subEvent == MoonEvent.SubEvent.WEST
                val titleRes = if (isWest) R.string.AllMoonsOnWestSide else R.string.AllMoonsOnEastSide
                val planetName = stringOrDefault(context, planet.nameRes, planet.name)
                val description =
                    formatStringOrDefault(
                        context,
                        titleRes,
                        if (isWest) {
                            "All moons are on the west side of $planetName"
                        } else {
                            "All moons are on the east side of $planetName"
                        },
                        planetName
                    )
                // This event is about all the moons at once, so the first icon is the fixed
                // four-moons drawable instead of moonIcon.
                MoonEventDisplay(
                    description,
                    date,
                    time,
                    com.sollazo.mobileobservatorypro.R.drawable.four_moons,
                    planet.iconRes,
                    event.isVisible
                )
            }
            is GreatRedSpotEvent -> {
                // Great Red Spot events have no names to format in, so the fixed description is
                // looked up with stringOrDefault instead of formatStringOrDefault.
                val description =
                    stringOrDefault(
                        context,
                        R.string.GreatRedSpotCentralMeridian,
                        "Great Red Spot on the central meridian"
                    )
                // Both icons are fixed Jupiter drawables, whatever event.planet holds.
                MoonEventDisplay(
                    description,
                    date,
                    time,
                    com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter,
                    com.sollazo.mobileobservatorypro.R.drawable.icon_great_red_spot,
                    event.isVisible
                )
            }
            else -> MoonEventDisplay(event.toString(), date, time, moonIcon, planet.iconRes, event.isVisible)
        }
    }
    // Red-night mode comes from a CompositionLocal, so every colour below switches when the filter
    // is turned on or off without any parameter being passed.
    val redFilterState = com.sollazo.designsystem.theme.LocalRedFilterState.current
    val isNight = redFilterState.enabled
    // Full-strength neutral for visible events. The next line gives the dimmer neutral used for
    // events that are not visible.
    val iconColor = nightAwareNeutral(Color.White, true)
    val dimmedIconColor = nightAwareNeutral(Color(0xFFBDC3C7), true)
    // In night mode, secondary text uses the theme's onSurfaceVariant at 68% alpha. In day mode it
    // is plain gray.
    val subInfoColor =
        if (isNight) {
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.68f)
        } else {
            Color.Gray
        }
    // In night mode the Modulate blend multiplies each drawable pixel by iconColor, which
    // recolours the icons to the night palette. In day mode the filter is null, so the drawables
    // keep their own colours.
    val iconFilter =
        if (isNight) {
            androidx.compose.ui.graphics.ColorFilter.tint(
                iconColor,
                androidx.compose.ui.graphics.BlendMode.Modulate
            )
        } else {
            null
        }

    // All sizes switch together on isExpanded. The section passes isLandscape as isExpanded, so
    // landscape gets the compact values.
    val iconSize = if (isExpanded) 24.dp else 32.dp
    val buttonSize = if (isExpanded) 32.dp else 40.dp
    val padding = if (isExpanded) 4.dp else 8.dp
    val verticalPadding = if (isExpanded) 2.dp else 4.dp
    val innerPadding = if (isExpanded) 8.dp else 12.dp

    // padding is applied before clickable, so the outer margin does not respond to taps and only
    // the card area does.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = padding, vertical = verticalPadding)
                .clickable(
                    onClick = onClick
                ),
        colors =
            CardDefaults.cardColors(
                containerColor = if (display.isVisible) {
                    // The background colour is chosen by two flags, event visibility and night
                    // mode. Invisible events get a translucent background (88% alpha at night, 50%
                    // by day) so they look faded next to visible ones.
                    if (isNight) {
                        com.sollazo.designsystem.theme.RedNightPalette.paletteColor03
                    } else {
                        // Dark slate blue for visible events
                        Color(0xFF34495E)
                    }
                } else {
                    // Neutral dark grey/blue for invisible events
                    if (isNight) {
                        com.sollazo.designsystem.theme.RedNightPalette.paletteColor02.copy(alpha = 0.88f)
                    } else {
                        Color(0xFF2C3E50).copy(alpha = 0.5f)
                    }
                }
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Space between icons, text and button is 6.dp in the compact layout and 12.dp otherwise.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(innerPadding),
            horizontalArrangement = Arrangement.spacedBy(if (isExpanded) 6.dp else 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dual Icons
            if (isExpanded) {
                // In the compact layout the two icons are stacked vertically, which keeps the row
                // narrow.
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(display.moonIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        colorFilter = iconFilter,
                        contentScale = ContentScale.Fit
                    )
                    Image(
                        painter = painterResource(display.eventIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        colorFilter = iconFilter,
                        contentScale = ContentScale.Fit
                    )
                }
            } else {
                // In the normal layout the two icons sit side by side, 4.dp apart.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(display.moonIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        colorFilter = iconFilter,
                        contentScale = ContentScale.Fit
                    )
                    Image(
                        painter = painterResource(display.eventIcon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        colorFilter = iconFilter,
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // weight(1f) gives the text column all the width left over, which keeps the jump
            // button pushed to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(if (isExpanded) 2.dp else 4.dp)
            ) {
                // Description text is white-ish for visible events and dimmed for the rest. The
                // compact layout uses the smaller bodySmall style.
                Text(
                    text = display.description,
                    style = if (isExpanded) {
                        MaterialTheme.typography.bodySmall
                    } else {
                        MaterialTheme.typography.bodyMedium
                    },
                    color = if (display.isVisible) iconColor else dimmedIconColor
                )
                // The compact layout shows only the bold time and leaves out the date. The normal
                // layout shows the date and then the bold time.
                if (isExpanded) {
                    Text(
                        text = display.time,
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Bold,
                        color = if (display.isVisible) {
                            subInfoColor
                        } else {
                            dimmedIconColor
                        }
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                            text = display.date,
                            style = MaterialTheme.typography.bodySmall,
                            color = if (display.isVisible) {
                                subInfoColor
                            } else {
                                dimmedIconColor
                            }
                        )
                        Text(
                            text = display.time,
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = FontWeight.Bold,
                            color = if (display.isVisible) {
                                subInfoColor
                            } else {
                                dimmedIconColor
                            }
                        )
                    }
                }
            }
            // This button calls onJumpClick, separate from the card's onClick. MoonEventsSection
            // wires it to onEventLongClick.
            IconButton(
                onClick = onJumpClick,
                modifier = Modifier.size(buttonSize)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.NavigateNext,
                    contentDescription = "Jump to event time",
                    tint = if (display.isVisible) iconColor else dimmedIconColor
                )
            }
        }
    }
}

/**
 * Draws a section with a header that can be collapsed and the events grouped by day. isExpanded
 * and onToggle come from the caller, which keeps the open or closed state. isLoading and
 * daysWithEvents together decide what the body shows: a spinner, an empty message or the list.
 * isLandscape controls both the list height and the compact row style. Tapping an event calls
 * onEventClick, and its jump button calls onEventLongClick.
 */
@Composable
fun MoonEventsSection(
    daysWithEvents: List<MoonEventDay>,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onToggle: () -> Unit,
    onEventClick: (MoonEvent) -> Unit,
    onEventLongClick: (MoonEvent) -> Unit,
    isLandscape: Boolean = false
) {
    // Counts events across all days, not days. Three days with 2, 0 and 4 events give 6.
    val totalEvents = daysWithEvents.sumOf { it.events.size }

    // Night mode is read from the same CompositionLocal as in MoonEventItem, so the header and the
    // rows switch palettes together.
    val redFilterState = com.sollazo.designsystem.theme.LocalRedFilterState.current
    val isNight = redFilterState.enabled

    // Header background, with a darker colour below for the per-day date strips.
    val sectionColor =
        if (isNight) {
            com.sollazo.designsystem.theme.RedNightPalette.paletteColor03
        } else {
            Color(0xFF2C3E50)
        }
    val dateHeaderColor =
        if (isNight) {
            com.sollazo.designsystem.theme.RedNightPalette.paletteColor05
        } else {
            Color(0xFF1A2332)
        }
    val textColor = nightAwareNeutral(Color.White, true)
    val dimmedTextColor = nightAwareNeutral(Color(0xFFBDC3C7), true)
    // Colour for the empty-list message: onSurfaceVariant at 72% alpha at night, light gray by
    // day.
    val onSectionColor =
        if (isNight) {
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.72f)
        } else {
            Color.LightGray
        }

    // The header row is the first child, so it stays visible while the list below animates in and
    // out.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section Header
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onToggle() }
                    .background(sectionColor, RectangleShape)
                    .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes before background and padding on the enclosing header row, so taps
            // anywhere in it, padding included, call onToggle.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.Events),
                    style = MaterialTheme.typography.titleMedium,
                    color = textColor
                )
                // While loading, a small spinner replaces the count. When not loading, the count
                // appears only if it is above zero, so an empty result shows no "(0)".
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp,
                        color = textColor
                    )
                } else if (totalEvents > 0) {
                    Text(
                        text = "($totalEvents)",
                        style = MaterialTheme.typography.bodySmall,
                        color = dimmedTextColor
                    )
                }
            }
            // The chevron and its content description follow isExpanded: ExpandLess when open,
            // ExpandMore when closed.
            Icon(
                imageVector = if (isExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = if (isExpanded) "Collapse" else "Expand",
                tint = textColor
            )
        }

        // Events List
        AnimatedVisibility(visible = isExpanded) {
            // Shared by the list below. Its height limit is added there, depending on orientation.
            val listModifier = Modifier.fillMaxWidth()

            // The full-size spinner appears only when loading and no days are available yet. If
            // days exist while still loading, the list is shown and only the header spinner shows
            // progress.
            if (isLoading && daysWithEvents.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    CircularProgressIndicator(color = textColor)
                    Text(
                        text = stringResource(R.string.SearchingForEvents),
                        style = MaterialTheme.typography.bodyMedium,
                        color = textColor
                    )
                }
            } else if (daysWithEvents.isEmpty()) {
                // Reached when not loading and daysWithEvents is empty. A day with an empty events
                // list still counts as a day and goes to the list branch.
                Text(
                    text = stringResource(R.string.NoEventsFound),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = onSectionColor
                )
            } else {
                // In portrait the list is capped at 300.dp and scrolls inside that height. In
                // landscape it fills the height it is given.
                LazyColumn(
                    modifier =
                        listModifier
                            .then(
                                if (isLandscape) {
                                    Modifier.fillMaxHeight()
                                } else {
                                    Modifier.heightIn(max = 300.dp)
                                }
                            )
                ) {
                    // For each day, one header item is added and then one item per event, in list
                    // order. No keys are given, so items are identified by position.
                    daysWithEvents.forEach { dayGroup ->
                        item {
                            Text(
                                text = dayGroup.date,
                                style = MaterialTheme.typography.titleSmall,
                                fontWeight = FontWeight.Bold,
                                color = dimmedTextColor,
                                modifier = Modifier
                                  .fillMaxWidth()
                                  .background(dateHeaderColor, RectangleShape)
                                .padding(
                                    horizontal = if (isLandscape) 8.dp else 12.dp,
                                    vertical = if (isLandscape) 6.dp else 8.dp
                                )
                            )
                        }
                        // isLandscape is passed as isExpanded, so landscape rows use the compact
                        // layout. The event is captured in each lambda, so clicks report the right
                        // event.
                        items(dayGroup.events) { event ->
                            MoonEventItem(
                                event = event,
                                onClick = { onEventClick(event) },
                                onJumpClick = { onEventLongClick(event) },
                                isExpanded = isLandscape
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview of the section open, loading and with no days, which shows the full-size "searching"
 * spinner state inside MOTheme.
 */
@Preview
@Composable
fun MoonEventsSectionPreview() {
    MOTheme {
        MoonEventsSection(
            daysWithEvents = emptyList(),
            isExpanded = true,
            onToggle = {},
            onEventClick = {},
            onEventLongClick = {},
            isLoading = true
        )
    }
}
