package com.sollazo.designsystem.component

/** Kind of event marked on a day of the celestial calendar. */
enum class CelestialEventType { NEW_MOON, FIRST_QUARTER, FULL_MOON, LAST_QUARTER, SOLAR_ECLIPSE, LUNAR_ECLIPSE, ECLIPSE, ECLIPSE_LUNAR, ECLIPSE_PARTIAL, CONJUNCTION, CONJUNCTION_MAIN, CONJUNCTION_LUNAR, OPPOSITION, OPPOSITION_MAIN, TRANSIT, STATION }
