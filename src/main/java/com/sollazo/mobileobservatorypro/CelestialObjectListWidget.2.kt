package com.sollazo.mobileobservatorypro

/**
 * Four pages of four columns each, 16 columns in all. The page a column sits in decides which
 * columns are shown together.
 */
internal val pagesOfColumns = listOf(
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Rise,
            WidgetObjectColumn.Transit,
            WidgetObjectColumn.Set,
            WidgetObjectColumn.Magnitude
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Azimuth,
            WidgetObjectColumn.Altitude,
            WidgetObjectColumn.HourAngle,
            WidgetObjectColumn.RA
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Declination,
            WidgetObjectColumn.Constellation,
            WidgetObjectColumn.Elongation,
            WidgetObjectColumn.Phase
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Diameter,
            WidgetObjectColumn.Distance,
            WidgetObjectColumn.LightTime,
            WidgetObjectColumn.Type
        )
    )
)

/**
 * Holds the same 16 columns in the same order, regrouped as 3+3+3+3+2+2. The two lists must be
 * kept in step if a column is added or moved.
 */
internal val columnPageGroups = listOf(
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Rise,
            WidgetObjectColumn.Transit,
            WidgetObjectColumn.Set
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Magnitude,
            WidgetObjectColumn.Azimuth,
            WidgetObjectColumn.Altitude
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.HourAngle,
            WidgetObjectColumn.RA,
            WidgetObjectColumn.Declination
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Constellation,
            WidgetObjectColumn.Elongation,
            WidgetObjectColumn.Phase
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.Diameter,
            WidgetObjectColumn.Distance
        )
    ),
    WidgetColumnPage(
        listOf(
            WidgetObjectColumn.LightTime,
            WidgetObjectColumn.Type
        )
    )
)
